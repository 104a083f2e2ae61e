/*
 * Connects MyWalletActivity to its layout: it finds the list, tab bar, refresh layout and the two
 * total labels under a root view, and assigns them to the activity's fields. The tv_finish and
 * iv_ecc_to_meibei views get no field; they only send clicks to the activity's onclick method,
 * which tells them apart by id. unbind() clears the fields and both listeners, and fails if it is
 * called a second time.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept only so that unbind() can remove the click listeners from these two views.
   */
  private View tvFinishView;
  private View ivEccToMeibeiView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.rv_mywallet_list = Utils.findRequiredViewAsType(source, R.id.rv_mywallet_list, "field 'rv_mywallet_list'", RecyclerView.class);
    // The layout id tab is assigned to the field ic_tab; the two names differ, and the quoted text
    // in the lookup names the field.
    target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_total_meibei = Utils.findRequiredViewAsType(source, R.id.tv_total_meibei, "field 'tv_total_meibei'", TextView.class);
    target.tv_meibei_ready = Utils.findRequiredViewAsType(source, R.id.tv_meibei_ready, "field 'tv_meibei_ready'", TextView.class);
    // A missing tv_finish in the layout makes this lookup throw, naming the onclick method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onclick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ecc_to_meibei, "method 'onclick'");
    ivEccToMeibeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is nulled first, so any later unbind() call
    // reaches the exception.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mywallet_list = null;
    target.ic_tab = null;
    target.refreshLayout = null;
    target.tv_total_meibei = null;
    target.tv_meibei_ready = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivEccToMeibeiView.setOnClickListener(null);
    ivEccToMeibeiView = null;
  }
}
