// Stand-in for the service SDK's account credentials (com.yy.mobile.sdkwrapper.login). Sign-in is
// not rebuilt: no account is ever signed in here, so the credential's web token is empty.
package com.yy.mobile.sdkwrapper.login;

public class ActBarDimens {

    /** The signed-in account's credential. */
    public static Credential getUserInfo() {
        return Dp.getCredential();
    }

    /** The signed-in account's credential holder. */
    public static final class Dp {
        private static final Credential NONE = new Credential("");

        public static Credential getCredential() {
            return NONE;
        }

        public static Credential getInstance() {
            return NONE;
        }
    }

    public static final class Credential {
        private final String webToken;

        Credential(String webToken) {
            this.webToken = webToken;
        }

        public String getWebToken() {
            return webToken;
        }
    }
}
