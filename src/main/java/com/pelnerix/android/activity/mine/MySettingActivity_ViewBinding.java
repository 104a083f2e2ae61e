/*
 * Binds the settings activity. The avatar, name, id and cache-size views are stored on the
 * activity, and eight rows or buttons all forward taps to the single onclick(View) handler, which
 * can tell them apart only by the view it receives. Each tappable view gets its own private field
 * because unbind() has to reach every one of them to remove its listener. Adding a tappable row
 * therefore means a new field, a new listener block and a matching pair of lines in unbind().
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.CircleImageView;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * One field per tappable view, in the same order as they are bound below and cleared in
   * unbind().
   */
  private View view7f080057;

  private View view7f08006a;

  private View view7f080063;

  private View view7f080070;

  private View view7f080056;

  private View view7f080102;

  private View view7f080074;

  private View view7f08007a;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // civ_header is only displayed here; unlike the edit-profile screen, this avatar has no tap
    // binding.
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    // Each block below finds a required view, remembers it, and attaches a debounced listener that
    // passes the tapped view itself to onclick. The debounce is shared across these listeners, so
    // of two rows tapped almost together only the first is delivered.
    view = Utils.findRequiredView(source, R.id.rl_account_safe, "method 'onclick'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onclick'");
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onclick'");
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_motify_info, "method 'onclick'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onclick'");
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The log-out button goes through the same shared handler as the rows, so onclick must
    // recognise this view to act on it.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onclick'");
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_address, "method 'onclick'");
    view7f080074 = view;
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
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_header = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_cache = null;

    // Each stored view is dereferenced here, so each must have been set in the constructor. A row
    // added there without its field would throw at this point.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
