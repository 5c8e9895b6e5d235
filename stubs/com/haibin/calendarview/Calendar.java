// Stand-in for the CalendarView library's Calendar (com.haibin.calendarview): one day of the calendar view, with
// its scheme (the short mark drawn under the day number, in the scheme colour).
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

import java.io.Serializable;
import java.util.Locale;

public class Calendar implements Serializable {
    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The same day in the Chinese lunar calendar (year counted like the Gregorian one it mostly overlaps). */
    public Calendar getLunarCalendar() {
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        Calendar lunar = new Calendar();
        lunar.setYear(chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637);
        lunar.setMonth(chinese.get(ChineseCalendar.MONTH) + 1);
        lunar.setDay(chinese.get(ChineseCalendar.DAY_OF_MONTH));
        return lunar;
    }

    /** Orders days: a larger key is a later day. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    /** "yyyyMMdd", the key of the day in CalendarView.setSchemeDate's map. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
