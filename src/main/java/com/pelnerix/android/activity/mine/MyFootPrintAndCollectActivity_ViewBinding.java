/*
 * Connects MyFootPrintAndCollectActivity's view fields and its delete and select-all click
 * handlers to views found by id, and undoes that in unbind. The delete button is bound twice, as
 * the tv_cancel field and as the view that calls del. Every lookup is required, so the layout must
 * contain each id.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootPrintAndCollectActivity_ViewBinding implements Unbinder {
    private MyFootPrintAndCollectActivity target;

    private View view7f0802de;
    private View view7f0801d7;

    public MyFootPrintAndCollectActivity_ViewBinding(MyFootPrintAndCollectActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyFootPrintAndCollectActivity_ViewBinding(MyFootPrintAndCollectActivity target, View source) {
        this.target = target;

        View view;
        target.rv_footprint = Utils.findRequiredViewAsType(source, R.id.rv_footprint, "field 'rv_footprint'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iv_all_select = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'iv_all_select'", ImageView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.tv_no_date = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tv_no_date'", TextView.class);

        // One lookup serves both the field and the listener; castView checks that the found view
        // is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'del'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view7f0802de = view;
        // Debounced, so taps arriving together reach del once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.del();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_all_select, "method 'isSelect'");
        view7f0801d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isSelect();
            }
        });

    }

    @Override
    public void unbind() {
        MyFootPrintAndCollectActivity target = this.target;
        // unbind is one-shot: a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rv_footprint = null;
        target.refreshLayout = null;
        target.iv_all_select = null;
        target.rl_empty = null;
        target.tv_no_date = null;
        target.tv_cancel = null;

        // Listeners are detached before the view references are dropped.
        view7f0802de.setOnClickListener(null);
        view7f0802de = null;
        view7f0801d7.setOnClickListener(null);
        view7f0801d7 = null;
    }
}
