/*
 * Shows the user's profile header and serves as a menu that opens account, order, coupon and web
 * screens. The presenter fetches user info with the cached token and reports back through success
 * or fail on this fragment. success fills the header, writes profile fields back into the cache
 * and hides the real-name row once the user is verified. init, onHiddenChanged and onResume apply
 * the same rule to the game and asset entries, using the cached "isLogin" and "vitualId" values.
 * Every bound click is debounced, and a logged-out user is sent to login before anything opens.
 */
package com.pelnerix.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.WebViewActivity;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.activity.mine.MyAssetsActivity;
import com.pelnerix.android.activity.mine.MyCouponActivity;
import com.pelnerix.android.activity.mine.MyFansActivity;
import com.pelnerix.android.activity.mine.MyFootPrintAndCollectActivity;
import com.pelnerix.android.activity.mine.MyGodCouponActivity;
import com.pelnerix.android.activity.mine.MyMessageActivity;
import com.pelnerix.android.activity.mine.MyOrderListActivity;
import com.pelnerix.android.activity.mine.MyQRCodeActivity;
import com.pelnerix.android.activity.mine.MySettingActivity;
import com.pelnerix.android.activity.mine.MySignedActivity;
import com.pelnerix.android.activity.mine.MyWalletActivity;
import com.pelnerix.android.activity.mine.RealNameActivity;
import com.pelnerix.android.activity.mine.RecruitCommunityActivity;
import com.pelnerix.android.activity.mine.WebViewGameActivity;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.bean.mine.UserInfo;
import com.pelnerix.android.contant.Contants;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CircleImageView;
import com.pelnerix.android.presenter.mine.MinePresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.ScreenUtils;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Profile tab. Reloads the user info on create, each time the tab is shown again, on refresh and
 * after a profile edit, and shows or hides the game and asset entries from the cached vitualId.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements OnResponse {

    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_realname)
    RelativeLayout rl_realname;
    @BindView(R.id.rl_asset)
    RelativeLayout rl_asset;
    @BindView(R.id.tv_game)
    TextView tv_game;
    /**
     * Support phone number taken from the last UserInfo response. It stays null until the first
     * success, so the service button does nothing before then.
     */
    String phone;

    private boolean isLoginRefresh = true;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init() {
        // Copies the existing layout params so that only the top margin changes. The status bar
        // height becomes that margin, which pushes the header row below the bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl1.getLayoutParams());
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        rl1.setLayoutParams(lp);
        // Pull-to-refresh refetches the profile. finishRefresh(500) closes the spinner after half
        // a second, whether or not the request has answered.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getPresenter().getUserInfo(getACache().getAsString("token"), this);
            refreshLayout.finishRefresh(500);
        });
        // Only pull-down is used, since the screen shows a single profile and has nothing to page.
        refreshLayout.setEnableLoadMore(false);
        // The first load runs even when logged out. In that case the cached token is empty or null
        // and is passed on as is.
        getPresenter().getUserInfo(getACache().getAsString("token"), this);

        // When logged in, the cached vitualId is compared with Contants.VITUALID. String.valueOf
        // turns a missing object into the text "null", so an absent id never matches and both
        // entries are shown. When logged out, the views keep whatever visibility they had.
        if (!TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            String vitualId = String.valueOf(getACache().getAsObject("vitualId"));
            if (Contants.VITUALID.equals(vitualId)) {
                tv_game.setVisibility(View.GONE);
                rl_asset.setVisibility(View.GONE);
            } else {
                tv_game.setVisibility(View.VISIBLE);
                rl_asset.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: logged in, the profile is reloaded; logged out, the empty token asks for
        // login, as on create.
        if (!hidden){
            getPresenter().getUserInfo(getACache().getAsString("token"), this);
        }
        // Unlike the reload above, this runs on both hide and show. It applies the same rule as
        // init.
        if (!TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            String vitualId = String.valueOf(getACache().getAsObject("vitualId"));
            if (Contants.VITUALID.equals(vitualId)) {
                tv_game.setVisibility(View.GONE);
                rl_asset.setVisibility(View.GONE);
            } else {
                tv_game.setVisibility(View.VISIBLE);
                rl_asset.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_vip, R.id.tv_my_order, R.id.tv_wallet, R.id.tv_my_god_coupon, R.id.tv_game, R.id.tv_fans
            ,R.id.rl_qrcode, R.id.rl_new_player, R.id.tv_my_coupon,R.id.iv_kefu,R.id.tv_my_sign,R.id.tv_wait_finish,R.id.tv_wait_pay,R.id.tv_wait_send,R.id.tv_wait_reciver
    ,R.id.tv_my_assets,R.id.tv_foot_print,R.id.tv_collect,R.id.iv_my_message,R.id.iv_my_setting,R.id.rl_realname,R.id.rl_zhaomu})
    public void onclick(View view) {
        // Drops rapid repeated taps before any navigation, so a double tap opens only one screen.
        if (FastClick.isFastClick()){
            return;
        }
        // An empty or missing "isLogin" entry means logged out. No entry in this menu opens
        // without login.
        if (TextUtils.isEmpty(getACache().getAsString("isLogin"))){
            LoginActivity.intentToThis(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_vip:
                // The raw token is appended as the uid query parameter, without any URL encoding.
                WebViewActivity.intentToThis(getActivity(),"抽神券","https://www.mall.example/index.php/home/index/choujiang?uid="+getACache().getAsString("token"));
                break;
            case R.id.iv_my_setting:
                MySettingActivity.intentToThis(getActivity());
                break;
            case R.id.tv_wallet:
                MyWalletActivity.intentToThis(getActivity());
                break;
            case R.id.tv_my_order:
                // The int selects the order list tab. It is 0 for the all-orders entry, then 1 to
                // 4 for the pay, send, receive and finish buttons, in that order.
                MyOrderListActivity.intentToThis(getActivity(),0);
                break;
            case R.id.tv_wait_pay:
                MyOrderListActivity.intentToThis(getActivity(),1);
                break;
            case R.id.tv_wait_send:
                MyOrderListActivity.intentToThis(getActivity(),2);
                break;
            case R.id.tv_wait_reciver:
                MyOrderListActivity.intentToThis(getActivity(),3);
                break;
            case R.id.tv_wait_finish:
                MyOrderListActivity.intentToThis(getActivity(),4);
                break;
            case R.id.tv_game:
                // This uses the game web activity rather than WebViewActivity, again with the
                // token appended unencoded.
                WebViewGameActivity.intentToThis(getActivity(),"美贝挖矿","https://www.mall.example/index.php/home/index/wakuang?uid="+getACache().getAsString("token"));
                break;
            case R.id.tv_fans:
                MyFansActivity.intentToThis(getActivity());
                break;
            case R.id.rl_qrcode:
                MyQRCodeActivity.intentToThis(getActivity());
                break;
            case R.id.rl_new_player:
                WebViewActivity.intentToThis(getActivity(), "新手指南", "https://www.mall.example/index.php/home/Index/element");
                break;
            case R.id.tv_my_coupon:
                MyCouponActivity.intentToThis(getActivity());
                break;
            case R.id.iv_kefu:
                // Without a phone from an earlier success, the tap is ignored.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_my_sign:
                MySignedActivity.intentToThis(getActivity());
                break;
            case R.id.tv_my_assets:
                MyAssetsActivity.intentToThis(getActivity());
                break;
            case R.id.tv_foot_print:
                // Footprints and favourites share one activity. The int selects the view: 2 here
                // and 1 for the collect button below.
                MyFootPrintAndCollectActivity.intentToThis(getActivity(),2);
                break;
            case R.id.tv_collect:
                MyFootPrintAndCollectActivity.intentToThis(getActivity(),1);
                break;
            case R.id.tv_my_god_coupon:
                MyGodCouponActivity.intentToThis(getActivity());
                break;
            case R.id.iv_my_message:
                MyMessageActivity.intentToThis(getActivity());
                break;
            case R.id.rl_realname:
                RealNameActivity.intentToThis(getActivity());
                break;
            case R.id.rl_zhaomu:
                RecruitCommunityActivity.intentToThis(getActivity());
                break;
            default:
                break;

        }
    }

    /**
     * Left empty; the status bar spacing comes from the top margin set in init.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A value of "1" marks a pending profile edit. It is reset to "0" before the reload, so
        // each mark triggers exactly one fetch and later resumes do not refetch.
        if (!TextUtils.isEmpty(getACache().getAsString("edit_userinfo")) && getACache().getAsString("edit_userinfo").equals("1")){
            getACache().put("edit_userinfo","0");
            getPresenter().getUserInfo(getACache().getAsString("token"), this);
        }
        // The visibility rule is reapplied here, so a change to the cached vitualId takes effect
        // when the tab comes back to the foreground.
        if (!TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            String vitualId = String.valueOf(getACache().getAsObject("vitualId"));
            if (Contants.VITUALID.equals(vitualId)) {
                tv_game.setVisibility(View.GONE);
                rl_asset.setVisibility(View.GONE);
            } else {
                tv_game.setVisibility(View.VISIBLE);
                rl_asset.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void success(Object data) {
        // Other response types are ignored. Each getter call goes through getUserinfo() again, so
        // a null inner object would throw on the first line.
        if (data instanceof UserInfo){
            ImageLoaderManager.loadImage2(getContext(),((UserInfo)data).getUserinfo().getHead_pic(),civ_header);
            // Concatenating with "" turns a null name or VIP state into the text "null" instead of
            // throwing.
            tv_name.setText(""+((UserInfo)data).getUserinfo().getUser_name());
            tv_vip.setText(""+((UserInfo)data).getUserinfo().getVipState());
            tv_id.setText("ID :"+((UserInfo)data).getUserinfo().getIdnum());
            // Cached with "" + value, so a null field is stored as the string "null" rather than
            // left out. Each success overwrites all six keys.
            getACache().put("user_name",""+((UserInfo)data).getUserinfo().getUser_name());
            getACache().put("user_sex",""+((UserInfo)data).getUserinfo().getSex());
            getACache().put("user_head",""+((UserInfo)data).getUserinfo().getHead_pic());
            getACache().put("user_id",""+((UserInfo)data).getUserinfo().getIdnum());
            getACache().put("user_paypwd",""+((UserInfo)data).getUserinfo().getPaypwd());
            getACache().put("user_login_pwd",""+((UserInfo)data).getUserinfo().getHasPwd());
            // The phone comes from the outer response, not from the nested user info like the
            // other fields.
            phone = ((UserInfo) data).getPhone();
            //1已实名认证
            if (((UserInfo)data).getUserinfo().getIs_renzheng() == 1){
                rl_realname.setVisibility(View.GONE);
            }else {
                rl_realname.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // The server or presenter message is shown as a toast. The refresh spinner still closes on
        // its own timer.
        ToastUtils.showToast(getActivity(),msg);
    }
}
