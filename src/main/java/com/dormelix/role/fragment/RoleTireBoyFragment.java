/*
 * Shows a list screen whose rows come from RoleTireBoyListAdapter. It supplies only the adapter
 * and the layout to the inherited list fragment, and initData does nothing.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleTireBoyListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

public class RoleTireBoyFragment extends BaseListFragment{

    public static RoleTireBoyFragment newInstance(){
        RoleTireBoyFragment fragment = new RoleTireBoyFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new RoleTireBoyListAdapter(getContext(), mLRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        // Shares the tire-company layout with RoleTireCompanyFragment.
        return R.layout.fm_role_tire_company;
    }

    @Override
    protected void initData() {

    }
}
