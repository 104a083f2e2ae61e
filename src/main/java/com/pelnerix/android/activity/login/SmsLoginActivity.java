/*
 * Signs the user in with a phone number and an SMS code through SMSLoginPresenter: the send view
 * requests a code, and the login view submits the phone and the typed code. success branches on
 * type. An EmptyBean starts the resend countdown on tv_send_sms. A LoginBean stores vitualId, the
 * isLogin flag and the token in the ACache, sets the JPush alias, resumes push, closes all
 * activities and opens MainActivity.
 */
package com.pelnerix.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.LoginBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.login.SMSLoginPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.TImeUtils;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;

public class SmsLoginActivity extends BaseActivity<SMSLoginPresenter> implements OnResponse {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;

    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void init() {

    }

    @OnClick({R.id.tv_login, R.id.tv_send_sms})
    public void onclick(View view) {

        // Returns before any presenter call when FastClick reports a tap too soon after the last
        // one.
        if (FastClick.isFastClick()) return;

        switch (view.getId()) {

            case R.id.tv_login:

                // Phone and code are trimmed and sent without any check in this method.
                getPresenter().smsLogin(et_mobile.getText().toString().trim(),et_sms_code.getText().toString().trim(),this);
                break;
            case R.id.tv_send_sms:
                getPresenter().sendCode(et_mobile.getText().toString().trim(), this);
                break;
        }
    }

    /**
     * Uses plain startActivity, so no request code comes with it, unlike LoginActivity's own
     * launch of this screen with 1001.
     */
    public static void intentToThis(Context context){

        Intent intent = new Intent(context,SmsLoginActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected SMSLoginPresenter createPresenter() {
        return new SMSLoginPresenter();
    }

    @Override
    public void success(Object t) {

        if (t instanceof EmptyBean){
            TImeUtils.checkSecondTime(countDownTimer,tv_send_sms,120000);

        }

        if (t instanceof LoginBean){

            // As in LoginActivity, the vitualId serves as the int sequence and, converted with
            // +"", as the alias string.
            JPushInterface.setAlias(SmsLoginActivity.this, ((LoginBean) t).getVitualId(), ((LoginBean) t).getVitualId()+"");
            JPushInterface.resumePush(SmsLoginActivity.this);
            getACache().put("vitualId", ((LoginBean) t).getVitualId());
            // Saves the same three keys that LoginActivity saves, so both sign-in routes leave the
            // same login state in the cache.
            ACache.get(SmsLoginActivity.this).put("isLogin", "1");
            ACache.get(SmsLoginActivity.this).put("token", ((LoginBean) t).getToken());

            // Clearing every activity also closes the LoginActivity beneath this screen before
            // MainActivity opens.
            ActivityManager.finishAllActivity();
            MainActivity.intentToThis(this);
        }
    }

    @Override
    public void fail(String errorMsg) {

        ToastUtils.showToast(this,errorMsg);
    }
}
