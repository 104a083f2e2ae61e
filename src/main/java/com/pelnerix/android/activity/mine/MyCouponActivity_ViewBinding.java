/*
 * Looks up MyCouponActivity's list, tab bar, refresh layout and empty-state layout into its
 * fields, and nulls them again on unbind. The required-view helpers throw at bind time, with the
 * quoted field name, if an id is missing or has another type. No click handlers are set, so no
 * view reference is kept apart from the fields.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // Searches the window's decor view, so every id in the activity layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        this.target = target;

        target.rv_my_coupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rv_my_coupon'", RecyclerView.class);
        target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_empty= Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_my_coupon = null;
        target.ic_tab = null;
        target.refreshLayout = null;
        target.rl_empty=null;
    }
}
