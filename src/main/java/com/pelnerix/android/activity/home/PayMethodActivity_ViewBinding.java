/*
 * Binds PayMethodActivity. It makes fields of three check images (iv_check_alipay, iv_check_wechat
 * and iv_check_balance) and of the total-price label. It gives debounced listeners to four views,
 * the rl_alipay, rl_wechat and rl_balance rows plus tv_sure, and all four call onclick(View). The
 * activity has to distinguish the four sources by the View it receives. unbind nulls the four
 * fields and detaches all four listeners.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class PayMethodActivity_ViewBinding implements Unbinder {
  private PayMethodActivity target;

  /**
   * These holders keep the four clickable views so that unbind can clear their listeners.
   */
  private View view7f080058;

  private View view7f080091;

  private View view7f08005d;

  private View view7f08013e;

  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    View view;
    // The check images get no listener in this binding; clicks come from the rl_ rows instead.
    target.iv_check_alipay = Utils.findRequiredViewAsType(source, R.id.iv_check_alipay, "field 'iv_check_alipay'", ImageView.class);
    target.iv_check_wechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'iv_check_wechat'", ImageView.class);
    target.iv_check_balance = Utils.findRequiredViewAsType(source, R.id.iv_check_balance, "field 'iv_check_balance'", ImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // The debounce state is shared by all DebouncingOnClickListener instances, so a tap on one row
    // right after a tap on another may be dropped.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onclick'");
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onclick'");
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onclick'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_sure also goes to onclick, so the confirm action and the row selections arrive through
    // the same method.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMethodActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check_alipay = null;
    target.iv_check_wechat = null;
    target.iv_check_balance = null;
    target.tv_total_price = null;

    // Detaching releases each listener's captured reference to the activity.
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}
