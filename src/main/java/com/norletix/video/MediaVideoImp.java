/*
 * Implements the media facade that an app calls to join channels, publish and play audio and
 * video, record voice messages and tune audio effects, forwarding nearly all of it to a
 * ChannelSession obtained from a native-backed MediaInterface. init loads the native libraries in
 * a fixed order, starts a dedicated HandlerThread and posts creation of the MediaInterface and
 * session onto it; deInit posts their teardown to the same thread, waits for the queue to drain
 * and quits it. Many public methods wrap their work in a Runnable posted to that thread, so they
 * run in submission order and only see mChannelSession once the posted creation has run; others
 * call the session directly under the object's lock. Signalling events from the login and session
 * layers arrive through the on... callbacks, update the shared sid and join flags, and drive
 * prepare, unprepare and subchannel switches. Results go back to registered Handlers through
 * sendMessage.
 */
package com.norletix.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.duowan.mobile.Constant;
import com.duowan.mobile.LoadLibraryHelper;
import com.duowan.mobile.YYApp;
import com.duowan.mobile.media.SpeechMsgPlayer;
import com.duowan.mobile.media.SpeechMsgRecorder;
import com.duowan.mobile.mediaproxy.ChannelSession;
import com.duowan.mobile.mediaproxy.MediaInterface;
import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.duowan.mobile.utils.YLog;
import com.yy.IMediaVideo;
import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mediaframework.decoder.GLVersionUtils;
import com.yy.mediaframework.decoder.HardDecoderPool;
import com.yy.mediaframework.decoder.ISetThreadToPool;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.ViewLiveStatManager;
import com.yy.mediaframework.render.VideoRenderNotify;
import com.yy.mediaframework.render.YYSoftDecRender;
import com.yy.mediaframework.videoview.YSpVideoView;
import com.yy.mediaframework.videoview.YVideoViewExt;
import com.bratevik.base.ProtoThreadPool;
import com.bratevik.login.LoginData;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.SDKParam;
import com.bratevik.outlet.SessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves both as the media facade and as the thread-pool hook registered with ViewLiveStatManager
 * in init; that hook sends work to ProtoThreadPool through runOnGarvaToThread.
 */
public class MediaVideoImp implements IMediaVideo, ISetThreadToPool {
    /**
     * Second handler on the work thread's looper, created by initWorkThread; addYYHandlerMgr
     * registers it with a handler manager and deInit removes it again.
     */
    private Handler mHandler = null;

	/**
	 * Static, so the joined channel ids are shared by every instance and readable through
	 * getTopSid and getSubSid; join resets them to 0 and onJoinRes fills them once the signalling
	 * join succeeds while the app is joining.
	 */
	private static long mSid = 0;
	private static long mSubSid = 0;
	/**
	 * Static guard set only after all native libraries load; init returns early while it is true,
	 * deInit clears it, and the native-dependent methods bail out while it is false.
	 */
	private static boolean mIsLoadLib = false;
	/**
	 * Listener handlers fed by sendMessage; guarded by this, and addMsgHandler rejects null and
	 * duplicates.
	 */
	private ArrayList<Handler> mMsgHandlers = null;
	private IProtoMgr mProtoMgr = null;
	private MediaInterface mMediaInterface = null;
	private ChannelSession mChannelSession = null;
	/**
	 * Created in the constructor and attached to the ChannelSession when the work thread builds
	 * it.
	 */
	private IChannelSessionCallback mChannelSessionCallback = null;

	/**
	 * Thread that runs the posted tasks in the order they were posted; mThreadHandler is the
	 * poster used by submitTask, submitDelayTask and removeDelayTask.
	 */
	private HandlerThread mWorkThread = null;
	private Handler mThreadHandler = null;

	/**
	 * Set true on the work thread by the task sendTerminateTask posts; deinitWorkThread polls it
	 * to learn that the queue has drained up to that point, and deInit resets it.
	 */
	private boolean mTerminateFlag = false;

	private int mLoudspeakerStatus = -1; // 扬声器模式状态，默认为正常模式
	private boolean mLoudspeakerStatusChange = false; // 标记扬声器的模式是否发生了变化，默认未变化

	private SpeechMsgRecorder mSpeechMsgRecorder = null;
    private SpeechMsgPlayer mSpeechMsgPlayer = null;
    /**
     * Recording limits used by the next startRecordSpeechMsg; setRecordSpeechMsgParameter changes
     * them and stopRecordSpeechMsg restores 60000 ms and codec type 0.
     */
    private int mRecordSpeechMsgMaxTime = 60 * 1000;
    private int mRecordSpeechMsgCodecType = 0;

	private PhoneStateListener mPhoneStateListener = null;
	/**
	 * Wi-Fi polling period: 20 s in background, 5 s in foreground, chosen by updateByAppGround;
	 * the polling task reads the current value each time it reposts itself.
	 */
	private final int mBackgroudUpdateWifiInterval = 20 * 1000;
	private final int mForegroudUpdateWifiInterval = 5 * 1000;
	private int mUpdateWifiInterval = mForegroudUpdateWifiInterval;
    private CrashStatics.StatWrapper mStatWrap = null;

	private BroadcastReceiver mHeadsetPlugReceiver = null;

	/**
	 * True between join and leave; while it is false onJoinRes ignores a signalling success and
	 * joinMedia refuses to prepare.
	 */
	private boolean mIsAppJoinChannel = false;

	/**
	 * Latest result of the signalling join, passed to the session with each ping response.
	 */
	private boolean mIsSignalJoinSuccess = false;

	/**
	 * RSSI last pushed to the session; 0 until the first successful push, and reset by deInit.
	 */
	private int mLastRssi = 0;

	private boolean mIsUserOpenmic = false;

	private Context mContext = null;

	/**
	 * Private copy of the log path passed to MediaInterface.initialize; null or empty input leaves
	 * it unchanged.
	 */
	private byte[] mLogFilePath = null;

    private YYHandlerMgr mHandlerMgr;

	/**
	 * Runs on the work thread to build the MediaInterface, take a ChannelSession bound to the work
	 * thread's handler and the proto manager's local port, and attach the session callback. Posted
	 * by initMediaInterface, so it runs after tasks already queued and before any posted later.
	 */
	private class initMediaInterfaceRun implements Runnable {
		@Override
		public void run() {
			synchronized (this) {
				YLog.info(this, "[call] MediaInterface to initialize");
				mMediaInterface = new MediaInterface();
				mMediaInterface.initialize(mContext, mLogFilePath);

				mChannelSession = mMediaInterface.getChannelSession(mThreadHandler,
						mProtoMgr.getLocalPort());

				mChannelSession.setChannelSessionCallback(mChannelSessionCallback);

			}
		}
	}

	/**
	 * Self-rescheduling poll that pushes the current Wi-Fi RSSI to the session only when it has
	 * changed.
	 */
	private Runnable mUpdateWifiInfoTask = new Runnable() {

		@Override
		public void run() {
			final WifiInfo wifiInfo = getWifiInfo();
			if (null == wifiInfo) {
				// No Wi-Fi info (no context, no WifiManager or an exception) returns without
				// reposting, so polling stops here until init schedules it again.
				return;
			}
			final int nowRssi = wifiInfo.getRssi();
			// Example: last 0, now -55 with a session pushes -55 and stores it; a second -55 only
			// logs. With no session the value is not stored, so the next tick tries again.
			if ((mLastRssi != nowRssi) && (mChannelSession != null)) {
				mChannelSession.updateWifiInfo(nowRssi);
				mLastRssi = nowRssi;
			} else {
				YLog.info(this,
						"[call] mUpdateWifiInfoTask mChannelSession is null or lastrssi = rssi(%d)",
						nowRssi);
			}

			// Reposts with the interval current at this moment, so a foreground or background
			// switch takes effect from the next delay on.
			submitDelayTask(this, mUpdateWifiInterval);

		}
	};

    /**
     * 创建客户端接口类
     * 
     * @param proto
     */
    public MediaVideoImp(IProtoMgr proto){
        // Only stores collaborators; native libraries, threads and the session are created later
        // by init.
        mProtoMgr = proto;
        mMsgHandlers = new ArrayList<Handler>();
        mChannelSessionCallback = new ChannelSessionCallbackImp(this);
        // Receives library-load, AP-login and prepare events for crash statistics.
        mStatWrap = new CrashStatics.StatWrapper(this);
	}


	@Override
	public boolean setLoudspeakerStatus(boolean bOnOff) {
		synchronized (this) {
			if (mLoudspeakerStatus != -1) { // 状态发生改变
				mLoudspeakerStatusChange = true;
			}
	
			// False here means the session does not exist yet, for example before the posted
			// creation ran or after deInit, not that the call was rejected.
			if (null == mChannelSession) {
				YLog.error(this, "[call] ChannelSession is null when call setLoudspeakerStatus");
				return false;
			}
			return mChannelSession.setLoudspeakerStatus(bOnOff);
		}
	}

	@Override
	public boolean getLoudspeakerStatus() {
		synchronized (this) {
			// False here means no session, which callers cannot tell apart from the speaker being
			// off.
			if (null == mChannelSession) {
				YLog.error(this, "[call] ChannelSession is null when call getLoudspeakerStatus");
				return false;
			} else {
				boolean mode = mChannelSession.getLoudspeakerStatus();
				return mode;
			}
		}
	}

	/**
	 * Tries to load one native library up to three times. Returns 0 on the first success; after
	 * three failures it returns the code of the last failure: 1 SecurityException, 2
	 * UnsatisfiedLinkError, 3 NullPointerException, 4 any other Throwable. Example: three
	 * UnsatisfiedLinkErrors give 2.
	 */
	private int loadLibray(final String strLib) {
		final int MAX_RETRY_COUNT = 3;
		int result = 0;
		int nErrCode = 0;
		for (int counter = 0; counter < MAX_RETRY_COUNT; counter += 1) {
			try {
				LoadLibraryHelper.loadLibrary(strLib);
				mStatWrap.setHasLoadLibrary(true);
				YLog.info(this, "%s LoadLibrary success!", strLib);
				return result;
			} catch (final UnsatisfiedLinkError e) {
				mStatWrap.setHasLoadLibrary(true);
				nErrCode = 2;
				YLog.info(this, "[call] mediavideoImp LoadLibrary failed, UnsatisfiedLinkError "
						+ (e.getMessage() == null ? "null" : e.getMessage()));
			} catch (final SecurityException e) {
				mStatWrap.setHasLoadLibrary(true);
				nErrCode = 1;
				YLog.info(this, "[call] mediavideoImp LoadLibrary failed, SecurityException "
						+ (e.getMessage() == null ? "null" : e.getMessage()));
			} catch (final NullPointerException e) {
				mStatWrap.setHasLoadLibrary(true);
				nErrCode = 3;
				YLog.info(this, "[call] mediavideoImp LoadLibrary failed, NullPointerException "
						+ (e.getMessage() == null ? "null" : e.getMessage()));
			} catch (final Throwable t) {
				mStatWrap.setHasLoadLibrary(true);
				nErrCode = 4;
				YLog.info(this, "[call] mediavideoImp LoadLibrary failed, " + t);
			}
		}

		result = nErrCode;
		return result;
	}

