/*
 * Sets up a paged list screen around an LRecyclerView. A subclass supplies the layout and the list
 * adapter, and this class wraps that adapter, styles the view, and routes pull-to-refresh to the
 * adapter's first-page request and load-more to its next-page request. Overridable hooks decide
 * whether loading starts at once and whether refresh or load-more stay enabled.
 */
package com.zk.frame.base.list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zk.frame.R;
import com.zk.frame.base.fragment.BaseFragment;

/**
 * 封装带LRecyclerView的分页请求
 *
 */
public abstract class BaseListFragment extends BaseFragment {
    public LRecyclerView mLRecyclerView;
    /**
     * Must be assigned inside initAdapter, because every refresh and paging call goes through it.
     */
    public BaseListAdapter adapter;
    public LRecyclerViewAdapter lAdapter;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The inflated view must contain R.id.lRecyclerView, so every layout returned by
        // getLayoutId has to include it.
        mLRecyclerView = (LRecyclerView)getView().findViewById(R.id.lRecyclerView);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs before the wrapping on the next line, so adapter must already hold the list adapter
        // when initAdapter returns.
        initAdapter();
        lAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerView.setAdapter(lAdapter);
        mLRecyclerView.setMainColor(Color.parseColor("#ffffff"));
        mLRecyclerView.setRefreshProgressStyle(18);
        mLRecyclerView.setArrowImageView(R.mipmap.ic_refresh_arrow);
        mLRecyclerView.setCompleteWaitTime(1000L);
        // Called after setAdapter, so subclasses can add header views to lAdapter.
        addHeader();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.requestFirstPage();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.requestNextPage();
            }
        });

        // The first refresh starts before the refresh and load-more switches below are applied.
        if (isRequestWhenOnCreate()) {
            startRefresh();
        }

        // Turning refresh off also removes the load-more listener, whatever isCanLoadMore returns.
        if (!isCanRefresh()) {
            mLRecyclerView.setPullRefreshEnabled(false);
            mLRecyclerView.setOnLoadMoreListener(null);
        }

        if (!isCanLoadMore()) {
            mLRecyclerView.setOnLoadMoreListener(null);
        }

    }

    /**
     * 调用这个才开始请求
     */
    public void startRefresh() {
        // Returns early while a request is in flight, so a repeated call cannot clear rows in the
        // middle of a load.
        if (adapter.isRequestIng) return;
        adapter.clear();
        adapter.notifyDataSetChanged();
        mLRecyclerView.startRefresh();
    }



    /**
     * 初始化Adapter
     */
    public abstract void initAdapter();

    /**
     * 添加header
     */
    public void addHeader() {

    }

    /**
     * 是否是启动就请求数据
     * @return
     */
    public boolean isRequestWhenOnCreate() {
        return true;
    }

    /**
     * 是否能刷新
     * @return
     */
    public boolean isCanRefresh() {
        return true;
    }

    /**
     * 是否能加载更多
     * @return
     */
    public boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected abstract int getLayoutId();
}
