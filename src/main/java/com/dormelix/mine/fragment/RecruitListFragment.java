/*
 * List screen that reuses the shared base list layout and fills its recycler view through a
 * RecruitListAdapter; newInstance takes no arguments.
 */
package com.dormelix.mine.fragment;

import com.dormelix.mine.adapter.RecruitListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

public class RecruitListFragment extends BaseListFragment {

    public static RecruitListFragment newInstance() {
        return new RecruitListFragment();
    }

    @Override
    public void initAdapter() {
        adapter = new RecruitListAdapter(getContext(), mLRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }
}
