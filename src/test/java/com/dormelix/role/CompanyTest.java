/*
 * Exercises the oil, tyre and repair company roles against the test server. Each test seeds
 * accounts and yards through api() calls, opens a role page, drives the screens by view id, then
 * checks both the UI and what the server returns. The helpers share one flow: serviceWorker builds
 * a tyre yard or garage and puts WORKER on its staff through addWorker. pickTruck and pickItem
 * fill the form fields the screens have in common, and todaysBills reads back the bill a worker
 * just recorded. The bill query is built from the device's current date.
 */
package com.dormelix.role;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.dormelix.mine.activity.BillActivity;
import com.dormelix.role.activity.CarStuffListActivity;
import com.dormelix.role.activity.ChargeOilActivity;
import com.dormelix.role.activity.EditOilPriceActivity;
import com.dormelix.role.activity.FixCarActivity;
import com.dormelix.role.activity.RepairTireActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.role.activity.SearchStuffListActivity;
import com.google.gson.JsonObject;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.bean2.BillBean;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Oil, tyre and repair companies and their workers' records. */
public class CompanyTest extends ServerTestBase {

    private static final String COMPANY = "13833330001", WORKER = "13833330002", OWNER = "13833330003";
    /**
     * One location map, passed as the location field of every depot and yard created in this
     * class.
     */
    private static final Object LOCATION = map("lat", 29.5, "lon", 106.5, "name", "南岸", "scope", 500);

    @Test
    public void oilCompanyEditsAPriceAddsStaffAndDeletesADepot() throws Exception {
        person(WORKER, "孙加油");
        person(COMPANY, "钱油老板");
        // The auth is submitted and the depot created before the company page loads, so the depot
        // row is present on the first load.
        call(api().submitOilAuth(body("name", "钱记石油")));
        call(api().createOilDepot(body("name", "南岸油库", "ownerName", "钱油老板", "location", LOCATION, "price", 7.2,
                "category", "柴油", "unit", "升", "phone", COMPANY)));
        RecyclerView list = loaded(page(COMPANY, "加油公司"));
        click(list, "南岸油库", R.id.billTV);
        // The bill button passes the role as an intent extra, and an oil company opens its bills
        // as transfer_company.
        assertEquals("transfer_company", next(main, BillActivity.class).getIntent().getStringExtra("userRole"));

        click(list, "南岸油库", R.id.editOilPriceTV);
        EditOilPriceActivity edit = next(main, EditOilPriceActivity.class);
        // Saving with an empty price is refused with a toast before any value is typed.
        click(edit, R.id.ensureTV);
        assertEquals("请输入油价", toast());
        type(edit, R.id.priceET, "7.5");
        click(edit, R.id.ensureTV);
        // The edit screen closes only after the save, so waiting for isFinishing puts the list and
        // server checks after the update. The price is a double, hence the 0.001 tolerance.
        waitFor(edit::isFinishing);
        assertTrue(hasRow(list, "7.5元/升"));
        assertEquals(7.5, ((JsonObject) call(api().getCompanyList(0, 10, 22)).get(0)).get("price").getAsDouble(), 0.001);

        addWorker(list, "南岸油库", R.id.oilStaffTV);

        // Deleting the depot asks for confirmation; the row must be gone once the success toast
        // shows.
        click(list, "南岸油库", R.id.deleteIV);
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(hasRow(list, "南岸油库"));
    }

    /** A truck 渝A12345 of OWNER, picked in the vehicle search the screen opens. */
    private void pickTruck(Activity form) throws Exception {
        click(form, R.id.carNoLL);
        pickTruck(next(form, SearchCarListActivity.class), "A12345");
        assertEquals("渝A12345", text(form, R.id.carNoTV));
    }

    /**
     * Queries the server's bills for today in the given role. Calendar.MONTH counts from zero,
     * hence the +1: March gives 2 and is sent as 3. zoneHour is always sent as 0.
     */
    private BillBean todaysBills(String userRole) throws Exception {
        Calendar now = Calendar.getInstance();
        return call(api().queryBill(body("year", now.get(Calendar.YEAR), "month", now.get(Calendar.MONTH) + 1,
                "day", now.get(Calendar.DAY_OF_MONTH), "zoneHour", 0, "userRole", userRole)));
    }

