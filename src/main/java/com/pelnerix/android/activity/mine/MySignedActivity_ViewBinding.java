/*
 * Connects MySignedActivity to its layout: the constructor looks up each required view under a
 * root view, stores it in the activity's field, and attaches click handlers. Both tv_sign and
 * tv_sign_record send clicks to the activity's signrecord method, so either view starts the same
 * action. unbind() undoes all of this and may be called only once. The one-argument constructor
 * uses the window's decor view as the root, so it has to run after the activity has set its
 * content view.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.CircleImageView;
import com.pelnerix.android.custom.view.SquareGridView;

public class MySignedActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind() runs, and read there to detect a second call.
   */
  private MySignedActivity target;

  /**
   * The listener-bearing views are kept here so that unbind() can detach their listeners after the
   * activity's fields are cleared.
   */
  private View tvSignView;
  private View tvSignRecordView;

  public MySignedActivity_ViewBinding(MySignedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySignedActivity_ViewBinding(final MySignedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field in the quoted text.
    target.registration_calendar_gv = Utils.findRequiredViewAsType(source, R.id.registration_calendar_gv, "field 'registration_calendar_gv'", SquareGridView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'signrecord'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so one tap cannot run signrecord twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signrecord(p0);
      }
    });
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    // This view has no activity field, only a click handler, so it is not nulled on the target in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_sign_record, "method 'signrecord'");
    tvSignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signrecord(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySignedActivity target = this.target;
    // A second unbind() fails loudly here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registration_calendar_gv = null;
    target.tv_data = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_jifen = null;
    target.tv_sign = null;
    target.civ_header = null;

    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvSignRecordView.setOnClickListener(null);
    tvSignRecordView = null;
  }
}
