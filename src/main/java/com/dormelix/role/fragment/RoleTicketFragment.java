/*
 * Shows a list through RoleTicketListAdapter and reloads it through the inherited startRefresh.
 * The reload runs whenever EventBus delivers a ReleaseGoodsYardSuccessEvent or an
 * UpdateEndLocSuccessEvent, and the contents of those events are not read.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleTicketListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.ReleaseGoodsYardSuccessEvent;
import com.zk.frame.event.UpdateEndLocSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class RoleTicketFragment extends BaseListFragment{

    public static RoleTicketFragment newInstance(){
        RoleTicketFragment fragment = new RoleTicketFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new RoleTicketListAdapter(getContext(), mLRecyclerView);
    }

    @Subscribe
    public void onEventMainThread(ReleaseGoodsYardSuccessEvent event){
        // Both handlers behave the same way; only the event type that triggers them differs.
        startRefresh();
    }

    @Subscribe
    public void onEventMainThread(UpdateEndLocSuccessEvent event){
        startRefresh();
    }

    @Override
    protected int getLayoutId() {
        // Uses its own ticket layout, unlike the oil and tire role lists, which use company
        // layouts.
        return R.layout.fm_role_ticket;
    }

    @Override
    protected void initData() {

    }
}
