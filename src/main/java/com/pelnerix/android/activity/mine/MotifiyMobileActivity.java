/*
 * First step of binding or rebinding a phone number. It checks the entered number and forwards it
 * to MotifiyMobileSmsActivity with the same "type". Type 1 also forwards the openId and starts the
 * next screen plainly. Type 2 starts it for result 6001 and turns a 6002 reply into result 5002
 * for its own caller. No presenter is used.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.utils.SMSUtils;
import com.pelnerix.library.utils.ToastUtils;

/**
 * Description: 修改手机号码
 */
public class MotifiyMobileActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    /**
     * 1 means bind and 2 means rebind. With the default 0 the title is not set, and a valid number
     * opens nothing.
     */
    private int type = 0;
    private String openId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_motifiy_mobile;
    }

    @Override
    public void init() {
        goBack();
        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            // The openId is read only in bind mode, and only that mode forwards it.
            openId = getIntent().getStringExtra("openId");
            setTitle("绑定手机");
        } else if (type == 2) {
            setTitle("换绑手机");
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null is allowed here because this screen never calls getPresenter.
        return null;
    }

    @OnClick(R.id.tv_sure)
    public void onclick(View view) {
        String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        }

        // The empty check runs first, so an empty field shows its own message and never reaches
        // the format check.
        if (!SMSUtils.isMobile(mobile)) {
            ToastUtils.showToast(this, "手机号码格式错误");
            return;
        }

        if (type == 1) {
            startActivity(new Intent(this, MotifiyMobileSmsActivity.class).putExtra("type", type).putExtra("openId", openId).putExtra("mobile", mobile));
        } else if (type == 2) {
            // Only rebind waits for a result, so only this path can reach the 6001/6002 check
            // below.
            startActivityForResult(new Intent(this, MotifiyMobileSmsActivity.class).putExtra("type", type).putExtra("mobile", mobile),6001);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with result 1002 closes this screen.
        if (resultCode == 1002) {
            finish();
        }

        if (requestCode == 6001 && resultCode == 6002) {
            // 5002 passes the finished rebind on to whichever screen started this one for a
            // result.
            setResult(5002);
            finish();
        }
    }

    /**
     * 跳转到本页面
     */
    public static void intentToThis(Context context, int type) {
        Intent intent = new Intent(context, MotifiyMobileActivity.class).putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Bind mode needs this overload so that openId reaches init.
     */
    public static void intentToThis(Context context, int type, String openId) {
        Intent intent = new Intent(context, MotifiyMobileActivity.class).putExtra("type", type).putExtra("openId", openId);
        context.startActivity(intent);
    }
}
