/*
 * Shows a base list backed by FindOilListAdapter, using the shared base_list_layout.
 */
package com.dormelix.findgoods.fragment;

import com.dormelix.findgoods.adapter.FindOilListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class FindOilListFragment extends BaseListFragment {


    public static FindOilListFragment newInstance() {
        FindOilListFragment fragment = new FindOilListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    @Override
    public void initAdapter() {
        adapter = new FindOilListAdapter(getContext(), mLRecyclerView);
    }

    /**
     * Each of the four list fragments here subscribes to the same RefreshFindGoodsListEvent, so
     * one posted event refilters every registered list.
     */
    @Subscribe
    public void onEventMainThread(RefreshFindGoodsListEvent event) {
        ((FindOilListAdapter) adapter).setFilter(event);
        startRefresh();
    }
}
