/*
 * Base for fragments that load their data lazily. onCreateView inflates the layout;
 * onActivityCreated binds views, registers with EventBus, creates the presenter and views, then
 * tries a first load. lazyLoadData calls initData only once the fragment is both visible and has a
 * view. Visibility comes from setUserVisibleHint for ViewPager pages and from onHiddenChanged for
 * show and hide transactions. As a BaseView it offers a loading dialog, toasts, navigation, an
 * error placeholder and a CompositeDisposable that onDestroy disposes.
 */
package com.zk.frame.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zk.frame.R;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.event.PublicEvent;
import com.zk.frame.utils.BaseAppUtils;
import com.zk.frame.views.NullLayout;
import com.zk.loadingDialog1.LoadingDialog1;
import com.zk.toast.ToastMaster;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends SupportFragment implements BaseView {
    private View contentView;
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
    public Activity mActivity;
    public Context mContext;
    /**
     * When true, initData runs again on every change to visible; when false, it runs once for each
     * created view.
     */
    protected boolean isLoadDataEveryVisible;//是否每次可见都重新加载数据
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract int getLayoutId();
    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an Activity; both fields are set before super.onAttach.
        mActivity = (Activity)context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // contentView is kept for showError and getContentView.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    private Unbinder binder;//注解工具类

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here the view exists, so a visibility hint that arrived earlier without loading can
        // now reach initData through the lazyLoadData call below.
        isViewInitiated = true;

        try {
            // A failure to register is caught and logged so the rest of the view setup still runs.
            EventBus.getDefault().register(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // ButterKnife binds the fields to the root view from onCreateView; the Unbinder is
        // released in onDestroyView.
        binder = ButterKnife.bind(this,getView());

        initPresenter();
        initView(savedInstanceState);

        lazyLoadData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.out.println("liming visible");
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Example: a ViewPager page made visible before its view exists only sets the flag, and
        // its load then happens from onActivityCreated. A hint of false never loads.
        if (this.isVisibleToUser) {
            lazyLoadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        System.out.println("liming hidden");
        super.onHiddenChanged(hidden);
        this.isVisibleToUser = !hidden;
        if (this.isVisibleToUser) {
            lazyLoadData();
        }
    }

    private void lazyLoadData() {
        System.out.println("liming lazyLoadData");
        // Example with isLoadDataEveryVisible false: the first visible moment after view creation
        // loads and sets isDataInitiated, and later visibility changes skip the load until
        // onDestroyView clears the flag.
        if (this.isVisibleToUser && this.isViewInitiated && (!this.isDataInitiated || isLoadDataEveryVisible)) {
            System.out.println("liming initData");
            this.isDataInitiated = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view wait for visibility again and then reload its
        // data.
        isViewInitiated = false;
        isDataInitiated = false;
        try {
            if (binder != null) {
                binder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Presenter初始化
    protected void initPresenter(){}

    @Subscribe
    public void onEvent(PublicEvent event) {}

    @Subscribe
    public void onEventMainThread(PublicEvent event) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            // Disposing cancels every subscription passed to addDisposable; a disposed
            // CompositeDisposable also disposes anything added to it later.
            compositeDisposable.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // With more than one back-stack entry the fragment pops itself and consumes the back
        // press; otherwise false leaves the press to the host.
        if (getFragmentManager().getBackStackEntryCount()>1){
            pop();
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void go2Activity(Class<?> mClass) {
        go2Activity(mClass, null);
    }

    @Override
    public void go2Activity(Class<?> mClass, Bundle bundle) {
        BaseAppUtils.getInstance().go2Activity(getActivity(), mClass, bundle);
    }

    @Override
    public void close() {

    }

    LoadingDialog1 dialog;
    @Override
    public void showLoading() {
        // A new dialog is shown only when none is showing, so repeated calls keep a single dialog
        // on screen.
        if (dialog == null || !dialog.isShowing()) {
            dialog = LoadingDialog1.show(mContext);
        }
    }

    @Override
    public void showLoading(String content) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = LoadingDialog1.show(mContext, content);
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message, int... what) {
        ToastMaster.showUniversalToast(mContext, message, what);
    }

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    private Handler handler = new Handler();
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public Context getBaseViewContext() {
        return getContext();
    }

    @Override
    public Activity getBaseViewActivity() {
        return getActivity();
    }

    @Override
    public void showError(String msg, NullLayout.ReloadListener reloadListener) {
        NullLayout nullLayout = (NullLayout) contentView.findViewById(R.id.nullLayout);
        // Only these two error messages switch the fragment's nullLayout to type 2 with the reload
        // callback. Any other message, or a layout without a nullLayout, falls back to a toast of
        // type 3.
        if (nullLayout != null && (getResources().getString(R.string.noInternet).equals(msg) || getResources().getString(R.string.serverLoadException).equals(msg))) {
            nullLayout.setNullTV(msg);
            nullLayout.setNullLayoutType(2);
            nullLayout.setReloadListener(reloadListener);
        } else {
            ToastMaster.showUniversalToast(getContext(), msg, new int[]{3});
        }

    }

    @Override
    public View getContentView() {
        return contentView;
    }
}
