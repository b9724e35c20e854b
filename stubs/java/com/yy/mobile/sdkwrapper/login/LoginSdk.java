// Stand-in for the service SDK's login channel (com.yy.mobile.sdkwrapper.login): svc packets have no
// server to go to; each one sent is kept in order (appId, sid, ssid, data) for whoever reads them.
package com.yy.mobile.sdkwrapper.login;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginSdk {
    public static final Provider INSTANCE = new Provider();
    private static final LoginSdk SDK = new LoginSdk();

    public static final class Provider {
        public LoginSdk get() {
            return SDK;
        }
    }

    public static final class SentPacket {
        public final int appId;
        public final byte[] data;
        public final long sid;
        public final long ssid;

        SentPacket(int appId, byte[] data, long sid, long ssid) {
            this.appId = appId;
            this.data = data;
            this.sid = sid;
            this.ssid = ssid;
        }
    }

    public final List<SentPacket> sent = new CopyOnWriteArrayList<>();

    public void sendSvcData(int appId, byte[] data, long sid, long ssid) {
        sent.add(new SentPacket(appId, data, sid, ssid));
    }
}
