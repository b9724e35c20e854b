// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): the parameters most requests start from.
package com.yy.mobile.http;

public class DefaultRequestParams extends RequestParams {
}
