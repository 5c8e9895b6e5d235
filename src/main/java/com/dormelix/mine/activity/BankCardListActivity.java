package com.dormelix.mine.activity;

import com.dormelix.mine.adapter.BankCardListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.event.AddBankCardSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的银行卡: the user's cards, then the row that adds another (AddBankCardActivity).
 */
public class BankCardListActivity extends BaseListActivity {
    @Override
    protected void initTitle() {
        setTitle("我的银行卡");
    }

    @Override
    public void initAdapter() {
        adapter = new BankCardListAdapter(this, mLRecyclerView);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.base_list_layout;
    }

    /**
     * The adapter loads all cards in one request, so there is no next page.
     */
    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Subscribe
    public void onEventMainThread(AddBankCardSuccessEvent event) {
        startRefresh();
    }
}
