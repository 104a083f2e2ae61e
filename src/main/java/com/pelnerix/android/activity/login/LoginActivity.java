/*
 * Runs the login screen, which offers three ways to sign in. The first is name and password
 * through LoginPresenter.login. The second is a WeChat authorization request, whose code comes
 * back through EventBus into wechatLogin. The screen also links to SMS login, registration and
 * password reset. After a finished login, success stores vitualId, the isLogin flag and the token
 * in the ACache, sets the JPush alias, resumes push, closes all activities and opens MainActivity.
 * The EventBus registration made in init is matched by the unregister call in onDestroy.
 */
package com.pelnerix.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.mine.MotifiyMobileActivity;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.eventbus.AuthCode;
import com.pelnerix.android.bean.login.LoginBean;
import com.pelnerix.android.bean.login.WeChatLoginOpenID;
import com.pelnerix.android.contant.Contants;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.login.LoginPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements OnResponse {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_psw)
    EditText et_psw;

    /**
     * The WeChat API handle, created and registered with Contants.APP_ID in init; onclick uses it
     * to check that the client is installed and to send the authorization request.
     */
    IWXAPI iwxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {

        iwxapi = WXAPIFactory.createWXAPI(this, Contants.APP_ID, false);
        iwxapi.registerApp(Contants.APP_ID);

        // Registers for AuthCode events so that authCode can receive the WeChat result; without
        // this, the WeChat route would never reach the presenter.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.iv_wechat,R.id.tv_register,R.id.tv_sms_login})
    public void onclick(View view) {

        if (FastClick.isFastClick()) return;

        switch (view.getId()) {

            case R.id.tv_login:

                getPresenter().login(et_name.getText().toString().trim(), et_psw.getText().toString().trim(), this);
                break;
            case R.id.tv_forget:

                ForgetPswActivity.intentToThis(this);
                break;
            case R.id.tv_sms_login:

                // Started with request code 1001 so that onActivityResult can close this screen
                // when that activity returns result code 1002.
                startActivityForResult(new Intent(this, SmsLoginActivity.class), 1001);
                break;
            case R.id.tv_register:

                RegisterActivity.intentToThis(this);
                break;
            case R.id.iv_wechat:

                // When the WeChat client is not installed, only a warning toast is shown and no
                // request is sent.
                if (!iwxapi.isWXAppInstalled()) {

                    ToastUtils.showToast(this, "您的设备未安装微信客户端");
                } else {

                    SendAuth.Req req = new SendAuth.Req();
                    // Asks for the snsapi_userinfo scope, with the fixed state value none.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    iwxapi.sendReq(req);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only for request 1001 with result 1002; any other result keeps this screen
        // open.
        if (requestCode == 1001 && resultCode == 1002) {

            finish();
        }
    }

    /**
     * Runs on the main thread whatever thread posted the AuthCode, so the presenter call always
     * starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authCode(AuthCode authCode) {

        getPresenter().wechatLogin(authCode.getAuthCode(), this);
    }

    public static void intentToThis(Context context) {

        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void success(Object t) {

        if (t instanceof LoginBean) {

            // The vitualId is passed both as the int sequence argument and, converted with +"", as
            // the alias string.
            JPushInterface.setAlias(LoginActivity.this, ((LoginBean) t).getVitualId(), ((LoginBean) t).getVitualId()+"");
            JPushInterface.resumePush(LoginActivity.this);
            getACache().put("vitualId", ((LoginBean) t).getVitualId());
            getACache().put("isLogin", "1");
            getACache().put("token", ((LoginBean) t).getToken());

            // Clears the whole activity stack before opening MainActivity, so pressing back does
            // not return to the login screens.
            ActivityManager.finishAllActivity();
            MainActivity.intentToThis(this);
        }

        if (t instanceof WeChatLoginOpenID) {

            // Code 1 opens MotifiyMobileActivity with mode 1 and the returned data. Code 2 signs
            // in directly. Any other code does nothing.
            if (((WeChatLoginOpenID) t).getCode() == 1) {

                MotifiyMobileActivity.intentToThis(this, 1, ((WeChatLoginOpenID) t).getData());
            } else if (((WeChatLoginOpenID) t).getCode() == 2) {

                getACache().put("vitualId", ((WeChatLoginOpenID) t).getVitualId());

                JPushInterface.setAlias(LoginActivity.this, ((WeChatLoginOpenID) t).getVitualId(), ((WeChatLoginOpenID) t).getVitualId()+"");
                JPushInterface.resumePush(LoginActivity.this);
                getACache().put("isLogin", "1");
                // In this branch getData supplies the token, while in the code 1 branch the same
                // value is handed to MotifiyMobileActivity.
                getACache().put("token", ((WeChatLoginOpenID) t).getData());

                ActivityManager.finishAllActivity();
                MainActivity.intentToThis(this);
            }
        }
    }

    @Override
    public void fail(String errorMsg) {

        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
