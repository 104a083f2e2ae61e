/*
 * Binds PrivacyPolicyActivity's single TextView field tv by id, and clears it in unbind.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // Throws during construction if the layout has no TextView with the id tv.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