    /**
     * 初始化客户端。
     * 
     * @param context
     * @param appInfo 客户端信息
     */
	@Override
	public void init(Context context, SDKParam.AppInfo appInfo) {
		// Only library loading runs under the lock; the duplicate check uses the static
		// mIsLoadLib, so once one instance has loaded the libraries a later init on any instance
		// is ignored.
		synchronized (this) {
			if (mIsLoadLib) {
				YLog.info(this, "[call] ignore duplicated MediaVideoImp.init");
				return;
			}

			// Libraries load in this fixed order and the first failure stops init, reporting its
			// code plus a per-library offset: 1000, 3000, 2000, then 4000 for each of the last
			// two. Example: ffmpeg-neon failing with UnsatisfiedLinkError reports 1002. A failed
			// init leaves mIsLoadLib false, so init can be called again.
			int nErrCode = loadLibray("ffmpeg-neon");
			if (nErrCode != 0) {
				mStatWrap.onLoadLibraryResult(nErrCode + 1000);
				return;
			}

			nErrCode = loadLibray("audioengine");
			if (nErrCode != 0) {
				mStatWrap.onLoadLibraryResult(nErrCode + 3000);
				return;
			}

			nErrCode = loadLibray("transsdk");
			if (nErrCode != 0) {
				mStatWrap.onLoadLibraryResult(nErrCode + 2000);
				return;
			}

			nErrCode = loadLibray("yyvideoplayer");
			if (nErrCode != 0) {
				mStatWrap.onLoadLibraryResult(nErrCode + 4000);
				return;
			}

			nErrCode = loadLibray("yymedia");
			if (nErrCode != 0) {
				mStatWrap.onLoadLibraryResult(nErrCode + 4000);
				return;
			}

			if (nErrCode != 0) {
				mStatWrap.onLoadLibraryResult(nErrCode + 2000);
				return;
			}

			// Reached only with nErrCode 0, so success is reported as 0.
			mIsLoadLib = true;
			mStatWrap.onLoadLibraryResult(nErrCode);
		}

		// Registers this object so view statistics work can be handed to runOnGarvaToThread.
		ViewLiveStatManager.getInstace().setISetThreadToPool(this);
		mContext = context;

		// The media service is created once here and kept until deInit clears it.
		if (mYYMediaService == null) {
            mYYMediaService = new YYMediaService(mContext);
            mYYMediaService.init();
        }
		setLogFilePath(appInfo.logPath);

		// Channel state is reset before the work thread starts, so no ids from an earlier session
		// survive a re-init.
		mIsAppJoinChannel = false;
		mIsSignalJoinSuccess = false;
		mSid = 0;
		mSubSid = 0;

		// The thread must exist before initMediaInterface posts to it; without mThreadHandler,
		// submitTask only logs and the session would never be created.
		initWorkThread();
		// Creation is asynchronous: when init returns, mChannelSession may still be null, so
		// direct-call methods such as getConfig can report no session until the work thread has
		// run this task.
		initMediaInterface();

		// Captures the GL version, hands this instance to HwCodecConfig and starts its
		// asynchronous load of hardware codec settings.
		GLVersionUtils.holdGLVersion(mContext);
		HwCodecConfig.HoldMediaVideo(this);
		HwCodecConfig asyncLoader = new HwCodecConfig();
        asyncLoader.AsyncLoad(mContext);

		// Starts Wi-Fi polling; the first run happens one interval after init.
		submitDelayTask(mUpdateWifiInfoTask, mUpdateWifiInterval);
		YLog.info(this, "[call] MediaVideoImp.init success");
	}

	/**
	 * Stores a private copy, so later changes by the caller to the array do not reach
	 * MediaInterface.initialize.
	 */
	void setLogFilePath(byte[] logFilePath) {
		if (null != logFilePath && logFilePath.length > 0) {
			final int nLength = logFilePath.length;
			mLogFilePath = new byte[nLength];
			System.arraycopy(logFilePath, 0, mLogFilePath, 0, nLength);
		}
	}

    /**
     * 反初始化本地客户端。
     */
	@Override
	public void deInit() {

		// Without loaded libraries init never started the thread or session, so there is nothing
		// to undo.
		if (!mIsLoadLib) {
			YLog.error(this, "[call] library failed, MediaVideoImp.deInit.");
			return;
		}

        if (mYYMediaService != null) {
            mYYMediaService.deInit();
        }
        HardDecoderPool.Release();

        // Stops Wi-Fi polling first so the task cannot repost itself onto a thread that is about
        // to quit.
        removeDelayTask(mUpdateWifiInfoTask);
        if (mHandlerMgr != null) {
        	mHandlerMgr.remove((YYHandler) mHandler);
        }
		// Order matters: the uninitialize task is posted before the terminate task, so when the
		// flag flips the session has already been torn down on the work thread.
		deinitMediaInterface();
		// Waits up to 500 ms for the queue to drain, then quits the looper.
		deinitWorkThread();

		mIsAppJoinChannel = false;
		mIsSignalJoinSuccess = false;
		mIsLoadLib = false;
		mSid = 0;
		mSubSid = 0;

		// Cleared after the thread stops so the next init builds fresh ones.
		mYYMediaService = null;
		mHandlerMgr = null;
		mContext = null;
		// Reset so the next deInit waits again instead of finding the old true value.
		mTerminateFlag = false;
		mLastRssi = 0;

		YLog.info(this, "[call] MediaVideoImp.deInit success");
	}

	/**
	 * Idempotent: a live mWorkThread is kept. Both handlers share the thread's looper, so messages
	 * to mHandler and posted tasks run on the same thread.
	 */
	private void initWorkThread() {
		synchronized (this) {
			if (mWorkThread != null) {
				YLog.info(this, "[call] MediaVideoImp.initWorkThread WorkThread has been Inited");
				return;
			}
	
			mWorkThread = new HandlerThread("YY_yylivesdk_MediaVideoImp_Thread");
			mWorkThread.start();
	
			mThreadHandler = new Handler(mWorkThread.getLooper());
			mHandler = new MediaYYHandler(mWorkThread.getLooper(), this);
		}
	}

	/**
	 * Synchronized so the work thread's write is seen by the thread polling in
	 * waitForThreadTerminate.
	 */
	public void setTerminateFlag(boolean terminate) {
		synchronized (this) {
			YLog.info(this, "MediaVideoImp setTerminateFlag " + terminate);
			mTerminateFlag = terminate;
		}
	}

	public boolean getTerminateFlag() {
		synchronized (this) {
			return mTerminateFlag;
		}
	}

	/**
	 * Posts the terminate task behind every task already queued, then blocks the calling thread
	 * until it has run or 500 ms have passed.
	 */
	private void deinitWorkThread() {
		sendTerminateTask();

		// 最长等待500ms
		waitForThreadTerminate(500);

		synchronized (this) {
			if (mWorkThread != null) {
				YLog.info(this, "[call] MediaVideoImp.DeinitWorkThread");

				// quit stops the looper and discards messages still queued on it.
				mWorkThread.getLooper().quit();
				mWorkThread = null;
			}
		}

	}

	/**
	 * Polls the flag every 5 ms, at most maxMicSeconds / 5 times; 500 gives 100 checks, about 500
	 * ms. An interrupt is logged and the loop goes on with the remaining checks.
	 */
	private void waitForThreadTerminate(int maxMicSeconds) {
		final int micDelayTime = 5; // 每次延迟 5ms
		final int maxWaitTimes = maxMicSeconds / micDelayTime;

		// 等待终止标志
		for (int i = 0; i < maxWaitTimes; ++i) {
			if (getTerminateFlag()) {
				YLog.info(this, "[call] MediaVideoImp.waitForThreadTerminate getflag true");
				break;
			}

			try {
				Thread.sleep(micDelayTime);
			} catch (InterruptedException e) {
				YLog.info(this, "[call] MediaVideoImp.waitForThreadTerminate error: %s",
						e.getMessage());
			}
		}
	}

	/**
	 * All posting goes through these three helpers, which check mThreadHandler under the lock;
	 * before init creates it, tasks are only logged and never run.
	 */
	private void submitTask(Runnable task) {
        synchronized (this) {
            if (mThreadHandler != null) {
                mThreadHandler.post(task);
            } else {
                YLog.info(this, "[call] bug in func MediaVideoImp.submitTask, mThreadHandler is null");
            }
        }
	}

	private void submitDelayTask(Runnable task, int delayMs) {
        synchronized (this) {
            if (mThreadHandler != null) {
                mThreadHandler.postDelayed(task, delayMs);
            } else {
                YLog.info(this,
                        "[call] bug in func MediaVideoImp.submitDelayTask, mThreadHandler is null");
            }
        }
	}

	/**
	 * Removes pending posts of this exact Runnable instance, which is why the Wi-Fi task is a
	 * single field reused for every repost.
	 */
	private void removeDelayTask(Runnable task) {
        synchronized (this) {
            if (mThreadHandler != null) {
                mThreadHandler.removeCallbacks(task);
            } else {
                YLog.info(this, "[call] bug in func MediaVideoImp.removeDelayTask, mThreadHandler is null");
            }
        }
	}

	/**
	 * 添加消息侦听。
	 * 
	 * @param handler
	 */
	@Override
	public void addMsgHandler(Handler handler) {
		// Null and already-registered handlers are ignored, so each handler receives one copy of
		// every message.
		synchronized (this) {
			if (handler != null && !mMsgHandlers.contains(handler)) {
				mMsgHandlers.add(handler);
				YLog.info(this, "[call] MediaVideoImp.addMsgHandler %d", mMsgHandlers.size());
			}
		}
	}

	/**
	 * 移除侦听。
	 * 
	 * @param handler
	 */
	@Override
	public void removeMsgHandler(Handler handler) {
		synchronized (this) {
			if (handler != null && mMsgHandlers.contains(handler)) {
				mMsgHandlers.remove(handler);
				YLog.info(this, "[call] MediaVideoImp.removeMsgHandler %d", mMsgHandlers.size());
			}
		}
	}

