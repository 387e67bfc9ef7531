/*
 * Holds one chosen date and time, both as its parts and as millis computed once in the
 * constructor.
 */
package com.study.daShop.adapter.data;

import java.util.Calendar;

/**
 * One chosen class time. month is 1 to 12; time is the same moment in millis.
 */
public class SelectDateData {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int min;
    public final long time;

    public SelectDateData(int year, int month, int day, int hour, int min) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        Calendar calendar = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so two objects built from the same values have
        // the same time.
        calendar.clear();
        // Calendar months count from 0, so month 3 is set as 2; time follows the device's default
        // time zone.
        calendar.set(year, month - 1, day, hour, min);
        this.time = calendar.getTimeInMillis();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }
}
