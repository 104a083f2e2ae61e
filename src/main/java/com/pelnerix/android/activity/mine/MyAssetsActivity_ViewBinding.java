/*
 * Binds the assets activity. A list, a tab bar, a pull-to-refresh container and three balance
 * texts are stored on the activity, and tv_tixian forwards taps to onclick(View). After unbind()
 * every one of those fields is null again, so activity code that runs after unbind() must not
 * touch them.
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

public class MyAssetsActivity_ViewBinding implements Unbinder {
  private MyAssetsActivity target;

  private View view7f080145;

  public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAssetsActivity_ViewBinding(final MyAssetsActivity target, View source) {
    this.target = target;

    View view;
    target.rv_myassets_list = Utils.findRequiredViewAsType(source, R.id.rv_myassets_list, "field 'rv_myassets_list'", RecyclerView.class);
    // The field name and the layout id differ here: the view with id tab is stored in ic_tab, so
    // renaming either side must keep this mapping.
    target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_meibei = Utils.findRequiredViewAsType(source, R.id.tv_meibei, "field 'tv_meibei'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onclick'");
    view7f080145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_myassets_list = null;
    target.ic_tab = null;
    target.refreshLayout = null;
    target.tv_meibei = null;
    target.tv_jifen = null;
    target.tv_money = null;

    // Detaching the listener stops a tap during teardown from reaching the activity through the
    // captured target.
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
  }
}
