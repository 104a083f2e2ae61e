package com.pelnerix.android.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;


/** Helpers of the collection, money, community, game and unstarted-screen job tests (issue 15). */
abstract class MoneyJobsSupport extends MineJobsSupport {

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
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

    /** Clicks again after a fast-click guard's interval, as a person would. */
    void tap(View view) throws Exception {
        resetTapGuards();
        view.performClick();
        idle();
    }
}
