/*
 * Drives the publish flows: the @Before step grants storage and location permissions, sets a
 * location property, certifies one account for every role and opens MainActivity into main, which
 * every helper and test here uses. slot shows a fresh ReleaseDialog2 on main and taps one of its
 * layouts to reach a release screen. pickLocation and publish then take that screen through the
 * location map and the final submit. Each test first checks a refusal or success toast, then reads
 * the published item back through api(), so both what the screen shows and what the server stored
 * are checked.
 */
package com.dormelix.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.dormelix.app.RoleEnum;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.role.activity.ReleaseFixYardActivity;
import com.dormelix.role.activity.ReleaseGoodsYard1Activity;
import com.dormelix.role.activity.ReleaseGoodsYard2Activity;
import com.dormelix.role.activity.ReleaseOilDepotActivity;
import com.dormelix.role.activity.ReleaseRecruitListActivity;
import com.dormelix.role.activity.ReleaseTireYardActivity;
import com.dormelix.role.fragment.RoleMainFragment;
import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.dormelix.views.ReleaseDialog2;
import com.google.gson.JsonArray;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen with roles, and the publish sheet's screens: recruitment, goods yard, oil depot, tyre yard, garage. */
public class PublishTest extends ServerTestBase {

    @Before
    public void userWithEveryRole() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("zuoyuan.location", "29.56,106.55");
        login("13800000003");
        MainTest.certifyEveryRole();
        // The account logs in again after certifyEveryRole, so MainActivity below starts from a
        // login made after certification.
        login("13800000003");
        main = start(MainActivity.class, null);
    }

    /** Taps a slot of the publish sheet (opened as the publish button opens it). */
    private <T extends Activity> T slot(int layoutId, Class<T> screen) {
        // The sheet is built directly rather than through the publish button, so the loop in
        // companiesPublishAnOilDepotATyreYardAndAGarage can open one slot after another from the
        // same main.
        new ReleaseDialog2(main).show();
        // getLatestDialog is the sheet just shown, so the slot id is looked up inside it and not
        // in main.
        click(ShadowDialog.getLatestDialog().findViewById(layoutId));
        return next(main, screen);
    }

    /** Opens the map from the row and takes the device's position there. */
    private static void pickLocation(Activity screen, int rowId) {
        click(screen, rowId);
        ChooseLocationMapActivity map = next(screen, ChooseLocationMapActivity.class);
        // Runs pending work on the map screen before its next button takes the position.
        idle();
        click(map, R.id.nextTV);
    }

    /** Takes the device's position on the map the row opens, then publishes. */
    private static void publish(Activity screen, int locationRow) throws Exception {
        pickLocation(screen, locationRow);
        click(screen, R.id.nextTV);
        // The screen finishing is the sign the submit completed; only after that is the toast
        // read.
        waitFor(screen::isFinishing);
        assertEquals("发布成功", toast());
    }

    @Test
    public void carOwnerPostsARecruitment() throws Exception {
        assertTrue(main.findFragment(RoleMainFragment.class).isVisible());
        // MainTest.publish opens the sheet the way the publish button does; the next line checks
        // that a ReleaseDialog2 is what appeared.
        MainTest.publish(main);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ReleaseDialog2 && sheet.isShowing());
        click(sheet.findViewById(R.id.layout2));
        ReleaseRecruitListActivity recruit = next(main, ReleaseRecruitListActivity.class);
        // Next with no truck chosen is refused first, and the screen stays open for the selection
        // below.
        click(recruit, R.id.nextTV);
        assertEquals("请先选择车辆!", toast());

        RecyclerView list = recruit.findViewById(R.id.lRecyclerView);
        // Rows load asynchronously; the plate must appear before the first row's layout is tapped
        // to select it.
        waitFor(() -> hasRow(list, "渝A12345"));
        click(list.findViewById(R.id.layout));
        click(recruit, R.id.nextTV);
        waitFor(recruit::isFinishing);
        assertEquals("发布招聘成功!", toast());
        JsonArray trucks = call(api().currentUserCarList());
        // The first truck in the user's list on the server must now be marked as recruiting.
        assertTrue(trucks.get(0).getAsJsonObject().get("recruiting").getAsBoolean());
    }

    @Test
    public void goodsOwnerPublishesAGoodsYard() throws Exception {
        ReleaseGoodsYard1Activity step1 = slot(R.id.layout4, ReleaseGoodsYard1Activity.class);
        type(step1, R.id.goodsYardView, "歌乐山货场", R.id.goodsOwnerView, "李四", R.id.carCountView, "20",
                R.id.startNameView, "歌乐山", R.id.priceView, "300");
        // The send time comes from a picker dialog; tapping its confirm text accepts the time it
        // shows.
        click(step1, R.id.sendGoodsTimeView);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(step1, R.id.nextTV);
        ReleaseGoodsYard2Activity step2 = next(step1, ReleaseGoodsYard2Activity.class);
        pickLocation(step2, R.id.startRangeView);
        // With only a start range picked, next is refused until an end range is added.
        click(step2, R.id.nextTV);
        assertEquals("请先添加终点范围", toast());

        // continueAddTV opens the same map for the end range, and publish then submits from step
        // 2.
        publish(step2, R.id.continueAddTV);
        // Publishing from step 2 also finishes step 1, so neither screen is left open.
        assertTrue(step1.isFinishing());
        assertEquals("歌乐山货场", call(api().getGoodsYardList(RoleEnum.goodsOwner.roleId)).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void companiesPublishAnOilDepotATyreYardAndAGarage() throws Exception {
        // These five arrays run in parallel, index i giving one company's slot, screen, name
        // field, owner field and role id; for example, i = 0 is the oil depot in layout5 with
        // oilCompany's roleId.
        int[] slots = {R.id.layout5, R.id.layout6, R.id.layout7};
        Class<?>[] screenTypes = {ReleaseOilDepotActivity.class, ReleaseTireYardActivity.class, ReleaseFixYardActivity.class};
        int[] nameIds = {R.id.oilDepotView, R.id.tireYardView, R.id.fixYardView};
        int[] ownerIds = {R.id.oilOwnerView, R.id.tireOwnerView, R.id.fixOwnerView};
        int[] types = {RoleEnum.oilCompany.roleId, RoleEnum.tireCompany.roleId, RoleEnum.fixCompany.roleId};
        for (int i = 0; i < 3; i++) {
            Activity screen = slot(slots[i], screenTypes[i].asSubclass(Activity.class));
            // Each name ends in its index, so each list check finds its own entry and not an
            // earlier one.
            type(screen, nameIds[i], "歌乐山" + i, ownerIds[i], "王五", R.id.phoneView, "13800000004");
            // Only the oil depot takes a price and only the tyre yard a category; the garage takes
            // neither.
            if (i == 0) type(screen, R.id.priceView, "7.5");
            if (i == 1) type(screen, R.id.categoryView, "货车胎");
            click(screen, R.id.nextTV);
            // Submitting before a location is picked is refused, which is why publish picks one
            // first.
            assertEquals("请选择地理位置", toast());
            publish(screen, R.id.locView);
            // The first entry of the first page (0, 10) of companies with this role id must be the
            // name just published.
            assertEquals("歌乐山" + i, call(api().getCompanyList(0, 10, types[i])).get(0).getAsJsonObject().get("name").getAsString());
        }
    }
}
