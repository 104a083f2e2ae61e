/*
 * Binds the sixteen view fields of OrderDetailActivity and nulls the same sixteen in unbind. The
 * fields cover the status views, recipient and address, order number and times, amounts, two side
 * labels, rl_fahuo and the item list. No listeners are attached, so clicks on these views are not
 * routed through this binding.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // iv_status is found under the id iv_status_title, not iv_status, so a renamed layout id must
    // be changed here as well.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status_title, "field 'iv_status'", ImageView.class);
    target.tv_status_title = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tv_status_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_moble is spelled the same in the field and the id, so the layout must use that spelling.
    target.tv_moble = Utils.findRequiredViewAsType(source, R.id.tv_moble, "field 'tv_moble'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_fahuo_time = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tv_fahuo_time'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
    // leftText and rightText map to the ids tv_left and tv_right; field names and ids differ, and
    // failure messages use the field names.
    target.leftText = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightText'", TextView.class);
    target.rl_fahuo = Utils.findRequiredViewAsType(source, R.id.rl_fahuo, "field 'rl_fahuo'", RelativeLayout.class);
    // findRequiredViewAsType casts to RecyclerView and throws if the view at this id has another
    // type.
    target.rv_order_detail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rv_order_detail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added above must also be nulled
    // here, or the activity keeps its view after unbind.
    target.iv_status = null;
    target.tv_status_title = null;
    target.tv_status = null;
    target.rl_status = null;
    target.tv_name = null;
    target.tv_moble = null;
    target.tv_address = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_fahuo_time = null;
    target.total_amount = null;
    target.tv_postage = null;
    target.leftText = null;
    target.rightText = null;
    target.rl_fahuo = null;
    target.rv_order_detail = null;
  }
}
