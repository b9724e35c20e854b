// Stand-in for the YY mobile HTTP library's text request (com.yy.mobile.http): a GET of url whose
// body goes to the listener, run by HttpRequestManager.addRequest.
package com.yy.mobile.http;

/**
 * Holds the url, body and error listeners, a UI-thread flag starting true and a cache controller;
 * both setters return this for chaining.
 */
public class StringRequest {
    private final String url;
    private final ResponseListener<String> listener;
    private final ErrorListener errorListener;
    private boolean runOnUIThread = true;
    private DefaultCacheController cacheController;

    public StringRequest(HttpRequestManager queue, String url, ResponseListener<String> listener,
                         ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public String getUrl() {
        return url;
    }

    public ResponseListener<String> getListener() {
        return listener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public boolean isRunOnUIThread() {
        return runOnUIThread;
    }

    public StringRequest setRunOnUIThread(boolean runOnUIThread) {
        this.runOnUIThread = runOnUIThread;
        return this;
    }

    public DefaultCacheController getCacheController() {
        return cacheController;
    }

    public StringRequest setCacheController(DefaultCacheController cacheController) {
        this.cacheController = cacheController;
        return this;
    }
}
