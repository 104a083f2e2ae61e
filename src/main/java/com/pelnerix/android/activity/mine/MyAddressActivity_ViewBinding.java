/*
 * Looks up MyAddressActivity's views into its fields and routes taps on the add button to
 * addAddress; unbind undoes both. Each lookup carries a description naming the field, which
 * ButterKnife puts in the exception if the view is missing or of another type. Binding therefore
 * fails at once rather than leaving a null field.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View tvAddView;

    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        // Binds against the window's decor view, so all ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.rv_my_address = Utils.findRequiredViewAsType(source, R.id.rv_my_address, "field 'rv_my_address'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addAddress'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        tvAddView = view;
        // The debouncing listener ignores further taps that arrive before the first is handled, so
        // a fast double tap opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddress(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_empty= Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyAddressActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_my_address = null;
        target.tv_add = null;
        target.tv_title = null;
        target.rl_empty=null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
