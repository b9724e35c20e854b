/*
 * A GET task that resumes a partial download by asking the server only for the bytes after those
 * already in the temp file.
 */
package com.yy.yyappupdate.http;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpDownloadTask extends HttpGetTask {
    private String mTmpFilePath;

    public HttpDownloadTask(String url, String tmpFilePath, HttpService.onHttpConnectListener listener, HttpRetryableTask.RetryExecutor retryExecutor) {
        super(url, listener, retryExecutor);
        this.mTmpFilePath = tmpFilePath;
    }

    public HttpDownloadTask(String[] urls, String tmpFilePath, HttpService.onHttpConnectListener listener, HttpRetryableTask.RetryExecutor retryExecutor) {
        super(urls, listener, retryExecutor);
        this.mTmpFilePath = tmpFilePath;
    }

    @Override
    void httpConnect(HttpURLConnection connection) throws IOException {
        super.httpConnect(connection);
        File tmpFile = new File(mTmpFilePath);
        // The offset is the temp file's current length; a 1024-byte file sends "bytes=1024-", and
        // a missing file has length 0, so it sends "bytes=0-".
        connection.addRequestProperty("RANGE", String.format("bytes=%d-", tmpFile.length()));
    }

    @Override
    public String toString() {
        return super.toString() + " mTmpFilePath=" + mTmpFilePath;
    }
}
