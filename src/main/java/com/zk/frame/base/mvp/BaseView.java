package com.zk.frame.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zk.frame.views.NullLayout;

import io.reactivex.disposables.Disposable;

/**
 * Contract every screen gives its presenter: messages, loading state, navigation and context
 * access.
 */
public interface BaseView {
    /**
     * 展示提示消息，默认吐司
     * @param msg 消息
     */
    void showMessage(String msg,
                     int... type);

    /**
     * 初始化中，默认为弹窗
     */
    void showLoading();

    /**
     * 初始化中，可输入提示语，默认为弹窗
     *
     * @param msg 提示信息
     */
    void showLoading(String msg);

    /**
     * 隐藏初始化中，默认为弹窗
     */
    void hideLoading();

    /**
     * 初始化失败
     */
    void showError(String msg,
                   NullLayout.ReloadListener reloadListener);

    /**
     * 需要透传上下文的方法
     *
     * @return
     */
    Activity getBaseViewActivity();//获取Activity

    /**
     * Screens that need an Activity-only call should use getBaseViewActivity instead.
     */
    Context getBaseViewContext();//获取context

    Handler getHandler();//获取handler

    View getContentView();//获取全局的view，用于处理状态栏

    void go2Activity(Class<?> toClass);//跳转页面

    void go2Activity(Class<?> toClass, Bundle bundle);//跳转页面(带bundle)

    void close();//关闭页面

    /**
     * RxJava线程管理
     * @param d
     */
    void addDisposable(Disposable d);
}
