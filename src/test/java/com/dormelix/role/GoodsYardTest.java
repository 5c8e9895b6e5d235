/*
 * Covers the goods owner's yard page: its bills and staff buttons, deleting a yard, adding and
 * removing ticket clerks and trucks, and editing end points on the map. A separate test covers a
 * driver's request to bind a truck. yards seeds the accounts and the yard, keeps the yard id in
 * siteId and the loaded page in home, and later checks use both to query the server and reload the
 * list. addTo and remove are used in pairs: the first opens a yard list and taps add, the second
 * deletes the added row and waits for the toast.
 */
package com.dormelix.role;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.dormelix.mine.activity.BillActivity;
import com.dormelix.role.activity.CarStuffListActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.role.activity.SearchStuffListActivity;
import com.dormelix.role.activity.UpdateEndLocActivity;
import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.dormelix.views.ReleaseDialog2;
import com.google.gson.JsonObject;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.utils.CacheManager;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A goods owner's yards, their staff and trucks, their end points; a driver binds a truck. */
public class GoodsYardTest extends ServerTestBase {

    private static final String GOODS = "13822220001", CLERK = "13822220002", OWNER = "13822220003";
    /**
     * Set by yards to the id that site returns; used to ask the server for the yard's lists after
     * a removal.
     */
    private int siteId;
    /**
     * The 货主 page fragment from yards, kept so the end-point test can reload it after saving.
     */
    private BaseListFragment home;

    /** GOODS's yard 北货场 in his list on the 货主 page; CLERK has an account, OWNER a truck. */
    private RecyclerView yards() throws Exception {
        // The clerk, owner and truck exist before the yard is made, so the search screens opened
        // later can find them.
        person(CLERK, "赵票员");
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        person(GOODS, "张货主");
        siteId = site("北货场");
        home = page(GOODS, "货主");
        return loaded(home);
    }

    @Test
    public void goodsOwnerSeesBillsAndDeletesAYard() throws Exception {
        RecyclerView list = yards();
        click(list, "北货场", R.id.billTV);
        assertEquals("siteOwner", next(main, BillActivity.class).getIntent().getStringExtra("userRole"));
        click(list, "北货场", R.id.oilStaffTV);
        // The oil staff list opens with type 2. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(2, next(main, CarStuffListActivity.class).getIntent().getIntExtra("type", -1));
        click(list, "北货场", R.id.deleteIV);
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(hasRow(list, "北货场"));
        // The server's yard list must also be empty, so the delete is not just a change to the
        // list.
        assertEquals(0, call(api().getGoodsYardList(1)).size());
    }

    /** The yard's list behind the row's button, with "继续添加" tapped (the search it opens is next). */
    private CarStuffListActivity addTo(int button) throws Exception {
        click(yards(), "北货场", button);
        CarStuffListActivity list = next(main, CarStuffListActivity.class);
        click(loaded(list), "继续添加", R.id.continueAddTV);
        return list;
    }

    /** The row added to the list is deleted from it after the confirm. */
    private static void remove(CarStuffListActivity list, String row) throws Exception {
        // The list is reloaded first, so the row is checked as the server now returns it.
        RecyclerView rows = loaded(list);
        assertTrue(hasRow(rows, row));
        click(rows, row, R.id.deleteIV);
        confirm();
        waitFor(() -> "已删除".equals(toast()));
        assertFalse(hasRow(rows, row));
    }

    @Test
    public void ticketStaffAddedAndRemoved() throws Exception {
        CarStuffListActivity staff = addTo(R.id.findTicketTV);
        SearchStuffListActivity search = next(staff, SearchStuffListActivity.class);
        // Confirming with nobody picked is refused with a toast.
        click(search, R.id.nextTV);
        assertEquals("请先选择人员!", toast());
        pickStaff(search, CLERK);
        assertEquals("添加成功", toast());
        remove(staff, CLERK);
        assertEquals(0, call(api().getGoodsYardTicketList(siteId)).size());
    }

    @Test
    public void yardTrucksAddedAndRemoved() throws Exception {
        CarStuffListActivity trucks = addTo(R.id.findCarTV);
        SearchCarListActivity search = next(trucks, SearchCarListActivity.class);
        // The search is run with only part of the plate, which is enough to find 渝A12345.
        pickTruck(search, "A123");
        waitFor(search::isFinishing);
        assertEquals("添加成功", toast());
        remove(trucks, "渝A12345");
        assertEquals(0, call(api().getGoodsYardCarList(siteId)).size());
    }

    @Test
    public void driverAsksToDriveATruck() throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        // CLERK's account is used here as the driver and is certified before main(0) opens the
        // home.
        person(CLERK, "李司机");
        certifyDriver();
        main(0);
        // the publish sheet's bind-truck slot
        new ReleaseDialog2(main).show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout1));
        SearchCarListActivity search = next(main, SearchCarListActivity.class);
        click(search, R.id.nextTV);
        assertEquals("请先选择车辆!", toast());
        pickTruck(search, "A12345");
        waitFor(search::isFinishing);
        assertEquals("提交申请成功!", toast());
        // The chosen plate is also kept as a recent search in the cache.
        assertTrue(CacheManager.getInstance().getCarSearchKey().contains("渝A12345"));
        // The request reaches the owner: after logging in as OWNER, his newest message is a
        // truck_driver_audit.
        login(OWNER);
        JsonObject audit = (JsonObject) call(api().messageList(0, 20, null, null, null)).get(0);
        assertEquals("truck_driver_audit", audit.get("type").getAsString());
    }

    /** Adds an end point at the phone's position, as the map screen offers it; answers the map's circles. */
    private static List<Circle> pickHere(UpdateEndLocActivity ends) {
        click(ends, R.id.continueAddTV);
        ChooseLocationMapActivity map = next(ends, ChooseLocationMapActivity.class);
        // idle lets the map screen get its position before next is tapped.
        idle();
        click(map, R.id.nextTV);
        return ((MapView) map.findViewById(R.id.mapView)).getMap().getCircles();
    }

    @Test
    public void endPointAddedOnTheMap() throws Exception {
        // Sets the phone's position for this test; after saving, the end list shows it with six
        // decimals.
        System.setProperty("zuoyuan.location", "29.5,106.5");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(yards(), "北货场", R.id.addEndTV);
        UpdateEndLocActivity ends = next(main, UpdateEndLocActivity.class);
        LinearLayout rows = ends.findViewById(R.id.goodsYard2ContentLayout);
        // The yard starts with one end point, and picking here adds a second.
        assertEquals(1, rows.getChildCount());
        // the map draws the yard's end 江北码头 with its scope
        assertTrue(pickHere(ends).stream().anyMatch(c -> c.getCenter().latitude == 29.6 && c.getRadius() == 500));
        assertEquals(2, rows.getChildCount());

        // Both ends are deleted by tapping row 0 twice, since removing the first row moves the
        // second up to index 0. Saving with no end left is refused.
        rows.getChildAt(0).findViewById(R.id.endLocDeleteIV).performClick();
        rows.getChildAt(0).findViewById(R.id.endLocDeleteIV).performClick();
        click(ends, R.id.nextTV);
        assertEquals("请先添加终点范围", toast());
        pickHere(ends);
        click(ends, R.id.nextTV);
        waitFor(ends::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(hasRow(loaded(home), "29.500000,106.500000"));
    }
}
