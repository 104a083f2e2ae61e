/*
 * Binds ProductDetailActivity. There are eleven view fields: the banner, price and title text,
 * shop name, content and image, the detail WebView, two product lists, tv_collect and
 * tv_give_meibei. Debounced listeners go on nine views, and every one calls the activity's
 * onclick(View). tv_collect is the only view that is both a field and a click source; the other
 * eight clickable views are kept only as listener holders. unbind nulls the eleven fields and then
 * detaches and drops all nine listener views. Adding another clickable view therefore means adding
 * a lookup, a holder field and two matching lines in unbind.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * There are nine holder fields, one per clickable view, and each is read only in unbind to clear
   * its listener.
   */
  private View view7f0800dc;

  private View view7f08007d;

  private View view7f080083;

  private View view7f080060;

  private View view7f0800ce;

  private View view7f0800d5;

  private View view7f0800d7;

  private View view7f0800f5;

  private View view7f080132;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup only checks that the view at this id is a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_content = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tv_shop_content'", TextView.class);
    // The field webView is found under the id web_prodcut_detail, spelled as in the layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_prodcut_detail, "field 'webView'", WebView.class);
    target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
    target.rv_recommend_product = Utils.findRequiredViewAsType(source, R.id.rv_recommend_product, "field 'rv_recommend_product'", RecyclerView.class);
    target.rv_horizontal_product = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_product, "field 'rv_horizontal_product'", RecyclerView.class);
    // One findRequiredView call serves both roles of tv_collect: castView assigns the field, and
    // the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onclick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_give_meibei is bound between click views; lookups run in sequence, so the first missing
    // id throws and no later view is bound.
    target.tv_give_meibei = Utils.findRequiredViewAsType(source, R.id.tv_give_meibei, "field 'tv_give_meibei'", TextView.class);
    // rl_search through tv_shop are click-only, and the activity never holds them as fields.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onclick'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_car, "method 'onclick'");
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onclick'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_add_shopcar and tv_buy both reach onclick, so anything that separates adding to the cart
    // from buying happens in the activity.
    view = Utils.findRequiredView(source, R.id.tv_add_shopcar, "method 'onclick'");
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onclick'");
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Because the debounce state is shared, a tap on tv_call_shop right after a tap on any other
    // bound view can be ignored.
    view = Utils.findRequiredView(source, R.id.tv_call_shop, "method 'onclick'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'onclick'");
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onclick'");
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, leaving the activity with no bound view
    // references after unbind.
    target.banner = null;
    target.tv_price = null;
    target.tv_title = null;
    target.tv_shop_name = null;
    target.tv_shop_content = null;
    target.webView = null;
    target.iv_shop_img = null;
    target.rv_recommend_product = null;
    target.rv_horizontal_product = null;
    target.tv_collect = null;
    target.tv_give_meibei = null;

    // Each listener is detached before its holder is nulled, because the holder is this class's
    // only reference to that view.
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
