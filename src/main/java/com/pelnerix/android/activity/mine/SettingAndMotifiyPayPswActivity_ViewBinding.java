/*
 * Connects SettingAndMotifiyPayPswActivity to its layout. It finds the password box, the prompt
 * text and the confirm button by id, assigns them to the activity's fields and sends button clicks
 * to sure(); unbind() clears them again.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.pelnerix.android.R;

public class SettingAndMotifiyPayPswActivity_ViewBinding implements Unbinder {
    private SettingAndMotifiyPayPswActivity target;

    /**
     * Holds the confirm button so that unbind() can remove its listener.
     */
    private View view7f080368;

    public SettingAndMotifiyPayPswActivity_ViewBinding(SettingAndMotifiyPayPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingAndMotifiyPayPswActivity_ViewBinding(final SettingAndMotifiyPayPswActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or has the wrong
        // view type, so a layout mismatch shows up as soon as the screen binds.
        target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
        target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'sure'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        view7f080368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on as sure()'s argument.
                target.sure(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingAndMotifiyPayPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPswEditText = null;
        target.tv_tishi = null;
        target.tv_sure = null;

        // The listener is removed before the reference is dropped, so a later tap no longer
        // reaches the unbound activity.
        view7f080368.setOnClickListener(null);
        view7f080368 = null;
    }
}
