/*
 * Ties an exchange activity to its layout: the constructor looks up each view by id and stores it
 * in the activity's fields, and unbind() later undoes every assignment so the activity no longer
 * holds views.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

/**
 * Binds the four input fields of the exchange screen and routes tv_sure clicks to sure().
 */
public class ECCExChangeMeibeiActivity_ViewBinding implements Unbinder {
  private ECCExChangeMeibeiActivity target;

  /**
   * Kept only so unbind() can take the click listener off again; the input fields are stored on
   * the activity instead.
   */
  private View viewTvSure;

  public ECCExChangeMeibeiActivity_ViewBinding(ECCExChangeMeibeiActivity target) {
    // With no explicit root, views are searched for under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ECCExChangeMeibeiActivity_ViewBinding(final ECCExChangeMeibeiActivity target, View source) {
    this.target = target;

    View view;
    target.et_pid = Utils.findRequiredViewAsType(source, R.id.et_pid, "field 'et_pid'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_safe_code = Utils.findRequiredViewAsType(source, R.id.et_safe_code, "field 'et_safe_code'", EditText.class);
    target.et_serve = Utils.findRequiredViewAsType(source, R.id.et_serve, "field 'et_serve'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    ECCExChangeMeibeiActivity target = this.target;
    // Clearing target first makes a second unbind() fail fast here instead of running against
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pid = null;
    target.et_num = null;
    target.et_safe_code = null;
    target.et_serve = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
