// Stand-in for the platform SDK's preference locator (com.yy.mobile.pref2): hands out the
// context's own SharedPreferences under the given name and mode.
package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;

public class ServiceLocator {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
