// Stand-in for the YY mobile HTTP library's cache policy (com.yy.mobile.http): a request that has
// one may be answered from the platform's response cache.
package com.yy.mobile.http;

public class DefaultCacheController {
}
