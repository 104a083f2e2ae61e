/*
 * Binds CategoryFragment's two RecyclerViews by id into its fields and routes taps on the
 * rl_search view to search() through a DebouncingOnClickListener; unbind() reverses all of it.
 */
package com.pelnerix.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * The search view is kept so unbind() can remove the click listener set on it.
   */
  private View rlSearchView;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type.
    target.rv_left_classfiy_product = Utils.findRequiredViewAsType(source, R.id.rv_left_classfiy_product, "field 'rv_left_classfiy_product'", RecyclerView.class);
    target.rv_classfiy_product = Utils.findRequiredViewAsType(source, R.id.rv_classfiy_product, "field 'rv_classfiy_product'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind() call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_left_classfiy_product = null;
    target.rv_classfiy_product = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
