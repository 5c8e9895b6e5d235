package com.dormelix.mine.activity;

import com.dormelix.mine.adapter.BankListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.event.ChooseBankEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择银行: the banks a card can be added for; a tap posts ChooseBankEvent (BankListAdapter) and
 * closes the list.
 */
public class BankListActivity extends BaseListActivity {
    @Override
    protected void initTitle() {
        setTitle("选择银行");
    }

    @Override
    public void initAdapter() {
        adapter = new BankListAdapter(this, mLRecyclerView);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.base_list_layout;
    }

    @Subscribe
    public void onEventMainThread(ChooseBankEvent event) {
        finish();
    }
}
