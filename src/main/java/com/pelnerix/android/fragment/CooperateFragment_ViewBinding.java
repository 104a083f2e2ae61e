/*
 * Binds CooperateFragment's list, refresh, rl_parent and ll views by id and sends taps on iv1 to
 * iv6 to the fragment's one onclick method, which tells them apart by the view it receives. Each
 * tapped view is also kept in a field of this class so unbind can detach its listener after
 * nulling the fragment's fields; unbind may be called once.
 */
package com.pelnerix.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CooperateFragment_ViewBinding implements Unbinder {
  private CooperateFragment target;

  /**
   * Views kept only so unbind can detach their listeners, one per click target.
   */
  private View view7f080018;

  private View view7f080019;

  private View view7f08001a;

  private View view7f08001b;

  private View view7f08001c;

  private View view7f08001d;

  public CooperateFragment_ViewBinding(final CooperateFragment target, View source) {
    this.target = target;

    // Reused for each click target before it is stored in its own field.
    View view;
    target.rv_cooprate = Utils.findRequiredViewAsType(source, R.id.rv_cooprate, "field 'rv_cooprate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // iv1 to iv6 have no fragment field, so findRequiredView is used without a class check.
    view = Utils.findRequiredView(source, R.id.iv1, "method 'onclick'");
    view7f080018 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a reset it posts
    // to the main thread runs, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onclick gets the tapped view, so it can branch on its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "method 'onclick'");
    view7f080019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "method 'onclick'");
    view7f08001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "method 'onclick'");
    view7f08001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "method 'onclick'");
    view7f08001c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv6, "method 'onclick'");
    view7f08001d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, which is what makes a repeated unbind fail at the check.
    this.target = null;

    target.rv_cooprate = null;
    target.refreshLayout = null;
    target.rl_parent = null;
    target.ll = null;

    // Removing the listener drops the view's path back to the fragment, which each anonymous
    // listener holds through the final target.
    view7f080018.setOnClickListener(null);
    view7f080018 = null;
    view7f080019.setOnClickListener(null);
    view7f080019 = null;
    view7f08001a.setOnClickListener(null);
    view7f08001a = null;
    view7f08001b.setOnClickListener(null);
    view7f08001b = null;
    view7f08001c.setOnClickListener(null);
    view7f08001c = null;
    view7f08001d.setOnClickListener(null);
    view7f08001d = null;
  }
}
