// Stand-in for the platform SDK's UI handler (com.yy.mobile.util.UiHandler): a Handler on the given
// looper.
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;

public class UiHandler extends Handler {
    public UiHandler(Looper looper) {
        super(looper);
    }
}
