package com.solvitor.commonlib.util;

import java.util.Calendar;
import java.util.Locale;

public class AppTimeUtil {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * At least two digits: 5 gives "05".
     */
    public static String getNumStr(int num) {
        return String.format(Locale.CHINA, "%02d", num);
    }

    /**
     * The weekday of a time in millis, 一 to 日.
     */
    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The hour and minute, in that order, duration minutes after hour:min.
     */
    public static int[] getEndTime(int hour, int min, int duration) {
        int end = hour * 60 + min + duration;
        return new int[]{end / 60 % 24, end % 60};
    }
}
