package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * A jump token that lets the target app log in as the current account, or why none was made.
 */
public class JumpCode implements IUdbResult {

    private byte[] otps;
    private String tagappid;
    private String msg;

    public byte[] getOtps() {
        return otps;
    }

    public void setOtps(byte[] otps) {
        this.otps = otps;
    }

    public String getTagappid() {
        return tagappid;
    }

    public void setTagappid(String tagappid) {
        this.tagappid = tagappid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
