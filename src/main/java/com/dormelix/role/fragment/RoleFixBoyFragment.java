/*
 * A base list fragment whose only added behaviour is its layout and adapter: it shows a
 * RoleFixBoyListAdapter in the fm_role_fix_company layout and does no extra data setup.
 */
package com.dormelix.role.fragment;

import com.dormelix.role.adapter.RoleFixBoyListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

public class RoleFixBoyFragment extends BaseListFragment {

    public static RoleFixBoyFragment newInstance() {
        RoleFixBoyFragment fragment = new RoleFixBoyFragment();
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
        adapter = new RoleFixBoyListAdapter(getContext(), mLRecyclerView);
    }


}
