/*
 * Treats a response code as success only when it equals 200.
 */
package com.im.outlet.utils;

public class ImConstHelper {
    public static boolean ifSuccess(int resCode) {
        return resCode == 200;
    }

}
