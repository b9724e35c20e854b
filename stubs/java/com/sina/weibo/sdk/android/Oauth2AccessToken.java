/*
 * Stand-in for the Sina Weibo SDK (sign-in and share through the Weibo app and its web API),
 * which is not on this machine: the Weibo app is never installed, authorization fails at once
 * and API calls answer with an I/O failure.
 */
package com.sina.weibo.sdk.android;

public class Oauth2AccessToken {
    private final String token;
    private final String expiresIn;

    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        this.expiresIn = expiresIn;
    }

    /** A token is usable while it is set and its expiry (seconds from now) is positive. */
    public boolean isSessionValid() {
        try {
            return token != null && !token.isEmpty() && Long.parseLong(expiresIn) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
