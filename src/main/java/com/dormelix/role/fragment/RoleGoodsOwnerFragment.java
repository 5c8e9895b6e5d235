/*
 * Shows a RoleGoodsOwnerListAdapter list in fm_role_goods_owner and calls startRefresh whenever a
 * goods-yard release event or an end-location update event arrives.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleGoodsOwnerListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.ReleaseGoodsYardSuccessEvent;
import com.zk.frame.event.UpdateEndLocSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class RoleGoodsOwnerFragment extends BaseListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_role_goods_owner;
    }

    public static RoleGoodsOwnerFragment newInstance() {
        RoleGoodsOwnerFragment fragment = new RoleGoodsOwnerFragment();
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initAdapter() {
        adapter = new RoleGoodsOwnerListAdapter(getContext(), mLRecyclerView);
    }

    /**
     * Unlike the driver and car-owner tabs, this refresh has no condition, since this fragment has
     * a single mode.
     */
    @Subscribe
    public void onEventMainThread(ReleaseGoodsYardSuccessEvent event) {
        startRefresh();
    }

    @Subscribe
    public void onEventMainThread(UpdateEndLocSuccessEvent event) {
        startRefresh();
    }
}
