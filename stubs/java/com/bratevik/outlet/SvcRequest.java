/*
 * Stand-in for the YY protocol SDK's service-channel requests.
 */
package com.bratevik.outlet;

public class SvcRequest {

    public static class SvcBaseReq {
    }

    public static class SvcTextChatReq extends SvcBaseReq {
        public final long appId;
        public final long sid;
        public final long subSid;
        public final int len;
        public final String text;

        public SvcTextChatReq(long appId, long sid, long subSid, int len, String text) {
            this.appId = appId;
            this.sid = sid;
            this.subSid = subSid;
            this.len = len;
            this.text = text;
        }
    }

    /** An app service packet for the channel sid/subSid. */
    public static class SvcDataReq extends SvcBaseReq {
        public final int appId;
        public final long sid;
        public final long subSid;
        public final byte[] data;
        /** The service url, the key the service hashes on and the business uri ("max|min"). */
        public final byte[] url;
        public final long hashKey;
        public final byte[] businessUri;

        public SvcDataReq(int appId, long sid, long subSid, byte[] data) {
            this(appId, sid, subSid, data, new byte[0], 0, new byte[0]);
        }

        public SvcDataReq(int appId, long sid, long subSid, byte[] data, byte[] url, long hashKey, byte[] businessUri) {
            this.appId = appId;
            this.sid = sid;
            this.subSid = subSid;
            this.data = data;
            this.url = url;
            this.hashKey = hashKey;
            this.businessUri = businessUri;
        }
    }
}
