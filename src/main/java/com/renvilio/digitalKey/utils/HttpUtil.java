/*
 * Wraps Volley so screens can send three kinds of request, each logged and queued on the caller's
 * RequestQueue: no body with a JSON reply, a fastjson-serialised body with a JSON reply, or form
 * fields with a text reply. Replies come back through processResponse, which runs the success
 * callback and turns any exception it throws into a log entry plus an optional fail callback.
 * processError maps Volley's error types to one of three user messages. FastJsonRequest parses the
 * JSON and lets a caller-supplied header map replace Volley's default headers.
 */
package com.renvilio.digitalKey.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.listener.OnHttpFailListener;
import com.renvilio.digitalKey.listener.OnHttpSuccessListener;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Volley 网络请求工具
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * 不带 body 的请求，返回 JSONObject
     */
    public static void getData(RequestQueue requestQueue, int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, final Map<String, String> headers) {
        LogUtil.i(TAG, "url->: " + url);
        // A null body means JsonRequest has nothing to write, so all input must travel in the url.
        requestQueue.add(new FastJsonRequest(method, url, null, listener, errorListener, headers));
    }

    /**
     * 参数以 JSON 放在 body 里的请求，params 可为 null
     */
    public static void postData(RequestQueue requestQueue, int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, final Object params, final Map<String, String> headers) {
        // fastjson turns params, such as a Map or a bean, into the JSON text that becomes the
        // body; a null params leaves the body empty, as in getData.
        String body = params == null ? null : JSON.toJSONString(params);
        LogUtil.i(TAG, "url->: " + url + " body: " + body);
        requestQueue.add(new FastJsonRequest(method, url, body, listener, errorListener, headers));
    }

    /**
     * 表单形式的请求，返回字符串
     */
    public static void postFormData(RequestQueue requestQueue, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, final Map<String, String> params, final Map<String, String> headers) {
        LogUtil.i(TAG, "url->: " + url + " params: " + params);
        // An anonymous StringRequest, so the form map and headers are supplied by overriding
        // Volley's hooks; the reply reaches listener as raw, unparsed text.
        requestQueue.add(new StringRequest(method, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A non-null map replaces the default headers entirely rather than adding to them,
                // so it must hold every header needed, such as the Authorization entry from
                // Utils.getAuthHeader.
                return headers != null ? headers : super.getHeaders();
            }
        });
    }

    public static void processResponse(Context context, JSONObject resObj, String method, String url, String type, OnHttpSuccessListener listener) {
        // With no fail listener, an exception thrown by the success callback is only logged and
        // then swallowed.
        processResponse(context, resObj, method, url, type, listener, null);
    }

    /**
     * 把响应交给 listener（code 由调用方自己判断），处理中出错时回调 failListener
     */
    public static void processResponse(Context context, JSONObject resObj, String method, String url, String type, OnHttpSuccessListener listener, OnHttpFailListener failListener) {
        LogUtil.i(TAG, "response of " + method + " " + url + ": " + resObj);
        try {
            // The callback itself checks the reply's code; anything it throws, such as a missing
            // field or a bad cast, lands in the catch below instead of reaching Volley.
            listener.success(resObj);
        } catch (Exception e) {
            LogUtil.e(TAG, "processResponse: " + method + " " + url, e);
            if (failListener != null) {
                failListener.fail();
            }
        }
    }

    /**
     * 网络请求出错时提示：登录过期、服务器异常或网络异常
     */
    public static void processError(Context context, VolleyError error, String method, String url) {
        LogUtil.e(TAG, "processError: " + method + " " + url, error);
        int msg;
        // Volley reports 401 and 403 replies as AuthFailureError, which is shown here as an
        // expired login.
        if (error instanceof AuthFailureError) {
            msg = R.string.login_expired_please_login_again;
        } else if (error instanceof ServerError || error instanceof ParseError) {
            msg = R.string.the_server_is_abnormal_please_try_again_later;
        } else {
            msg = R.string.network_exception_please_try_again;
        }
        Utils.toast(context, context.getString(msg));
    }

    /**
     * 以 fastjson 解析响应的请求
     */
    private static class FastJsonRequest extends JsonRequest<JSONObject> {
        private final Map<String, String> headers;

        FastJsonRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Map<String, String> headers) {
            super(method, url, requestBody, listener, errorListener);
            this.headers = headers;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Same rule as in postFormData: a non-null map replaces the defaults rather than being
            // merged with them.
            return headers != null ? headers : super.getHeaders();
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decodes the bytes with the charset named in the Content-Type header, or with
                // JsonRequest's default charset when none is given; an unknown charset name throws
                // and becomes a ParseError.
                String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET)));
                // Cache headers are derived from the reply so Volley's cache can store it; a body
                // that is a JSON array or not JSON at all makes parseObject throw, which also ends
                // in ParseError.
                return Response.success(JSON.parseObject(json), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }
    }
}
