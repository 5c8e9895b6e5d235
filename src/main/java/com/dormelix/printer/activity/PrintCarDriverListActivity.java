/*
 * Shows the drivers of one truck as a list, passing the truck id from the launching intent to the
 * adapter that fetches them.
 */
package com.dormelix.printer.activity;

import com.dormelix.printer.adapter.PrintCarDriverListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zuoyuan.R;

public class PrintCarDriverListActivity extends BaseListActivity {
    private int truckId;

    @Override
    protected void initTitle() {
        setTitle("选择驾驶员");
        // Falls back to 0 when the intent has no truckId extra.
        truckId = getIntent().getIntExtra("truckId",0);

    }

    @Override
    public void initAdapter() {
        adapter = new PrintCarDriverListAdapter(this, mLRecyclerView,truckId);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_find_goods_driver_car_list;
    }
}
