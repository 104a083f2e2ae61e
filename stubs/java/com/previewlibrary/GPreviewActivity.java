// Stand-in for ZoomPreviewPicture (com.previewlibrary.GPreviewActivity): shows the images passed by
// GPreviewBuilder in a ViewPager, each loaded through ZoomMediaLoader's IZoomMediaLoader, with a "2/5"
// counter for IndicatorType.Number. A subclass may return its own layout from setContentLayout(): the
// first androidx ViewPager in it shows the images and the first TextView the counter; without one the
// views are built in code. No zoom and no enter/exit transition.
package com.previewlibrary;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    private List<ThumbViewInfo> imgUrls;
    private boolean isSingleFling;
    private TextView counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        isSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);

        ViewPager viewPager = null;
        if (setContentLayout() != 0) {
            setContentView(setContentLayout());
            View root = findViewById(android.R.id.content);
            viewPager = findFirst(root, ViewPager.class);
            counter = findFirst(root, TextView.class);
        }
        if (viewPager == null) {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(0xFF000000);
            viewPager = new ViewPager(this);
            root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            counter = new TextView(this);
            counter.setTextColor(0xFFFFFFFF);
            counter.setTextSize(16);
            int top = (int) (40 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = top;
            root.addView(counter, lp);
            setContentView(root);
        }
        if (counter != null) {
            boolean number = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) == GPreviewBuilder.IndicatorType.Number;
            // With IndicatorType.Dot the counter is hidden and no dots are drawn, whereas the
            // library shows a row of dots.
            counter.setVisibility(number ? View.VISIBLE : View.GONE);
        }
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        viewPager.setCurrentItem(position, false);
        showCounter(position);
    }

    /** 子类返回自己的布局 id；0 表示用代码建的界面 */
    public int setContentLayout() {
        return 0;
    }

    /** 退出预览：本替身没有退出动画，只去掉窗口切换动画 */
    public void transformOut() {
        // Unlike the library, whose transformOut plays the exit animation and then closes the
        // activity, this one does not call finish(), so the activity stays open.
        overridePendingTransition(0, 0);
    }

    private void showCounter(int position) {
        if (counter != null) {
            counter.setText((position + 1) + "/" + imgUrls.size());
        }
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 加载器在子类 onCreate 里才设置，所以在建页面时再取
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) {
                loader.displayImage(GPreviewActivity.this, imgUrls.get(position).getUrl(), imageView);
            }
            if (isSingleFling) {
                imageView.setOnClickListener(v -> finish());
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
