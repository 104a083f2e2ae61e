/*
 * Lets the user withdraw balance to a bound bank card. Each onResume asks the presenter for the
 * card list. success replaces banks and picks a card through chooseBank, which keeps pos, bankId
 * and the bank label in step. Choosing another card goes through showBankPop, and tv_sure sends
 * the trimmed amount with the current bankId. An EmptyBean reply means the request was accepted,
 * and the screen closes.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.PopBankAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.BindBankData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.CashWithdrawalPresenter;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额提现：从已绑定的银行卡中选一张（弹出 PopBankAdapter 列表），输入金额提现。
 * 没有银行卡时去 AddBankCardActivity 绑定；它绑定后直接 finish、不回传结果，所以每次 onResume 重新读取银行卡。
 */
public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter> implements OnResponse {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    /**
     * banks mirrors the last card list received; pos is the index of the chosen card in it, and
     * bankId is that card's id as text, empty when no card is chosen.
     */
    private List<BindBankData.DataBean> banks = new ArrayList<>();
    private int pos = 0;
    private String bankId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void init() {
        goBack();
        setTitle("余额提现");
        // The balance text is shown exactly as intentToThis passed it, with no formatting.
        tv_money.setText(getIntent().getStringExtra("money"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getBindBankData(getACache().getAsString("token"), this);
    }

    @OnClick({R.id.rl_choose_bank, R.id.tv_add_bank, R.id.tv_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_bank:
                if (banks.size() > 0) {
                    showBankPop();
                } else {
                    AddBankCardActivity.intentToThis(this);
                }
                break;
            case R.id.tv_add_bank:
                AddBankCardActivity.intentToThis(this);
                break;
            case R.id.tv_sure:
                // bankId can still be empty here if no card has been loaded; the amount is sent as
                // trimmed text.
                getPresenter().withDrawal(getACache().getAsString("token"), et_money.getText().toString().trim(), bankId, this);
                break;
        }
    }

    /**
     * 底部弹出银行卡列表，点选后关闭。
     */
    private void showBankPop() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a copy of banks, so a reload while the popup is open does not change
        // the list it shows.
        PopBankAdapter adapter = new PopBankAdapter(R.layout.item_pop_bank, new ArrayList<>(banks));
        recyclerView.setAdapter(adapter);
        adapter.setPos(pos);
        // The last argument makes the popup focusable; a new popup is built on each call and
        // anchored to the bottom of the decor view.
        PopupWindow popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setPos(position);
            chooseBank(position);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void chooseBank(int position) {
        pos = position;
        BindBankData.DataBean bean = banks.get(position);
        tv_bank_name.setText(bean.getUser_bank().getBank_name() + " " + bean.getBank_card());
        // Concatenating with an empty string turns the id into text; an id of 42 gives "42".
        bankId = bean.getId() + "";
    }

    @Override
    protected CashWithdrawalPresenter createPresenter() {
        return new CashWithdrawalPresenter();
    }

    /**
     * money 是资产页显示的余额文字。
     */
    public static void intentToThis(Context context, String money) {
        Intent intent = new Intent(context, CashWithdrawalActivity.class)
                .putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    public void success(Object arg) {
        if (arg instanceof BindBankData) {
            banks.clear();
            banks.addAll(((BindBankData) arg).getData());
            if (banks.size() > 0) {
                // Keeps the earlier choice when it still fits. With pos 2 and a reload that
                // returns two cards, 2 is not below 2, so the first card is chosen instead.
                chooseBank(pos < banks.size() ? pos : 0);
            } else {
                // With no cards, the selection is reset, so a withdrawal would carry an empty
                // bankId.
                pos = 0;
                bankId = "";
                tv_bank_name.setText("请添加银行卡");
            }
        }
        // Checked independently of the bank-list case; any other reply type is ignored.
        if (arg instanceof EmptyBean) {
            ToastUtils.showToast(this, "提现申请已提交");
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
