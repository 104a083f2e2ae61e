/*
 * Wires ForgetPswActivity's views and taps. The constructor finds the four input fields and the
 * send-code view under the given root view, stores them in the activity's fields, and routes
 * clicks on the send-code and confirm views to the activity's onclick. unbind clears those fields
 * and both listeners, and can run only once.
 */
package com.pelnerix.android.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  /**
   * Kept so that unbind can remove the send-code view's click listener.
   */
  private View view7f080355;

  private View view7f080368;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_check_code = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'et_check_code'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_check_psw = Utils.findRequiredViewAsType(source, R.id.et_check_psw, "field 'et_check_psw'", EditText.class);
    View view;
    // One lookup both fills the tv_send_sms field and becomes a click target, which is why the
    // error text for a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onclick'");
    target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    view7f080355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_sure has no field in the activity; it is looked up only to attach the click listener.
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
    ForgetPswActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_check_code = null;
    target.et_psw = null;
    target.et_check_psw = null;
    target.tv_send_sms = null;

    view7f080355.setOnClickListener(null);
    view7f080355 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
