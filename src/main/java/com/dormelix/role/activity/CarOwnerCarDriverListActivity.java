package com.dormelix.role.activity;

import com.dormelix.role.adapter.CarOwnerCarDriverListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zuoyuan.R;

/**
 * The drivers of one of the car owner's trucks (the intent's "truckId"); a row's delete unbinds
 * that driver.
 */
public class CarOwnerCarDriverListActivity extends BaseListActivity {

    private int truckId;

    @Override
    protected void initTitle() {
        setTitle("驾驶员");
        truckId = getIntent().getIntExtra("truckId", 0);
    }

    @Override
    public void initAdapter() {
        adapter = new CarOwnerCarDriverListAdapter(this, mLRecyclerView, truckId);
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_role_list;
    }
}
