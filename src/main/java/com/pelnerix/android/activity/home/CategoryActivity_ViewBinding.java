/*
 * Connects CategoryActivity's two RecyclerView fields and the rl_search click to their views, and
 * undoes that on unbind. The one-argument constructor searches the activity window's decor view.
 * Clicks on rl_search pass through a DebouncingOnClickListener to target.search(). unbind clears
 * the fields and the listener and nulls its own target, so a second unbind throws.
 */
package com.pelnerix.android.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View view7f08020e;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // The whole window's view tree is used as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing, or when the
    // view is not a RecyclerView; the quoted text names the field in that error.
    target.rv_left_classfiy_product = Utils.findRequiredViewAsType(source, R.id.rv_left_classfiy_product, "field 'rv_left_classfiy_product'", RecyclerView.class);
    target.rv_classfiy_product = Utils.findRequiredViewAsType(source, R.id.rv_classfiy_product, "field 'rv_classfiy_product'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    // The view is kept so that unbind can detach its listener later.
    view7f08020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // target being null means unbind already ran; it is set to null next to enforce one call only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_left_classfiy_product = null;
    target.rv_classfiy_product = null;

    view7f08020e.setOnClickListener(null);
    view7f08020e = null;
  }
}
