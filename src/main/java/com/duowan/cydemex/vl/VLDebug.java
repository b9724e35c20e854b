package com.duowan.cydemex.vl;

import com.duowan.cydemex.GlobalAppManager;

public class VLDebug {

    public static boolean isDebug() {
        return GlobalAppManager.isDebuggable();
    }
}
