package com.duowan.cydemex.main.data;

/**
 * Common part of the JSON answers of the app's web APIs: a code, 0 meaning success, and the
 * server's message.
 */
public class Data {
    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
