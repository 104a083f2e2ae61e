/*
 * Binds GameDetailActivity's back row, cooperate section, contribution text and tv_wanshan from a
 * root view. It sends taps on three views to the same onclick through debouncing listeners. unbind
 * clears the fields, detaches each listener and can run only once.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * Each of the three view fields holds one clickable view, so that unbind can remove its
   * listener.
   */
  private View view2131231616;

  private View view2131231619;

  private View view2131231497;

  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_cooperate = Utils.findRequiredViewAsType(source, R.id.rl_cooperate, "field 'rl_cooperate'", RelativeLayout.class);
    target.tv_mlz = Utils.findRequiredViewAsType(source, R.id.tv_mlz, "field 'tv_mlz'", TextView.class);
    // tv_wanshan is both stored on the target and made clickable, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_wanshan, "field 'tv_wanshan' and method 'onclick'");
    target.tv_wanshan = Utils.castView(view, R.id.tv_wanshan, "field 'tv_wanshan'", TextView.class);
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onclick, which branches on the view id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "method 'onclick'");
    view2131231619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gouwu, "method 'onclick'");
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_cooperate = null;
    target.tv_mlz = null;
    target.tv_wanshan = null;

    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231619.setOnClickListener(null);
    view2131231619 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
  }
}
