/*
 * Prices and places an order for cart items passed in by intent. init reads ids, counts, type and
 * item, then asks the presenter to confirm the order; each ConfirmOrderBean that comes back
 * redraws the goods, address, postage, total and coupon row. Picking an address (request 2001,
 * result 2002) or a coupon (3001, 3002) updates addressId or mySqId and asks for a new price with
 * them. Commit sends goods built from the last priced result, and a CreateOrderBean opens the
 * payment screen and closes this one.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.mine.MyAddressActivity;
import com.pelnerix.android.activity.mine.MyGodCouponActivity;
import com.pelnerix.android.adapter.ConfirmOrderAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.GodCouponData;
import com.pelnerix.android.bean.mine.MyAddressList;
import com.pelnerix.android.bean.shopcar.ChangeAddressBean;
import com.pelnerix.android.bean.shopcar.ConfirmOrderBean;
import com.pelnerix.android.bean.shopcar.ConfirmOrderParam;
import com.pelnerix.android.bean.shopcar.CreateOrderBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.shopcar.ConfirmOrderPresenter;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports each request through success or fail; success tells the result type apart
 * with instanceof checks.
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements OnResponse {

    ConfirmOrderAdapter adapter;
    ACache aCache;

    @BindView(R.id.rv_confirm_order)
    RecyclerView rv_confirm_order;

    @BindView(R.id.rl_no_address)
    RelativeLayout rl_no_address;

    @BindView(R.id.rl_choose_addr)
    RelativeLayout rl_choose_addr;

    @BindView(R.id.rl_shenquan)
    RelativeLayout rl_shenquan;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_postage)//邮费
            TextView tv_postage;

    @BindView(R.id.tv_coupon)//神券
            TextView tv_coupon;

    @BindView(R.id.tv_desc)//备注
    EditText tv_desc;

    /**
     * Empty until the server returns a filled address or the user picks one; it is sent with every
     * price request and with order creation.
     */
    private String addressId = "";//地址id
    private String ids;//购物车id 多个
    private String nums;//数量
    private int type;
    private String item;

    /**
     * Empty means no coupon chosen; it is set from the coupon picker result.
     */
    private String mySqId="";//神券id

    /**
     * Last priced result; getParam builds the order's goods list from it, so commit before the
     * first price sends an empty string.
     */
    private ConfirmOrderBean confirmOrderBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void init() {
        aCache = ACache.get(this);
        setTitle("确认订单");
        goBack();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_confirm_order.setLayoutManager(layoutManager);
        adapter = new ConfirmOrderAdapter(R.layout.item_shopcar, new ArrayList<>());
        rv_confirm_order.setAdapter(adapter);

        // The coupon row stays unclickable until a price result reports is_sysq other than 0.
        rl_shenquan.setClickable(false);

        ids = getIntent().getStringExtra("ids");
        nums = getIntent().getStringExtra("num");
        type = getIntent().getIntExtra("type", 0);
        item = getIntent().getStringExtra("item");

        // The first price request uses an empty coupon id and address id, so the server may supply
        // the default address.
        getPresenter().confirmOrder(aCache.getAsString("token"), ids, type, item, nums, mySqId,addressId,this);
    }

    @OnClick({R.id.rl_no_address, R.id.rl_choose_addr,R.id.rl_shenquan,R.id.tv_commit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_no_address:
            case R.id.rl_choose_addr:
                // Both address rows open the same picker; only result code 2002 is acted on.
                startActivityForResult(new Intent(ConfirmOrderActivity.this, MyAddressActivity.class), 2001);

                break;
            case R.id.rl_shenquan:
                startActivityForResult(new Intent(ConfirmOrderActivity.this,MyGodCouponActivity.class),3001);
                break;
            case R.id.tv_commit:
                // The remark text is trimmed before sending; the price and address shown are not
                // re-sent, only the goods JSON and ids.
                getPresenter().createOrder(aCache.getAsString("token"), getParam(), addressId, tv_desc.getText().toString().trim(), type, mySqId,this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives null data, and nothing changes.
        if(data==null){
            return;
        }

        if (requestCode == 2001&&resultCode==2002) {
            MyAddressList.AddressBean addressBean = (MyAddressList.AddressBean) data.getSerializableExtra("bean");
            rl_choose_addr.setVisibility(View.VISIBLE);
            rl_no_address.setVisibility(View.GONE);
            tv_name.setText(addressBean.getConsignee() + "");
            tv_mobile.setText(addressBean.getMobile() + "");
            tv_address.setText(addressBean.getAddress_xq());
            addressId = "";
            addressId = addressBean.getAddress_id();

            //设置地址后再次获取价格
            getPresenter().confirmOrder(aCache.getAsString("token"), ids, type, item, nums, mySqId,addressId,this);
        }

        if (requestCode == 3001&&resultCode==3002) {
            GodCouponData.DataBean sqBean = (GodCouponData.DataBean) data.getSerializableExtra("coupon");
            mySqId = "";
            mySqId = sqBean.getId()+"";
            //选择神券后再次请求接口
            getPresenter().confirmOrder(aCache.getAsString("token"), ids, type, item, nums, mySqId,addressId,this);

        }
    }

    //订单信息
    private String getParam() {
        if(confirmOrderBean==null){
            return "";
        }
        ConfirmOrderParam param = new ConfirmOrderParam();
        List<ConfirmOrderParam.GoodsIdBean> goodsIdBeans = new ArrayList<>();
        // Flattens every group's goods_info into one list. For example, two groups with 1 and 2
        // items give 3 GoodsIdBean entries, in group order.
        for (int a = 0; a < confirmOrderBean.getGoods().size(); a++) {

            for (int b = 0; b < confirmOrderBean.getGoods().get(a).getGoods_info().size(); b++) {
                ConfirmOrderParam.GoodsIdBean goodsIdBean = new ConfirmOrderParam.GoodsIdBean();
                goodsIdBean.setGoodsId(confirmOrderBean.getGoods().get(a).getGoods_info().get(b).getGoods_id());
                goodsIdBean.setNum(confirmOrderBean.getGoods().get(a).getGoods_info().get(b).getGoods_mum());
                goodsIdBean.setItem_id(confirmOrderBean.getGoods().get(a).getGoods_info().get(b).getItem_id());
                goodsIdBeans.add(goodsIdBean);
            }
        }
        param.setGoodsId(goodsIdBeans);
        return new Gson().toJson(param);
    }

    @Override
    public void success(Object o) {
        if (o instanceof ConfirmOrderBean) {
            confirmOrderBean = (ConfirmOrderBean) o;

            adapter.setNewData(((ConfirmOrderBean) o).getGoods());

            // If either address field is empty, the no-address panel is shown and addressId keeps
            // its earlier value.
            if (TextUtils.isEmpty(((ConfirmOrderBean) o).getAddress().getAddress_xq()) || TextUtils.isEmpty(((ConfirmOrderBean) o).getAddress().getAddress())) {
                rl_choose_addr.setVisibility(View.GONE);
                rl_no_address.setVisibility(View.VISIBLE);
            } else {
                // A filled server address overrides any addressId set earlier.
                addressId = ((ConfirmOrderBean) o).getAddress().getAddress_id();
                rl_choose_addr.setVisibility(View.VISIBLE);
                rl_no_address.setVisibility(View.GONE);
                tv_name.setText(((ConfirmOrderBean) o).getAddress().getConsignee() + "");
                tv_mobile.setText(((ConfirmOrderBean) o).getAddress().getMobile() + "");
                tv_address.setText(((ConfirmOrderBean) o).getAddress().getAddress_xq() + "");
            }

            tv_num.setText("共" + ((ConfirmOrderBean) o).getTotal().getNum() + "件 ");

            // The price text joins freight with the total and is later handed as-is to the payment
            // screen.
            tv_total_price.setText("¥ " + (((ConfirmOrderBean) o).getTotal().getFreight() + ((ConfirmOrderBean) o).getTotal().getTotal()));

            // Zero freight shows the free-shipping label instead of an amount.
            tv_postage.setText(((ConfirmOrderBean) o).getTotal().getFreight() == 0 ? "免邮" : ((ConfirmOrderBean) o).getTotal().getFreight() + "元");

            if(((ConfirmOrderBean) o).getIs_sysq()==0){
                rl_shenquan.setClickable(false);
                tv_coupon.setText("暂无可使用神券");
                tv_coupon.setTextColor(ContextCompat.getColor(this,R.color.f33333));
            }else{
                rl_shenquan.setClickable(true);
                // Active "0" means no coupon discount is applied yet, so the row invites a choice;
                // otherwise it shows the discount with a minus sign.
                if(((ConfirmOrderBean) o).getTotal().getActive().equals("0")){
                    tv_coupon.setText("选择神券");
                }else{
                    tv_coupon.setText("- "+((ConfirmOrderBean) o).getTotal().getActive());
                }
            }
        }

        if (o instanceof ChangeAddressBean){
            // A ChangeAddressBean result updates only the postage label, showing the free-shipping
            // label when its data is 0.
            tv_postage.setText(((ChangeAddressBean) o).getData()!=0 ?((ChangeAddressBean) o).getData()+"元":"免邮");
        }

        if (o instanceof CreateOrderBean) {
            // Stores a "1" flag under "shopcar_refresh" in the cache before the payment screen
            // opens.
            aCache.put("shopcar_refresh", "1");
            // Passes the created order's data, the displayed price text and the fixed value 1,
            // then closes this screen so Back does not return to an already placed order.
            PayMethodActivity.intentToThis(this,((CreateOrderBean) o).getData(),tv_total_price.getText().toString(),1);

            finish();
        }
    }

    @Override
    public void fail(String s) {
        ToastUtils.showToast(this, s);
    }

    /**
     * Builds the intent with the exact extra keys that init reads; "num" here is read into nums.
     */
    public static void intentToThis(Context context, String ids, int type, String item, String num) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class).putExtra("ids", ids).putExtra("type", type).putExtra("item", item).putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }
}
