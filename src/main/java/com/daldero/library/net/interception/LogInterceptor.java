/*
 * Passes the request straight through when LogConfig.isDebug is off. Otherwise it wraps
 * chain.proceed with two NetLog lines, one before the call and one after it.
 */
package com.daldero.library.net.interception;

import android.util.Log;

import netlib.log.LogConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 调试模式下记录请求地址、响应码与耗时
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "NetLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!LogConfig.isDebug) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // nanoTime suits elapsed time because it does not jump with clock changes. Dividing by
        // 1,000,000 truncates to whole milliseconds, so 2,700,000 ns logs 2ms.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
