/*
 * Shows a list screen whose rows come from RoleTireCompanyListAdapter. The inherited list fragment
 * drives everything else, and this subclass supplies only the adapter and the layout.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleTireCompanyListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

public class RoleTireCompanyFragment extends BaseListFragment{

    public static RoleTireCompanyFragment newInstance(){
        RoleTireCompanyFragment fragment = new RoleTireCompanyFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new RoleTireCompanyListAdapter(getContext(), mLRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as RoleTireBoyFragment uses.
        return R.layout.fm_role_tire_company;
    }

    @Override
    protected void initData() {

    }
}
