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

    /** Data for a server module (named by svcName) sent through the sign-in link. */
    public static class TransmitDataViaSignalTunel extends LoginBaseReq {
        public final String svcName;
        public final boolean needAck;
        public final int uri;
        public final byte[] data;

        public TransmitDataViaSignalTunel(String svcName, boolean needAck, int uri, byte[] data) {
            this.svcName = svcName;
            this.needAck = needAck;
            this.uri = uri;
            this.data = data;
        }
    }

    /** A media ping with its send time and payload; answered by ETLoginPingSdkWithDataBinRes. */
    public static class PingSdkWithDataBin extends LoginBaseReq {
        public final long reqTime;
        public final byte[] binData;

        public PingSdkWithDataBin(long reqTime, byte[] binData) {
            this.reqTime = reqTime;
            this.binData = binData;
        }
    }
}
