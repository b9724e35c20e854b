/*
 * Stand-in for the GSLB HTTP DNS SDK's event messages (see HttpDnsService).
 */
package com.yy.gslbsdk;

public final class GslbEvent {

    public interface GslbEventListener {
        void onMessage(String message);
    }

    private GslbEvent() {
    }
}
