/*
 * Decides whether to show the intro pager. init checks the cache entry "isFirst"; if it is set,
 * init forwards to StartPageActivity and finishes. Otherwise init fills the pager with one plain
 * text page per entry in TEXTS and shows rlStart only on the last page. btnClick stores the entry
 * before forwarding, so later launches skip the pager.
 */
package com.pelnerix.android.activity.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;

/**
 * 首次启动的引导页（应用入口）。缓存里已有 "isFirst" 时直接进入启动页；
 * 否则显示几页引导，最后一页出现“立即体验”按钮。
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.vp_welcome)
    ViewPager vpWelcome;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;

    /**
     * TEXTS and COLORS are read at the same position, so they must keep the same length; TEXTS
     * alone sets the page count.
     */
    private static final String[] TEXTS = {"精选好物 天天特价", "每日签到 积分好礼", "邀请好友 一起赚美贝"};
    private static final String[] COLORS = {"#E4664F", "#F4C6A2", "#FAFAFA"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
        // Any non-empty stored value counts as already seen. The early return keeps the adapter
        // from being set on an activity that is finishing.
        if (!TextUtils.isEmpty(getACache().getAsString("isFirst"))) {
            StartPageActivity.intentToThis(this);
            finish();
            return;
        }
        vpWelcome.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(WelcomeActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setTextColor(Color.parseColor("#333333"));
                // Color.parseColor throws on a malformed string, so each entry in COLORS must be a
                // valid color literal.
                page.setBackgroundColor(Color.parseColor(COLORS[position]));
                page.setText(TEXTS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // With three texts the last index is 2, so rlStart becomes visible only when page 2 is
        // selected; this listener is the only place its visibility changes.
        vpWelcome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 只在最后一页显示“立即体验”
                rlStart.setVisibility(position == TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_start)
    public void btnClick() {
        // Writes the entry before leaving, so the check in init skips the pager next time.
        getACache().put("isFirst", "1");
        StartPageActivity.intentToThis(this);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
