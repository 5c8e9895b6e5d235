package com.dormelix.message;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.main.activity.MainActivity;
import com.dormelix.message.fragment.MessageFragment;
import com.dormelix.mine.LoggedInTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J23: a goods owner who also owns a truck sees two binding requests on the 消息 tab: a driver who
 * asks to drive his truck (agreed) and a truck asked into his goods yard (rejected).
 */
public class MessageTest extends LoggedInTestBase {

    private static final String OWNER = "13900000008", DRIVER = "13900000009";

    /** The message row (item view) whose title is the given text. */
    private static View row(MessageFragment messages, String title) throws Exception {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            layout(messages.getActivity());
            found[0] = findText(messages.getView(), title);
            return found[0] != null;
        });
        View view = found[0];
        while (view.getId() != R.id.layout) view = (View) view.getParent();
        return view;
    }

    /** Taps agree or reject on the row, confirms, and waits for the row's new status. */
    private static void answer(MessageFragment messages, String title, int button, String status) throws Exception {
        click(row(messages, title).findViewById(button));
        Dialog ensure = ShadowDialog.getLatestDialog();
        click(ensure.findViewById(R.id.positiveBtn));
        waitFor(() -> status.equals(((TextView) row(messages, title).findViewById(R.id.statusTV)).getText().toString()));
        assertEquals(View.GONE, row(messages, title).findViewById(R.id.btnLayout).getVisibility());
    }

    private boolean has(JsonArray list, String key, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsInt() == id) return true;
        return false;
    }

    @Test
    public void oneRequestAgreedAnotherRejected() throws Exception {
        register(OWNER, "secret1");
        logIn(OWNER, "secret1");
        certifyIdentity("王五");
        int site = openGoodsYard("东站货场");
        int ownerTruck = addTruck("渝A30003");

        register(DRIVER, "secret1");
        int driverId = logIn(DRIVER, "secret1").getUser().getUserId();
        certifyIdentity("李四");
        certifyDriver();
        int driverTruck = addTruck("渝A40004");
        call(api().driverApplyBindCar(ownerTruck));
        call(api().receiveGoods(site, driverTruck));

        logIn(OWNER, "secret1");
        MainActivity main = start(MainActivity.class, new Intent());
        click(((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(3));
        MessageFragment messages = main.findFragment(MessageFragment.class);

        answer(messages, "审核驾驶员绑定车辆", R.id.agreeTV, "审核通过");
        answer(messages, "审核车辆绑定货场", R.id.rejectTV, "审核未通过");

        call(api().getCarOwnerCarDriverList(ownerTruck));
        assertTrue(has((JsonArray) result, "userId", driverId));
        call(api().getGoodsYardCarList(site));
        assertEquals(0, ((JsonArray) result).size());
    }
}
