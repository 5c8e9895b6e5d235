package com.dormelix.role;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelix.mine.activity.BillActivity;
import com.dormelix.role.activity.CarStuffListActivity;
import com.dormelix.role.activity.ChargeOilActivity;
import com.dormelix.role.activity.EditOilPriceActivity;
import com.dormelix.role.activity.FixCarActivity;
import com.dormelix.role.activity.RepairTireActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.role.activity.SearchStuffListActivity;
import com.dormelix.role.fragment.RoleFixBoyFragment;
import com.dormelix.role.fragment.RoleFixCompanyFragment;
import com.dormelix.role.fragment.RoleOilBoyFragment;
import com.dormelix.role.fragment.RoleOilCompanyFragment;
import com.dormelix.role.fragment.RoleTireBoyFragment;
import com.dormelix.role.fragment.RoleTireCompanyFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.bean2.BillBean;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J37 to J40: oil, tyre and repair companies and their workers' records. */
public class CompanyTest extends RoleTestBase {

    private static final String COMPANY = "13833330001", WORKER = "13833330002", OWNER = "13833330003";
    private static final Object LOCATION = map("lat", 29.5, "lon", 106.5, "name", "南岸", "scope", 500);

    @Test
    public void oilCompanyEditsAPriceAddsStaffAndDeletesADepot() throws Exception {
        person(WORKER, "孙加油");
        person(COMPANY, "钱油老板");
        call(api().submitOilAuth(body(map("name", "钱记石油"))));
        call(api().createOilDepot(body(map("name", "南岸油库", "ownerName", "钱油老板", "location", LOCATION, "price", 7.2,
                "category", "柴油", "unit", "升", "phone", COMPANY))));
        RoleOilCompanyFragment fragment = new RoleOilCompanyFragment();
        RoleTestBase.Host host = show(fragment);
        RecyclerView list = loaded(fragment);
        click(list, "南岸油库", R.id.billTV);
        assertEquals("transfer_company", next(host, BillActivity.class).getIntent().getStringExtra("userRole"));

        click(list, "南岸油库", R.id.editOilPriceTV);
        EditOilPriceActivity edit = next(host, EditOilPriceActivity.class);
        tap(edit, R.id.ensureTV);
        assertEquals("请输入油价", toast());
        ((EditText) edit.findViewById(R.id.priceET)).setText("7.5");
        tap(edit, R.id.ensureTV);
        waitFor(edit::isFinishing);
        assertTrue(hasRow(list, "7.5元/升"));
        assertEquals(7.5, ((JsonObject) ((JsonArray) call(api().getCompanyList(0, 10, 22))).get(0)).get("price").getAsDouble(), 0.001);

        addWorker(host, list, "南岸油库", R.id.oilStaffTV);

        click(list, "南岸油库", R.id.deleteIV);
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(hasRow(list, "南岸油库"));
    }

    /** A truck 渝A12345 of OWNER, picked in the vehicle search the screen opens. */
    private void pickTruck(Activity form) throws Exception {
        tap(form, R.id.carNoLL);
        SearchCarListActivity search = next(form, SearchCarListActivity.class);
        ((EditText) search.findViewById(R.id.carNoET)).setText("A12345");
        tap(search, R.id.searchTV);
        click(loaded(search), "12345", R.id.layout);
        tap(search, R.id.nextTV);
        assertEquals("渝A12345", ((TextView) form.findViewById(R.id.carNoTV)).getText().toString());
    }

    private BillBean todaysBills(String userRole) throws Exception {
        Calendar now = Calendar.getInstance();
        return call(api().queryBill(body(map("year", now.get(Calendar.YEAR), "month", now.get(Calendar.MONTH) + 1,
                "day", now.get(Calendar.DAY_OF_MONTH), "zoneHour", 0, "userRole", userRole))));
    }

