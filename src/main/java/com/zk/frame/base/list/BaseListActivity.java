/*
 * Titled activity that hosts an LRecyclerView and forwards its pull-to-refresh and load-more
 * gestures to a BaseListAdapter. initView2 builds the list, calls initAdapter, wraps the adapter
 * in LRecyclerViewAdapter and by default starts a refresh at creation. The adapter drives paging
 * from then on, which is why initData here is empty.
 */
package com.zk.frame.base.list;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zk.frame.R;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.dagger2.component.AppComponent;

public abstract class BaseListActivity extends BaseTitleActivity {
    public LRecyclerView mLRecyclerView;
    public BaseListAdapter adapter;
    public LRecyclerViewAdapter lAdapter;

    @Override
    protected abstract int getLayoutId2();

    @Override
    protected void initData() {
    }

    @Override
    protected void initView2() {
        mLRecyclerView = (LRecyclerView) findViewById(R.id.lRecyclerView);
        mLRecyclerView.setLayoutManager(getLayoutManager());
        // initAdapter must have assigned adapter by this point, because it is wrapped here and
        // used by both listeners below.
        initAdapter();
        lAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerView.setAdapter(lAdapter);
        mLRecyclerView.setMainColor(Color.parseColor("#ffffff"));
        mLRecyclerView.setRefreshProgressStyle(18);
        mLRecyclerView.setArrowImageView(R.mipmap.ic_refresh_arrow);
        mLRecyclerView.setCompleteWaitTime(1000);
        addHeader();
        // Pull-to-refresh restarts from the first page, and load more asks for the next one; the
        // adapter keeps track of which page that is.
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
        // The refresh at creation starts before the capability flags below are applied.
        if (isRequestWhenOnCreate()) {
            startRefresh();
        }

        if (!isCanRefresh()) {
            // Turning off refresh also removes load more, while isCanLoadMore can remove load more
            // on its own.
            mLRecyclerView.setPullRefreshEnabled(false);
            mLRecyclerView.setOnLoadMoreListener(null);
        }
        if (!isCanLoadMore()) {
            mLRecyclerView.setOnLoadMoreListener(null);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public boolean isCanRefresh() {
        return true;
    }

    public boolean isCanLoadMore() {
        return true;
    }

    public void startRefresh() {
        // The list is emptied at once, before the refresh brings the first page back.
        adapter.clear();
        adapter.notifyDataSetChanged();
        mLRecyclerView.startRefresh();
    }

    public void addHeader() {
    }

    public boolean isRequestWhenOnCreate() {
        return true;
    }

    public abstract void initAdapter();

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
