/*
 * Shows a fixed screen built from activity_business_info, sets its title text in init and closes
 * when the title bar's back icon is tapped; intentToThis opens it from any Context with no extras.
 */
package com.pelnerix.android.activity.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;

public class BusinessInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_info;
    }

    @Override
    public void init() {
        tv_title.setText("商家信息");
    }

    @OnClick(R.id.iv_back_title) public void back(View view) {
        finish();
    }

    public static void intentToThis(Context context){
        Intent intent = new Intent(context,BusinessInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen, so it makes no requests and implements no
        // response callbacks.
        return null;
    }
}
