/*
 * Tests what the map picker sends back: SelectLocEvent posts on the default EventBus. The test
 * class registers before each test and unregisters after, so no subscriber carries over between
 * tests. One test sets a position, taps a point off centre, widens the radius twice, and checks
 * that the single event carries the tapped point, the address text and the radius. The other sets
 * no position and checks that nothing is posted and the screen stays open.
 */
package com.dormelix.trail;

import android.Manifest;
import android.graphics.Point;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.zk.frame.event.SelectLocEvent;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A publish screen opens the map picker (no extras); the user taps a point, widens the fence, confirms. */
public class ChooseLocationMapActivityTest extends ServerTestBase {
    /**
     * Collects every event the picker posts; the tests count the list to check for exactly one
     * event or none.
     */
    private final List<SelectLocEvent> events = new ArrayList<>();

    @Before
    public void grantLocation() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectLocEvent event) {
        events.add(event);
    }

    @Test
    public void tappedPointAndRadiusArriveAsSelectLocEvent() throws Exception {
        // Sets the position the screen locates to; the address field then shows it with six
        // decimals.
        System.setProperty("zuoyuan.location", "30.5,114.3");
        ChooseLocationMapActivity activity = start(ChooseLocationMapActivity.class, null);
        idle();
        TextView address = activity.findViewById(R.id.addressET);
        assertEquals("30.500000,114.300000", address.getText().toString());

        MapView mapView = activity.findViewById(R.id.mapView);
        AMap map = mapView.getMap();
        // A point 60 px right of centre and 40 px above it. Its expected coordinates come from the
        // map's own projection, so they match whatever the tap resolves to.
        Point tap = new Point(mapView.getWidth() / 2 + 60, mapView.getHeight() / 2 - 40);
        LatLng tapped = map.getProjection().fromScreenLocation(tap);
        touch(mapView, tap.x, tap.y);
        assertEquals(String.format(Locale.US, "%.6f,%.6f", tapped.latitude, tapped.longitude), address.getText().toString());

        // Two taps on increase end at 1000 m, shown both as text and as the first circle's radius.
        click(activity, R.id.increaseIV);
        click(activity, R.id.increaseIV);
        assertEquals("1000米", text(activity, R.id.kmCountTV));
        assertEquals(1000, map.getCircles().get(0).getRadius(), 0);
        click(activity, R.id.nextTV);

        assertEquals(1, events.size());
        assertEquals(tapped.latitude, events.get(0).getLatitude(), 1e-9);
        assertEquals(tapped.longitude, events.get(0).getLongitude(), 1e-9);
        assertEquals(address.getText().toString(), events.get(0).getAddress());
        assertEquals(1000, events.get(0).getKmCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPositionNothingIsSent() throws Exception {
        // This test sets no position, so locating fails. Confirming then only shows a second
        // toast, and no event is posted.
        ChooseLocationMapActivity activity = start(ChooseLocationMapActivity.class, null);
        idle();
        assertTrue(toast().startsWith("定位失败,"));
        click(activity, R.id.nextTV);
        assertEquals("定位失败！", toast());
        assertTrue(events.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
