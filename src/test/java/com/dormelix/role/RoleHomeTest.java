/*
 * Checks the role home tabs and the driver's and car owner's lists against the test server. fleet
 * builds the shared setup, a truck with its driver bound into a goods yard, and keeps truckId for
 * later server checks. deleteTruck is the last step of both list tests: it switches the fragment
 * to its truck view and deletes the one truck.
 */
package com.dormelix.role;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dormelix.mine.activity.BillActivity;
import com.dormelix.role.activity.CarOwnerCarDriverListActivity;
import com.dormelix.role.activity.DriverLoadGoodsActivity;
import com.dormelix.role.fragment.RoleMainFragment;
import com.dormelix.trail.activity.TrailActivity;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The role home, the driver's and the car owner's lists. */
public class RoleHomeTest extends ServerTestBase {

    private static final String OWNER = "13811110001", DRIVER = "13811110002", GOODS = "13811110003";
    /**
     * Filled by fleet; truckId is used to query the truck's drivers on the server.
     */
    private int truckId, siteId;

    /** A truck of OWNER driven by DRIVER, in GOODS's yard 北货场. */
    private void fleet() throws Exception {
        truckId = drivenTruck(OWNER, DRIVER);
        person(GOODS, "张货主");
        siteId = site("北货场");
        // bindTrucks takes a list of maps keyed by truckId, here holding a single truck.
        call(api().addGoodsYardCar(siteId, body("bindTrucks", Collections.singletonList(map("truckId", truckId)))));
    }

    /** Deletes the truck from the list shown by the my-truck switch; waits for its row to go. */
    private static void deleteTruck(BaseListFragment fragment) throws Exception {
        // The my-truck switch is turned on before the truck row's delete button is looked up.
        fragment.getView().findViewById(R.id.showMyCarIV).performClick();
        click(loaded(fragment), "渝A12345", R.id.deleteIV);
        confirm();
        // The toast and the row's removal are checked in one condition, because the list may
        // refresh after the toast shows.
        waitFor(() -> "删除成功".equals(toast()) && !hasRow(fragment.mLRecyclerView, "渝A12345"));
    }

    @Test
    public void roleHomeShowsOneTabPerRole() throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        // An account holding both roles sees exactly two tabs, driver first and owner second.
        certifyDriver();
        RoleMainFragment home = main(0).findFragment(RoleMainFragment.class);
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("驾驶员", pager.getAdapter().getPageTitle(0));
        assertEquals("车主", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void driverSeesHisTrucksAndYardsAndLeavesThem() throws Exception {
        fleet();
        BaseListFragment fragment = page(DRIVER, "驾驶员");
        RecyclerView list = loaded(fragment);
        // The trail and bill buttons pass the plate and the role driverLicense as intent extras.
        click(list, "渝A12345", R.id.trailTV);
        assertEquals("渝A12345", next(main, TrailActivity.class).getIntent().getStringExtra("plateNo"));
        click(list, "渝A12345", R.id.billTV);
        assertEquals("driverLicense", next(main, BillActivity.class).getIntent().getStringExtra("userRole"));

        // With the goods-yard switch on, the list shows the yards of the driver's truck; leaving
        // 北货场 removes its row.
        fragment.getView().findViewById(R.id.showGoodsYardIV).performClick();
        list = loaded(fragment);
        click(list, "北货场", R.id.loadTV);
        next(main, DriverLoadGoodsActivity.class);
        click(list, "北货场", R.id.deleteIV);
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(hasRow(list, "北货场"));

        deleteTruck(fragment);
        assertEquals(0, call(api().currentUserCarListDriver()).size());
    }

    @Test
    public void carOwnerRemovesADriverAndATruck() throws Exception {
        fleet();
        BaseListFragment fragment = page(OWNER, "车主");
        click(loaded(fragment), "渝A12345", R.id.driverTV);
        CarOwnerCarDriverListActivity drivers = next(main, CarOwnerCarDriverListActivity.class);
        RecyclerView driverList = loaded(drivers);
        // The driver's removal is checked on the screen and in getCarOwnerCarDriverList(truckId).
        click(driverList, DRIVER, R.id.deleteIV);
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(hasRow(driverList, DRIVER));
        assertEquals(0, call(api().getCarOwnerCarDriverList(truckId)).size());

        fragment.getView().findViewById(R.id.showGoodsYardIV).performClick();
        // The truck's yard is still listed up to the moment the truck is deleted.
        assertTrue(hasRow(loaded(fragment), "北货场"));
        deleteTruck(fragment);
        assertEquals(0, call(api().currentUserCarList()).size());
    }
}
