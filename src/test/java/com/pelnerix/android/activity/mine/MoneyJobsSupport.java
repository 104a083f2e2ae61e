package com.pelnerix.android.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.android.ShopTestBase;

import java.lang.reflect.Field;
import java.time.Duration;


/** Helpers of the collection, money, community, game and unstarted-screen job tests (issue 15). */
abstract class MoneyJobsSupport extends ShopTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The row at the position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A shown last row asks for the list's next page 500 ms later: lets that page come back, so it
     * cannot bump the page under a tab's answer (which would then be appended, not shown alone).
     */
    void nextPageIn(Activity screen, RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(() -> {
            try {
                Field f = screen.getClass().getDeclaredField("isLoadMore");
                f.setAccessible(true);
                return !f.getBoolean(screen);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The first view under root (inclusive) of the type whose text, if given, matches. */
    static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                V v = find(((ViewGroup) root).getChildAt(k), type, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks again after a fast-click guard's interval, as a person would. */
    void tap(View view) throws Exception {
        resetTapGuards();
        view.performClick();
        idle();
    }
}
