/*
 * Splash screen that waits 1700 ms on a background thread, then requests storage and location
 * permissions on the main thread and routes the user. Logged-in users have their roles fetched and
 * go to MainActivity; everyone else goes to LoginActivity. Each route finishes this activity,
 * after a 1000 ms delay except when the role fetch fails.
 */
package com.dormelix.main.activity;

import android.Manifest;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.dormelix.login.activity.LoginActivity;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseActivity;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        addDisposable(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                try {
                    // The sleep runs on an io scheduler thread, and observeOn moves the emission
                    // back to the main thread for turn2Main. An interrupt is only logged, and the
                    // emission still happens.
                    Thread.sleep(1700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext("");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        turn2Main();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void turn2Main() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // The request emits once with whether all permissions were granted, and both outcomes take
        // the same path below.
        addDisposable(new RxPermissions(this).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (AppUtils.getInstance().isLogin()) {//已经登录了
                    getRole();
                } else {//未登录
                    go2Activity(LoginActivity.class);
                    // finish runs 1000 ms after the login screen starts, using the handler
                    // inherited from BaseActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down returns false without reaching super.onKeyDown, so the base
        // activity never handles the back key during the splash. Repeats and other keys go to
        // super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取角色
     */
    private void getRole() {

        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .userRole()
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new MySuccessConsumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        UserRoleBean userRoleBean = ParseUtils.parseBean(jsonObject.toString(), UserRoleBean.class);
                        // A parsed bean is cached before MainActivity opens, since MainActivity
                        // reads roles from that cache. A null parse sends the user to login
                        // instead.
                        if (userRoleBean != null) {
                            AppUtils.getInstance().cacheUserInfo(userRoleBean);
                            go2Activity(MainActivity.class);
                        } else {
                            go2Activity(LoginActivity.class);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // On a request error, the message is shown, login opens, and this activity
                        // finishes at once without the delay.
                        showMessage(error);
                        go2Activity(LoginActivity.class);
                        finish();
                    }
                })
        );
    }
}
