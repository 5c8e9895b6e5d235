/*
 * Leaves the no-argument initView empty and makes initView(Bundle) abstract, so fragment screens
 * must do their setup in the step that receives the saved state.
 */
package com.zk.frame.base.activity;

import android.os.Bundle;

/**
 * Base for screens that host Fragmentation fragments (loadMultipleRootFragment, showHideFragment,
 * findFragment), with the services of BaseActivity; it starts from initView(Bundle).
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void initView() {
    }

    @Override
    protected abstract void initView(Bundle savedInstanceState);
}
