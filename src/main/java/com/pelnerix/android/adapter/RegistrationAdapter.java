/*
 * Provides the cells of a month grid. getCount adds the leading blank cells to the day count, and
 * position minus first plus one turns a cell back into a day number. setSignData swaps in a new
 * list of signed days and redraws, while daysOfMonth and first stay fixed for the adapter's life,
 * so a different month needs a new adapter.
 */
package com.pelnerix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnerix.android.R;

import java.util.List;

/**
 * 签到日历：按周日开头排列一个月的日期。first 是 1 号的星期（0 为周日，由 SpecialCalendar 算出），
 * 前面留出同样多的空格；已签到的日期标成主题色。
 */
public class RegistrationAdapter extends BaseAdapter {

    private Context context;
    private int daysOfMonth;
    private int first;
    private List<Integer> signDays;

    public RegistrationAdapter(Context context, int daysOfMonth, int first, List<Integer> signDays) {
        this.context = context;
        this.daysOfMonth = daysOfMonth;
        this.first = first;
        this.signDays = signDays;
    }

    public void setSignData(List<Integer> signDays) {
        this.signDays = signDays;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With first = 3 and a 30-day month there are 33 cells: positions 0 to 2 are blank,
        // position 3 is day 1 and position 32 is day 30.
        return first + daysOfMonth;
    }

    @Override
    public Object getItem(int position) {
        // Blank cells yield null; a day cell yields its day number as an Integer.
        return position < first ? null : position - first + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_registration, parent, false);
        }
        TextView tv_day = convertView.findViewById(R.id.tv_day);
        if (position < first) {
            // 1 号之前的空格
            tv_day.setText("");
            // Recycled cells may carry an earlier highlight, so the background is reset even for
            // blanks.
            tv_day.setBackgroundColor(Color.TRANSPARENT);
            return convertView;
        }
        int day = position - first + 1;
        tv_day.setText(String.valueOf(day));
        // contains compares Integers with equals, so the autoboxed day matches stored values. A
        // null list shows every day unmarked.
        if (signDays != null && signDays.contains(day)) {
            tv_day.setBackgroundColor(ContextCompat.getColor(context, R.color.E4664F));
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tv_day.setBackgroundColor(Color.TRANSPARENT);
            // Both colours are set in each branch so that a recycled, formerly highlighted cell
            // goes back to normal.
            tv_day.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
