package com.dormelix.mine;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.dormelix.mine.activity.RecruitActivity;
import com.dormelix.mine.fragment.MineFragment;
import com.dormelix.mine.fragment.RecruitListFragment;
import com.zuoyuan.FragmentHost;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the recruitment screen from the mine tab, its two tabs in step with the pager. */
public class RecruitTest extends LoggedInTestBase {

    @Test
    public void recruitmentTabsFollowThePager() throws Exception {
        registerAndLogIn("13900000005", "secret1");
        FragmentHost host = FragmentHost.show(MineFragment.newInstance());
        click(host.findViewById(R.id.recruitView));
        RecruitActivity recruit = startNext(host, RecruitActivity.class);
        ViewPager pager = recruit.findViewById(R.id.viewPager);
        RecruitListFragment first = (RecruitListFragment) recruit.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> first.adapter.getItemCount() == 10);

        click(recruit.findViewById(R.id.applicationBtn));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) recruit.findViewById(R.id.recruitBtn)).isChecked());
    }
}
