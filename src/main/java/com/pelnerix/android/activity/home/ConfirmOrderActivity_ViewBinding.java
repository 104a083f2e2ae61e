/*
 * Binds ConfirmOrderActivity to its order-confirmation layout. The constructor fills twelve view
 * fields and attaches debounced click listeners to four views: rl_no_address, rl_choose_addr,
 * rl_shenquan and tv_commit. All four listeners call the activity's single onclick(View) method.
 * Three of the clickable views are also activity fields, while tv_commit is only a click source.
 * After unbind, every one of the twelve fields is null, so later code in the activity must not use
 * them.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These four holders mirror the clickable views so that unbind can detach them without going
   * through target.
   */
  private View view7f080076;

  private View view7f080061;

  private View view7f080081;

  private View view7f0800dd;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.rv_confirm_order = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'rv_confirm_order'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rl_no_address' and method 'onclick'");
    target.rl_no_address = Utils.castView(view, R.id.rl_no_address, "field 'rl_no_address'", RelativeLayout.class);
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_addr, "field 'rl_choose_addr' and method 'onclick'");
    target.rl_choose_addr = Utils.castView(view, R.id.rl_choose_addr, "field 'rl_choose_addr'", RelativeLayout.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenquan, "field 'rl_shenquan' and method 'onclick'");
    target.rl_shenquan = Utils.castView(view, R.id.rl_shenquan, "field 'rl_shenquan'", RelativeLayout.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These name, contact, count and price views are plain fields with no listener attached here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    // tv_desc is cast to EditText, so the layout must provide an EditText or a subclass at this
    // id, or binding throws.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", EditText.class);
    // tv_commit is bound as a click source only, and its clicks reach the same onclick as the
    // three address and rl_shenquan rows.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onclick'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_confirm_order = null;
    target.rl_no_address = null;
    target.rl_choose_addr = null;
    target.rl_shenquan = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_num = null;
    target.tv_total_price = null;
    target.tv_postage = null;
    target.tv_coupon = null;
    target.tv_desc = null;

    // Each listener is detached before its holder is nulled, since the holder is this class's only
    // reference to that view.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}
