/*
 * Connects RegisterActivity to its layout. The constructor finds the text inputs, the superior id
 * input and the code view under the given root, assigns them to the activity's fields, and routes
 * clicks on the code and register views to onclick. unbind nulls those fields and removes both
 * listeners; it can run only once, because the target reference it checks is cleared on the first
 * call.
 */
package com.pelnerix.android.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds tv_check_code so that unbind can detach its listener.
   */
  private View view7f0802e1;

  /**
   * Holds tv_register, which the activity has no field for; it is kept only so that its listener
   * can be removed.
   */
  private View view7f08034a;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_check_code = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'et_check_code'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_check_psw = Utils.findRequiredViewAsType(source, R.id.et_check_psw, "field 'et_check_psw'", EditText.class);
    // Checked against EditText, which matches the declared field type whatever its name says.
    target.tv_super_id = Utils.findRequiredViewAsType(source, R.id.tv_super_id, "field 'tv_super_id'", EditText.class);
    View view;
    // One lookup both fills the tv_check_code field and gets a click listener, so the error text
    // for a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tv_check_code' and method 'onclick'");
    target.tv_check_code = Utils.castView(view, R.id.tv_check_code, "field 'tv_check_code'", TextView.class);
    view7f0802e1 = view;
    // The DebouncingOnClickListener adds its own debounce before onclick, which then applies the
    // FastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onclick'");
    view7f08034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a repeat call, because target is set to null just below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_mobile = null;
    target.et_check_code = null;
    target.et_psw = null;
    target.et_check_psw = null;
    target.tv_super_id = null;
    target.tv_check_code = null;

    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;
    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
  }
}
