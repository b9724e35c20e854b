// Stand-in for the YY mobile HTTP library's response parser (com.yy.mobile.http): maps a response
// body to the caller's result.
package com.yy.mobile.http;

public interface ResponseParser<T, R> {
    R parse(T response);
}
