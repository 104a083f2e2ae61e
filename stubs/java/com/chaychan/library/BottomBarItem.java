// Stand-in for BottomBarLayout's com.chaychan.library.BottomBarItem: one bottom tab (icon over text)
// built in code. In XML it reads app:iconNormal, app:iconSelected, app:itemText, app:textColorNormal
// and app:textColorSelected by name (the app declares these attrs); selecting it swaps icon and colour.
package com.chaychan.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class BottomBarItem extends LinearLayout {

    private final ImageView icon;
    private final TextView text;
    private Drawable iconNormal;
    private Drawable iconSelected;
    private int textColorNormal = 0xFF999999;
    private int textColorSelected = 0xFFE4664F;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        addView(icon, new LayoutParams(iconSize, iconSize));
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                if ("iconNormal".equals(name) && res != 0) {
                    iconNormal = ContextCompat.getDrawable(context, res);
                } else if ("iconSelected".equals(name) && res != 0) {
                    iconSelected = ContextCompat.getDrawable(context, res);
                } else if ("itemText".equals(name)) {
                    text.setText(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
                } else if ("textColorNormal".equals(name)) {
                    textColorNormal = res != 0 ? ContextCompat.getColor(context, res) : attrs.getAttributeIntValue(i, textColorNormal);
                } else if ("textColorSelected".equals(name)) {
                    textColorSelected = res != 0 ? ContextCompat.getColor(context, res) : attrs.getAttributeIntValue(i, textColorSelected);
                }
            }
        }
        setStatus(false);
    }

    /** 选中/未选中时的图标和文字颜色 */
    void setStatus(boolean selected) {
        setSelected(selected);
        icon.setImageDrawable(selected && iconSelected != null ? iconSelected : iconNormal);
        text.setTextColor(selected ? textColorSelected : textColorNormal);
    }
}
