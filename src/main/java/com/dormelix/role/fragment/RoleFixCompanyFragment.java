/*
 * A base list fragment that supplies only a layout, fm_role_fix_company, and a
 * RoleFixCompanyListAdapter built on the fragment's recycler view; initData does nothing.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleFixCompanyListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

public class RoleFixCompanyFragment extends BaseListFragment {

    public static RoleFixCompanyFragment newInstance() {
        RoleFixCompanyFragment fragment = new RoleFixCompanyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_role_fix_company;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initAdapter() {
        adapter = new RoleFixCompanyListAdapter(getContext(), mLRecyclerView);
    }


}
