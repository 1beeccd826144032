/*
 * Volley HTTP stack that passes every request URL through rewriteUrl before HttpURLConnection
 * opens it. Setting one system property therefore sends all traffic to another server while
 * keeping the path and query.
 */
package com.renvilio.digitalKey.utils.volley;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.SSLSocketFactory;

/**
 * 自定义的 HttpStack（基于 HttpURLConnection）。
 * 设置了系统属性 "digitalKey.server"（如 "http://127.0.0.1:8123"）时，请求改发到该服务器，路径和参数不变；
 * 未设置时不做改动。
 */
public class OwnHttpClientStack extends HurlStack {
    public static final String SERVER_PROPERTY = "digitalKey.server";

    /**
     * @param sslSocketFactory https 连接用的 SSLSocketFactory，null 用系统默认
     */
    public OwnHttpClientStack(SSLSocketFactory sslSocketFactory) {
        super(OwnHttpClientStack::rewriteUrl, sslSocketFactory);
    }

    /**
     * 把 url 的协议、主机和端口换成设置的服务器
     */
    static String rewriteUrl(String originalUrl) {
        // Read on each request, so changing the property affects the next request without
        // rebuilding the queue.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return originalUrl;
        }
        // Dropping a trailing slash avoids a double slash when the path, which starts with one, is
        // appended.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // The search starts after the scheme separator, so the first slash found begins the path;
        // a URL with no path maps to the server alone.
        int pathStart = originalUrl.indexOf('/', originalUrl.indexOf("://") + 3);
        return pathStart < 0 ? server : server + originalUrl.substring(pathStart);
    }
}
