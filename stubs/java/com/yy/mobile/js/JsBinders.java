// Stand-in for the platform SDK's JavaScript binding helpers (com.yy.mobile.js): tells the page that
// the method it called does not exist.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class JsBinders {

    public static void onMethodNoExists(IApiModule.Callback callback) {
        if (callback != null) {
            callback.invokeCallback("'{\"code\":-1,\"msg\":\"method not exists\"}'");
        }
    }
}
