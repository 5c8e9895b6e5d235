/*
 * Gives every screen one setup sequence and the BaseView services that presenters call: toasts, a
 * single loading dialog, an error placeholder, navigation, and a CompositeDisposable that ends the
 * screen's Rx work on destroy. Subclasses hook into onCreate through its empty steps. The layout
 * is inflated and set before the content hook runs, so ButterKnife, the component and the
 * presenter all see the full view tree.
 */
package com.zk.frame.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.zk.frame.R;
import com.zk.frame.base.BaseApplication;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.dagger2.component.AppComponent;
import com.zk.frame.event.ExitLoginEvent;
import com.zk.frame.utils.BaseAppUtils;
import com.zk.frame.views.NullLayout;
import com.zk.loadingDialog1.LoadingDialog1;
import com.zk.toast.ToastMaster;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base screen. onCreate runs: content view from getLayoutId, addContentViewLayout, status bar,
 * ButterKnife, EventBus, setupActivityComponent, initPresenter, initView(), initView(Bundle),
 * initData. Every screen closes on ExitLoginEvent. It is a Fragmentation SupportActivity, so that
 * BaseFragmentActivity can host fragments on the same services.
 */
public abstract class BaseActivity extends SupportActivity implements BaseView {

    protected Handler handler = new Handler();
    private View contentView;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LoadingDialog1 dialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept, so getContentView returns the screen's root view.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(contentView);
        addContentViewLayout();
        setStatusBarColor();
        // Bound after addContentViewLayout, so views a subclass inflates in that hook are bound
        // too.
        unbinder = ButterKnife.bind(this);
        try {
            // A failed registration is only printed; the screen still opens but then misses
            // ExitLoginEvent.
            EventBus.getDefault().register(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs before initPresenter and both initView steps, so anything injected here is ready
        // for them.
        setupActivityComponent(BaseApplication.getAppComponent());
        initPresenter();
        initView();
        initView(savedInstanceState);
        initData();
    }

    //子类可在此处添加内容布局（如BaseTitleActivity）
    public void addContentViewLayout() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void setupActivityComponent(AppComponent appComponent) {
    }

    //Presenter初始化
    protected void initPresenter() {
    }

    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.mainBlue), 0);
    }

    public void setFinishAnim() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override must follow finish() to replace the closing animation.
        setFinishAnim();
    }

    @Subscribe
    public void onEventMainThread(ExitLoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three steps share one try, so a throw from an earlier step skips the later ones.
        try {
            EventBus.getDefault().unregister(this);
            compositeDisposable.dispose();
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg, int... type) {
        ToastMaster.showUniversalToast(this, msg, type);
    }

    @Override
    public void showLoading() {
        // Only one dialog is kept: a new one is shown only when none is on screen, so a second
        // call during loading keeps the first message.
        if (dialog == null || !dialog.isShowing()) {
            dialog = LoadingDialog1.show(this);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = LoadingDialog1.show(this, msg);
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was shown or it is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg, NullLayout.ReloadListener reloadListener) {
        // Null when the current layout has no view with this id; the message then falls back to a
        // toast.
        NullLayout nullLayout = (NullLayout) findViewById(R.id.nullLayout);
        // Only the no-network and server-exception messages switch the placeholder into reload
        // mode; other messages appear as a toast.
        if (nullLayout != null && (getString(R.string.noInternet).equals(msg) || getString(R.string.serverLoadException).equals(msg))) {
            nullLayout.setNullTV(msg);
            nullLayout.setNullLayoutType(2);
            nullLayout.setReloadListener(reloadListener);
        } else {
            ToastMaster.showUniversalToast(this, msg, new int[]{3});
        }
    }

    @Override
    public Activity getBaseViewActivity() {
        return this;
    }

    @Override
    public Context getBaseViewContext() {
        return this;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void go2Activity(Class<?> toClass) {
        go2Activity(toClass, null);
    }

    @Override
    public void go2Activity(Class<?> toClass, Bundle bundle) {
        BaseAppUtils.getInstance().go2Activity(this, toClass, bundle);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void addDisposable(Disposable d) {
        // Once onDestroy has disposed the container, CompositeDisposable disposes anything added
        // later straight away.
        compositeDisposable.add(d);
    }
}
