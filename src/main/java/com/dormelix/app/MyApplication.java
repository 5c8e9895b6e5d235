/*
 * Starts the text recognition service's token request and registers crash reporting when the
 * application's module hook runs.
 */
package com.dormelix.app;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.crash.PgyerCrashObservable;
import com.pgyersdk.crash.PgyerObserver;
import com.zk.frame.base.BaseApplication;
import com.zk.frame.utils.Utils;

public class MyApplication extends BaseApplication {
    @Override
    public void initAppModules() {
        // Token retrieval is asynchronous, so setup moves on to the crash module without waiting,
        // and the outcome reaches only the listener below.
        initBaiduOCR();
        initPGY();
    }

    private void initBaiduOCR() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // the token itself is a credential and is not written to the log
                Utils.log("百度文字识别 token获取成功");
            }

            // A failed token fetch is only logged, with its stack trace and message, and startup
            // carries on.
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Utils.log("licence方式获取token失败 "+error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * Both calls run on the thread that runs initAppModules, right after the token request is
     * sent.
     */
    private void initPGY() {
        //调用以下接口，加入蒲公英Crash模块
        PgyCrashManager.register();

        //调用以下接口，增加捕获信号Crash
        PgyerCrashObservable.get().attach(new PgyerObserver() {
            @Override
            public void receivedCrash(Thread t, Throwable e) {


            }
        });
    }
}
