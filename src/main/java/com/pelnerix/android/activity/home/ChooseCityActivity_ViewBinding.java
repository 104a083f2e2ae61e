/*
 * Binds ChooseCityActivity's eight view fields by id from a source view and routes clicks on
 * rl_back to back(). unbind() undoes both and may run only once. The one-argument constructor
 * binds against the activity window's decor view, so the layout must already be set.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.LettersView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View rlBackView;

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail when an id is absent or of another type; the quoted text names
    // the field in that error.
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
    target.rv_search_city = Utils.findRequiredViewAsType(source, R.id.rv_search_city, "field 'rv_search_city'", RecyclerView.class);
    target.mLettersView = Utils.findRequiredViewAsType(source, R.id.mLettersView, "field 'mLettersView'", LettersView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Keeps the clicked view so unbind can detach its listener after the field is nulled.
    rlBackView = view;
    // Debouncing ignores rapid repeat clicks, so back() is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_city_list = null;
    target.rv_search_city = null;
    target.mLettersView = null;
    target.rl_back = null;
    target.rl_title = null;
    target.et_search = null;
    target.rl2 = null;
    target.rl1 = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
