/*
 * Receives the WeChat payment result. Each intent goes to the SDK handle, and its onResp posts the
 * raw error code as a PayStatus event on EventBus for pay responses only. The activity then
 * closes.
 */
package com.pelnerix.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnerix.android.bean.eventbus.PayStatus;
import com.pelnerix.android.contant.Contants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调。把 errCode（0 为支付成功）以 PayStatus 事件交给 PayMethodActivity，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Replacing the intent makes a reused instance handle the new payment result rather than
        // the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded. The errCode is passed on unchanged, so subscribers
        // decide what success, failure and cancel mean.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayStatus(resp.errCode));
        }
        // The activity finishes after every response so it does not remain in the back stack.
        finish();
    }
}
