/*
 * Stand-in for the QQ Connect open SDK (QQ login and share through the QQ app), which is not on
 * this machine: there is no QQ app, so login and share answer with an error and no session is
 * ever valid.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
