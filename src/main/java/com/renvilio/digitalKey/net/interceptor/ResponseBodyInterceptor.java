/*
 * Lets subclasses inspect the text of each HTTP response: the request proceeds, a copy of the body
 * is read, and the subclass decides which response is passed on.
 */
package com.renvilio.digitalKey.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName: ResponseBodyInterceptor
 * @Description: 读取返回的内容交给子类处理，原响应的 body 不会被消费
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Long.MAX_VALUE sets no size cap, so the entire body is held in memory as one string.
        String content = response.peekBody(Long.MAX_VALUE).string();
        return intercept(response, request.url().toString(), content);
    }

    abstract Response intercept(Response originalResponse, String url, String content);
}
