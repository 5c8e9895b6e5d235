// Stand-in for the CalendarView library's CalendarView (com.haibin.calendarview): a calendar drawn as a grid of
// days, Sunday first, under a row of weekday names: a month view, or (when its CalendarLayout shrinks it) the week
// of the selected day. Each day shows its scheme mark, if setSchemeDate gave it one. A tap selects a day in the
// range (a day outside it, or one the intercept listener takes, is only reported); a long press goes to the
// long-click listener; a sideways fling turns to the next or previous month (or week), within the range. It has
// no year view, so the year-view listener is kept but never called.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's CalendarView, which is a FrameLayout holding paged month and week views,
 * this stub is a single View that draws its grid itself and redraws it in place when it turns,
 * with no paging animation.
 */
public class CalendarView extends View {
    private static final String WEEKDAYS = "日一二三四五六";
    private static final int TEXT = 0xFF333333;
    private static final int OUT_OF_RANGE = 0xFFCCCCCC;
    private static final int SELECTED = 0xFF2B7BF3;

    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected = today();
    /** The month on show in the month view. */
    private int shownYear = selected.getYear();
    private int shownMonth = selected.getMonth();
    /** The Sunday of the week on show in the week view. */
    private java.util.Calendar weekStart;
    private boolean monthView = true;

    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnYearViewChangeListener yearViewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                click(dayAt(e.getX(), e.getY()), false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    click(dayAt(e.getX(), e.getY()), true);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > dp(40)) {
                    turn(dx < 0 ? 1 : -1);
                }
                return true;
            }
        });
    }

    public CalendarViewDelegate getDelegate() {
        return delegate;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Only the days from min to max (inclusive) can be selected or turned to. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        delegate.minYear = minYear;
        delegate.minYearMonth = minYearMonth;
        delegate.minYearDay = minYearDay;
        delegate.maxYear = maxYear;
        delegate.maxYearMonth = maxYearMonth;
        delegate.maxYearDay = maxYearDay;
        invalidate();
    }

    /** The days to mark, keyed by Calendar.toString() ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>(schemeDates);
        withScheme(selected);
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    /** Month view, or the week view of the selected day (of the shown month's first week if it is elsewhere). */
    void showMonthView(boolean month) {
        if (month == monthView) {
            return;
        }
        if (month) {
            Calendar shown = day(weekStart);
            for (Calendar day : shownDays()) {
                if (day.key() == selected.key()) {
                    shown = day;
                }
            }
            shownYear = shown.getYear();
            shownMonth = shown.getMonth();
        } else {
            boolean selectedShown = selected.getYear() == shownYear && selected.getMonth() == shownMonth;
            weekStart = sundayOf(shownYear, shownMonth, selectedShown ? selected.getDay() : 1);
        }
        monthView = month;
        requestLayout();
        invalidate();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(month);
        }
        if (!month && weekChangeListener != null) {
            weekChangeListener.onWeekChange(shownDays());
        }
    }

    private void turn(int step) {
        if (monthView) {
            int index = shownYear * 12 + shownMonth - 1 + step;
            int year = index / 12;
            int month = index % 12 + 1;
            if (index < delegate.minYear * 12 + delegate.minYearMonth - 1 || index > delegate.maxYear * 12 + delegate.maxYearMonth - 1) {
                return;
            }
            boolean newYear = year != shownYear;
            shownYear = year;
            shownMonth = month;
            requestLayout();
            invalidate();
            if (newYear && yearChangeListener != null) {
                yearChangeListener.onYearChange(year);
            }
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(year, month);
            }
        } else {
            java.util.Calendar start = (java.util.Calendar) weekStart.clone();
            start.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            java.util.Calendar end = (java.util.Calendar) start.clone();
            end.add(java.util.Calendar.DAY_OF_MONTH, 6);
            if (!delegate.isInRange(day(end)) && !delegate.isInRange(day(start))) {
                return;
            }
            weekStart = start;
            invalidate();
            if (weekChangeListener != null) {
                weekChangeListener.onWeekChange(shownDays());
            }
        }
    }

    private void click(Calendar day, boolean longPress) {
        if (day == null) {
            return;
        }
        if (!delegate.isInRange(day)) {
            if (longPress) {
                longClickListener.onCalendarLongClickOutOfRange(day);
            } else if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, !longPress);
            return;
        }
        if (longPress) {
            longClickListener.onCalendarLongClick(day);
            if (preventLongPressedSelected) {
                return;
            }
        }
        selected = day;
        invalidate();
        if (selectListener != null) {
            // Only a tap or long press reaches this call, so isClick is always true in this stub;
            // the library also calls onCalendarSelect with false when turning to another month
            // moves the selection.
            selectListener.onCalendarSelect(day, true);
        }
    }

    /** The cells of the grid, row by row; null for the blanks before and after the month. */
    private List<Calendar> shownDays() {
        List<Calendar> days = new ArrayList<>();
        java.util.Calendar cursor;
        int cells;
        if (monthView) {
            cursor = java.util.Calendar.getInstance();
            cursor.clear();
            cursor.set(shownYear, shownMonth - 1, 1);
            int blanks = cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                days.add(null);
            }
            cells = cursor.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        } else {
            cursor = (java.util.Calendar) weekStart.clone();
            cells = 7;
        }
        for (int i = 0; i < cells; i++) {
            days.add(withScheme(day(cursor)));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        while (days.size() % 7 != 0) {
            days.add(null);
        }
        return days;
    }

    private Calendar withScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        day.setScheme(scheme == null ? null : scheme.getScheme());
        day.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        return day;
    }

    private Calendar dayAt(float x, float y) {
        int row = (int) ((y - dp(28)) / dp(52));
        int column = (int) (x / (getWidth() / 7f));
        List<Calendar> days = shownDays();
        int index = row * 7 + column;
        return y < dp(28) || column > 6 || index >= days.size() ? null : days.get(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = shownDays().size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (dp(28) + rows * dp(52)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp(12));
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS.substring(i, i + 1), cell * (i + 0.5f), dp(19), paint);
        }
        List<Calendar> days = shownDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            if (day == null) {
                continue;
            }
            float x = cell * (i % 7 + 0.5f);
            float top = dp(28) + (i / 7) * dp(52);
            boolean isSelected = day.key() == selected.key();
            if (isSelected) {
                paint.setColor(SELECTED);
                canvas.drawCircle(x, top + dp(22), dp(20), paint);
            }
            paint.setTextSize(sp(16));
            paint.setColor(isSelected ? 0xFFFFFFFF : delegate.isInRange(day) ? (day.isCurrentDay() ? SELECTED : TEXT) : OUT_OF_RANGE);
            canvas.drawText(String.valueOf(day.getDay()), x, top + dp(24), paint);
            if (day.getScheme() != null) {
                paint.setTextSize(sp(10));
                paint.setColor(isSelected ? 0xFFFFFFFF : day.getSchemeColor());
                canvas.drawText(day.getScheme(), x, top + dp(37), paint);
            }
        }
    }

    private static Calendar today() {
        return day(java.util.Calendar.getInstance());
    }

    private static Calendar day(java.util.Calendar date) {
        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private static java.util.Calendar sundayOf(int year, int month, int dayOfMonth) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, dayOfMonth);
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        return date;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }
}
