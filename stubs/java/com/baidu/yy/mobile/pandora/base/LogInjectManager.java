// Stand-in for the method-trace injector of the pandora build tool
// (com.baidu.yy.mobile.pandora.base.LogInjectManager), which no registry serves. Each call logs
// the method's tag and arguments at debug level through android.util.Log.
package com.baidu.yy.mobile.pandora.base;

import android.util.Log;

import java.util.Arrays;

public class LogInjectManager {

    public static void info(String tag, Object... args) {
        Log.d(tag, Arrays.deepToString(args));
    }
}
