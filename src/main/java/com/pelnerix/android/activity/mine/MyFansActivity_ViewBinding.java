/*
 * Connects MyFansActivity's view fields and its two click handlers to views found by id, and
 * disconnects them again. Every lookup is required and fails when its view is absent, so the
 * constructor must run once the activity's layout is in place. unbind may be called only once;
 * afterwards the activity's view fields are null.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.custom.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;
    /**
     * Kept so unbind can detach the listeners from the QR-code view and the rules view.
     */
    private View view7f08011a;
    private View view7f0802fe;

    public MyFansActivity_ViewBinding(MyFansActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
        this.target = target;

        // Each lookup requires a view of the given type under that id; the quoted text names the
        // field in the failure message.
        target.rv_myfans_list = Utils.findRequiredViewAsType(source, R.id.rv_myfans_list, "field 'rv_myfans_list'", RecyclerView.class);
        target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.iv_go_qrcode, "method 'go_qrcode'");
        view7f08011a = view;
        // Debounced, so taps arriving together reach go_qrcode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go_qrcode(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'rule'");
        view7f0802fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rule(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MyFansActivity target = this.target;
        // A second unbind throws instead of clearing an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.rv_myfans_list = null;
        target.ic_tab = null;
        target.refreshLayout = null;
        target.rl_title = null;
        target.civ_header = null;
        target.tv_name = null;
        target.tv_id = null;
        target.tv_fans_count = null;

        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f0802fe.setOnClickListener(null);
        view7f0802fe = null;
    }
}