	/**
	 * 发送消息
	 * 
	 * @param msgType
	 * @param msgObj
	 */
	public void sendMessage(int msgType, Object msgObj) {
		// Runs under the lock so the list cannot change while iterating. Each handler gets its own
		// Message, since one Message cannot be queued twice, while msg.obj is the same object for
		// all. With no listeners it only logs.
		synchronized (this) {
			if (mMsgHandlers.isEmpty()) {
				YLog.info(this, "[call] MediaVideoImp.sendMessage error");
			}

			for (final Handler handler : mMsgHandlers) {
				final Message msg = handler.obtainMessage();
				msg.what = msgType;
				msg.obj = msgObj;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Applies a successful signalling join: only when the app itself asked to join are the ids
	 * stored and media prepared.
	 */
	public void onJoinRes(long sid, long subSid) {
		synchronized (this) {
			if (!mIsAppJoinChannel) {
				YLog.info(this,
						"[call] MediaVideoImp.onJoinRes signal join channel success but app not join channel, sid:%d, subSid:%d.",
						sid, subSid);
				return;
			}
			mSid = sid;
			mSubSid = subSid;
		}

		final LoginData loginData = LoginData.getInstance();
		YLog.info(this, "[call] MediaVideoImp.onJoinRes uid %d sid:%d subsid:%d",
				loginData.getUid(), sid, subSid);

		// Config 304 is set to 1 when a previous H.264 or H.265 hardware decoder crash was
		// recorded, else 0. It is posted before prepare and both run on the work thread in that
		// order, so the session has the value before preparing.
		boolean isAnyCrash = HwCodecConfig.IsPrevH264DecoderCrashed()
				|| HwCodecConfig.IsPrevH265DecoderCrashed();
		int nHwDecodeDisabled = isAnyCrash ? 1 : 0;
		Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
		configMap.put(304, nHwDecodeDisabled);
		setConfigs(0, configMap);

		// fastFetch 0 selects the normal prepare path, unlike the fast-fetch prepare that join may
		// already have started.
		prepare(loginData.getUid(), sid, subSid, loginData.getCookie(), loginData.getWanIp(),
				loginData.getIsp(), 0);
	}

	/**
	 * Passes a media-to-signal ping round trip to the session directly on the caller's thread. The
	 * stamp comes from unmarshalling the reply's binary payload, and the response time is the
	 * local wall-clock milliseconds taken at entry.
	 */
	public void onPingSdkRes(final LoginEvent.ETLoginPingSdkWithDataBinRes res) {
		final long curMsTime = System.currentTimeMillis();
		final MediaEvent.METMedia2SignalPing ponit = new MediaEvent.METMedia2SignalPing();
		ponit.unmarshall(res.binData);
		final int stamp = ponit.stamp;
		final long sjReqTime = res.reqTime;
		final long scrRecvTime = res.cppRecvTime;
		final long scrRspTime = res.resTime;
		final long mjResTime = curMsTime;
		final int apIp = res.apIp;

		final int apLinkStatus = res.apLinkStatus;
		final int rtt = res.rtt;
		final int lastRecvMsTime = res.recvTime;
		final boolean noRes = res.noRes;

		// Snapshot of the latest signalling join result, passed to the session along with the
		// timings.
		final boolean signalJoinSuccess = mIsSignalJoinSuccess;

		if (mChannelSession != null) {
			mChannelSession.onMedia2SignalPingRes(stamp, sjReqTime, scrRecvTime, scrRspTime,
					mjResTime, apIp, apLinkStatus, rtt, lastRecvMsTime, noRes, signalJoinSuccess);
			YLog.info(this,
					"[sigMod] onPingSdkRes stamp %d sjrReq %d scrReq %d sjrRsp %d mjrRsp %d", stamp,
					sjReqTime, scrRecvTime, scrRspTime, mjResTime);
		}

		else {
			YLog.info(this, "[sigMod] MediaVideoImp.onPingSdkRes mChannelSession is null");
		}

	}

	/**
	 * 切换子频道结果的回调
	 */
	public void onChangeFolderRes(final SessEvent.ETChangeFolderRes res) {
		YLog.info(this, "[call] MediaVideoImp.onChangeFolderRes %d", res.mSid);
		// Only result 200 moves media to the new subchannel; the reported sid is passed with
		// subSid 0.
		if (res.mRes == 200) {
			channgeSubchannel(res.mSid, 0);
		}
	}

	/**
	 * 被拖到其他频道的事件
	 */
	public void onTuoRen(final SessEvent.ETSessTuoRen tuoRenInfo) {

		YLog.info(this, "[call] MediaVideoImp.onTuoRen %d", tuoRenInfo.pid);
		// Follows the move into channel pid, passing subSid 0.
		channgeSubchannel(tuoRenInfo.pid, 0);
	}

	public void onJoinChannelRes(final SessEvent.ETSessJoinRes info) {
		synchronized (this) {
			// Stored before acting, so ping responses handled afterwards carry the new result.
			mIsSignalJoinSuccess = info.mSuccess;
		}

		if (info.mSuccess) {
			onJoinRes(info.mRootSid, info.mSubSid);
		} else {
			YLog.info(this, "[call] join channel failed");

			// On failure media is unprepared only when the failed ids equal the stored ones. join
			// resets these to 0, so after a fresh join without a success they match only a failure
			// reporting 0 and 0.
			if (mSid == info.mRootSid && mSubSid == info.mSubSid) {
				YLog.info(this, "[call] join channel failed,unprepare");
				unprepare();
			}
		}

	}

	public void onSessKickOffInfo(final SessEvent.ETSessKickoff info) {
		YLog.info(this, "[call] onSessKickOffInfo %d %d %d %d %d %d", info.uid, info.sid,
				info.admin, info.toCh, info.secs, info.kickType);

		final LoginData loginData = LoginData.getInstance();

		// Ignored when there is no target channel (0 or -1) or the kick concerns another user;
		// otherwise media follows into toCh, with info.sid passed as the subchannel argument.
		if (info.toCh == 0 || info.toCh == (long) -1 || loginData.getUid() != info.uid) {
			return;
		} else {
			channgeSubchannel(info.toCh, info.sid);
		}
	}

	public void onLoginNGRes(final LoginEvent.LoginResNGEvent rspNGInfo) {
		YLog.info(this, "[call] onLoginNgRes rescode %d wanIp %d", rspNGInfo.uSrvResCode,
				rspNGInfo.uMyIp);
		final int wanIp = rspNGInfo.uMyIp;

		final int NORMAL_RES_CODE = 200;
		// Only 200 counts as a successful AP login; then the WAN IP from the response goes to the
		// session together with the logged-in uid.
		if (rspNGInfo.uSrvResCode == NORMAL_RES_CODE) {
			synchronized (this) {
				mStatWrap.onApLogin(true);
			}
			final LoginData loginData = LoginData.getInstance();
			onProtoLinkConnected(wanIp, loginData.getUid());
		} else {
			synchronized (this) {
				mStatWrap.onApLogin(false);
			}
		}
	}

	/**
	 * Called directly on the caller's thread, unlike onServiceLinkConnected, which goes through
	 * the work thread.
	 */
	public void onProtoLinkConnected(int wanIp, long uid) {
		YLog.info(this, "[call] MediaVideoImp.onProtoLinkConnected wanIp %d", wanIp);
		if (mChannelSession != null) {
			mChannelSession.onProtoLinkConnected(wanIp, uid);
		} else {
			YLog.info(this, "[call] MediaVideoImp.onProtoLinkConnected mChannelSession is null");
		}
	}

	public void onServiceLinkConnected() {
		YLog.info(this, "[call] MediaVideoImp.onServiceLinkConnected");
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.onServiceLinkConnected();
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.onServiceLinkConnected mChannelSession is null");
				}
			}
		});
	}

	public void onSessProtoPacket(final SessEvent.ETSessProtoPacket etSessProtoPacket) {
		// The uri is logged split into its high part (uri >> 8) and low byte (uri & 0xFF); for
		// example 0x1234 logs 18 and 52.
		YLog.info(this, "[sigMod] MediaVideoImp.onSessProtoPacket uri:%d %d",
				(etSessProtoPacket.uri >> 8), (etSessProtoPacket.uri & 0xFF));

		if (mChannelSession != null) {
			// Forwarded synchronously on the caller's thread, not through the work thread.
			mChannelSession.signal2Media(etSessProtoPacket.uri, etSessProtoPacket.proto);
		} else {
			YLog.info(this, "[sigMod] MediaVideoImp.onSessProtoPacket mChannelSession is null");
		}
	}

	public void onTransmit(final LoginEvent.ETLoginTransmitData etransData) {
		YLog.info(this, "[call] MediaVideoImp.onTransmit uri:%d %d", (etransData.uri >> 8),
				(etransData.uri & 0xFF));

		if (mChannelSession != null) {
			mChannelSession.signal2Media(etransData.uri, etransData.payload);
		} else {
			YLog.info(this, "[call] MediaVideoImp.onTransmit mChannelSession is null");
		}
	}

	public void onLoginWanIp(int wanip, int isp) {
		YLog.info(this, "[call] MediaVideoImp.onLoginWanIp wanIp %d isp %d", wanip, isp);

		if (mChannelSession != null) {
			mChannelSession.updateLbsWanIp(wanip, isp);
		} else {
			YLog.info(this, "[call] MediaVideoImp.onLoginWanIp mChannelSession is null");
		}
	}

	public void prepare(final long uid, final long topSid, final long subSid, final byte[] cookie,
			final int wanIp, final int isp, final int fastFetch) {
		// Network type and IMSI are read on the caller's thread; the posted task captures these
		// values.
		final int networkType = getNetWorkType();
		final long imsi = getImsi();
		YLog.info(this, "[call] MediaVideoImp.prepare %d %d %d %d %d %d %d", uid, topSid, subSid,
				networkType, imsi, wanIp, isp);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.prepare(uid, topSid, subSid, cookie, wanIp,
							isp, networkType, imsi, fastFetch);
					// Marked as done even when the session's prepare returns false.
					mStatWrap.setHasDoPrepare(true);
					YLog.info(this, "[call] prepare result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.prepare mChannelSession is null");
				}
			}
		});
	}

	/**
	 * Posted like prepare, so an unprepare issued after a prepare runs after it.
	 */
	public void unprepare() {
		YLog.info(this, "[call] MediaVideoImp.unprepare");
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.Unprepare();
					YLog.debug(this, "unprepare result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.unprepare mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void switchVoice(final boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.switchVoice %b", enable);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.switchChannelVoice(enable);
					YLog.debug(this, "switch channel voice result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.switchVoice mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void diagnoseAudio(final int nDiagnose) {
		YLog.info(this, "[call] MediaVideoImp.diagnoseAudio %d", nDiagnose);

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.diagnoseAudioIssue(nDiagnose);
					YLog.debug(this, "diagnose audio result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.diagnoseAudio mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void muteAudioByUid(final long uid, final int enable) {
		YLog.info(this, "[call] MediaVideoImp.switchVoice %d %b", uid, enable);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.switchVoiceByUid(uid, enable);
					YLog.debug(this, "switch channel voice result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.switchVoice mChannelSession is null");
				}
			}
		});
	}

	/**
	 * Calls the session directly, not through the work thread, so it can reach the session before
	 * tasks still queued there.
	 */
	public void channgeSubchannel(long sid, long subSid) {
		YLog.info(this, "[call] MediaVideoImp.channgeSubchannel %d %d", sid, subSid);

		if (mChannelSession != null) {
			final boolean ret = mChannelSession.switchSubChannel(sid, subSid);
			YLog.debug(this, "channge subchannel result %b", ret);
		} else {
			YLog.info(this, "[call] MediaVideoImp.channgeSubchannel mChannelSession is null");
		}
	}

	@Override
	public void setAudioSceneMode(Constant.AudioSceneMode mode) {
		// Checks the loaded libraries before taking the lock, then calls the session
		// synchronously.
		if (!mIsLoadLib) {
			YLog.error(this, "[call] library failed, MediaVideoImp.setAudioSceneMode.");
			return;
		}

		synchronized (this) {
			if (mChannelSession == null) {
				YLog.error(this,
						"[call] MediaVideoImp.setAudioSceneMode failed, mChannelSession is null");
				return;
			} else {
				mChannelSession.setAudioSceneMode(mode);
			}
		}
	}

	/**
	 * 打开麦克风
	 */
	@Override
	public void openMic() {
		YLog.info(this, "[call] MediaVideoImp.openMic");
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// mIsUserOpenmic records the request even when the open fails.
					final boolean ret = mChannelSession.openMicphone();
					mIsUserOpenmic = true;

					YLog.debug(this, "openMicphone result %b", ret);
					final int micState;

					// Reports state 1 when the open succeeded or the microphone is already open,
					// otherwise 2, the same mapping queryMicState uses; it goes out as message 203
					// from the work thread to every listener.
					if (ret || mChannelSession.isMicphoneOpened()) {
						micState = 1;
					} else {
						micState = 2;
					}

					sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
				} else {
					YLog.info(this, "[call] MediaVideoImp.openMic mChannelSession is null");
				}
			}
		});
	}

	/**
	 * 关闭麦克风
	 */
	@Override
	public void closeMic() {
		YLog.info(this, "[call] MediaVideoImp.closeMic");
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.closeMicphone();
					mIsUserOpenmic = false;

					YLog.debug(this, "closeMicphone result %b", ret);

					final int micState;

					// Inverse mapping: 2 when the close succeeded or the microphone is no longer
					// open, otherwise 1.
					if (ret || !mChannelSession.isMicphoneOpened()) {
						micState = 2;
					} else {
						micState = 1;
					}

					sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
				} else {
					YLog.info(this, "[call] MediaVideoImp.closeMic mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setAudioMode(boolean isSpeaker) {
		if (!mIsLoadLib) {
			YLog.error(this, "[call] library failed, MediaVideoImp.setAudioMode.");
			return;
		}
		AudioManager am = null;
		// Switches the system speakerphone directly through AudioManager on the caller's thread,
		// without going through the session.
		am = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
		if (isSpeaker) {
			am.setSpeakerphoneOn(true);
		} else {
			am.setSpeakerphoneOn(false);
		}
	}

	@Override
	public boolean IsDenoiseEnabled() {
		synchronized (this) {
			if (null != mChannelSession) {
				return mChannelSession.IsDenoiseEnabled();
			}

			YLog.error(this, "[call] ChannelSession is null when call IsDenoiseEnabled");
			return false;
		}
	}


	@Override
	public void updateByAppGround(boolean bIsBackground) {
		// Only changes the period; a delay already scheduled keeps its value.
		if (bIsBackground) {
			mUpdateWifiInterval = mBackgroudUpdateWifiInterval;
		} else {
			mUpdateWifiInterval = mForegroudUpdateWifiInterval;
		}
	}

	@Override
	public void addSpVideoView(YSpVideoView spVideoView) {
		if (spVideoView == null) {
			return;
		}

		YSpVideoView.ViewType viewTy = spVideoView.getViewType();
		// Only GL-backed view types expose a render frame buffer to register with the session;
		// other types are accepted without registration.
		if (YSpVideoView.ViewType.GLView == viewTy || YSpVideoView.ViewType.CustomGLView == viewTy) {
			YYSoftDecRender renderBuffer = spVideoView.getRenderFrameBuffer();
			addRenderFrameBuffer(renderBuffer);
		}
	}

	@Override
	public void addVideoView(YVideoViewExt videoView) {
	}

	@Override
	public void removeVideoView(YVideoViewExt videoView) {
	}

	@Override
	public void removeSpVideoView(YSpVideoView spVideoView) {
		if (spVideoView == null) {
			return;
		}
		// Rendering stops for every view type; only GL types also have their buffer unregistered.
		spVideoView.stopRender();

		YSpVideoView.ViewType viewTy = spVideoView.getViewType();
		if (YSpVideoView.ViewType.GLView == viewTy || YSpVideoView.ViewType.CustomGLView == viewTy) {
			YYSoftDecRender renderBuffer = spVideoView.getRenderFrameBuffer();
			removeRenderFrameBuffer(renderBuffer);
		}
	}

	@Override
	public void startVideo(final long userGroupId, final long streamId) {
		// The log shows the low 32 bits of userGroupId and the high 32 bits of streamId; for
		// example streamId 0x0000000500000007 logs 5.
		YLog.info(this, "[call] MediaVideoImp.startVideo %d %d", (int) userGroupId,
				(int) (streamId >> 32));
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.openVideoStream(userGroupId, streamId);
					YLog.debug(this, "startVideo streamid: %d result %b", streamId, ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.startVideo mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void stopVideo(final long userGroupId, final long streamId) {
		YLog.info(this, "[call] MediaVideoImp.stopVideo %d %d", (int) userGroupId,
				(int) (streamId >> 32));
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.closeVideoStream(userGroupId, streamId);
					YLog.debug(this, "closeVideoStream result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.stopVideo mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void changeCodeRate(final int codeRate, final int appId) {
		YLog.info(this, "[call] MediaVideoImp.changeCodeRate:%d appid:%d", codeRate, appId);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.changeCodeRate(codeRate, appId);
				} else {
					YLog.info(this, "[call] MediaVideoImp.changeCodeRate mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void notifyRtmpStream(final int appId, final boolean bStart,
			Map<String, String> params) {
		// A null map is replaced with an empty one, so the posted task never hands null to the
		// session.
		if (null == params) {
			params = new HashMap<String, String>();
		}

		YLog.info(this, "[call] MediaVideoImp.notifyRtmpStream:appid:%d, %s", appId,
				bStart ? "start" : "stop");

		final Map<String, String> cdn = params;

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.notifyRtmpStream(appId, bStart, cdn);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.notifyRtmpStream mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setRtmpPublishExtraParam(final int appId, Map<String, String> params) {
		if (null == params) {
			params = new HashMap<String, String>();
		}

		YLog.info(this, "[call] MediaVideoImp.setRtmpPublishExtraParam:appid:%d", appId);

		final Map<String, String> param = params;

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setRtmpPublishExtraParam(appId, param);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.setRtmpPublishExtraParam mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void joinLocalMedia(final int appId) {
		// Joins a local media session with no channel (sid 0, subsid 0); vodPlay and vodPause call
		// it when the session is not prepared.
		YLog.info(this, "[call] MediaVideoImp.joinLocalMedia.");

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession == null) {
					YLog.info(this, "[call] MediaVideoImp.joinLocalMedia mChannelSession is null");
					return;
				}
				// Refused while the session is already prepared, so a channel in use must be left
				// first.
				if (mChannelSession.isPrepared()) {
					YLog.error(
							this,
							"[call] MediaVideoImp.joinLocalMedia: already in channel! Please leave channel and try again...");
					return;
				}
				// Config 340 is set to 1 before joining; setConfigs and join each post a new task,
				// and these run after this one in that order.
				Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
				configMap.put(340, 1);
				setConfigs(appId, configMap);

				join(0, 0);
			}
		});
	}

	@Override
	public void leaveLocalMedia(final int appId) {
		YLog.info(this, "[call] MediaVideoImp.leaveLocalMedia.");

		submitTask(new Runnable() {
			@Override
			public void run() {
				// leave posts unprepare and the session leave; the config reset posted next runs
				// after both.
				leave();

				Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
				configMap.put(340, 0);
				setConfigs(appId, configMap);
			}
		});
	}

	@Override
	public void invokeRtmpServer(final boolean bStart, final boolean bMultiClient,
			Map<String, String> params) {
		if (null == params) {
			params = new HashMap<String, String>();
		}

		YLog.info(
				this,
				"[call] MediaVideoImp.invokeRtmpServer:bStart %s, bMultiClient %s, extraParam size %d.",
				bStart ? "true" : "false", bMultiClient ? "true" : "false", params.size());

		final Map<String, String> extraParam = params;
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.invokeRtmpServer(bStart, bMultiClient, extraParam);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.invokeRtmpServer mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void operateRtmpClient(final long streamId, final int nCmd, Map<String, String> params) {
		if (null == params) {
			params = new HashMap<String, String>();
		}
		YLog.info(this,
				"[call] MediaVideoImp.operateRtmpClient:streamId %d, operation %d, extraParam size %d.",
				streamId, nCmd, params.size());

		final Map<String, String> extraParam = params;
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.operateRtmpClient(streamId, nCmd, extraParam);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.operateRtmpClient mChannelSession is null");
				}
			}
		});

	}

	@Override
	public void onAppBackground(final boolean bToBackGround) {
		YLog.info(this, "[call] MediaVideoImp.onAppBackground %b", bToBackGround);

		submitTask(new Runnable() {
			@Override
			public void run() {

				if (mMediaInterface == null || mChannelSession == null) {
					YLog.info(this,
							"[call] MediaVideoImp.onAppBackground mMediaInterface is null");
				} else {
					// Updates the Wi-Fi polling period and tells the native interface; a missing
					// native method is caught and reported to the session instead of ending the
					// work thread.
					try {
						updateByAppGround(bToBackGround);
						if (bToBackGround) {
							mMediaInterface.handleAppBackgroundEvent();
						} else {
							mMediaInterface.handleAppForegroundEvent();
						}
					}

					catch (UnsatisfiedLinkError e) {
						mChannelSession.onCatchError("MediaVideoImp.onAppBackground", e);
					}
				}
			}
		});
	}

	@Override
	public void startVideoServerRecord(final int appId, final int nMode, final String strBusinessId,
			Set<Long> UidSet) {
		if (null == UidSet) {
			// Null becomes an empty, insertion-ordered set before it reaches the session.
			UidSet = new LinkedHashSet<Long>();
		}
		YLog.info(this,
				"[call] MediaVideoImp.startVideoServerRecord appid:%d businessId %s mode %d udiCnt %d",
				appId, strBusinessId, nMode, UidSet.size());
		final Set<Long> myUidSet = UidSet;
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.startVideoServerRecord(appId, strBusinessId, nMode, myUidSet);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.startVideoServerRecord mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void stopVideoServerRecord(final int appId) {
		YLog.info(this, "[call] MediaVideoImp.stopVideoServerRecord appid:%d", appId);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.stopVideoServerRecord(appId);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.stopVideoServerRecord mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void join(final long sid, final long subsid) {
        synchronized (this) {
            // Marks the app as joining and clears the ids; they stay 0 until onJoinRes receives
            // the signalling result.
            mIsAppJoinChannel = true;
            mSid = 0;
            mSubSid = 0;
            YLog.info(this, "[call] MediaVideoImp.join app join channel, sid:%d, subSid:%d.", sid,
                    subsid);
        }

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// For a real channel (sid > 0) while on-demand playback is joined, config 340
					// goes back to 0; setConfigs posts a task, so that reset runs after this task,
					// after the session join below.
					if (sid > 0) {
						if (mChannelSession.vodIsJoined()) {
							Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
							configMap.put(340, 0);
							setConfigs(0, configMap);

							YLog.info(this, "[call] MediaVideoImp.join reset local media");
						}
					}

					final LoginData loginData = LoginData.getInstance();
					mChannelSession.join(loginData.getUid(), sid, subsid);
				} else {
					YLog.info(this, "[call] MediaVideoImp.join mChannelSession is null");
				}
			}
		});

		// getConfig returns -1 when the libraries or session are missing, so the fast-fetch
		// prepare only starts once the session exists; it is read on the caller's thread while the
		// join task above may still be queued.
		int bConfig = this.getConfig(320);// 为1时以 fast fetch 方式 prepare
		if (bConfig == 1) {
			final LoginData loginData = LoginData.getInstance();

			// Same decoder-crash config as onJoinRes, but prepare uses the sid passed to join,
			// with fastFetch 1, instead of waiting for the signalling result.
			boolean isAnyCrash = HwCodecConfig.IsPrevH264DecoderCrashed()
					|| HwCodecConfig.IsPrevH265DecoderCrashed();
			int nHwDecodeDisabled = isAnyCrash ? 1 : 0;
			Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
			configMap.put(304, nHwDecodeDisabled);
			setConfigs(0, configMap);

			prepare(loginData.getUid(), sid, subsid, loginData.getCookie(), loginData.getWanIp(),
					loginData.getIsp(), 1);
		}

	}

	@Override
	public void joinMedia() {
		YLog.info(this, "[call] MediaVideoImp.joinMedia");

        synchronized (this) {
            // Without a pending join there is nothing to prepare.
            if (!mIsAppJoinChannel) {
                YLog.info(this, "[call] MediaVideoImp.joinMedia app not in channel");
                return;
            }
        }

		final LoginData loginData = LoginData.getInstance();

		boolean isAnyCrash = HwCodecConfig.IsPrevH264DecoderCrashed()
				|| HwCodecConfig.IsPrevH265DecoderCrashed();
		int nHwDecodeDisabled = isAnyCrash ? 1 : 0;
		Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
		configMap.put(304, nHwDecodeDisabled);
		setConfigs(0, configMap);

		// Uses the ids stored by onJoinRes; if the signalling result has not arrived they are
		// still 0.
		prepare(loginData.getUid(), mSid, mSubSid, loginData.getCookie(),
				loginData.getWanIp(), loginData.getIsp(), 0);
	}

	@Override
	public void leave() {
		YLog.info(this, "[call] MediaVideoImp.leave");

		// unprepare is posted before the leave task, so media stops before the session leaves.
		unprepare();

		synchronized (this) {
			mIsAppJoinChannel = false;
			mIsSignalJoinSuccess = false;
		}

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final LoginData loginData = LoginData.getInstance();
					// mSid and mSubSid are read when the task runs; leave itself does not clear
					// them.
					mChannelSession.leave(loginData.getUid(), mSid, mSubSid);
				} else {
					YLog.info(this, "[call] MediaVideoImp.leave mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setVideoLiveCallback(IVideoLiveCallback videoLiveCallback) {
        // Set synchronously; if the session has not been created yet, the callback is only logged
        // and not kept.
        synchronized (this) {
            if (mChannelSession != null) {
                mChannelSession.setVideoLiveCallback(videoLiveCallback);
            } else {
                YLog.info(this, "[call] MediaVideoImp.setVideoLiveCallback mChannelSession is null");
            }
        }
	}

	@Override
	public void videoLivePrepare(final int videoQuality) {
		YLog.info(this, "[call] MediaVideoImp.videoLivePrepare %d", videoQuality);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// Uses the application-wide static context rather than mContext.
					final boolean ret = mChannelSession.videoLivePrepare(YYApp.gContext,
							videoQuality);
					YLog.debug(this, "videoLivePrepare result %b, quality %d", ret, videoQuality);
				} else {
					YLog.info(this, "[call] MediaVideoImp.videoLivePrepare mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void videoLivePrepareCustom(final int _videoWidth, final int _videoHeight,
			final int _frameRate, final int _bitrate, final int _encodePreset,
			final VideoConstant.CameraType type, final VideoConstant.RotationAngle angle, final int encodeType) {
		YLog.info(
				this,
				"[call] MediaVideoImp.videoLivePrepare Cuctom w-h %d %d fps %d bitRate %d encode %d, encodeType %d already post into work thread.",
				_videoWidth, _videoHeight, _frameRate, _bitrate, _encodePreset, encodeType);

		// The back camera maps to 0 and any other camera type to 1; rotation enums map to 90, 180
		// or 270 degrees and any other angle to 0. Both are computed on the caller's thread and
		// captured as finals.
		final int ftcameraType = (type == VideoConstant.CameraType.FACING_BACK) ? 0 : 1;
		int encodeRotation = 0;
		switch (angle) {

		case ROTATION_90:
			encodeRotation = 90;
			break;
		case ROTATION_180:
			encodeRotation = 180;
			break;
		case ROTATION_270:
			encodeRotation = 270;
			break;
		default:
			encodeRotation = 0;
			break;
		}
		final int ftencodeRotation = encodeRotation;

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.videoLivePrepareCustom(YYApp.gContext,
							_videoWidth, _videoHeight, _frameRate, _bitrate, _encodePreset,
							ftcameraType, ftencodeRotation, encodeType);
					YLog.debug(this, "videoLivePrepare result %b, quality Custom", ret);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.videoLivePrepare mChannelSession is null");
				}
			}
		});
	}


	@Override
	public void videoLiveClose() {
		YLog.info(this, "[call] MediaVideoImp.videoLiveClose");

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.videoLiveClose();
					YLog.info(this, "videoLiveClose result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.videoLiveClose mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void videoLiveStart(final int appId) {
		YLog.info(this, "[call] MediaVideoImp.videoLiveStart app %d", appId);

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.videoLiveStart(appId);
					YLog.info(this, "MediaVideoImp.videoLiveStart result %b, app %d", ret, appId);
				} else {
					YLog.info(this, "[call] MediaVideoImp.videoLiveStart mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void videoLiveStop(final int appId) {
		YLog.info(this, "[call] MediaVideoImp.videoLiveStop");

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.videoLiveStop(appId);
					YLog.info(this, "videoLiveStop result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.videoLiveStop mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setFlvParam(final int appId, final long uid, final int publishId,
			final int flvId, final String strFlvPath, final int codeRate,
			final int proxyType) {
		YLog.info(this, "[call] MediaVideoImp.setFlvParam");

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// A null path becomes an empty string before reaching the session.
					String strFlv = (strFlvPath != null) ? strFlvPath : new String();

					final boolean ret = mChannelSession.setFlvParam(appId, uid, publishId,
							flvId, strFlv, codeRate, proxyType);
					YLog.info(this, "setFlvParam result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.setFlvParam mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void changeVideoBroadCastGroup(final int appid, final long channelId) {
		YLog.info(this, "[call] MediaVideoImp.changeVideoBroadcastGroup");

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.changeVideoBroadCastGroup(appid, channelId);
					YLog.info(this, "changeVideoBroadCastGroup result %b", ret);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.changeVideoBroadcastGroup mChannelSession is null");
				}
			}
		});
	}

	/**
	 * Shared body for setChannelMetaData (sid 0, subSid 0, forward false) and
	 * setForwardChannelMetaData (forward true); a null map becomes an empty one.
	 */
	public void setChannelMetaDataInner(final int appid, final long sid, final long subSid,
			final boolean forward, final Map<Long, MediaInvoke.ChannelMetaData> channelIdToMetaDatas) {
		final Map<Long, MediaInvoke.ChannelMetaData> mychannelIdToMetaDatas = (channelIdToMetaDatas != null)
				? channelIdToMetaDatas : new HashMap<Long, MediaInvoke.ChannelMetaData>();
		YLog.info(this, "[call] MediaVideoImp.setChannelMetaData");

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.setChannelMetaData(appid, sid, subSid,
							forward, mychannelIdToMetaDatas);
					YLog.info(this, "setChannelMetaData result %b", ret);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.setChannelMetaData mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void sidForward(final int appid, final long sid, final long subSid, final int lineid,
			final boolean start, final long modeType) {
		YLog.info(this,
				"[call] MediaVideoImp.sidForward appId=%d, sid=%d, subSid=%d, lineId=%d, start=%b, modelType=%d",
				appid, sid, subSid, lineid, start, modeType);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					final boolean ret = mChannelSession.sidForward(appid, sid, subSid, lineid,
							start, modeType);
					YLog.info(this, "sidForward result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.sidForward mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void sidForward(final int appid, final long sid, final long subSid, final int lineid,
			final boolean start) {
		YLog.info(this,
				"[call] MediaVideoImp.sidForward appId=%d, sid=%d, subSid=%d, lineId=%d, start=%b",
				appid, sid, subSid, lineid, start);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// Same as the six-argument overload with modeType 0.
					final boolean ret = mChannelSession.sidForward(appid, sid, subSid, lineid,
							start, 0L);
					YLog.info(this, "sidForward result %b", ret);
				} else {
					YLog.info(this, "[call] MediaVideoImp.sidForward mChannelSession is null");
				}
			}
		});
	}

	/**
	 * Called synchronously, also from addSpVideoView, so the buffer is registered only if the
	 * session exists at that moment.
	 */
	@Override
	public void addRenderFrameBuffer(YYSoftDecRender buffer) {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.addRenderFrameBuffer.");
            return;
        }

        synchronized (this) {
            if( mChannelSession == null) {
                YLog.error(this, "[call] MediaVideoImp.addRenderFrameBuffer failed, mChannelSession is null");
                return;
            }
            else {
                mChannelSession.addRenderFrameBuffer(buffer);
                YLog.info(this, "[call] MediaVideoImp.addRenderFrameBuffer");
            }
        }
	}

	@Override
	public void removeRenderFrameBuffer(YYSoftDecRender buffer) {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.removeRenderFrameBuffer.");
            return;
        }

        synchronized (this) {
            if( mChannelSession == null) {
                YLog.error(this, "[call] MediaVideoImp.removeRenderFrameBuffer failed, mChannelSession is null");
                return;
            }
            else {
                mChannelSession.removeRenderFrameBuffer(buffer);
                YLog.info(this, "[call] MediaVideoImp.removeRenderFrameBuffer ");
            }
        }
	}

    //设置录音参数
    @Override
    public void setRecordSpeechMsgParameter(int maxTime,int codecType) {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.setRecordSpeechMsgParameter.");
            return;
        }

        // maxTime must be positive and codecType within 0 to 4 inclusive; invalid input is logged
        // and leaves both previous values. Accepted values apply to the next recording.
        if(maxTime <= 0)
        {
            YLog.error(this, "[call] maxTime need more than zero , MediaVideoImp.setRecordSpeechMsgParameter.");
            return;
        }
        if((codecType < 0)||(codecType > 4))
        {
            YLog.error(this, "[call] codecType is not right , MediaVideoImp.setRecordSpeechMsgParameter.");
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.setRecordSpeechMsgParameter " + "maxTime: " + maxTime
                + ", codecType: " + codecType);
        mRecordSpeechMsgMaxTime = maxTime;
        mRecordSpeechMsgCodecType = codecType;
    }

    //录音
    @Override
    public void startRecordSpeechMsg(String fileName, SpeechMsgRecorder.SpeechMsgRecorderNotify notify) {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.startRecorderAudio2.");
            return;
        }

        if(null == fileName)
        {
            YLog.info(this, "[call] MediaVideoImp.startRecorderAudio error because fileName is null " );
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.startRecorderAudio " + "fileName: " + fileName
                + ", codecType: " + mRecordSpeechMsgCodecType
                + ", maxTime: " + mRecordSpeechMsgMaxTime);

        // Any recorder still held is stopped and destroyed first, so at most one exists.
        if (mSpeechMsgRecorder != null) {
            mSpeechMsgRecorder.Stop();
            mSpeechMsgRecorder.Destroy();
            mSpeechMsgRecorder = null;
        }
        mSpeechMsgRecorder = new SpeechMsgRecorder(fileName, 1L, mRecordSpeechMsgCodecType, mRecordSpeechMsgMaxTime);
        if(mSpeechMsgRecorder == null) {
            YLog.info(this, "[call] MediaVideoImp.startRecorderAudio error because create recorder fail " );
            return;
        }

        // A recorder that fails to open is destroyed and the field cleared, leaving no recorder.
        if (!mSpeechMsgRecorder.Open())
        {
            YLog.info(this, "[call] MediaVideoImp.startRecorderAudio error because open fail " );
            mSpeechMsgRecorder.Destroy();
            mSpeechMsgRecorder = null;
            return;
        }

        // The notify is attached before Start so it is in place when recording begins.
        mSpeechMsgRecorder.SetRecorderNotify(notify);
        mSpeechMsgRecorder.Start();
        YLog.info(this, "[call] MediaVideoImp.startRecorderAudio ok");

    }

    //停止录音
    @Override
    public void stopRecordSpeechMsg() {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.stopRecorderAudio.");
            return;
        }

        if(mSpeechMsgRecorder == null)
        {
            YLog.info(this, "[call] MediaVideoImp.stopRecorderAudio error because mSpeechRecorder is null " );
            return;
        }

        mSpeechMsgRecorder.Stop();
        mSpeechMsgRecorder.Destroy();
        mSpeechMsgRecorder = null;
        // Resets the limits, so each recording needs its parameters set again if they differ from
        // the defaults.
        mRecordSpeechMsgCodecType = 0;
        mRecordSpeechMsgMaxTime = 60 * 1000;

        YLog.info(this, "[call] MediaVideoImp.stopRecorderAudio ok");

    }

    //获取录音文件信息，返回毫秒数
    @Override
    public long getRecordedFileTime(String fileName) {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.getRecordedFileTime.");
            return 0;
        }
        if(null == fileName)
        {
            YLog.info(this, "[call] MediaVideoImp.getRecordedFileTime error because fileName is null " );
            return 0;
        }
        YLog.info(this, "[call] MediaVideoImp.getRecordedFileTime " + "fileName: " + fileName);

        // A temporary player opens the file only to read its duration and is destroyed on both
        // paths; 0 means libraries not loaded, a null name or an open failure.
        SpeechMsgPlayer player = new SpeechMsgPlayer(fileName);
        if (!player.Open())
        {
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because open fail " );
            player.Destroy();
            return 0;
        }
        long time = player.GetFileTime();
        player.Destroy();
        return time;
    }

    //播放停止
    @Override
    public void stopPlaySpeechMsg() {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.stopPlayAudio.");
            return;
        }

        if (null == mSpeechMsgPlayer) {
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because mSpeechMsgPlayer is null ");
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.stopPlayAudio ");

        mSpeechMsgPlayer.Stop();
        mSpeechMsgPlayer.Destroy();
        mSpeechMsgPlayer = null;

        YLog.info(this, "[call] MediaVideoImp.stopPlayAudio ok");
    }

    //语音播放
    @Override
    public void startPlaySpeechMsg(String fileName, SpeechMsgPlayer.SpeechMsgPlayerNotify notify) {
        if (!mIsLoadLib) {
            YLog.error(this, "[call] library failed, MediaVideoImp.startPlayAudio.");
            return;
        }

        if(null == fileName)
        {
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because fileName is null " );
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.startPlayAudio " + "fileName: " + fileName);

        // Replaces any current player, stopping and destroying it first.
        if (mSpeechMsgPlayer != null) {
            mSpeechMsgPlayer.Stop();
            mSpeechMsgPlayer.Destroy();
            mSpeechMsgPlayer = null;
        }
        mSpeechMsgPlayer = new SpeechMsgPlayer(fileName);
        if(mSpeechMsgPlayer == null) {
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because create player null " );
            return;
        }

        if (!mSpeechMsgPlayer.Open()) {
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because open fail ");
            mSpeechMsgPlayer.Destroy();
            mSpeechMsgPlayer = null;
            return;
        }

        mSpeechMsgPlayer.Start();
        mSpeechMsgPlayer.SetPlayerNotify(notify);

        YLog.info(this, "[call] MediaVideoImp.startPlayAudio ok");
    }

	@Override
	public void setConfigs(final int appId, final Map<Integer, Integer> map) {
		YLog.info(this, "[call] MediaVideoImp.setConfigs");
		// Posted, so config changes keep their order with other work-thread calls such as prepare
		// and join; the task holds the caller's map itself.
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setConfigs(appId, map);
				} else {
					YLog.info(this, "[call] MediaVideoImp.setConfigs mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setServiceType(final int type) {
		YLog.info(this, "[call] MediaVideoImp.onServiceType %d", type);
		// Goes through the work thread; onServiceType below calls the session directly.
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.onServiceType(type);
				} else {
					YLog.info(this, "[call] MediaVideoImp.onServiceType mChannelSession is null");
				}
			}
		});

	}

	@Override
	public int getConfig(int configId) {
		// Returns -1 when the libraries are not loaded or the session does not exist yet; join
		// treats any value other than 1 as not set.
		if (!mIsLoadLib) {
			YLog.error(this, "library failed, MediaVideoImp.getCommonConfig.");
			return -1;
		}

        synchronized (this) {
            if (null == mChannelSession) {
                YLog.info(this, "[call] MediaVideoImp.getConfig mChannelSession is null");
                return -1;
            }
            return mChannelSession.getConfig(configId);
        }
	}

	@Override
	public int getRunningData(int dataId) {
		if (!mIsLoadLib) {
			YLog.error(this, "library failed, MediaVideoImp.getInnerRunData.");
			return -1;
		}
        synchronized (this) {
            if (null == mChannelSession) {
                YLog.info(this, "[call] MediaVideoImp.getInnerRunData mChannelSession is null");
                return -1;
            } else if (dataId == 100) {
                return mChannelSession.getRunningData(dataId);
            } else {
                switch (dataId) {
                    case 200:
                        return 1;
                    case 201:
                    case 202:
                    case 203:
                        return 0;
                    case 220:
                    case 221:
                    case 222:
                    case 223:
                        return 1;
                    default:
                        return -1;
                }
            }
        }
	}

	@Override
	public void onNetworkStateChange(final int netState) {
		YLog.info(this, "[call] MediaVideoImp.onNetworkStateChange %d", netState);
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.onNetworkStateChange(netState);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.onNetworkStateChange mChannelSession is null");
				}
			}
		});
	}

	public void onServiceType(final int type) {
		YLog.info(this, "[call] MediaVideoImp.onServiceType %d", type);
		if (mChannelSession != null) {
			mChannelSession.onServiceType(type);
		} else {
			YLog.info(this, "[call] MediaVideoImp.onServiceType mChannelSession is null");
		}
	}

	@Override
	public void notifyEncodeSlow(float encodeRate) {
		// This and the next three notifications build a message object on the caller's thread and
		// broadcast it through sendMessage under the lock.
		final MediaVideoMsg.EncodeSlowInfo slowInfo = new MediaVideoMsg.EncodeSlowInfo();
		slowInfo.encodeRate = encodeRate;
		sendMessage(119, slowInfo);
	}

	@Override
	public void notifyHardwareCodecConfigured(boolean isH264DecodeOn,
			boolean isH264EncodeOn, boolean isH265DecodeOn, boolean isH265EncodeOn) {
		MediaVideoMsg.HardwareCodecConfig codecConfig = new MediaVideoMsg.HardwareCodecConfig();
		codecConfig.h264DecodeOn = isH264DecodeOn;
		codecConfig.h264EncodeOn = isH264EncodeOn;
		codecConfig.h265DecodeOn = isH265DecodeOn;
		codecConfig.h265EncodeOn = isH265EncodeOn;
		sendMessage(120, codecConfig);
	}

	@Override
	public void onHardwareDecodeErrorNotify(final long groupId,final long streamId,final int errorType) {
		MediaVideoMsg.HardwareDecodeErrorInfo codecErrorInfo = new MediaVideoMsg.HardwareDecodeErrorInfo();
		codecErrorInfo.errorType=errorType;
		codecErrorInfo.groupId=groupId;
		codecErrorInfo.streamId=streamId;
		sendMessage(138, codecErrorInfo);
	}


	@Override
	public void onFirstFrameRenderNotify(long userGroupId, long streamId,
			long happenTime,long firstFrameToRenderInMilliSec,int eatenFrames) {
		MediaVideoMsg.FirstFrameRenderNotify info=new MediaVideoMsg.FirstFrameRenderNotify();
		info.userGroupId = userGroupId;
		info.streamId = streamId;
		info.happenTime = happenTime;
		info.eatenFrames = eatenFrames;
		info.firstFrameToRenderInMilliSec = firstFrameToRenderInMilliSec;
		sendMessage(126, info);
	}

	/**
	 * Maps the active network: ConnectivityManager.TYPE_MOBILE (0) to 1, TYPE_WIFI (1) to 0, other
	 * available types to 127. No context or manager also gives 127, while no available network
	 * gives 2.
	 */
	public int getNetWorkType() {
		final Context context = getAppContext();
		if (!(context != null)) {
			return 127;
		}

		final ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!(manager != null)) {
			return 127;
		}

		final NetworkInfo netInfo = manager.getActiveNetworkInfo();
		if ((netInfo != null) && (netInfo.isAvailable())) {
			int result = 127;

			final int type = netInfo.getType();
			if (type == 0) {
				result = 1;
			} else {
				if (type == 1) {
					result = 0;
				}
			}
			return result;
		}
		return 2;
	}

	/**
	 * Parses the subscriber id as a number; a 15-digit id fits in a long. Missing context, service
	 * or id gives 0, as does any exception, such as a SecurityException without permission or a
	 * NumberFormatException on a non-numeric id.
	 */
	public long getImsi() {
		long result = 0;

		try {
			final Context context = getAppContext();
			if (!(context != null)) {
				return 0;
			}

			final TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (!(telManager != null)) {
				return 0;
			}

			final String imsi = telManager.getSubscriberId();
			if ((imsi == null) || (imsi.isEmpty())) {
				return 0;
			}

			result = Long.parseLong(imsi);
		} catch (Exception e) {
			YLog.info(this, "[call] getImsi exception %s", e.getMessage());
		}

		return result;
	}

	/**
	 * Null when there is no context or WifiManager; exceptions are logged and also give null.
	 */
	public WifiInfo getWifiInfo() {
		WifiInfo wifiinfo = null;

		try {
			final Context context = getAppContext();
			if (!(context != null)) {
				return null;
			}

			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (!(wifiManager != null)) {
				return null;
			}

			wifiinfo = wifiManager.getConnectionInfo();
		} catch (Exception e) {
			YLog.info(this, "[call] getWifiInfo exception %s", e.getMessage());
		}

		return wifiinfo;
	}

	/**
	 * Adapters from event objects to the field-based handlers above.
	 */
	public void onGetRawProtoInfo(SessEvent.ETSessProtoPacket event) {
		onSessProtoPacket(event);
	}

	public void onLoginWanIpInfo(LoginEvent.ETWanIPInfoEvent event) {
		onLoginWanIp(event.mWanip, event.mIsp);
	}

	public void onServiceType(LoginEvent.ETSpecApType event) {
		onServiceType(event.type);
	}

	public void onTransmitData(LoginEvent.ETLoginTransmitData transmitData) {
		onTransmit(transmitData);
	}


	@Override
	public boolean resumeEncode() {
		// Both this and pauseEncode return false without touching the session.
		synchronized (this) {
			return false;
		}
	}

	@Override
	public boolean pauseEncode() {
		synchronized (this) {
			return false;
		}
	}

	@Override
	public void setChannelMetaData(final int appid,
			final Map<Long, MediaInvoke.ChannelMetaData> channelIdToMetaDatas) {
		setChannelMetaDataInner(appid, 0L, 0L, false, channelIdToMetaDatas);
	}

	@Override
	public void setForwardChannelMetaData(final int appid, final long sid, final long subSid,
			final Map<Long, MediaInvoke.ChannelMetaData> channelIdToMetaDatas) {
		setChannelMetaDataInner(appid, sid, subSid, true, channelIdToMetaDatas);
	}

	@Override
	public void EnableReverb(final boolean enable) {
		// This and the effect setters that follow up to EnableDumpAudioEngineFile run
		// synchronously on the caller's thread under the lock and are silently dropped when there
		// is no session.
		YLog.info(this, "[call] MediaVideoImp.EnableReverb");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableReverb(enable);
			}
		}

	}

	@Override
	public void EnableEqualizer(final boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableEqualizer");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableEqualizer(enable);
			}
		}

	}

	@Override
	public void SetEqGains(final int gains[]) {
		YLog.info(this, "[call] MediaVideoImp.SetGqGains");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetEqGains(gains);
			}
		}
	}

	@Override
	public void EnableCompressor(boolean bEnable) {
		YLog.info(this, "[call] MediaVideoImp.EnableCompressor");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableCompressor(bEnable);
			}
		}
	}

	@Override
	public void SetCompressorParam(int threshold, int ratio, int attackTime, int releaseTime,
			int makeupGain, int kneeWidth) {
		YLog.info(this, "[call] MediaVideoImp.EnableCompressor");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetCompressorParam(threshold, ratio, attackTime, releaseTime,
						makeupGain, kneeWidth);
			}
		}

	}

	@Override
	public void EnableVoiceChanger(final boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableVoiceChanger");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableVoiceChanger(enable);
			}
		}
	}

	@Override
	public void SetBeatTrackDelay(int nDelay) {
		YLog.info(this, "[call] MediaVideoImp.SetBeatTrackDelay");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetBeatTrackDelay(nDelay);
			}
		}
	}

	@Override
	public void EnableBeatTrackCallBack(boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableBeatTrackCallBack");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableBeatTrackCallBack(enable);
			}
		}
	}

	@Override
	public void SetVoiceChangeSemitone(final int semitone) {
		YLog.info(this, "[call] MediaVideoImp.SetVoiceChangeSemitone");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetVoiceChangeSemitone(semitone);
			}
		}

	}

	@Override
	public void SetReverbMode(int iMode) {
		YLog.info(this, "[call] MediaVideoImp.SetReverbMode %d", iMode);
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetReverbMode(iMode);
			}
		}

	}

	@Override
	public void EnableReverbEx(final boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableReverbEx");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableReverbEx(enable);
			}
		}

	}

	@Override
	public void EnableVoiceChangerEx(final boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableVoiceChangerEx");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableVoiceChangerEx(enable);
			}
		}
	}

	@Override
	public void SetVoiceChangeSemitoneEx(final int semitone) {
		YLog.info(this, "[call] MediaVideoImp.SetVoiceChangeSemitoneEx");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetVoiceChangeSemitoneEx(semitone);
			}
		}

	}

	@Override
	public void SetReverbExMode(int iMode) {
		YLog.info(this, "[call] MediaVideoImp.SetReverbExMode");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetReverbExMode(iMode);
			}
		}

	}

	@Override
	public void SetVeoMode(int iMode) {
		YLog.info(this, "[call] MediaVideoImp.SetVeoMode");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.SetVeoMode(iMode);
			}
		}

	}

	@Override
	public void EnableCaptureVolumeDisplay(boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableCaptureVolumeDisplay");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableCaptureVolumeDisplay(enable);
			}
		}

	}

	@Override
	public void EnableRenderVolumeDisplay(boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableRenderVolumeDisplay");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableRenderVolumeDisplay(enable);
			}
		}
	}

	@Override
	public void EnableReleaseWhenCloseMic(boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableReleaseWhenCloseMic");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableReleaseWhenCloseMic(enable);
			}
		}
	}

	@Override
	public void EnableStereoPlayWhenHeadsetIn(boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableStereoPlayWhenHeadsetIn");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableStereoPlayWhenHeadsetIn(enable);
			}
		}
	}

	@Override
	public void EnableDumpAudioEngineFile(boolean enable) {
		YLog.info(this, "[call] MediaVideoImp.EnableDumpAudioEngineFile");
		synchronized (this) {
			if (mChannelSession != null) {
				mChannelSession.EnableDumpAudioEngineFile(enable);
			}
		}
	}

	@Override
	public boolean SetVirtualSpeakerVolume(final int volume) {
		// Returns false when there is no session, otherwise the session's result.
		synchronized (this) {
			if (mChannelSession != null) {
				return mChannelSession.setVirtualSpeakerVolume(volume);
			}
		}
		return false;
	}

	@Override
	public boolean SetVirtualMicVolume(final int volume) {
		synchronized (this) {
			if (mChannelSession != null) {
				return mChannelSession.SetVirtualMicVolume(volume);
			}
		}
		return false;
	}

	@Override
	public int getTickCount() {
		// This and the metric getters after it, including setBitRate, return 0 when there is no
		// session.
		synchronized (this) {
			if (mChannelSession != null) {
				return mChannelSession.getTickCount();
			}
		}
		return 0;
	}

	@Override
	public int getActuallyBitrate() {
		synchronized (this) {
			if (mChannelSession != null) {
				return mChannelSession.getActuallyBitrate();
			}
		}
		return 0;

	}

	@Override
	public int getActuallyFps() {
		synchronized (this) {
			if (mChannelSession != null) {
				return mChannelSession.getActuallyFps();
			}
		}
		return 0;

	}

	@Override
	public int setBitRate(int bitRate) {
		synchronized (this) {
			if (mChannelSession != null)
				return mChannelSession.setBitrate(bitRate);
		}
		return 0;

	}

	@Override
	public void setExtraMetaData(Map<Byte, Integer> myMetaDatas) {
		// A null map becomes an empty one before it is posted.
		if (null == myMetaDatas) {
			myMetaDatas = new HashMap<Byte, Integer>();
		}

		YLog.info(this, "[call] MediaVideoImp::setExtraMetaData %d ", myMetaDatas.size());

		final Map<Byte, Integer> mySetMetaData = myMetaDatas;
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setExtraMetaData(mySetMetaData);

				} else {
					YLog.info(this, "[call] MediaVideoImp.setExtraMetaData mChannelSession is null");
				}
			}
		});

	}

	@Override
	public void setExtraAnchorBroadcastData(Map<Integer, Integer> myIntDatas,
			Map<Integer, String> myStrDatas) {
		if (null == myIntDatas) {
			myIntDatas = new HashMap<Integer, Integer>();
		}
		if (null == myStrDatas) {
			myStrDatas = new HashMap<Integer, String>();
		}
		YLog.info(this, "[call] MediaVideoImp::setExtraAnchorBroadcastData %d %d", myIntDatas.size(),
				myStrDatas.size());

		final Map<Integer, Integer> mySetIntDatas = myIntDatas;
		final Map<Integer, String> mySetStrDatas = myStrDatas;
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setExtraAnchorBroadcastData(mySetIntDatas, mySetStrDatas);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.setExtraAnchorBroadcastData mChannelSession is null");
				}
			}
		});

	}

	@Override
	public void onFirstFrameSeeNotify(long userGroupId, long streamId, long happenTime) {
		MediaVideoMsg.FirstFrameSeeInfo info = new MediaVideoMsg.FirstFrameSeeInfo();
		info.userGroupId = userGroupId;
		info.streamId = streamId;
		info.happenTime = happenTime;
		sendMessage(136, info);
	}

	@Override
	public void onCoefficientOfVariationOfRenderInterval(final long userGroupId,
			final long streamId, final long intervalMilliTs, final double coef) {
		// Forwarded through the work thread without logging; with no session nothing happens.
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.onCoefficientOfVariationOfRenderInterval(userGroupId, streamId,
							intervalMilliTs, coef);
				}
			}
		});
	}

	@Override
	public void notifyPlayStatus(final long groupId, final long streamId, final int status) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.notifyPlayStatus(groupId, streamId, status);
				} else {
					YLog.info(this, "[call] MediaVideoImp.notifyPlayStatus mChannelSession is null");
				}
			}
		});

	}

	@Override
	public void onViewPlayEventNotify(final long userGroupId, final long streamId,
			final int eventType, final long timeInMilliSec) {
		YLog.info(this,
				"[videoPlay] onViewPlayEventNotify userGroupId %d streamId %d eventType %d happenTime %d",
				userGroupId, streamId, eventType, timeInMilliSec);

		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.onViewPlayEventNotify(userGroupId, streamId, eventType,
							timeInMilliSec);
				}

			}
		});

	}

    @Override
    public void onVideoRenderNotify(final ArrayList<VideoRenderNotify> renderNotifyList){
        // Copies the list so later changes by the caller do not reach the session; unlike its
        // neighbours it calls the session on the caller's thread, without the lock.
        final ArrayList<VideoRenderNotify> infoList = new ArrayList<VideoRenderNotify>(renderNotifyList);
        if (mChannelSession != null) {
            mChannelSession.onVideoRenderNotify(infoList);
        }
    }

	@Override
	public int getPublishInitialBitRate(final int definitionLevel, final int maxBitRate) {
		synchronized (this) {
			// Returns -1 when there is no session, otherwise the session's computed bit rate.
			if (mChannelSession != null) {
				YLog.info(this,
						"[call] MediaVideoImp.getPublishInitialBitRate definitionLevel %d maxBitRate %d",
						definitionLevel, maxBitRate);
				return mChannelSession.getPublishInitialBitRate(definitionLevel, maxBitRate);
			} else {
				YLog.info(this,
						"[call] MediaVideoImp.getPublishInitialBitRate mChannelSession is null");
				return -1;
			}
		}
	}

	@Override
	public void setChannelSessionCallback(final IChannelSessionCallback callback) {
		// Replaces the callback attached at creation; posted, so it lands after creation even when
		// called right after init.
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setChannelSessionCallback(callback);
				} else {
					YLog.info(this,
							"[call] MediaVideoImp.setChannelSessionCallback mChannelSession is null");
				}
			}
		});

	}

	public Context getAppContext() {
		// Null before init and after deInit.
		return mContext;
	}


    /**
     * 获取底层ChannelSession对象
     *
     * @return ChannelSession对象
     */
	public ChannelSession getChannelSession() {
		return mChannelSession;
	}

    public IProtoMgr getProtoMgrImpl() {
        return mProtoMgr;
    }

    /**
     * Created once in init and released in deInit.
     */
    private YYMediaService mYYMediaService = null;

    @Override
    public void addYYHandlerMgr(YYHandlerMgr handlerMgr) {
    	// Registers the handler created in initWorkThread, so it is meant to follow init; a null
    	// manager is ignored.
    	if (handlerMgr == null) {
    		YLog.info(this, "[call] MediaVideoImp.addYYHandlerMgr fail");
    		return;
    	}
    	YLog.info(this, "[call] MediaVideoImp.addYYHandlerMgr success");
    	mHandlerMgr = handlerMgr;
    	mHandlerMgr.add((YYHandler) mHandler);
    }

	private void deinitMediaInterface() {
		submitTask(new Runnable() {
			@Override
			public void run() {
				// Runs on the work thread under the outer lock; clearing both fields makes every
				// later task see no session.
				synchronized (MediaVideoImp.this) {
					YLog.info(this, "[call] MediaInterface to uninitialize");
					mMediaInterface.uninitialize();
					mChannelSession = null;
					mMediaInterface = null;
				}
			}
		});
	}

    /**
     * Static reads of the shared ids and load flag, taken without the lock.
     */
    public static long getSubSid() {
        return mSubSid;
    }

    public static long getTopSid() {
        return mSid;
    }

    public static boolean isLibraryLoaded() {
        return mIsLoadLib;
    }

    private void initMediaInterface() {
        submitTask(new initMediaInterfaceRun());
    }

    private void sendTerminateTask() {
		// Posted last in deInit's sequence, so the flag turning true shows that every earlier
		// task, including uninitialize, has run.
		submitTask(new Runnable() {
			@Override
			public void run() {
				setTerminateFlag(true);
			}
		});
	}

	@Override
	public void EnableDenoise(final boolean bEnable) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.EnableDenoise(bEnable);
				} else {
					YLog.info(this, "[call] MediaVideoImp.EnableDenoise mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void PushOuterAudioData(final byte[] data, final int mixType,
			final int sampleRate, final int channel) {
		// Posted without logging, like pushEncodedAudioData and pushPcmAudioData; with no session
		// the data is dropped.
		submitTask(new Runnable() {
			@Override
			public void run() {

				if (mChannelSession != null) {
					mChannelSession.PushOuterAudioData(data, mixType, sampleRate,
							channel);
				}
			}
		});
	}

	@Override
	public void SetNewNsEnable(final boolean bEnable) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.SetNewNsEnable(bEnable);
				} else {
					YLog.info(this, "[call] MediaVideoImp.SetNewNsEnable mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void SetVADEnable(final boolean bEnable) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.SetVADEnable(bEnable);
				} else {
					YLog.info(this, "[call] MediaVideoImp.SetVADEnable mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void SetVoiceBeauify(final int nType, final float fPitch, final float fReverb) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.SetVoiceBeauify(nType, fPitch, fReverb);
				} else {
					YLog.info(this, "[call] MediaVideoImp.SetVoiceBeauify mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void SetVoiceBeauifyEnable(final boolean bEnable) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.SetVoiceBeauifyEnable(bEnable);
				} else {
					YLog.info(this, "[call] MediaVideoImp.SetVoiceBeauifyEnable mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void StartAudioPreview() {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.StartAudioPreview();
				} else {
					YLog.info(this, "[call] MediaVideoImp.StartAudioPreview mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void StartAudioSaver(final String path, final int mode) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.StartAudioSaver(path, mode);
				} else {
					YLog.info(this, "[call] MediaVideoImp.StartAudioSaver mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void StopAudioPreview() {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.StopAudioPreview();
				} else {
					YLog.info(this, "[call] MediaVideoImp.StopAudioPreview mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void StopAudioSaver() {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.StopAudioSaver();
				} else {
					YLog.info(this, "[call] MediaVideoImp.StopAudioSaver mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void pushEncodedAudioData(final byte[] data, final int iDataLen, final int iRawCodecId,
			final int timeStamp) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.pushEncodedAudioData(data, iDataLen, iRawCodecId, timeStamp);
				}
			}
		});
	}

	@Override
	public void pushEncodedVideoData(final FrameNode node) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.pushEncodedVideoData(node);
					// The node is released on the work thread right after the session takes it.
					node.release();
				}
			}
		});
	}

	@Override
	public void pushPcmAudioData(final byte[] data, final int pathNum, final int timeStamp,
			final int denoiseEnable) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.pushPcmAudioData(data, pathNum, timeStamp, denoiseEnable);
				}
			}
		});
	}

	@Override
	public void queryMicState() {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// Same state mapping as openMic: 1 open, 2 closed, sent to listeners as
					// message 203.
					final int micState = mChannelSession.isMicphoneOpened() ? 1 : 2;
					sendMessage(203, new MediaVideoMsg.MicStateInfo(micState));
				} else {
					YLog.info(this, "[call] MediaVideoImp.queryMicState mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void runOnGarvaToThread(Runnable runnable) {
		// Runs the task on ProtoThreadPool, not on the work thread; null is ignored.
		if (runnable != null) {
			ProtoThreadPool.getInstance().addTask(runnable);
		}
	}

	@Override
	public void setMixStreamConfig(final int width, final int height, final int bitrate,
			final int fps, final Map<Long, MediaInvoke.VideoLayout> streamLayout) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					Map<Long, MediaInvoke.VideoLayout> layout = (streamLayout != null) ? streamLayout
							: new HashMap<Long, MediaInvoke.VideoLayout>();
					YLog.info(this,
							"[call] MediaVideoImp.setMixStreamConfig: w %d, h %d, bitrate %d, fps %d, layoutSize %d",
							width, height, bitrate, fps, layout.size());
					// This overload sends an empty parameter string.
					mChannelSession.setMixStreamConfig(width, height, bitrate, fps, layout,
							new String());
				} else {
					YLog.info(this, "[call] MediaVideoImp.setMixStreamConfig mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setMixStreamConfig(final int width, final int height, final int bitrate,
			final int fps, final Map<Long, MediaInvoke.VideoLayout> streamLayout, final String param) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					Map<Long, MediaInvoke.VideoLayout> layout = (streamLayout != null) ? streamLayout
							: new HashMap<Long, MediaInvoke.VideoLayout>();
					String strParam = (param != null) ? param : new String();
					YLog.info(this,
							"[call] MediaVideoImp.setMixStreamConfig: w %d, h %d, bitrate %d, fps %d, layoutSize %d paramSize %d",
							width, height, bitrate, fps, layout.size(), strParam.length());
					mChannelSession.setMixStreamConfig(width, height, bitrate, fps, layout, strParam);
				} else {
					YLog.info(this, "[call] MediaVideoImp.setMixStreamConfig mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setPublishRtmpParam(final Boolean openRtmp, final String destUrl,
			final String playPath) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// Null strings become empty before they are logged and passed on.
					String strUrl = (destUrl != null) ? destUrl : new String();
					String strPath = (playPath != null) ? playPath : new String();
					YLog.info(this,
							"[call] MediaVideoImp.setPublishRtmpParam openRtmp %B destUrl %s playPath %s",
							openRtmp, strUrl, strPath);
					mChannelSession.setPublishRtmpParam(openRtmp, strUrl, strPath);
				} else {
					YLog.info(this, "[call] MediaVideoImp.setPublishRtmpParam mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void setReverbExParameter(final float RoomSize, final float PreDelay,
			final float Reverberance, final float HfDamping, final float ToneLow,
			final float ToneHigh, final float WetGain, final float DryGain, final float StereoWidth) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setReverbExParameter(RoomSize, PreDelay, Reverberance,
							HfDamping, ToneLow, ToneHigh, WetGain, DryGain, StereoWidth);
				}
			}
		});
	}

	@Override
	public void setReverbParameter(final float roomsize, final float revtime, final float damping,
			final float inputbandwidth, final float drylevel, final float earlylevel,
			final float taillevel) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					mChannelSession.setReverbParameter(roomsize, revtime, damping, inputbandwidth,
							drylevel, earlylevel, taillevel);
				}
			}
		});
	}

	@Override
	public void startEncodedGarneDex(final int channels, final int sampleRate) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp startEncodedGarneDex %d,%d ", channels,
							sampleRate);
					mChannelSession.encodedGarneDexStart(channels, sampleRate);
				} else {
					YLog.info(this, "[call] MediaVideoImp.startEncodedGarneDex mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void startEncodedVideoLive(final int appid, final int encodeType, final int videoWidth,
			final int videoHeight, final int frameRate, final int bitrate) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this,
							"[call] MediaVideoImp.StartEncodedVideo %d %d w-h(%d %d) framerate %d bitrate %d",
							appid, encodeType, videoWidth, videoHeight, frameRate, bitrate);
					// Passes a fixed 2 as the third argument, ahead of the encoder settings.
					mChannelSession.encodedVideoLiveStart(appid, encodeType, 2, videoWidth,
							videoHeight, frameRate, bitrate);
				} else {
					YLog.info(this, "[call] MediaVideoImp.startEncodedVideoLive mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void stopEncodedGarneDex() {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.stopEncodedGarneDex");
					mChannelSession.encodedGarneDexStop();
				} else {
					YLog.info(this, "[call] MediaVideoImp.stopEncodedGarneDex mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void stopEncodedVideoLive(final int appid) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.stopEncodedVideoLive %d", appid);
					mChannelSession.encodedVideoLiveStop(appid);
				} else {
					YLog.info(this, "[call] MediaVideoImp.stopEncodedVideoLive mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void updateEncoderInfo(final int appId, final int bitRate, final int frameRate,
			final int width, final int height) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this,
							"[call] MediaVideoImp.updateEncoderInfo appId %d bitRate %d frameRate %d width %d height %d",
							appId, bitRate, frameRate, width, height);
					mChannelSession.updateEncoderInfo(appId, bitRate, frameRate, width, height);
				} else {
					YLog.info(this, "[call] MediaVideoImp.updateEncoderInfo mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void vodCache(final String url, final long minCache, final long maxCache) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.vodCache: min %d, max %d", minCache,
							maxCache);
					mChannelSession.vodCache(url, minCache, maxCache);
				} else {
					YLog.info(this, "[call] MediaVideoImp.vodCache mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void vodMuteLiveAudio(final boolean mute) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.vodMuteLiveAudio: mute %b", mute);
					mChannelSession.vodMuteLiveAudio(mute);
				} else {
					YLog.info(this, "[call] MediaVideoImp.vodMuteLiveAudio mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void vodPause(final String url, final boolean pause) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.vodPause: pause %b", pause);
					// Resuming on-demand playback while joined for it but no longer prepared
					// starts a local media join; that posts tasks which run after this one, so
					// vodPause reaches the session before the local join.
					if (!pause && mChannelSession.vodIsJoined() && !mChannelSession.isPrepared()) {
						joinLocalMedia(0);
						YLog.info(this, "[call] MediaVideoImp.vodPause: resume joinLocalMedia");
					}
					mChannelSession.vodPause(url, pause);
				} else {
					YLog.info(this, "[call] MediaVideoImp.vodPause mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void vodPlay(final String url) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					// Starts a local media join when nothing is prepared; its tasks run after this
					// one, so vodPlay and vodJoin(true) reach the session first.
					if (!mChannelSession.isPrepared()) {
						joinLocalMedia(0);
					}
					YLog.info(this, "[call] MediaVideoImp.vodPlay: url %s", url);
					mChannelSession.vodPlay(url);
					mChannelSession.vodJoin(true);
				} else {
					YLog.info(this, "[call] MediaVideoImp.vodPlay mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void vodSeek(final String url, final long position) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.vodSeek: pos %d", position);
					mChannelSession.vodSeek(url, position);
				} else {
					YLog.info(this, "[call] MediaVideoImp.vodSeek mChannelSession is null");
				}
			}
		});
	}

	@Override
	public void vodStop(final String url) {
		submitTask(new Runnable() {
			@Override
			public void run() {
				if (mChannelSession != null) {
					YLog.info(this, "[call] MediaVideoImp.vodStop");
					mChannelSession.vodStop(url);
					// After stopping: in a prepared session with on-demand joined only config 340
					// goes back to 0, while an unprepared session still joined for playback leaves
					// local media. Either way vodJoin(false) clears the mark last.
					if (mChannelSession.isPrepared()) {
						if (mChannelSession.vodIsJoined()) {
							Map<Integer, Integer> configMap = new HashMap<Integer, Integer>();
							configMap.put(340, 0);
							setConfigs(0, configMap);
						}
					} else if (mChannelSession.vodIsJoined()) {
						leaveLocalMedia(0);
					}
					mChannelSession.vodJoin(false);
				} else {
					YLog.info(this, "[call] MediaVideoImp.vodStop mChannelSession is null");
				}
			}
		});
	}

}
