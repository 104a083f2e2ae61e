/*
 * Binds PaySuccessActivity. tv_pay_status, the layout rl and the rv_pay_success list become
 * fields. iv_back, tv_back and tv_See each get a debounced listener that calls onclick(View). The
 * three clickable views have no activity fields, so the activity can tell them apart only through
 * the View argument. unbind clears the fields and the listeners.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * The three holders exist only so unbind can detach the listeners.
   */
  private View view7f080021;

  private View view7f0800d1;

  private View view7f0800cc;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    // The layout must contain a RelativeLayout with the id rl, or construction throws.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rv_pay_success = Utils.findRequiredViewAsType(source, R.id.rv_pay_success, "field 'rv_pay_success'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f080021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // R.id.tv_See must match the layout id's case exactly, including the capital S.
    view = Utils.findRequiredView(source, R.id.tv_See, "method 'onclick'");
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_status = null;
    target.rl = null;
    target.rv_pay_success = null;

    // Listeners are removed first, then the holders are dropped.
    view7f080021.setOnClickListener(null);
    view7f080021 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
