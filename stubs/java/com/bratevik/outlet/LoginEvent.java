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
}
