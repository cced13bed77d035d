/*
 * Sends form POST requests through one shared OkHttpClient. postDataAsyn enqueues a request with a
 * body the caller has already built, and reports to an OkHttp Callback on OkHttp's worker thread.
 * postDataAsynToNet narrows that callback to MyCallback, which moves the result to the main
 * thread. httpPost instead blocks the calling thread, encodes a map as form fields, and returns
 * the body text, or null on an I/O failure.
 */
package com.drabevio.immortal.util;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * A single client serves both the instance and static methods, so they share its connection
     * and thread pools.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static HttpUtil instance;

    /**
     * synchronized so that threads racing on first use cannot create two instances.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public void postDataAsynToNet(String url, String formBody, MyCallback cb) {
        postDataAsyn(url, formBody, cb);
    }

    public void postDataAsyn(String url, String formBody, Callback cb) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(FORM, formBody))
                .build();
        client.newCall(request).enqueue(cb);
    }

    public static String httpPost(String url, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // try-with-resources closes the response after the body is read; execute blocks, so this
        // must run off the main thread.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
