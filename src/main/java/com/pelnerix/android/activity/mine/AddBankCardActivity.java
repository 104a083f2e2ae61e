/*
 * Form for binding a bank card. On start it loads the list of supported banks for a one-level
 * picker. Its button sends an SMS code and starts a 120-second resend countdown. Its confirm
 * button submits the card with the chosen bank id. success tells the three responses apart by
 * their type.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.SendChangeBindCode;
import com.pelnerix.android.bean.mine.AddBankList;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.AddBankCardPresenter;
import com.pelnerix.android.utils.TImeUtils;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements OnResponse {
    /**
     * Filled only by the bank-list response; the picker opens only when it has entries.
     */
    private List<AddBankList.DataBean> list = new ArrayList<>();
    private OptionsPickerView pvOptions;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_check_code)
    EditText et_check_code;
    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;
    /**
     * Stays empty until a bank is picked, and is sent that way if the user confirms first.
     */
    private String bank_id = "";
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void init() {
        goBack();
        setTitle("添加银行卡");
        // The bank list request starts here, so the bank row does nothing until it answers.
        getPresenter().getAddBankList(getACache().getAsString("token"), this);
    }

    @OnClick({R.id.rl_bank_type, R.id.tv_send_sms, R.id.tv_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_type:
                // A tap made before the list arrives, or after an empty list, is ignored.
                if (list.size() > 0) {
                    showPickerView(list);
                }
                break;
            case R.id.tv_send_sms:
                // Sends the mobile number as typed, trimmed; the countdown starts only after
                // success returns a SendChangeBindCode.
                getPresenter().getCode(getACache().getAsString("token"), et_mobile.getText().toString().trim(), this);
                break;
            case R.id.tv_sure:
                String name = et_name.getText().toString().trim();
                String user_card = et_idcard.getText().toString().trim();
                String bank_card = et_bank_num.getText().toString().trim();
                String mobile = et_mobile.getText().toString().trim();
                String code = et_check_code.getText().toString().trim();
                // bank_id comes from the picker, not from the bank text shown.
                getPresenter().bindCard(getACache().getAsString("token"), name, user_card, bank_card, bank_id, mobile, code, this);
                break;
        }
    }

    /**
     * Names are added in list order, so the picked index options1 points back to the same bean.
     */
    private void showPickerView(List<AddBankList.DataBean> bean) {// 弹出选择器
        List<String> bankNames = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {//遍历
            bankNames.add(bean.get(i).getName());//取出字符串
        }
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            tv_bank_type.setText(bean.get(options1).getName() + "");//选中的值
            // The id is turned into a string by appending an empty string.
            bank_id = bean.get(options1).getId() + "";//选中的值
        }).build();

        pvOptions.setPicker(bankNames);//一级选择器
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    public void success(Object arg) {
        // Each response calls addAll, so a second bank-list response would add duplicate entries.
        if (arg instanceof AddBankList) {
            list.addAll(((AddBankList) arg).getData());
        }
        if (arg instanceof SendChangeBindCode) {
            // 120 * 1000L gives 120000 ms for the resend countdown on tv_send_sms.
            TImeUtils.checkSecondTime(countDownTimer, tv_send_sms, 120 * 1000L);
        }
        // An EmptyBean is the bind result here, and the screen closes without setting a result.
        if (arg instanceof EmptyBean) {
            finish();
        }
    }

    /**
     * Every failure, including one from the list, the SMS code or the bind call, only shows a
     * toast.
     */
    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
