// Stand-in for the CalendarView library's CalendarViewDelegate (com.haibin.calendarview): the settings of one
// CalendarView, here the range of days that can be selected (1971-01-01 to 2055-12-31 until setRange).
package com.haibin.calendarview;

public final class CalendarViewDelegate {
    int minYear = 1971;
    int minYearMonth = 1;
    int minYearDay = 1;
    int maxYear = 2055;
    int maxYearMonth = 12;
    int maxYearDay = 31;

    public int getMinYear() {
        return minYear;
    }

    public int getMinYearMonth() {
        return minYearMonth;
    }

    public int getMinYearDay() {
        return minYearDay;
    }

    boolean isInRange(Calendar day) {
        int key = day.key();
        return key >= minYear * 10000 + minYearMonth * 100 + minYearDay && key <= maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
    }
}
