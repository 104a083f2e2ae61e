/*
 * Binds the address form. Five inputs and indicators are assigned to the activity's fields, and
 * rl_default, rl_three_choose and tv_save forward taps to the activity's onclick. The three
 * clickable views are held only here, so unbind can clear their listeners. unbind also nulls the
 * five activity fields and refuses to run twice.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view7f080066;

  private View view7f080087;

  private View view7f08012a;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // threeChooseTxt is looked up under the id txt5 rather than a matching name, so a layout
    // change must keep that id.
    target.threeChooseTxt = Utils.findRequiredViewAsType(source, R.id.txt5, "field 'threeChooseTxt'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.iv_is_default = Utils.findRequiredViewAsType(source, R.id.iv_is_default, "field 'iv_is_default'", ImageView.class);
    // rl_default and the other click targets are not activity fields; only a listener is attached
    // to them.
    view = Utils.findRequiredView(source, R.id.rl_default, "method 'onclick'");
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_choose, "method 'onclick'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onclick'");
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Once target is cleared, a repeat call throws instead of failing on the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_mobile = null;
    target.threeChooseTxt = null;
    target.et_desc = null;
    target.iv_is_default = null;

    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
  }
}
