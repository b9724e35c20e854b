/*
 * Stand-in for the YY protocol SDK's record of the signed-in user: uid, token and cookie.
 */
package com.bratevik.login;

public class LoginData {

    private static final LoginData sInstance = new LoginData();

    private long mUid;
    private byte[] mToken = new byte[0];
    private byte[] mCookie = new byte[0];

    public static LoginData getInstance() {
        return sInstance;
    }

    public synchronized void set(long uid, byte[] token, byte[] cookie) {
        mUid = uid;
        mToken = token == null ? new byte[0] : token;
        mCookie = cookie == null ? new byte[0] : cookie;
    }

    public synchronized long getUid() {
        return mUid;
    }

    public synchronized byte[] getCookie() {
        return mCookie;
    }

    /** The address and carrier the sign-in service saw; no service reports one here. */
    public int getWanIp() {
        return 0;
    }

    public int getIsp() {
        return 0;
    }
}
