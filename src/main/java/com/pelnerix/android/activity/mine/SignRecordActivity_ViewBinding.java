/*
 * Binds the sign-in record activity's list and refresh container into the activity, with no tap
 * bindings. unbind() nulls the two fields and rejects a second call.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    this.target = target;

    // Both ids must exist in this activity's layout; a missing one makes construction throw with
    // the quoted field name.
    target.rv_sign_record = Utils.findRequiredViewAsType(source, R.id.rv_sign_record, "field 'rv_sign_record'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SignRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_sign_record = null;
    target.refreshLayout = null;
  }
}
