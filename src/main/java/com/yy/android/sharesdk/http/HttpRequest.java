/*
 * Each call runs on its own thread: the parameters are url-encoded, the request is sent with a 15
 * second connect and read timeout, and the body of a 2xx reply (or null) is posted back to the
 * main thread for the callback.
 */
package com.yy.android.sharesdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.android.sharesdk.impl.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls an open-platform API in the background: the parameters go url-encoded in the query (GET)
 * or the body (POST), the token as an OAuth2 header. The callback gets the body text on the main
 * thread, or null when the call failed.
 */
public class HttpRequest {

    /**
     * Applies separately to the connect and to each read.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread called
     * openUrl.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public void openUrl(Context context, final String url, final String method,
                        final RequestParameters params, String filePath, final String token,
                        String contentType, final HttpCallback callback) {
        // A new thread per call; nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    // Any failure, from encoding to reading, reaches the callback as null.
                    body = request(url, method, encode(params), token);
                } catch (Exception e) {
                    body = null;
                }
                final String result = body;
                if (callback != null) {
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                }
            }
        }, "sharesdk-http").start();
    }

    private static String encode(RequestParameters params) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Null params give an empty string, and null values are left out along with their key.
        for (int i = 0; params != null && i < params.size(); i++) {
            String value = params.getValue(i);
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Key "a b" and value "x&y" become "a+b=x%26y".
            sb.append(URLEncoder.encode(params.getKey(i), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        return sb.toString();
    }

    private static String request(String url, String method, String query, String token) throws Exception {
        boolean post = "POST".equalsIgnoreCase(method);
        String target = post || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(post ? "POST" : "GET");
            // The header is sent only for a non-empty token.
            if (token != null && !token.isEmpty()) {
                conn.setRequestProperty("Authorization", "OAuth2 " + token);
            }
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            // Any 2xx is accepted; other codes give null without reading the body.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs even when sending or reading throws, so the connection is released on every
            // path.
            conn.disconnect();
        }
    }
}
