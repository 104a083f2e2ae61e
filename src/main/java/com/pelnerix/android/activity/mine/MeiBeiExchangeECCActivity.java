/*
 * Shows the server charge and submits an exchange request. init asks the presenter for the charge
 * with the cached token, and the confirm button sends the entered amount, address and mobile with
 * that token. Both requests report back to this activity through OnResponse. success branches on
 * the result type: ServerChangeData fills the charge label, and EmptyBean confirms the request and
 * closes the screen. fail only shows the message.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.ServerChangeData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.MeiBeiExchangeECCPresenter;
import com.pelnerix.library.utils.ToastUtils;

/**
 * Description:美贝兑换ECC
 */
public class MeiBeiExchangeECCActivity extends BaseActivity<MeiBeiExchangeECCPresenter> implements OnResponse {

    @BindView(R.id.tv_server_charge)
    TextView tv_server_charge;
    @BindView(R.id.et_num)
    TextView et_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meibei_exchange;
    }

    @Override
    public void init() {
        goBack();
        setTitle("美贝兑换ECC");
        getPresenter().getServerChange(getACache().getAsString("token"), this);
    }

    @OnClick(R.id.tv_sure)
    public void sure() {
        // Values are sent exactly as typed, only trimmed. No check is made here for empty or
        // non-numeric input.
        getPresenter().meibeiChangeEcc(getACache().getAsString("token"), et_num.getText().toString().trim(), tv_address.getText().toString().trim(), tv_mobile.getText().toString().trim(), this);
    }

    @Override
    protected MeiBeiExchangeECCPresenter createPresenter() {
        return new MeiBeiExchangeECCPresenter();
    }

    /**
     * 跳转到本页面
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MeiBeiExchangeECCActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void success(Object bean) {
        if (bean instanceof ServerChangeData) {
            // An empty charge leaves the label as it is in the layout.
            if (TextUtils.isEmpty(((ServerChangeData) bean).getData())) return;
            // The charge arrives as a fraction string. For example, "0.5" becomes 0.5f * 100 =
            // 50.0, which is shown as "50.0%". A string that is not a number throws
            // NumberFormatException here.
            float result = Float.valueOf(((ServerChangeData) bean).getData()) * 100;
            tv_server_charge.setText(result + "%");
        }
        // The two instanceof checks are independent. Only the type of the returned bean tells the
        // charge reply apart from the exchange reply.
        if (bean instanceof EmptyBean) {
            ToastUtils.showToast(this, "兑换申请成功");
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
