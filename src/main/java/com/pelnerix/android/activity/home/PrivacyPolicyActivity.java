/*
 * Shows either the user agreement (type 1) or the privacy policy (type 2), rendering a string
 * resource as HTML into one TextView. Any other type leaves both the title and the text unset.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;

    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void init() {
        goBack();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("用户协议");
            forHtml(tv, getResources().getString(R.string.user_agreement));
        } else if (type == 2) {
            setTitle("隐私政策");
            forHtml(tv,    getResources().getString(R.string.privacy_policy));
        }
    }



    private void forHtml(TextView textView, String result) {
        // From Android 7, Html.fromHtml takes a mode flag and the one-argument form is deprecated,
        // so compact mode is used there and the older form below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//安卓7及以上

            textView.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT));
        }else {//版本低于安卓7
            textView.setText(Html.fromHtml(result));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no network calls, so no presenter is created.
        return null;
    }


    /**
     * The type extra chooses the document: 1 for the user agreement, 2 for the privacy policy.
     */
    public static void intentToThis(Context context, int type) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class)
                .putExtra("type", type);
        context.startActivity(intent);
    }
}
