/*
 * Shows a base list backed by FindGoodsListAdapter and refreshes it when a
 * RefreshFindGoodsListEvent arrives.
 */
package com.dormelix.findgoods.fragment;

import com.dormelix.findgoods.adapter.FindGoodsListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class FindGoodsListFragment extends BaseListFragment {

    public static FindGoodsListFragment newInstance() {
        FindGoodsListFragment fragment = new FindGoodsListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    @Override
    public void initAdapter() {
        adapter = new FindGoodsListAdapter(getContext(), mLRecyclerView);
    }

    @Subscribe
    public void onEventMainThread(RefreshFindGoodsListEvent event) {
        ((FindGoodsListAdapter) adapter).setFilter(event);
        // setFilter runs first so the restarted load sends the new filter; the cast relies on
        // initAdapter having created a FindGoodsListAdapter.
        startRefresh();
    }
}
