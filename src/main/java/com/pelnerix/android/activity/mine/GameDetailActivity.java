/*
 * Shows the user's contribution value and three navigation shortcuts. onResume asks the presenter
 * for the data each time the screen returns. success writes getMlz into tv_mlz and reveals
 * rl_cooperate when getVip is 0. Two shortcuts call ActivityManager.finishBesidesActivity with
 * MainActivity and then start MainActivity with a to_coopreate or to_home extra set to 1. The
 * third opens MyQRCodeActivity on top of this screen.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.GameDetailData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.GameDetailPresenter;
import com.pelnerix.android.utils.ScreenUtils;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.ToastUtils;

public class GameDetailActivity extends BaseActivity<GameDetailPresenter> implements OnResponse {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_cooperate)
    RelativeLayout rl_cooperate;
    @BindView(R.id.tv_mlz)
    TextView tv_mlz;
    @BindView(R.id.tv_wanshan)
    TextView tv_wanshan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void init() {

        // reset() clears earlier bar settings, then dark status and navigation icons.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

        goBack();
        // Copies the back row's current params and gives them a top margin equal to the status bar
        // height, so the row sits below the bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rl_back.getLayoutParams()); //取控件当前的布局参数
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);

        rl_back.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件中
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh data on every resume, so changes made on screens opened from here show up
        // on return.
        getPresenter().getGameDetailData(getACache().getAsString("token"),this);
    }

    @OnClick({R.id.tv_wanshan, R.id.tv_yaoqing,R.id.tv_gouwu})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_wanshan:
                ActivityManager.finishBesidesActivity(MainActivity.class);
                // The extra tells MainActivity which flag was set; both shortcuts that restart it
                // use the value 1.
                startActivity(new Intent(this, MainActivity.class).putExtra("to_coopreate",1));
                break;
            case R.id.tv_yaoqing:
                MyQRCodeActivity.intentToThis(this);

                break;
            case R.id.tv_gouwu:
                ActivityManager.finishBesidesActivity(MainActivity.class);
                startActivity(new Intent(this, MainActivity.class).putExtra("to_home",1));
                break;
        }
    }

    @Override
    protected GameDetailPresenter createPresenter() {
        return new GameDetailPresenter();
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void success(Object o) {
        if (o instanceof GameDetailData){
            tv_mlz.setText(((GameDetailData) o).getMlz()+"贡献值");
            // Only ever makes the section visible; a non-zero vip leaves it as the layout set it.
            if (((GameDetailData) o).getVip() == 0){
                rl_cooperate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Failure only shows the message; the views keep whatever they showed before.
        ToastUtils.showToast(this,msg);
    }
}
