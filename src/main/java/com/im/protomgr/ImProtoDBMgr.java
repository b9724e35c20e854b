/*
 * Runs database work on its own HandlerThread. The constructor starts the thread and builds an
 * ImDBHandler on its looper, and each public call then either posts a message to that handler or
 * queries it directly. Open and close are queued as message codes 1 and 2; events and requests are
 * queued only while the handler reports itself open, with their type used as the message code. The
 * version is kept in a static field, so the last instance built sets it for all.
 */
package com.im.protomgr;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.duowan.mobile.utils.IMLog;
import com.im.protobase.ProtoEvent;
import com.im.protobase.ProtoPacket;

public class ImProtoDBMgr {
	
	public static final int CREATE_DBHELPER = 1;
	public static final int CLOSE_DBHELPER = 2;
	public static int sVersion = 1;
	
	private boolean mIsDebug = false;

	private HandlerThread mCmdHandlerThread = null;
	private ImDBHandler mCmdHandler = null;
	
	public ImProtoDBMgr(Context context, int version, boolean isDebug) {
		sVersion = version;
		mIsDebug = isDebug;
		startDBThread(context, sVersion);
	}

	private void startDBThread(Context context, int dbVersion) {
		mCmdHandlerThread = new HandlerThread("ImDBThread");
		mCmdHandlerThread.start();
		
		// getLooper waits until the started thread has prepared its looper, so the handler is
		// built on a live looper.
		Looper helperLooper = mCmdHandlerThread.getLooper();
		
		mCmdHandler = new ImDBHandler(context, dbVersion, helperLooper);
		
		IMLog.info(this, "start im db thread");
	}
	
	public void openDataBase(String userName) {
		// A null user name becomes the text "null" through String.valueOf.
		Message msg = mCmdHandler.obtainMessage(CREATE_DBHELPER, new Object[]{String.valueOf(userName), mIsDebug});
		if (null != msg) {
			mCmdHandler.sendMessage(msg);
		}
	}
	
	public void closeDataBase() {
		Message msg = mCmdHandler.obtainMessage(CLOSE_DBHELPER, mIsDebug);
		if (null != msg) {
			mCmdHandler.sendMessage(msg);
		}
	}
	
	public boolean sendEvent(int evtType, ProtoEvent event) {
		
		if (!mCmdHandler.isOpen()) {
			IMLog.info(this, "database not open");
			return false;
		}
		
		Message msg = mCmdHandler.obtainMessage(evtType, event);
		if (null != msg) {
			mCmdHandler.sendMessage(msg);
		}
		
		return true;
	}
	
	public boolean sendRequest(int reqType, ProtoPacket request) {
		if (!mCmdHandler.isOpen()) {
			IMLog.info(this, "database not open");
			return false;
		}
		
		Message msg = mCmdHandler.obtainMessage(reqType, request);
		if (null != msg) {
			mCmdHandler.sendMessage(msg);
		}
		
		return true;
	}
	
	/**
	 * Answered on the caller's thread rather than through the message queue.
	 */
	public int getLocalSeqId() {
		return mCmdHandler.getLocalSeqId();
	}
	
	public int getSyncSrvTimeDiffInSecond() {
		return mCmdHandler.getSyncSrvTimeDiffInSecond();
	}
}
