/*
 * Defines the events the login module hands back and how each is decoded from bytes. Every event
 * extends ETImLoginEventBase, whose modType is 0 and whose eventType returns the mEvtType that
 * each subclass sets in its constructor from the evtType table. Every unmarshall override first
 * lets the base consume its part of the buffer, then pops the event's own fields in wire order.
 * MetricsReportIterm and ImTerminalInfo are element packets decoded from a ByteBuffer and gathered
 * into lists by the metrics and terminal-info events.
 */
package com.im.protocol.login;

import com.im.base.NumberUtils;
import com.im.protobase.ProtoEvent;
import com.im.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Im login mod Event define
 */
public class ImLoginEvent {
	
    /**
     * Module 0 here lines up with ImLoginRequest.mtype, so login requests and login events share
     * the same module number.
     */
    public static class ETImLoginEventBase extends ProtoEvent {
        @Override
        public int modType() {
            return 0;
        }
        @Override
        public int eventType() {
            return mEvtType;
        }
        /**
         * Package-private and never assigned in this class. A subclass that skips setting it in
         * its constructor reports event type 0, which no evtType entry uses.
         */
        int mEvtType;
    }
    
    /**
     * Event ids that the subclasses copy into mEvtType. The values are not contiguous and jump
     * from 13 to 100, so match them by value rather than treating them as a dense range.
     */
    public static class evtType {
        public static final int ETIMLOGIN_LOGIN_RES = 1;
        public static final int ETIMLOGIN_LOGOUT = 2;
        public static final int ETIMLOGIN_UAUTH_UPDATE = 3;
        public static final int ETIMLOGIN_SESS_RELOGIN = 4;
        public static final int ETIMLOGIN_HTTPDATA_SEND = 5;
        public static final int ETIMLOGIN_WRITE_LOG = 6;
        public static final int ETIMLOGIN_DC_CHANGED = 7;
        public static final int ETIMLOGIN_ONLINE_STAT = 8;
        public static final int ETIMLOGIN_UPLOAD_LOG_REQ  = 9;
        public static final int ETIMLOGIN_UPLOAD_LOG_REQ2 = 11;
        public static final int ETIMREPORT_METRICS      = 12;
        public static final int ETIMREPORT_WELLATO        = 13;
        public static final int ETIMLOGIN_SYNC_SEVER_TIME = 100;
        public static final int ETIMLOGIN_REPORT_TOKEN_FOR_GMSG = 101;
        public static final int ETIMLOGIN_TERM_INFO_CHANGED = 102;
        public static final int ETIMLOGIN_GET_MY_TERM_INFO_RES = 103;

    }    

    public static class ImEvtLoginRes extends ETImLoginEventBase {
        public ImEvtLoginRes() {
            mEvtType = evtType.ETIMLOGIN_LOGIN_RES;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            rescode = popInt();
        }
        public int rescode;			// 登陆返回码
    }

    /**
     * Carries no payload of its own: there is no unmarshall override, so only the base fields are
     * decoded.
     */
    public static class ImEvtLogout extends ETImLoginEventBase {
        public ImEvtLogout() {
            mEvtType = evtType.ETIMLOGIN_LOGOUT;
        }
    }

    public static class ImEvtUauthUpdate extends ETImLoginEventBase {
        public ImEvtUauthUpdate() {
            mEvtType = evtType.ETIMLOGIN_UAUTH_UPDATE;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The three credentials stay as raw byte arrays, read in the order passport, password,
            // ticket, with no string decoding applied.
            mPassport = popBytes();
            mPasswd = popBytes();
            mTicket = popBytes();
        }
        public byte[] mPassport;
        public byte[] mPasswd;
        public byte[] mTicket;
    }

    /**
     * Has the same single-int payload as ImEvtLoginRes but is tagged ETIMLOGIN_SESS_RELOGIN, so
     * handlers can tell the two apart only by event type.
     */
    public static class ImEvtRelogind extends ETImLoginEventBase {
        public ImEvtRelogind() {
            mEvtType = evtType.ETIMLOGIN_SESS_RELOGIN;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            rescode = popInt();
        }
        public int rescode;
    }

    public static class ImEvtSendHttpData extends ETImLoginEventBase {
        public ImEvtSendHttpData() {
            mEvtType = evtType.ETIMLOGIN_HTTPDATA_SEND;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            // Both strings are decoded as utf-8, and url comes before data on the wire.
            url = popString16("utf-8");
            data = popString16("utf-8");
        }

        public String url;
        public String data;
    }

    public static class ImEvtWriteLog extends ETImLoginEventBase {
        public ImEvtWriteLog() {
            mEvtType = evtType.ETIMLOGIN_WRITE_LOG;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            mMsg = popString16("utf-8");
        }
        public String mMsg;
    }

    public static class ImEvtDCChanged extends ETImLoginEventBase {
        public ImEvtDCChanged() {
            mEvtType = evtType.ETIMLOGIN_DC_CHANGED;
        }

