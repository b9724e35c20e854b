package com.yy.yyappupdate.http;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * A GET to the update servers, retried on the backup addresses.
 */
class HttpGetTask extends HttpRetryableTask {

    HttpGetTask(String url, HttpService.onHttpConnectListener listener, RetryExecutor retryExecutor) {
        super(url, listener, retryExecutor);
    }

    HttpGetTask(String[] urls, HttpService.onHttpConnectListener listener, RetryExecutor retryExecutor) {
        super(urls, listener, retryExecutor);
    }

    @Override
    void httpConnect(HttpURLConnection connection) throws IOException {
        super.httpConnect(connection);
        connection.setRequestMethod("GET");
    }
}
