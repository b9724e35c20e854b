// Stand-in for the YY mobile HTTP library (com.yy.mobile.http), which no registry serves: the
// listener of a request's body.
package com.yy.mobile.http;

public interface ResponseListener<T> {
    void onResponse(T response);
}
