/*
 * Wires MotifiyLoginPswActivity to its layout. It finds the old-password container and the three
 * password fields, and hooks the confirm button to sure(View) through a debounced listener. unbind
 * reverses the wiring.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class MotifiyLoginPswActivity_ViewBinding implements Unbinder {
  private MotifiyLoginPswActivity target;

  private View view7f080368;

  public MotifiyLoginPswActivity_ViewBinding(MotifiyLoginPswActivity target) {
    // Takes the decor view as root, which needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public MotifiyLoginPswActivity_ViewBinding(final MotifiyLoginPswActivity target, View source) {
    this.target = target;

    View view;
    // The old-password row is bound as a LinearLayout so init can hide it in set mode.
    target.ll_old_psw = Utils.findRequiredViewAsType(source, R.id.ll_old_psw, "field 'll_old_psw'", LinearLayout.class);
    target.tv_new_psw = Utils.findRequiredViewAsType(source, R.id.tv_new_psw, "field 'tv_new_psw'", EditText.class);
    target.tv_new_password_confirm = Utils.findRequiredViewAsType(source, R.id.tv_new_password_confirm, "field 'tv_new_password_confirm'", EditText.class);
    target.tv_old_psw = Utils.findRequiredViewAsType(source, R.id.tv_old_psw, "field 'tv_old_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    // The button reference is kept only so unbind can remove its listener.
    view7f080368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because sure takes a View parameter.
        target.sure(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotifiyLoginPswActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_old_psw = null;
    target.tv_new_psw = null;
    target.tv_new_password_confirm = null;
    target.tv_old_psw = null;

    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
