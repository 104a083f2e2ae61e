/*
 * Collects an ECC exchange request and submits it through the presenter. sure builds an
 * EccChangeDialog with two exchange options and gives it an ECCExChangeCommitListener holding the
 * form values. commitAfterChange adds the cached token and passes everything to eccChangeMeibei.
 * An EmptyBean success closes the screen.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.EccChangeDialog;
import com.pelnerix.android.presenter.mine.ECCExChangeMeibeiPresenter;
import com.pelnerix.library.utils.ToastUtils;

import java.util.Arrays;

/**
 * Description:ECC兑换美贝
 * 填好 ECC 地址、数量、支付密码和服务中心后，在 EccChangeDialog 里选兑换方式，
 * 选中的序号（从 1 开始）经 ECCExChangeCommitListener 回到 commitAfterChange 提交。
 */
public class ECCExChangeMeibeiActivity extends BaseActivity<ECCExChangeMeibeiPresenter> implements OnResponse {

    @BindView(R.id.et_pid)
    EditText et_pid;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_safe_code)
    EditText et_safe_code;
    @BindView(R.id.et_serve)
    EditText et_serve;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecc_exchange_meibei;
    }

    @Override
    public void init() {
        goBack();
        setTitle("ECC兑换美贝");
    }

    @OnClick(R.id.tv_sure)
    public void sure() {
        EccChangeDialog dialog = new EccChangeDialog(this);
        dialog.setData(Arrays.asList("普通兑换", "快速兑换"));
        dialog.setTitle("请选择兑换方式");
        // The form is read when tv_sure is tapped, so edits made while the dialog is open are not
        // sent. The type is fixed to "ECC", and the values follow commitAfterChange's first five
        // parameters in order.
        dialog.setEccChange(new ECCExChangeCommitListener(this, et_pid.getText().toString().trim(), "ECC",
                et_safe_code.getText().toString().trim(), et_num.getText().toString().trim(), et_serve.getText().toString().trim()));
        dialog.show();
    }

    /**
     * Package-private so classes in this package can call it; it only adds the token read from the
     * cache before handing off.
     */
    void commitAfterChange(String pid, String type, String safeCode, String amount, String serve, int serveCode) {
        getPresenter().eccChangeMeibei(getACache().getAsString("token"), pid, type, safeCode, amount, serve, serveCode, this);
    }

    @Override
    protected ECCExChangeMeibeiPresenter createPresenter() {
        return new ECCExChangeMeibeiPresenter();
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, ECCExChangeMeibeiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void success(Object bean) {
        // Only an EmptyBean reply counts as success; other reply types leave the screen open.
        if (bean instanceof EmptyBean) {
            ToastUtils.showToast(this, "兑换申请成功");
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
