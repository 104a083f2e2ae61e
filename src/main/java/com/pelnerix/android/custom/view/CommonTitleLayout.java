/*
 * Provides a reusable title bar view that inflates its own layout and exposes chained setters for
 * a title, back arrow, left and right images or text, and background colour or alpha. The
 * two-argument constructor inflates the layout into this view and binds the child views with
 * ButterKnife; the one-argument constructor reaches it through delegation, while the three- and
 * four-argument ones only call super, leaving every bound field null. Each setter checks its views
 * for null, does nothing if any is missing, and returns this so calls can be chained.
 */
package com.pelnerix.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnerix.android.R;

public class CommonTitleLayout extends RelativeLayout {
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right_img)
    ImageView ivTitleRightImg;
    @BindView(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;


    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Inflating with this as the root attaches the layout's children to this view, so bind on
        // the next line can find them by id.
        LayoutInflater.from(context).inflate(R.layout.title_base_layout, this);
        ButterKnife.bind(this);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the alpha of the inner bar's background drawable, where 0 is fully transparent and 255
     * fully opaque.
     */
    public CommonTitleLayout setBgAlpha(int alpha){
        if (rlTitleBg != null){
            rlTitleBg.getBackground().setAlpha(alpha);
        }
        return this;
    }

    public CommonTitleLayout setTitleBackground(@ColorInt int color){
        if (rlTitleBg != null){
            rlTitleBg.setBackgroundColor(color);
        }
        return this;
    }

    public CommonTitleLayout showTitle(String titleName){
        if (tvTitle != null){
            tvTitle.setText(titleName);
            tvTitle.setVisibility(VISIBLE);
        }
        return this;
    }

    public CommonTitleLayout withBack(Activity activity){
        if (ivTitleBack != null && rlTitleLeft != null){
            ivTitleBack.setVisibility(VISIBLE);
            // Clicks go to the whole left container, not only the arrow; withLeftImg and
            // withLeftText set the same container's listener, so whichever is called last wins.
            rlTitleLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        return this;
    }

    public CommonTitleLayout withRightImg(@DrawableRes int resourceId, OnClickListener onClickListener){
        if (ivTitleRightImg != null && rlTitleRight != null){
            ivTitleRightImg.setImageResource(resourceId);
            ivTitleRightImg.setVisibility(VISIBLE);
            // withRightText also sets rlTitleRight's listener, so a later call to either replaces
            // this one.
            rlTitleRight.setOnClickListener(onClickListener);
        }
        return this;
    }

    public CommonTitleLayout withRightText(String rightName, OnClickListener onClickListener){
        if (tvTitleRightText != null && rlTitleRight != null){
            tvTitleRightText.setVisibility(VISIBLE);
            tvTitleRightText.setText(rightName);
            rlTitleRight.setOnClickListener(onClickListener);
        }
        return this;
    }

    public CommonTitleLayout withLeftImg(@DrawableRes int resourceId, OnClickListener onClickListener){
        if (ivTitleLeft != null && rlTitleLeft != null){
            ivTitleLeft.setImageResource(resourceId);
            ivTitleLeft.setVisibility(VISIBLE);
            rlTitleLeft.setOnClickListener(onClickListener);
        }
        return this;
    }

    public CommonTitleLayout withLeftText(String stringName, OnClickListener onClickListener){
        if (tvTitleLeft != null && rlTitleLeft != null){
            tvTitleLeft.setText(stringName);
            tvTitleLeft.setVisibility(VISIBLE);
            rlTitleLeft.setOnClickListener(onClickListener);
        }
        return this;
    }
}
