/*
 * Defines the requests the client sends to the login module and how each serializes itself. Every
 * request extends ImLoginBaseReq, which reports module 0, and exposes its id through a public
 * rtype copied from the package-private reqType table. marshall pushes the request's own fields in
 * a fixed order and then returns super.marshall(), so the push sequence is the byte layout the
 * receiver reads. Requests without fields either skip overriding marshall or only delegate to the
 * base.
 */
package com.im.protocol.login;

import com.im.protobase.ProtoReq;

/**
 * Intro: Im login mod Request define
 */
public class ImLoginRequest {
	
    public final static int mtype = 0;

    /**
     * Request ids 1 to 11. They are package-private, so code outside this package reads them
     * through each class's public rtype.
     */
    public static class reqType {

        static final int LOGIN_REQ_LOGIN                = 1;
        static final int LOGIN_REQ_LOGOUT               = 2;
        static final int LOGIN_REQ_NETWORKSTATUS        = 3;
        static final int LOGIN_REQ_REPORTDEVTOKEN       = 4;
        static final int LOGIN_REQ_ACQUIREOFFMSG        = 5;
        static final int LOGIN_REQ_CHANGE_ONLINE_STATUS = 6;
        static final int LOGIN_REQ_SET_TEST_FLAG        = 7;
        static final int LOGIN_REQ_SET_SYSTEM_INFO      = 8;
        static final int LOGIN_REQ_UAUTH_TEST           = 9;
        static final int LOGIN_GET_MY_TERM_INFO         = 10;
        static final int LOGIN_REQ_APP_STATUS           = 11;
    };

    public static class ImLoginBaseReq extends ProtoReq {
        @Override
        public int modType() {
            return mtype;
        }
    }

    public static class ImReqLogin extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_LOGIN;

        /**
         * The constructor only stores its ten arguments, with no checks. The byte arrays are kept
         * by reference, so changes the caller makes to them before marshall runs are what gets
         * sent.
         */
        public ImReqLogin(int uid, String account, byte[] passwd, byte onlinestat, byte[] cookie, byte[] ticket, int isp, boolean first_install, int loginType, int netStatus) {
            mUid = uid;
            mAccount = account;
            mPassword = passwd;
            mOnlineState = onlinestat;
            mCookie = cookie;
            mTicket = ticket;
            mIspType = isp;
            mFirstInstall = first_install;
            mLoginType = loginType;
            mNetStatus = netStatus;
        }

        @Override
        public byte[] marshall() {
            // uid, account, password, ...
            pushInt(mUid);
            // After the uid, the wire order is account, password, online state, cookie, ticket,
            // isp, first-install flag, login type and net status. It cannot change without
            // changing the reader too.
            pushString16(mAccount);
            pushBytes(mPassword);
            pushByte(mOnlineState);
            pushBytes(mCookie);
            pushBytes(mTicket);
            // The isp type is narrowed to one byte, so only its low 8 bits are sent; for example,
            // 300 (0x12C) goes out as 0x2C, which is 44.
            pushByte((byte)mIspType);
            pushBool(mFirstInstall);
            pushInt(mLoginType);
            pushInt(mNetStatus);

            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        int mUid;
        String mAccount;
        byte[] mPassword;		// 二进制的密码
        byte mOnlineState;
        byte[] mCookie;
        byte[] mTicket;
        int mIspType;		// isp类型
        boolean mFirstInstall;	// 为true表明第一次安装登录
        int mLoginType;		// 登录类型
        int mNetStatus;		// app网络状态
    }

    /**
     * Has no body: with no marshall override, only what the base marshall writes is sent.
     */
    public static class ImReqLogout extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_LOGOUT;

