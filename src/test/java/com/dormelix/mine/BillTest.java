/*
 * Stores two loading tickets through printTicket and reads the totals on BillActivity's day and
 * month fragments. The first account's yard tickets a typed plate at 100 x 2, which is income of
 * +200.0. The second account's yard tickets the first account's truck at 50 x 1, which shows as
 * -50.0. Fragments 0 and 1 are taken from the fragment manager in that order.
 */
package com.dormelix.mine;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dormelix.mine.activity.BillActivity;
import com.dormelix.mine.fragment.BillDayFragment;
import com.dormelix.mine.fragment.BillMonthFragment;
import com.zk.frame.utils.calendar.JCalendar;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/**
 * The user's bills of today and of this month, totalled from the loading tickets stored today: one
 * his goods yard issued (income 2 x 100) and one another yard issued to his truck (payment 50).
 */
public class BillTest extends ServerTestBase {

    /** A loading ticket of the yard for a truck (truckId) or a typed plate (plateNo), as the print screen issues it. */
    private static void ticket(int siteId, String truckKey, Object truck, String price, String amount) throws Exception {
        // body pairs keys with values in order; truckKey lets one helper send either a truckId
        // number or a plateNo string.
        call(api().printTicket(body("siteId", siteId, truckKey, truck, "price", price, "amount", amount)));
    }

    @Test
    public void dayAndMonthTotalledFromStoredBills() throws Exception {
        person("13900000006", "王五");
        int mySite = site("东站货场");
        int myTruck = truck("渝A10001", "王五");
        ticket(mySite, "plateNo", "渝B20002", "100", "2");

        person("13900000007", "赵六");
        // The site here is made under the second account, so this ticket comes from a yard the
        // first account does not own.
        ticket(site("西站货场"), "truckId", myTruck, "50", "1");

        BillActivity bills = fromMine("13900000006", R.id.carBillView, BillActivity.class);
        Fragment day = bills.getSupportFragmentManager().getFragments().get(0);
        Fragment month = bills.getSupportFragmentManager().getFragments().get(1);
        // The cast throws ClassCastException if the fragment order is not day first, month second.
        assertNotNull((BillDayFragment) day);
        waitForText(day.getView(), "+200.0");
        waitForText(day.getView(), "50.0");
        waitForText(day.getView(), "渝B20002");
        waitForText(day.getView(), "-50.0");

        click(bills, R.id.monthBtn);
        assertNotNull((BillMonthFragment) month);
        // The header is matched against today's year and month in the same pattern, so the test
        // holds on any run date.
        waitForText(month.getView(), JCalendar.getInstance().toDateString("yyyy年MM月"));
        waitForText(month.getView(), "+200.0");
        View pay = month.getView().findViewById(R.id.payTV);
        // 50.0 is looked for only inside payTV, because other fields on the month view could also
        // show that text.
        assertNotNull(findText(pay, "50.0"));
    }
}
