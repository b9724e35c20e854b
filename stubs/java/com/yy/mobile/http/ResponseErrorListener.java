// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): the listener of a failed download.
package com.yy.mobile.http;

public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}
