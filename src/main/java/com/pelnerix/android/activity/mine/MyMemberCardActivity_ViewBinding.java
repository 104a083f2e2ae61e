/*
 * Binds MyMemberCardActivity's view fields and routes clicks on tv_finish and tv_kaitong to its
 * onclick method, then undoes both on unbind. The two clickable views are kept in fields so that
 * unbind can detach their listeners, while the other views are only assigned.
 * DebouncingOnClickListener drops clicks that arrive in quick succession, so one rapid double tap
 * does not run onclick twice.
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

public class MyMemberCardActivity_ViewBinding implements Unbinder {
    private MyMemberCardActivity target;

    private View tvFinishView;
    private View tvKaitongView;

    public MyMemberCardActivity_ViewBinding(MyMemberCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMemberCardActivity_ViewBinding(final MyMemberCardActivity target, View source) {
        this.target = target;

        View view;
        // One lookup of tv_finish serves both the tv_jiebang field and the click binding. The cast
        // throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_jiebang' and method 'onclick'");
        target.tv_jiebang = Utils.castView(view, R.id.tv_finish, "field 'tv_jiebang'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_xufei = Utils.findRequiredViewAsType(source, R.id.tv_xufei, "field 'tv_xufei'", TextView.class);
        target.rv_membercard = Utils.findRequiredViewAsType(source, R.id.rv_membercard, "field 'rv_membercard'", RecyclerView.class);
        target.rl_membercard_bg = Utils.findRequiredViewAsType(source, R.id.rl_membercard_bg, "field 'rl_membercard_bg'", RelativeLayout.class);
        // tv_kaitong is bound only for clicks, and no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_kaitong, "method 'onclick'");
        tvKaitongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MyMemberCardActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_jiebang = null;
        target.tv_date = null;
        target.tv_xufei = null;
        target.rv_membercard = null;
        target.rl_membercard_bg = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvKaitongView.setOnClickListener(null);
        tvKaitongView = null;
    }
}
