/*
 * Binds AccountSafeActivity's two text fields and sends clicks from its five rows to onlick. Each
 * clickable view is kept in a field so unbind can clear its listener. unbind throws if bindings
 * are already cleared.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * The five view fields exist only so unbind can remove each row's listener.
   */
  private View view7f080202;

  private View view7f080201;

  private View view7f080211;

  private View view7f080203;

  private View view7f080229;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    // Both text views are required; a layout missing either one fails at bind time with the quoted
    // field name.
    target.setOrUpdate = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'setOrUpdate'", TextView.class);
    target.motify_login_psw = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'motify_login_psw'", TextView.class);
    View view;
    // All five rows call the same onlick, which switches on the view id, so adding a row takes
    // both a binding here and a case there.
    view = Utils.findRequiredView(source, R.id.rl_motify_mobile, "method 'onlick'");
    view7f080202 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_motify_login_psw, "method 'onlick'");
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pay_psw, "method 'onlick'");
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_motify_pay_psw, "method 'onlick'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onlick'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setOrUpdate = null;
    target.motify_login_psw = null;

    // Listeners are removed in the same order they were set; a missing call here would leave the
    // activity reachable from that view.
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
  }
}
