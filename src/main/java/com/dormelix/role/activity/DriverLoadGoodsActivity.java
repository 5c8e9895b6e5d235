package com.dormelix.role.activity;

import com.zk.frame.base.activity.BaseTitleActivity;
import com.zuoyuan.R;

/**
 * 装货, opened from a goods yard row of the driver and car owner lists. Its callers pass no yard
 * or truck, so it shows its title and nothing else.
 */
public class DriverLoadGoodsActivity extends BaseTitleActivity {

    @Override
    protected void initTitle() {
        setTitle("装货");
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driver_load_goods;
    }

    @Override
    protected void initData() {

    }
}
