/*
 * Binds MoreGroupBuyPeopleActivity's list and refresh layout by id, and clears both in unbind.
 */
package com.pelnerix.android.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreGroupBuyPeopleActivity_ViewBinding implements Unbinder {
  private MoreGroupBuyPeopleActivity target;

  public MoreGroupBuyPeopleActivity_ViewBinding(MoreGroupBuyPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreGroupBuyPeopleActivity_ViewBinding(MoreGroupBuyPeopleActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type throws during construction.
    target.rv_more_group_buy = Utils.findRequiredViewAsType(source, R.id.rv_more_group_buy, "field 'rv_more_group_buy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreGroupBuyPeopleActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_more_group_buy = null;
    target.refreshLayout = null;
  }
}
