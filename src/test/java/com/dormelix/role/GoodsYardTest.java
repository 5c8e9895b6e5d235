package com.dormelix.role;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dormelix.app.RoleEnum;
import com.dormelix.mine.activity.BillActivity;
import com.dormelix.role.activity.CarStuffListActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.role.activity.SearchStuffListActivity;
import com.dormelix.role.activity.UpdateEndLocActivity;
import com.dormelix.role.fragment.RoleGoodsOwnerFragment;
import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.frame.utils.CacheManager;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35, J41, J42: a goods owner's yards, their staff and trucks, their end points; a driver binds a truck. */
public class GoodsYardTest extends RoleTestBase {

    private static final String GOODS = "13822220001", CLERK = "13822220002", OWNER = "13822220003";
    private int siteId;
    private RoleGoodsOwnerFragment home;
    private RoleTestBase.Host host;

    /** GOODS's yard 北货场 in his list; CLERK has an account, OWNER a truck. */
    private RecyclerView yards() throws Exception {
        person(CLERK, "赵票员");
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        person(GOODS, "张货主");
        call(api().submitGoodsAuth(body(map("name", "张记物流"))));
        siteId = site("北货场");
        home = new RoleGoodsOwnerFragment();
        host = show(home);
        return loaded(home);
    }

    @Test
    public void goodsOwnerSeesBillsAndDeletesAYard() throws Exception {
        RecyclerView list = yards();
        click(list, "北货场", R.id.billTV);
        assertEquals("siteOwner", next(host, BillActivity.class).getIntent().getStringExtra("userRole"));
        click(list, "北货场", R.id.oilStaffTV);
        assertEquals(2, next(host, CarStuffListActivity.class).getIntent().getIntExtra("type", -1));
        click(list, "北货场", R.id.deleteIV);
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(hasRow(list, "北货场"));
        assertEquals(0, ((JsonArray) call(api().getGoodsYardList(1))).size());
    }

    @Test
    public void ticketStaffAddedAndRemoved() throws Exception {
        click(yards(), "北货场", R.id.findTicketTV);
        CarStuffListActivity staff = next(host, CarStuffListActivity.class);
        click(loaded(staff), "继续添加", R.id.continueAddTV);
        SearchStuffListActivity search = next(staff, SearchStuffListActivity.class);
        tap(search, R.id.nextTV);
        assertEquals("请先选择人员!", toast());
        ((EditText) search.findViewById(R.id.stuffET)).setText(CLERK);
        tap(search, R.id.searchTV);
        click(loaded(search), CLERK, R.id.layout);
        tap(search, R.id.nextTV);
        waitFor(() -> search.isFinishing());
        assertEquals("添加成功", toast());
        RecyclerView list = loaded(staff);
        assertTrue(hasRow(list, CLERK));

        click(list, CLERK, R.id.deleteIV);
        confirm();
        waitFor(() -> "已删除".equals(toast()));
        assertFalse(hasRow(list, CLERK));
        assertEquals(0, ((JsonArray) call(api().getGoodsYardTicketList(siteId))).size());
    }

    @Test
    public void yardTrucksAddedAndRemoved() throws Exception {
        click(yards(), "北货场", R.id.findCarTV);
        CarStuffListActivity trucks = next(host, CarStuffListActivity.class);
        click(loaded(trucks), "继续添加", R.id.continueAddTV);
        SearchCarListActivity search = next(trucks, SearchCarListActivity.class);
        ((EditText) search.findViewById(R.id.carNoET)).setText("A123");
        tap(search, R.id.searchTV);
        click(loaded(search), "12345", R.id.layout);
        tap(search, R.id.nextTV);
        waitFor(() -> search.isFinishing());
        assertEquals("添加成功", toast());
        RecyclerView list = loaded(trucks);
        assertTrue(hasRow(list, "渝A12345"));

        click(list, "渝A12345", R.id.deleteIV);
        confirm();
        waitFor(() -> "已删除".equals(toast()));
        assertFalse(hasRow(list, "渝A12345"));
        assertEquals(0, ((JsonArray) call(api().getGoodsYardCarList(siteId))).size());
    }

    @Test
    public void driverAsksToDriveATruck() throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        person(CLERK, "李司机");
        certifyDriver();
        RoleTestBase.Host home = show(new RoleGoodsOwnerFragment());
        SearchCarListActivity.start(home, RoleEnum.driver.code);
        SearchCarListActivity search = next(home, SearchCarListActivity.class);
        tap(search, R.id.nextTV);
        assertEquals("请先选择车辆!", toast());
        ((EditText) search.findViewById(R.id.carNoET)).setText("A12345");
        tap(search, R.id.searchTV);
        click(loaded(search), "12345", R.id.layout);
        tap(search, R.id.nextTV);
        waitFor(() -> search.isFinishing());
        assertEquals("提交申请成功!", toast());
        assertTrue(CacheManager.getInstance().getCarSearchKey().contains("渝A12345"));
        login(OWNER);
        JsonObject audit = (JsonObject) ((JsonArray) call(api().messageList(0, 20, null, null, null))).get(0);
        assertEquals("truck_driver_audit", audit.get("type").getAsString());
    }

    /** Adds an end point at the phone's position, as the map screen offers it. */
    private static void pickHere(UpdateEndLocActivity ends) {
        tap(ends, R.id.continueAddTV);
        ChooseLocationMapActivity map = next(ends, ChooseLocationMapActivity.class);
        idle();
        tap(map, R.id.nextTV);
    }

    @Test
    public void endPointAddedOnTheMap() throws Exception {
        System.setProperty("zuoyuan.location", "29.5,106.5");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            click(yards(), "北货场", R.id.addEndTV);
            UpdateEndLocActivity ends = next(host, UpdateEndLocActivity.class);
            LinearLayout rows = ends.findViewById(R.id.goodsYard2ContentLayout);
            assertEquals(1, rows.getChildCount());
            pickHere(ends);
            assertEquals(2, rows.getChildCount());

            rows.getChildAt(0).findViewById(R.id.endLocDeleteIV).performClick();
            rows.getChildAt(0).findViewById(R.id.endLocDeleteIV).performClick();
            tap(ends, R.id.nextTV);
            assertEquals("请先添加终点范围", toast());
            pickHere(ends);
            tap(ends, R.id.nextTV);
            waitFor(() -> ends.isFinishing());
            assertEquals("修改成功", toast());
            assertTrue(hasRow(loaded(home), "29.500000,106.500000"));
        } finally {
            System.clearProperty("zuoyuan.location");
        }
    }
}
