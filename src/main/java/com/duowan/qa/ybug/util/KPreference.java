/*
 * Both methods open the same private preferences file, so values written through the editor from
 * getEdit are readable through getPrefrence once apply or commit is called on it.
 */
package com.duowan.qa.ybug.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KPreference {
    public static SharedPreferences.Editor getEdit(Context activity) {
        return activity.getSharedPreferences("x-io.ybug.library-UserInfo", Context.MODE_PRIVATE).edit();
    }

    public static SharedPreferences getPrefrence(Context activity) {
        return activity.getSharedPreferences("x-io.ybug.library-UserInfo", Context.MODE_PRIVATE);
    }
}
