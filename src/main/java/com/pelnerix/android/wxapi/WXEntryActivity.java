/*
 * Receives WeChat SDK callbacks. Each incoming intent is handed to the SDK handle, which calls
 * onResp. A successful login authorization posts its code on EventBus as an AuthCode, and every
 * response then closes the activity.
 */
package com.pelnerix.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnerix.android.bean.eventbus.AuthCode;
import com.pelnerix.android.contant.Contants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调（登录授权、分享）。授权成功时把 code 以 AuthCode 事件交给 LoginActivity，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Contants.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth response with ERR_OK carries a usable code. Failed or cancelled logins
        // and share results post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new AuthCode(((SendAuth.Resp) resp).code));
        }
        // The activity finishes for every response, so this callback screen does not stay on top.
        finish();
    }
}
