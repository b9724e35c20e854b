/*
 * Sets up push notifications for the app. init registers Umeng and, where allowed, the GeTui and
 * JiGuang SDKs, picks at most one device-vendor push SDK, schedules a JobScheduler job, then
 * starts and binds PushService, whose IPushSvc binder later carries account binds, tags, stats and
 * app-state updates. Most setup runs on PushThreadPool. Vendor and Umeng tokens arrive
 * asynchronously, so Timer tasks wait at least 5000 ms and then either broadcast a token-receiver
 * action or call initYYPush, which loads tickets and starts and binds the service. Tokens,
 * tickets, the DB helper and the binder are volatile fields on one lazily created singleton, and
 * init must run first because it creates mContext and mDBHelper.
 */
package com.yy.pushsvc;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.DownloadProvider;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.meizu.cloud.pushsdk.PushManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.base.AppInfo;
import com.yy.base.OptionConfig;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.impl.KeepAliveActivity;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.receiver.PushJiGuangWakedResultReceiver;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.receiver.ThirdpartyPushTokenReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.report.ReportToServerByHttp;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.services.GeTuiService;
import com.yy.pushsvc.services.PushGTIntentService;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.yy.pushsvc.thirdparty.PushUmengNotificationHandler;
import com.yy.pushsvc.thirdparty.PushUmengPushReceiver;
import com.yy.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class PushMgr
{
	/**
	 * getYYTokenFromDbInMainProc returns this text as a literal rather than through the constant,
	 * so both must be edited together.
	 */
	private static final String DB_HELPER_IS_NULL = "mDBHelper is null";

	private static final String HAS_NO_YY_TOKEN = "db has no yyToken";

	private static String TAG = "PushMgr";

	/**
	 * Lazily created singleton handed out by getInstace; callbacks reach the manager through it,
	 * so all state below is per process.
	 */
	private static PushMgr mIntance;

	/**
	 * Binder proxy for PushService, set in onServiceConnected and cleared on disconnect; every IPC
	 * wrapper checks it for null and otherwise only logs.
	 */
	private volatile IPushSvc mRemoteService;

	/**
	 * App key read from AppPackageUtil in init; 0 means unset, and doStartService then leaves out
	 * the AppID extra.
	 */
	private volatile int mAppKey = 0;

	/**
	 * Register ticket filled in by initYYPush (empty bytes when absent, never null afterwards); it
	 * is sent as the AppTicket extra and through appRegister.
	 */
	private byte[] mTicket = null;

	/**
	 * Account ticket, also filled in by initYYPush; it goes with appBind, appUnbind, setTag and
	 * delTag.
	 */
	private byte[] mAccountTicket = null;

	/**
	 * Chosen channel. It keeps its initial value unless a vendor branch of registerThirdPartyPush
	 * overwrites it, and doStartService and appBind branch on it.
	 */
	public String mPushType = "yypush";

	/**
	 * Delay for the token-arrival checks. The checks never wait less than 5000 ms, and each vendor
	 * branch overwrites this with 18000 ms before scheduling.
	 */
	private long mThirdPartyPushRegisterTimeout = 5000L;

	/**
	 * Set once the GeTui SDK is initialised; the fallback branch of registerThirdPartyPush then
	 * lists GeTui among the expected channels.
	 */
	private volatile boolean isRegisterGetuiPush = false;

	/**
	 * Set when the JiGuang SDK is initialised; registerThirdPartyPush then reads its registration
	 * id and lists the channel.
	 */
	private volatile boolean isRegisterJiGuangPush = false;

	/**
	 * Umeng token, written through setUmengToken. While it is absent the timers retry Umeng
	 * registration; once present it is forwarded to the service and to appBind.
	 */
	private volatile byte[] mThirdTokenForNonSys = null;

	/**
	 * Vendor token, written through setThirdPartyToken, by the vivo branch or by getTokenSync. The
	 * timer check uses its presence to choose between initYYPush and the token-receiver broadcast.
	 */
	private volatile byte[] mThirdPartyToken = null;

	/**
	 * Receivers collected by addAppReceiver and sent as the AppReceiverList extra each time
	 * doStartService runs.
	 */
	private ArrayList<ComponentName> mAppReceiverList = new ArrayList();

	public boolean mRegisterUmeng = false;

	/**
	 * Job id for schedulerJob, post-incremented per scheduled job, so the first job gets id 0.
	 */
	private int mJobId = 0;

	/**
	 * Created in init. Until then the DB wrappers below only log and return their defaults.
	 */
	private volatile PushDBHelper mDBHelper = null;

	/**
	 * Cleared by setJobSchedulerTime when given an out-of-range time. This class never sets it
	 * back, so job scheduling stays off for the process.
	 */
	private volatile boolean mIsUseJobSchedulerFlag = true;

	/**
	 * Set by initYYPush's pool task once the tickets are loaded; init and every timer check stop
	 * early once it is true.
	 */
	public volatile boolean mInit = false;

	/**
	 * Set inside initAllPush's pool task after the job is scheduled; a later init call returns
	 * immediately once it is true.
	 */
	public volatile boolean mPushMgrInit = false;

	/**
	 * Static default job time of 20:10. calculateSchedulerDelay overwrites both values with its
	 * randomized result on each call.
	 */
	private static int schedulerHour = 20;

	private static int schedulerMinute = 10;

	/**
	 * init sets this to false, after which initYYPush starts the service before binding it, even
	 * in the main process.
	 */
	private boolean mDestroyOnExit = true;

	/**
	 * Log folder from setPushLogDir, passed to PushFileHelper in init and to the service as the
	 * PushLogDir extra.
	 */
	private String mPushLogDir = null;

	/**
	 * HMS client built in the Huawei branch; getTokenSync reads it on a pool thread.
	 */
	private volatile HuaweiApiClient client;

	/**
	 * Receives the PushService binder. A disconnect clears the binder and immediately starts and
	 * rebinds the service, so callers never have to restore the link themselves.
	 */
	private ServiceConnection mRemoteConnection = new ServiceConnection()
	{
		public void onServiceConnected(ComponentName name, IBinder binder)
		{
			// A null binder leaves mRemoteService unset, so the IPC wrappers keep logging that the
			// service is missing.
			if (binder == null)
			{
				PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected unable to conn to svc");
				return;
			}
			// asInterface wraps the binder as the IPushSvc proxy that every forwarding method
			// below calls.
			PushMgr.this.mRemoteService = IPushSvc.Stub.asInterface(binder);
			PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected");
		}

		public void onServiceDisconnected(ComponentName name)
		{
			PushMgr.this.mRemoteService = null;
			// Starting again before rebinding hands the service intent extras built from the
			// current fields, including any tokens gathered since the previous start.
			PushMgr.this.doStartService(PushMgr.this.mAppKey);
			PushMgr.this.doBindService();
			PushLog.inst().log("PushMgr ServiceConnection.onServiceDisconnected");
		}
	};

	/**
	 * Application context set by init. Timers, service calls and reports all read it, so they
	 * depend on init having run.
	 */
	public volatile Context mContext = null;

	/**
	 * Context last passed to registerUmengSdk, stored as given rather than converted to the
	 * application context.
	 */
	public volatile Context ucontext = null;

	/**
	 * Creates the singleton on the first call and touches PushLog on a pool thread, so PushLog is
	 * set up off the caller's thread.
	 */
	public static PushMgr getInstace()
	{
		if (mIntance == null)
		{
			mIntance = new PushMgr();
			PushThreadPool.getPool().execute(new Runnable()
			{
				public void run()
				{
					PushLog.inst();
				}
			});
		}
		return mIntance;
	}

	/**
	 * Returns true only when a running app process has this process's pid and a process name equal
	 * to the package name, which on Android is the default process. Any exception, including a
	 * missing ActivityManager that leaves the process list null, yields false.
	 */
	private boolean shouldInit(Context context)
	{
		try
		{
			ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
			Object processes = null;
			if (activityManager != null)
			{
				processes = activityManager.getRunningAppProcesses();
			}
			String packageName = context.getPackageName();
			int myPid = android.os.Process.myPid();
			Iterator iterator = ((List)processes).iterator();
			while (iterator.hasNext())
			{
				ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
				if ((info.pid != myPid) || (!packageName.equals(info.processName)))
					continue;

				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			PushLog.inst().log("PushMgr.shouldInit error: " + StringUtil.exception2String(e));
		}
		return false;
	}

	/**
	 * A null directory is ignored. Call this before init so PushFileHelper and the service intents
	 * receive the folder.
	 */
	public void setPushLogDir(String logDir)
	{
		if (logDir == null)
		{
			return;
		}
		this.mPushLogDir = logDir;
		PushLog.inst().setupLogDir(logDir);
	}

	/**
	 * Runs once, max(5000, mThirdPartyPushRegisterTimeout) ms later, and decides how setup
	 * continues after a vendor registration. If offline, it reschedules itself. Without a vendor
	 * token, it retries Umeng if needed, broadcasts the token-receiver action and stops without
	 * calling initYYPush. With a vendor token, it retries Umeng if needed and calls initYYPush.
	 */
	private void checkThirdPartyPushInitFinishedLater()
	{
		if (mInit)
		{
			PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater already init");
			return;
		}
		final Timer timer = new Timer();
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				Thread.currentThread().setName("YY_Push_ChkPush");
				// Cancelling inside run ends this one-shot Timer's thread after the task finishes;
				// each reschedule creates a fresh Timer.
				timer.cancel();
				if (PushMgr.this.mInit)
				{
					if (PushMgr.this.mThirdTokenForNonSys == null)
					{
						PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
					}
					PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run already init");
					return;
				}
				try
				{
					// An offline device keeps rescheduling with the same delay until the network
					// returns or mInit becomes true.
					if (!NetUtil.isNetworkAvailable(mContext))
					{
						PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
						checkThirdPartyPushInitFinishedLater();
						return;
					}
					PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
					if (PushMgr.this.mThirdPartyToken == null)
					{
						PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
						if (PushMgr.this.mThirdTokenForNonSys == null)
						{
							// The Umeng retry is skipped only on devices supporting OPPO push
							// whose "umeng" channel switch is "off". Every other device
							// re-registers when no Umeng token has arrived.
							if (AppPackageUtil.isSupportOpush(PushMgr.this.mContext)
									&& AppPackageUtil.getChannelSwitch("umeng", PushMgr.this.mDBHelper).equals("off"))
							{
								PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
							}
							else
							{
								PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
								PushAgent.getInstance(PushMgr.this.mContext).register(new PushUmengRegisterCallBack());
							}
						}
						// The broadcast is limited to this package. initAllPush calls
						// registerBroadcastReceiver before registerThirdPartyPush, so
						// ThirdpartyPushTokenReceiver is already listening for this action.
						Intent intent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
						intent.setPackage(mContext.getPackageName());
						mContext.sendBroadcast(intent);
						return;
					}
					if (PushMgr.this.mThirdTokenForNonSys == null)
					{
						if (AppPackageUtil.isSupportOpush(PushMgr.this.mContext)
								&& AppPackageUtil.getChannelSwitch("umeng", PushMgr.this.mDBHelper).equals("off"))
						{
							PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
						}
						else
						{
							PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
							PushAgent.getInstance(PushMgr.this.mContext).register(new PushUmengRegisterCallBack());
						}
					}
					PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
					// initYYPush checks mInit again on its pool thread, so a second caller does
					// not repeat the start and bind.
					PushMgr.this.initYYPush();
					return;
				}
				catch (Exception e)
				{
					PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
				}
			}
		};
		// Example: a timeout of 3000 gives a delay of 5000 ms; 18000, as set by every vendor
		// branch, gives 18000 ms.
		long l = 5000L;
		if (this.mThirdPartyPushRegisterTimeout > 5000L)
			l = this.mThirdPartyPushRegisterTimeout;

		PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater register timeout=" + l);
		timer.schedule(task, l);
	}


	/**
	 * Counterpart for the fallback path. After the same minimum delay of 5000 ms, it re-registers
	 * Umeng and arms one more retry through checkUmengToken if no Umeng token has arrived, then
	 * calls initYYPush whether or not a token exists. If the device is offline, the check ends
	 * without rescheduling.
	 */
	private void checkUmengPushInitFinishedLater()
	{
		if (mInit)
		{
			PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater already init");
			return;
		}
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				Thread.currentThread().setName("YY_Push_ChkuPush");
				if (PushMgr.this.mInit)
				{
					PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run already init");
					return;
				}
				try
				{
					if (!NetUtil.isNetworkAvailable(PushMgr.this.mContext))
					{
						return;
					}
					// The token bytes are decoded with the platform default charset only for this
					// log line; "null" is printed when the token is absent.
					PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = " + new String(PushMgr.this.mThirdTokenForNonSys == null ? "null".getBytes() : PushMgr.this.mThirdTokenForNonSys));
					if (PushMgr.this.mThirdTokenForNonSys == null)
					{
						PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
						PushAgent.getInstance(PushMgr.this.mContext).register(new PushUmengRegisterCallBack());
						checkUmengToken();
					}
					PushMgr.this.initYYPush();
					return;
				}
				catch (Exception e)
				{
					PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
				}
			}
		};
		Timer timer = new Timer();
		long l = 5000L;
		if (this.mThirdPartyPushRegisterTimeout > 5000L)
			l = this.mThirdPartyPushRegisterTimeout;

		PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater register timeout=" + l);
		timer.schedule(task, l);
	}

	/**
	 * Schedules one more Umeng register call after max(5000, timeout) ms. The call is made only if
	 * the Umeng token is still missing at that point.
	 */
	private void checkUmengToken()
	{
		long l = 5000L;
		if (this.mThirdPartyPushRegisterTimeout > 5000L)
			l = this.mThirdPartyPushRegisterTimeout;
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				Thread.currentThread().setName("YY_Push_UToken");
				if (mThirdTokenForNonSys == null)
				{
					PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack());
				}
				else
				{
					PushLog.inst().log("PushMgr.checkUmengToken, umengtoken is not null");
				}
			}
		};
		new Timer().schedule(task, l);
	}




	/**
	 * Picks at most one vendor SDK by taking the first matching branch in the order Xiaomi,
	 * Huawei, OPPO, Meizu, vivo, and otherwise falls back to Umeng alone. The expected channels go
	 * into channelSet for TokenRegisterState. Returns true whenever Build.MANUFACTURER is
	 * non-null, so initAllPush leaves initYYPush to the timer checks. A null context or
	 * manufacturer returns false, and initAllPush then calls initYYPush directly.
	 */
	private boolean registerThirdPartyPush()
	{
		if (this.mContext == null)
		{
			PushLog.inst().log("PushMgr.registerThirdPartyPush context is null");
			return false;
		}
		if (Build.MANUFACTURER != null)
		{
			Set<String> channelSet = new HashSet<String>();
			boolean miUi = false;
			try
			{
				// MIUI detection can throw IOException. It then counts as not MIUI, which rules
				// out the Xiaomi branch.
				miUi = AppPackageUtil.isMiUi();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			// The Xiaomi branch needs an exact manufacturer match, the app id and key given to
			// init, a MIUI system, and getUseXiaomiPush still true (doNotUseXiaomiPush turns it
			// off).
			if ((Build.MANUFACTURER.equals("Xiaomi")) && (CommonHelper.getXiaomiAppid() != null)
					&& (CommonHelper.getXiaomiAppkey() != null) && miUi && CommonHelper.getUseXiaomiPush())
			{
				PushLog.inst().log("PushMgr.registerThirdPartyPush, register xiaomi push, manufacturer=" + Build.MANUFACTURER);
				this.mPushType = "Xiaomi";
				CommonHelper.setPushType("Xiaomi");
				MiPushClient.registerPush(this.mContext, CommonHelper.getXiaomiAppid(), CommonHelper.getXiaomiAppkey());

				PushReporter.getInstance().reportReturnCodeToMetrics("Mitokenstate", "MiTokenReqCnt");
				PushReporter.getInstance().newReportSucEvtToWellato(0L, "RegisterXiaomiPush", null);
				// Raises the wait to 18000 ms just before the check is scheduled, overriding any
				// value from setThirdPartyPushRegisterTimeout.
				this.mThirdPartyPushRegisterTimeout = 18000L;
				checkThirdPartyPushInitFinishedLater();
				channelSet.add("Xiaomi");
				channelSet.add("Umeng");
			}
			else if ((Build.MANUFACTURER.equals("HUAWEI")) && (CommonHelper.getUseHuaweiPush()) && (AppPackageUtil.isSupportHms(this.mContext)))
			{
				PushLog.inst().log("PushMgr.registerThirdPartyPush register huawei push, manufacturer=" + Build.MANUFACTURER);

				this.mPushType = "HUAWEI";
				CommonHelper.setPushType("HUAWEI");
				// Token retrieval starts in onConnected through getTokenSync. Suspension and
				// connection failure only report and log, so the 18000 ms check handles a token
				// that never arrives.
				this.client = new HuaweiApiClient.Builder(this.mContext).addApi(HuaweiPush.PUSH_API).addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks()
				{
					public void onConnected()
					{
						PushLog.inst().log(PushMgr.TAG + ".registerThirdPartyPush HuaweiApiClient 连接成功");
						try
						{
							getTokenSync();
						}
						catch (Exception e)
						{
							PushLog.inst().log(PushMgr.TAG + ".registerThirdPartyPush exception:" + e);
						}
					}

					public void onConnectionSuspended(int cause)
					{
						PushLog.inst().log(PushMgr.TAG + ".registerThirdPartyPush HuaweiApiClient 连接断开");
						PushReporter.getInstance().newReportFailEvtToWellato(PushMgr.this.getAccount(), "HuaweiTokenResEventId", String.valueOf(cause), "HuaweiApiClient 连接断开", PushMgr.this.getToken());
					}
				}).addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener()
				{
					public void onConnectionFailed(ConnectionResult result)
					{
						PushLog.inst().log(PushMgr.TAG + ".registerThirdPartyPush HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
						PushReporter.getInstance().newReportFailEvtToWellato(PushMgr.this.getAccount(), "HuaweiTokenResEventId", "401", "HuaweiApiClient连接失败，错误码:" + result.getErrorCode(), PushMgr.this.getToken());
					}
				}).build();
				this.client.connect();
				PushReporter.getInstance().newReportSucEvtToWellato(0L, "RegisterHuaweiPush", null);
				PushReporter.getInstance().reportReturnCodeToMetrics("Hwtokenstate", "HwTokenReqCnt");
				this.mThirdPartyPushRegisterTimeout = 18000L;
				checkThirdPartyPushInitFinishedLater();
				channelSet.add("HUAWEI");
				channelSet.add("Umeng");
			}
			else if ((AppPackageUtil.isSupportOpush(this.mContext)) && (!AppPackageUtil.getChannelSwitch("oppo", this.mDBHelper).equals("off")))
			{
				PushLog.inst().log("PushMgr.registerThirdPartyPush register oppo push, manufacturer=" + Build.MANUFACTURER);

				PushReporter.getInstance().newReportSucEvtToWellato(0L, "RegisterOppoPush", null);
				PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");
				registerOPushSdk(this.mContext);
				this.mPushType = "OPPO";
				CommonHelper.setPushType("OPPO");
				this.mThirdPartyPushRegisterTimeout = 18000L;
				checkThirdPartyPushInitFinishedLater();
				if (!AppPackageUtil.getChannelSwitch("umeng", this.mDBHelper).equals("off"))
				{
				    channelSet.add("Umeng");
                }
				channelSet.add("OPPO");
			}
			else if (AppPackageUtil.isSupportMeizuPush(this.mContext))
			{
				PushLog.inst().log("PushMgr.registerThirdPartyPush register meizu push, manufacture=" + Build.MANUFACTURER);

				PushReporter.getInstance().newReportSucEvtToWellato(0L, "RegisterMeizuPush", null);
				PushReporter.getInstance().reportReturnCodeToMetrics("Meizutokenstate", "MeizuTokenReqCnt");
				// Meizu registration runs with request caching disabled, using the app id and key
				// read through AppPackageUtil.
				PushManager.enableCacheRequest(this.mContext, false);
				PushManager.register(this.mContext, AppPackageUtil.getMeizuPushAppId(this.mContext), AppPackageUtil.getMeizuPushAppKey(this.mContext));
				this.mPushType = "Meizu";
				CommonHelper.setPushType("Meizu");
				this.mThirdPartyPushRegisterTimeout = 18000L;
				checkThirdPartyPushInitFinishedLater();
				channelSet.add("Meizu");
				channelSet.add("Umeng");
			}
			else if (AppPackageUtil.isSupportVivoPush(this.mContext))
			{
				try
				{
					PushLog.inst().log("PushMgr.registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
					PushReporter.getInstance().newReportSucEvtToWellato(0L, "RegisterVivoPush", null);
					PushReporter.getInstance().reportReturnCodeToMetrics("Vivotokenstate", "VivoTokenReqCnt");
					// The vivo state callback is only logged. The token is read synchronously
					// below through getRegId; an empty id leaves the missing token to the timer
					// check.
					PushClient.getInstance(this.mContext).initialize();
					PushClient.getInstance(this.mContext).turnOnPush(new IPushActionListener()
					{
						@Override
						public void onStateChanged(int state)
						{
							PushLog.inst().log(PushMgr.TAG + ".registerThirdPartyPush register vivo push, onStateChanged:" + state);
						}
					});
					this.mPushType = "vivo";
					CommonHelper.setPushType("vivo");
					this.mThirdPartyPushRegisterTimeout = 18000L;
					checkThirdPartyPushInitFinishedLater();
					channelSet.add("vivo");
					channelSet.add("Umeng");
					String regId = PushClient.getInstance(this.mContext).getRegId();
					if (!TextUtils.isEmpty(regId))
					{
						TokenRegisterState.getInstance().addRegisterTokenState("vivo", true, null, null, "700");

						NotificationDispatcher.getInstance().dispatcherToken(this.mContext,"vivo", regId);

						// Storing the id here lets the 18000 ms check find a vendor token and go
						// on to initYYPush. The token callback receives it with a "vivo:" prefix.
						mThirdPartyToken = regId.getBytes();
						String token = "vivo:" + regId;
						if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null)
						{
							YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
							PushReporter.getInstance().newReportSucEvtToWellato(0L, "VivoCallbackEvt", null);
							PushLog.inst().log("PushMgr.registerThirdPartyPush getRegId, call IYYPushTokenCallback.onSuccess, token = " + token);
						}
						else
						{
							PushReporter.getInstance().newReportFailEvtToWellato(0L, "VivoCallbackEvt", "", "", "");
							PushLog.inst().log("PushMgr.registerThirdPartyPush getRegId, call IYYPushTokenCallback.onSuccess, callback is null");
						}
					}
				}
				catch (Exception e)
				{
					PushLog.inst().log(TAG + ".registerThirdPartyPush register vivo push exception:" + e);
				}
			}
			else
			{
				// No vendor SDK applies. mPushType keeps its initial value, so doStartService will
				// not forward tokens. The expected channels are Umeng, plus GeTui or JiGuang when
				// their SDKs were initialised.
				PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER + ", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " + new String(this.mThirdTokenForNonSys == null ? "null".getBytes() : this.mThirdTokenForNonSys));
				checkUmengPushInitFinishedLater();
				if (this.isRegisterGetuiPush)
					channelSet.add("GeTui");
				if (this.isRegisterJiGuangPush)
					channelSet.add("JiGuang");
				channelSet.add("Umeng");
			}
			// Runs for every non-null manufacturer, after the chosen branch has filled in the
			// expected channels.
			TokenRegisterState.getInstance().doStateCheck(channelSet);
			// JiGuang runs alongside any branch. Its id is read once here and prefixed with
			// "jpush:" for the token callback; an empty id is recorded as a failed registration
			// with code "1010".
			if (this.isRegisterJiGuangPush)
			{
				String registrationID = JPushInterface.getRegistrationID(this.mContext);
				if (!TextUtils.isEmpty(registrationID))
				{
					String token = "jpush:" + registrationID;
					if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null)
					{
						YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
						PushReporter.getInstance().newReportSucEvtToWellato(0L, "JiGuangCallbackEvt", null);
						PushLog.inst().log(TAG + ".registerThirdPartyPush, call IYYPushTokenCallback.onSuccess, token = " + token);
					}
					else
					{
						PushReporter.getInstance().newReportFailEvtToWellato(0L, "JiGuangCallbackEvt", "", "", "");
						PushLog.inst().log(TAG + ".registerThirdPartyPush, call IYYPushTokenCallback.onSuccess, callback is null");
					}
					TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", true, null, null, "1000");
					NotificationDispatcher.getInstance().dispatcherToken(this.mContext,"JiGuang", registrationID);
				}
				else
				{
					TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", false, null, "getRegistrationID is empty", "1010");
					PushLog.inst().log(TAG + ".registerThirdPartyPush getRegistrationID:" + registrationID);
				}
			}
			return true;
		}
		PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer is null");
		return false;
	}

	/**
	 * Entry point for the app. Returns early if setup has already progressed far enough
	 * (mPushMgrInit) or the service link is already set up (mInit). In the channel-service process
	 * it only registers Umeng. Otherwise it stores SDK settings, creates the DB helper, registers
	 * the token callback and the notification channel, then hands off to initAllPush, most of
	 * which runs asynchronously.
	 */
	public void init(Context context, YYPushToken.IYYPushTokenCallback callback, String xiaomiAppId, String xiaomiAppKey, String appVer)
	{
		if (this.mPushMgrInit)
		{
			PushLog.inst().log("PushMgr.init already Init");
			return;
		}
		if (this.mInit)
		{
			PushLog.inst().log("PushMgr.init mInit=" + this.mInit);
			return;
		}
		if (AppPackageUtil.isChannelServiceProcess(context))
		{
		    Log.e(TAG, "init: channel process register umengsdk.");
		    registerUmengSdk(context);
		    return;
        }
		CommonHelper.setPushSdkVer(context);
		PushFileHelper.instance().initPushLog(context, this.mPushLogDir);
		PushLog.inst().log("PushMgr.init, begin register push.");

		CommonHelper.setXiaomiAppid(xiaomiAppId);
		CommonHelper.setXiaomiAppkey(xiaomiAppKey);
		AppPackageUtil.getThirdPartyParam(context);
		CommonHelper.setAppVer(appVer);
		// Keeping only the application context ties later timers and service calls to the process
		// rather than to the caller's component.
		this.mContext = context.getApplicationContext();

		// Must exist before initAllPush: registerUmengSdk, the GeTui and JiGuang checks and the
		// channel switches all read mDBHelper.
		this.mDBHelper = new PushDBHelper(context);

		YYPushToken.getInstance().register(callback);
		this.mDestroyOnExit = false;
		// createNotificationChannel reads the same key as the channel id.
		this.mAppKey = AppPackageUtil.getAppKey(context);

		createNotificationChannel(context);

		initAllPush(context);
	}

	/**
	 * In the GeTui service process only Umeng is registered. In other processes, Umeng is
	 * configured on the calling thread. One pool task then runs reporting, templates, GeTui,
	 * JiGuang, the HMS version report, the token report, the job, receivers, the permission report
	 * and vendor registration, in that order. The app foreground/background tracker is set up on
	 * the calling thread last.
	 */
	private void initAllPush(final Context context)
	{
		PushLog.inst().log("PushMgr.initAllPush, android version = " + Build.VERSION.SDK_INT);

		if (AppPackageUtil.isGtServiceProcess(context))
		{
			registerUmengSdk(context);
			return;
		}

		registerUmengSdk(context);

		PushThreadPool.getPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					PushReporter.getInstance().init(context);

					TemplateManager.getInstance().init(context);

					// GeTui is set up before registerThirdPartyPush, so isRegisterGetuiPush is
					// already known when the fallback branch lists channels.
					registerGetuiSdk(context, mDBHelper);
					// JiGuang is used only when not limited, when its app key exists and when its
					// "jiguang" switch is not "off". Otherwise its three components are disabled
					// through PackageManager.
					if ((!AppPackageUtil.isLimitRegisterJiGuangPush(context)) && (AppPackageUtil.getJiGuangAppKey(context) != null)
							&& (!AppPackageUtil.getChannelSwitch("jiguang", PushMgr.this.mDBHelper).equals("off")))
					{
						PushMgr.this.isRegisterJiGuangPush = true;
						PushLog.inst().log(TAG + ".initAllPush init JiGuang push sdk");
						checkJiGuangComponentIsDisable(context);
						JPushInterface.init(context);
					}
					else
					{
						PushLog.inst().log(TAG + ".initAllPush do not init JiGuang push sdk");
						disableJiGuangComponent(context);
					}
					if ((Build.MANUFACTURER != null) && Build.MANUFACTURER.equals("HUAWEI"))
					{
						uploadHmsVersion(context);
					}
					PushTokenState.getInstance().doReportTask(context, mDBHelper);
					schedulerJob(context);
					// Marks setup done before the receivers and vendor registration, so a new init
					// call returns early even if the steps below throw.
					mPushMgrInit = true;
					registerBroadcastReceiver(context);
					reportPermission(context);
					// True means a timer check will call initYYPush later; only on false does
					// setup go straight to initYYPush here.
					if (registerThirdPartyPush())
						return;
					initYYPush();
					PushLog.inst().log("PushMgr.initAllPush manufacturer=" + Build.MANUFACTURER + ",hdid=" + DeviceProxy.getHdid(context));
				}
				catch (Throwable throwable)
				{
					PushLog.inst().log("PushMgr.initAllPush exception:" + Log.getStackTraceString(throwable));
				}
			}
		});
		try
		{
			// Failures while setting up the tracker are logged, so they cannot abort init after
			// the pool task has been queued.
			appStateTracker(context);
		}
		catch (Throwable throwable)
		{
			Log.e(TAG, "PushMgr.appStateTracker " + Log.getStackTraceString(throwable));
		}
	}

	/**
	 * Reports whether the user allows notifications for this app as the push_init_event value,
	 * "true" or "false".
	 */
	private void reportPermission(Context context)
	{
		try
		{
			boolean result = NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
			PushReporter.getInstance().reportEvent("push_init_event", String.valueOf(result));
		}
		catch (Throwable e)
		{
			Log.e(TAG, "run exception:" + Log.getStackTraceString(e));
		}
	}

	// Restores JiGuang components to their default state if they were disabled earlier
	private void checkJiGuangComponentIsDisable(Context context)
	{
		ComponentName pushServiceName = new ComponentName(context, cn.jpush.android.service.PushService.class);
		PackageManager pm = context.getPackageManager();
		// Only components explicitly set to DISABLED are changed. DEFAULT restores the manifest
		// setting before JPushInterface.init runs, and DONT_KILL_APP keeps the process alive.
		if (context.getPackageManager().getComponentEnabledSetting(pushServiceName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
		{
			pm.setComponentEnabledSetting(pushServiceName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		}
		ComponentName downloadProviderName = new ComponentName(context, DownloadProvider.class);
		if (context.getPackageManager().getComponentEnabledSetting(downloadProviderName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
		{
			pm.setComponentEnabledSetting(downloadProviderName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		}
		ComponentName wakedReceiverName = new ComponentName(context, PushJiGuangWakedResultReceiver.class);
		if (context.getPackageManager().getComponentEnabledSetting(wakedReceiverName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
		{
			pm.setComponentEnabledSetting(wakedReceiverName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		}
	}

	/**
	 * Disables the same three JiGuang components that checkJiGuangComponentIsDisable re-enables,
	 * without killing the app process.
	 */
	private void disableJiGuangComponent(Context context)
	{
		ComponentName pushServiceName = new ComponentName(context, cn.jpush.android.service.PushService.class);
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(pushServiceName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		ComponentName downloadProviderName = new ComponentName(context, DownloadProvider.class);
		pm.setComponentEnabledSetting(downloadProviderName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		ComponentName wakedReceiverName = new ComponentName(context, PushJiGuangWakedResultReceiver.class);
		pm.setComponentEnabledSetting(wakedReceiverName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}

	/**
	 * synchronized covers only the queuing; the real guard is the mInit check on the pool thread.
	 * The task loads both tickets, sets mInit, then either only binds (main process with
	 * mDestroyOnExit still true) or starts and binds PushService.
	 */
	public synchronized void initYYPush()
	{
		PushThreadPool.getPool().execute((new Runnable()
		{
			@Override
			public void run()
			{
				if (mInit)
				{
					PushLog.inst().log("PushMgr.initYYPush already init");
					return;
				}
				PushLog.inst().log("PushMgr.initYYPush");
				byte[] ticket = AppPackageUtil.getRegisterTicket(PushMgr.this.mContext);
				// Tickets longer than 40 bytes go through StringUtil.hexStringConvert, and shorter
				// ones are kept as they are. A missing ticket becomes an empty array, so later
				// extras and IPC calls never receive null. Example: a 64-byte ticket is converted,
				// a 32-byte one is not.
				if ((ticket != null) && (ticket.length > 40))
					PushMgr.this.mTicket = StringUtil.hexStringConvert(ticket);
				else if (ticket == null)
					PushMgr.this.mTicket = "".getBytes();
				else
					PushMgr.this.mTicket = ticket;
				ticket = AppPackageUtil.getAccountTicket(PushMgr.this.mContext);
				if ((ticket != null) && (ticket.length > 40))
					PushMgr.this.mAccountTicket = StringUtil.hexStringConvert(ticket);
				else if (ticket == null)
					PushMgr.this.mAccountTicket = "".getBytes();
				else
					PushMgr.this.mAccountTicket = ticket;
				// Set before binding, so concurrent timer checks and init calls see it and back
				// off.
				PushMgr.this.mInit = true;
				// shouldInit tells whether this is the main process. Because init sets
				// mDestroyOnExit to false, a call that comes through init takes the start-and-bind
				// branch.
				if ((shouldInit(PushMgr.this.mContext)) && (PushMgr.this.mDestroyOnExit))
				{
					PushLog.inst().log("PushMgr.init bind service");
					PushMgr.this.doBindService();
				}
				else
				{
					PushLog.inst().log("PushMgr.init start and bindservice");
					doStartService(PushMgr.this.mAppKey);
					PushMgr.this.doBindService();
				}
			}
		}));
	}

	/**
	 * Binds PushService with BIND_AUTO_CREATE, which creates the service if it is not running; the
	 * binder arrives later in mRemoteConnection. The action comes from CommonHelper and falls back
	 * to the IPushSvc interface name when none is configured.
	 */
	private void doBindService()
	{
		try
		{
			PushLog.inst().log("PushMgr.doBindService");
			String action = CommonHelper.getPushAction(this.mContext);
			if (action == null)
				action = "com.yy.pushsvc.IPushSvc";
			Intent intent = new Intent(this.mContext, PushService.class);
			intent.setAction(action);
			if (this.mPushLogDir != null)
				intent.putExtra("PushLogDir", this.mPushLogDir);
			this.mContext.bindService(intent, this.mRemoteConnection, Context.BIND_AUTO_CREATE);
			return;
		}
		catch (Exception e)
		{
			PushLog.inst().log("PushMgr.doBindService error: " + StringUtil.exception2String(e));
		}
	}

	/**
	 * Starts PushService with the current app key, ticket, log folder, receivers, test flag and
	 * push type, plus tokens when a vendor branch set the type. Five seconds after a successful
	 * start it checks that the service is running and reports over HTTP if it is not; a null start
	 * result is reported at once.
	 */
	private void doStartService(final int appId)
	{
		try
		{
			PushLog.inst().log("PushMgr.doStartService");
			Intent intent = new Intent(this.mContext, PushService.class);
			if (appId != 0)
				intent.putExtra("AppID", appId);
			if (PushMgr.this.mTicket != null)
				intent.putExtra("AppTicket", PushMgr.this.mTicket);
			if (PushMgr.this.mPushLogDir != null)
				intent.putExtra("PushLogDir", PushMgr.this.mPushLogDir);
			if ((PushMgr.this.mAppReceiverList != null) && (PushMgr.this.mAppReceiverList.size() > 0))
				intent.putExtra("AppReceiverList", PushMgr.this.mAppReceiverList);
			intent.putExtra("TestFlag", CommonHelper.getTestFlag());

			// Tokens are sent only when mPushType differs from its initial value, so on the
			// fallback path the service starts without the Umeng token even when one exists.
			if ((PushMgr.this.mThirdPartyToken != null) && (!PushMgr.this.mPushType.equals("yypush")))
				intent.putExtra("ThirdPartyToken", PushMgr.this.mThirdPartyToken);

			if ((PushMgr.this.mThirdTokenForNonSys != null) && (!PushMgr.this.mPushType.equals("yypush")))
				intent.putExtra("UmengToken", PushMgr.this.mThirdTokenForNonSys);

			intent.putExtra("PushType", PushMgr.this.mPushType);
			// Android returns null when the service component cannot be found, which is reported
			// as doStartService-failed.
			ComponentName cn = PushMgr.this.mContext.startService(intent);
			if (cn != null)
			{
				final Context context = mContext;
				TimerTask checkTask = new TimerTask()
				{
					public void run()
					{
						try
						{
							Thread.currentThread().setName("YY_Push_StartSvc");
							if (context == null)
							{
								PushLog.inst().log("PushMgr.doStartService start service, context is null");
								return;
							}
							String packageName = context.getPackageName();
							// isSvcRunning returning 0 counts as not running. A null package name
							// skips the check and logs success.
							if ((packageName != null) && (AppPackageUtil.isSvcRunning(context, packageName, PushService.class.getName()) == 0))
							{
								PushLog.inst().log("PushMgr.doStartService start service failed");
								reportInfoToServerByHttp("SvcNotRunningAfter5Sec");
								return;
							}
							PushLog.inst().log("PushMgr.doStartService start service success");
						}
						catch (Exception e)
						{
							PushLog.inst().log("PushMgr.doStartService start service failed: " + StringUtil.exception2String(e));
						}
					}
				};
				new Timer().schedule(checkTask, 5000L);
			}
			else
			{
				reportInfoToServerByHttp("doStartService-failed");
			}
		}
		catch (Exception e)
		{
			PushLog.inst().log("PushMgr.doStartService start service error: " + StringUtil.exception2String(e));
		}
	}

	/**
	 * Registers the app key and ticket with the service. It does nothing while unbound, and IPC
	 * errors are only printed.
	 */
	public void appRegister()
	{
		PushLog.inst().log("PushMgr.appRegister app register check service:" + (this.mRemoteService != null));
		if (this.mRemoteService != null)
			try
			{
				PushLog.inst().log("PushMgr.appRegister pushmgr app registed");
				this.mRemoteService.appRegister(this.mAppKey, this.mTicket);
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}

	public void appDeregister()
	{
		if (this.mRemoteService != null)
			try
			{
				this.mRemoteService.appDeregister(this.mAppKey);
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}

	/**
	 * Binds an account on the service. When no vendor token exists, a new valid account
	 * (non-empty, not "0", different from the saved one) first replaces the saved account in the
	 * DB. The service call then always runs with the account ticket, app version, Umeng token and
	 * device id. True means only that the IPC call returned.
	 */
	public boolean appBind(String account)
	{
		PushLog.inst().log("PushMgr.appBind, acc=" + account);
		if (this.mRemoteService != null)
			try
			{
				PushLog.inst().log("PushMgr.appBind ticket.length=" + (this.mAccountTicket == null ? 0 : this.mAccountTicket.length) + ", before PushService.appBind mThirdTokenForNonSys = " + new String(this.mThirdTokenForNonSys == null ? "null".getBytes() : this.mThirdTokenForNonSys) + ", mThirdPartyToken = " + new String(this.mThirdPartyToken == null ? "null".getBytes() : this.mThirdPartyToken));
				if (this.mThirdPartyToken == null)
				{
					String savedAccount = getAccountFromPersistence();
					// Example: saved "100", account "200". "100" is removed, and "200" is saved
					// for any vendor type; on the fallback type it is saved only when no Umeng
					// token exists. Account "0" or "100" leaves the DB unchanged.
					if ((account != null) && (!account.equals("")) && (!account.equals("0")) && (!account.equals(savedAccount)))
					{
						if (savedAccount != null)
							removeAccountFromDB(savedAccount);

						switch (mPushType)
						{
							case "Xiaomi":
								savePushAccountToPersistence(account);
								break;
							case "HUAWEI":
								savePushAccountToPersistence(account);
								break;
							case "OPPO":
								savePushAccountToPersistence(account);
								break;
							case "Meizu":
								savePushAccountToPersistence(account);
								break;
							case "vivo":
								savePushAccountToPersistence(account);
								break;
							default:
								if (mThirdTokenForNonSys == null)
								{
									savePushAccountToPersistence(account);
								}
								break;
						}
					}
				}

				this.mRemoteService.appBind(this.mAppKey, account, this.mAccountTicket, false, CommonHelper.getAppVer(), this.mThirdTokenForNonSys, DeviceProxy.getHdid(this.mContext));
				return true;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.appBind error: " + StringUtil.exception2String(e));
				return false;
			}
		PushLog.inst().log("PushMgr.appBind mRemoteService == null");

		return false;
	}

	/**
	 * Unbinds the account on the service using the account ticket. Returns false when unbound or
	 * when the IPC call throws.
	 */
	public boolean appUnbind(String account)
	{
		PushLog.inst().log("PushMgr.appUnbind, acc=" + account);
		if (this.mRemoteService != null)
			try
			{
				PushLog.inst().log("PushMgr.appUnbind ticket.length=" + (this.mAccountTicket == null ? 0 : this.mAccountTicket.length));
				this.mRemoteService.appUnbind(this.mAppKey, account, this.mAccountTicket, false);
				return true;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.appUnbind error: " + StringUtil.exception2String(e));
				return false;
			}
		PushLog.inst().log("PushMgr.appUnbind mRemoteService == null");
		return false;
	}

	/**
	 * Records state 2 for the message id in the local DB; with no DB helper it only logs.
	 */
	public void onMsgReceived(long msgId)
	{
		PushLog.inst().log("PushMgr.onMsgReceived msgID=" + msgId);
		if (this.mDBHelper != null)
			try
			{
				PushLog.inst().log("PushMgr.onMsgReceived, msgid=" + msgId);
				this.mDBHelper.addMsgState(msgId, 2L);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.onMsgReceived: " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.onMsgReceived mDBHelper == null");
	}

	/**
	 * Same as onMsgReceived, but records state 4.
	 */
	public void onMsgOpened(long msgId)
	{
		if (this.mDBHelper != null)
			try
			{
				PushLog.inst().log("PushMgr.onMsgOpened, msgid=" + msgId);
				this.mDBHelper.addMsgState(msgId, 4L);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.onMsgOpened error: " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.onMsgOpened mDBHelper == null");
	}

	/**
	 * Forwards the tags, account ticket, app version and append flag to the service; when unbound
	 * it only logs.
	 */
	public void setTag(List<String> list, boolean append)
	{
		PushLog.inst().log("PushMgr.setTag PushDelTagReq , ticket=" + (this.mTicket == null ? "0" : Integer.valueOf(this.mTicket.length)) + ", tags.size=" + (list == null ? "0" : Integer.valueOf(list.size())) + ", append=" + append);
		if (this.mRemoteService != null)
			try
			{
				this.mRemoteService.setTag(list, this.mAccountTicket, CommonHelper.getAppVer(), append);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.setTag " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.delTag mRemoteService == null");
	}

	/**
	 * Removes tags through the service using the account ticket; when unbound it only logs.
	 */
	public void delTag(List<String> list)
	{
		PushLog.inst().log("PushMgr.delTag PushDelTagReq , ticket=" + (this.mTicket == null ? "0" : Integer.valueOf(this.mTicket.length)) + ", tags.size=" + (list == null ? "0" : Integer.valueOf(list.size())));
		if (this.mRemoteService != null)
			try
			{
				this.mRemoteService.delTag(list, this.mAccountTicket);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.delTag " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.delTag mRemoteService == null");
	}

	/**
	 * Defaults to valid. Only a DB that reports the id as invalid returns false. A missing DB
	 * helper or a DB error returns true, so storage trouble never causes a message to be rejected
	 * here.
	 */
	public synchronized boolean checkValidMsgId(final long msgId)
	{
		boolean result = true;
		if (this.mDBHelper != null)
			try
			{
				boolean valid = mDBHelper.checkMsgValidity(msgId);
				if (!valid)
				{
					PushLog.inst().log("PushMgr.checkValidMsgId " + msgId + " is not valid");
					result = false;
				}
				else
				{
					PushLog.inst().log("PushMgr.checkValidMsgId " + msgId + " is valid");
					result = true;
				}

			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.checkValidMsgId " + StringUtil.exception2String(e));
				result = true;
			}
		else
			PushLog.inst().log("PushMgr.checkValidMsgId mDBHelper == null");
		return result;
	}

	/**
	 * Wraps the body and id in a PushMessage and stores it; flag is passed unchanged to
	 * PushDBHelper.recordMsg.
	 */
	public void recordMsg(byte[] msgBody, long msgID, boolean flag)
	{
		if (this.mDBHelper != null)
			try
			{
				PushMessage message = new PushMessage();
				message.msgID = msgID;
				message.msgBody = msgBody;
				this.mDBHelper.recordMsg(message, flag);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.recordMsg " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.recordMsg recordMsg == null");
	}

	/**
	 * Writes through to PushDBHelper; errors and a missing helper are only logged.
	 */
	public void savePushAccountToPersistence(String account)
	{
		if (mDBHelper != null)
			try
			{
				mDBHelper.savePushAccountToPersistence(account);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.savePushAccountToPersistence " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.savePushAccountToPersistence mDBHelper == null");

	}

	/**
	 * Returns null when the DB helper is missing or the read throws. appBind treats null as no
	 * saved account, so any valid account is then saved.
	 */
	public String getAccountFromPersistence()
	{
		String result = null;
		if (this.mDBHelper != null)
			try
			{
				result = this.mDBHelper.getAccountFromPersistence();
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.getAccountFromPersistence " + StringUtil.exception2String(e));
			}
		else
			PushLog.inst().log("PushMgr.getAccountFromPersistence mDBHelper == null");
		return result;
	}

	public void removeAccountFromDB(String account)
	{
		if (mDBHelper != null)
			try
			{
				mDBHelper.removeAccountFromDB(account);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.removeAccountFromDB " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.removeAccountFromDB mDBHelper == null");
	}

	/**
	 * Returns the stored token, or one of two fixed texts instead of null when the DB helper or
	 * token is missing, so report calls always receive a printable value.
	 */
	public synchronized String getYYTokenFromDbInMainProc()
	{
		if (this.mDBHelper != null)
		{
			PushDBHelper.PushDeviceInfo deviceInfo = this.mDBHelper.getPushDeviceInfo();
			if ((deviceInfo == null) || (deviceInfo.mToken == null))
			{
				PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc, get token failed");
				return "db has no yyToken";
			}
			return deviceInfo.mToken;
		}
		PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc mDBHelper == null");

		return "mDBHelper is null";
	}

	/**
	 * Parses the stored account as a long. A missing DB, a missing account and a non-numeric value
	 * all give 0.
	 */
	public synchronized long getAccount()
	{
		long result = 0;
		if (this.mDBHelper != null)
			try
			{
				PushDBHelper.PushAccountInfo accountInfo = this.mDBHelper.getPushAccountInfoFromDB();
				if ((accountInfo == null) || (accountInfo.mAccount == null))
				{
					PushLog.inst().log("PushMgr.getAccount, get Account failed");
					result = 0L;
				}
				else
				{
					result = Long.parseLong(accountInfo.mAccount);
				}
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.getAccount " + StringUtil.exception2String(e));
				result = 0L;
			}
		else
			PushLog.inst().log("PushMgr.getAccount mDBHelper == null");
		return result;
	}

	public synchronized void reportPushMsgStatInfosToPsr(String statKey, long firstValue, long secondValue, long thirdValue, String extra)
	{
		if (this.mRemoteService != null)
			try
			{
				this.mRemoteService.reportPushMsgStatInfosToPsr(statKey, firstValue, secondValue, thirdValue, extra);
				return;
			}
			catch (Exception e)
			{
				PushLog.inst().log("PushMgr.reportPushMsgStatInfosToPsr " + StringUtil.exception2String(e));
				return;
			}
		PushLog.inst().log("PushMgr.reportPushMsgStatInfosToPsr mRemoteService == null");
	}

	/**
	 * Asks the service for its token; returns null when unbound or when the IPC call throws. The
	 * Huawei failure reports call this from SDK callbacks.
	 */
	public String getToken()
	{
		PushLog.inst().log("PushService.getToken");
		if (this.mRemoteService != null)
			try
			{
				String token = this.mRemoteService.getToken();
				return token;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				PushLog.inst().log("PushService.getToken " + e.toString());
				return null;
			}
		PushLog.inst().log("PushService.getToken return null");
		return null;
	}

	/**
	 * Entries reach the service only with the next doStartService call, so receivers added after
	 * the service started arrive on a later start, such as the restart after a disconnect.
	 */
	public void addAppReceiver(ComponentName name)
	{
		PushLog.inst().log("PushService.addAppReceiver enter");
		if ((this.mAppReceiverList != null) && (name != null))
		{
			PushLog.inst().log("PushService.addAppReceiver add " + name.toString());
			this.mAppReceiverList.add(name);
		}
	}

	/**
	 * Uploads a device snapshot with the given reason on a pool thread. The TreeMap keeps the keys
	 * in sorted order.
	 */
	private void reportInfoToServerByHttp(final String reason)
	{
		PushThreadPool.getPool().execute((new Runnable()
		{
			public void run()
			{
				try
				{
					Thread.currentThread().setName("YY_Push_SrvFail");
					PushLog.inst().log("PushMgr.reportInfoToServerByHttp in thread to upload info");
					TreeMap<String, String> map = new TreeMap<String, String>();
					map.put("UploadReason", reason);
					map.put("mac", AppPackageUtil.getMac(mContext.getApplicationContext()));
					map.put("imei", AppPackageUtil.getDeviceIDFromMobile(mContext.getApplicationContext()));
					map.put("push_sdk_ver", String.valueOf(CommonHelper.getVersion()));
					map.put("brand", Build.BRAND);
					map.put("model", Build.MODEL);
					map.put("SDKVer", Build.VERSION.SDK);
					map.put("SysVer", Build.VERSION.RELEASE);
					map.put("PushSDKType", "0");
					map.put("AppPkgName", mContext.getApplicationContext().getPackageName());
					map.put("AppID", String.valueOf(AppPackageUtil.getAppKey(mContext)));
					map.put("AppRunningState", String.valueOf(AppPackageUtil.getAppRunningStatus(mContext)));
					PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
					if (powerManager != null)
					{
						map.put("IsScreenOn", String.valueOf(powerManager.isScreenOn()));
					}

					// Up to three upload attempts
					int i = 1;
					// Example: two failures then a success gives three report calls; three
					// failures bring i to 3 and the loop stops. An exception ends the retries at
					// once.
					do
					{
						boolean suc = ReportToServerByHttp.report(map);
						if (suc)
						{
							break;
						}
						if (i >= 3)
						{
							break;
						}
						i++;
					} while (true);
				}
				catch (Exception e)
				{
					PushLog.inst().log("PushMgr.reportInfoToServerByHttp in thread to upload info, upload failed: " + StringUtil.exception2String(e));
				}

			}
		}));
	}

	/**
	 * Hours 0..23 and minutes 0..59 replace the static job time; any other value disables the job
	 * instead. The change takes effect only if made before initAllPush's pool task reaches
	 * schedulerJob.
	 */
	public void setJobSchedulerTime(int hour, int minute)
	{
		if ((hour > 23) || (hour < 0) || (minute > 59) || (minute < 0))
		{
			this.mIsUseJobSchedulerFlag = false;
			return;
		}

		schedulerHour = hour;
		schedulerMinute = minute;
	}

	public void setPushAuthUniTicket(String b64StrTicket)
	{
		AppPackageUtil.setPushAuthUniTicket(b64StrTicket);
	}

	public void setPushRegUniTicket(String b64StrTicket)
	{
		AppPackageUtil.setPsetPushRegUniTicket(b64StrTicket);
	}

	/**
	 * Takes effect only if called before registerThirdPartyPush runs in init's pool task.
	 */
	public void doNotUseXiaomiPush()
	{
		CommonHelper.setUseXiaomiPush(false);
	}

	/**
	 * Like doNotUseXiaomiPush, this must be called before vendor registration to keep the Huawei
	 * branch from being chosen.
	 */
	public void doNotUseHuaweiPush()
	{
		CommonHelper.setUseHuaweiPush(false);
	}

	/**
	 * Sets CommonHelper's test flag, which doStartService forwards as the TestFlag extra.
	 */
	public void setTestFlag()
	{
		CommonHelper.setTestFlag(true);
	}

	public void setAppKey(int appKey)
	{
		AppPackageUtil.setAppKey(appKey);
	}

	/**
	 * Values up to 5000 ms behave as 5000. Every vendor branch overwrites the value with 18000, so
	 * this mainly affects the fallback path.
	 */
	public void setThirdPartyPushRegisterTimeout(long l)
	{
		this.mThirdPartyPushRegisterTimeout = l;
	}

	public void setOptionConfig(OptionConfig config)
	{
		if (config == null)
			return;

		AppInfo.instance().setOptConfig(config);
	}

	/**
	 * The tokens stored through these setters drive the timer checks and are forwarded by
	 * doStartService and appBind.
	 */
	public void setUmengToken(byte[] Token)
	{
		this.mThirdTokenForNonSys = Token;
	}

	public void setThirdPartyToken(byte[] Token)
	{
		this.mThirdPartyToken = Token;
	}

	public byte[] getThirdPartyToken()
	{
		return mThirdPartyToken;
	}

	public byte[] getUmengToken()
	{
		return mThirdTokenForNonSys;
	}

	/**
	 * Acts only on devices that support OPPO push, through that SDK's PushManager.
	 */
	public void requestNotificationPermission()
	{
		if (AppPackageUtil.isSupportOpush(mContext))
		{
			PushLog.inst().log("PushMgr.requestNotificationPermission oppo");
			com.heytap.mcssdk.PushManager.getInstance().requestNotificationPermission();
		}
	}

	/**
	 * Returns null before init has run.
	 */
	public PushDBHelper getDB()
	{
		return mDBHelper;
	}

	/**
	 * Tells the service about app-state changes (false on foreground, true on background) and
	 * reports a timestamp event either way. A missing or failing service does not stop the event
	 * report.
	 */
	private void appStateTracker(Context context)
	{
		AppStateTracker.track(context, new AppStateTracker.AppStateChangeListener()
		{
			@Override
			public void appTurnIntoForeground()
			{
				Log.d(TAG, "appTurnIntoForeground");
				try
				{
					if (mRemoteService != null)
					{
						mRemoteService.updateActivityState(false);
					}
				}
				catch (Throwable t)
				{
					Log.e(TAG, "appTurnIntoForeground exception:" + Log.getStackTraceString(t));
				}
				PushReporter.getInstance().reportEvent("reportAppFrontTime", String.valueOf(System.currentTimeMillis()));
			}

			@Override
			public void appTurnIntoBackGround()
			{
				Log.d(TAG, "appTurnIntoBackGround");
				try
				{
					if (mRemoteService != null)
					{
						mRemoteService.updateActivityState(true);
					}
				}
				catch (Throwable t)
				{
					Log.e(TAG, "appTurnIntoBackGround exception:" + Log.getStackTraceString(t));
				}

				PushReporter.getInstance().reportEvent("reportAppBackgroupTime", String.valueOf(System.currentTimeMillis()));
			}
		});
	}

	/**
	 * Registers OPPO push with its app key and secret. Both outcomes report under the same event
	 * name; the failure report adds the stack trace and device model.
	 */
	private void registerOPushSdk(Context context)
	{
		try
		{
			PushLog.inst().log("PushMgr.registerOPushSdk");
			com.heytap.mcssdk.PushManager.getInstance().register(context, AppPackageUtil.getOpushAppkey(context), AppPackageUtil.getOpushAppSecret(context), new PushOppoRegisterCallBack());
			PushReporter.getInstance().newReportSucEvtToWellato(getAccount(), "RegisterOPushException", getYYTokenFromDbInMainProc());
		}
		catch (Throwable t)
		{
			PushReporter.getInstance().newReportFailEvtToWellato(getAccount(), "RegisterOPushException", Log.getStackTraceString(t), Build.MODEL, getYYTokenFromDbInMainProc());
			PushLog.inst().log("PushMgr.registerOPushSdk, exception:" + t.toString());
		}
	}

	// Shifts the scheduled minute by a random offset and returns the delay in minutes until that time
	private long calculateSchedulerDelay()
	{
		Time now = new Time();
		now.setToNow();
		int hour = now.hour;
		int minute = now.minute;

		// Picks a minute in [schedulerMinute, schedulerMinute + 30]. With 10: setMinute is 40,
		// nextInt(40) gives 0..39, % 31 gives 0..30, and adding 10 gives 10..40.
		int setHour = schedulerHour;
		int setMinute = schedulerMinute + 30;
		Random random = new Random();
		setMinute = random.nextInt(setMinute) % (setMinute - schedulerMinute + 1) + schedulerMinute;
		// A minute of 60 or more moves to the next hour, wrapping 23 to 0, and the minute is
		// reduced mod 60. Example: from 20:50 the minute may become 75, giving 21:15.
		if (setMinute >= 60)
		{
			setHour += 1;
			setHour %= 24;
		}
		// The result is written back to the statics, so each call starts from the previously
		// shifted time.
		schedulerHour = setHour;
		setMinute %= 60;
		schedulerMinute = setMinute;

		PushLog.inst().log("currentHour = " + hour + ", " + "currentMinute = " + minute + ", " + "schedulerHour = " + schedulerHour + ", " + "schedulerMinute = " + setMinute);

		long delayMinute;
		// Later today. Example: now 18:25 and target 20:27 gives 120 - 25 + 27 = 122 minutes.
		if ((hour >= 0) && (hour < setHour))
		{
			delayMinute = (setHour - hour) * 60;
			delayMinute -= minute;
			delayMinute += setMinute;
		}
		else if (hour == setHour)
		{
			// Same hour: a later target minute waits the difference; an equal or earlier one waits
			// until the next day.
			if (minute < setMinute)
			{
				delayMinute = setMinute - minute;
			}
			else
			{
				delayMinute = (24 - hour) * 60;
				delayMinute -= minute;
				delayMinute += setHour * 60;
				delayMinute += setMinute;
			}
		}
		else
		{
			// Next day. Example: now 21:05 and target 20:27 gives 180 - 5 + 1200 + 27 = 1402
			// minutes.
			delayMinute = (24 - hour) * 60;
			delayMinute -= minute;
			delayMinute += setHour * 60;
			delayMinute += setMinute;
		}

		return delayMinute;
	}

	/**
	 * Sets up GeTui only when AppPackageUtil allows it and an app id exists. If the reflective
	 * registerPushActivity call with KeepAliveActivity fails, the failure is only printed;
	 * initialisation and the intent-service registration still run.
	 */
	private void registerGetuiSdk(Context context, PushDBHelper helper)
	{
		if ((!AppPackageUtil.isRegGetui(context, helper)) || (AppPackageUtil.getGetuiAppId(context) == null))
		{
			PushLog.inst().log("PushMgr.registerGetuiSdk: dont register getui push sdk");
			return;
		}
		PushLog.inst().log("PushMgr.registerGetuiSdk: register getui push sdk");
		this.isRegisterGetuiPush = true;
		try
		{
			Method registerMethod = com.igexin.sdk.PushManager.class.getDeclaredMethod("registerPushActivity", new Class[] { Context.class, Class.class });
			registerMethod.setAccessible(true);
			registerMethod.invoke(com.igexin.sdk.PushManager.getInstance(), new Object[] { context.getApplicationContext(), KeepAliveActivity.class });
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
		PushReporter.getInstance().reportReturnCodeToMetrics("Gttokenstate", "GetuiTokenReqCnt");
		com.igexin.sdk.PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiService.class);
		com.igexin.sdk.PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushGTIntentService.class);
	}

	/**
	 * Schedules one JobSchedulerService job on API 21 and above, unless setJobSchedulerTime
	 * disabled it.
	 */
	private void schedulerJob(Context context)
	{
		try
		{
			PushLog.inst().log(TAG + ".schedulerJob mIsUseJobSchedulerFlag = " + this.mIsUseJobSchedulerFlag + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
			if ((!this.mIsUseJobSchedulerFlag) || (Build.VERSION.SDK_INT < 21))
				return;

			JobInfo.Builder builder = null;
			JobScheduler scheduler = null;
			ComponentName jobService = new ComponentName(context, JobSchedulerService.class);
			builder = new JobInfo.Builder(this.mJobId++, jobService);

			// minutes × 20 × 3 equals minutes × 60 seconds. Example: 122 minutes gives 7,320 s, or
			// 7,320,000 ms of minimum latency, with the deadline 150,000 ms (2.5 minutes) later.
			long sec = 20;
			long delaySecond = calculateSchedulerDelay() * sec * 3;
			long delayMillis = delaySecond * 1000;
			builder.setMinimumLatency(delayMillis);
			builder.setOverrideDeadline(delayMillis + 300 * 1000 / 2);

			// Any network type is required; idle and charging are not.
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
			builder.setRequiresDeviceIdle(false);
			builder.setRequiresCharging(false);
			scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			scheduler.schedule(builder.build());
		}
		catch (Exception e)
		{
			PushLog.inst().log("PushMgr.schedulerJob exception:" + e);
		}
	}

	/**
	 * Reports the installed HMS version code together with the EMUI version. If the package is not
	 * installed, getPackageInfo throws NameNotFoundException and the catch only logs, so no event
	 * is sent.
	 */
	private void uploadHmsVersion(final Context context)
	{
		try
		{

			PackageManager packageManager = context.getPackageManager();

			PackageInfo hmsInfo = packageManager.getPackageInfo("com.huawei.hwid", PackageManager.GET_INSTRUMENTATION);

			Property prop = new Property();
			if (hmsInfo == null)
			{
				prop.putString("hmsversion", "0");
				PushLog.inst().log(TAG + ".uploadHmsVersion has no install hms");
			}
			else
			{
				prop.putString("hmsversion", String.valueOf(hmsInfo.versionCode));
				PushLog.inst().log(TAG + ".uploadHmsVersion version:" + hmsInfo.versionCode);
			}
			PushReporter.getInstance().reportHmsVersionEventToWellato(0L, "HuaweiHmsVersion", AppPackageUtil.getEmuiVersion(), prop);
		} catch (Exception e)
		{
			PushLog.inst().log(TAG + ".uploadHmsVersion exception:" + e);
		}
	}

	/**
	 * Called from onConnected. If the client is not connected it reconnects and returns, leaving a
	 * later onConnected to call again. Otherwise getToken(...).await() blocks, so it runs on a
	 * pool thread, and a non-empty token is stored in mThirdPartyToken for the timer check.
	 */
	private void getTokenSync()
	{
		if (!getInstace().client.isConnected())
		{
			PushLog.inst().log(TAG + " 获取token失败，原因：HuaweiApiClient未连接");
			client.connect();
			return;
		}
		PushThreadPool.getPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					TokenResult result = (TokenResult) HuaweiPush.HuaweiPushApi.getToken(client).await();
					if (result.getTokenRes()!= null)
					{
						PushLog.inst().log(PushMgr.TAG + " 同步接口获取push token retCode:" + result.getTokenRes().getRetCode() + ", huaweitoken:" + result.getTokenRes().getToken());
						if (result.getTokenRes().getToken() != null && !result.getTokenRes().getToken().equals(""))
						{
							mThirdPartyToken = result.getTokenRes().getToken().getBytes();
						}
					}
				}
				catch (Exception e)
				{
					PushLog.inst().log(PushMgr.TAG + " 同步接口获取push token exception " + e);
				}
			}
		});

	}


	/**
	 * Skips registration only in a non-channel process on a device that supports OPPO push, with
	 * the "oppo" switch not "off" and the "umeng" switch "off". Otherwise it configures the agent
	 * on the calling thread and registers on a pool thread. Events are reported only outside the
	 * channel and GeTui service processes.
	 */
	private void registerUmengSdk(final Context context)
	{
		if (AppPackageUtil.isSupportOpush(context) && (!AppPackageUtil.getChannelSwitch("oppo", this.mDBHelper).equals("off")))
        {
            if (!AppPackageUtil.isChannelServiceProcess(context)
                    && AppPackageUtil.getChannelSwitch("umeng", this.mDBHelper).equals("off"))
            {
                PushLog.inst().log("PushMgr::registerUmengSdk, channelSwitch is off, dont register umeng push!");
                return;
            }
        }

		PushLog.inst().log("PushMgr::registerUmengSdk, begin to register umeng push!");
		ucontext = context;
		UMConfigure.init(context, 1, null);
		UMConfigure.setLogEnabled(true);
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setDisplayNotificationNumber(0);
		pushAgent.setMessageHandler(new PushUmengPushReceiver());
		pushAgent.setNotificationClickHandler(new PushUmengNotificationHandler());
		PushThreadPool.getPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				AppLifecycle.onForeground();
				PushUmengRegisterCallBack callBack = new PushUmengRegisterCallBack();
				try
				{
					PushAgent.getInstance(context).register(callBack);
				}
				catch (Throwable t)
				{
					// A throwing register call goes to the same callback's onFailure, with the
					// exception class name as the first argument.
					callBack.onFailure(t.getClass().getName(), t.toString());
				}

				if (AppPackageUtil.isChannelServiceProcess(context) || AppPackageUtil.isGtServiceProcess(context))
				{
					return;
				}

				PushReporter.getInstance().init(context);
				PushReporter.getInstance().newReportSucEvtToWellato(0L, "RegisterUmengPush", null);
				PushReporter.getInstance().reportReturnCodeToMetrics("Upushtokenstate", "UmengTokenReqCnt");
			}
		});
	}

	/**
	 * Registers receivers at runtime for connectivity changes, the token-receiver action and, in
	 * the main process only, screen changes. An exception stops the remaining registrations and is
	 * only logged.
	 */
	private void registerBroadcastReceiver(Context context)
	{
		PushLog.inst().log(TAG + ".registerBroadcastReceiver");
		try
		{
			context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			context.registerReceiver(new ThirdpartyPushTokenReceiver(), new IntentFilter(CommonHelper.getPushMgrTokenReceiverAction()));
			if (AppPackageUtil.isMainProcess(context))
			{
				context.registerReceiver(new PushScreenChangedReceiver(context), PushScreenChangedReceiver.getIntentFilter());
			}
		}
		catch (Throwable t)
		{
			PushLog.inst().log("PushMgr.registerBroadcastReceiver: " + Log.getStackTraceString(t));
		}
	}

	/**
	 * On Android 8.0 and later, creates a default-importance channel whose id is the app key as
	 * text; for example, key 123 gives channel "123".
	 */
	private void createNotificationChannel(Context context)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			CharSequence name = context.getString(R.string.channel_name);
			String description = context.getString(R.string.channel_description);
			int appKey = AppPackageUtil.getAppKey(context);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(String.valueOf(appKey), name, importance);
			channel.setDescription(description);

			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}
}
