/*
 * Second step of binding or rebinding a phone number, for the number passed in "mobile". The
 * countdown view requests a code, and the confirm button submits the typed code. Type 1 uses
 * openId and needs no token, while type 2 uses the cached token. Replies come through success:
 * EmptyBean starts a 120-second countdown, WeChatLoginData logs the user in, and ChangeMobileBean
 * shows a dialog. Dismissing that dialog returns result 6002 to MotifiyMobileActivity.
 */
package com.pelnerix.android.activity.mine;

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
import com.pelnerix.android.bean.login.WeChatLoginData;
import com.pelnerix.android.bean.mine.ChangeMobileBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.MotifiyStatusDialog;
import com.pelnerix.android.presenter.login.MotifiyMobilePresenter;
import com.pelnerix.android.utils.TImeUtils;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;

/**
 * Description: 修改手机号码
 */
public class MotifiyMobileSmsActivity extends BaseActivity<MotifiyMobilePresenter> implements OnResponse {
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.et_check_code)
    EditText et_check_code;
    CountDownTimer countDownTimer;
    MotifiyStatusDialog dialog;
    private String mobile;
    private String openId;
    /**
     * 1 means bind and 2 means rebind. Any other value makes both buttons do nothing.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_motifiy_mobile_sms;
    }

    @Override
    public void init() {
        goBack();
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            openId = getIntent().getStringExtra("openId");
            setTitle("绑定手机");
        } else if (type == 2) {
            setTitle("换绑手机");
        }

        if (dialog == null) dialog = new MotifiyStatusDialog(this);

        dialog.setOnDismissListener(dialogInterface -> {
            // MotifiyMobileActivity checks 6002 for its request 6001 and then passes 5002 up the
            // chain.
            setResult(6002);
            finish();
        });
    }

    @OnClick(R.id.tv_sure)
    public void onclick(View view) {
        if (type == 1) {
            getPresenter().bindMobile(et_check_code.getText().toString().trim(), mobile, openId, this);
        } else if (type == 2) {
            getPresenter().changeBindMobile(getACache().getAsString("token"), mobile, et_check_code.getText().toString().trim(), this);
        }
    }

    @OnClick(R.id.tv_countdown)
    public void sendCode(View view) {
        if (type == 1) {
            getPresenter().sendCode(mobile, this);
        } else if (type == 2) {
            getPresenter().sendChangeBindCode(getACache().getAsString("token"), mobile, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super, so results from other screens are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected MotifiyMobilePresenter createPresenter() {
        return new MotifiyMobilePresenter();
    }

    @Override
    public void success(Object bean) {
        if (bean instanceof EmptyBean) {//发送验证码
            // 120000L milliseconds is 120 seconds. The timer field is passed as it is, and this
            // class never assigns it.
            TImeUtils.checkSecondTime(countDownTimer, tv_countdown, 120000L);
        }
        if (bean instanceof WeChatLoginData) {//绑定成功
            // Stored as an Integer so that MotifiyLoginPswActivity's (int) cast of
            // getAsObject("vitualId") can unbox it.
            getACache().put("vitualId", Integer.valueOf(((WeChatLoginData) bean).getVitualId()));
            // The id serves as the JPush request sequence and, as a string, as the alias.
            JPushInterface.setAlias(MotifiyMobileSmsActivity.this, ((WeChatLoginData) bean).getVitualId(), ((WeChatLoginData) bean).getVitualId() + "");
            JPushInterface.resumePush(MotifiyMobileSmsActivity.this);
            getACache().put("isLogin", "1");
            getACache().put("token", ((WeChatLoginData) bean).getToken());
            // Every activity is finished before MainActivity starts, so Back cannot return to the
            // bind flow.
            ActivityManager.finishAllActivity();
            MainActivity.intentToThis(MotifiyMobileSmsActivity.this);
        }
        if (bean instanceof ChangeMobileBean) {
            // Sets "edit_userinfo" to "1" before the dialog, so the flag is stored even if the
            // dialog is never dismissed.
            getACache().put("edit_userinfo", "1");
            if (dialog != null) {
                dialog.setTitle("手机号修改成功");
                dialog.show();
            }
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
