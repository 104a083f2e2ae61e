/*
 * Wires CategorySortActivity's views. The constructor fills five fields: the list, the search
 * text, the count-sort label, the sort bar and the refresh layout. It also attaches a debounced
 * listener to each of four views, and every listener forwards to the same onclick(View) method.
 * Because all four share onclick, the activity has to tell the clicks apart by the View it
 * receives. unbind nulls the five fields and detaches the four listeners in the order they were
 * attached.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategorySortActivity_ViewBinding implements Unbinder {
  private CategorySortActivity target;

  /**
   * Each of these four fields holds one clickable view, only so that unbind can remove its
   * listener; nothing else in this class reads them.
   */
  private View view7f0800e0;

  private View view7f08005f;

  private View view7f08006d;

  private View view7f08007d;

  public CategorySortActivity_ViewBinding(CategorySortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategorySortActivity_ViewBinding(final CategorySortActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, so a layout without one of
    // these views fails at bind time instead of leaving a null field.
    target.rv_classfiy_sort = Utils.findRequiredViewAsType(source, R.id.rv_classfiy_sort, "field 'rv_classfiy_sort'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // tv_count_sort is both a field and a click source, so it is found once as a plain View and
    // then cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_count_sort, "field 'tv_count_sort' and method 'onclick'");
    // castView throws if the view is not a TextView, and the message names the field.
    target.tv_count_sort = Utils.castView(view, R.id.tv_count_sort, "field 'tv_count_sort'", TextView.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rl_change_sort, rl_hot_sort and rl_search only trigger onclick; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_change_sort, "method 'onclick'");
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot_sort, "method 'onclick'");
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onclick'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategorySortActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws before any
    // view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_classfiy_sort = null;
    target.tv_search = null;
    target.tv_count_sort = null;
    target.ll_sort = null;
    target.refreshLayout = null;

    // Removing each listener drops its captured activity reference, even if the view itself is
    // kept alive elsewhere.
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
  }
}
