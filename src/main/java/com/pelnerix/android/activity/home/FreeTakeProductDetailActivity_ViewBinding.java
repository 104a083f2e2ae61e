/*
 * Binds FreeTakeProductDetailActivity. The constructor fills seven fields, among them the Banner
 * and the WebView. It attaches debounced listeners to rl_share and rl_take_free, and both
 * listeners forward to onclick(View). unbind nulls the seven fields and detaches both listeners,
 * so the activity holds no bound views afterwards.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.youth.banner.Banner;

public class FreeTakeProductDetailActivity_ViewBinding implements Unbinder {
  private FreeTakeProductDetailActivity target;

  /**
   * Each holder keeps one clickable view, only so that unbind can clear its listener after target
   * is gone.
   */
  private View view7f080080;

  private View view7f080086;

  public FreeTakeProductDetailActivity_ViewBinding(FreeTakeProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeTakeProductDetailActivity_ViewBinding(final FreeTakeProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_free_people = Utils.findRequiredViewAsType(source, R.id.tv_free_people, "field 'tv_free_people'", TextView.class);
    // The field webView is looked up under the id web_prodcut_detail, spelled exactly as the
    // layout id; if that id is missing, the failure names the field webView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_prodcut_detail, "field 'webView'", WebView.class);
    // Neither rl_share nor rl_take_free has an activity field, so the activity sees them only as
    // the View passed to onclick.
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onclick'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_free, "method 'onclick'");
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTakeProductDetailActivity target = this.target;
    // Throws on a repeated unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_limit = null;
    target.tv_free_people = null;
    target.webView = null;

    // Removing the listeners releases the activity reference that the anonymous listeners
    // captured.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
  }
}
