/*
 * Displays a list of sign-in records handed over by the caller. init() sets up a vertical
 * RecyclerView with its adapter and fills it from the "bean" intent extra; no presenter or request
 * is involved.
 */
package com.pelnerix.android.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.SignRecordAdater;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.bean.mine.SignBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SignRecordActivity extends BaseActivity {

    @BindView(R.id.rv_sign_record)
    RecyclerView rv_sign_record;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SignRecordAdater adater;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    public void init() {
        goBack();
        setTitle("签到记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_sign_record.setLayoutManager(layoutManager);
        // Starts with an empty list; the real records replace it a few lines later.
        adater = new SignRecordAdater(R.layout.item_sign_record, new ArrayList());
        rv_sign_record.setAdapter(adater);

        // Pull-to-refresh and load-more are both off because the whole list arrives with the
        // intent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The caller must put a serializable list of SignBean.LogBean under "bean"; the cast is
        // not checked here.
        List<SignBean.LogBean> signList = (List<SignBean.LogBean>) getIntent().getSerializableExtra("bean");
        adater.setNewData(signList);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no requests.
        return null;
    }
}
