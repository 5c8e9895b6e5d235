/*
 * Shows a base list backed by FindTireListAdapter, whose filter and search fields set the query
 * sent for each page.
 */
package com.dormelix.findgoods.fragment;

import com.dormelix.findgoods.adapter.FindTireListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 轮胎
 */

public class FindTireListFragment extends BaseListFragment {


    public static FindTireListFragment newInstance() {
        FindTireListFragment fragment = new FindTireListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }


    @Override
    public void initAdapter() {
        adapter = new FindTireListAdapter(getContext(), mLRecyclerView);
    }

    @Subscribe
    public void onEventMainThread(RefreshFindGoodsListEvent event) {
        ((FindTireListAdapter) adapter).setFilter(event);
        // Loading restarts only after setFilter has copied the event into the adapter, so the
        // first page uses the new values.
        startRefresh();
    }
}
