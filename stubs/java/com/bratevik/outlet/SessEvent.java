/*
 * Stand-in for the YY protocol SDK's channel-session events: plain holders, posted under the
 * ids below to the handler managers that watch the session.
 */
package com.bratevik.outlet;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

public class SessEvent {

    public static final int evtType_JoinRes = 20001;
    public static final int evtType_OnText = 20003;
    public static final int evtType_OnlineCount = 20006;

    /** Key-value properties: numbers under intVal, byte strings under strVal. */
    public static class SessKeyVal {
        public SparseIntArray intVal = new SparseIntArray();
        public SparseArray<byte[]> strVal = new SparseArray<>();

        public int getIntVal(int key) {
            return intVal.get(key);
        }

        /** The bytes under key, empty when there are none. */
        public byte[] getStrVal(int key) {
            return strVal.get(key, new byte[0]);
        }
    }

    public static class SessUInfoKeyVal extends SessKeyVal {
        public long uid;
    }

    public static class ChInfoKeyVal extends SessKeyVal {
    }

    public static class ETSessJoinRes {
        public long mAsid;
        public long mRootSid;
        public long mSubSid;
        public boolean mSuccess;
        public int mErrId;
    }

    public static class ETSessTuoRen {
        public long uid;
        public long admin;
        public long topSid;
        public long pid;
        public long aSid;
    }

    public static class ETChangeFolderRes {
        public int mRes;
        public long mSid;
    }

    public static class ETSessMultiKick {
        public byte[] mKickContext = new byte[0];
    }

    public static class ETSessMultiKickNtf {
        public long mSid;
        public long mToCh;
        public long mUid;
        public byte[] mReason = new byte[0];
    }

    public static class ETSessKickoff {
        public long topSid;
        public long sid;
        public long toCh;
        public long admin;
        public long uid;
        public int secs;
        public int kickType;
        public byte[] reason = new byte[0];
    }

    public static class ETSessOnText {
        public long uid;
        public String nickname = "";
        public String text = "";
        public SparseArray<byte[]> extInfo = new SparseArray<>();
    }

    public static class ETTextChatSvcResultRes {
        public int res;
        public int reason;
        public SessKeyVal props = new SessKeyVal();
    }

    public static class ETSessUInfoPage {
        public long subSid;
        public int pos;
        public SessUInfoKeyVal[] uinfos = new SessUInfoKeyVal[0];
    }

    public static class ETOneChatAuth {
        public long to;
        public int reason;
    }

    public static class ETOneChatText {
        public long from;
        public String nick = "";
        public String text = "";
    }

    public static class ChannelRoler {
        public long mSubSid;
        public int mRoler;
    }

    public static class ETSessChannelRolers {
        public long mUid;
        public ChannelRoler[] mRolers = new ChannelRoler[0];
    }

    public static class ETGetChInfoKeyVal {
        public ChInfoKeyVal[] chInfos = new ChInfoKeyVal[0];
    }

    public static class ETGetSubChInfoKeyVal {
        public ChInfoKeyVal[] chInfos = new ChInfoKeyVal[0];
    }

    public static class ETSessOnlineCount {
        public boolean mSuccess;
        public Map<Long, Integer> mSidAndOnLineCntArray = new HashMap<>();
    }

    /** A raw protocol packet of the channel, by uri. */
    public static class ETSessProtoPacket {
        public int uri;
        public byte[] proto = new byte[0];
    }
}
