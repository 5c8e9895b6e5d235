/*
 * Turns request parameters into JSON bodies; the media type is parsed once and reused for every
 * body.
 */
package com.zk.frame.api;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds request bodies for the Api methods that take a @Body.
 */
public class RequestParamUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The parameters (a map or a bean) as a JSON body; a bean's field names become the keys.
     */
    public static RequestBody getRequestBody(Object params) {
        // Gson writes a null argument as the text null.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
