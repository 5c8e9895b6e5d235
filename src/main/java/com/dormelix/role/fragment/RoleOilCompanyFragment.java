/*
 * Shows a list through RoleOilCompanyListAdapter and keeps the displayed prices current. When an
 * EditOilPriceSuccessEvent arrives over EventBus, it passes the event's project id and new price
 * to the adapter instead of reloading the whole list.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleOilCompanyListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.EditOilPriceSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class RoleOilCompanyFragment extends BaseListFragment {

    public static RoleOilCompanyFragment newInstance(){
        RoleOilCompanyFragment fragment = new RoleOilCompanyFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new RoleOilCompanyListAdapter(getContext(), mLRecyclerView);
    }

    @Subscribe
    public void onEventMainThread(EditOilPriceSuccessEvent event){
        ((RoleOilCompanyListAdapter) adapter).updatePrice(event.getProjectId(), event.getNewPrice());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_role_oil_company;
    }

    @Override
    protected void initData() {

    }
}
