package com.duowan.yylove.yysdkpackage.im.contract.login;

/**
 * Payload for the onImLogin event, carrying the login flag.
 */
public class ImLoginNotification_onImLogin_EventArgs {
    public boolean login;

    public ImLoginNotification_onImLogin_EventArgs(boolean login) {
        this.login = login;
    }
}
