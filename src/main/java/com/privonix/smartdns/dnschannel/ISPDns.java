/*
 * Each lookup runs as a task on the SDK's thread pool, after an optional delay. Every address
 * InetAddress returns goes into the current cache with a fixed TTL, then the stats are recorded
 * and the waiter is notified. mRunning is the shared marker between scheduling, the task's finally
 * block and onDelayTimer. A host leaves it when its task ends or when the timer finds it older
 * than STALE_MS.
 */
package com.privonix.smartdns.dnschannel;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsLogger;
import com.privonix.smartdns.cache.DnsIPInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves through the system resolver (the "getApi" path) and caches what it answers, waking
 * the waiter of the request. A host already being resolved is not asked again until that lookup
 * ends or grows stale.
 */
public class ISPDns {
	/**
	 * Handed to InsertIPs as the TTL and then capped by SDnsCacheMgr.lifetimeMs: under the default
	 * 10-minute cap an address lives 60 000 ms.
	 */
	static final int CACHE_TTL_MS = 60 * 1000;
	static final long STALE_MS = 10 * 1000;

	private final DnsQueryMgr mQueryMgr;
	private final ConcurrentHashMap<String, Long> mRunning = new ConcurrentHashMap<String, Long>();

	public ISPDns(DnsQueryMgr queryMgr) {
		mQueryMgr = queryMgr;
	}

	public boolean scheudleQueryByName(final String host, final int rid, final Integer waiter, final long delayMs) {
		// putIfAbsent checks and marks in one step, so two callers for the same host cannot both
		// schedule a lookup.
		if (mRunning.putIfAbsent(host, System.currentTimeMillis()) != null)
			return false;
		return mQueryMgr.mSmart.getThreadPool().addTask(new Runnable() {
			@Override
			public void run() {
				try {
					if (delayMs > 0)
						Thread.sleep(delayMs);
					query(host, rid, waiter);
				} catch (InterruptedException e) {
					SmartDnsLogger.INSTANCE.log("ISPDns interrupted, host=" + host);
				} finally {
					mRunning.remove(host);
				}
			}
		});
	}

	private void query(String host, int rid, Integer waiter) {
		long begin = System.currentTimeMillis();
		HashMap<String, Integer> ips = new HashMap<String, Integer>();
		try {
			for (InetAddress a : InetAddress.getAllByName(host))
				ips.put(a.getHostAddress(), CACHE_TTL_MS);
		} catch (Exception e) {
			SmartDnsLogger.INSTANCE.log("ISPDns failed, host=" + host + " " + e);
		}
		int n = ips.isEmpty() ? 0 : mQueryMgr.mSmart.getCacheMgr().currentCache().InsertIPs(host, ips, DnsIPInfo.SRC_GETAPI);
		if (n > 0) {
			mQueryMgr.mSmart.getStats().setRequestInfo(rid, "ispdns", System.currentTimeMillis() - begin,
					SDnsCommon.RES_PATH_GETAPI, SDnsCommon.PROTO_ISPDNS);
			synchronized (waiter) {
				waiter.notifyAll();
			}
		}
	}

	public void onDelayTimer() {
		long now = System.currentTimeMillis();
		for (java.util.Map.Entry<String, Long> e : mRunning.entrySet()) {
			// remove(key, value) drops only the timestamp seen here, so a mark that was set again
			// in the meantime stays.
			if (now - e.getValue() > STALE_MS)
				mRunning.remove(e.getKey(), e.getValue());
		}
	}
}
