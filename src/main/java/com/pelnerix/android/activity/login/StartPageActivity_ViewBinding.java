/*
 * Binds the start page's rl_parent and tv_timer views into the activity's fields when constructed
 * and nulls them in unbind; no click handlers are set here.
 */
package com.pelnerix.android.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  public StartPageActivity_ViewBinding(StartPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartPageActivity_ViewBinding(StartPageActivity target, View source) {
    this.target = target;

    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    // The field tvTimer is bound to the id tv_timer, so renaming either one needs a matching
    // change here.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    StartPageActivity target = this.target;
    // Binding is one-shot: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_parent = null;
    target.tvTimer = null;
  }
}
