/*
 * A fragment that inflates fragment_classfiy and binds its product RecyclerView, with no presenter
 * and nothing done in init().
 */
package com.pelnerix.android.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.CategoryProductAdapter;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.base.BasePresenter;

public class ClassfiyFragment extends BaseFragment {

    CategoryProductAdapter productAdapter;

    @BindView(R.id.rv_classfiy_product)
    RecyclerView rv_classfiy_product;

    /**
     * This field is class-wide; each newInstance call replaces it with the newest instance.
     */
    static ClassfiyFragment fragment;

    public static Fragment newInstance(String id) {
        fragment = new ClassfiyFragment();
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, as this fragment makes no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classfiy;
    }

    @Override
    public void init() {

    }

    @Override
    public void initImmersionBar() {

    }
}
