/*
 * Rewrites a response whose JSON code field equals BaseResponse.ERROR_CODE so that its data field
 * is dropped, and passes every other response through unchanged. It overrides the
 * ResponseBodyInterceptor hook, which receives the response together with its URL and body text.
 */
package com.renvilio.digitalKey.net.interceptor;

import com.renvilio.digitalKey.net.BaseResponse;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: HandleErrorInterceptor
 * @Description: 处理服务器返回错误的拦截器
 */
public class HandleErrorInterceptor extends ResponseBodyInterceptor {

    @Override
    Response intercept(Response originalResponse, String url, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // If the body is not a JSON object, or code is missing or not numeric, a JSONException
            // is thrown, and the original response is returned.
            if (jsonObject.getInt("code") == BaseResponse.ERROR_CODE) {
               if(originalResponse.body() != null){
                   // 创建新body
                   if (jsonObject.has("data")) {
                       // With org.json, putting null removes the key, so the rebuilt body has no
                       // data entry at all.
                       jsonObject.put("data", null);
                   }
                   MediaType contentType = originalResponse.body().contentType();
                   // The body is rebuilt from the rewritten text and keeps the original content
                   // type.
                   ResponseBody body = ResponseBody.create(contentType, jsonObject.toString());
                   return originalResponse.newBuilder().body(body).build();
               }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return originalResponse;
    }
}
