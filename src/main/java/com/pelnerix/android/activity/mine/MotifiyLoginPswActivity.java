/*
 * Lets the user either set a first login password or change an existing one, chosen by the "type"
 * extra. init picks the mode and layout, and sure sends the matching presenter request with the
 * cached token. On an EmptyBean success a status dialog is shown. Dismissing that dialog logs the
 * user out: it removes the push alias, finishes every activity except MainActivity, wipes the
 * cache while keeping three flags, and opens the login screen.
 */
package com.pelnerix.android.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.MotifiyStatusDialog;
import com.pelnerix.android.presenter.mine.MotifiyLoginPswPresenter;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;

/**
 * Description:修改登录密码
 */
public class MotifiyLoginPswActivity extends BaseActivity<MotifiyLoginPswPresenter> implements OnResponse {
    @BindView(R.id.ll_old_psw)
    LinearLayout ll_old_psw;
    @BindView(R.id.tv_new_psw)
    EditText tv_new_psw;
    @BindView(R.id.tv_new_password_confirm)
    EditText tv_new_password_confirm;
    @BindView(R.id.tv_old_psw)
    EditText tv_old_psw;
    MotifiyStatusDialog dialog;
    /**
     * "0" means set and "1" means change. A non-empty value other than these is kept, so neither
     * branch in sure() fires and no request is sent.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_motifiy_loginpsw;
    }

    @Override
    public void init() {
        goBack();
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            // Only the exact strings "0" and "1" change the layout. Any other value keeps the
            // layout's own visibility and title.
            if (type.equals("0")) {
                ll_old_psw.setVisibility(View.GONE);
                setTitle("设置登录密码");
            } else if (type.equals("1")) {
                ll_old_psw.setVisibility(View.VISIBLE);
                setTitle("修改登录密码");
            }
        } else {
            // With no extra, the set-password layout is shown and type becomes "0", so sure()
            // sends the set request. After this, type is never null.
            ll_old_psw.setVisibility(View.GONE);
            setTitle("设置登录密码");
            type = "0";
        }

        // The dialog is built once, and the logout steps are attached before any request can
        // succeed.
        if (dialog == null) dialog = new MotifiyStatusDialog(this);
        dialog.setOnDismissListener(dialogInterface -> {
            // Requires "vitualId" to be cached as an Integer. MotifiyMobileSmsActivity stores it
            // that way, and a missing entry fails on unboxing.
            JPushInterface.deleteAlias(MotifiyLoginPswActivity.this, (int) getACache().getAsObject("vitualId"));
            ActivityManager.finishBesidesActivity(MainActivity.class);
            // clear() removes every cached entry, the token included. The puts that follow restore
            // the three flags that must survive logout.
            getACache().clear();
            getACache().put("isFirst", "1");
            getACache().put("privacy", "1");
            getACache().put("back_home", "1");
            LoginActivity.intentToThis(MotifiyLoginPswActivity.this);
        });
    }

    @OnClick(R.id.tv_sure)
    public void sure(View view) {
        // Change mode sends the old password too. Set mode sends only the new password and its
        // confirmation, and comparing them is left to the presenter.
        if (type.equals("0")) {
            getPresenter().setPsw(getACache().getAsString("token"), tv_new_psw.getText().toString().trim(), tv_new_password_confirm.getText().toString().trim(), this);
        } else if (type.equals("1")) {
            getPresenter().motifyPsw(getACache().getAsString("token"), tv_old_psw.getText().toString().trim(), tv_new_psw.getText().toString().trim(), tv_new_password_confirm.getText().toString().trim(), this);

        }
    }

    @Override
    protected MotifiyLoginPswPresenter createPresenter() {
        return new MotifiyLoginPswPresenter();
    }

    @Override
    public void success(Object bean) {
        String msg = "";
        // The dialog title depends on the mode at the time of success. For example, with type "1"
        // the dialog reads "登录密码修改成功".
        if (bean instanceof EmptyBean) {
            if (type.equals("0")) {
                msg = "登录密码设置成功";
            } else if (type.equals("1")) {
                msg = "登录密码修改成功";
            }
            if (dialog != null) {
                dialog.setTitle(msg);
                dialog.show();
            }
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
