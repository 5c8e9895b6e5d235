/*
 * Runs the claim flow end to end. A goods owner, one yard and a driver with one truck are created
 * through the API, then the driver opens the yard's detail, picks the truck and confirms. The
 * first claim finishes both the truck list and the detail with a success toast. A second claim on
 * the same intent is only sent for the owner's review and keeps the screen open. Logging in as the
 * owner then finds the audit message.
 */
package com.dormelix.findgoods;

import com.dormelix.findgoods.activity.FindGoodsDriverCarListActivity;
import com.dormelix.findgoods.activity.OrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zuoyuan.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the order detail a driver claims the load with his truck; the goods owner gets the request. */
public class FindGoodsDriverCarListActivityTest extends FindGoodsTestBase {

    @Test
    public void aDriversClaimReachesTheGoodsOwner() throws Exception {
        goodsOwner("13800000001");
        yard("武汉货场", "湖北省武汉市江岸区", 30.59, 114.30, 300, "2030-01-01");
        int truckId = driverWithTruck("13800000005", "鄂A12345");

        OrderDetailActivity detail = openDetail();
        touch(detail.findViewById(R.id.ensureTV));
        FindGoodsDriverCarListActivity cars = next(detail, FindGoodsDriverCarListActivity.class);
        // The truck list loads asynchronously, so the test waits for the single truck row.
        waitFor(() -> cars.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("重型半挂牵引车"), column(cars.mLRecyclerView, R.id.text2TV));
        click(cars.mLRecyclerView, "鄂A12345", R.id.layout);
        assertEquals("确定使用鄂A12345接货？", confirm());
        waitFor(cars::isFinishing);
        assertEquals("接货成功", toast());
        assertTrue(detail.isFinishing());

        // Reuses the first screen's intent, so the second claim targets the same yard.
        FindGoodsDriverCarListActivity again = start(FindGoodsDriverCarListActivity.class, cars.getIntent());
        waitFor(() -> again.adapter.getItemCount() == 1);
        click(again.mLRecyclerView, "鄂A12345", R.id.layout);
        confirm();
        waitFor(() -> "已提交申请，请等待货主审核".equals(toast()));
        assertFalse(again.isFinishing());

        login("13800000001");
        JsonArray messages = call(api().messageList(0, 20, null, null, null));
        JsonObject request = null;
        for (int i = 0; i < messages.size(); i++) {
            JsonObject message = messages.get(i).getAsJsonObject();
            // Keeps the last message of this type. If there is none, request stays null and the
            // assertions below cannot pass.
            if ("site_truck_audit".equals(message.get("type").getAsString())) request = message;
        }
        // Status 0 and the truck id created above tie this message to the claim.
        assertEquals(0, request.get("status").getAsInt());
        assertEquals(truckId, request.getAsJsonObject("datas").get("truckId").getAsInt());
    }
}
