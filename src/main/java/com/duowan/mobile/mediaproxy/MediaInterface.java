/*
 * Bridges the app and a native media library. initialize stores the Context, hands it to the
 * native audio layer, starts a TaskQueue, finds the native library directory and initializes the
 * library, and it keeps the returned handle as the success marker. The private putToQueue,
 * putToExecutor and cancelTask methods forward to that TaskQueue when one exists, and logText maps
 * numeric log levels onto YLog. Network helpers report a local IPv4 address and the Wi-Fi signal
 * level. uninitialize tears down in order: the task queue, the channel session, then the library.
 */
package com.duowan.mobile.mediaproxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.duowan.mobile.media.TaskQueue;
import com.duowan.mobile.utils.NetworkUtils;
import com.duowan.mobile.utils.YLog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MediaInterface {
	/**
	 * Numeric levels handled by logText; kLogAssert shares the error output.
	 */
	final static int kLogTrace = 0;
	final static int kLogDebug = 1;
	final static int kLogInfo = 2;
	final static int kLogWarning = 3;
	final static int kLogError = 4;
	final static int kLogAssert = 5;

	final static String TAG = "MediaLibrary";

	/**
	 * Value returned by InitMediaLibrary; zero or below means the library is not initialized.
	 */
	private long mMediaInterfaceCtx = 0L;
	private String mMedialibraryPath = null;

	private Context mContext = null;
	private ChannelSession mChannelSession = null;
	private TaskQueue mTaskQueue = null;

	/**
	 * Creates the session once; later calls return the same instance and ignore their handler and
	 * nNetworkType arguments.
	 */
	public ChannelSession getChannelSession(Handler handler, int nNetworkType) {
		if (mChannelSession == null) {
			mChannelSession = new ChannelSession(handler, nNetworkType);
		}
		return mChannelSession;
	}

	@SuppressLint("UseSparseArrays")
	public boolean initialize(Context context, byte[] crashDumpDir) {
		int ret = -1;
		// A non-null context means an earlier call succeeded, because failure resets it; a repeat
		// call returns true without reinitializing.
		if (mContext != null) {
			YLog.info(this, "[call] mediainterface init mContext no null");
			return true;
		}
		/*
		 * 1. Save Context
		 */
		mContext = context;
		NativeSetAndroidAudioDeviceObjects(mContext);

		/*
		 * 2. Create a task queue.
		 */
		YLog.debug(this, "InitTaskQueue");
		mTaskQueue = new TaskQueue();
		mTaskQueue.startQueue();

		/*
		 * 3. We should try to get the location of the library in advance.
		 */
		String libPath = GetLibraryPath();
		if (libPath == null) {
			YLog.info(this, "[call] Library path is null");
		} else {
			YLog.info(this, "[call] Library path: %s", libPath);
		}

		/*
		 * 4. Do initialize the media library.
		 */
		if (crashDumpDir == null) {
			// With no explicit directory, dumps go under external storage plus "/yysdk/logs",
			// encoded with the default charset.
			String dumpDir = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			if (dumpDir != null) {
				dumpDir += "/yysdk/logs";
				tryInitMediaLibrary(Build.VERSION.SDK_INT, libPath,
						  dumpDir.getBytes());
			} else
			tryInitMediaLibrary(Build.VERSION.SDK_INT, libPath, null);
		} else {
			tryInitMediaLibrary(Build.VERSION.SDK_INT, libPath, crashDumpDir);
		}
		ret = 0;
		// Called whatever the library init result was.
		InitVodDns(mContext);

		// tryInitMediaLibrary leaves the handle at 0 on any exception or link error. Rolling back
		// the task queue and context lets a later initialize start over.
		if (mMediaInterfaceCtx <= 0) {
			ret = -1;
			YLog.error(this, "[call] Init media library failed.");
			mTaskQueue.release();
			mTaskQueue = null;
			mContext = null;
		}

		return ret == 0;
	}

	public boolean uninitialize() {
		int ret = -1;

		/*
		 * 1. Stop the background loop thread.
		 */
		if (mTaskQueue != null) {
			// Pending looper tasks are discarded and executor tasks are waited for before the
			// library is deinitialized.
			mTaskQueue.release();
			mTaskQueue = null;
		}

		/*
		 * 2. Release the channel session.
		 */
		if (mChannelSession != null) {
			mChannelSession.setChannelSessionCallback(null);
			mChannelSession.release();
			mChannelSession = null;
		}

		/*
		 * 3. Deinit the media library
		 */
		ret = DeinitMediaLibrary();
		NativeSetAndroidAudioDeviceObjects(null);
		if (ret < 0) {
			YLog.error(this, "[call] Deinit media library failed.");
		}
		DeinitVodDns();
		/*
		 * 4. restore status.
		 */
		mMediaInterfaceCtx = 0;
		mContext = null;

		return ret == 0;
	}

	/**
	 * Both a thrown exception and a missing native symbol leave the handle at 0, so initialize
	 * reports failure instead of crashing.
	 */
	public void tryInitMediaLibrary(int sdkVer, String libPath, byte[] logpath) {
		try {
			if (libPath == null) {
				mMediaInterfaceCtx = InitMediaLibrary(sdkVer, null, logpath);
			} else {
				mMediaInterfaceCtx = InitMediaLibrary(sdkVer,
						libPath.getBytes(), logpath);
			}
		} catch (Exception e) {
			mMediaInterfaceCtx = 0;
			YLog.error(this, "[call] InitMediaLibrary throw exception, failed!");
		} catch (UnsatisfiedLinkError e) {
			mMediaInterfaceCtx = 0;
			YLog.error(this, "[call] InitMediaLibrary throw UnsatisfiedLinkError, failed!");
		}
	}

	/*
	 * Finds the directory holding the native libraries, ending with a separator.
	 */
	private String GetLibraryPath() {
		int sdkVer = Build.VERSION.SDK_INT;

		YLog.debug(this, "PLATFORM_VERSION = %d", sdkVer);

		String libDir = getNativeLibDir();

		// Falls back to the lib directory beside the files directory; the result is null when
		// neither exists.
		if (isValidLibDir(libDir) == false) {
			libDir = getGlobalLibDir();
			if (isValidLibDir(libDir) == false) {
				YLog.error(this, "[call] Failed to find lib dir.");
				libDir = null;
			}
		}

		// Adds a trailing separator, e.g. "/data/app/lib/arm" becomes "/data/app/lib/arm/".
		if (libDir != null && libDir.endsWith(File.separator) == false) {
			libDir += File.separator;
		}

		return libDir;
	}

	private String getNativeLibDir() {
		String libDir = null;
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			Class<?> appClz = ApplicationInfo.class;
			// Reads ApplicationInfo.nativeLibraryDir through reflection; any failure is logged and
			// null is returned, which triggers the fallback.
			Field nld = appClz.getField("nativeLibraryDir");
			libDir = (String) nld.get(pi.applicationInfo);
		} catch (Exception e) {
			YLog.error(this, "[call] Cant get field for native lib dir", e);
		}
		return libDir;
	}

	private boolean isValidLibDir(String dir) {
		if (dir == null) {
			return false;
		}
		File d = new File(dir);
		return d.exists();
	}

	private String getGlobalLibDir() {
		if (mContext == null) {
			return null;
		}

		String libDir = null;
		File filDir = mContext.getFilesDir();
		if (filDir != null) {
			try {
				// A files directory of "/data/data/app/files" yields "/data/data/app/lib".
				File ftmp = new File(filDir.getParent(), "lib");
				libDir = ftmp.getAbsolutePath();
			} catch (Exception e) {
				YLog.error(this, "[call] Failed to new File in getGlobalLibDir.");
			}
		} else {
			YLog.error(this, "[call] in getGlobalLibDir dir for context is null");
		}
		return libDir;
	}

	private void logText(int level, int tid, String strLog) {
		switch (level) {
		case kLogTrace:
			YLog.verbose(TAG, "[module:%d] V: %s", tid, strLog);
			break;

		case kLogDebug:
			YLog.debug(TAG, "[module:%d] D: %s", tid, strLog);
			break;

		case kLogInfo:
			YLog.info(TAG, "[module:%d] I: %s", tid, strLog);
			break;

		case kLogWarning:
			YLog.warn(TAG, "[module:%d] W: %s", tid, strLog);
			break;

		// Assert and error both log at error level; unknown levels are dropped without output.
		case kLogAssert:
		case kLogError:
			YLog.error(TAG, "[module:%d] E: %s", tid, strLog);
			break;

		default:
			break;
		}
	}

	/**
	 * Parameter order differs from TaskQueue.putToQueue: delay comes fourth here and is moved to
	 * last when forwarding.
	 */
	@SuppressWarnings("unused")
	private void putToQueue(long taskid, int closurePtr, int reserve1,
			int delay, int reserve2) {
		if (mTaskQueue != null) {
			mTaskQueue.putToQueue(taskid, closurePtr, reserve1, reserve2, delay);
		} else {
			YLog.info(this, "[call] failed to call MediaInterface.putToQueue");
		}
	}

	@SuppressWarnings("unused")
	private void putToExecutor(long taskid, int closurePtr, int reserve1,
			int reserve2) {
		if (mTaskQueue != null) {
			mTaskQueue.putToExecutor(taskid, closurePtr, reserve1, reserve2);
		} else {
			YLog.info(this,
					"[call] failed to call MediaInterface.putToExecutor");
		}
	}

	@SuppressWarnings("unused")
	private void cancelTask(long taskid) {
		if (mTaskQueue != null) {
			mTaskQueue.cancelTask(taskid);
		} else {
			YLog.info(this, "[call] failed to call MediaInterface.cancelTask");
		}
	}

	public synchronized int getLocalAddress(int netType) {
		int localAddr = -1;
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				// The Wi-Fi address is read only when the active network and the requested type
				// are both Wi-Fi; an active mobile network returns -1 at once.
				if (info.getType() == ConnectivityManager.TYPE_WIFI
						&& netType == ConnectivityManager.TYPE_WIFI) {
					WifiManager wm = (WifiManager) mContext
							.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wm.getConnectionInfo();
					localAddr = wifiInfo.getIpAddress();
				} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					YLog.error(this, "Not Support yet");
					return -1;
				}
			}

			// 0 or -1 means no address yet, so the first non-loopback IPv4 address of any
			// interface is taken; the breaks keep the first match found.
			if (localAddr == 0 || localAddr == -1) {
				Enumeration<NetworkInterface> infaces = NetworkInterface
						.getNetworkInterfaces();
				while (infaces.hasMoreElements()) {
					NetworkInterface niface = infaces.nextElement();
					Enumeration<InetAddress> adrrs = niface.getInetAddresses();
					while (adrrs.hasMoreElements()) {
						InetAddress addr = adrrs.nextElement();
						if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
							localAddr = packAddress(addr.getAddress());
							break;
						}
					}
					if (localAddr != 0 && localAddr != -1)
						break;
				}
			}
		} catch (Exception e) {
			// Any failure, including a null Context, returns whatever localAddr held, -1 if
			// nothing was found.
			e.printStackTrace();
		}
		return localAddr;
	}

	public synchronized int getSignalLevel(int netType) {
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				if (info.getType() == ConnectivityManager.TYPE_WIFI
						&& netType == ConnectivityManager.TYPE_WIFI) {
					WifiManager wm = (WifiManager) mContext
							.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wm.getConnectionInfo();
					int rssi = wifiInfo.getRssi();
					// Maps RSSI to a level from 0 to 4; -1 is returned when Wi-Fi is not active,
					// Wi-Fi was not requested, or an exception occurs.
					int level = WifiManager.calculateSignalLevel(rssi, 5);
					YLog.debug(this, "getSignalLevel %d", level);
					return level;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	private int getNetworkType() {
		return NetworkUtils.getMyNetworkType(mContext);
	}

	private int packAddress(byte[] ipAddress) {
		int ipAddr = 0;
		for (int i = 0; i < 4; i++) {
			ipAddr <<= 8;
			ipAddr |= (ipAddress[i] & 0xFF);
		}
		return ipAddr;
	}

	public void handleAppBackgroundEvent() {
		HandleAppGotoBackground();
	}

	public void handleAppForegroundEvent() {
		HandleAppBecomeForeground();
	}

	private native long InitMediaLibrary(int sdkVer, byte[] libPath,
			byte[] crashDumpDir);

	private native int DeinitMediaLibrary();
	private native boolean NativeSetAndroidAudioDeviceObjects(Context context);	

	private native int HandleAppGotoBackground();

	private native int HandleAppBecomeForeground();
	private native boolean InitVodDns(Context context);
	private native boolean DeinitVodDns();
}
