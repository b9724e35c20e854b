/*
 * Stand-in for the login requests of the YY protocol SDK.
 */
package com.bratevik.outlet;

public class LoginRequest {

    public static class LoginBaseReq {
    }

    /** Carries a marshalled account-SDK request (AuthRequest) to the sign-in service. */
    public static class LoginWithAuthReq extends LoginBaseReq {
        public byte[] mAuthData;

        @Override
        public String toString() {
            return "LoginWithAuthReq(" + (mAuthData == null ? 0 : mAuthData.length) + " bytes)";
        }
    }

    public static class LoginReqLogout extends LoginBaseReq {
    }
}
