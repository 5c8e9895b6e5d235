/*
 * Builds one shared Retrofit instance on first use and hands it out for creating the Api
 * interface. Its OkHttp client times out a connection after 15 seconds and a read or write after
 * 20 seconds. Bodies are parsed with Gson, and Api methods may return RxJava 2 types. Every
 * request passes through TokenInterceptor, which copies the cached login token into a header.
 */
package com.zk.frame.api;

import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance for BASE_URL; use
 * ApiClient.getInstance().getRetrofit().create(Api.class).
 */
public class ApiClient {
    private static ApiClient mInstance;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        // Checked again inside the lock, so two threads that both pass the outer test still create
        // only one client.
        if (mInstance == null) {
            synchronized (ApiClient.class) {
                if (mInstance == null) {
                    mInstance = new ApiClient();
                }
            }
        }
        return mInstance;
    }

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        // Retrofit requires the base URL to end with "/", and the relative paths in Api resolve
        // against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseConstants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Adds the login token as header "token". It is read from the cache on every request, so a
     * login or logout takes effect on the next call without rebuilding the client.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = CacheManager.getInstance().getUserToken();
            if (StringUtils.isNotBlank(token)) {
                // header() replaces any "token" header already on the request rather than adding a
                // second one.
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
