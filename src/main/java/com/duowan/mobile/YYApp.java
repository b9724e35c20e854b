package com.duowan.mobile;

import android.content.Context;

/**
 * The application context for the SDK code, set by BaseApplication at start.
 */
public class YYApp {

    public static Context gContext;
}