    @Test
    public void oilWorkerRecordsAFuelFill() throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        person(WORKER, "孙加油");
        int worker = userId();
        person(COMPANY, "张货主");
        call(api().submitGoodsAuth(body(map("name", "张记物流"))));
        call(api().addGoodsYardOilBoy(site("北货场"), body(map("oilerUserIds", Collections.singletonList(worker)))));
        login(WORKER);
        RoleOilBoyFragment fragment = new RoleOilBoyFragment();
        RoleTestBase.Host host = show(fragment);
        click(loaded(fragment), "北货场", R.id.addOilTV);
        ChargeOilActivity charge = next(host, ChargeOilActivity.class);
        tap(charge, R.id.ensureTV);
        assertEquals("请先选择车辆", toast());
        pickTruck(charge);
        ((EditText) charge.findViewById(R.id.totalAmountET)).setText("300");
        tap(charge, R.id.ensureTV);
        waitFor(charge::isFinishing);
        assertEquals("提交成功", toast());
        BillBean.BillValuesBean bill = todaysBills("oiler").getBillValues().get(0);
        assertEquals(300f, bill.getFee(), 0.001);
        assertEquals("渝A12345", bill.getPayerName());
    }

    private RoleTestBase.Host workHost;

    /** COMPANY's tyre yard or garage with WORKER added on the company's staff list; then WORKER's list. */
    private RecyclerView serviceWorker(boolean tyre) throws Exception {
        person(OWNER, "王车主");
        truck("渝A12345", "王车主");
        person(WORKER, "周师傅");
        person(COMPANY, "吴老板");
        Object yard = map("name", tyre ? "南岸胎场" : "南岸修理厂", "ownerName", "吴老板", "location", LOCATION, "phone", COMPANY);
        if (tyre) {
            call(api().submitTireAuth(body(map("name", "吴记轮胎"))));
            call(api().createTireYard(body(yard)));
        } else {
            call(api().submitFixAuth(body(map("name", "吴记汽修"))));
            call(api().createFixYard(body(yard)));
        }
        BaseListFragment companyList = tyre ? new RoleTireCompanyFragment() : new RoleFixCompanyFragment();
        addWorker(show(companyList), loaded(companyList), tyre ? "南岸胎场" : "南岸修理厂", tyre ? R.id.tireBoyTV : R.id.fixBoyTV);

        login(WORKER);
        BaseListFragment workList = tyre ? new RoleTireBoyFragment() : new RoleFixBoyFragment();
        workHost = show(workList);
        return loaded(workList);
    }

    /** Adds WORKER on the staff list that a company row's button opens. */
    private void addWorker(RoleTestBase.Host host, RecyclerView list, String row, int button) throws Exception {
        click(list, row, button);
        CarStuffListActivity staff = next(host, CarStuffListActivity.class);
        click(loaded(staff), "继续添加", R.id.continueAddTV);
        SearchStuffListActivity search = next(staff, SearchStuffListActivity.class);
        ((EditText) search.findViewById(R.id.stuffET)).setText(WORKER);
        tap(search, R.id.searchTV);
        click(loaded(search), WORKER, R.id.layout);
        tap(search, R.id.nextTV);
        waitFor(search::isFinishing);
        assertTrue(hasRow(loaded(staff), WORKER));
    }

    /** Ticks an item in the project dialog the form opens. */
    private static void pickItem(Activity form, String item) throws Exception {
        tap(form, R.id.projectView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        row(items, item).performClick();
        dialog.findViewById(R.id.ensureTV).performClick();
        idle();
    }

    @Test
    public void tyreWorkerRecordsARepair() throws Exception {
        click(serviceWorker(true), "南岸胎场", R.id.fixTireTV);
        RepairTireActivity repair = next(workHost, RepairTireActivity.class);
        pickTruck(repair);
        tap(repair, R.id.ensureTV);
        assertEquals("请先选择项目", toast());
        pickItem(repair, "补胎");
        ((EditText) repair.findViewById(R.id.totalAmountET)).setText("80");
        tap(repair, R.id.ensureTV);
        confirm();
        waitFor(repair::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(80f, todaysBills("tyrer").getBillValues().get(0).getFee(), 0.001);
    }

    @Test
    public void repairWorkerRecordsATypedPlate() throws Exception {
        click(serviceWorker(false), "南岸修理厂", R.id.fixCarTV);
        FixCarActivity fix = next(workHost, FixCarActivity.class);
        tap(fix, R.id.rightLayout);
        tap(fix, R.id.ensureTV);
        assertEquals("请先输入车牌号", toast());
        ((EditText) fix.findViewById(R.id.carNoET)).setText("渝A12345");
        pickItem(fix, "保养换机油");
        ((EditText) fix.findViewById(R.id.totalAmountET)).setText("500");
        tap(fix, R.id.ensureTV);
        confirm();
        waitFor(fix::isFinishing);
        BillBean.BillValuesBean bill = todaysBills("garager").getBillValues().get(0);
        assertEquals(500f, bill.getFee(), 0.001);
        assertEquals("渝A12345", bill.getPayerName());
    }
}
