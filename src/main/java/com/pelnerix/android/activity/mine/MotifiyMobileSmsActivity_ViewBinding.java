/*
 * Wires MotifiyMobileSmsActivity to its layout. The countdown view is both a bound field and the
 * trigger for sendCode, the code field is bound, and the confirm button calls onclick. Each click
 * goes through a debounced listener. unbind clears the fields and detaches both listeners.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class MotifiyMobileSmsActivity_ViewBinding implements Unbinder {
  private MotifiyMobileSmsActivity target;

  private View view7f0802f0;

  private View view7f080368;

  public MotifiyMobileSmsActivity_ViewBinding(MotifiyMobileSmsActivity target) {
    // Uses the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MotifiyMobileSmsActivity_ViewBinding(final MotifiyMobileSmsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The error text names both, for the
    // case where the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tv_countdown' and method 'sendCode'");
    // castView checks that the found view is a TextView before it is stored in the field.
    target.tv_countdown = Utils.castView(view, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    // Kept separately because the field is nulled on unbind while the listener still has to be
    // removed.
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    target.et_check_code = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'et_check_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    view7f080368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotifiyMobileSmsActivity target = this.target;
    // Throws on a repeat call, because target was already cleared by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_countdown = null;
    target.et_check_code = null;

    // Both buttons lose their listeners, so a click after unbind cannot reach the released
    // activity.
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
