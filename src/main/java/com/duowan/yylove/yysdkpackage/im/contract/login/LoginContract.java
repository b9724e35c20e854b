package com.duowan.yylove.yysdkpackage.im.contract.login;

/**
 * Listener callbacks, one for IM login and one for logout.
 */
public interface LoginContract {
    interface IImLogin {
        void onImLoginIn();
        void onImLoginOut();
    }
}
