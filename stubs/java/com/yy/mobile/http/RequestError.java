// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): why a request failed.
package com.yy.mobile.http;

public class RequestError extends Exception {

    /** The server's answer to a failed request: its HTTP status, -1 when none arrived. */
    public static class ResponseData {
        public final int code;

        public ResponseData(int code) {
            this.code = code;
        }
    }

    public final ResponseData responseData;

    public RequestError(String message, Throwable cause) {
        this(message, cause, -1);
    }

    public RequestError(String message, Throwable cause, int code) {
        super(message, cause);
        responseData = new ResponseData(code);
    }
}
