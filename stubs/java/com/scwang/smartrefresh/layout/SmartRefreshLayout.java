// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
// around one content view. Pulling the content down past a threshold while it is scrolled to the
// top, or autoRefresh(), starts a refresh and calls the OnRefreshListener; finishRefresh(int) ends it.
// It has no load-more of its own (the lists page through their adapters), so setEnableLoadMore does nothing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean refreshing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener onRefreshListener;
    private final int touchSlop;
    /** 下拉多远（像素）松手后开始刷新 */
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** 本替身没有上拉加载（列表的分页由适配器负责），这里不做任何事 */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** 以代码开始一次刷新；已在刷新或不允许刷新时返回 false */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            // onRefresh runs synchronously inside autoRefresh() and inside a finger release; the
            // library first animates its header open and calls the listener afterwards.
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            refreshing = false;
            View content = getContent();
            if (content != null) {
                content.animate().translationY(0).start();
            }
        }, Math.max(0, delayed));
        return this;
    }

    private View getContent() {
        // Child 0 is always taken as the content; the library also accepts header and footer views
        // among its XML children, which this stub does not recognise.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!enableRefresh || refreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!dragging || content == null) {
            return super.onTouchEvent(ev);
        }
        float offset = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    content.setTranslationY(triggerDistance);
                    autoRefresh();
                } else {
                    content.animate().translationY(0).start();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
