/*
 * Builds one PopupWindow from builder settings and exposes show and dismiss calls on it. The
 * builder collects context, content view, size, animation and dismiss listener; create() hands it
 * to the private constructor, which copies each value into a new PopupWindow. Show methods return
 * this for chaining.
 */
package com.pelnerix.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 的包装，用 PopupWindowBuilder 链式创建。
 * 默认可获取焦点、点外部可关闭。
 */
public class CustomPopWindow {

    private PopupWindow mPopupWindow;

    /**
     * Animation and listener are applied only when set, so an unset builder leaves PopupWindow's
     * own defaults in place.
     */
    private CustomPopWindow(PopupWindowBuilder builder) {
        mPopupWindow = new PopupWindow(builder.context);
        mPopupWindow.setContentView(builder.view);
        mPopupWindow.setWidth(builder.width);
        mPopupWindow.setHeight(builder.height);
        mPopupWindow.setFocusable(true);
        // A background is needed for outside touches to close the popup on older systems.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (builder.animationStyle != -1) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        if (builder.onDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.onDismissListener);
        }
    }

    /**
     * Offsets shift the popup from its spot below the anchor; returning this allows
     * create().showAsDropDown(...) in one expression.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Positions the popup in the parent's window by gravity and x, y offsets rather than against a
     * single view.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * 关闭弹窗（拼写沿用调用处的 dissmiss）
     */
    public void dissmiss() {
        // mPopupWindow is set in the constructor, so isShowing decides; calling this while hidden
        // or a second time does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private Context context;
        private View view;
        /**
         * Without size(), both dimensions stay WRAP_CONTENT, so the popup sizes itself to its
         * content view.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks that no animation was chosen; any other value, including 0, is passed to
         * setAnimationStyle.
         */
        private int animationStyle = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call makes a new popup but does not show it; one of the show methods must follow.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
