/*
 * Binds AboutActivity's version text field and sends clicks on two text views to its onclik
 * method. unbind clears the field and both listeners and may run only once.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These two fields keep the clicked views so unbind can remove their listeners.
   */
  private View view7f0802c0;

  private View view7f0802c1;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    View view;
    // Both views pass themselves to onclik, so that method has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onclik'");
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onclik'");
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Throws when bindings were already cleared, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
  }
}
