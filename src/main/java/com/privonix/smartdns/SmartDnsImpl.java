/*
 * Resolves host names to IP lists as a process-wide singleton, combining a result cache, a
 * parallel system DNS lookup, and HTTP DNS requests sent to servers picked by carrier. getByName
 * answers IP literals and cache hits at once. Otherwise it starts the local lookup, chooses a
 * query path from the network type and carrier, blocks on a per-host monitor until notified or
 * timed out, then rereads the cache. Concurrent callers for one host share that monitor through
 * mHostWaiters, and cancelReq either notifies it or records the request id so a later query
 * returns early. init must run before queries (getByName runs it if needed), setContext supplies
 * the Android context that network checks read, and Release tears everything down.
 */
package com.privonix.smartdns;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.privonix.smartdns.cache.DnsIPInfo;
import com.privonix.smartdns.cache.SDnsCacheMgr;
import com.privonix.smartdns.dnschannel.DnsQueryMgr;
import com.privonix.smartdns.dnschannel.SmartDnsCdn;
import com.privonix.smartdns.httpsrv.HttpSrvMgr;
import com.privonix.smartdns.net.DevNetHelper;
import com.privonix.smartdns.net.SDnsNetStateReceiver;
import com.privonix.smartdns.nio.NetMgr;
import com.privonix.smartdns.util.BitFlagHelper;
import com.privonix.smartdns.util.CommonUtil;
import com.privonix.smartdns.util.ErrCodeUtil;
import com.privonix.smartdns.util.IPUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SmartDnsImpl {

	/**
	 * The one instance, created lazily by Instance and set back to null by Release.
	 */
	private static SmartDnsImpl s_pInstance;
	private static Object mLock = new Object();

	/**
	 * Country-level carrier that setIsp derives from the province-level value. getByName uses it
	 * on mobile networks, or when the device carrier is reported as the same unknown marker this
	 * field starts with.
	 */
	private AtomicReference<String> mIsp = new AtomicReference<String>(
			"ISP_UNKNWON");
	/**
	 * Province-level carrier exactly as passed to setIsp.
	 */
	private AtomicReference<String> mProvinceIsp = new AtomicReference<String>(
			"ISP_UNKNWON");

	/**
	 * Lets init do its work once; init returns false on every later call.
	 */
	private AtomicBoolean mInited = new AtomicBoolean(false);
	/**
	 * Set by dealloc and never reset; afterwards single-host lookups fail with -1 and server-list
	 * changes are ignored.
	 */
	private AtomicBoolean mRelease = new AtomicBoolean(false);

	/**
	 * Request id source, starting at 1. It is shared by getByName (when given a negative rid), the
	 * batch lookup and getNextReqId, so their ids do not collide.
	 */
	private AtomicInteger mIndex = new AtomicInteger(1);

	private DnsQueryMgr mDnsQryMgr;
	private SmartDnsStats mStats;
	private SDnsNetStateReceiver mNetRecver = null;
	private HttpSrvMgr mHttpSrvMgr = null;

	private SDnsCacheMgr mCacheMgr = null;

	private SmartDnsLocal mDnsLocal = null;

	private SmartDnsThread mThreadPool = new SmartDnsThread();

	private Timer mDelayWorkTimer = null; // 一些外部触发类的定时任务。比如不是通过异步请求触发的
	/**
	 * Periodic task that init schedules on mDelayWorkTimer; dealloc cancels it with the timer.
	 */
	private TimerTask m10SecTimerTask = null;

	private AtomicReference<Context> mContext = new AtomicReference<Context>(
			null);
	/**
	 * Current network snapshot. setIsp publishes a changed copy instead of editing the shared
	 * object.
	 */
	private AtomicReference<SDnsCommon.NetworkHPInfo> mCurentNetworkInfo = new AtomicReference<SDnsCommon.NetworkHPInfo>();

	/**
	 * Maps a host name, or the hash of a host batch, to the request id whose boxed Integer is the
	 * monitor that queries wait on and cancelReq notifies.
	 */
	ConcurrentMap<String, Integer> mHostWaiters = new ConcurrentHashMap<String, Integer>();

	/**
	 * Request ids cancelled before any waiter was registered for them, guarded by locking the list
	 * itself; the single-host query methods consume an entry when it equals their shared waiter.
	 */
	List<Integer> mListCancelRequestId = new LinkedList<Integer>();

	/**
	 * Builds the parts that work before init: a local resolver given the thread pool as it is now,
	 * the network receiver, and the server and cache managers, each bound to this instance.
	 */
	private SmartDnsImpl() {
		Log.i("smartdns", "SmartDnsImpl created, version:2.0.34");

		mDnsLocal = new SmartDnsLocal(mThreadPool);

		mNetRecver = new SDnsNetStateReceiver(this);
		setHttpSrvMgr(new HttpSrvMgr(this));
		setCacheMgr(new SDnsCacheMgr(this));
	}

	/**
	 * After Release, this builds a fresh instance whose init has not run yet.
	 */
	public static synchronized SmartDnsImpl Instance() {
		if (s_pInstance == null)
			synchronized (mLock) {
				if (s_pInstance == null)
					s_pInstance = new SmartDnsImpl();
			}
		return s_pInstance;
	}

	/**
	 * With a null executor it builds its own pool via create(5, 20); otherwise tasks go to the
	 * caller's executor. The pool task passes getAllIsp(3) to initYYHttpSrv off the calling
	 * thread. The timer task first fires after 5 s and then every 10 s. Because the method is
	 * synchronized, concurrent callers are serialized and only the first returns true.
	 */
	public synchronized boolean init(SmartDnsThread.ITaskExecutor executeTask) {
		if (mInited.get())
			return false;

		mCurentNetworkInfo.set(new SDnsCommon.NetworkHPInfo());

		NetMgr.getInstance();
		mDelayWorkTimer = new Timer();

		if (executeTask == null)
		{
			Log.i("smartdns", "create threadpool by self");
			mThreadPool.create(5, 20);
		}
		else
		{
			mThreadPool.create(executeTask);
		}

		SmartDnsCdn.setSmartDns(this);

		setStats(new SmartDnsStats(this));
		getStats().start();

		mDnsQryMgr = new DnsQueryMgr(this);
		mDnsQryMgr.start();

		getThreadPool().addTask(new Runnable() {
			@Override
			public void run() {
				mDnsQryMgr.initYYHttpSrv(mHttpSrvMgr.getAllIsp(3));
			}
		});

		m10SecTimerTask = new TimerTask() {
			@Override
			public void run() {
				mDnsQryMgr.onDelayWorkTimer();
				mStats.onDelayWorkTimer();
			}
		};

		// 10秒发一次
		mDelayWorkTimer.schedule(m10SecTimerTask, 5 * 1000, 10 * 1000);

		mInited.set(true);
		return true;
	}

	/**
	 * Does nothing unless initialised and not yet released. It marks the release first so
	 * concurrent lookups bail out, then stops the pool (passing 50) before unregistering the
	 * receiver with the stored context and shutting down the server manager, query manager,
	 * network layer and timer.
	 */
	private void dealloc() {
		if (mRelease.get())
			return;

		if (!mInited.get())
			return;

		mRelease.set(true);

		// 先等待部分线程结束
		getThreadPool().stop(50);

		mNetRecver.unregister(mContext.get());

		mHttpSrvMgr.dealloc();
		mDnsQryMgr.stop();

		NetMgr.release();

		mDelayWorkTimer.cancel();
	}

	/**
	 * Static and synchronized on the class, the same lock as Instance, so the two cannot
	 * interleave; nulling the field makes the next Instance build a new object.
	 */
	public synchronized static void Release() {
		if (s_pInstance == null)
			return;

		Log.i("smartdns", "SmartDnsImpl release begin");
		s_pInstance.dealloc();
		s_pInstance = null;
		Log.i("smartdns", "SmartDnsImpl release end");
	}

	/**
	 * Only the first non-null context is kept; later calls return at once. Registration, data
	 * restore and the first network snapshot happen under this instance's lock.
	 */
	public void setContext(Context mContext) {

		if (this.mContext.get() != null || mContext == null)
			return;

		synchronized (this) {
			this.mContext.set(mContext);
			mNetRecver.register(mContext);
			// 恢复数据
			mHttpSrvMgr.restore();
			mCurentNetworkInfo.set(DevNetHelper.getNetworkInfo(mContext));
		}
	}

	/**
	 * Ignored once released, as are addHttpDnsSrv and removeHttpDnsSrv.
	 */
	public void setDefaultHttpDnsAddr(boolean isResetHttpSrv) {
		if (mRelease.get())
			return;
		getHttpSrvMgr().setDefaultHttpSrv(isResetHttpSrv);
	}

	/**
	 * Needs a network snapshot already set (init or setContext does this), because hpinfo is
	 * dereferenced. If the converted carrier differs from the snapshot's, a copy carrying the new
	 * value is published; the old object stays unchanged for readers holding it.
	 */
	public void setIsp(String mIsp) {

		mProvinceIsp.set(mIsp);

		String countryIsp = IPUtil.toCountryIsp(mIsp);
		this.mIsp.set(countryIsp);

		// 更新networkInfo里的isp信息
		SDnsCommon.NetworkHPInfo hpinfo = curentNetworkInfo();
		if (!hpinfo.mIsp.equals(countryIsp)) {
			hpinfo = new SDnsCommon.NetworkHPInfo(hpinfo.mName, hpinfo.mNetType, hpinfo.mIsp);
			hpinfo.mIsp = new String(countryIsp);
			setCurentNetworkInfo(hpinfo);
		}
	}

	public void addHttpDnsSrv(ArrayList<String> servers, String isp) {
		if (mRelease.get())
			return;
		getHttpSrvMgr().InsertHttpDnsSrv(servers, isp);
	}

	public void removeHttpDnsSrv(ArrayList<String> servers) {
		if (mRelease.get())
			return;
		getHttpSrvMgr().removeHttpDnsSrv(servers);
	}

	/**
	 * Rebuilds the snapshot from the stored context and drops every cached answer, so the next
	 * lookups go back to the network.
	 */
	public void onNetStateChanged() {
		SDnsCommon.NetworkHPInfo hpinfo = DevNetHelper.getNetworkInfo(mContext.get());
		mCurentNetworkInfo.set(hpinfo);
		// 更新之后清除所有DNS
		mCacheMgr.clearAllCache();
	}

	/**
	 * Callers asking for the same host share one monitor: putIfAbsent keeps the first caller's
	 * rid, and callers arriving before it is released wait on that same Integer. The waiter is handed to sendRequest
	 * along with the request. Returns 0 after waiting, -3 if no server list could take the
	 * request, -4 if interrupted, -6 if the shared rid was cancelled before sending.
	 */
	private int queryMobileIsp(String host, String isp, int rid, long timeout) {
		// A second caller for the same host receives the first caller's rid, so one notify wakes
		// both and both read the same cache entry afterwards.
		Integer waiter = acquireWaiter(host, rid);
		synchronized (waiter) {
			synchronized (mListCancelRequestId) {
				// The match is on the shared rid's value, and the entry is removed, so a recorded
				// cancel ends exactly one query.
				if (mListCancelRequestId.contains(waiter)) {
					mListCancelRequestId.remove(waiter);
					Log.i("smartdns", host + rid
							+ " canceld in queryExclMobileIsp");
					return releaseWaiter(host, waiter, -6);
				}
			}

			ArrayList<String> list = getHttpSrvMgr().mSelectPolicy
					.makeSrvListByIsp(isp, 3);
			SmartDnsLogger.INSTANCE.log("queryMobileIsp, host = " + host + ", server list = "
					+ CommonUtil.array2String(list));

			// The carrier's servers are tried first, passing 3. Only when that returns zero or
			// less are the other carriers' servers tried, passing 7. Only a negative second result
			// gives -3; zero still goes on to wait.
			if (mDnsQryMgr.sendRequest(list, host, rid, waiter, 3) <= 0) {
				// 请求指定ISP失败了，看有没有其他ISP
				list = mHttpSrvMgr.mSelectPolicy.makeSrvListExcluIsp(isp, 2);
				// 地址为空，表示其他ISP也不存在
				if (mDnsQryMgr.sendRequest(list, host, rid, waiter, 7) < 0)
					return releaseWaiter(host, waiter, -3);
			}

			try {
				// wait releases the monitor so the response path or cancelReq can notify it. A
				// notify and a timeout both end in 0, so callers must reread the cache to tell
				// them apart.
				waiter.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return releaseWaiter(host, waiter, -4);
			}
		}
		// Removal succeeds only for the first finisher whose value still matches; later callers'
		// removals do nothing, and a caller arriving afterwards registers its own rid.
		return releaseWaiter(host, waiter, 0);
	}
	
	/**
	 * Like the single-host form, but the batch is keyed by hostsHash, requests go through
	 * sendHttpRequest, and mListCancelRequestId is not consulted.
	 */
	private int queryMobileIsp(String[] hosts, String isp, int rid, long timeout) {
	
		String mergedHost = CommonUtil.hostsHash(hosts);
		Integer waiter = acquireWaiter(mergedHost, rid);
		synchronized (waiter) {
			ArrayList<String> list = getHttpSrvMgr().mSelectPolicy
					.makeSrvListByIsp(isp, 3);
			SmartDnsLogger.INSTANCE.log("queryMobileIsp, host = " + CommonUtil.array2String(hosts) + ", server list = "
					+ CommonUtil.array2String(list));

			if (mDnsQryMgr.sendHttpRequest(list, hosts, rid, waiter, 3) <= 0) {
				// 请求指定ISP失败了，看有没有其他ISP
				list = mHttpSrvMgr.mSelectPolicy.makeSrvListExcluIsp(isp, 2);
				// 地址为空，表示其他ISP也不存在
				if (mDnsQryMgr.sendHttpRequest(list, hosts, rid, waiter, 7) < 0)
					return releaseWaiter(mergedHost, waiter, -3);
			}

			try {
				waiter.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return releaseWaiter(mergedHost, waiter, -4);
			}
		}
		return releaseWaiter(mergedHost, waiter, 0);
	}

	/**
	 * Sends to the carrier's servers (passing 2) and always builds the other-carrier list. Three
	 * cases follow: r <= 0 sends to that list at once, and only -1 there gives -3; r == 1 sends
	 * nothing more; any other r, e.g. 2, hands the list to ScheduleRequest. Then it waits, and any
	 * exception from wait returns -4.
	 */
	private int queryExclMobileIsp(String host, int rid, String isp,
			long timeout) {

		Log.i("smartdns", "smartdnsimp.queryExclMobileIsp begin");

		Integer waiter = acquireWaiter(host, rid);
		synchronized (waiter) {
			synchronized (mListCancelRequestId) {
				if (mListCancelRequestId.contains(waiter)) {
					mListCancelRequestId.remove(waiter);
					Log.i("smartdns", host + rid
							+ " canceld in queryExclMobileIsp");
					return releaseWaiter(host, waiter, -6);
				}
			}

			Log.i("smartdns", "smartdnsimp.queryExclMobileIsp get waiter!!!");
			Log.i("smartdns", "smartdnsimp.makeSrvListByIsp begin");
			ArrayList<String> list = mHttpSrvMgr.mSelectPolicy
					.makeSrvListByIsp(isp, 3);
			Log.i("smartdns", "smartdnsimp.makeSrvListByIsp end");
			int r = mDnsQryMgr.sendRequest(list, host, rid, waiter, 2);

			Log.i("smartdns", "smartdnsimp.makeSrvListExcluIsp begin");
			ArrayList<String> list1 = mHttpSrvMgr.mSelectPolicy.makeSrvListExcluIsp(isp, 3);
			SmartDnsLogger.INSTANCE.log("queryExclMobileIsp, host = " + host + ", server list = "
					+ CommonUtil.array2String(list1));
			Log.i("smartdns", "smartdnsimp.makeSrvListExcluIsp end");
			if (r <= 0) {
				r = mDnsQryMgr.sendRequest(list1, host, rid, waiter, 7);
				if (r == -1)
					return releaseWaiter(host, waiter, -3);
			} else if (r != 1) {
				mDnsQryMgr.ScheduleRequest(list1, host, rid, waiter);
			}

			try {
				Log.i("smartdns", "smartdnsimp.makeSrvListExcluIsp in wait begin");
				waiter.wait(timeout);
				Log.i("smartdns", "smartdnsimp.makeSrvListExcluIsp in wait end");
			} catch (InterruptedException e) {
				e.printStackTrace();
				return releaseWaiter(host, waiter, -4);
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(SDnsCommon.TAG, "exception:" + e.toString());
				return releaseWaiter(host, waiter, -4);
			}
		}
		return releaseWaiter(host, waiter, 0);
	}

	/**
	 * Same ordering as the single-host version, but with no cancel check and no ScheduleRequest
	 * step: a positive first result simply waits.
	 */
	private int queryExclMobileIsp(String[] hosts, int rid, String isp, long timeout) {

		Log.i("smartdns", "smartdnsimp.queryExclMobileIsp begin");

		String mergedHost = CommonUtil.hostsHash(hosts);
		Integer waiter = acquireWaiter(mergedHost, rid);
		synchronized (waiter) {

			Log.i("smartdns", "smartdnsimp.makeSrvListByIsp begin");
			ArrayList<String> list = mHttpSrvMgr.mSelectPolicy
					.makeSrvListByIsp(isp, 3);
			Log.i("smartdns", "smartdnsimp.makeSrvListByIsp end");
			int r = mDnsQryMgr.sendHttpRequest(list, hosts, rid, waiter, 2);

			Log.i("smartdns", "smartdnsimp.makeSrvListExcluIsp begin");
			ArrayList<String> list1 = mHttpSrvMgr.mSelectPolicy.makeSrvListExcluIsp(isp, 3);
			SmartDnsLogger.INSTANCE.log("queryExclMobileIsp, host = " + CommonUtil.array2String(hosts) + ", server list = "
					+ CommonUtil.array2String(list1));
			Log.i("smartdns", "smartdnsimp.makeSrvListExcluIsp end");
			if (r <= 0) {
				r = mDnsQryMgr.sendHttpRequest(list1, hosts, rid, waiter, 7);
				if (r == -1)
					return releaseWaiter(mergedHost, waiter, -3);
			}
			try {
				waiter.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return releaseWaiter(mergedHost, waiter, -4);
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(SDnsCommon.TAG, "exception:" + e.toString());
				return releaseWaiter(mergedHost, waiter, -4);
			}
		}
		return releaseWaiter(mergedHost, waiter, 0);
	}

	public SmartDns.DNS_RES getByName(String host, int rid, long timeout, int protocol) {
		// init returns true only when it has just initialised, meaning the caller skipped it; the
		// SDK then uses its own pool.
		if (this.init(null))
			SmartDnsLogger.INSTANCE.log("warning, call init function first");

		long startms = System.currentTimeMillis();
		long onWaitTimeout = CommonUtil.fixTimeout(timeout);
		// Starts as a failure with message "unknow"; every exit path overwrites it through
		// setDnsRes.
		SmartDns.DNS_RES ds = CommonUtil.newDnsRes(false, null, "unknow", 0);

		if (mRelease.get()) {
			CommonUtil.setDnsRes(ds, false, -1);
			SmartDnsLogger.INSTANCE.log("warning, sdk is released");
			return ds;
		}

		// 如果host本身就是ip
		if (IPUtil.isValidIP(host)) {
			// Returned without a request id, stats entry or cache access.
			CommonUtil.setDnsRes(ds, true, 0);
			ds.IPList = new ArrayList<String>();
			ds.IPList.add(host);
			ds.errMsg = "host_is_ip";
			return ds;
		}

		// 强制刷新标志
		if (BitFlagHelper.testFlag(protocol, 1)) {
			// The same bit also skips the cache read below, so the lookup always goes to the
			// network.
			mCacheMgr.clearCache(host);
		}

		// A non-negative rid is kept so the caller can later pass it to cancelReq; a negative one
		// is replaced by the next id from mIndex.
		if (rid < 0)
			rid = mIndex.getAndAdd(1);

		ArrayList<DnsIPInfo> ipinfo = null;
		long firstResRtt = 0;
		long networkCost = 0;

		// A cache hit is flagged 1 and recorded as "res_local_cache" with a cost of 10, and sends
		// no request.
		if ((!BitFlagHelper.testFlag(protocol, 1)) &&
				((ipinfo = mCacheMgr.currentCache().getIPInfo(host)) != null)) {

			// 本地有缓存
			CommonUtil.setDnsRes(ds, true, 0, CommonUtil.toIPArray(ipinfo),
					1);

			// 写到统计里
			getStats().setRequestRes(rid, "res_success", "res_local_cache",
					10, null, 0, 0);

			getStats().insertRequest(rid, (int) onWaitTimeout, host, mCurentNetworkInfo.get().mNetType);
			Log.i(SDnsCommon.TAG, "getByName smartdnsImp insertRequest end");
		} else {
			// 先发起本地DNS查询
			mDnsLocal.queryHostByName(host);

			getStats().insertRequest(rid, (int) onWaitTimeout, host, mCurentNetworkInfo.get().mNetType);
			Log.i(SDnsCommon.TAG, "getByName smartdnsImp insertRequest end");

			int networkType = DevNetHelper.getNetworkType(mContext.get());
			// 0: 网络不可用
			if (networkType == 0) {
				// Returns -2 without waiting; the inserted stats entry gets no result set here.
				CommonUtil.setDnsRes(ds, false, -2);
				Log.i(SDnsCommon.TAG, "getByName end, host=" + host + " cost=" + (System.currentTimeMillis() - startms) + " " + CommonUtil.toString(ds));

				return ds;
			}

			int ret = 0;
			
			String ip_mIsp = mIsp.get();
			// Types 1 and 2 use the country-level carrier. Otherwise, an unknown device carrier
			// takes the same path, and a known one goes to queryMobileIsp with the device's own
			// carrier instead of mIsp.
			if (networkType == 2	|| networkType == 1) {
				ret = queryExclMobileIsp(host, rid, ip_mIsp, onWaitTimeout);
			} else {
				// wifi情况下:
				// 有可能是运营商提供的wifi，所以wifi的情况下，也取IP所在地里的运营商
				Log.i(SDnsCommon.TAG, "getByName smartdnsImp getCliIsp begin");
				String cli_isp = DevNetHelper.getISP(mContext.get());
				Log.i(SDnsCommon.TAG, "getByName smartdnsImp getCliIsp end");

				if (cli_isp.equals("ISP_UNKNWON"))
					ret = queryExclMobileIsp(host, rid, ip_mIsp, onWaitTimeout);
				else
					ret = queryMobileIsp(host, cli_isp, rid, onWaitTimeout);
			}

			Log.i("smartdns", "SmartdnsImpl getByName recv notify");
			// Rereading the cache is the only way to tell success from timeout, since the query
			// returns 0 in both cases.
			ipinfo = mCacheMgr.currentCache().getIPInfo(host);
			Log.i("smartdns", "SmartdnsImpl getByName get ip from database again");
			if (ipinfo != null) {

				// 有可能没通过http获取
				CommonUtil.setDnsRes(ds, true, 0, CommonUtil.toIPArray(ipinfo),
						2);

				String resPath = CommonUtil.getResPath(ipinfo);
				// A result from any path other than "res_getApi" asks the query manager to cancel
				// what is still outstanding for the host.
				if (!resPath.equals("res_getApi")) {
					mDnsQryMgr.cancelRequest(host);
					Log.i("smartdns", "SmartdnsImpl getByName cancel request end");
				}

				// When stats hold the request, they supply the error message (the fastest server),
				// result path, timings and protocol flag.
				SmartDnsStats.DnsReqInfo reqInfo = mStats.getRequestInfo(rid);

				String fastestSrv = null;
				if (reqInfo != null) {
					ds.errMsg = reqInfo.mFastestSrv;
					Log.i("smartdns", "SmartdnsImpl getByName http rtt end, networkCost=" + reqInfo.mNetworkCost);
					resPath = reqInfo.mResPath;
					fastestSrv = reqInfo.mFastestSrv;
					firstResRtt = reqInfo.mFristResRtt;
					networkCost = reqInfo.mNetworkCost;

					CommonUtil.setDnsResProtoFlag(ds, reqInfo.mProto);
				}
				long end = System.currentTimeMillis();
				getStats().setRequestRes(rid, "res_success", resPath,
						(end - startms), fastestSrv, firstResRtt, networkCost);
			} else {
				// begin 本地DNS解析
				// 尝试获取本地DNS的解析结果并返回给上层客户端
				SmartDnsLogger.INSTANCE.log("try to read localdns result, host = " + host);
				ArrayList<String> ips = mDnsLocal.getHostByName(host);
				long end = System.currentTimeMillis();
				// A local answer is returned flagged 16 and recorded as "res_getApi".
				if (ips != null && !ips.isEmpty()) {
					CommonUtil.setDnsRes(ds, true, 0, ips,
							16);
					getStats().setRequestRes(rid, "res_success",
							"res_getApi", (end - startms), null, 0, 0);
				} else {
					// The query methods return only 0 or negatives. 0 here means the wait ended
					// with no answer, giving -5 and a recorded network cost of 5000. Negative
					// codes (-3, -4, -6) are returned as-is with no stats result.
					if (ret == 0) {
						CommonUtil.setDnsRes(ds, false, -5);
						getStats().setRequestRes(rid, "unres_timeout",
								"res_http", (end - startms), null, 0, 5000L);
					} else if (ret < 0) {
						CommonUtil.setDnsRes(ds, false, ret);
					}
				}
			}
		}

		long end = System.currentTimeMillis();
		// sdkcost is total time minus networkCost, e.g. 120 ms total with an 80 ms networkCost
		// logs 40; networkCost stays 0 when no stats info was read.
		SmartDnsLogger.INSTANCE.log("getByName end, host=" + host + " cost=" + (end - startms) + "sdkcost=" + (end - startms - networkCost)
				+ "networkCost=" + networkCost + " " + CommonUtil.toString(ds)
				+ " fstResRtt=" + firstResRtt);

		return ds;
	}

	/**
	 * Unlike the single-host form, this has no release check, cache shortcut or local lookup,
	 * always takes a new id, and ignores the query's return code. Null, empty input or no network
	 * returns an empty list. The stats label is the first host plus the count, e.g.
	 * {"a.com","b.com","c.com"} gives "a.com+3".
	 */
	public ArrayList<SmartDns.DNS_RES_EX> getByName(String []hosts, long timeout){

		if (this.init(null))
			SmartDnsLogger.INSTANCE.log("warning, call init function first");

		long onWaitTimeout = CommonUtil.fixTimeout(timeout);
		long startms = System.currentTimeMillis();
		ArrayList<SmartDns.DNS_RES_EX> ds = new ArrayList<SmartDns.DNS_RES_EX>();

		if ( hosts == null || hosts.length == 0)
			return ds;

		int requestId = mIndex.getAndAdd(1);

		getStats().insertRequest(requestId, (int) onWaitTimeout, hosts[0] + "+" + String.valueOf(hosts.length), mCurentNetworkInfo.get().mNetType);
		Log.i(SDnsCommon.TAG, "getByName smartdnsImp insertRequest end");

		int networkType = DevNetHelper.getNetworkType(mContext.get());
		// 0: 网络不可用
		if (networkType == 0) {
			return ds;
		}

		String ip_mIsp = mIsp.get();
		if (networkType == 2
				|| networkType == 1) {
			queryExclMobileIsp(hosts, requestId, ip_mIsp, onWaitTimeout);
		} else {
			// wifi情况下:
			// 有可能是运营商提供的wifi，所以wifi的情况下，也取IP所在地里的运营商
			Log.i(SDnsCommon.TAG, "getByName smartdnsImp getCliIsp begin");

			String cli_isp = DevNetHelper.getISP(mContext.get());
			Log.i(SDnsCommon.TAG, "getByName smartdnsImp getCliIsp end");

			if (cli_isp.equals("ISP_UNKNWON"))
				queryExclMobileIsp(hosts, requestId, ip_mIsp, onWaitTimeout);
			else
				queryMobileIsp(hosts, cli_isp, requestId, onWaitTimeout);
		}

		boolean flag = false;
		for (String host : hosts)
		{
			ArrayList<DnsIPInfo> ipinfo = mCacheMgr.currentCache().getIPInfo(host);
			SmartDns.DNS_RES_EX dres_ex = new SmartDns.DNS_RES_EX();
			// Each host is judged only by the cache after the wait; a miss yields success false,
			// "unknown", null IPs and flag 0.
			if (ipinfo != null)
			{
				dres_ex.success = true;
				dres_ex.errMsg = ErrCodeUtil.toString(0);
				dres_ex.hostName = host;
				dres_ex.dnsResFlag = 2;
				dres_ex.IPList = CommonUtil.toIPArray(ipinfo);
				flag = true;
			}
			else
			{
				dres_ex.success = false;
				dres_ex.errMsg = "unknown";
				dres_ex.hostName = host;
				dres_ex.dnsResFlag = 0;
				dres_ex.IPList = null;
			}
			ds.add(dres_ex);
		}

		long end = System.currentTimeMillis();
		// The request counts as a success if any one host resolved. A failure records the caller's
		// unadjusted timeout as its network cost.
		if (flag)
		{
			SmartDnsStats.DnsReqInfo reqInfo = mStats.getRequestInfo(requestId);
			String fastestSrv = "";
			long firstResRtt = 0, networkCost = 0;
			if (reqInfo != null) {
				fastestSrv = reqInfo.mFastestSrv;
				firstResRtt = reqInfo.mFristResRtt;
				networkCost = reqInfo.mNetworkCost;
			}
			getStats().setRequestRes(requestId, "res_success", "res_http",
					(end - startms), fastestSrv, firstResRtt, networkCost);
		}
		else
		{
			getStats().setRequestRes(requestId, "res_fail", "res_http",
					(end - startms), "", 0L, timeout);
		}

		return ds;
	}

	/**
	 * The argument must be non-null because it is logged through toString.
	 */
	public void setCurentNetworkInfo(SDnsCommon.NetworkHPInfo curentNetworkInfo) {
		this.mCurentNetworkInfo.set(curentNetworkInfo);
		Log.i("smartdns", "setCurentNetworkInfo, hpInfo="
				+ curentNetworkInfo.toString());

	}

	/**
	 * Stores the Base64 of the string's default-charset bytes without line breaks; null leaves the
	 * previous value in place.
	 */
	public void setUUid(String uuid) {
		if (uuid != null) {
			String uuidAsId = Base64.encodeToString(uuid.getBytes(),
					Base64.NO_WRAP);
			SDnsCommon.mUUid.set(uuidAsId);
		}
	}

	/**
	 * If the host's waiter carries this rid, notifyAll wakes every caller sharing it, and they
	 * return 0 and reread the cache. A waiter with another rid leaves everything unchanged. With
	 * no waiter, a non-negative rid is queued for a later single-host query; beyond 1000 entries
	 * the list is cleared, dropping earlier pending cancels.
	 */
	public void cancelReq(String host, int rid) {

		Integer waiter = mHostWaiters.get(host);
		if (waiter != null && waiter.intValue() == rid) {
			try {
				synchronized (waiter) {
					waiter.notifyAll();
					SmartDnsLogger.INSTANCE.log("cancel req ,host = " + host);
				}
			} catch (Exception e) {
				Log.i("smartdns notity", e.getMessage());
			}
		} else if (waiter == null) {
			if (rid < 0)
				return;
			synchronized (mListCancelRequestId) {
				if (mListCancelRequestId.size() > 1000)
					mListCancelRequestId.clear();
				mListCancelRequestId.add(rid);
			}
		}
	}

	/**
	 * The monitor is the Integer object stored in the map, which is what lets separate callers
	 * share it.
	 */
	private Integer acquireWaiter(String host, int rid) {
		mHostWaiters.putIfAbsent(host, rid);
		Integer waiter = mHostWaiters.get(host);
		if (waiter == null) waiter = rid; // released by the caller that held it, just now
		return waiter;
	}

	/**
	 * Remove(key, value) compares with equals, so the entry goes only while it still holds this
	 * rid; returning ret lets callers release and return in one step.
	 */
	private int releaseWaiter(String host, Integer waiter, int ret) {
		mHostWaiters.remove(host, waiter);
		return ret;
	}

	private void setStats(SmartDnsStats mStats) {
		this.mStats = mStats;
	}

	/**
	 * The version string is passed through as the carrier argument of addHttpDnsSrv.
	 */
	public void SetHttpDnsAddr(ArrayList<String> addrlist, String version) {
		addHttpDnsSrv(addrlist, version);
	}

	public SDnsCommon.NetworkHPInfo curentNetworkInfo() {
		return mCurentNetworkInfo.get();
	}

	public SmartDns.DNS_RES getByNameAndId(String host, int rid,
			long timeout, int flags) {
		// Goes through Instance(), which after Release creates a fresh instance instead of using
		// this one.
		return Instance().getByName(host, rid, timeout,
				flags);
	}

	public SDnsCacheMgr getCacheMgr() {
		return mCacheMgr;
	}

	public String getClientWanIp() {
		return this.mCacheMgr.currentCache().getUserWanIP();
	}

	public Context getContext() {
		return this.mContext.get();
	}

	public Timer getDelayWorkTimer() {
		return this.mDelayWorkTimer;
	}

	public HttpSrvMgr getHttpSrvMgr() {
		return mHttpSrvMgr;
	}

	public int getNextReqId() {
		return this.mIndex.getAndAdd(1);
	}

	public SmartDnsStats getStats() {
		return mStats;
	}

	public SmartDnsThread getThreadPool() {
		return mThreadPool;
	}

	public void setCacheMgr(SDnsCacheMgr mCacheMgr) {
		this.mCacheMgr = mCacheMgr;
	}

	public void setDnsCacheExpireTimeMs(long millis) {
		SDnsCacheMgr.setDnsCacheExpireTimeMs(millis);
	}
	public void setDnsCacheExpireTimeMs(String host, long millis) {
		SDnsCacheMgr.setDnsCacheExpireTimeMs(host, millis);
	}

	protected void setHttpSrvMgr(HttpSrvMgr mHttpSrvMgr) {
		this.mHttpSrvMgr = mHttpSrvMgr;
	}

	/**
	 * Only a pool set before init is created there; the local resolver keeps the pool it received
	 * in the constructor.
	 */
	public void setThreadPool(SmartDnsThread mThreadPool) {
		this.mThreadPool = mThreadPool;
	}

}
