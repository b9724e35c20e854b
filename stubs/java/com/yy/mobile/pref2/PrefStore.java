// Stand-in for the platform SDK's preference helper (com.yy.mobile.pref2): hands out the
// context's own SharedPreferences under the given name and mode, and the app's shared preferences
// as sp.
package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    /** The app's default preferences, opened when the class is first used. */
    public static final SharedPreferences sp = com.yy.mobile.config.BasicConfig.getInstance().getAppContext()
            .getSharedPreferences("pref2_default", Context.MODE_PRIVATE);

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
