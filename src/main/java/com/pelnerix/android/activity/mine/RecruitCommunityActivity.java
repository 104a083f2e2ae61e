/*
 * Shows the recruit-community page. On start it asks the presenter for the user's group data using
 * the cached token, and the reply fills a WebView with the returned HTML and sets the join button
 * to match the current group level. Tapping the button sends an upgrade request through the same
 * presenter. Both replies arrive in success(), which tells them apart by type. Failures only show
 * a toast.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.RecruitCommunity;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.RecruitCommunityPresenter;
import com.pelnerix.android.utils.Initializer.WebViewSettingsInitializer;
import com.pelnerix.library.utils.ToastUtils;

/**
 * 招募社群
 */
public class RecruitCommunityActivity extends BaseActivity<RecruitCommunityPresenter> implements OnResponse {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.iv_up)
    ImageView iv_up;

    /**
     * Set only in success() and replaced if another group reply arrives; up() reads both group ids
     * from it.
     */
    RecruitCommunity recruitCommunity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_community;
    }

    @Override
    public void init() {
        goBack();
        setTitle("招募社群");
        WebViewSettingsInitializer.createWebView(webView);
        getPresenter().userGroup(getACache().getAsString("token"), this);
    }

    @Override
    protected RecruitCommunityPresenter createPresenter() {
        return new RecruitCommunityPresenter();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The page and its history are blanked before the view is detached from its parent,
            // and the view must be detached before destroy(). Nulling the field makes a second
            // pass through onDestroy skip the teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_up)
    public void up() {
        // Sends the current group id and the parent group's id; an EmptyBean reply closes the
        // screen. Until the group answer has arrived there are no ids to send.
        if (recruitCommunity == null) return;
        getPresenter().upGroup(getACache().getAsString("token"), recruitCommunity.getUser_group().getGroup_id(), recruitCommunity.getParents().getGroup_id(), this);
    }

    @Override
    public void success(Object responseBaseBean) {
        if (responseBaseBean instanceof RecruitCommunity) {
            recruitCommunity = (RecruitCommunity) responseBaseBean;
            // Inline CSS sets a base font size and stretches images to the full width so server
            // content fits the screen. The null base URL gives relative links in the content no
            // site to resolve against.
            String head = "<head><style>* {font-size:25px}{color:#000000;}img{max-width: 100%; width:100%; height: auto;}</style></head>";
            String contenr = "<html>" + head + "<body>" + ((RecruitCommunity) responseBaseBean).getContent() + "</body></html>";
            webView.loadDataWithBaseURL(null, contenr, "text/html", "utf-8", null);

            //根据用户社群等级，改变“立即加入”按钮
            switch (((RecruitCommunity) responseBaseBean).getUser_group().getGroup_id()) {
                // Group ids "1" to "3" each pick a different button image and "4" hides the
                // button. Any other id leaves the button as the layout defines it.
                case "1":
                    iv_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_zhaomu));
                    break;
                case "2":
                    iv_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_zhaomu3));
                    break;
                case "3":
                    iv_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_zhaomu2));
                    break;
                case "4":
                    iv_up.setVisibility(View.GONE);
                    break;
            }
        }
        //升级改变后
        if (responseBaseBean instanceof EmptyBean) {
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Starts the screen with no extras; everything it shows comes from the presenter call in
     * init().
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, RecruitCommunityActivity.class);
        context.startActivity(intent);
    }
}
