/*
 * Adds retrying on top of HttpTask. A thrown connection error or a non-2xx response makes a
 * shallow clone with a raised retry count, pointed at the next backup URL when there are any, and
 * hands it to a RetryExecutor. The caller's listener is kept here, while httpConnect installs an
 * inner listener in HttpTask that decides between retrying and forwarding. A result is forwarded
 * when a 2xx arrives or retryConnect declines.
 */
package com.yy.yyappupdate.http;

import com.yy.yyappupdate.log.ULog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;

@SuppressWarnings("StatementWithEmptyBody")
abstract class HttpRetryableTask extends HttpTask {
    /**
     * Counts go 0, 1, 2 across clones, so one request gets at most three attempts.
     */
    private static final int RETRY_COUNT_MAX = 2;

    private HttpService.onHttpConnectListener mListener;
    private String[] mBackupUrls;
    private int mUrlIndex;
    private RetryExecutor mRetryExecutor;
    private int mRetryCount;

    public HttpRetryableTask(String url, HttpService.onHttpConnectListener listener, RetryExecutor retryExecutor) {
        // HttpTask's listener starts null; httpConnect installs the retrying one.
        super(url, null);
        mListener = listener;
        mRetryExecutor = retryExecutor;
    }

    public HttpRetryableTask(String[] backupUrls, HttpService.onHttpConnectListener listener, RetryExecutor retryExecutor) {
        // The array must be non-empty; the first attempt uses element 0.
        this(backupUrls[0], listener, retryExecutor);
        mUrlIndex = 0;
        mBackupUrls = backupUrls;
    }

    @Override
    public String toString() {
        return super.toString() + " mRetryCount=" + mRetryCount + " mBackupUrls=" + Arrays.toString(mBackupUrls);
    }

    /**
     * Returns true once a clone has been handed off, and false when the limit is reached, there is
     * no executor or cloning fails, leaving the caller's listener to get the result. The count is
     * raised on the clone, so this instance keeps its own.
     */
    boolean retryConnect() {
        if (mRetryCount >= RETRY_COUNT_MAX || mRetryExecutor == null) {
            ULog.e("stop retry http connect, this=" + toString());
            return false;
        }

        HttpRetryableTask retryableTask = (HttpRetryableTask) clone();
        if (retryableTask == null) {
            return false;
        }
        preRetryTask(retryableTask);
        retryableTask.mRetryCount++;
        mRetryExecutor.executeRetryTask(retryableTask);
        return true;
    }


    /**
     * With backup URLs {a, b}, attempt 0 uses a, the first retry b, and the second wraps back to
     * a; single-URL tasks retry the same URL.
     */
    void preRetryTask(HttpRetryableTask task) {
        if (task.mBackupUrls == null) {
            return;
        }
        task.mUrlIndex = inc(task.mUrlIndex, task.mBackupUrls.length);
        task.mUrl = task.mBackupUrls[task.mUrlIndex];
    }

    /**
     * Wraps to 0 at the end, e.g. inc(1, 2) returns 0.
     */
    private int inc(int index, int length) {
        index = index + 1;
        return (index == length) ? 0 : index;
    }

    @Override
    void httpConnect(HttpURLConnection connection) throws IOException {
        // Each run, clones included, gets a fresh inner listener bound to itself, so retry
        // decisions use the running task's count and URL.
        setListener(new InnerOnHttpConnectListener());
    }

    private class InnerOnHttpConnectListener implements HttpService.onHttpConnectListener {

        @Override
        public void onHttpConnectedSuccess(int resCode, HttpResponse httpResponse) {
            if (isResCodeOk(resCode)) {
                if (mListener != null) mListener.onHttpConnectedSuccess(resCode, httpResponse);
            } else {  //retry task
                ULog.e("need retry resCode=" + resCode + " this=" + HttpRetryableTask.this.toString());
                if (retryConnect()) {

                } else if (mListener != null) {
                    // Once retries run out, a non-2xx code is still delivered through the success
                    // callback, so listeners must check resCode.
                    mListener.onHttpConnectedSuccess(resCode, httpResponse);
                }
            }
        }

        @Override
        public void onHttpConnectedFailed(String message) {
            if (retryConnect()) {

            } else if (mListener != null) {
                mListener.onHttpConnectedFailed(message);
            }
        }

        private boolean isResCodeOk(int resCode) {
            // Integer division keeps only 2xx: 206 / 100 is 2 and accepted, 304 / 100 is 3 and
            // retried.
            return (resCode / 100) == 2;
        }
    }

    interface RetryExecutor {
        void executeRetryTask(Runnable retryRunnable);
    }
}
