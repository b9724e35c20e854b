// Stand-in for the platform SDK's JavaScript API module contract (com.yy.mobile.util.javascript.apiModule):
// a web page calls a module by name and method; the module answers through the callback or the result.
package com.yy.mobile.util.javascript.apiModule;

import android.content.Context;

public interface IApiModule {

    String moduleName();

    InvokeResult invoke(String methodName, String params, Callback callback);

    void release();

    interface Callback {
        void invokeCallback(String result);
    }

    interface IApiMethod {
        String invoke(String params, Callback callback, Context context);

        String methodName();
    }

    class InvokeResult {
        public String data;
        public boolean handled;
    }
}
