package com.duowan.cydemex.vl;

import android.os.Looper;

public class VLUtils {

    public static boolean threadInMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
