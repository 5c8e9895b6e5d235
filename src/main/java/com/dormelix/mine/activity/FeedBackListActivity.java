/*
 * Shows the user's earlier feedback on a BaseListActivity screen, supplying only the title, the
 * base list layout and a FeedBackListAdapter tied to the base class's mLRecyclerView.
 */
package com.dormelix.mine.activity;

import com.dormelix.mine.adapter.FeedBackListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zuoyuan.R;

public class FeedBackListActivity extends BaseListActivity {
    @Override
    protected void initTitle() {
        setTitle("意见历史");
    }

    @Override
    public void initAdapter() {
        adapter = new FeedBackListAdapter(this, mLRecyclerView);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.base_list_layout;
    }
}
