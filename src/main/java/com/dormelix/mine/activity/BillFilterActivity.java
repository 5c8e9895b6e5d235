/*
 * A title-bar screen whose only behaviour is setting its title text; its other hooks return 0 or
 * have empty bodies.
 */
package com.dormelix.mine.activity;

import com.zk.frame.base.activity.BaseTitleActivity;

public class BillFilterActivity extends BaseTitleActivity {
    @Override
    protected void initTitle() {
        setTitle("账单");
    }

    @Override
    protected int getLayoutId2() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {

    }
}
