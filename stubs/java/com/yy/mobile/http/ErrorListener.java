// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): the listener of a failed request.
package com.yy.mobile.http;

public interface ErrorListener {
    void onErrorResponse(RequestError error);
}
