package com.dormelix.message.fragment;

import android.os.Bundle;

import com.dormelix.message.adapter.MessageListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zuoyuan.R;

import qiu.niorgai.StatusBarCompat;

/**
 * 消息 tab: the user's messages, binding requests among them with their agree / reject buttons
 * (MessageListAdapter). The list is loaded again each time the tab is shown.
 */
public class MessageFragment extends BaseListFragment {

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        isLoadDataEveryVisible = true;
    }

    @Override
    public void initAdapter() {
        adapter = new MessageListAdapter(getContext(), mLRecyclerView);
    }

    /**
     * Loading waits for initData, which runs each time the tab becomes visible.
     */
    @Override
    public boolean isRequestWhenOnCreate() {
        return false;
    }

    @Override
    protected void initData() {
        StatusBarCompat.changeToLightStatusBar(mActivity);
        startRefresh();
    }
}
