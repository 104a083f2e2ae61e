/*
 * Shows a member-card screen whose list starts with three local items. Its unbind, date and renew
 * views stay hidden until the first row is tapped. Tapping tv_finish shows an UntyingDialog, and
 * confirming it opens a MotifiyStatusDialog titled with a success message. No presenter is used,
 * and nothing in this class sends a request.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.MemberCardAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.custom.view.MotifiyStatusDialog;
import com.pelnerix.android.custom.view.UntyingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员卡
 */
public class MyMemberCardActivity extends BaseActivity {

    /**
     * Bound to tv_finish but used as the unbind button, whose text is set in init.
     */
    @BindView(R.id.tv_finish)
    TextView tv_jiebang;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv_membercard)
    RecyclerView rv_membercard;
    @BindView(R.id.rl_membercard_bg)
    RelativeLayout rl_membercard_bg;
    @BindView(R.id.tv_xufei)
    TextView tv_xufei;

    UntyingDialog dialog;
    MemberCardAdapter adapter;
    MotifiyStatusDialog statusDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_member_card;
    }

    @Override
    public void init() {
        goBack();
        setTitle("我的会员卡");
        tv_jiebang.setText("解绑");
        tv_jiebang.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        tv_xufei.setVisibility(View.GONE);

        // Each dialog is created only if absent, so a repeated init reuses the same instances, and
        // the sure handler is wired to them.
        if (this.dialog == null) {
            this.dialog = new UntyingDialog(this);
        }
        if (this.statusDialog == null) {
            this.statusDialog = new MotifiyStatusDialog(this);
        }
        this.dialog.setSureOnclick(() -> {
            this.statusDialog.setTitle("解绑成功");
            this.statusDialog.show();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_membercard.setLayoutManager(layoutManager);
        // testData supplies the rows, so the list always starts with three items.
        adapter = new MemberCardAdapter(R.layout.item_member_card, testData());
        rv_membercard.setAdapter(adapter);
        // Only the row at position 0 reacts: it is removed, the card background changes and the
        // three hidden views appear. After removal the next row moves to position 0. With items
        // "0","1","2", a first tap removes "0" and a second tap removes "1".
        adapter.setOnItemClickListener(((adapter, view, position) -> {
            if (position == 0) {
                adapter.remove(position);
                rl_membercard_bg.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_moth_card));
                tv_jiebang.setVisibility(View.VISIBLE);
                tv_date.setVisibility(View.VISIBLE);
                tv_xufei.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, and nothing in this class calls getPresenter.
        return null;
    }

    @OnClick({R.id.tv_finish, R.id.tv_kaitong})
    public void onclick(View view) {
        // The dialog is shown only for tv_finish, and the null check skips showing it if init has
        // not created it yet.
        switch (view.getId()) {
            case R.id.tv_finish:
                if (this.dialog != null) {
                    this.dialog.show();
                }
                break;
        }
    }

    /**
     * Builds the strings "0", "1" and "2", one per loop pass.
     */
    private List<String> testData() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            strings.add("" + i);
        }
        return strings;
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyMemberCardActivity.class);
        context.startActivity(intent);
    }
}
