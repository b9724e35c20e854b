/*
 * A shared cached thread pool runs each request; execute opens the connection, rejects non-2xx
 * codes and passes the stream to the request's processResponse, and deliver posts the outcome to
 * the main thread.
 */
package com.yy.android.sharesdk.newhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HttpReqV1 requests on a background thread and answers their callbacks on the main
 * thread: onResult with the processed body of a 2xx response, onError otherwise.
 */
public class HttpServiceV1 {

    private static final int TIMEOUT_MS = 15000;
    /**
     * Created when the class loads, so every caller shares one pool and handler.
     */
    private static final HttpServiceV1 sInstance = new HttpServiceV1();

    /**
     * The cached pool adds a thread whenever all are busy, so concurrent requests never wait on
     * each other.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static HttpServiceV1 getInstance() {
        return sInstance;
    }

    public void addImmediateReq(final HttpReqV1 req) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                boolean ok;
                // Exceptions from processResponse also end here; the exception object itself is
                // what onError receives.
                try {
                    result = execute(req);
                    ok = true;
                } catch (Exception e) {
                    result = e;
                    ok = false;
                }
                deliver(req.callBack, ok, result);
            }
        });
    }

    private Object execute(HttpReqV1 req) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(req.url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // A null method is sent as GET.
            conn.setRequestMethod(req.method == null ? "GET" : req.method);
            int code = conn.getResponseCode();
            // A 404 becomes an IOException "http 404", which reaches onError.
            if (code / 100 != 2) {
                throw new java.io.IOException("http " + code);
            }
            InputStream in = conn.getInputStream();
            // The stream is closed even when processResponse throws.
            try {
                return req.processResponse(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private void deliver(final HttpCallbackV1 callBack, final boolean ok, final Object result) {
        // With no callback the request still runs, but its outcome is dropped.
        if (callBack == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callBack.onResult(result);
                } else {
                    callBack.onError(result);
                }
            }
        });
    }
}
