/*
 * Gives every screen the same lifecycle, with init called only after the presenter is attached, so
 * subclasses can use bound views and getPresenter() there. onDestroy tears the steps down in
 * reverse: presenter detached, dialog dismissed, views unbound, then the framework's own destroy.
 * One lazily created progress dialog backs showProgress and hideProgress. goBack and setTitle act
 * only on layouts that contain the title-bar ids.
 */
package com.pelnerix.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnerix.android.R;
import com.pelnerix.library.utils.ACache;

/**
 * Activity 基类：设置布局、绑定控件、创建 Presenter，然后调用 init()
 * 标题栏约定：返回按钮 rl_back，标题 tv_title
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    private P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks views up in the inflated layout.
        // ButterKnife finds the class's _ViewBinding, walking up to a superclass's binding if the
        // subclass has none.
        unbinder = ButterKnife.bind(this);
        // createPresenter may return null; screens without a presenter then get null from
        // getPresenter().
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    public ACache getACache() {
        return ACache.get(this);
    }

    /**
     * 标题栏返回按钮关闭当前页面
     */
    public void goBack() {
        // findViewById returns null when the layout has no rl_back, so screens without a title bar
        // can still call this. Call it from init or later, once the layout is set.
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * 设置标题栏文字
     */
    public void setTitle(String title) {
        // For String arguments this overload is chosen over Activity.setTitle(CharSequence), and
        // it writes to the layout's tv_title rather than the window title.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Showing a dialog on a finishing activity can fail because its window is going away. The
        // isShowing check makes repeated calls harmless.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs the focused view's window token, which is why nothing
            // happens when no view has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The dialog is dismissed before the activity goes away so that its window is not leaked.
        hideProgress();
        // Views are unbound after the presenter is detached, so nothing the presenter triggers
        // runs against nulled fields. unbind() may run only once, and this is its single call.
        unbinder.unbind();
        super.onDestroy();
    }
}
