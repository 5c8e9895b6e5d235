package com.dormelix.mine;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dormelix.mine.activity.BillActivity;
import com.dormelix.mine.fragment.BillDayFragment;
import com.dormelix.mine.fragment.BillMonthFragment;
import com.dormelix.mine.fragment.MineFragment;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.utils.calendar.JCalendar;
import com.zuoyuan.FragmentHost;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * J28: the user's bills of today and of this month, totalled from the loading tickets stored today: one
 * his goods yard issued (income 2 x 100) and one another yard issued to his truck (payment 50).
 */
public class BillTest extends LoggedInTestBase {

    /** A loading ticket of the yard for a truck (truckId) or a typed plate (plateNo), as the print screen issues it. */
    private void ticket(int siteId, String truckKey, Object truck, String price, String amount) throws Exception {
        call(api().printTicket(RequestParamUtil.getRequestBody(body("siteId", siteId, truckKey, truck, "price", price, "amount", amount))));
        assertNull(error);
    }

    private void waitForIn(BillActivity bills, Fragment page, String text) throws Exception {
        waitFor(() -> {
            layout(bills);
            return findText(page.getView(), text) != null;
        });
    }

    @Test
    public void dayAndMonthTotalledFromStoredBills() throws Exception {
        register("13900000006", "secret1");
        logIn("13900000006", "secret1");
        certifyIdentity("王五");
        int mySite = openGoodsYard("东站货场");
        int myTruck = addTruck("渝A10001");
        ticket(mySite, "plateNo", "渝B20002", "100", "2");

        register("13900000007", "secret1");
        logIn("13900000007", "secret1");
        certifyIdentity("赵六");
        int otherSite = openGoodsYard("西站货场");
        ticket(otherSite, "truckId", myTruck, "50", "1");

        logIn("13900000006", "secret1");
        FragmentHost host = FragmentHost.show(MineFragment.newInstance());
        click(host.findViewById(R.id.carBillView));
        BillActivity bills = startNext(host, BillActivity.class);
        Fragment day = bills.getSupportFragmentManager().getFragments().get(0);
        Fragment month = bills.getSupportFragmentManager().getFragments().get(1);
        assertNotNull((BillDayFragment) day);
        waitForIn(bills, day, "+200.0");
        waitForIn(bills, day, "50.0");
        waitForIn(bills, day, "渝B20002");
        waitForIn(bills, day, "-50.0");

        click(bills.findViewById(R.id.monthBtn));
        assertNotNull((BillMonthFragment) month);
        waitForIn(bills, month, JCalendar.getInstance().toDateString("yyyy年MM月"));
        waitForIn(bills, month, "+200.0");
        View pay = month.getView().findViewById(R.id.payTV);
        assertNotNull(findText(pay, "50.0"));
    }
}
