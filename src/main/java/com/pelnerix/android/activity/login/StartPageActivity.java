/*
 * Shows a splash screen with a three-second countdown, then opens MainActivity and closes itself.
 * The timer is started in init, cancelled in onStop and started again in onRestart. A launch whose
 * intent carries a push notification title skips the countdown and simply finishes on the first
 * tick.
 */
package com.pelnerix.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.utils.ScreenUtils;

public class StartPageActivity extends BaseActivity {
    private static final String TAG = "StartPageActivity";
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Runs for 3000 ms and ticks once per second; onTick does all the work, so navigation happens
     * on a tick rather than in onFinish.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Any non-empty notification title in the launching intent takes this branch on every
            // tick, so such a launch never reaches MainActivity from here.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))) {
                //极光推送点击详情
                finish();
            } else {
                // Integer division turns 2400 ms remaining into "跳转2".
                tvTimer.setText("跳转" + millisUntilFinished / 1000);
                Log.d(TAG, "onTick: " + millisUntilFinished);
                // Any reading from 1000 to 1999 ms gives 1, so MainActivity opens on the tick
                // about two seconds in, not at zero.
                if (millisUntilFinished / 1000 == 1) {
                    MainActivity.intentToThis(StartPageActivity.this);
                    finish();
                }
            }

        }

        @Override
        public void onFinish() {
            Log.d(TAG, "onFinish: ");

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .reset()
                .init();
        // Pushes the root layout down by the status bar height, because the immersion bar lets
        // content draw under the status bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_parent.getLayoutParams());
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        rl_parent.setLayoutParams(lp);
        timer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops ticks after finish(), so MainActivity cannot be started twice and
        // onFinish usually never runs. A screen left before that counts down again in onRestart.
        timer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        timer.start();
    }

    /**
     * Starts this screen with a plain intent that has no notification extras.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, StartPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because this screen makes no requests.
        return null;
    }


}
