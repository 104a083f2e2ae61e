/*
 * Shows a group-buy detail screen with a ten-second countdown, a horizontal row of at most three
 * cells and an invitation pop-up. init sets the title, starts the countdown and fills the row.
 * When the countdown finishes, it hides the countdown and the "already joined" text and switches
 * the remaining texts to the finished state. Tapping the invitation view dims the window and shows
 * a bottom pop-up, and dismissing the pop-up restores full opacity. The timer is held in a field
 * so onDestroy can cancel it.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.utils.FastClick;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_mminute)
    TextView tv_mminute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.rv_group_buy_detail)
    RecyclerView rv_group_buy_detail;
    @BindView(R.id.rl_countdown)
    LinearLayout rl_countdown;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_already_people)
    TextView tv_already_people;
    /**
     * Its getItemCount caps the displayed rows at three, whatever the size of its data.
     */
    GroupBuyDetailAdapter adapter;
    /**
     * Created in getTime and cancelled in onDestroy, so getTime must run before the activity is
     * destroyed.
     */
    CountDownTimer countDownTimer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_groupbuy_detail;
    }

    @Override
    public void init() {
        tv_title.setText("特价拼团");
        // The countdown starts as soon as the screen is set up, so the first tick is shown
        // immediately.
        getTime(System.currentTimeMillis());
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_group_buy_detail.setLayoutManager(layoutManager);
        // Seven items are supplied, but the adapter shows only the first three.
        adapter = new GroupBuyDetailAdapter(R.layout.item_group_buy_detail,testData());
        rv_group_buy_detail.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    public void getTime(long countDownTime){
        // The timer runs 10000 ms in total and ticks every 1000 ms, so the display starts near
        // 00:00:09 and onFinish fires about ten seconds after init.
        countDownTimer = new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long time) {
                // time is the milliseconds left. Each larger unit is removed before the next
                // smaller one is taken. For example, time 9500 gives day 0, hour 0, minute 0 and
                // second 9, shown as 00, 00 and 09.
                long day = time / 86400000;
                // 24*60*60*1000*day :算出余几天
                // 24*60*60*1000: 算出一天的毫秒数 3600000:算出一个小时多少毫秒
                long hour = ((time - (86400000 * day)) / 3600000);
                long minute = ((time - (86400000 * day) - (3600000 * hour))  / 60000);
                long second = ((time - (86400000 * day) - (3600000 * hour) - (60000 * minute)) / 1000 );
                // Single digits get a leading zero so each field stays two characters wide. Values
                // of 10 or more are printed as they are.
                tv_hour.setText(hour<10?"0"+hour:hour+"");
                tv_mminute.setText(minute<10?"0"+minute:minute+"");
                tv_second.setText(second<10?"0"+second:second+"");
            }

            @Override
            public void onFinish() {
                // This runs once, when the countdown reaches zero, and moves the screen to its
                // completed texts.
                rl_countdown.setVisibility(View.GONE);
                tv_already_people.setVisibility(View.GONE);
                tv_people.setText("拼团成功");
                tv_invitation.setText("完成");
            }
        };
        countDownTimer.start();

    }
    @OnClick(R.id.tv_invitation)
    public void invitation(View view){
        // A tap that FastClick reports as a rapid repeat is ignored, so two pop-ups are not
        // stacked.
        if (FastClick.isFastClick())return;
        showPop();
    }
    /**
     * Kept in a field so the cancel button's listener can dismiss this pop-up.
     */
    CustomPopWindow popwindow;
    private void showPop() {
        // The window is dimmed to 0.6 before the pop-up appears. The dismiss listener set below
        // puts it back to 1.0.
        handleWindow(0.6f);
        View views = LayoutInflater.from(GroupBuyDetailActivity.this).inflate(R.layout.pop_invitation, null);
        popwindow = new CustomPopWindow.PopupWindowBuilder(GroupBuyDetailActivity.this)
                .setView(views)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setOnDissmissListener(() -> handleWindow(1.0f))
                .create()
                //显示的布局，还可以通过设置一个View
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Dismissing through cancel goes through the dismiss listener, so the window is undimmed
        // again.
        views.findViewById(R.id.tv_cancel).setOnClickListener(view -> popwindow.dissmiss());

    }
    /**
     * Changes the alpha of the whole activity window, not of a single view.
     */
    private void handleWindow(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = alpha;
        window.setAttributes(wl);
    }
    public static void intentToThis(Context context){
        Intent intent = new Intent(context, GroupBuyDetailActivity.class);
        context.startActivity(intent);
    }
    /**
     * convert binds nothing, so every cell shows the item layout as inflated.
     */
    public class GroupBuyDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GroupBuyDetailAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }

        @Override
        public int getItemCount() {
            // With 7 items this returns 3, and with 2 items it returns 2.
            if (getData().size()>3){
                return 3;
            }else {
                return getData().size();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();
        countDownTimer = null;
    }
    /**
     * Builds the strings "0" through "6", seven in all.
     */
    private List<String> testData(){
        List<String> testList = new ArrayList<>();
        for (int i = 0 ; i<7 ; i++){
            testList.add(""+i);
        }
        return testList;
    }
}