        @Override
        public int reqType() {
            return rtype;
        }
    }

    public static class ImReqNetworkStatus extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_NETWORKSTATUS;

        /**
         * The status int is sent unchanged. The field's default of 0 is always overwritten here.
         */
        public ImReqNetworkStatus(int status) {
            mStatus = status;
        }

        @Override
        public byte[] marshall() {
            pushInt(mStatus);

            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        private int mStatus = 0;
    }

    /**
     * Overrides marshall only to delegate, so like ImReqLogout it sends no fields of its own.
     */
    public static class ImReqOfflineMsg extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_ACQUIREOFFMSG;

        @Override
        public byte[] marshall() {
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    public static class ImReqChangeOnlineStatus extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_CHANGE_ONLINE_STATUS;

        /**
         * Takes the online status as a byte, the same width as the byte that ImEvtOnlineStatChange
         * decodes.
         */
        public ImReqChangeOnlineStatus(byte status) {
            mOnlineStatus = status;
        }

        @Override
        public byte[] marshall() {
            pushByte(mOnlineStatus);

            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        private byte mOnlineStatus = 0;
    }

    public static class ImReqSetTestFlag extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_SET_TEST_FLAG;

        /**
         * The ip string stored here is the only field marshall pushes.
         */
        public ImReqSetTestFlag(String ip) {
            mTestIp = ip;
        }

        @Override
        public byte[] marshall() {
            pushString16(mTestIp);

            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        private String mTestIp;
    }

    /**
     * Has no constructor, so callers assign the public fields before calling marshall. Int and
     * boolean fields left unset are pushed as 0 and false.
     */
    public static class ImReqSetSystemInfo extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_SET_SYSTEM_INFO;

        @Override
        public byte[] marshall() {
            // Eleven fields in fixed order: six strings for app, device and SDK identity, the SDK
            // interface version int, the log file path, then client type, initial net status and
            // the debug flag.
            pushString16(appname);
            pushString16(appVer);
            pushString16(mphoneModel);
            pushString16(mSystemVer);
            pushString16(imei);
            pushString16(mSdkVerStr);
            pushInt(mSdkInterfaceVer);
            pushString16(mLogFilePath);
            pushInt(mClientType);
            pushInt(mInitNetStatus);
            pushBool(mIsDebug);
            return super.marshall();
        }

        @Override
        public int reqType() {return rtype;}

        public String appname;		// 产品名称
        public String appVer;		// 产品版本
        public String mphoneModel;	// 话机型号
        public String mSystemVer;	// 系统版本
        public String imei;
        public String mSdkVerStr;
        public int mSdkInterfaceVer;
        public String mLogFilePath;
        public int mClientType;
        public int mInitNetStatus;
        public boolean mIsDebug;
    }

    public static class ImReqLoginUauth extends ImLoginBaseReq {
        public final static int rtype = reqType.LOGIN_REQ_UAUTH_TEST;

        public ImReqLoginUauth(boolean uauth) {
            mUauth = uauth;
        }

        @Override
        public byte[] marshall() {
            // A single boolean makes up the whole body.
            pushBool(mUauth);

            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        boolean mUauth;

    }
    /**
     * With no marshall override, this request carries only the base fields.
     */
    public static class ImReqGetMyTermInfo extends ImLoginBaseReq{
        public final static int rtype = reqType.LOGIN_GET_MY_TERM_INFO;

        @Override
        public int reqType() {
            return rtype;
        }
    }

    public static class AppStatusReq extends ImLoginBaseReq {

        public final static int rtype = reqType.LOGIN_REQ_APP_STATUS;

        public AppStatusReq(Boolean isForeGround) {
            this.isForeGround = isForeGround;
            // The timestamp is taken when the object is built, not when marshall runs, so reusing
            // an old instance resends its old time.
            mTimestamp = System.currentTimeMillis();
        }

        @Override
        public byte[] marshall() {
            pushBool(isForeGround);
            // The millisecond timestamp needs 64 bits, so it is pushed with pushInt64 after the
            // foreground flag.
            pushInt64(mTimestamp);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public Boolean isForeGround;
        public long mTimestamp;
    }
}
