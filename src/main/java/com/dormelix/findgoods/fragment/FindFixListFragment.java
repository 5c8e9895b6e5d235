/*
 * Hosts a base list whose adapter is a FindFixListAdapter. Each RefreshFindGoodsListEvent it
 * receives copies its filter into the adapter and then restarts loading, so the list reflects that
 * filter.
 */
package com.dormelix.findgoods.fragment;

import com.dormelix.findgoods.adapter.FindFixListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class FindFixListFragment extends BaseListFragment {


    public static FindFixListFragment newInstance() {
        return new FindFixListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }


    @Override
    public void initAdapter() {
        adapter = new FindFixListAdapter(getContext(), mLRecyclerView);
    }

    @Subscribe
    public void onEventMainThread(RefreshFindGoodsListEvent event) {
        ((FindFixListAdapter) adapter).setFilter(event);
        // The refresh comes after setFilter so the new request reads the updated filter fields;
        // the cast above relies on initAdapter having created this adapter type.
        startRefresh();
    }
}
