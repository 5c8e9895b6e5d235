/*
 * Opens the recruitment screen from the mine tab and waits for its first list page of 10 items. It
 * then checks that the radio buttons and the pager stay in step in both directions: a button moves
 * the pager, and the pager checks its button.
 */
package com.dormelix.mine;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.dormelix.mine.activity.RecruitActivity;
import com.dormelix.mine.fragment.RecruitListFragment;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The recruitment screen from the mine tab, its two tabs in step with the pager. */
public class RecruitTest extends ServerTestBase {

    @Test
    public void recruitmentTabsFollowThePager() throws Exception {
        RecruitActivity recruit = fromMine("13900000005", R.id.recruitView, RecruitActivity.class);
        ViewPager pager = recruit.findViewById(R.id.viewPager);
        RecruitListFragment first = (RecruitListFragment) recruit.getSupportFragmentManager().getFragments().get(0);
        // The first list fragment must have loaded ten rows before its request is replayed below.
        waitFor(() -> first.adapter.getItemCount() == 10);
        // the list's request is answered (an error would make the same rows)
        call(first.adapter.getRequestObservable(api()));

        // Tapping the application button moves the pager to page 1.
        click(recruit, R.id.applicationBtn);
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager back to page 0 must check recruitBtn, so the link also works from the
        // pager's side.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) recruit.findViewById(R.id.recruitBtn)).isChecked());
    }
}
