/*
 * Binds ShopDetailActivity's views the ButterKnife way. The constructor looks up each required
 * view by id in the source view, or by default in the activity window's decor view. It stores each
 * view in its activity field and sends clicks on the five tappable views to the activity's
 * onclick. unbind reverses this: it clears the activity's view fields, detaches the click
 * listeners and drops its own references.
 */
package com.pelnerix.android.activity.home;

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

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private ShopDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners. The price, message and search views have no
   * field in the activity, so this binder holds the only reference to them.
   */
  private View viewSaleNum;
  private View viewDefault;
  private View viewMessage;
  private View viewSearch;
  private View viewPrice;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, with
    // the quoted description in the error.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rv_horizontal_shop_detail = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_shop_detail, "field 'rv_horizontal_shop_detail'", RecyclerView.class);
    target.rv_list_shop_detail = Utils.findRequiredViewAsType(source, R.id.rv_list_shop_detail, "field 'rv_list_shop_detail'", RecyclerView.class);
    target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_sort_price = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'tv_sort_price'", TextView.class);
    // The sales and default views are both assigned to a field and given a listener, so they are
    // looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'tv_sale_num' and method 'onclick'");
    target.tv_sale_num = Utils.castView(view, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    viewSaleNum = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one just handled, so
    // fast double taps do not start the same sort or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tv_default' and method 'onclick'");
    target.tv_default = Utils.castView(view, R.id.tv_default, "field 'tv_default'", TextView.class);
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onclick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onclick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onclick'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind fails fast instead of detaching listeners from views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rv_horizontal_shop_detail = null;
    target.rv_list_shop_detail = null;
    target.iv_shop_img = null;
    target.tv_shop_name = null;
    target.tv_sort_price = null;
    target.tv_sale_num = null;
    target.tv_default = null;
    target.refreshLayout = null;

    viewSaleNum.setOnClickListener(null);
    viewSaleNum = null;
    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
  }
}
