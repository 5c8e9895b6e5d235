/*
 * Checks the find tab's list through its drop-down menu. Three yards dated today are created and a
 * device location is fixed through a system property. The province, sort and price headers are
 * then used in turn, and after each step the yard names read from the child list fragment are
 * compared. A second test enters a start price above the end price and expects a refusal toast,
 * with the filter panel still visible. The helpers locate the header row inside the menu and the
 * list child fragment by its type.
 */
package com.dormelix.findgoods;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.findgoods.fragment.FindGoodsFragment;
import com.dormelix.findgoods.fragment.FindGoodsListFragment;
import com.dormelix.main.activity.MainActivity;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The 找货 tab lists the stored yards; the province, sort and price filters narrow and order them. */
public class FindGoodsFragmentTest extends FindGoodsTestBase {

    @Test
    public void filtersNarrowAndOrderTheYards() throws Exception {
        goodsOwner("13800000001");
        // Today's date in the yyyy-MM-dd form the yard helper takes.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        yard("武汉货场", "湖北省武汉市江岸区", 30.59, 114.30, 300, today);
        yard("襄阳货场", "湖北省襄阳市樊城区", 32.01, 112.12, 500, today);
        yard("成都货场", "四川省成都市金牛区", 30.57, 104.07, 400, today);
        // Puts the device right next to the first yard (30.59,114.30), so sorting by position
        // lists that yard first.
        System.setProperty("zuoyuan.location", "30.60,114.31");

        MainActivity main = main(1);
        FindGoodsFragment fragment = main.findFragment(FindGoodsFragment.class);
        waitFor(() -> names(fragment).size() == 3);
        // With no filter, the yards come back in the reverse of the order they were created.
        assertEquals(Arrays.asList("成都货场", "襄阳货场", "武汉货场"), names(fragment));

        pick(fragment, "全国", "湖北省");
        waitFor(() -> names(fragment).equals(Arrays.asList("襄阳货场", "武汉货场")));
        // The picked province replaces the text of the first header.
        assertEquals("湖北省", header(fragment, 0).getText().toString());

        pick(fragment, "智能排序", "按位置排序");
        waitFor(() -> names(fragment).equals(Arrays.asList("武汉货场", "襄阳货场")));

        // Header index 2 opens the price filter panel.
        click(header(fragment, 2));
        type(main, R.id.priceStartET, "400", R.id.priceEndET, "600");
        click(main, R.id.ensureTV);
        waitFor(() -> names(fragment).equals(Arrays.asList("襄阳货场")));
    }

    @Test
    public void aStartPriceAboveTheEndPriceIsRefused() throws Exception {
        login("13800000002");
        MainActivity main = main(1);
        FindGoodsFragment fragment = main.findFragment(FindGoodsFragment.class);
        // Waits until the child list exists and its first request has ended, so the filter is not
        // applied mid-load.
        waitFor(() -> list(fragment) != null && !list(fragment).adapter.isRequestIng);
        click(header(fragment, 2));
        type(main, R.id.priceStartET, "600", R.id.priceEndET, "400");
        click(main, R.id.ensureTV);
        assertEquals("开始价格不能大于结束价格", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.filterLayout).getVisibility());
    }

    /** Opens a header's menu and picks a row by its text. */
    private static void pick(FindGoodsFragment fragment, String header, String row) {
        // The header's parent is the header row. The menu opens by tapping the header's text, then
        // the row's text is searched for anywhere in the fragment's view.
        click(findText((View) header(fragment, 0).getParent(), header));
        click(findText(fragment.getView(), row));
    }

    /** A column header of the drop-down menu (the menu's first row), once the menu is built. */
    private static TextView header(FindGoodsFragment fragment, int index) {
        View menu = fragment.getView().findViewById(R.id.dropDownMenu);
        return (TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(index);
    }

    private static BaseListFragment list(FindGoodsFragment fragment) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // Returns the first child of that type, or null before the pager has created it.
            if (child instanceof FindGoodsListFragment) return (BaseListFragment) child;
        }
        return null;
    }

    private static List<String> names(FindGoodsFragment fragment) {
        BaseListFragment list = list(fragment);
        // Returning an empty list before the child exists lets waitFor keep polling instead of
        // throwing.
        return list == null ? Collections.<String>emptyList() : column(list.mLRecyclerView, R.id.cityTV);
    }
}
