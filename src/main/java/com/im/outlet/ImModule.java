package com.im.outlet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.duowan.mobile.utils.IMLog;
import com.duowan.mobile.utils.IMLogToES;
import com.im.base.IMLogHelper;
import com.im.mobile.ImHandler;
import com.im.protocol.login.ImLoginRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImModule {
	public static final String TAG = "ImModule";
	
	public static final int SDK_INTERFACE_VER0 = 0;
	public static final int SDK_INTERFACE_VER1 = 1;
	public static final int SDK_INTERFACE_VER2 = 2;
	
	/**
	 * Maps a library name to a directory prefix; the prefix must end with a path separator because
	 * loadLibrary inserts none.
	 */
	private static Map<String,String> mLibPathMap = new HashMap<String,String>();
	/**
	 * Runs tasks from addTask; setExecutor never stores null, so the guard in addTask only matters
	 * if this field is reassigned some other way.
	 */
	private static Executor mSingleThreadPool = Executors.newSingleThreadExecutor();
	private static boolean mInit = false;
	/**
	 * Holds a ConnectivityManager type constant for a connected Wi-Fi or mobile network, or -100
	 * for no usable connection.
	 */
	private static int mLastNetworkStatus = -100;

	private static BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The old value is taken before checkNetwork overwrites it, since the change test
			// below compares the two.
			int mOldNetworkStatus = mLastNetworkStatus;
			// Runs even when logged out, so the stored type stays current and the first change
			// after login is measured against the real state.
			checkNetwork(context);
			
			boolean login = IImProtoMgr.instance().getIsLogin();
			if(!login){
				return;
			}
			
			if(mOldNetworkStatus != mLastNetworkStatus){
				IMLog.info(ImModule.TAG, "Network type changed");
				if(mLastNetworkStatus == ConnectivityManager.TYPE_WIFI){
					networkStatusChange(1);
				}else if(mLastNetworkStatus == ConnectivityManager.TYPE_MOBILE){
					networkStatusChange(2);
				}else{
					networkStatusChange(0);
				}
			}
		}
	};

	/**
	 * Only takes effect if called before the first IImProtoMgr.instance(). A null map makes
	 * containsKey throw NullPointerException, which instance() catches and counts as a failed
	 * attempt.
	 */
	public static synchronized void setLibPathMap(Map<String, String> libPathMap) {
		mLibPathMap = libPathMap;
	}

	public static synchronized void setExecutor(Executor executor) {
		if (executor != null)
			ImModule.mSingleThreadPool = executor;
	}

	public static synchronized void addTask(Runnable runnable) {
		if (ImModule.mSingleThreadPool != null)
			ImModule.mSingleThreadPool.execute(runnable);
	}

	/**
	 * Returns true on a repeated call without doing anything, so the receiver is registered only
	 * once. The request fields are filled from the arguments and device; model and release are set
	 * only when they are non-null.
	 */
	public static synchronized boolean init(Context context, String AppName,
			String AppVer, String sdkVer, int sdkVerEx , int clientType, String logPath, boolean isDebug) {
		if (mInit) {
			IMLog.info(ImModule.TAG, "Duplicate Initialize");
			return true;
		}

		IImProtoMgr.instance().start(context, sdkVer, sdkVerEx, isDebug);

		ImLoginRequest.ImReqSetSystemInfo setSystemInfo = new ImLoginRequest.ImReqSetSystemInfo();
		setSystemInfo.appname = AppName;
		setSystemInfo.appVer = AppVer;
		setSystemInfo.mClientType = clientType;
		setSystemInfo.mInitNetStatus = getNetType(context);
		setSystemInfo.mSdkVerStr = sdkVer;
		setSystemInfo.mSdkInterfaceVer = sdkVerEx;
		// The IMEI is sent as the literal text "null", not a Java null.
		setSystemInfo.imei = "null";
		setSystemInfo.mIsDebug = isDebug;

		String val;
		do {
			val = Build.MODEL;
			if (val != null) {
				setSystemInfo.mphoneModel = val;
			}
		} while (false);

		do {
			val = Build.VERSION.RELEASE;
			if (val != null) {
				setSystemInfo.mSystemVer = val;
			}
		} while (false);

		boolean res = IMLogToES.setLogPath(logPath);
		IMLogHelper.info("log path=%s, toEsPath=%s, res=%b",
			logPath, IMLogToES.getLogPath(), res);

    // With no explicit path, the file path is the external storage root followed by the log
    // subpath, for example "/sdcard" plus "/im/log". If either part is null, mLogFilePath stays
    // unset.
    if(logPath == null){
		    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		    String logSubPath = IMLogToES.getLogPath();
		    if (rootPath != null && logSubPath != null)
		    	setSystemInfo.mLogFilePath = rootPath + logSubPath;
    }else{
    	setSystemInfo.mLogFilePath = logPath;
    }

		IImProtoMgr.instance().getLogin().sendRequest(setSystemInfo);

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(mReceiver, filter);

		// checkNetwork runs after the receiver is registered so the stored type starts from the
		// current connection.
		mInit = true;
		checkNetwork(context);

		return true;
	}

	public static void addHandler(ImHandler handler) {
		IMLog.info(TAG, "addHandler: %s", handler.getClass().getName());
		IImProtoMgr.instance().add(handler);
	}

	public static void removeHandler(ImHandler handler) {
		IMLog.info(TAG, "removeHandler: %s", handler.getClass().getName());
		IImProtoMgr.instance().remove(handler);
	}

	/**
	 * With a mapped prefix, for example "im" with "/data/libs/", this loads "/data/libs/libim.so"
	 * by absolute path; otherwise the system library path is searched by name.
	 */
	protected synchronized static void loadLibrary(String libName) {
		if (ImModule.mLibPathMap.containsKey(libName)) {
			String absoluteName = ImModule.mLibPathMap.get(libName)
					+ "lib" + libName + ".so";
			IMLog.info(TAG, "ImSdk LoadLibrary absolute : " + absoluteName);
			System.load(absoluteName);
		} else {
			IMLog.info(TAG, "ImSdk LoadLibrary loal : " + libName);
			System.loadLibrary(libName);
		}

	}

	/**
	 * Uses the same 1, 2 and 0 codes as the network-status request, so any type other than Wi-Fi
	 * or mobile, and -100, reports 0.
	 */
	public static synchronized int getLastNetworkStatus() {
		if(mLastNetworkStatus == ConnectivityManager.TYPE_WIFI){
			return 1;
		}else if(mLastNetworkStatus == ConnectivityManager.TYPE_MOBILE){
			return 2;
		}
		
		return 0;
	}

	/**
	 * Unlike the other mappings, an available network of another type gives 127, while no network,
	 * or one that is not available, gives 0.
	 */
	private static byte getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			int type = info.getType();
			if (type == ConnectivityManager.TYPE_MOBILE) {
				type = 2;
			} else if (type == ConnectivityManager.TYPE_WIFI) {
				type = 1;
			} else {
				type = 127;
			}

			return (byte) type;
		}

		return 0;
	}

	/**
	 * Only a CONNECTED Wi-Fi or mobile network is stored. An unchanged type returns early, leaving
	 * the value and log as they were. A missing service, no active network, a state other than
	 * CONNECTED, or a type such as Ethernet all fall through to -100.
	 */
	private static void checkNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null && activeNetwork.getState() != null
					&& activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
				IMLog.info(ImModule.TAG, "Network type is %d", activeNetwork.getType());

				if (mLastNetworkStatus == activeNetwork.getType()) {
					IMLog.info(ImModule.TAG, "Network type not changed", mLastNetworkStatus);
					return;
				}
				
				if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					IMLog.info(ImModule.TAG, "Network is TYPE_WIFI");
					mLastNetworkStatus = ConnectivityManager.TYPE_WIFI;
					return;
				}else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
					IMLog.info(ImModule.TAG, "Network is TYPE_MOBILE");
					mLastNetworkStatus = ConnectivityManager.TYPE_MOBILE;
					return;
				}
			}
		}

		mLastNetworkStatus = -100;
		IMLog.info(ImModule.TAG, "Network is invalidate");
	}
	
	/**
	 * Wraps the 0, 1 or 2 code in a request and sends it through the login part.
	 */
	private static void networkStatusChange(int networkStatus){
		ImLoginRequest.ImReqNetworkStatus req = new ImLoginRequest.ImReqNetworkStatus(networkStatus);
		IImProtoMgr.instance().getLogin().sendRequest(req);
	}
}