        /**
         * These constants 0 to 3 are declared next to type, but the shown code never checks type
         * against them, so any int read off the wire is kept as is.
         */
        public static final int UINFO_CHANGED = 0;
        public static final int SLIST_CHANGED = 1;
        public static final int QLIST_CHANGED = 2;
        public static final int GUILD_CHANGED = 3;

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            type = popInt();
        }
        public int type;
    }

    public static class ImEvtOnlineStatChange extends ETImLoginEventBase {
        public ImEvtOnlineStatChange() {
            mEvtType = evtType.ETIMLOGIN_ONLINE_STAT;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            // Read as a single signed Java byte, so wire values 0x80 and above come out negative;
            // for example, 0xFF reads as -1.
            mOnlinestat = popByte();
        }
        public byte mOnlinestat;
    }

    public static class ImEvtUploadLogReq extends ETImLoginEventBase {

        public ImEvtUploadLogReq() {
            mEvtType = evtType.ETIMLOGIN_UPLOAD_LOG_REQ;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            // The tag precedes the int module id. ImEvtUploadLogReq2 ends with the same two fields
            // in the same order.
            mTag = popString16("utf-8");
            mModule = popInt();
        }
        public String mTag;
        public int mModule;
    }

    public static class ImEvtUploadLogReq2 extends ETImLoginEventBase {

        public ImEvtUploadLogReq2() {
            mEvtType = evtType.ETIMLOGIN_UPLOAD_LOG_REQ2;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            // Eight fields arrive in fixed order: three utf-8 strings for the requester and the
            // time range, the two int paging values, then filename, tag and module. The time
            // bounds stay strings and are not parsed here.
            mReqFrom = popString16("utf-8");
            mTimeBegin = popString16("utf-8");
            mTimeEnd = popString16("utf-8");
            mFromEntry = popInt();
            mMaxEntries = popInt();
            mFilename = popString16("utf-8");
            mTag = popString16("utf-8");
            mModule = popInt();
        }

        public String mReqFrom;
        public String mTimeBegin;
        public String mTimeEnd;
        public int mFromEntry;
        public int mMaxEntries;
        public String mFilename;
        public String mTag;
        public int mModule;
    }

    /**
     * Has no payload, like ImEvtLogout, so handlers act on the event type alone.
     */
    public static class ImEvtReportGMsgToken extends ETImLoginEventBase {
        public ImEvtReportGMsgToken() {
            mEvtType = evtType.ETIMLOGIN_REPORT_TOKEN_FOR_GMSG;
        }
    }

    public static class ImEvtSyncServerTime extends ETImLoginEventBase{
        public ImEvtSyncServerTime() {
            mEvtType = evtType.ETIMLOGIN_SYNC_SEVER_TIME;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            // The server time arrives as a 32-bit signed int and is stored without conversion.
            mSrvTime = popInt();
        }

        public int mSrvTime;
    }

    public static class MetricsReportIterm extends ProtoPacket {

        /**
         * Decodes one metrics entry from a ByteBuffer rather than the byte[] the events take. The
         * pop order (topic, uri, duration, result code, success, mYYPUri, timeout) differs from
         * the field declaration order below, so the fields may be reordered freely but the pops
         * may not.
         */
        @Override
        public void unmarshall(java.nio.ByteBuffer buf){
            super.unmarshall(buf);
            mTopic = popString16("utf-8");
            mUri = popString16("utf-8");
            mDuration = popInt();
            mResCode = popString16("utf-8");
            mSuccess = popBool();
            mYYPUri = popString16("utf-8");
            mTimeout = popBool();
        }
        public boolean mTimeout;
        public String mYYPUri;
        public boolean mSuccess;
        public String mResCode;
        public int mDuration;
        public String mUri;
        public String mTopic;
    }
    public static class ImEvtReportMetrics extends ETImLoginEventBase {
        public ImEvtReportMetrics() {
            mEvtType = evtType.ETIMREPORT_METRICS;
        }
        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // ArrayList.class is passed as the collection type, which is what makes the unchecked
            // cast to ArrayList line up. The IP string is read after the whole list.
            mReportData = (ArrayList<MetricsReportIterm>)popCollection(ArrayList.class, MetricsReportIterm.class);
            mIP = popString16("utf-8");
        }
        public ArrayList<MetricsReportIterm> mReportData;
        public String mIP;
    }

    /**
     * Uses the same url-then-data utf-8 layout as ImEvtSendHttpData and is told apart only by
     * ETIMREPORT_WELLATO.
     */
    public static class ImEvtReportWellato extends ETImLoginEventBase {
        public ImEvtReportWellato() {
            mEvtType = evtType.ETIMREPORT_WELLATO;
        }
        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mUrl = popString16("utf-8");
            mData = popString16("utf-8");
        }
        public String mUrl;
        public String mData;
    }

    /* 终端信息 */
    public static class ImTerminalInfo extends ProtoPacket {
        @Override
        public void unmarshall(java.nio.ByteBuffer buf){
            super.unmarshall(buf);
            // Only the user id goes through NumberUtils.uint32ToLong into a long. The other ints,
            // including mLastTime, are kept as raw Java ints.
            mUserID = NumberUtils.uint32ToLong(popInt());
            mClientType = popInt();
            mPlatformType = popInt();
            mStatus = popInt();
            mLastTime = popInt();
            mPosition = popString16("utf-8");
        }
        public long mUserID;
        public int mClientType;
        public int mPlatformType;
        public int mStatus;
        public int mLastTime;
        public String mPosition;
    }

    public static class ImEvtTerminalInfoChanged extends ETImLoginEventBase{
        public ImEvtTerminalInfoChanged(){
            mEvtType = evtType.ETIMLOGIN_TERM_INFO_CHANGED;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // Both terminal-info events decode the same payload, a list of ImTerminalInfo built as
            // an ArrayList. They differ only in event type, 102 versus 103.
            mTermInfo = popCollection(ArrayList.class, ImTerminalInfo.class);
        }

        public Collection<ImTerminalInfo> mTermInfo;
    }

    public static class ImEvtGetMyTerminalInfoRes extends ETImLoginEventBase{
        public ImEvtGetMyTerminalInfoRes(){
            mEvtType = evtType.ETIMLOGIN_GET_MY_TERM_INFO_RES;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mTermInfo = popCollection(ArrayList.class, ImTerminalInfo.class);
        }

        public Collection<ImTerminalInfo> mTermInfo;
    }
}
