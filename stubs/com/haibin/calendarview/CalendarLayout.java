// Stand-in for the CalendarView library's CalendarLayout (com.haibin.calendarview): the layout around a
// CalendarView (and the content below it) that expands the calendar to its month view or shrinks it to the week
// of the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /**
     * The switch is immediate in this stub, with no animation, unlike the library's
     * CalendarLayout.
     */
    public void expand() {
        expanded = true;
        calendarView().showMonthView(true);
    }

    public void shrink() {
        expanded = false;
        calendarView().showMonthView(false);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        throw new IllegalStateException("CalendarLayout holds no CalendarView");
    }
}
