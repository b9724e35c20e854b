package com.yy.mobile.yyprotocol.core;

/**
 * Stand-in for the YY mobile protocol core's packet buffer (its name in the tree is scrambled):
 * the bytes a message is read from or written to.
 */
public class ToastUtil {
    protected byte[] data;

    public ToastUtil(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] bytes() {
        return data;
    }
}
