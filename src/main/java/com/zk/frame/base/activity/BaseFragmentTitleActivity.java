/*
 * Wraps a fragment screen in the shared title layout. onCreate's content hook inflates the
 * subclass layout into the container. The Bundle setup step then wires the title bar's back button
 * to onBackPressed before calling initTitle and then initView2.
 */
package com.zk.frame.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zk.frame.R;
import com.zk.titleView.TitleView;

/**
 * Fragment-hosting screen with the shared title bar: the base layout is base_title_layout and the
 * subclass layout from getLayoutId2 goes into contentViewLayout.
 */
public abstract class BaseFragmentTitleActivity extends BaseFragmentActivity {

    public LinearLayout mContentLayout;
    public TitleView mTitleView;

    //返回子activity layout的ID
    protected abstract int getLayoutId2();

    //子类初始化titleView
    protected abstract void initTitle();

    //子类初始化activity资源
    protected abstract void initView2(Bundle savedInstanceState);

    @Override
    protected int getLayoutId() {
        return R.layout.base_title_layout;
    }

    @Override
    public void addContentViewLayout() {
        mContentLayout = (LinearLayout) findViewById(R.id.contentViewLayout);
        // attachToRoot true adds the inflated views directly to the container, and this runs
        // before ButterKnife binds.
        LayoutInflater.from(this).inflate(getLayoutId2(), mContentLayout, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView = (TitleView) findViewById(R.id.titleView);
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initTitle();
        initView2(savedInstanceState);
    }

    /**
     * mTitleView is set only in initView(Bundle), so calls made before that are ignored; calls
     * from initTitle onward take effect.
     */
    public void setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setTitle(title);
        }
    }
}
