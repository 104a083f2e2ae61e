/*
 * Shows the installed version name and opens PrivacyPolicyActivity with 1 or 2, depending on which
 * of the two text views was tapped.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.PrivacyPolicyActivity;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;

/**
 * 关于我们：显示版本号，tv1 打开用户协议，tv2 打开隐私政策。
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void init() {
        goBack();
        setTitle("关于我们");
        try {
            // Reads the version of this app's own package; the label becomes "V" followed by
            // versionName.
            tv_version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv1, R.id.tv2})
    public void onclik(View view) {
        // Only tv1 and tv2 are bound to this handler, so there is no default branch.
        switch (view.getId()) {
            case R.id.tv1:
                PrivacyPolicyActivity.intentToThis(this, 1);
                break;
            case R.id.tv2:
                PrivacyPolicyActivity.intentToThis(this, 2);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
