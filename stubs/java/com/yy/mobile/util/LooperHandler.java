// Stand-in for the platform SDK's handler (com.yy.mobile.util) bound to a given looper.
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
