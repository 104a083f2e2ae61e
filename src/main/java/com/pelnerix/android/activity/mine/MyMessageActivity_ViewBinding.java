/*
 * Binds the message-list activity's four views and later clears them. There are no tap bindings,
 * so the class keeps no view references of its own, and unbind() only nulls the activity's fields.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_my_message = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rv_my_message'", RecyclerView.class);
    // rl_empty and rl_title are both checked as RelativeLayout, so a layout that uses another
    // container type for either fails here at bind time.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null is what makes any later unbind() throw instead of silently repeating.
    this.target = null;

    target.refreshLayout = null;
    target.rv_my_message = null;
    target.rl_empty = null;
    target.rl_title = null;
  }
}
