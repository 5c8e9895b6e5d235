/*
 * Builds each titled screen from one shared frame layout that holds a title bar, a shadow image
 * and a content container. The subclass's own layout from getLayoutId2 is inflated into that
 * container. addContentViewLayout fills the container. initView binds the frame's views and routes
 * the title bar's three click areas to overridable callbacks, then calls initTitle and initView2.
 * Most title setters check for a bound TitleView and do nothing before initView has run.
 */
package com.zk.frame.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zk.frame.R;
import com.zk.titleView.TitleView;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseTitleActivity extends BaseActivity {

    public LinearLayout mContentLayout;//用于显示子activity添加的view
    public RelativeLayout mMainLayout;//最外层容器
    public TitleView mTitleView;//titleView
    public ImageView mShadowIV;
    //返回子activity layout的ID
    protected abstract int getLayoutId2();
    @Override
    protected int getLayoutId(){
        return R.layout.base_title_layout;
    }

    @Override
    public void addContentViewLayout() {
        mContentLayout = (LinearLayout) findViewById(R.id.contentViewLayout);
        // With attachToRoot true, the subclass layout's root becomes a child of mContentLayout and
        // takes its layout params from that LinearLayout.
        LayoutInflater.from(this).inflate(getLayoutId2(), mContentLayout, true);
        if (hideContentWhenOnCreate()) {
            // INVISIBLE hides the content but keeps its space in layout; showContent is the call
            // that makes it visible again.
            mContentLayout.setVisibility(View.INVISIBLE);
        }
    }

    //是否隐藏内容布局
    public boolean hideContentWhenOnCreate() {
        return false;
    }

    //初始化子类View
    @Override
    protected void initView() {
        mMainLayout = (RelativeLayout) findViewById(R.id.mainLayout);//mainLayout是为了方便改变activity的背景色的（方法setMainLayoutColor）
        mTitleView = (TitleView) findViewById(R.id.titleView);//获取titleView
        mShadowIV = (ImageView) findViewById(R.id.shadowIV);
        // The status bar is reset after the frame views are bound and before the listeners are
        // set; a subclass can override setStatusBarTextColor to change it at this point.
        setStatusBarTextColor();
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        mTitleView.setRightSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightSecondClick();
            }
        });
        initTitle();
        initView2();
    }

    public void setStatusBarTextColor(){
        //取消亮色状态栏
        StatusBarCompat.cancelLightStatusBar(this);
    }

    //子类titleView的点击事件回调
    public void onLeftClick() {
        // Left click defaults to back navigation; the right and second-right clicks do nothing
        // unless a subclass overrides them.
        onBackPressed();
    }
    public void onRightClick() {
    }
    public void onRightSecondClick() {
    }

    //子类初始化titleView
    protected abstract void initTitle();
    //子类初始化activity资源
    protected abstract void initView2();
    //子类初始化数据
    @Override
    protected abstract void initData();

    //titleView的set方法
    public void setTitle(String title) {
        // The null check makes a call before initView harmless: the title is simply not set.
        if (mTitleView != null) {
            mTitleView.setTitle(title);
        }
    }
    public void setTitleID(int titleID) {
        if (mTitleView != null) {
            // The resource ID is resolved to a string here, so an unknown ID fails in getString
            // with Resources.NotFoundException.
            mTitleView.setTitle(getResources().getString(titleID));
        }
    }
    public void setLeftText(String leftText) {
        if (mTitleView != null) {
            mTitleView.setLeftText(leftText);
        }
    }
    public void setLeftTextID(int leftTextID) {
        if (mTitleView != null) {
            mTitleView.setLeftText(getResources().getString(leftTextID));
        }
    }
    public void setRightText(String rightText) {
        if (mTitleView != null) {
            mTitleView.setRightText(rightText);
        }
    }
    public void setRightTextColor(int color) {
        if (mTitleView != null) {
            mTitleView.setRightTextColor(color);
        }
    }
    public void setRightTextID(int rightTextID) {
        if (mTitleView != null) {
            mTitleView.setRightText(getResources().getString(rightTextID));
        }
    }
    public void setRightIconID(int rightIconID) {
        if (mTitleView != null) {
            mTitleView.setRightIconID(rightIconID);
        }
    }
    public void setRightSecondIconID(int rightSecondIconID) {
        if (mTitleView != null) {
            mTitleView.setRightSecondIconID(rightSecondIconID);
        }
    }

    //隐藏titleView
    public void hideBaseTitle() {
        if (mTitleView != null) {
            // GONE, unlike INVISIBLE, takes both the title bar and its shadow out of layout.
            mTitleView.setVisibility(View.GONE);
        }
        if (mShadowIV != null) {
            mShadowIV.setVisibility(View.GONE);
        }
    }

    //隐藏titleView阴影
    public void hideShadow() {
        if (mShadowIV != null) {
            mShadowIV.setVisibility(View.GONE);
        }
    }

    public void setShowCenterDrawable(boolean showCenterDrawable) {
        // Unlike the setters above, this method, showContent and setMainLayoutColor have no null
        // check. Their views must be bound first: by initView, or by addContentViewLayout in the
        // case of showContent.
        mTitleView.setShowCenterDrawable(showCenterDrawable);
    }

    public void showContent() {
        mContentLayout.setVisibility(View.VISIBLE);
    }

    //设置activity的背景颜色
    public void setMainLayoutColor(int color) {
        mMainLayout.setBackgroundColor(color);
    }
}
