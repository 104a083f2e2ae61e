/*
 * Binds the bank-card form. Six inputs and labels become activity fields; tv_send_sms becomes both
 * a field and a click target; rl_bank_type and tv_sure are click targets only. All three clickable
 * views send taps to the activity's onclick, which has to branch on the view id. They are kept
 * here so unbind can strip their listeners after nulling the seven activity fields.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View view7f08012d;

  private View view7f08005e;

  private View view7f08013e;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Searches from the window's decor view; a missing required id throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_check_code = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'et_check_code'", EditText.class);
    // Looked up once and then cast, since it is needed both as a field and for its listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onclick'");
    target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    view7f08012d = view;
    // The listener captures target, which stays reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_type, "method 'onclick'");
    view7f08005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second call throws here, so the fields below are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_idcard = null;
    target.et_bank_num = null;
    target.tv_bank_type = null;
    target.et_mobile = null;
    target.et_check_code = null;
    target.tv_send_sms = null;

    // Listener removal comes after the field nulling and covers all three click targets.
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}
