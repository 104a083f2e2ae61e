/*
 * Base for fragments that pair a layout with a presenter. onCreateView inflates getLayoutId() and
 * binds the annotated views with ButterKnife. onViewCreated then creates and attaches the
 * presenter, runs initImmersionBar and finally calls init(), so subclasses can use both the views
 * and the presenter there. onDestroyView reverses this order, detaching the presenter before
 * unbinding, and loading indicators are forwarded to the host activity.
 */
package com.pelnerix.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnerix.library.utils.ACache;

/**
 * Fragment 基类：加载布局、绑定控件、创建 Presenter，然后调用 init()
 * 加载框交给所在的 Activity 显示
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Set in onAttach and read by getACache, so that method passes null if it is called before the
     * fragment is attached.
     */
    protected Context mContext;
    private P mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createPresenter runs on every onViewCreated, after binding, and may return null; in that
        // case no view is attached and getPresenter returns null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initImmersionBar();
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    protected abstract P createPresenter();

    public abstract void initImmersionBar();

    public P getPresenter() {
        return mPresenter;
    }

    public ACache getACache() {
        return ACache.get(mContext);
    }

    @Override
    public void showProgress() {
        // Does nothing when there is no host activity or the host is not a BaseView.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideProgress();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
