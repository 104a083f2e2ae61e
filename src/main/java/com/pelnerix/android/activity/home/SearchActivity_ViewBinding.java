/*
 * Connects SearchActivity to its layout: the constructor looks up three required views and stores
 * them in the activity's fields, and gives rl_del and tv_cancel debouncing click listeners that
 * call del and canecl. It keeps those two views so unbind can detach their listeners, null the
 * fields and drop the target; a second unbind throws IllegalStateException.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.KingoitFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f0801ec;
    private View view7f0802de;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails with the quoted description when the id is missing or the view has another
        // type, so a layout change shows up at bind time.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.kingoit_flow_layout, "field 'flowLayout'", KingoitFlowLayout.class);
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_del, "method 'del'");
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.del(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'canecl'");
        view7f0802de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.canecl(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowLayout = null;
        target.rv_history = null;
        target.et_search = null;

        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f0802de.setOnClickListener(null);
        view7f0802de = null;
    }
}
