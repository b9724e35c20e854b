// Stand-in for the web bridge SDK's API module contract (com.yy.common.javascript.apiModule): the
// callback a page's call is answered through.
package com.yy.common.javascript.apiModule

interface IApiModule {
    interface IJSCallback {
        fun invokeCallback(result: String?)
    }
}
