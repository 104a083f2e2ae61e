/*
 * Account and security menu screen. Each time it resumes, it reads the payment and login password
 * flags from the cache and labels the rows as "set" or "modify". Row clicks open the matching
 * screen for a result. When a child screen reports success, this screen passes a result code to
 * its caller and finishes.
 */
package com.pelnerix.android.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.utils.FastClick;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.txt4)
    TextView setOrUpdate;
    @BindView(R.id.txt3)
    TextView motify_login_psw;
    /**
     * Hold the cached flags; after onResume runs they are never empty, since a missing value
     * becomes "0".
     */
    private String is_pay_type = "";
    private String is_login_type = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void init() {
        goBack();
        setTitle("账户与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume instead of init updates the labels after returning from a password
        // screen.
        is_pay_type = getACache().getAsString("user_paypwd");
        is_login_type = getACache().getAsString("user_login_pwd");
        // "0" means no password is set yet; any other non-empty value, such as "1", shows the
        // modify label.
        if (!TextUtils.isEmpty(is_pay_type)) {
            switch (is_pay_type) {
                case "0":
                    setOrUpdate.setText("设置支付密码");
                    break;
                default:
                    setOrUpdate.setText("修改支付密码");
                    break;
            }
        } else {
            is_pay_type = "0";
            setOrUpdate.setText("设置支付密码");
        }
        //登录密码
        if (!TextUtils.isEmpty(is_login_type)) {
            switch (is_login_type) {
                case "0":
                    motify_login_psw.setText("设置登录密码");
                    break;
                default:
                    motify_login_psw.setText("修改登录密码");
                    break;
            }
        } else {
            motify_login_psw.setText("设置登录密码");
            is_login_type = "0";
        }

    }

    @OnClick({R.id.rl_motify_mobile, R.id.rl_motify_login_psw, R.id.rl_motify_pay_psw, R.id.rl_wechat, R.id.rl_set_pay_psw})
    public void onlick(View view) {
        // Ignores rapid repeat clicks so that two copies of a child screen are not opened.
        if (FastClick.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.rl_motify_mobile:
                // This extra is the int 2, while the password screens get the cached flag as a
                // string.
                startActivityForResult(new Intent(this, MotifiyMobileActivity.class).putExtra("type", 2), 5001);
                break;
            case R.id.rl_motify_login_psw:
                Intent loginPswIntent = new Intent(this, MotifiyLoginPswActivity.class);
                // Passes "0" or the cached value so the child screen knows whether to set or to
                // modify.
                loginPswIntent.putExtra("type", is_login_type);
                startActivityForResult(loginPswIntent, 8001);
                break;
            // These two rows are bound but do nothing on click.
            case R.id.rl_motify_pay_psw:
                break;
            case R.id.rl_wechat:
                break;

            case R.id.rl_set_pay_psw:
                Intent intent = new Intent(this, SettingAndMotifiyPayPswActivity.class);
                intent.putExtra("type", is_pay_type);
                startActivityForResult(intent, 4001);
                break;

        }
    }


    /**
     * Each request code is matched only with its own success code. For example, 4001 with 4002
     * makes this screen return 4003 and close; every other pair leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4001 && resultCode == 4002) {
            setResult(4003);
            finish();
        }
        if (requestCode == 5001 && resultCode == 5002) {//修改手机号返回
            setResult(5002);
            finish();
        }
        if (requestCode == 8001 && resultCode == 8002) {
            setResult(8002);
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
