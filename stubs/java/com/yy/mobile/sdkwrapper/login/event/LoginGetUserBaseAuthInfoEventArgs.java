// Stand-in for the host login SDK's base-auth answer (com.yy.mobile.sdkwrapper.login.event): the
// server's auth code for the signed-in user and its message.
package com.yy.mobile.sdkwrapper.login.event;

public class LoginGetUserBaseAuthInfoEventArgs {
    public enum AuthCode {
        AUTH_NONE,
        AUTH_OK,
        AUTH_UNBIND_PHONE,
        /** Any refusal the server explains in the message. */
        AUTH_DENIED
    }

    private final AuthCode code;
    private final String message;

    public LoginGetUserBaseAuthInfoEventArgs(AuthCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public AuthCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
