/*
 * Fragment base that makes HTTP calls through the application's shared Volley RequestQueue and
 * hands response and error handling to HttpUtil. The queue is fetched in onCreate, so the request
 * helpers work only after that point. Each helper passes the queue and its own arguments through
 * unchanged.
 */
package com.renvilio.digitalKey.fragment.base;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.listener.OnHttpSuccessListener;
import com.renvilio.digitalKey.utils.HttpUtil;

import java.util.Map;

public abstract class HttpBaseFragment extends BaseFragment {
    protected RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requestQueue == null) {
            // Reuses the queue owned by App instead of creating one per fragment, and the null
            // check keeps a queue that is already set.
            requestQueue = ((App) requireActivity().getApplication()).getRequestQueue();
        }
    }

    public void processResponse(String response, String method, String url, String type, OnHttpSuccessListener onHttpSuccessListener) {
        // Parses the raw string with fastjson and forwards the object. A parse failure, or any
        // exception from the forwarded handling, is printed and swallowed, and in that case the
        // success listener is not called.
        try {
            JSONObject jsonObject = JSONObject.parseObject(response);
            processResponse(jsonObject, method, url, type, onHttpSuccessListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processResponse(JSONObject jsonObject, String method, String url, String type, OnHttpSuccessListener onHttpSuccessListener) {
        // getContext() is null once the fragment is detached, and HttpUtil then receives that
        // null.
        HttpUtil.processResponse(getContext(), jsonObject, method, url, type, onHttpSuccessListener);
    }

    public void processError(VolleyError error, String method, String url) {
        HttpUtil.processError(getContext(), error, method, url);
    }

    public void getData(int method, String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, Map<String, String> header) {
        HttpUtil.getData(requestQueue, method, url, successListener, errorListener, header);
    }

    /**
     * 直接body传参的post请求
     *
     * @param method           请求方式：{@link com.android.volley.Request.Method}
     * @param url              请求url
     * @param successListener  成功响应监听
     * @param error            请求失败
     * @param externalParamMap 参数list
     * @param header           请求头参数
     */
    public void postData(int method,
                         String url,
                         Response.Listener<JSONObject> successListener,
                         Response.ErrorListener error,
                         Object externalParamMap,
                         Map<String, String> header) {
        // externalParamMap is typed Object so any body value can be passed; how it is serialised
        // is up to HttpUtil.
        HttpUtil.postData(requestQueue, method, url, successListener, error, externalParamMap, header);
    }

    /**
     * Form表单形式的post请求
     *
     * @param method           请求方式：{@link com.android.volley.Request.Method}
     * @param url              请求url
     * @param successListener  成功响应监听
     * @param error            请求失败
     * @param externalParamMap 参数list
     * @param header           请求头参数
     */
    protected void postFormData(int method,
                                String url,
                                Response.Listener<String> successListener,
                                Response.ErrorListener error,
                                Map<String, String> externalParamMap,
                                Map<String, String> header) {
        // Unlike postData, the response arrives as a raw String, which can go to the String
        // overload of processResponse.
        HttpUtil.postFormData(requestQueue, method, url, successListener, error, externalParamMap, header);
    }
}
