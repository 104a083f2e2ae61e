/*
 * Looks up BusinessFragment's list, empty-state and refresh views by id when constructed and nulls
 * them again in unbind.
 */
package com.pelnerix.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so the
    // layout must contain all three views.
    target.rv_business = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rv_business'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_business = null;
    target.rl_empty = null;
    target.refreshLayout = null;
  }
}
