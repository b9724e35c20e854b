/*
 * Maps a one-letter level flag to the matching android.util.Log call, formatting the message
 * through Utils.createMessage with the given arguments; a flag that matches none of the five
 * branches prints nothing.
 */
package com.duowan.cydemex.common.log.logger.printer;

import com.duowan.cydemex.common.log.logger.Utils;

public class AndroidPrinter {

    public static void log(String flag, String tag, Throwable t, String pattern, Object... args) {
        if ("D/:" == flag) {
            android.util.Log.d(tag, Utils.createMessage(pattern, args), t);
        } else if ("V/:" == flag) {
            android.util.Log.v(tag, Utils.createMessage(pattern, args), t);
        } else if ("I/:" == flag) {
            android.util.Log.i(tag, Utils.createMessage(pattern, args), t);
        } else if ("W/:" == flag) {
            android.util.Log.w(tag, Utils.createMessage(pattern, args), t);
        } else if ("E/:" == flag) {
            android.util.Log.e(tag, Utils.createMessage(pattern, args), t);
        }
    }
}
