package com.pelnerix.android.utils;

import java.util.Calendar;

/**
 * 签到日历用的日期计算
 */
public class SpecialCalendar {

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * @param month 1-based (1 = January)
     */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Weekday of the 1st of the month: 0 = Sunday … 6 = Saturday.
     *
     * @param month 0-based, as Calendar.MONTH
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
