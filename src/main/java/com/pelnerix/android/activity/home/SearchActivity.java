/*
 * Search entry screen: hot keywords from SearchPresenter fill the flow layout, and history read
 * through AcacheUtils fills rv_history. Tapping a hot keyword or a history row, or pressing Enter
 * on non-blank text, opens CategorySortActivity with that keyword. History is reloaded and cut to
 * six entries on every onResume; a row's delete button saves the shortened list back, and rl_del
 * removes the whole "search_list" cache entry.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.SearchHistoryAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.home.HotSearchBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.KingoitFlowLayout;
import com.pelnerix.android.presenter.home.SearchPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.AcacheUtils;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements KingoitFlowLayout.ItemClickListener, OnResponse {

    @BindView(R.id.kingoit_flow_layout)
    KingoitFlowLayout flowLayout;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Hot keywords from the presenter, in reply order.
     */
    private List<String> list = new ArrayList<>();
    /**
     * History shown in rv_history; replaced in each onResume, and read by the row click and delete
     * lambdas through the field, so they use the current list.
     */
    List<String> arrayList = new ArrayList<>();
    SearchHistoryAdapter adapter;
    ACache aCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.rl_del)
    public void del(View view) {
        if (FastClick.isFastClick()) {
            return;
        }
        arrayList.clear();
        aCache.remove("search_list");
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_cancel)
    public void canecl(View view){
        if (FastClick.isFastClick()) {
            return;
        }
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        arrayList = AcacheUtils.getAcacheSearch(this);
        // keep at most the first six history entries
        for (int i = arrayList.size()-1; i >=0 ; i--) {
            if (i>5) {
                arrayList.remove(i);
            }else {
                break;
            }
        }
        adapter.setNewData(arrayList);
    }

    @Override
    public void init() {
        initData();
        aCache = ACache.get(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_history.setLayoutManager(layoutManager);
        // Starts empty; onResume supplies the entries.
        adapter = new SearchHistoryAdapter(R.layout.item_search_history, new ArrayList<>());
        rv_history.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CategorySortActivity.intentToThis(this, arrayList.get(position));
        });
        adapter.setOnclick(pos -> {
            arrayList.remove(pos);
            // Writes back the list as shown, so stored history holds at most six entries after a
            // row delete.
            AcacheUtils.putAcacheSearch(this, arrayList);
            adapter.notifyDataSetChanged();
        });
        et_search.setOnKeyListener((view,keyCode,event)->{
            // Acts on key-down of Enter only; blank trimmed text is consumed with no action, and
            // other keys return false so the EditText still handles them.
            if (event!=null&&KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(et_search.getText().toString().trim()))
                    return true;
                CategorySortActivity.intentToThis(this, et_search.getText().toString().trim());
                // The box is cleared after the results screen is opened.
                et_search.setText("");
                return true;
            }
            return false;
        });
    }

    private void initData() {
        getPresenter().getSearchList(this);
    }

    @Override
    public void onClick(String currentSelectedkeywords, List<String> allSelectedKeywords) {
        CategorySortActivity.intentToThis(this, currentSelectedkeywords);
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void success(Object o) {
        if (o instanceof HotSearchBean) {
            for (int i = 0; i < ((HotSearchBean) o).getSearch().size(); i++) {
                list.add(((HotSearchBean) o).getSearch().get(i).getKeywords());
            }
            flowLayout.showTag(list, this);
        }
    }

    @Override
    public void fail(String s) {
        ToastUtils.showToast(this, s);
    }
}
