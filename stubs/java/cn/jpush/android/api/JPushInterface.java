/* Stand-in for the JPush (JiGuang) vendor push SDK: no JiGuang server is reached, so no registration id or message is ever delivered. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** Empty: the stand-in never registers with a JiGuang server. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
