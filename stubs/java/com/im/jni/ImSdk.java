package com.im.jni;

import com.im.base.IIMAPICallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native IM SDK (libimsdk), which carries the IM requests to the IM server and
 * hands the server's events to the callback. There is no IM server here: requests go nowhere and
 * no event comes back, as when the client is offline. The requests handed to it are kept, in
 * order, for whoever reads them (sentRequests()).
 */
public class ImSdk {

    /** One request as the IM core hands it on: its module, type and marshalled body. */
    public static final class SentRequest {
        public final int modType;
        public final int reqType;
        public final byte[] data;

        SentRequest(int modType, int reqType, byte[] data) {
            this.modType = modType;
            this.reqType = reqType;
            this.data = data;
        }
    }

    private static final List<SentRequest> sent = new ArrayList<>();

    public ImSdk(IIMAPICallback callback) {
    }

    public static void sendRequest(int modType, int reqType, byte[] data) {
        synchronized (sent) {
            sent.add(new SentRequest(modType, reqType, data));
        }
    }

    /** The requests sent so far, oldest first. */
    public static List<SentRequest> sentRequests() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
