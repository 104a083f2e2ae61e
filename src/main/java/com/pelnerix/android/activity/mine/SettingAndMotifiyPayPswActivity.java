/*
 * Collects a payment password in steps. Type "0" sets a new one (enter, then confirm) and type "1"
 * changes one (old, new, confirm); the step count lives in intputCount and the entries in the
 * password fields. Each accepted tap on the confirm button takes one complete entry, clears the
 * box and updates the prompt, and the last step sends everything to the presenter. A successful
 * reply shows a status dialog whose dismissal sets result 4002 and closes the screen. A failure
 * resets every field so the sequence starts over.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.MotifiyStatusDialog;
import com.pelnerix.android.presenter.mine.SettingAndMotifiyPayPswPresenter;
import com.pelnerix.library.utils.ToastUtils;

public class SettingAndMotifiyPayPswActivity extends BaseActivity<SettingAndMotifiyPayPswPresenter> implements OnResponse {

    @BindView(R.id.mPswEditText)
    MNPasswordEditText mPswEditText;

    @BindView(R.id.tv_tishi)
    TextView tv_tishi;//提示

    @BindView(R.id.tv_sure)
    TextView tv_sure;//确定



    MotifiyStatusDialog dialog;

    /**
     * Only "0" and "1" drive the prompts and steps; init() replaces a missing or empty extra with
     * "1".
     */
    private String type = "";//0设置支付密码 1修改支付密码
    /**
     * Number of complete entries accepted since the last reset; fail() sets it back to 0.
     */
    private int intputCount = 0;//设置密码  状态

    private String old_password = "";//原密码
    private String new_password = "";
    private String new_password_confirm = "";
    /**
     * 输入是否完成
     */
    private boolean isInputComplete=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setandmotifiy_pay_psw;
    }

    @Override
    public void init() {
        goBack();
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            //0设置支付密码 1修改支付密码
            if (type.equals("0")) {
                setTitle("设置支付密码");
            } else if (type.equals("1")) {
                setTitle("修改支付密码");
            }
        } else {
            //默认进入修改密码页面
            setTitle("修改支付密码");
            type = "1";
        }
        if (type.equals("0")) {
            tv_tishi.setText("请设置支付密码,用于支付验证");
        } else if (type.equals("1")) {
            tv_tishi.setText("请输入原支付密码");
        }

        if (dialog == null) {
            dialog = new MotifiyStatusDialog(this);
        }
        // Any dismissal of the dialog, not just its button, reports 4002 to the caller and
        // finishes. The dialog is shown only after a successful reply.
        dialog.setOnDismissListener(dialogInterface -> {
            setResult(4002);
            finish();
        });


            /**
             * 输入完成的回调 -> 内部会自动区分 isInputComplete
             */
            mPswEditText.setOnTextChangeListener((text, inputComplete) -> isInputComplete=inputComplete);


    }

    @OnClick(R.id.tv_sure)
    public void sure(View view) {
        // Taps while the box is not full are ignored and do not advance the step.
        if (isInputComplete){
            //0设置支付密码
            if (type.equals("0")) {
                // Set flow: the first full entry, at count 0, is stored as the new password and
                // the count becomes 1. The second entry, at count 1, is the confirmation and
                // triggers setPsw, which leaves the count at 2.
                if (intputCount == 0) {
                    new_password = mPswEditText.getText().toString().trim();
                    mPswEditText.setText("");
                    tv_tishi.setText("请再次输入,已确认密码");
                } else if (intputCount == 1) {
                    tv_tishi.setText("");
                    new_password_confirm = mPswEditText.getText().toString().trim();
                    getPresenter().setPsw(getACache().getAsString("token"), new_password, new_password_confirm, SettingAndMotifiyPayPswActivity.this);
                }
            }
            //1修改支付密码
            if (type.equals("1")) {
                // The change flow takes three taps: count 0 stores the old password, 1 stores the
                // new one and 2 stores the confirmation, which triggers changePassWord.
                if (intputCount == 0) {
                    tv_tishi.setText("请输入新密码");
                    old_password = mPswEditText.getText().toString().trim();
                    mPswEditText.setText("");
                } else if (intputCount == 1) {
                    tv_tishi.setText("请再次输入,已确认密码");
                    new_password = mPswEditText.getText().toString().trim();
                    mPswEditText.setText("");
                } else if (intputCount == 2) {
                    tv_tishi.setText("");
                    new_password_confirm = mPswEditText.getText().toString().trim();
                    getPresenter().changePassWord(getACache().getAsString("token"), old_password, new_password, new_password_confirm, SettingAndMotifiyPayPswActivity.this);
                }
            }
            // Incremented after every accepted tap, including the one that sends. Extra taps after
            // the request therefore match no branch until fail() resets the count.
            intputCount++;
        }

    }

    @Override
    protected SettingAndMotifiyPayPswPresenter createPresenter() {
        return new SettingAndMotifiyPayPswPresenter();
    }

    public static void intentToThis(Context context, String type) {
        Intent intent = new Intent(context, SettingAndMotifiyPayPswActivity.class).putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void success(Object responseBaseBean) {
        if (responseBaseBean instanceof EmptyBean) {
            //0设置支付密码 1修改支付密码
            String text = "";
            if (type.equals("0")) {
                text = "支付密码设置成功";
            }
            if (type.equals("1")) {
                text = "支付密码修改成功";
            }
            if (dialog!=null){
                dialog.setTitle(text);
                dialog.show();
            }
            // Writes this flag to the shared cache after either kind of success.
            getACache().put("edit_userinfo", "1");
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
        // Clears the box, all stored entries and the counter, then restores the first prompt. The
        // user repeats the whole sequence, not just the last step.
        mPswEditText.setText("");
        old_password = "";//原密码
        new_password = "";
        new_password_confirm = "";
        intputCount = 0;//设置密码  状态
        if (type.equals("0")) {
            tv_tishi.setText("请设置支付密码,用于支付验证");
        } else if (type.equals("1")) {
            tv_tishi.setText("请输入原支付密码");
        }
    }
}
