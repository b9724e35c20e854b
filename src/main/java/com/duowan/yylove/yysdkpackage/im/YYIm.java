/*
 * Singleton bridge between the account login and the IM SDK. initIm must run first: it creates the
 * buddy and chat parts and registers the login handler. An account login then starts an IM login,
 * and the handler's status reports drive onImLogin. onImLogin switches the repository, buddy and
 * chat parts and posts the event only when the logged-in state actually changes.
 */
package com.duowan.yylove.yysdkpackage.im;

import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyContract;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import com.duowan.yylove.yysdkpackage.im.contract.buddy.BuddyImpl;
import com.duowan.yylove.yysdkpackage.im.contract.chat.ChatContract;
import com.duowan.yylove.yysdkpackage.im.contract.chat.ChatMessageImp;
import com.duowan.yylove.yysdkpackage.im.contract.db.ImRepositoryManager;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.im.outlet.ImModule;
import com.im.outlet.login.ImLogin;
import com.im.outlet.login.ImLoginHandler;
import com.im.protocol.login.ImLoginEvent;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.Collection;

/**
 * The app's IM: starts the IM SDK, signs in to IM when the account signs in and out when it signs
 * out, and hands the buddy and chat parts the IM login (status 0 is success). Each IM login change
 * is posted as ImLoginNotification_onImLogin_EventArgs.
 */
public class YYIm implements IYYIm, LoginApiCallback.LoginSuccess, LoginApiCallback.Logout {
    private static final String TAG = "YYIm";
    /**
     * Created with the class, so the login handler field is built on the main looper at that
     * moment, before initIm.
     */
    private static final YYIm sInstance = new YYIm();

    private BuddyImpl mBuddy;
    private ChatMessageImp mChat;
    private int mAppId;
    private long mMyUid;
    /**
     * Last state passed to onImLogin; it starts false, so a first failing status posts nothing.
     */
    private boolean mLogon;

    public static YYIm getInstance() {
        return sInstance;
    }

    public void initIm(String imAppId) {
        MLog.info(TAG, "initIm appId:%s", imAppId);
        // A non-numeric id throws NumberFormatException here, before any part or handler is set
        // up.
        mAppId = Integer.parseInt(imAppId);
        Looper looper = Looper.getMainLooper();
        // Buddy and chat exist before the handler is added below, so no status callback reaches
        // them while they are still null.
        mBuddy = new BuddyImpl(this, looper);
        mChat = new ChatMessageImp(this, looper);
        ImModule.init(GlobalAppManager.application(), "cydemex", VersionUtils.getAppVersion(GlobalAppManager.application()),
                "", ImModule.SDK_INTERFACE_VER2, 0, null, GlobalAppManager.isDebuggable());
        ImModule.addHandler(mLoginHandler);
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onLoginSuccess(long uid) {
        // Stored before the IM login so that, once status 0 arrives, onImLogin initialises the
        // repository for this uid.
        mMyUid = uid;
        ImLogin.loginIMWithoutCookie(uid, String.valueOf(uid), new byte[0], (byte) 0, mAppId, false, ImModule.getLastNetworkStatus());
    }

    @Override
    public void onLogout(long uid) {
        ImLogin.logoutIM();
        // Runs before the uid is cleared, so the buddy and chat parts can still read it through
        // getMyUid while they log out; a later onIMLogout then finds mLogon false and does
        // nothing.
        onImLogin(false);
        mMyUid = 0;
    }

    private void onImLogin(boolean logon) {
        if (mLogon == logon) {
            return;
        }
        mLogon = logon;
        MLog.info(TAG, "im login:%b uid:%d", logon, mMyUid);
        if (logon) {
            // The repository is set up for the uid before the buddy and chat parts are told, so
            // they find it ready.
            ImRepositoryManager.getInstance().init(mMyUid);
            mBuddy.onImLoginIn();
            mChat.onImLoginIn();
        } else {
            mBuddy.onImLoginOut();
            mChat.onImLoginOut();
        }
        RxBus.getDefault().post(new ImLoginNotification_onImLogin_EventArgs(logon));
    }

    private final ImLoginHandler mLoginHandler = new ImLoginHandler(Looper.getMainLooper()) {
        @Override
        public void onIMLoginStatusChanged(int status) {
            // Any nonzero status counts as logged out: 0 calls onImLogin(true), any other value
            // onImLogin(false), which is ignored when already out.
            onImLogin(status == 0);
        }

        @Override
        public void onIMOnlineStatusChanged(byte status) {
        }

        @Override
        public void onSyncServerTime(long serverTime) {
            mChat.syncServerTime(serverTime);
        }

        @Override
        public void onIMLogout() {
            onImLogin(false);
        }

        @Override
        public void onUploadLogReq(String fileName, int count) {
        }

        @Override
        public void onUploadLogReq2(String fileName, String keyStr, String url, int maxConnection, int flag,
                                    String tipMsg, String extendInfo, int retryCount) {
        }

        @Override
        public void onImTerminalInfoNotify(Collection<ImLoginEvent.ImTerminalInfo> infos) {
        }

        @Override
        public void onImWriteLog(String content) {
        }
    };

    @Override
    public long getMyUid() {
        // Set at account login even before the IM login succeeds; 0 before that and after logout.
        return mMyUid;
    }

    public boolean isLogon() {
        return mLogon;
    }

    /**
     * Null until initIm has run, as is getChat.
     */
    public BuddyContract.IBuddy getBuddy() {
        return mBuddy;
    }

    public ChatContract.IChatMessage getChat() {
        return mChat;
    }
}
