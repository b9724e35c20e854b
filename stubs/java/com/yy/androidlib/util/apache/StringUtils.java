// Stand-in for the string helpers of YY's androidlib utility SDK (com.yy.androidlib.util.apache),
// which the registry does not serve: the emptiness checks the app calls.
package com.yy.androidlib.util.apache;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
