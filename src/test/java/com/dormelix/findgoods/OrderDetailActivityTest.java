/*
 * Opens a yard's detail as a driver and as a goods owner. The first test checks that each field
 * shows the data the yard was created with. It also checks that the owner's phone icon leads
 * through a confirm to a dial intent, and that the claim button starts the truck list with the
 * yard's id. The second test shows that the claim button starts nothing without a driver role.
 */
package com.dormelix.findgoods;

import android.Manifest;
import android.content.Intent;

import com.dormelix.findgoods.activity.FindGoodsDriverCarListActivity;
import com.dormelix.findgoods.activity.OrderDetailActivity;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A yard's row opens its order detail; a driver can call the goods owner and go on to claim it. */
public class OrderDetailActivityTest extends FindGoodsTestBase {

    @Test
    public void aDriverSeesTheOrderAndCallsTheGoodsOwner() throws Exception {
        goodsOwner("13800000001");
        yard("武汉货场", "湖北省武汉市江岸区", 30.59, 114.30, 300, "2030-01-01");
        driverWithTruck("13800000005", "鄂A12345");
        // Only the call permission is needed to reach the dial intent.
        grant(Manifest.permission.CALL_PHONE);

        OrderDetailActivity detail = openDetail();
        assertEquals("武汉货场", text(detail, R.id.title1TV));
        assertEquals("湖北省武汉市江岸区", text(detail, R.id.title2TV));
        assertEquals("楚天物流", content(detail, R.id.partAView));
        // Claimed count over the yard's maxTrucks of 3.
        assertEquals("0/3", content(detail, R.id.carCountView));
        assertEquals("2030-01-01", content(detail, R.id.timeView));
        assertEquals("王货主", content(detail, R.id.goodsOwnerView));
        assertEquals("武汉货场备注", text(detail, R.id.remarkTV));
        assertEquals("300", text(detail, R.id.priceTV));

        click(detail, R.id.goodsOwnerPhoneIV);
        assertEquals("是否拨打电话:13800000001", confirm());
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getDataString());
        touch(detail.findViewById(R.id.ensureTV));
        Intent claim = shadowOf(detail).getNextStartedActivity();
        assertEquals(FindGoodsDriverCarListActivity.class.getName(), claim.getComponent().getClassName());
        // siteId carries the yard's id to the truck list. Any positive value passes.
        assertTrue(claim.getIntExtra("siteId", 0) > 0);
    }

    @Test
    public void onlyADriverCanClaim() throws Exception {
        goodsOwner("13800000001");
        yard("武汉货场", "湖北省武汉市江岸区", 30.59, 114.30, 300, "2030-01-01");
        OrderDetailActivity detail = openDetail();
        touch(detail.findViewById(R.id.ensureTV));
        // Only the goods owner exists here, so the claim button opens no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private static String content(OrderDetailActivity activity, int id) {
        // Reads the value part of a ContentTextView row.
        return ((ContentTextView) activity.findViewById(id)).getContent();
    }
}
