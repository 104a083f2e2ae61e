/*
 * Binds TabHomeFragment's home-page views by id and routes taps on 13 views to the fragment's
 * single onclick. Twenty views become fragment fields; tv_city is the only one that is also a
 * click target, and the other twelve click targets have no fragment field. Several fields are
 * bound to ids with other names or numbers, so the pairing must be read line by line. unbind nulls
 * the twenty fields, then detaches the 13 listeners through the stored references, and throws on a
 * second call.
 */
package com.pelnerix.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class TabHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private TabHomeFragment target;

  /**
   * tv_city's view, the one click target that is also a fragment field.
   */
  private View view7f0800db;

  /**
   * The remaining twelve hold click-only views, kept for unbind.
   */
  private View view7f08004e;

  private View view7f080034;

  private View view7f08007d;

  private View view7f08006c;

  private View view7f080038;

  private View view7f08004b;

  private View view7f08001e;

  private View view7f080039;

  private View view7f08008d;

  private View view7f08008e;

  private View view7f08008f;

  private View view7f080090;

  /**
   * A missing id or a wrong view class throws during construction, after any fields set earlier in
   * the method.
   */
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    // Found once, then castView checks it is a TextView; the same object becomes the field, gets
    // the listener and is stored.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onclick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view7f0800db = view;
    // onclick receives the tapped view and has to branch on its id, since all 13 targets share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Banner, TabLayout and TextBannerView come from libraries; the lookup only checks the found
    // view's class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // ic_tab is bound from R.id.tab, so renaming either the field or the id must keep this pair.
    target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
    // iv_tuijian1 binds img1, but iv_tuijian2 to 4 bind img3 to img5, so field and id numbers
    // differ.
    target.iv_tuijian1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'iv_tuijian1'", ImageView.class);
    target.iv_tuijian2 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'iv_tuijian2'", ImageView.class);
    target.iv_tuijian3 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'iv_tuijian3'", ImageView.class);
    target.iv_tuijian4 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'iv_tuijian4'", ImageView.class);
    // tv_youhui binds txt2 while tv_free_take below binds txt1.
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'tv_youhui'", TextView.class);
    // tv_tuijian1 to 4 bind tv2 to tv5, one number higher than the field.
    target.tv_tuijian1 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv_tuijian1'", TextView.class);
    target.tv_tuijian2 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv_tuijian2'", TextView.class);
    target.tv_tuijian3 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv_tuijian3'", TextView.class);
    target.tv_tuijian4 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv_tuijian4'", TextView.class);
    // Here and for iv_free_take1 and 2, field and id names match.
    target.iv_youhui1 = Utils.findRequiredViewAsType(source, R.id.iv_youhui1, "field 'iv_youhui1'", ImageView.class);
    target.iv_youhui2 = Utils.findRequiredViewAsType(source, R.id.iv_youhui2, "field 'iv_youhui2'", ImageView.class);
    target.tv_free_take = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'tv_free_take'", TextView.class);
    target.iv_free_take1 = Utils.findRequiredViewAsType(source, R.id.iv_free_take1, "field 'iv_free_take1'", ImageView.class);
    target.iv_free_take2 = Utils.findRequiredViewAsType(source, R.id.iv_free_take2, "field 'iv_free_take2'", ImageView.class);
    // Last field-only lookup; everything after it is click-only.
    target.tv_banner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tv_banner'", TextBannerView.class);
    // Click-only targets use findRequiredView with no class check, as no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.ll_tuijian, "method 'onclick'");
    view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_class, "method 'onclick'");
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onclick'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_headlines, "method 'onclick'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // iv_qrcode and iv_saoma below are separate targets with separate stored references.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onclick'");
    view7f080038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_take, "method 'onclick'");
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advertise, "method 'onclick'");
    view7f08001e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saoma, "method 'onclick'");
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Taps on recommendations come through rl_tuijian1 to 4; the iv_tuijian and tv_tuijian fields
    // above get no listener here.
    view = Utils.findRequiredView(source, R.id.rl_tuijian1, "method 'onclick'");
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuijian2, "method 'onclick'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuijian3, "method 'onclick'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuijian4, "method 'onclick'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in constructor order, tv_city first.
    target.tv_city = null;
    target.rv_product = null;
    target.refreshLayout = null;
    target.banner = null;
    target.ic_tab = null;
    target.iv_tuijian1 = null;
    target.iv_tuijian2 = null;
    target.iv_tuijian3 = null;
    target.iv_tuijian4 = null;
    target.tv_youhui = null;
    target.tv_tuijian1 = null;
    target.tv_tuijian2 = null;
    target.tv_tuijian3 = null;
    target.tv_tuijian4 = null;
    target.iv_youhui1 = null;
    target.iv_youhui2 = null;
    target.tv_free_take = null;
    target.iv_free_take1 = null;
    target.iv_free_take2 = null;
    target.tv_banner = null;

    // tv_city's listener is reached through view7f0800db because its field was just nulled.
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f08001e.setOnClickListener(null);
    view7f08001e = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    // Last of 13 pairs, matching the 13 click bindings; a new binding needs a pair here too.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
