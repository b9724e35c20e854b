/*
 * Common response envelope holding a result code, where 0 means success, and a message; @Keep
 * preserves its names through code shrinking.
 */
package com.duowan.cydemex.protect.model;

import android.support.annotation.Keep;

@Keep
public class BaseEntity {

    public int result;
    public String msg;

    public boolean isSuccess() {
        return result == 0;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                '}';
    }
}
