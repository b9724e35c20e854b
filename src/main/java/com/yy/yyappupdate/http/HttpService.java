/*
 * A singleton that owns the executor for async requests and retries, and creates the GET and
 * download tasks. initService must run before getAsync or downloadAsync; get and download run
 * their first attempt on the caller's thread. Every task it builds uses this enum as its
 * RetryExecutor, so a retry goes to the executor when one exists and runs inline otherwise.
 * unInitService shuts the executor down and clears it.
 */
package com.yy.yyappupdate.http;

import android.annotation.TargetApi;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public enum HttpService implements HttpRetryableTask.RetryExecutor {
    INSTANCE;

    /**
     * Written by init and uninit, read from task threads when they retry.
     */
    private volatile ExecutorService mExecutor;

    public interface onHttpConnectListener {
        void onHttpConnectedSuccess(int resCode, HttpResponse response);

        void onHttpConnectedFailed(String message);

        /**
         * Wraps the live connection, so it is usable only while the success callback runs.
         */
        interface HttpResponse {
            InputStream getInputStream() throws IOException;

            int getContentLength();

            int getResponseCode() throws IOException;
        }
    }

    @TargetApi(9)
    public void initService(ExecutorService executorService) {
        if (executorService == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            if (Build.VERSION.SDK_INT >= 9) {
                executor.allowCoreThreadTimeOut(true);
            }
            mExecutor = executor;
        } else {
            mExecutor = executorService;
        }
    }

    public void unInitService() {
        if (mExecutor == null) {
            return;
        }
        // shutdown lets queued tasks finish but rejects new ones, and retries then fall back to
        // running inline.
        mExecutor.shutdown();
        mExecutor = null;
    }

    @Override
    public void executeRetryTask(Runnable retryRunnable) {
        // No executor, or it has shut down: the retry runs synchronously, nested inside the failing task's run().
        ExecutorService executor = mExecutor;
        if (executor == null) {
            retryRunnable.run();
        } else {
            try {
                executor.execute(retryRunnable);
            } catch (RejectedExecutionException e) {
                retryRunnable.run();
            }
        }
    }

    public void getAsync(String[] backupUrls, onHttpConnectListener listener) {
        if (mExecutor == null) {
            throw new IllegalStateException("http service not init");
        }
        // The task and its listener callbacks run on the pool thread.
        mExecutor.execute(new HttpGetTask(backupUrls, listener, HttpService.INSTANCE));
    }

    public void downloadAsync(String[] backupUrls, String tmpFilePath, onHttpConnectListener listener) {
        if (mExecutor == null) {
            throw new IllegalStateException("http service not init");
        }
        mExecutor.execute(new HttpDownloadTask(backupUrls, tmpFilePath, listener, HttpService.INSTANCE));
    }

    public void download(String[] backupUrls, String tmpFilePath, onHttpConnectListener listener) {
        // Blocks the caller, but a retry goes to the executor when present, so the final callback
        // may arrive later on a pool thread.
        new HttpDownloadTask(backupUrls, tmpFilePath, listener, HttpService.INSTANCE).run();
    }

    public void get(String url, onHttpConnectListener listener) {
        // With a single URL, retries reuse the same address.
        new HttpGetTask(url, listener, HttpService.INSTANCE).run();
    }

    public void get(String[] backupUrls, onHttpConnectListener listener) {
        new HttpGetTask(backupUrls, listener, HttpService.INSTANCE).run();
    }


}
