/*
 * Stand-in for the Tencent Weibo SDK (sign-in through the Weibo app and its web API), which is
 * not on this machine: authorization fails at once and every API call answers a failed result.
 */
package com.tencent.weibo.android.model;

public class ModelResult {
    private final boolean success;
    private final boolean expires;
    private final Object obj;

    public ModelResult(boolean success, boolean expires, Object obj) {
        this.success = success;
        this.expires = expires;
        this.obj = obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isExpires() {
        return expires;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return String.valueOf(obj);
    }
}
