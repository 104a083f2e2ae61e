// Stand-in for youth Banner 1.x (com.youth.banner.Banner): an image banner on a ViewPager, usable in
// XML. Set it up with setImages, setImageLoader, setBannerStyle, setIndicatorGravity, setDelayTime
// and isAutoPlay, then start(); startAutoPlay/stopAutoPlay pause and resume it.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;

    /**
     * Auto-play keeps running while the user drags a page; the library's banner pauses on touch
     * down and resumes on release.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            if (count > 1 && isAutoPlay) {
                // The last image wraps to the first by a smooth scroll back over every page, while
                // the library's 1.x banner loops forward seamlessly through extra edge pages.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // XML attributes such as the library's delay_time or is_auto_play are not read here; only
        // the setters change these settings.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** BannerConfig.NOT_INDICATOR / CIRCLE_INDICATOR / NUM_INDICATOR */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** BannerConfig.CENTER / RIGHT */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /** 自动翻页间隔，毫秒 */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /** 按当前设置显示图片并（如设置了自动播放）开始翻页 */
    public Banner start() {
        viewPager.setAdapter(new BannerPagerAdapter());
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        indicator.removeAllViews();
        indicator.setVisibility(bannerStyle == BannerConfig.NOT_INDICATOR ? GONE : VISIBLE);
        int dp = (int) getResources().getDisplayMetrics().density;
        if (bannerStyle == BannerConfig.NUM_INDICATOR) {
            TextView num = new TextView(getContext());
            num.setTextColor(0xFFFFFFFF);
            num.setBackgroundColor(0x66000000);
            num.setPadding(8 * dp, 2 * dp, 8 * dp, 2 * dp);
            indicator.addView(num);
        } else if (bannerStyle == BannerConfig.CIRCLE_INDICATOR) {
            for (int i = 0; i < imageUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(6 * dp, 6 * dp);
                lp.setMargins(3 * dp, 8 * dp, 3 * dp, 8 * dp);
                indicator.addView(dot, lp);
            }
        }
        indicator.requestLayout();
        updateIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private void updateIndicator(int position) {
        if (bannerStyle == BannerConfig.NUM_INDICATOR && indicator.getChildCount() > 0) {
            ((TextView) indicator.getChildAt(0)).setText((position + 1) + "/" + imageUrls.size());
        } else if (bannerStyle == BannerConfig.CIRCLE_INDICATOR) {
            for (int i = 0; i < indicator.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
                indicator.getChildAt(i).setBackground(dot);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), imageUrls.get(position), imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
