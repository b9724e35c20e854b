/*
 * Stand-in for the QQ Connect open SDK (QQ login and share through the QQ app), which is not on
 * this machine: there is no QQ app, so login and share answer with an error and no session is
 * ever valid.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
