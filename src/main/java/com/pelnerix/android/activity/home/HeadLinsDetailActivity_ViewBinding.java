/*
 * Binds HeadLinsDetailActivity's title, image list, content and time views by id, and nulls them
 * in unbind. Nothing is made clickable here, so the binding keeps no views of its own.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class HeadLinsDetailActivity_ViewBinding implements Unbinder {
  private HeadLinsDetailActivity target;

  public HeadLinsDetailActivity_ViewBinding(HeadLinsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeadLinsDetailActivity_ViewBinding(HeadLinsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong type, so a mismatched layout fails
    // at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadLinsDetailActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_img = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
