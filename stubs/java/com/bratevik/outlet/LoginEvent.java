/*
 * Stand-in for the login events of the YY protocol SDK, with their message ids.
 */
package com.bratevik.outlet;

import java.util.HashMap;
import java.util.Map;

public class LoginEvent {

    public static final int evtType_LoginResNG = 110004;

    /** A sign-in reply: code 4 carries the account service's answer in strAuthData. */
    public static class LoginResNGEvent {
        public int uSrvResCode;
        public String strAuthData;
        /** This machine's address as the sign-in service saw it. */
        public int uMyIp;
    }

    public static class ETLoginKickoff {
        public int uReason;
        public byte[] strReason;
    }

    public static class ETMyInfo {
        public UInfoKeyVal uinfo = new UInfoKeyVal();
    }

    /** The signed-in user's properties by key: numbers and byte strings. */
    public static class UInfoKeyVal {
        public final Map<Integer, Integer> intVal = new HashMap<>();
        public final Map<Integer, byte[]> strVal = new HashMap<>();

        public int getIntVal(int key) {
            Integer v = intVal.get(key);
            return v == null ? 0 : v;
        }

        public byte[] getStrVal(int key) {
            byte[] v = strVal.get(key);
            return v == null ? new byte[0] : v;
        }
    }

    /** The answer to a media ping sent with PingSdkWithDataBin, with its timings. */
    public static class ETLoginPingSdkWithDataBinRes {
        public byte[] binData = new byte[0];
        public long reqTime;
        public long cppRecvTime;
        public long resTime;
        public int apIp;
        public int apLinkStatus;
        public int rtt;
        public int recvTime;
        public boolean noRes;
    }

    /** Data a service sent to this client through the sign-in link. */
    public static class ETLoginTransmitData {
        public int uri;
        public byte[] payload = new byte[0];
    }

    public static class ETWanIPInfoEvent {
        public int mWanip;
        public int mIsp;
    }

    public static class ETSpecApType {
        public int type;
    }
}
