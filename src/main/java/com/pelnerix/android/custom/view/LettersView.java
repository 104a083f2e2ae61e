/*
 * Draws the letters A to Z in 26 equal-height rows and reports the letter under the finger.
 * onTouchEvent turns the touch y into a row index, stores it in choose and redraws, so onDraw
 * paints that row in the highlight color; releasing or cancelling resets choose to -1 and redraws
 * with no highlight.
 */
package com.pelnerix.android.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的 A-Z 索引条，按下或滑过字母时回调该字母。
 */
public class LettersView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Highlighted row, or -1 when no touch is active.
     */
    private int choose = -1;
    private OnLettersListViewListener listener;

    public LettersView(Context context) {
        this(context, null);
    }

    public LettersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#E4664F") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // until the text sits centered in its row.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 520 gives 20px rows, and y 45 gives 45 / 520 * 26 = 2.25, truncated
        // to 2, which is C. A y below the view gives 26 or more and the range check drops it.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of letter is reported, so a slide over one letter calls back once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onLettersListener(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnLettersListViewListener(OnLettersListViewListener listener) {
        this.listener = listener;
    }

    public interface OnLettersListViewListener {
        void onLettersListener(String letter);
    }
}
