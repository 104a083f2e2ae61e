/*
 * Binds MainActivity's bbl field to the BottomBarLayout found under R.id.bbl, and clears the field
 * again in unbind.
 */
package com.pelnerix.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbl = null;
  }
}
