/*
 * Extends GregorianCalendar with 1-based month access and year and month setters that preserve the
 * day. Instances come from getInstance (now), from a Date or from parseString, and toDateString
 * formats them back with a pattern. Because it is a real Calendar subclass, the inherited set and
 * add still work. The month and year setters clamp the day where plain set would roll it over.
 */
package com.zk.frame.utils.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A Gregorian calendar with 1-based months and date formatting helpers; it can be passed where a
 * java.util.Calendar is expected.
 */
public class JCalendar extends GregorianCalendar {

    /**
     * Private, so the current time is obtained through getInstance; that static method hides
     * Calendar.getInstance, so JCalendar.getInstance returns a JCalendar.
     */
    private JCalendar() {
        super();
    }

    public JCalendar(Date date) {
        super();
        setTime(date);
    }

    /**
     * Now, in the default time zone.
     */
    public static JCalendar getInstance() {
        return new JCalendar();
    }

    /**
     * Reads value with a SimpleDateFormat pattern, e.g. parseString("20240105", "yyyyMMdd").
     */
    public static JCalendar parseString(String value, String pattern) throws ParseException {
        if (value == null) {
            // Turns null into a ParseException so callers handle a single exception type. Example:
            // "20240105" with "yyyyMMdd" gives getYear 2024, getMonth 1 and getDay 5.
            throw new ParseException("null date", 0);
        }
        // parse throws when the start of the text does not fit the pattern, but ignores any text
        // left over once the pattern is satisfied.
        return new JCalendar(new SimpleDateFormat(pattern, Locale.getDefault()).parse(value));
    }

    /**
     * This date written with a SimpleDateFormat pattern.
     */
    public String toDateString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(getTime());
    }

    public int getYear() {
        return get(YEAR);
    }

    /**
     * Month of the year, 1 to 12.
     */
    public int getMonth() {
        return get(MONTH) + 1;
    }

    public int getDay() {
        return get(DAY_OF_MONTH);
    }

    /**
     * Keeps the month; a day that the year lacks (29 February) becomes its last day.
     */
    public void setYear(int year) {
        // Example: 29 February 2024 with setYear(2023) first moves to 1 February 2024, then to 1
        // February 2023, then clamps 29 to 28.
        int day = getDay();
        set(DAY_OF_MONTH, 1);
        set(YEAR, year);
        set(DAY_OF_MONTH, Math.min(day, getActualMaximum(DAY_OF_MONTH)));
    }

    /**
     * Sets the month (1 to 12) and keeps the year; a day the month lacks (31 April) becomes the
     * month's last day instead of running into the next month.
     */
    public void setMonth(int month) {
        // Example: 31 January 2024 with setMonth(2) gives 29 February 2024, not 2 March.
        int day = getDay();
        set(DAY_OF_MONTH, 1);
        set(MONTH, month - 1);
        set(DAY_OF_MONTH, Math.min(day, getActualMaximum(DAY_OF_MONTH)));
    }

    /**
     * No clamping here: the calendar is lenient by default and carries overflow on, so setDay(32)
     * in January gives 1 February.
     */
    public void setDay(int day) {
        set(DAY_OF_MONTH, day);
    }

    /**
     * Number of days in this month, e.g. 29 for February 2024.
     */
    public int getMaxDays() {
        return getActualMaximum(DAY_OF_MONTH);
    }

    public int getDayOfMonth() {
        return get(DAY_OF_MONTH);
    }

    /**
     * True when other falls on the same calendar day.
     */
    public boolean eqDay(JCalendar other) {
        // The same year and the same day of the year mean the same calendar date, whatever the
        // time of day.
        return other != null && getYear() == other.getYear()
                && get(DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
