/*
 * Drives a password-reset screen: taps on the send-code or confirm view read the trimmed phone,
 * code and password fields and hand them to ForgetPswPresenter, with this activity as the
 * OnResponse callback. The reply arrives in success or fail. success branches on the result's
 * type: an EmptyBean starts the resend countdown on tv_send_sms, and a ForgetBean closes the
 * screen. The countdown timer is the only state kept between calls, and onDestroy cancels it.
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

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.ForgetBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.login.ForgetPswPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.TImeUtils;
import com.pelnerix.library.utils.ToastUtils;

public class ForgetPswActivity extends BaseActivity<ForgetPswPresenter> implements OnResponse {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_check_code)
    EditText et_check_code;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_check_psw)
    EditText et_check_psw;
    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;

    /**
     * Holds the timer returned by TImeUtils.checkSecondTime; its current value is passed back into
     * that call on every successful send, and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void init() {

    }

    @OnClick({R.id.tv_sure, R.id.tv_send_sms})
    public void onclick(View view) {

        // Returns before any presenter call when FastClick.isFastClick() is true, so rapid
        // repeated taps do not each start a request.
        if (FastClick.isFastClick()) return;

        switch (view.getId()) {

            case R.id.tv_sure:
                // Both password fields are sent exactly as typed, apart from trimming; this method
                // does not compare them or check for empty values.
                getPresenter().forget(et_mobile.getText().toString().trim(),et_check_code.getText().toString().trim(),et_psw.getText().toString().trim(),et_check_psw.getText().toString().trim(),this);
                break;
            case R.id.tv_send_sms:
                getPresenter().sendCode(et_mobile.getText().toString().trim(),this);
                break;
        }
    }

    public static void intentToThis(Context context) {

        Intent intent = new Intent(context, ForgetPswActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ForgetPswPresenter createPresenter() {
        return new ForgetPswPresenter();
    }

    @Override
    public void success(Object t) {

        // Success results are told apart only by their runtime type, so each kind of request must
        // answer with a distinct bean class.
        if (t instanceof EmptyBean){

            countDownTimer = TImeUtils.checkSecondTime(countDownTimer,tv_send_sms,120000);
        }

        if (t instanceof ForgetBean){

            // Shows a toast and then finishes, which returns the user to whatever screen started
            // this one.
            ToastUtils.showToast(this,"修改成功");
            finish();
        }
    }

    @Override
    public void fail(String errorMsg) {

        ToastUtils.showToast(this,errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so it no longer updates tv_send_sms once the activity is gone;
        // the null check covers the case where no code was ever sent.
        if (countDownTimer!= null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
