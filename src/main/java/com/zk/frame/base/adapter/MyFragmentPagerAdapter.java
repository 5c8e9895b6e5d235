/*
 * Serves a fixed list of BaseFragment pages, with optional tab titles, to a ViewPager through
 * FragmentPagerAdapter.
 */
package com.zk.frame.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zk.frame.base.fragment.BaseFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titleList;
    private List<BaseFragment> views;

    public MyFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> views) {
        super(fm);
        this.views = views;

    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<BaseFragment> views) {
        super(fm);
        this.titleList = titleList;
        this.views = views;

    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by item ID, so using the fragment's hash code gives
        // a different instance at the same position a fresh ID instead of the old cached fragment.
        return views.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList == null) {
            // Without titles, as with the two-argument constructor, every page title is empty.
            return "";
        }
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as removed and rebuild each
        // one from views.
        return POSITION_NONE;
    }
}
