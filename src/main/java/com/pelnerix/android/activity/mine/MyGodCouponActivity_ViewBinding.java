/*
 * Binds MyGodCouponActivity's four view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor looks the views up in the activity's window decor view.
 * unbind may run only once, because a second call finds target already null and throws.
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

public class MyGodCouponActivity_ViewBinding implements Unbinder {
    private MyGodCouponActivity target;

    public MyGodCouponActivity_ViewBinding(MyGodCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyGodCouponActivity_ViewBinding(MyGodCouponActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.rv_mygod_coupon = Utils.findRequiredViewAsType(source, R.id.rv_mygod_coupon, "field 'rv_mygod_coupon'", RecyclerView.class);
        target.ic_tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'ic_tab'", TabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyGodCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_mygod_coupon = null;
        target.ic_tab = null;
        target.refreshLayout = null;
        target.rl_empty = null;
    }
}
