/*
 * Settings menu of the mine section. It shows the cached avatar, name and ID and the cache size,
 * and opens the account, feedback, about, address, QR and profile screens. It also clears the
 * cache and logs out. No presenter is created, so all data comes from the activity cache and
 * DataCleanManager. The screen closes itself when the account or profile screen returns one of the
 * result codes checked in onActivityResult.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.custom.view.CircleImageView;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.utils.manager.DataCleanManager;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ActivityManager;

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_cache)
    TextView tv_cache;

    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void init() {
        goBack();
        // A failure to measure the cache is only logged, leaving the text as the layout sets it.
        try {
            tv_cache.setText(""+DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        // Header fields are reloaded from the cache on every resume, so changes saved on the
        // profile screen show on return.
        super.onResume();
        ImageLoaderManager.loadImage(this,getACache().getAsString("user_head"),civ_header);
        tv_name.setText(""+getACache().getAsString("user_name"));
        tv_id.setText("ID:"+getACache().getAsString("user_id"));
    }

    @OnClick({R.id.rl_account_safe,R.id.rl_feed_back,R.id.rl_clear,R.id.rl_motify_info,R.id.rl_about,R.id.tv_log_out,R.id.rl_my_address,R.id.rl_qrcode})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.rl_feed_back:
                FeedBackActivity.intentToThis(this);
                break;
            case R.id.rl_account_safe:
                startActivityForResult(new Intent(this,AccountSafeActivity.class),3999);
                break;
            case R.id.rl_clear:
                // The cache is cleared first, then the popup appears; showPop reads the new size a
                // second later.
                DataCleanManager.clearAllCache(this);
                showPop();
                break;
            case R.id.rl_about:
                AboutActivity.intentToThis(this);
                break;
            case R.id.tv_log_out:
                JPushInterface.stopPush(this);   //停止推送
                // The alias is read from the cache here, before clear below wipes it, so these
                // steps must keep this order.
                JPushInterface.deleteAlias(this,(Integer) getACache().getAsObject("vitualId"));
                // All activities except MainActivity are finished, and MainActivity is opened
                // again at the end.
                ActivityManager.finishBesidesActivity(MainActivity.class);
                // Everything is cleared, then the three flags are written back so they survive
                // log-out.
                getACache().clear();
                getACache().put("isFirst","1");
                getACache().put("privacy","1");
                getACache().put("back_home","1");
                MainActivity.intentToThis(this);
                break;
            case R.id.rl_motify_info:
                startActivityForResult(new Intent(this,EditUserInfoActivity.class),3001);
                break;
            case R.id.rl_my_address:
                MyAddressActivity.intentToThis(this);
                break;
            case R.id.rl_qrcode:
                MyQRCodeActivity.intentToThis(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells which child returned; each listed result code ends this screen
        // too, and any other code leaves it open.
        if (requestCode==3001&&resultCode==3002){
            finish();
        }
        if (requestCode==3999&&resultCode==4003){
            finish();
        }
        if (requestCode==3999&&resultCode==5002){
            finish();
        }
        if (requestCode==3999&&resultCode==8002){
            finish();
        }
    }

    private void showPop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_clear, null);

        CustomPopWindow clearPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);


        // After one second the cache size is recalculated and the popup dismissed; a measuring
        // error is only logged and the popup still closes.
        new Handler().postDelayed(() -> {
            try {
                tv_cache.setText(""+DataCleanManager.getTotalCacheSize(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            clearPop.dissmiss();

        }, 1000);

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    public static void intentToThis(Context context){
        Intent intent = new Intent(context, MySettingActivity.class);
        context.startActivity(intent);
    }
}
