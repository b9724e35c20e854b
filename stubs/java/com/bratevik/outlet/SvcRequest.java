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

        public SvcDataReq(int appId, long sid, long subSid, byte[] data) {
            this.appId = appId;
            this.sid = sid;
            this.subSid = subSid;
            this.data = data;
        }
    }
}
