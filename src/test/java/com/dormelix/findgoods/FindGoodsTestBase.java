/*
 * Creates test data through the server API for the find-goods tests and gives them one shared way
 * to reach an order detail. goodsOwner and driverWithTruck create a real-named person, submit the
 * matching certification and reload the roles so later calls see them. yard creates a goods yard
 * around one point. openDetail needs exactly one yard named 武汉货场 that matches its keyword.
 */
package com.dormelix.findgoods;

import com.dormelix.findgoods.activity.FindGoodsSearchActivity;
import com.dormelix.findgoods.activity.OrderDetailActivity;
import com.google.gson.JsonArray;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Goods owners, yards and drivers made through the API as the app's own screens make them. */
public abstract class FindGoodsTestBase extends ServerTestBase {

    /** A certified goods owner (real name, then the company). */
    protected void goodsOwner(String phone) throws Exception {
        person(phone, "王货主");
        call(api().submitGoodsAuth(body("name", "楚天物流")));
        // Reloads the roles so the new certification is seen by the calls and screens that follow.
        refreshRoles();
    }

    /** A yard starting at a place ("湖北省武汉市…") with one end point; sendDate "yyyy-MM-dd". */
    protected static void yard(String name, String place, double lat, double lon, int price, String sendDate) throws Exception {
        Map<String, Object> origin = map("lat", lat, "lon", lon, "name", place, "scope", 500);
        // The single end point sits 0.2 degrees past the origin on both axes. For example,
        // 30.59,114.30 gives 30.79,114.50.
        Map<String, Object> end = map("lat", lat + 0.2, "lon", lon + 0.2, "name", place + "东站", "scope", 500, "locationOrder", 0);
        // maxTrucks 3 is the capacity the detail later shows as 0/3.
        call(api().createGoodsYard(body("name", name, "owner", "王货主", "maxTrucks", 3, "origin", place, "price", price,
                "operatorUserIds", new ArrayList<>(), "sendDate", sendDate, "remark", name + "备注",
                "originLocation", origin, "terminalLocations", Arrays.asList(end))));
    }

    /** A certified driver who also owns (and drives) one truck; returns the truck id. */
    protected int driverWithTruck(String phone, String plateNo) throws Exception {
        person(phone, "李司机");
        call(api().submitDriverDrivingAuth(body(
                "createTruckTranspose", map("truckSub", map("plateNo", plateNo, "model", "重型半挂牵引车"), "transposeSub", map()),
                "createDriverEntitleSub", map("driverLicenseCreateSub", map("licenseNo", "420102199001011234"),
                        "createEntitleLicenseSub", map()))));
        refreshRoles();
        JsonArray trucks = call(api().currentUserCarListDriver());
        // Returns the id of the first truck listed for the current driver.
        return trucks.get(0).getAsJsonObject().get("truckId").getAsInt();
    }

    /** Searches "武汉" and taps the 武汉货场 row, as the find lists do. */
    protected static OrderDetailActivity openDetail() throws Exception {
        FindGoodsSearchActivity search = start(FindGoodsSearchActivity.class, null);
        type(search, R.id.textET, "武汉");
        click(search, R.id.searchTV);
        // Waits for exactly one hit. A second matching yard would keep this wait from ending.
        waitFor(() -> search.adapter.getItemCount() == 1);
        click(row(search.mLRecyclerView, "武汉货场"));
        return next(search, OrderDetailActivity.class);
    }
}
