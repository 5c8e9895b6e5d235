/*
 * Seeds a truck's tracker points on the server for today and yesterday. It then checks the trips
 * list, switching days in the calendar, and one trip's route on the map. Points less than ten
 * minutes apart form one trip, so two runs today and one yesterday give two trips and one. tapDay
 * and gesture drive the calendar with raw touch events: tapDay works out where the day's cell sits
 * in the month grid and swipes back a month when needed, and gesture sends a down, move and up
 * sequence.
 */
package com.dormelix.trail;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dormelix.findgoods.FindGoodsTestBase;
import com.dormelix.trail.activity.TrailActivity;
import com.dormelix.trail.activity.TrailMapActivity;
import com.haibin.calendarview.CalendarView;
import com.zuoyuan.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** A truck's trips of a day, from its trackers' points, with the days marked in the calendar; one trip on the map. */
public class TrailActivityTest extends FindGoodsTestBase {

    @Test
    public void aDaysTripsAndOneTripsRoute() throws Exception {
        int truckId = driverWithTruck("13800000005", "鄂A12345");
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -1);
        // The pattern ends in a space so that trip can append a time directly.
        String today = new SimpleDateFormat("yyyy-MM-dd ").format(Calendar.getInstance().getTime());
        String before = new SimpleDateFormat("yyyy-MM-dd ").format(earlier.getTime());
        trip(truckId, today, "08:00", "08:05", "08:09");
        trip(truckId, today, "14:00", "14:06", "14:12");
        // Yesterday's trip has two fixes seven minutes apart. That is why the map shows 7 minutes,
        // a two-point polyline and two markers.
        trip(truckId, before, "09:00", "09:07");

        TrailActivity trail = start(TrailActivity.class, new Intent().putExtra("plateNo", "鄂A12345").putExtra("truckId", truckId));
        RecyclerView trips = trail.findViewById(R.id.recyclerView);
        waitFor(() -> column(trips, R.id.listTitleTV).equals(Arrays.asList("共有2段行程")));
        assertEquals(Arrays.asList("鄂A12345"), column(trips, R.id.carNoTV));
        // Each trip's start and end times are its first and last fix.
        assertEquals(Arrays.asList("08:00", "14:00"), column(trips, R.id.startTimeTV));
        assertEquals(Arrays.asList("08:09", "14:12"), column(trips, R.id.endTimeTV));

        CalendarView calendar = trail.findViewById(R.id.calendarView);
        tapDay(calendar, earlier);
        waitFor(() -> column(trips, R.id.listTitleTV).equals(Arrays.asList("共有1段行程")));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(earlier.getTime()),
                text(trail, R.id.dateTV));
        assertEquals(column(trips, R.id.mileTV).get(1) + "km", calendar.getSelectedCalendar().getScheme());

        click(trips, "09:00", R.id.seeDetailTV);
        TrailMapActivity map = next(trail, TrailMapActivity.class);
        waitFor(() -> text(map, R.id.timeTV).length() > 0);
        assertEquals("耗时：7分钟", text(map, R.id.timeTV));
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        assertEquals(2, aMap.getPolylines().get(0).getPoints().size());
        // The camera is checked against latitude 30.60, the trip's first fix, at zoom 12.
        assertEquals(30.60, aMap.getCameraPosition().target.latitude, 0);
        assertEquals(12, aMap.getCameraPosition().zoom, 0);
        assertEquals(2, aMap.getMapScreenMarkers().size());
    }

    /** Tracker fixes (one trip: less than ten minutes apart) at the given times of one day, heading north from 30.60,114.30 a hundredth of a degree each. */
    private void trip(int truckId, String day, String... times) {
        for (int i = 0; i < times.length; i++) {
            // Each fix lies one hundredth of a degree north of the one before: three times give
            // 30.60, 30.61 and 30.62. The timestamp is the day prefix, then the time, then :00
            // seconds.
            server.addTrailPoint(truckId, day + times[i] + ":00", 30.60 + i * 0.01, 114.30);
        }
    }

    /** Taps the day in the month view (turning back a month first if it is in the previous one). */
    private static void tapDay(CalendarView calendar, Calendar day) {
        // The offsets below are dp values scaled by the screen density.
        float dp = calendar.getResources().getDisplayMetrics().density;
        // Only the month is compared, and yesterday differs from today only on the first day of a
        // month. In that case a left-to-right swipe near the top of the calendar turns back one
        // month.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            gesture(calendar, 10, calendar.getWidth() - 10, 40 * dp);
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index in a grid whose weeks start on Sunday is the first day's weekday offset
        // plus day minus 1. Example: in a month starting on a Wednesday (DAY_OF_WEEK 4), day 10 is
        // cell 4-1+10-1=12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Taps the cell's centre. Columns are a seventh of the width, and rows are 52 dp tall and
        // start below a 28 dp strip.
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = 28 * dp + 52 * dp * (cell / 7 + 0.5f);
        gesture(calendar, x, x, y);
    }

    /** A finger down at fromX and up at toX (a tap when they are equal, else a quick swipe). */
    private static void gesture(CalendarView view, float fromX, float toX, float y) {
        // All three events share the down time. The move at +30 ms and the up at +60 ms keep the
        // gesture short.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }
}
