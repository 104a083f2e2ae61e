/*
 * Collects sign-up data and passes it to RegisterPresenter. The code view requests an SMS code for
 * the typed phone. The register view sends the name, phone, code, both passwords and the superior
 * id. When the screen is opened with an "id" extra, that value fills the superior id field and
 * locks it. success branches on the result type: a RegisterCode starts the resend countdown, and
 * an EmptyBean ends registration and opens LoginActivity.
 */
package com.pelnerix.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.RegisterCode;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.login.RegisterPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.TImeUtils;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements OnResponse {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_check_code)
    EditText et_check_code;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_check_psw)
    EditText et_check_psw;
    /**
     * Named like a TextView, but bound as an EditText that holds the superior id; it stays
     * editable unless an id arrived with the intent.
     */
    @BindView(R.id.tv_super_id)
    EditText tv_super_id;
    @BindView(R.id.tv_check_code)
    TextView tv_check_code;

    CountDownTimer countDownTimer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {

        // A missing or empty extra leaves the field blank and editable; a non-empty one is shown
        // and made unfocusable, so the user cannot change it.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("id"))){

            tv_super_id.setFocusable(false);
            tv_super_id.setFocusableInTouchMode(false);

            tv_super_id.setText(getIntent().getStringExtra("id"));
        }
    }

    @OnClick({R.id.tv_register,R.id.tv_check_code})
    public void onclick(View view) {

        if (FastClick.isFastClick()) return;
        switch (view.getId()){
            case R.id.tv_check_code:

                getPresenter().sendCode(et_mobile.getText().toString().trim(),this);
                break;
            case R.id.tv_register:

                // All six values are sent trimmed, and nothing is checked here, so empty fields
                // reach the presenter unchanged.
                getPresenter().register(et_name.getText().toString().trim(),
                        et_mobile.getText().toString().trim(),
                        et_check_code.getText().toString().trim(),
                        et_psw.getText().toString().trim(),
                        et_check_psw.getText().toString().trim(),
                        tv_super_id.getText().toString().trim(),
                        this);
                break;
        }
    }

    @Override
    public void success(Object t) {

        // Here a finished code request answers with RegisterCode, while EmptyBean marks a finished
        // registration.
        if (t instanceof RegisterCode){
            countDownTimer = TImeUtils.checkSecondTime(countDownTimer,tv_check_code,120000);
        }

        if (t instanceof EmptyBean){

            ToastUtils.showToast(this,"注册成功");
            // Closes every activity except MainActivity, then opens LoginActivity on top of it.
            ActivityManager.finishBesidesActivity(MainActivity.class);
            startActivity(new Intent(this,LoginActivity.class));
        }
    }

    @Override
    public void fail(String errorMsg) {

        ToastUtils.showToast(this,errorMsg);
    }

    public static void intentToThis(Context context){

        Intent intent = new Intent(context,RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts id in the "id" extra that init reads; a null or empty id leads init to leave the field
     * editable, just as the one-argument overload does.
     */
    public static void intentToThis(Context context,String id){

        Intent intent = new Intent(context,RegisterActivity.class).putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so it no longer touches tv_check_code after destruction; the timer
        // is null if no code was ever requested.
        if (countDownTimer!= null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
