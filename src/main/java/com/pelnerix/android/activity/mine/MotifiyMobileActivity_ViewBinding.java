/*
 * Binds the mobile-change activity: the number input goes into et_mobile, and a tap on tv_sure
 * calls onclick(View) with that view. The listener is debounced, so rapid repeat taps are dropped
 * rather than delivered twice.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class MotifiyMobileActivity_ViewBinding implements Unbinder {
  private MotifiyMobileActivity target;

  private View view7f08013e;

  public MotifiyMobileActivity_ViewBinding(MotifiyMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotifiyMobileActivity_ViewBinding(final MotifiyMobileActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // Only the listener is needed here, not an activity field, so the view is kept in a private
    // member for unbind().
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotifiyMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;

    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}
