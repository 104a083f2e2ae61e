/*
 * Binds ClassfiyFragment's rv_classfiy_product field to its view by id, and unbind() clears it.
 */
package com.pelnerix.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class ClassfiyFragment_ViewBinding implements Unbinder {
  private ClassfiyFragment target;

  public ClassfiyFragment_ViewBinding(ClassfiyFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView.
    target.rv_classfiy_product = Utils.findRequiredViewAsType(source, R.id.rv_classfiy_product, "field 'rv_classfiy_product'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassfiyFragment target = this.target;
    // unbind() may run only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_classfiy_product = null;
  }
}
