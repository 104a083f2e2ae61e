/*
 * Binds HeadlinesListActivity's title, list and refresh layout by id, and nulls them in unbind. No
 * click handling is wired here.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeadlinesListActivity_ViewBinding implements Unbinder {
  private HeadlinesListActivity target;

  public HeadlinesListActivity_ViewBinding(HeadlinesListActivity target) {
    // The decor view is the lookup root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public HeadlinesListActivity_ViewBinding(HeadlinesListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_head_lins = Utils.findRequiredViewAsType(source, R.id.rv_head_lins, "field 'rv_head_lins'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeadlinesListActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_head_lins = null;
    target.refreshLayout = null;
  }
}
