/*
 * Clips each ImageView draw to a circle: onDraw rebuilds one reused Path, clips the canvas inside
 * a save and restore pair, and lets the parent class draw within the clip.
 */
package com.pelnerix.android.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按宽高中较小的一边裁成圆形后再绘制图片。
 */
public class CircleImageView extends ImageView {

    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200x120 view the radius is 60 and the circle is centered at (100, 60); padding is
        // not taken into account.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // The restore after drawing keeps the circular clip from applying to anything drawn later
        // on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
