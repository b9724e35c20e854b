// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): why a request failed.
package com.yy.mobile.http;

public class RequestError extends Exception {

    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
