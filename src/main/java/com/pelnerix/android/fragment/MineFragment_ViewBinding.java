/*
 * Binds MineFragment's profile views by id and routes taps on 22 views to the fragment's single
 * onclick method. Nine views become fragment fields; rl_realname and tv_game are both fields and
 * click targets, found once and then checked with castView, while the other 20 click targets have
 * no fragment field. Every click target is also kept in a field here, because unbind nulls the
 * fragment's fields first and then needs these references to detach each listener. A second unbind
 * throws.
 */
package com.pelnerix.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run.
   */
  private MineFragment target;

  /**
   * Stored click targets, in the order the constructor binds them; this one is rl_realname.
   */
  private View view7f08007b;

  /**
   * tv_game's view, the same object as the fragment's tv_game field.
   */
  private View view7f0800f2;

  /**
   * From here on each field holds a click-only view, starting with iv_vip.
   */
  private View view7f080042;

  private View view7f08010f;

  private View view7f08014f;

  private View view7f08010e;

  private View view7f0800eb;

  private View view7f08007a;

  private View view7f080075;

  private View view7f08010d;

  private View view7f080033;

  private View view7f080110;

  private View view7f08014b;

  private View view7f08014c;

  private View view7f08014e;

  private View view7f08014d;

  private View view7f08010c;

  private View view7f0800ee;

  private View view7f0800dc;

  private View view7f080035;

  private View view7f080036;

  private View view7f080092;

  /**
   * Every id looked up here must exist in source with the expected class; a failed lookup throws
   * partway, after earlier fields have already been set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // CircleImageView is a view class from this app's custom.view package, and the lookup checks
    // the found view against it.
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once with findRequiredView, then castView checks it is a RelativeLayout for the
    // field; the same object gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_realname, "field 'rl_realname' and method 'onclick'");
    target.rl_realname = Utils.castView(view, R.id.rl_realname, "field 'rl_realname'", RelativeLayout.class);
    view7f08007b = view;
    // The listener keeps the final target reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_asset is field-only; no listener is set on it in this class.
    target.rl_asset = Utils.findRequiredViewAsType(source, R.id.rl_asset, "field 'rl_asset'", RelativeLayout.class);
    // Same field-plus-click pattern as rl_realname, with a TextView check.
    view = Utils.findRequiredView(source, R.id.tv_game, "field 'tv_game' and method 'onclick'");
    target.tv_game = Utils.castView(view, R.id.tv_game, "field 'tv_game'", TextView.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Click-only targets start here: no class check, no fragment field, only the stored reference.
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onclick'");
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The order, wallet, fans and other entries below all call the same onclick, so that method
    // has to branch on the id of p0.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onclick'");
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onclick'");
    view7f08014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_god_coupon, "method 'onclick'");
    view7f08010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onclick'");
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'onclick'");
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_player, "method 'onclick'");
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_my_coupon and tv_my_god_coupon are separate views with separate stored references, though
    // both call onclick.
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onclick'");
    view7f08010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onclick'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sign, "method 'onclick'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The four tv_wait_* views each get their own listener and stored reference, since unbind
    // detaches listeners one view at a time.
    view = Utils.findRequiredView(source, R.id.tv_wait_finish, "method 'onclick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onclick'");
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send, "method 'onclick'");
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_reciver, "method 'onclick'");
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_assets, "method 'onclick'");
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foot_print, "method 'onclick'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onclick'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // iv_my_message and iv_my_setting follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.iv_my_message, "method 'onclick'");
    view7f080035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onclick'");
    view7f080036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Last click binding; a new one must be added both here and in unbind, or its listener is
    // never detached.
    view = Utils.findRequiredView(source, R.id.rl_zhaomu, "method 'onclick'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls the nine fragment fields, then detaches the 22 listeners in the order they were set.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeated call finds target null and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_header = null;
    target.tv_name = null;
    target.tv_vip = null;
    target.tv_id = null;
    target.rl1 = null;
    target.refreshLayout = null;
    // rl_realname and tv_game are nulled here as fields, but their listeners are still reached
    // below through view7f08007b and view7f0800f2.
    target.rl_realname = null;
    target.rl_asset = null;
    target.tv_game = null;

    // Setting the listener to null drops the anonymous listener and with it the reference to the
    // fragment.
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    // Each stored reference is nulled right after its listener is removed, so this object holds no
    // view afterwards.
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f080035.setOnClickListener(null);
    view7f080035 = null;
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
    // Last pair; the number of pairs here matches the 22 click bindings in the constructor.
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
  }
}
