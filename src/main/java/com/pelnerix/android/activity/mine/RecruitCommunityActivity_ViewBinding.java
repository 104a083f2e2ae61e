/*
 * Connects RecruitCommunityActivity to its layout. It looks up the WebView and the button by id,
 * stores them in the activity's fields and routes button clicks to up(); unbind() reverses all of
 * it.
 */
package com.pelnerix.android.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnerix.android.R;

public class RecruitCommunityActivity_ViewBinding implements Unbinder {
    private RecruitCommunityActivity target;

    /**
     * Kept so that unbind() can detach the click listener from the same button.
     */
    private View view7f080144;

    public RecruitCommunityActivity_ViewBinding(RecruitCommunityActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RecruitCommunityActivity_ViewBinding(final RecruitCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'up'");
        target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.up();
            }
        });
    }

    @Override
    public void unbind() {
        RecruitCommunityActivity target = this.target;
        // A second unbind() throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.iv_up = null;

        view7f080144.setOnClickListener(null);
        view7f080144 = null;
    }
}
