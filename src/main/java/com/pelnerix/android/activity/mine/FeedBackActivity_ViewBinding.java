/*
 * Binds FeedBackActivity's grid and note fields from a root view and routes taps on the commit
 * view to commit() through a debouncing listener. unbind clears those fields and the listener, and
 * it can run only once.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.SquareGridView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can detach the click listener from the commit view.
   */
  private View view2131231466;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.registration_calendar_gv = Utils.findRequiredViewAsType(source, R.id.registration_calendar_gv, "field 'registration_calendar_gv'", SquareGridView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registration_calendar_gv = null;
    target.tv_note = null;

    view2131231466.setOnClickListener(null);
    view2131231466 = null;
  }
}
