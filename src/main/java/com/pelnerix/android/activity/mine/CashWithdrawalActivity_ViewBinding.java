/*
 * The constructor fills tv_money, et_money and tv_bank_name on the activity, then keeps each
 * clickable view in its own field with a debouncing listener. unbind reverses both steps and may
 * run only once.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

/**
 * Binds the withdrawal fields and routes clicks on rl_choose_bank, tv_add_bank and tv_sure to
 * onclick.
 */
public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  private View viewRlChooseBank;

  private View viewTvAddBank;

  private View viewTvSure;

  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // The decor view is the search root, so construct this only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    // These three ids must match the ones the activity's onclick switches on, or a tap reaches
    // none of its branches.
    view = Utils.findRequiredView(source, R.id.rl_choose_bank, "method 'onclick'");
    viewRlChooseBank = view;
    // The debouncing base class drops taps that arrive in quick succession, so a fast double tap
    // on tv_sure triggers onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onclick'");
    viewTvAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind throws rather than calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.et_money = null;
    target.tv_bank_name = null;

    viewRlChooseBank.setOnClickListener(null);
    viewRlChooseBank = null;
    viewTvAddBank.setOnClickListener(null);
    viewTvAddBank = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
