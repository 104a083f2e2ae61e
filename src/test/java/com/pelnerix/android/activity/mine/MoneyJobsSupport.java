package com.pelnerix.android.activity.mine;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/** Helpers of the collection, money, community, game and unstarted-screen job tests. */
abstract class MoneyJobsSupport extends MineJobsSupport {

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Clicks again after a fast-click guard's interval, as a person would. */
    void tap(View view) throws Exception {
        resetTapGuards();
        view.performClick();
        idle();
    }
}
