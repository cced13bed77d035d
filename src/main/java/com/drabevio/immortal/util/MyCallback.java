/*
 * OkHttp Callback that delivers results on the main thread for a BaseFragment. On a completed HTTP
 * exchange it reads the whole body on the worker thread and posts it to the abstract
 * onResponse(String). On failure it posts dismissLoading plus an error toast. Any HTTP status,
 * error codes included, counts as a response and is passed on.
 */
package com.drabevio.immortal.util;

import com.drabevio.immortal.fragment.BaseFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class MyCallback implements Callback {
    private final BaseFragment fragment;

    public MyCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onResponse(String body);

    @Override
    public void onFailure(Call call, IOException e) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                fragment.dismissLoading();
                ToastUtil.showShort("网络请求失败，请稍后重试");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() does blocking I/O, so the body is read here on the worker thread and only the
        // finished String crosses to the main thread.
        final String body = response.body().string();
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                onResponse(body);
            }
        });
    }
}
