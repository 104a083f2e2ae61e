/*
 * Shows the result screen after a payment. init sets dark status-bar icons, shifts the top layout
 * below the status bar, prepares an empty two-column product grid and asks the presenter for the
 * payment state by order sn. It uses the WeChat query when type is 1, the Alipay query when type
 * is 2, and no query otherwise. success shows the 支付成功 label for a WeChat reply whose trade state
 * is SUCCESS, or for any Alipay status reply. The buttons go back, return to the main screen, or
 * open the order list.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.mine.MyOrderListActivity;
import com.pelnerix.android.adapter.SimpleProductGridAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.shopcar.AlipayStatus;
import com.pelnerix.android.bean.shopcar.WeiPayStatus;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.shopcar.PayStatusPresenter;
import com.pelnerix.android.utils.ScreenUtils;
import com.pelnerix.android.utils.manager.NoScrollRecycleViewManager;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class PaySuccessActivity extends BaseActivity<PayStatusPresenter> implements OnResponse {

    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv_pay_success)
    RecyclerView rv_pay_success;
    SimpleProductGridAdapter gridAdapter;
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .reset().init();

        // lp copies rl's current params, then its margins are all replaced, so only a top margin
        // equal to the status-bar height remains.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl.getLayoutParams());
        lp.setMargins(0,  ScreenUtils.getStatusBarHeight(this), 0, 0);
        rl.setLayoutParams(lp);


        // Two columns; the adapter starts with no items.
        NoScrollRecycleViewManager gridLayoutManager = new NoScrollRecycleViewManager(this, 2);
        rv_pay_success.setLayoutManager(gridLayoutManager);
        gridAdapter = new SimpleProductGridAdapter(R.layout.item_home_product, new ArrayList<>());
        rv_pay_success.setAdapter(gridAdapter);
        // PayMethodActivity passes 1 after WeChat and 2 after Alipay; the default 0 skips the
        // status query.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            getPresenter().weiPaySelect(getACache().getAsString("token"), getIntent().getStringExtra("orderSn"), this);
        } else if (type == 2) {
            getPresenter().findPay(getACache().getAsString("token"), getIntent().getStringExtra("orderSn"), this);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_See})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // OrderDetailActivity passes go_type 3, so going back from here also closes that
                // order screen instead of returning to it.
                if (getIntent().getIntExtra("go_type", 0) == 3) {
                    ActivityManager.finishActivity(OrderDetailActivity.class);
                }
                finish();
                break;
            case R.id.tv_back:
                // Every activity except MainActivity is closed, then MainActivity is brought up
                // with to_home set to 1.
                ActivityManager.finishBesidesActivity(MainActivity.class);
                startActivity(new Intent(PaySuccessActivity.this, MainActivity.class).putExtra("to_home",1));
                break;
            case R.id.tv_See:
                MyOrderListActivity.intentToThis(PaySuccessActivity.this, 0);
                finish();
                break;
        }
    }

    @Override
    protected PayStatusPresenter createPresenter() {
        return new PayStatusPresenter();
    }


    public static void intentToThis(Context context, String orderSn, int type,int go_type) {
        Intent intent = new Intent(context, PaySuccessActivity.class)
                .putExtra("orderSn", orderSn)
                .putExtra("type", type)
                .putExtra("go_type", go_type);
        context.startActivity(intent);

    }

    @Override
    public void success(Object response) {
        if (response instanceof WeiPayStatus) {
            // equals is called on getTrade_state(), so that value must not be null; any state
            // other than SUCCESS leaves the label as the layout set it.
            if (((WeiPayStatus) response).getTrade_state().equals("SUCCESS")) {
                tv_pay_status.setVisibility(View.VISIBLE);
                tv_pay_status.setText("支付成功");
            }
        }

        if (response instanceof AlipayStatus) {
            // An Alipay status reply shows success without checking any of its fields.
            tv_pay_status.setVisibility(View.VISIBLE);
            tv_pay_status.setText("支付成功");
        }
    }

    @Override
    public void fail(String message) {
        // On failure only a toast appears; the status label is left as it was.
        ToastUtils.showToast(this, message);

    }
}
