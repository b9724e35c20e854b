package com.yy.android.sharesdk.newhttp;

import java.io.InputStream;

/**
 * One request of HttpServiceV1: url, method ("GET" or "POST") and the callback; a subclass turns
 * the response body into its result.
 */
public abstract class HttpReqV1 {

    protected String url;
    protected String method;
    protected HttpCallbackV1 callBack;

    protected abstract Object processResponse(InputStream in) throws Exception;
}
