/*
 * Connects the profile-edit activity to its layout. Three views send taps to the same
 * onclick(View) handler, which receives the tapped view and can tell them apart only by that view.
 * The header image is both a stored field and one of those tap sources. Each tappable view is
 * remembered in a private field so unbind() can remove its listener again.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  private View view7f080004;

  private View view7f080062;

  private View view7f0800ed;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: the found view is cast into header_img and also gets the
    // listener, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'header_img' and method 'onclick'");
    target.header_img = Utils.castView(view, R.id.civ_header, "field 'header_img'", CircleImageView.class);
    view7f080004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // rl_choose_sex is bound only for its tap and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_choose_sex, "method 'onclick'");
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onclick'");
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_img = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_sex = null;

    // Removing the listeners drops the anonymous callbacks, which reach the activity through the
    // captured target.
    view7f080004.setOnClickListener(null);
    view7f080004 = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
  }
}
