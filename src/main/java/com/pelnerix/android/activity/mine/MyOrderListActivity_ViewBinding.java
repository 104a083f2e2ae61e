/*
 * Connects MyOrderListActivity's four view fields to the views with matching ids, and releases
 * them again. The one-argument constructor searches the activity's window decor view, so the
 * layout must already be set. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.rv_myorder_list = Utils.findRequiredViewAsType(source, R.id.rv_myorder_list, "field 'rv_myorder_list'", RecyclerView.class);
    target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_myorder_list = null;
    target.ic_tab = null;
    target.refreshLayout = null;
    target.rl_empty = null;
  }
}
