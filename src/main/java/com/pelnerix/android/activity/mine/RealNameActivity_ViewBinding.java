/*
 * Connects RealNameActivity to its layout: it assigns the two image views and the two text inputs
 * to the activity's fields, and sends clicks from the two image slots and the submit view to
 * choosePic, which switches on the view id. The submit view gets a listener but no field. unbind()
 * clears the four fields and removes all three listeners, and can run only once.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * These references exist so that unbind() can detach the three click listeners.
   */
  private View ivIdcard1View;
  private View ivIdcard2View;
  private View tvCommitView;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_idcard1, "field 'iv_idcard1' and method 'choosePic'");
    target.iv_idcard1 = Utils.castView(view, R.id.iv_idcard1, "field 'iv_idcard1'", ImageView.class);
    ivIdcard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard2, "field 'iv_idcard2' and method 'choosePic'");
    target.iv_idcard2 = Utils.castView(view, R.id.iv_idcard2, "field 'iv_idcard2'", ImageView.class);
    ivIdcard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePic(p0);
      }
    });
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    // The submit button shares choosePic with the image slots. Only its id leads choosePic to send
    // the form instead of opening the picker.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'choosePic'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePic(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // This guard makes a repeated unbind() throw rather than dereference the listener views, which
    // were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_idcard1 = null;
    target.iv_idcard2 = null;
    target.et_real_name = null;
    target.et_id_card = null;

    ivIdcard1View.setOnClickListener(null);
    ivIdcard1View = null;
    ivIdcard2View.setOnClickListener(null);
    ivIdcard2View = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
