/*
 * Looks up BusinessInfoActivity's tv_title and routes clicks on iv_back_title to back(View);
 * unbind clears the field and detaches that listener.
 */
package com.pelnerix.android.activity.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  /**
   * Kept so unbind can still reach the back view after target has been set to null.
   */
  private View view7f080022;

  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_title, "method 'back'");
    view7f080022 = view;
    // Debouncing drops clicks that arrive before the main thread re-enables clicking, so a quick
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Detaching the listener releases the reference to target that the anonymous listener
    // captured.
    view7f080022.setOnClickListener(null);
    view7f080022 = null;
  }
}
