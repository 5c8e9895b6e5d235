/*
 * Uploads one picture as a multipart request and passes the server's file id to a listener.
 * upLoadPic shows the host's loading dialog and then builds an Rx chain: the path is compressed,
 * wrapped as a single part named file and posted through UploadApi. RxHelper.handleResult then
 * unwraps the envelope to the id. Success and failure both hide the loading dialog first, and
 * failures reach the host as text through MyErrorConsumer.
 */
package com.zk.frame.utils;

import com.zk.frame.api.ApiClient;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads a picture to the file service and reports the new file id.
 */
public class UploadPicUtil {
    private static UploadPicUtil mInstance;

    /**
     * Creates the single shared instance on first use; it holds no per-upload state, so all
     * callers share it.
     */
    public static UploadPicUtil getInstance() {
        if (mInstance == null) {
            synchronized (UploadPicUtil.class) {
                if (mInstance == null) {
                    mInstance = new UploadPicUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * File service: POST file/upload, multipart with one part "file"; data is the new file id.
     */
    interface UploadApi {
        @Multipart
        @POST("file/upload")
        Observable<BaseBean<String>> upload(@Part MultipartBody.Part file);
    }

    public interface UpLoadSuccessListener {
        /**
         * @param id the file id the server gave the picture (a number, as text)
         */
        void success(String id);
    }

    /**
     * Shrinks the picture (see BaseAppUtils.compressBitmap; the original is sent when that fails),
     * uploads it and calls listener with the file id. The host's loading dialog shows for the
     * whole upload and is hidden at the end; a failure is shown through the host's showMessage.
     */
    public void upLoadPic(final String filePath, final BaseView baseView, final UpLoadSuccessListener listener) {
        baseView.showLoading();
        // The subscription goes to the host's addDisposable, so the host owns it and can dispose
        // it together with its own lifetime.
        baseView.addDisposable(Observable.just(filePath)
                .flatMap(new Function<String, ObservableSource<BaseBean<String>>>() {
                    @Override
                    public ObservableSource<BaseBean<String>> apply(String path) {
                        // handleResult's subscribeOn applies to the whole chain above it, so this
                        // compression and the file work run on an io thread, not the main thread.
                        String compressedPath = BaseAppUtils.getInstance().compressBitmap(path);
                        File file = new File(StringUtils.isBlank(compressedPath) ? path : compressedPath);
                        // Every picture is sent with the type image/jpeg, and the part's filename
                        // is the local file's name.
                        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                        // A Retrofit proxy is created on each call from ApiClient's shared
                        // Retrofit. An exception thrown anywhere in this function becomes an error
                        // delivered to the error consumer below.
                        return ApiClient.getInstance().getRetrofit().create(UploadApi.class).upload(part);
                    }
                })
                .compose(RxHelper.<String>handleResult())
                .subscribe(new MySuccessConsumer<String>() {
                    @Override
                    public void accept(String id) {
                        baseView.hideLoading();
                        // Runs on the main thread after hideLoading, so the listener may start
                        // further UI work right away.
                        listener.success(id);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        baseView.hideLoading();
                        baseView.showMessage(msg);
                    }
                }));
    }
}
