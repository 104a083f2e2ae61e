/*
 * Binds GroupBuyActivity's list, title and refresh layout by id and clears them in unbind. No
 * listeners are attached, so there is nothing to detach.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  private GroupBuyActivity target;

  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    // All lookups start from the window's decor view, which must already contain the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyActivity_ViewBinding(GroupBuyActivity target, View source) {
    this.target = target;

    target.rv_group_buy = Utils.findRequiredViewAsType(source, R.id.rv_group_buy, "field 'rv_group_buy'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyActivity target = this.target;
    // Only one unbind is allowed; target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_group_buy = null;
    target.tv_title = null;
    target.refreshLayout = null;
  }
}
