/*
 * Tests the tyre page of the find tab, the pager's second page. tyreYards creates a tyre company
 * with one yard that has a location and one that has none, plus a driver. tyreList waits until
 * that page's list holds both rows, then switches the pager to it. The first test confirms the
 * call dialog and checks the direct-call intent, then opens the map screen and checks its centre,
 * zoom, marker and the scope drawn as a circle. The second shows that a yard without a location
 * only gives a toast and starts nothing.
 */
package com.dormelix.findgoods;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dormelix.findgoods.fragment.FindGoodsFragment;
import com.dormelix.findgoods.fragment.FindTireListFragment;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 找胎 page lists tyre yards; a row calls the yard (after a confirm) and shows it on the map. */
public class FindServicePointsTest extends FindGoodsTestBase {

    @Test
    public void callATyreYardAndSeeItOnTheMap() throws Exception {
        tyreYards();
        // Call and location permissions are granted up front, so neither the call nor the map
        // stops to ask.
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main(1);
        // The row view is found once and reused for both of its buttons.
        View yard = row(tyreList(main).mLRecyclerView, "江城补胎");

        click(yard.findViewById(R.id.phoneTV));
        assertEquals("是否拨打电话:13900000003", confirm());
        // After the confirm, the next started activity is the call intent carrying the yard's
        // phone.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        click(yard.findViewById(R.id.locTV));
        ChooseLocationMapActivity map = next(main, ChooseLocationMapActivity.class);
        // Lets the map screen run its queued setup before its camera and overlays are read.
        idle();
        // The bottom panel stays invisible when the map is opened from a tyre row.
        assertEquals(View.INVISIBLE, map.findViewById(R.id.bottomLayout).getVisibility());
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        assertEquals(30.55, aMap.getCameraPosition().target.latitude, 0);
        assertEquals(16, aMap.getCameraPosition().zoom, 0);
        assertEquals(1, aMap.getMapScreenMarkers().size());
        // The circle radius equals the yard's scope of 300.
        assertEquals(300, aMap.getCircles().get(0).getRadius(), 0);
    }

    @Test
    public void aYardWithoutAPositionIsNotShown() throws Exception {
        tyreYards();
        MainActivity main = main(1);
        click(tyreList(main).mLRecyclerView, "汉口补胎", R.id.locTV);
        assertEquals("位置为空", toast());
        // A missing location starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** A tyre company with two yards, one of them without a position; the user looking is a driver. */
    private void tyreYards() throws Exception {
        person("13900000003", "张老板");
        call(api().submitTireAuth(body("name", "江城轮胎")));
        call(api().createTireYard(body("name", "江城补胎", "ownerName", "张老板", "phone", "13900000003", "price", 50,
                "location", map("lat", 30.55, "lon", 114.32, "name", "湖北省武汉市武昌区", "scope", 300))));
        // Created without a location, which the second test relies on.
        call(api().createTireYard(body("name", "汉口补胎", "ownerName", "张老板", "phone", "13900000003", "price", 40)));
        // The driver is created last, so the driver is the user who looks at the page.
        driverWithTruck("13900000004", "鄂A12345");
    }

    /** Taps the 找胎 title of the 找货 tab and waits for the page's rows. */
    private static BaseListFragment tyreList(MainActivity main) throws Exception {
        FindGoodsFragment fragment = main.findFragment(FindGoodsFragment.class);
        // The tyre list loads before its page is selected, so the wait can come before the tap.
        waitFor(() -> tyres(fragment) != null && tyres(fragment).adapter.getItemCount() == 2);
        // Tapping the title in the indicator switches the pager, which the next line checks by the
        // current item being 1.
        click(findText(fragment.getView().findViewById(R.id.magicIndicator), "找胎"));
        assertEquals(1, ((ViewPager) fragment.getView().findViewById(R.id.viewPager)).getCurrentItem());
        return tyres(fragment);
    }

    private static BaseListFragment tyres(FindGoodsFragment fragment) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof FindTireListFragment) return (BaseListFragment) child;
        }
        return null;
    }
}
