/*
 * Opens one HttpURLConnection for mUrl, lets a subclass adjust it through httpConnect, and reports
 * the response code and a response view to the listener, or the exception text on failure. The
 * connection is disconnected after the callback returns. Tasks are cloneable so retry logic can
 * copy a configured task.
 */
package com.yy.yyappupdate.http;

import android.os.Build;

import com.yy.yyappupdate.log.ULog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP网络连接的实际操作类
 */
abstract class HttpTask implements Runnable, Cloneable {
    /**
     * Connect and read timeout of 60 000 ms.
     */
    private static final int HTTP_TIME_OUT = 1000 * 60;
    /**
     * Checked for null before each use and replaced through setListener.
     */
    private HttpService.onHttpConnectListener mListener;
    /**
     * Package-visible so retry logic can point a cloned task at another URL.
     */
    String mUrl;

    public HttpTask(String url, HttpService.onHttpConnectListener listener) {
        mUrl = url;
        mListener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(mUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(HTTP_TIME_OUT);
            // Each blocking read gives up after the same timeout.
            urlConnection.setReadTimeout(HTTP_TIME_OUT);
            // 强制不使用keep-alive
            if (Build.VERSION.SDK_INT > 13)
                urlConnection.setRequestProperty("Connection", "close");

            // Runs before getResponseCode sends the request, so headers set here go out with it.
            httpConnect(urlConnection);

            if (mListener != null) {
                // getResponseCode sends the request and waits for the status line.
                int responseCode = urlConnection.getResponseCode();
                // The stream must be read inside this callback, because finally disconnects right
                // after it returns.
                mListener.onHttpConnectedSuccess(responseCode, new HttpResponseImpl(urlConnection));
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by the success callback, so a listener may see a
            // failure after its own success call.
            ULog.e("Connected Error! Exception:" + e.toString());
            if (mListener != null)
                mListener.onHttpConnectedFailed(e.toString());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    abstract void httpConnect(HttpURLConnection connection) throws IOException;

    void setListener(HttpService.onHttpConnectListener listener) {
        mListener = listener;
    }

    @Override
    public String toString() {
        return "url=" + mUrl;
    }

    /**
     * Object.clone copies fields shallowly, so clones share arrays and listener objects; null is
     * returned if cloning is refused.
     */
    @Override
    protected HttpTask clone() {
        try {
            return (HttpTask) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    private static class HttpResponseImpl implements HttpService.onHttpConnectListener.HttpResponse {
        private HttpURLConnection mConnection;

        public HttpResponseImpl(HttpURLConnection connection) {
            mConnection = connection;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return mConnection.getInputStream();
        }

        @Override
        public int getContentLength() {
            return mConnection.getContentLength();
        }

        @Override
        public int getResponseCode() throws IOException {
            return mConnection.getResponseCode();
        }
    }
}