    @Test
    public void oilWorkerRecordsAFuelFill() throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        int worker = person(WORKER, "孙加油");
        person(COMPANY, "张货主");
        // The worker is tied to the yard by id through the yard id that site returns. That link is
        // what puts the yard on the worker's 加油员 page.
        call(api().addGoodsYardOilBoy(site("北货场"), body("oilerUserIds", Collections.singletonList(worker))));
        click(loaded(page(WORKER, "加油员")), "北货场", R.id.addOilTV);
        ChargeOilActivity charge = next(main, ChargeOilActivity.class);
        // Submitting before a truck is picked is refused with a toast, so the vehicle is checked
        // first.
        click(charge, R.id.ensureTV);
        assertEquals("请先选择车辆", toast());
        pickTruck(charge);
        type(charge, R.id.totalAmountET, "300");
        click(charge, R.id.ensureTV);
        waitFor(charge::isFinishing);
        assertEquals("提交成功", toast());
        // The fill comes back as today's first oiler bill, carrying the fee and the plate as
        // payer.
        BillBean.BillValuesBean bill = todaysBills("oiler").getBillValues().get(0);
        assertEquals(300f, bill.getFee(), 0.001);
        assertEquals("渝A12345", bill.getPayerName());
    }

    @Test
    public void oilWorkersYardsComeInOneLoad() throws Exception {
        int worker = person(WORKER, "孙加油");
        person(COMPANY, "张货主");
        // Ten yards, each made by its own site call, all linking the same worker.
        for (int i = 0; i < 10; i++) {
            call(api().addGoodsYardOilBoy(site("货场" + i), body("oilerUserIds", Collections.singletonList(worker))));
        }
        BaseListFragment yards = page(WORKER, "加油员");
        RecyclerView list = loaded(yards);
        // The list is laid out, then set to the idle scroll state as if it had scrolled to the
        // end. After the second load exactly 10 items must remain, so a further page request would
        // show up as extra rows.
        layout(list);
        // scrolled to the end: the yards are not paged, so nothing more is asked for
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        loaded(yards);
        assertEquals(10, yards.adapter.getItemCount());
    }

    /** COMPANY's tyre yard or garage with WORKER added on the company's staff list; then WORKER's list. */
    private RecyclerView serviceWorker(boolean tyre) throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        person(WORKER, "周师傅");
        person(COMPANY, "吴老板");
        // The key/value pairs are shared by both kinds of yard, and only the name differs. body
        // receives the array as its varargs.
        Object[] yard = {"name", tyre ? "南岸胎场" : "南岸修理厂", "ownerName", "吴老板", "location", LOCATION, "phone", COMPANY};
        // The same flag chooses the auth and create calls, the company page title, the row name
        // and the staff button.
        if (tyre) {
            call(api().submitTireAuth(body("name", "吴记轮胎")));
            call(api().createTireYard(body(yard)));
        } else {
            call(api().submitFixAuth(body("name", "吴记汽修")));
            call(api().createFixYard(body(yard)));
        }
        addWorker(loaded(page(COMPANY, tyre ? "补胎公司" : "修理厂")), tyre ? "南岸胎场" : "南岸修理厂",
                tyre ? R.id.tireBoyTV : R.id.fixBoyTV);
        return loaded(page(WORKER, tyre ? "胎娃儿" : "修理工"));
    }

    /** Adds WORKER on the staff list that a company row's button opens. */
    private void addWorker(RecyclerView list, String row, int button) throws Exception {
        click(list, row, button);
        CarStuffListActivity staff = next(main, CarStuffListActivity.class);
        click(loaded(staff), "继续添加", R.id.continueAddTV);
        pickStaff(next(staff, SearchStuffListActivity.class), WORKER);
        // The staff list is reloaded after the search closes, and WORKER's phone must then show as
        // a row.
        assertTrue(hasRow(loaded(staff), WORKER));
    }

    /** Ticks an item in the project dialog the form opens. */
    private static void pickItem(Activity form, String item) throws Exception {
        // The project picker is a dialog rather than an activity, so it is fetched as the latest
        // dialog. Its items fill in after it opens, hence the wait before tapping.
        click(form, R.id.projectView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        row(items, item).performClick();
        click(dialog.findViewById(R.id.ensureTV));
    }

    @Test
    public void tyreWorkerRecordsARepair() throws Exception {
        click(serviceWorker(true), "南岸胎场", R.id.fixTireTV);
        RepairTireActivity repair = next(main, RepairTireActivity.class);
        pickTruck(repair);
        // With no project picked yet, the repair is refused before the item dialog is ever used.
        click(repair, R.id.ensureTV);
        assertEquals("请先选择项目", toast());
        pickItem(repair, "补胎");
        type(repair, R.id.totalAmountET, "80");
        click(repair, R.id.ensureTV);
        confirm();
        waitFor(repair::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(80f, todaysBills("tyrer").getBillValues().get(0).getFee(), 0.001);
    }

    @Test
    public void repairWorkerRecordsATypedPlate() throws Exception {
        click(serviceWorker(false), "南岸修理厂", R.id.fixCarTV);
        FixCarActivity fix = next(main, FixCarActivity.class);
        // Once rightLayout is tapped, the form wants a typed plate in carNoET, as both the toast
        // and the typed value show.
        click(fix, R.id.rightLayout);
        click(fix, R.id.ensureTV);
        assertEquals("请先输入车牌号", toast());
        type(fix, R.id.carNoET, "渝A12345");
        pickItem(fix, "保养换机油");
        type(fix, R.id.totalAmountET, "500");
        click(fix, R.id.ensureTV);
        confirm();
        waitFor(fix::isFinishing);
        // Bills are looked up in the garager role, and the typed plate is stored as the payer.
        BillBean.BillValuesBean bill = todaysBills("garager").getBillValues().get(0);
        assertEquals(500f, bill.getFee(), 0.001);
        assertEquals("渝A12345", bill.getPayerName());
    }
}
