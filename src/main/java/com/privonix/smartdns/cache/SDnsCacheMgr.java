package com.privonix.smartdns.cache;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;
import com.privonix.smartdns.dnschannel.YYDnsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolved addresses, kept apart per network (an answer on one wifi is not used on another; the
 * ISP learned from the answers makes no new network; a change of network clears all). An entry
 * lives for the TTL the server gave, capped by the expiry time set globally or for its host.
 */
public class SDnsCacheMgr {
	private static volatile long sExpireMs = 10 * 60 * 1000;
	private static final ConcurrentHashMap<String, Long> sHostExpireMs = new ConcurrentHashMap<String, Long>();

	private final SmartDnsImpl mSmartDns;
	private final HashMap<String, DnsCache> mCaches = new HashMap<String, DnsCache>();

	public SDnsCacheMgr(SmartDnsImpl smartDns) {
		mSmartDns = smartDns;
	}

	public static void setDnsCacheExpireTimeMs(long millis) {
		sExpireMs = millis;
	}

	public static void setDnsCacheExpireTimeMs(String host, long millis) {
		if (host != null)
			sHostExpireMs.put(host, millis);
	}

	static long lifetimeMs(String host, long ttlMs) {
		Long hostMax = sHostExpireMs.get(host);
		long max = hostMax != null ? hostMax : sExpireMs;
		return Math.min(ttlMs, max);
	}

	public synchronized DnsCache currentCache() {
		SDnsCommon.NetworkHPInfo net = mSmartDns.curentNetworkInfo();
		if (net == null)
			net = new SDnsCommon.NetworkHPInfo();
		String key = net.mNetType + "/" + net.mName;
		DnsCache cache = mCaches.get(key);
		if (cache == null) {
			cache = new DnsCache();
			mCaches.put(key, cache);
		}
		return cache;
	}

	public synchronized void clearAllCache() {
		mCaches.clear();
	}

	public synchronized void clearCache(String host) {
		for (DnsCache cache : mCaches.values())
			cache.remove(host);
	}

	public static class DnsCache {
		private final HashMap<String, ArrayList<DnsIPInfo>> mHost2IPs = new HashMap<String, ArrayList<DnsIPInfo>>();
		private volatile String mUserWanIP;

		/** The live addresses of host, or null when none is cached or all have expired. */
		public synchronized ArrayList<DnsIPInfo> getIPInfo(String host) {
			ArrayList<DnsIPInfo> infos = mHost2IPs.get(host);
			if (infos == null)
				return null;
			long now = System.currentTimeMillis();
			ArrayList<DnsIPInfo> live = new ArrayList<DnsIPInfo>();
			for (DnsIPInfo info : infos) {
				if (!info.isExpired(now))
					live.add(info);
			}
			if (live.isEmpty()) {
				mHost2IPs.remove(host);
				return null;
			}
			return live;
		}

		synchronized void remove(String host) {
			mHost2IPs.remove(host);
		}

		/** Replaces the addresses of host by ips (address to TTL in ms); returns how many were kept. */
		public synchronized int InsertIPs(String host, Map<String, Integer> ips, int src) {
			long now = System.currentTimeMillis();
			ArrayList<DnsIPInfo> infos = new ArrayList<DnsIPInfo>();
			for (Map.Entry<String, Integer> e : ips.entrySet()) {
				long life = lifetimeMs(host, e.getValue());
				if (life > 0)
					infos.add(new DnsIPInfo(e.getKey(), src, now + life));
			}
			if (infos.isEmpty())
				return 0;
			mHost2IPs.put(host, infos);
			return infos.size();
		}

		/** Caches the A records of every host the server answered; -1 when it gave none. */
		public int insertYYResult(YYDnsProto.YYDnsResponse response) {
			return insertYYResult(response, DnsIPInfo.SRC_HTTP);
		}

		public int insertYYResult(YYDnsProto.YYDnsResponse response, int src) {
			int count = 0;
			for (Map.Entry<String, YYDnsProto.YYDnsResult> r : response.mDns2Results.entrySet()) {
				if (r.getValue().mStatus != 0)
					continue;
				HashMap<String, Integer> ips = new HashMap<String, Integer>();
				for (YYDnsProto.YYDnsIspDataEntry isp : r.getValue().mIsp2Datas.values()) {
					for (YYDnsProto.YYDnsDataEntry data : isp.mdatas) {
						if (data.mReqType == 1 && data.mIp != null)
							ips.put(data.mIp, (int) Math.min(Integer.MAX_VALUE, data.ttl * 1000));
					}
				}
				count += InsertIPs(r.getKey(), ips, src);
			}
			return count > 0 ? count : -1;
		}

		public String getUserWanIP() {
			return mUserWanIP;
		}

		public void setUserWanIP(String ip) {
			mUserWanIP = ip;
		}
	}
}
