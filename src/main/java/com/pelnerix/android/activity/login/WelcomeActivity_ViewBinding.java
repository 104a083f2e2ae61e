/*
 * Binds WelcomeActivity's view pager, start button and start layout to its fields, and routes
 * button clicks to btnClick. unbind reverses this and can run only once.
 */
package com.pelnerix.android.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view7f080080;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.vpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'vpWelcome'", ViewPager.class);
    View view;
    // The description string appears in the exception raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'btnClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view7f080080 = view;
    // The debouncing listener drops clicks that come too close together, so btnClick does not run
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpWelcome = null;
    target.btnStart = null;
    target.rlStart = null;

    // Removes the listener so the view no longer refers to the activity after unbinding.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
