/*
 * Connects the activity's annotated view fields to views found under a given root and sends clicks
 * on the invitation view to invitation(). The one-argument constructor uses the activity's decor
 * view as that root. Each lookup is required, so a missing id or a wrong view type fails during
 * binding rather than later. unbind clears the fields and the click listener, and it may run only
 * once.
 */
package com.pelnerix.android.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class GroupBuyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private GroupBuyDetailActivity target;

    public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_hour = Utils.findRequiredViewAsType(source,
                R.id.tv_hour, "field 'tv_hour'", TextView.class);
        target.tv_mminute = Utils.findRequiredViewAsType(source,
                R.id.tv_mminute, "field 'tv_mminute'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source,
                R.id.tv_second, "field 'tv_second'", TextView.class);
        target.rv_group_buy_detail = Utils.findRequiredViewAsType(source,
                R.id.rv_group_buy_detail, "field 'rv_group_buy_detail'", RecyclerView.class);
        target.rl_countdown = Utils.findRequiredViewAsType(source,
                R.id.rl_countdown, "field 'rl_countdown'", LinearLayout.class);
        target.tv_people = Utils.findRequiredViewAsType(source,
                R.id.tv_people, "field 'tv_people'", TextView.class);
        View view;
        // Looked up once and used both for the field and as the click source. The description
        // string names both in any lookup error.
        view=Utils.findRequiredView(source,R.id.tv_invitation,"field 'tv_invitation' and method 'invitation'");
        target.tv_invitation= Utils.castView(view,R.id.tv_invitation,"field 'tv_invitation'",TextView.class);
        // A reference is kept here because unbind nulls the activity's field but still has to
        // detach this listener.
        invitationView=view;
        // ButterKnife's debouncing listener filters repeated clicks. The activity adds its own
        // FastClick check on top of it.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.invitation(p0);
            }
        });
        target.tv_already_people = Utils.findRequiredViewAsType(source,
                R.id.tv_already_people, "field 'tv_already_people'", TextView.class);

    }

    @Override
    public void unbind() {
        GroupBuyDetailActivity target = this.target;
        // A second call throws instead of clearing already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.tv_hour = null;
        target.tv_mminute = null;
        target.tv_second = null;
        target.rv_group_buy_detail = null;
        target.rl_countdown = null;
        target.tv_people = null;
        target.tv_invitation = null;
        target.tv_already_people = null;
        // Removing the listener stops a click from calling into the activity after the bindings
        // are gone.
        invitationView.setOnClickListener(null);
        invitationView=null;

    }

    private View invitationView;

}
