/*
 * Provides the transformer that every Api call composes to turn a BaseBean envelope into its data
 * or an ApiException.
 */
package com.zk.frame.utils.rx;

import com.google.gson.JsonArray;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.event.ReLoginEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Unwraps the server envelope of an Api call.
 */
public class RxHelper {
    /**
     * Code 401 means the login token is missing, unknown or expired.
     */
    private static final int CODE_RELOGIN = 401;

    /**
     * Code 0 emits data; any other code fails with the server's msg, and 401 also posts
     * ReLoginEvent so the app sends the user back to the login screen. The request runs on an io
     * thread; the answer is checked, and the result delivered, on the main thread, so callbacks
     * may touch views and subscribers of ReLoginEvent run on the main thread.
     * <p>
     * RxJava cannot emit null, and calls with nothing to return answer "data":null. Since the
     * expected type is erased here, an empty JsonArray stands in for null: it suits the consumers
     * of such calls (Object) and the list consumers (JsonArray, read as an empty list).
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                // observeOn comes before flatMap, so the code check, the ReLoginEvent post and
                // every downstream callback run on the main thread. subscribeOn also moves work
                // placed above compose, such as UploadPicUtil's compression, onto io.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public ObservableSource<T> apply(BaseBean<T> bean) {
                        if (bean.getCode() == 0) {
                            T data = bean.getData();
                            if (data == null) {
                                // Passed to ParseUtils.parseList, this empty JsonArray yields an
                                // empty list.
                                data = (T) new JsonArray();
                            }
                            return Observable.just(data);
                        }
                        if (bean.getCode() == CODE_RELOGIN) {
                            // The event is posted before the error is emitted, so the failure
                            // still reaches the caller's error consumer as well.
                            EventBus.getDefault().post(new ReLoginEvent());
                        }
                        // A null or blank msg makes MyErrorConsumer fall back to its no-internet
                        // or generic text.
                        return Observable.error(new ApiException(bean.getMsg()));
                    }
                });
            }
        };
    }
}
