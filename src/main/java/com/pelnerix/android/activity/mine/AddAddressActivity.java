/*
 * Form for adding or editing a delivery address. It starts in edit mode when an address bean is
 * passed in the intent. While it runs, a background thread parses region data for a three-level
 * province, city and district picker and reports back through a main-thread handler. Saving sends
 * either an add or an edit request through the presenter, and any success callback closes the
 * screen with result 1001.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.JsonBean;
import com.pelnerix.android.bean.LevelsListDate;
import com.pelnerix.android.bean.mine.MyAddressList;
import com.pelnerix.android.bean.mine.MyaddressEditBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.AddAddressPresenter;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements OnResponse {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.txt5)
    TextView threeChooseTxt;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.iv_is_default)
    ImageView iv_is_default;
    /**
     * Toggled by the default row and sent as-is with the save request.
     */
    private int is_default = 0;//0不是默认，1是默认
    /**
     * Set to 1 in init only when an address bean is present; it picks the presenter call on save.
     */
    private int type = 0;//type=0新增，type=1编辑地址
    private String address_id;
    ACache aCache;
    /**
     * Region codes come either from the edited address or from the picker; for a new address they
     * stay null until a region is chosen.
     */
    String province_code;
    String city_code;
    String district_code;
    //three_select 解析数据
    private LevelsListDate levelsListDate;
    /**
     * The three lists line up by index: cityList.get(i) and areaList.get(i) belong to
     * jsonBeans.get(i).
     */
    private ArrayList<JsonBean> jsonBeans;
    private ArrayList<ArrayList<String>> cityList;
    private ArrayList<ArrayList<ArrayList<String>>> areaList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void init() {
        goBack();
        setTitle("添加收货地址");
        // The bean's presence alone decides edit mode, and the form is pre-filled from it.
        MyAddressList.AddressBean addressBean = (MyAddressList.AddressBean) getIntent().getSerializableExtra("addressBean");
        if (addressBean != null) {
            setTitle("修改收货地址");
            type = 1;
            address_id = addressBean.getAddress_id();
            province_code = addressBean.getProvince();
            city_code = addressBean.getCity();
            district_code = addressBean.getDistrict();
            threeChooseTxt.setText(addressBean.getRegion());
            et_name.setText(addressBean.getConsignee());
            et_mobile.setText(addressBean.getMobile());
            et_desc.setText(addressBean.getAddress());
            // Only 1 selects the default icon; any other value keeps is_default at 0.
            if (addressBean.getIs_default() == 1) {
                is_default = 1;
                iv_is_default.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_selected));
            }
        }
        aCache = ACache.get(this);
        showProgress();
        // Parses the region JSON off the main thread. The same asset file is read three times to
        // build the province, city and district lists for the picker. The outcome is posted to
        // handler.
        new Thread(() -> {
            try {
                levelsListDate = new LevelsListDate(this);
                jsonBeans = levelsListDate.initJsonData("pcas-code.json");
                cityList = levelsListDate.initJsonData1("pcas-code.json");
                areaList = levelsListDate.initJsonData2("pcas-code.json");
                // Message 1 means success and 2 means failure; both lead to hideProgress in the
                // handler.
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                handler.sendEmptyMessage(2);
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Created during construction on the main thread, so messages from the parsing thread are
     * handled there and may touch views.
     */
    private Handler handler = new Handler(msg -> {
        hideProgress();
        switch (msg.what) {
            // Success needs no work beyond hiding progress, because the picker reads the lists
            // when it opens.
            case 1:
                //加载城市列表
                break;
            case 2:
                ToastUtils.showToast(this, "加载城市列表失败");
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    });

    /**
     * Builds the picker each time it is opened.
     */
    private void showHyPickerView() {
        OptionsPickerView pvOptions;
        // 条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = jsonBeans.get(options1).getName()//省
                    + jsonBeans.get(options1).getChildren().get(options2).getName()//市
                    + jsonBeans.get(options1).getChildren().get(options2).getChildren().get(options3).getName();//区
            // The names are joined with no separator. Positions (0, 1, 2) take province 0, its
            // child city 1 and that city's child district 2.
            threeChooseTxt.setText(tx);
            province_code = jsonBeans.get(options1).getCode();
            city_code = jsonBeans.get(options1).getChildren().get(options2).getCode();
            district_code = jsonBeans.get(options1).getChildren().get(options2).getChildren().get(options3).getCode();
        }).build();
        pvOptions.setPicker(jsonBeans, cityList, areaList);//三级选择器
        if (pvOptions != null) pvOptions.show();
    }

    @OnClick({R.id.rl_default, R.id.rl_three_choose, R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_default:
                // Flips between 0 and 1 and swaps the icon to match.
                if (is_default == 0) {
                    is_default = 1;
                    iv_is_default.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_selected));
                } else if (is_default == 1) {
                    is_default = 0;
                    iv_is_default.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                }
                break;
            case R.id.rl_three_choose:
                hideSoftKeyboard(this);
                showHyPickerView();
                break;
            case R.id.tv_save:
                // Fields are sent trimmed and are not checked in this method; the edit call adds
                // address_id.
                if (type == 0) {
                    getPresenter().addAddress(aCache.getAsString("token"), et_name.getText().toString().trim()
                            , province_code, city_code, district_code, et_desc.getText().toString().trim(), et_mobile.getText().toString().trim()
                            , is_default, this);
                } else if (type == 1) {
                    getPresenter().editAddress(aCache.getAsString("token"), address_id, et_name.getText().toString().trim()
                            , province_code, city_code, district_code, et_desc.getText().toString().trim(), et_mobile.getText().toString().trim()
                            , is_default, this);
                }
                break;
        }
    }

    /**
     * Opens the screen with no address bean, so it always starts in add mode.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    /**
     * Both type checks are empty, so any success object shows the toast, returns 1001 and
     * finishes.
     */
    @Override
    public void success(Object arg) {
        if (arg instanceof EmptyBean) {

        }
        if (arg instanceof MyaddressEditBean) {

        }
        ToastUtils.showToast(this, "保存成功");
        setResult(1001);
        finish();
    }

    /**
     * On failure the screen stays open with its input intact, so the user can retry.
     */
    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
