/*
 * OkHttp interceptor that measures how long the rest of the chain takes for each request, logs it
 * in milliseconds, and returns the response untouched.
 */
package com.renvilio.digitalKey.net.interceptor;

import com.renvilio.digitalKey.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName: ResponseInterceptor
 * @Description: 记录请求耗时的拦截器
 */
public class ResponseInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startRequestTime = System.currentTimeMillis();
        Request request = chain.request();
        // The timing covers everything downstream, including the network call and any later
        // interceptors. If proceed throws, nothing is logged.
        Response response = chain.proceed(request);
        long endRequestTime = System.currentTimeMillis();
        long time = endRequestTime - startRequestTime;
        LogUtil.i(TAG, "requestSpendTime=" + time + "ms");
        return response;
    }
}
