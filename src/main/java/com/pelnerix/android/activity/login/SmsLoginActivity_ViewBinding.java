/*
 * Binds SmsLoginActivity's phone and code inputs and its send-code view into the activity's
 * fields, and routes clicks on the send-code and login views to onclick. unbind clears the three
 * fields and both listeners, and throws if called again after the target has been cleared.
 */
package com.pelnerix.android.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  /**
   * Holds the send-code view so that unbind can detach its listener.
   */
  private View view7f080355;

  /**
   * Holds the login view, which is only a click target and has no field in the activity.
   */
  private View view7f080321;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View source) {
    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    View view;
    // One lookup both fills tv_send_sms and attaches the click listener, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onclick'");
    target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    view7f080355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onclick'");
    view7f080321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_sms_code = null;
    target.tv_send_sms = null;

    view7f080355.setOnClickListener(null);
    view7f080355 = null;
    view7f080321.setOnClickListener(null);
    view7f080321 = null;
  }
}
