/*
 * Lets the user choose a payment channel for an order and starts the payment. init reads the order
 * id and total from the intent and registers on EventBus. The channel rows update three check
 * icons and payType, and the confirm button asks the presenter for channel-specific pay data.
 * success either builds a WeChat PayReq and sends it, or runs the Alipay SDK on a worker thread
 * whose result comes back through mHandler. On a successful payment, both paths open
 * PaySuccessActivity with the recorded orderSn, a type (1 for WeChat, 2 for Alipay) and the
 * go_type received, then finish.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.paydialogutil.PayDialog;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.AuthResult;
import com.pelnerix.android.bean.PayResult;
import com.pelnerix.android.bean.eventbus.PayStatus;
import com.pelnerix.android.bean.shopcar.AliPayData;
import com.pelnerix.android.bean.shopcar.WeiPayData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.shopcar.PayMethodPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayMethodActivity extends BaseActivity<PayMethodPresenter> implements OnResponse{
    @BindView(R.id.iv_check_alipay)
    ImageView iv_check_alipay;
    @BindView(R.id.iv_check_wechat)
    ImageView iv_check_wechat;
    @BindView(R.id.iv_check_balance)
    ImageView iv_check_balance;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    /**
     * 0 is WeChat (the initial value), 1 is Alipay, 2 is balance. pay acts only on 0 and 1, so
     * with 2 no request is made.
     */
    private int payType = 0;
    private String orderId;
    /**
     * Empty until a pay-data reply sets it; it is then passed on to PaySuccessActivity, which uses
     * it to query the payment state.
     */
    private String orderSn = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void init() {
        goBack();
        setTitle("支付方式");
        orderId = getIntent().getStringExtra("orderId");
        // The key "totalPrcie" must match the one written in intentToThis. If the extra is absent,
        // the "" prefix makes the text "null".
        tv_total_price.setText("" + getIntent().getStringExtra("totalPrcie"));
        // Without this registration, weiPaySuccess never receives the WeChat result; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Each channel row marks its own icon selected and the other two unselected, so exactly one
     * appears chosen after any row tap.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.rl_balance, R.id.tv_sure})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_alipay:
                iv_check_wechat.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                iv_check_alipay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_selected));
                iv_check_balance.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                payType = 1;
                break;
            case R.id.rl_balance:
                //余额支付
                iv_check_wechat.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                iv_check_alipay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                iv_check_balance.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_selected));
                payType = 2;
                break;
            case R.id.rl_wechat:
                iv_check_wechat.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_selected));
                iv_check_alipay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                iv_check_balance.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
                payType = 0;
                break;
            case R.id.tv_sure:
                // Pays with whichever channel was tapped last, or WeChat if no row was tapped.
                pay(payType);
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name; the caller passes the field's value.
     */
    private void pay(int payType) {
        switch (payType) {
            case 0:
                //微信支付
                getPresenter().getWeiPayData(getACache().getAsString("token"), orderId, this);

                break;
            case 1:
                //支付宝支付
                getPresenter().getAliPayData(getACache().getAsString("token"), orderId, this);

                break;
        }

    }

    private void PayShow() {

        final PayDialog payDialog = new PayDialog(PayMethodActivity.this);
        payDialog.setCancelable(false);
        payDialog.setText("请输入支付密码","支付金额1500元","","","")
                .setListener(new PayDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        // The dialog and this screen close only at exactly six characters; shorter
                        // input leaves both open.
                        if (content.length() == 6) {
                            payDialog.dismiss();
                            finish();
                        }
                    }
                    @Override
                    public void leftBtn() {
                        Toast.makeText(PayMethodActivity.this, "left button", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void centerBtn() {
                        Toast.makeText(PayMethodActivity.this, "center button", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void rightBtn() {
                        Toast.makeText(PayMethodActivity.this, "right button", Toast.LENGTH_SHORT).show();
                    }
                });

        payDialog.show();

    }

    /**
     * Because the field is initialised while the activity is built on the main thread, this
     * handler runs there, so the worker thread in aliPay can report back safely. Returning false
     * lets Handler's own handleMessage run after this callback.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case SDK_PAY_FLAG:

                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */

                payResult.getResult();// 同步返回需要验证的信息

                // The status string taken from the map that payV2 returned.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    PaySuccessActivity.intentToThis(PayMethodActivity.this, orderSn, 2, getIntent().getIntExtra("go_type", 0));
                    // This runs only for status 9000; any other status leaves the screen open so
                    // the user can pick again.
                    finish();


                }
                break;
            case SDK_AUTH_FLAG:
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus1 = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus1, "9000")) {
                    TextUtils.equals(authResult.getResultCode(), "200");
                }
                break;
            default:
                break;
        }
        return false;
    });
    /**
     * These what values route messages in mHandler; only aliPay sends one, using SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * payV2 blocks until the Alipay flow ends. Its result map is posted to mHandler with
     * SDK_PAY_FLAG, so starting the next screen and finishing happen on the main thread.
     */
    private void aliPay(final String info) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayMethodActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected PayMethodPresenter createPresenter() {
        return new PayMethodPresenter();
    }

    /**
     * go_type is not used here; it is forwarded unchanged to PaySuccessActivity.
     */
    public static void intentToThis(Context context, String orderId, String total_amount, int go_type) {
        Intent intent = new Intent(context, PayMethodActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("totalPrcie", total_amount)
                .putExtra("go_type", go_type);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread. An error code of 0 moves on to the success screen; any other
     * code does nothing and leaves this screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weiPaySuccess(PayStatus payStatus) {
        if (payStatus.getErrorCode() == 0) {

            PaySuccessActivity.intentToThis(this, orderSn, 1, getIntent().getIntExtra("go_type", 0));

            finish();
        }
    }

    @Override
    public void success(Object response) {
        if (response instanceof WeiPayData) {
            // Recorded before the request is sent, so weiPaySuccess can pass it on when the event
            // arrives later.
            orderSn = ((WeiPayData) response).getAndor().getOrderSn();

            IWXAPI api = WXAPIFactory.createWXAPI(PayMethodActivity.this, "YOUR_WECHAT_APP_ID");
            // The app id is registered before sendReq. Every request field except packageValue
            // comes from the server reply; packageValue is the fixed "Sign=WXPay" used for WeChat
            // app payments.
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = ((WeiPayData) response).getAndor().getAppid();
            req.partnerId = ((WeiPayData) response).getAndor().getPartnerid();
            req.prepayId = ((WeiPayData) response).getAndor().getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = ((WeiPayData) response).getAndor().getNoncestr();
            req.timeStamp = ((WeiPayData) response).getAndor().getTimestamp();
            req.sign = ((WeiPayData) response).getAndor().getSign();
            // sendReq only hands off to WeChat; the result comes back later as a PayStatus event
            // to weiPaySuccess.
            api.sendReq(req);
        }

        if (response instanceof AliPayData) {
            orderSn = ((AliPayData) response).getOrderSn();
            // The reply's data string is the order info that payV2 receives.
            aliPay(((AliPayData) response).getData());
        }

    }


    @Override
    public void fail(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscriber so the bus no longer holds this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
