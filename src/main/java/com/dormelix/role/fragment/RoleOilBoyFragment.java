/*
 * Shows a list screen whose rows come from RoleOilBoyListAdapter, filling the inherited list
 * fragment's hooks with that adapter, a layout and an empty data step.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleOilBoyListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

public class RoleOilBoyFragment extends BaseListFragment{

    public static RoleOilBoyFragment newInstance(){
        RoleOilBoyFragment fragment = new RoleOilBoyFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new RoleOilBoyListAdapter(getContext(), mLRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the oil-company screen layout rather than a layout of its own.
        return R.layout.fm_role_oil_company;
    }

    @Override
    protected void initData() {

    }
}
