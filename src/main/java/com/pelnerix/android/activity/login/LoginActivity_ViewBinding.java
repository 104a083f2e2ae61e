/*
 * Binds the login screen. The two text inputs become fields on the activity, and five views
 * (tv_login, tv_forget, iv_wechat, tv_register, tv_sms_login) send their taps to the activity's
 * single onclick, which has to tell them apart by view id. Each clickable view is kept in its own
 * field so unbind can remove the listener set on it. Construct this only after the layout is in
 * place, and call unbind only once.
 */
package com.pelnerix.android.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080103;

  private View view7f0800ef;

  private View view7f080043;

  private View view7f080125;

  private View view7f080138;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up under the window's decor view; any required id missing from the layout makes
    // construction throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    // Click-only views are not stored on the activity; the description string is only used in the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onclick'");
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onclick'");
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onclick'");
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onclick'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'onclick'");
    view7f080138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail further down on the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_psw = null;

    // Removing each listener drops the reference it holds to the activity.
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
