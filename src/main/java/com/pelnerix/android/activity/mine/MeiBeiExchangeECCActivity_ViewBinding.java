/*
 * Wires MeiBeiExchangeECCActivity to its layout. It looks up four required text views, and a
 * debounced click listener on the confirm button calls sure(). unbind undoes all of this, and a
 * second call throws.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class MeiBeiExchangeECCActivity_ViewBinding implements Unbinder {
  private MeiBeiExchangeECCActivity target;

  private View view7f080368;

  public MeiBeiExchangeECCActivity_ViewBinding(MeiBeiExchangeECCActivity target) {
    // Uses the window's decor view as the root, so this works only once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MeiBeiExchangeECCActivity_ViewBinding(final MeiBeiExchangeECCActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not a TextView. The quoted
    // text names the field in that error.
    target.tv_server_charge = Utils.findRequiredViewAsType(source, R.id.tv_server_charge, "field 'tv_server_charge'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    // Keeps the button so unbind can detach its listener. The activity has no field for the
    // button.
    view7f080368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    MeiBeiExchangeECCActivity target = this.target;
    // Nulling target marks the binding as spent, so calling unbind twice throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_server_charge = null;
    target.et_num = null;
    target.tv_address = null;
    target.tv_mobile = null;

    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
