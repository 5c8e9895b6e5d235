/*
 * Lists vehicles so the user can pick one to receive goods at the site whose id arrives as the
 * siteId intent extra.
 */
package com.dormelix.findgoods.activity;

import com.dormelix.findgoods.adapter.FindGoodsDriverCarListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zuoyuan.R;

public class FindGoodsDriverCarListActivity extends BaseListActivity {
    private int siteId;
    @Override
    protected void initTitle() {
        setTitle("选择接货车辆");
        // siteId must be read before initAdapter builds the adapter; a missing extra leaves it at
        // 0.
        siteId = getIntent().getIntExtra("siteId", 0);
    }

    @Override
    public void initAdapter() {
        adapter = new FindGoodsDriverCarListAdapter(this, mLRecyclerView, siteId);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_find_goods_driver_car_list;
    }
}
