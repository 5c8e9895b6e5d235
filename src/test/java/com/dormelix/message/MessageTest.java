/*
 * Builds two accounts through the server and has the second one make two binding requests against
 * the first account's truck and yard. The first account then answers both requests on the
 * MessageFragment of main(3). message climbs from a title text to the row with id layout. answer
 * taps a button in that row, confirms, and waits until the row shows the new status with its
 * buttons gone. The last checks read the server back: the driver is among the truck's drivers, and
 * the yard holds no trucks.
 */
package com.dormelix.message;

import android.view.View;
import android.widget.TextView;

import com.dormelix.message.fragment.MessageFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A goods owner who also owns a truck sees two binding requests on the 消息 tab: a driver who
 * asks to drive his truck (agreed) and a truck asked into his goods yard (rejected).
 */
public class MessageTest extends ServerTestBase {

    private static final String OWNER = "13900000008", DRIVER = "13900000009";

    /** The message row (item view) whose title is the given text. */
    private static View message(MessageFragment messages, String title) throws Exception {
        View view = waitForText(messages.getView(), title);
        while (view.getId() != R.id.layout) view = (View) view.getParent();
        return view;
    }

    /** Taps agree or reject on the row, confirms, and waits for the row's new status. */
    private static void answer(MessageFragment messages, String title, int button, String status) throws Exception {
        click(message(messages, title).findViewById(button));
        confirm();
        // The row is looked up again on every poll, because the list may rebind its views after
        // the answer.
        waitFor(() -> status.equals(((TextView) message(messages, title).findViewById(R.id.statusTV)).getText().toString()));
        assertEquals(View.GONE, message(messages, title).findViewById(R.id.btnLayout).getVisibility());
    }

    private static boolean has(JsonArray list, String key, int id) {
        // Returns true at the first element whose key matches the id, and false for an empty list;
        // every element must have the key, or getAsInt is called on null.
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsInt() == id) return true;
        return false;
    }

    @Test
    public void oneRequestAgreedAnotherRejected() throws Exception {
        person(OWNER, "王五");
        int site = site("东站货场");
        int ownerTruck = truck("渝A30003", "王五");

        int driverId = person(DRIVER, "李四");
        certifyDriver();
        int driverTruck = truck("渝A40004", "李四");
        // Both requests come from the second account: one to drive the owner's truck, the other
        // putting its own truck into the owner's yard.
        call(api().driverApplyBindCar(ownerTruck));
        call(api().receiveGoods(site, driverTruck));

        login(OWNER);
        MessageFragment messages = main(3).findFragment(MessageFragment.class);

        answer(messages, "审核驾驶员绑定车辆", R.id.agreeTV, "审核通过");
        answer(messages, "审核车辆绑定货场", R.id.rejectTV, "审核未通过");

        assertTrue(has(call(api().getCarOwnerCarDriverList(ownerTruck)), "userId", driverId));
        // The rejected request leaves the yard with no trucks at all.
        assertEquals(0, call(api().getGoodsYardCarList(site)).size());
    }
}
