/*
 * Binds ShopCarFragment's cart views by id and routes taps on tv_manage, rl_all_choose, tv_commit
 * and tv_go_home to the fragment's onclick. These four are found once, checked with castView and
 * kept both as fragment fields and as stored references here; the other seven fields get no
 * listener. unbind nulls all eleven fields, then detaches the four listeners, and throws if called
 * twice.
 */
package com.pelnerix.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Same objects as the tv_manage, rl_all_choose, tv_commit and tv_go_home fields, kept here so
   * their listeners can still be detached after those fields are nulled.
   */
  private View view7f080104;

  private View view7f080059;

  private View view7f0800dd;

  private View view7f0800f4;

  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing id is reported for the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onclick'");
    // castView throws if the view found is not a TextView.
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only rl_all_choose gets a listener; iv_all_check is bound as a field only.
    target.iv_all_check = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'iv_all_check'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all_choose, "field 'rl_all_choose' and method 'onclick'");
    target.rl_all_choose = Utils.castView(view, R.id.rl_all_choose, "field 'rl_all_choose'", RelativeLayout.class);
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.rl_total = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rl_total'", RelativeLayout.class);
    target.rv_shopcar = Utils.findRequiredViewAsType(source, R.id.rv_shopcar, "field 'rv_shopcar'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onclick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_collect is field-only here, between two click-bound views.
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tv_go_home' and method 'onclick'");
    target.tv_go_home = Utils.castView(view, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind stops at the check above.
    this.target = null;

    target.tv_manage = null;
    target.iv_all_check = null;
    target.refreshLayout = null;
    target.rl_all_choose = null;
    target.rl_no_data = null;
    target.rl_total = null;
    target.rv_shopcar = null;
    target.tv_total_price = null;
    target.tv_commit = null;
    target.tv_collect = null;
    target.tv_go_home = null;

    // Listeners come off through the stored references, since the matching fragment fields are
    // already null.
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
  }
}
