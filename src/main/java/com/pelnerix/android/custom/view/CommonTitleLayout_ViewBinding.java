/*
 * Wires CommonTitleLayout's nine view fields to the views with matching ids and clears them again
 * on unbind. The constructor resolves each field with findRequiredViewAsType, which throws an
 * exception naming the field if the id is missing or the view has another type. unbind nulls the
 * stored target first, so a second unbind throws IllegalStateException.
 */
package com.pelnerix.android.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class CommonTitleLayout_ViewBinding implements Unbinder {
  private CommonTitleLayout target;

  @UiThread
  public CommonTitleLayout_ViewBinding(CommonTitleLayout target) {
    // Searches within the layout itself, since the target is also the view holding the children.
    this(target, target);
  }

  @UiThread
  public CommonTitleLayout_ViewBinding(CommonTitleLayout target, View source) {
    this.target = target;

    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.ivTitleRightImg = Utils.findRequiredViewAsType(source, R.id.iv_title_right_img, "field 'ivTitleRightImg'", ImageView.class);
    target.tvTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right_text, "field 'tvTitleRightText'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTitleLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what lets the check above detect a
    // repeated unbind.
    this.target = null;

    target.rlTitleBg = null;
    target.rlTitleLeft = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.rlTitleRight = null;
    target.ivTitleRightImg = null;
    target.tvTitleRightText = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
  }
}
