package com.zuoyuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zk.frame.base.activity.BaseFragmentActivity;

import org.robolectric.Robolectric;

/** Hosts one of the app's fragments on the framework's activity, for the tests of fragments whose tab is not in yet. */
public class FragmentHost extends BaseFragmentActivity {

    public static FragmentHost show(Fragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_driver_load_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
