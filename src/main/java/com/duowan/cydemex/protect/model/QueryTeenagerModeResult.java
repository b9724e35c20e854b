/*
 * Response to a teenager-mode query that adds a data payload, with one mode value for hdid and one
 * for uid, to the inherited result and message.
 */
package com.duowan.cydemex.protect.model;

import android.support.annotation.Keep;

@Keep
public class QueryTeenagerModeResult extends BaseEntity {

    /**
     * Null until assigned, and printed as null by toString.
     */
    public Result data;

    @Keep
    public static class Result {

        public int hdidMode;
        public int uidMode;

        @Override
        public String toString() {
            return "Result{" +
                    "hdidMode=" + hdidMode +
                    ", uidMode=" + uidMode +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "QueryTeenagerModeResult{" +
                "data=" + data +
                ", result=" + result +
                ", msg='" + msg + '\'' +
                '}';
    }
}
