/*
 * Maps any request failure to one user-facing string and passes it to the subclass's _onError,
 * logging the throwable first.
 */
package com.zk.frame.utils.rx;

import android.content.Context;

import com.zk.frame.R;
import com.zk.frame.base.BaseApplication;
import com.zk.frame.utils.NetUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.Utils;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Error callback of a request: turns the failure into the text shown to the user and hands it to
 * _onError. No network gives R.string.noInternet, an error answer from the server gives the
 * server's msg, and anything else (HTTP error, timeout, unreadable answer) gives
 * R.string.serverLoadException. The framework compares against the two resource strings to
 * decide when to offer a reload.
 */
public abstract class MyErrorConsumer<T extends Throwable> implements Consumer<T> {

    @Override
    public void accept(T throwable) {
        Utils.s("request error: " + throwable);
        Context context = BaseApplication.context;
        String msg;
        // The server's message is checked first; an ApiException with a blank message falls
        // through to the checks below.
        if (throwable instanceof ApiException && StringUtils.isNotBlank(throwable.getMessage())) {
            msg = throwable.getMessage();
        } else if (!NetUtils.isNetOK() || throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            msg = context.getString(R.string.noInternet);
        } else {
            msg = context.getString(R.string.serverLoadException);
        }
        _onError(msg);
    }

    public abstract void _onError(String msg);
}
