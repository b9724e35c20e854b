/*
 * Holds the single instance that loads the native libraries and fronts the protocol, database and
 * UI-dispatch layers. instance() tries to load the three libraries and builds the manager with a
 * flag saying whether loading worked. start() then stores the SDK versions, starts the protocol
 * implementation, and creates the database manager only for interface version 2. It also registers
 * one shared handler manager as watcher of the login, channel and report parts. The database
 * helpers fall back to defaults when no database manager exists, and a static login flag is kept
 * for ImModule to read.
 */
package com.im.outlet;

import android.content.Context;

import com.duowan.mobile.utils.IMLog;
import com.im.base.ImImplBase;
import com.im.login.ImLoginImpl;
import com.im.mobile.ImHandler;
import com.im.protobase.ProtoEvent;
import com.im.protobase.ProtoPacket;
import com.im.protomgr.ImProtoDBMgr;
import com.im.protomgr.ImProtoMgrImpl;

public class IImProtoMgr {

    /**
     * Public packet-size limit of 100 items.
     */
    public static final int MAX_NUM_PER_PACKET = 100;

    private static IImProtoMgr mInstance = null;
    /**
     * Number of full load attempts over the three libraries before giving up and building a
     * manager marked as not loaded.
     */
    private static int kMaxInitTry = 3;
    private ImProtoMgrImpl mImProtoMgrImpl;
    private String mSdkBuildVersion;
    private int mSdkInterfaceVersion;
    /**
     * Static and left null unless start() ran with interface version 2, so each database helper
     * below checks it first.
     */
    private static ImProtoDBMgr mDataBaseMgr;
    private static ImHandlerMgr mHandlerMgr;
    /**
     * Static login flag written by setIsLogin; ImModule's connectivity receiver reads it to decide
     * whether to report network changes.
     */
    private static boolean mLogin;

    /**
     * Locks on the class so only one thread can load the libraries and build the instance. Any
     * Throwable from a load, including one thrown on the second or third library, is logged and
     * the whole sequence is retried from the first library. After three failures the instance is
     * still created, with loadSucc false, so callers never get null.
     */
    public static IImProtoMgr instance() {
        synchronized (IImProtoMgr.class) {
            if (mInstance == null) {
                for (int i = 0; i < kMaxInitTry; i++) {
                    try {
                        ImModule.loadLibrary("gnustl_shared");
                        ImModule.loadLibrary("basenet");
                        ImModule.loadLibrary("im");
                        IMLog.info(ImModule.TAG, "ImSdk LoadLibrary success!");
                        mInstance = new IImProtoMgr(true);
                        return mInstance;
                    } catch (UnsatisfiedLinkError e) {
                        IMLog.info(ImModule.TAG, "ImSdk LoadLibrary failed:UnsatisfiedLinkError "
                            + (e.getMessage() == null ? "null" : e.getMessage()));
                    } catch (SecurityException e) {
                        IMLog.info(ImModule.TAG, "ImSdk LoadLibrary failed:SecurityException "
                            + (e.getMessage() == null ? "null" : e.getMessage()));
                    } catch (NullPointerException e) {
                        IMLog.info(ImModule.TAG, "ImSdk LoadLibrary failed:NullPointerException "
                            + (e.getMessage() == null ? "null" : e.getMessage()));
                    } catch (Throwable e) {
                        IMLog.info(ImModule.TAG, "ImSdk LoadLibrary failed:UnknownError " + e);
                    }
                }
                mInstance = new IImProtoMgr(false);
            }
            return mInstance;
        }

    }

    /**
     * Private so that instance() is the only way to build one; it also replaces the static handler
     * manager with one bound to this instance.
     */
    private IImProtoMgr(boolean loadSucc) {
        mImProtoMgrImpl = new ImProtoMgrImpl(loadSucc);
        mHandlerMgr = new ImHandlerMgr(this);
    }

    /**
     * Call once, after instance(), before using the database or watcher paths. The database
     * manager exists only when extraVersion equals SDK_INTERFACE_VER2, for example 2; with 0 or 1
     * every database helper takes its fallback branch.
     */
    public void start(Context context, String version, int extraVersion, boolean mIsDebug) {
        mSdkBuildVersion = version;
        mSdkInterfaceVersion = extraVersion;
        mImProtoMgrImpl.start();
        if (ImModule.SDK_INTERFACE_VER2 == mSdkInterfaceVersion) {
            mDataBaseMgr = new ImProtoDBMgr(context, ImProtoDBMgr.sVersion, mIsDebug);
        }
        getLogin().watch(mHandlerMgr);
        getChannel().watch(mHandlerMgr);
        getReport().watch(mHandlerMgr);
    }

    /**
     * The numeric uid is turned into its decimal string, for example 42 becomes "42", before it is
     * passed on; without a database manager this does nothing.
     */
    public void openDataBase(int uid) {
        if (mDataBaseMgr != null)
            mDataBaseMgr.openDataBase(String.valueOf(uid));
    }

    public void closeDataBase() {
        if (mDataBaseMgr != null)
            mDataBaseMgr.closeDataBase();
    }

    /**
     * Returns false when no database manager exists, so the caller can tell the request was not
     * taken.
     */
    public boolean sendRequest2DBHandler(int requestId, ProtoPacket packet) {
        if (mDataBaseMgr != null) {
            mDataBaseMgr.sendRequest(requestId, packet);
            return true;
        }
        return false;
    }

    public boolean sendEvent2DBHandler(int eventId, ProtoEvent event) {
        if (mDataBaseMgr != null) {
            mDataBaseMgr.sendEvent(eventId, event);
            return true;
        }
        return false;
    }
    
    /**
     * Falls back to a difference of 0 seconds when there is no database manager.
     */
    public int getSyncSrvTimeDiffInSecond(){
        if(mDataBaseMgr != null){
            return mDataBaseMgr.getSyncSrvTimeDiffInSecond();
        }
        return 0;
    }
    
    /**
     * Without a database manager the id is the current epoch time in whole seconds, for example
     * 12,345,678 ms gives 12345.
     */
    public int getLocalSeqId(){
        if(mDataBaseMgr != null){
            return mDataBaseMgr.getLocalSeqId();
        }
        return (int)(System.currentTimeMillis()/1000);
    }

    /**
     * Hands the event to the handler manager for the UI thread and returns its result.
     */
    public boolean sendEvent2UIHandler(int eventId, ProtoEvent event) {
        return mHandlerMgr.dispatch2UIThread(eventId, event);
    }

    protected void add(ImHandler handler) {
        mHandlerMgr.add(handler);
    }

    protected void remove(ImHandler handler) {
        mHandlerMgr.remove(handler);
    }

    public ImImplBase getChannel() {
        return mImProtoMgrImpl.getChannel();
    }

    public boolean getIsLogin() {
        return mLogin;
    }

    public ImLoginImpl getLogin() {
        return mImProtoMgrImpl.getLogin();
    }

    public ImImplBase getReport() {
        return mImProtoMgrImpl.getReport();
    }

    public String getSdkVersion() {
        return mSdkBuildVersion;
    }

    public void setIsLogin(boolean login) {
        mLogin = login;
    }
}
