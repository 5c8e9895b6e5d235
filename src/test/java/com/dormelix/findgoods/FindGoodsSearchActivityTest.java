/*
 * Covers the keyword search screen. Searching for one city lists only its yard and stores the
 * keyword in the cache as a JSON array. Reopening the screen shows the history section with one
 * chip, and the chip runs the search again. Switching the search type through the dialog clears
 * the text field, and the new keyword is appended to the same history. A blank keyword is refused
 * with a toast, sends no request and leaves the history empty.
 */
package com.dormelix.findgoods;

import android.view.View;

import com.dormelix.findgoods.activity.FindGoodsSearchActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.zk.frame.utils.CacheManager;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A keyword search lists what matches and is kept in the recent-search history. */
public class FindGoodsSearchActivityTest extends FindGoodsTestBase {

    @Test
    public void aSearchIsKeptInTheHistory() throws Exception {
        goodsOwner("13800000001");
        yard("武汉货场", "湖北省武汉市江岸区", 30.59, 114.30, 300, "2030-01-01");
        yard("成都货场", "四川省成都市金牛区", 30.57, 104.07, 400, "2030-01-01");

        FindGoodsSearchActivity search = start(FindGoodsSearchActivity.class, null);
        // No history exists yet, so the recent-search section starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.latestLL).getVisibility());
        type(search, R.id.textET, "武汉");
        click(search, R.id.searchTV);
        waitFor(() -> column(search.mLRecyclerView, R.id.cityTV).equals(Arrays.asList("武汉货场")));
        assertEquals("[\"武汉\"]", CacheManager.getInstance().getFindsGoodsSearchKey());

        FindGoodsSearchActivity again = start(FindGoodsSearchActivity.class, null);
        FlexboxLayout chips = again.findViewById(R.id.flexBoxLayout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.latestLL).getVisibility());
        assertEquals(1, chips.getChildCount());
        // Tapping the chip searches again with the stored keyword.
        click(chips.getChildAt(0));
        waitFor(() -> column(again.mLRecyclerView, R.id.cityTV).equals(Arrays.asList("武汉货场")));

        click(again, R.id.selectionLL);
        // layout2 in the type dialog switches the search to tyre yards, as the selection label
        // then shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout2));
        assertEquals("找胎", text(again, R.id.selectionTV));
        assertEquals("", text(again, R.id.textET));
        type(again, R.id.textET, "成都");
        click(again, R.id.searchTV);
        waitFor(() -> !again.adapter.isRequestIng);
        // No tyre yard was created, so the tyre list stays empty once the request ends.
        assertEquals(Collections.emptyList(), column(again.mLRecyclerView, R.id.tireYardNameTV));
        // New keywords are appended after the older ones.
        assertEquals("[\"武汉\",\"成都\"]", CacheManager.getInstance().getFindsGoodsSearchKey());
    }

    @Test
    public void aBlankKeywordIsRefused() throws Exception {
        login("13800000002");
        FindGoodsSearchActivity search = start(FindGoodsSearchActivity.class, null);
        // A keyword of only spaces counts as blank.
        type(search, R.id.textET, "  ");
        click(search, R.id.searchTV);
        assertEquals("请输入关键字", toast());
        assertFalse(search.adapter.isRequestIng);
        assertEquals("", CacheManager.getInstance().getFindsGoodsSearchKey());
    }
}
