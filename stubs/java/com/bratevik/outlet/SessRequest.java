/*
 * Stand-in for the YY protocol SDK's channel-session requests: plain holders of what the
 * callers set, read by the local session of IProtoMgr.
 */
package com.bratevik.outlet;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class SessRequest {

    public static class SessBaseReq {
        public long sid;
        public String ctx;

        public void setSid(long sid) {
            this.sid = sid;
        }
    }

    public static class SessUinfoPageReq extends SessBaseReq {
        public final long subSid;
        public final int pos;
        public final int size;

        public SessUinfoPageReq(long subSid, int pos, int size) {
            this.subSid = subSid;
            this.pos = pos;
            this.size = size;
        }
    }

    public static class SessOneChatReq extends SessBaseReq {
        public final long toUid;
        public final String text;

        public SessOneChatReq(long toUid, String text) {
            this.toUid = toUid;
            this.text = text;
        }
    }

    public static class SessGetChInfoReq extends SessBaseReq {
        public SessGetChInfoReq(long topSid) {
            sid = topSid;
        }
    }

    public static class SessUpdateChInfoReq extends SessBaseReq {
        public final long subSid;
        public final SparseArray<byte[]> props = new SparseArray<>();

        public SessUpdateChInfoReq(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }

        public void setProps(short key, byte[] value) {
            props.put(key, value);
        }
    }

    public static class SessOnlineReq extends SessBaseReq {
        public final long subSid;

        public SessOnlineReq(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }
    }

    public static class SessMicJoinReq extends SessBaseReq {
        public SessMicJoinReq(long topSid) {
            sid = topSid;
        }
    }

    public static class SessMicLeaveReq extends SessBaseReq {
        public SessMicLeaveReq(long topSid) {
            sid = topSid;
        }
    }

    public static class SessMicKickOffReq extends SessBaseReq {
        public final long uid;

        public SessMicKickOffReq(long topSid, long uid) {
            sid = topSid;
            this.uid = uid;
        }
    }

    public static class SessMicMoveTopReq extends SessBaseReq {
        public final long uid;

        public SessMicMoveTopReq(long topSid, long uid) {
            sid = topSid;
            this.uid = uid;
        }
    }

    public static class SessAdminModChorusMic extends SessBaseReq {
        public boolean bAdd;
        public long invitee;
        public long mic_first;

        public SessAdminModChorusMic(long sid) {
            this.sid = sid;
        }
    }

    public static class SessMicTuorenReq extends SessBaseReq {
        public final long uid;

        public SessMicTuorenReq(long sid, long uid) {
            this.sid = sid;
            this.uid = uid;
        }
    }

    /** Reports this user's media state in a sub-channel: state key to value. */
    public static class SessStateReport extends SessBaseReq {
        public final long subSid;
        public final Map<Integer, Integer> state = new HashMap<>();

        public SessStateReport(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }
    }

    /** Data for a channel service module (named by svcName). */
    public static class SessTransmitData extends SessBaseReq {
        public final String svcName;
        public final boolean needAck;
        public final int uri;
        public final byte[] data;

        public SessTransmitData(long sid, String svcName, boolean needAck, int uri, byte[] data) {
            this.sid = sid;
            this.svcName = svcName;
            this.needAck = needAck;
            this.uri = uri;
            this.data = data;
        }
    }

    /** Data broadcast to the clients in the given sub-channels. */
    public static class SessClientBroadcastReq extends SessBaseReq {
        public final boolean toAll;
        public final long[] subSids;
        public final byte[] data;

        public SessClientBroadcastReq(long sid, boolean toAll, long[] subSids, byte[] data) {
            this.sid = sid;
            this.toAll = toAll;
            this.subSids = subSids;
            this.data = data;
        }
    }

    /** The kinds of channel session request an answer names. */
    public static final class ReqType {
        public static final int SESS_GET_CHANNEL_INFO_REQ = 1;
        public static final int SESS_UPDATE_CHANNEL_INFO_REQ = 2;

        private ReqType() {
        }
    }
}
