/*
 * Resolves a host through one of two CDN HTTP DNS endpoints and stores the returned addresses in
 * the current cache of the shared SmartDnsImpl. The endpoint is chosen by matching the given type
 * string against known domain suffixes. For each request id, a static map under the class lock
 * spaces calls at least kTriggerInterval apart. A call that comes too soon sleeps out the
 * remaining time, then skips the lookup if another call for that id already succeeded. Each result
 * is a CdnRes carrying a JSON stats string, and clear() prunes entries older than a minute.
 */
package com.privonix.smartdns.dnschannel;

import android.annotation.SuppressLint;
import android.util.Log;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;
import com.privonix.smartdns.util.HttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartDnsCdn {
	// no more than 1 request in 1 second
	public final static long kTriggerInterval = 1000;
	public final static int kSmartDnsHttpRequestTimeoutInterval = 2;

	/**
	 * Per request id state: when it was first seen, whether any lookup succeeded, and the time
	 * slots reserved so far.
	 */
	public static class ReqCdnInfo {
		public long mStartTime = 0;
		public boolean mSuccess = false;
		
		/**
		 * Only the largest value matters: checkTriggerTime reads it with Collections.max as the
		 * latest reserved slot.
		 */
		HashSet<Long> mTriggerTimes = null;
		ReqCdnInfo(long now) {
			mStartTime = now;
			mTriggerTimes = new HashSet<Long>();
		}
	}
	
	@SuppressLint("UseSparseArrays")
	public static HashMap<Integer, ReqCdnInfo> mRid2CdnInfos = new HashMap<Integer, ReqCdnInfo>();

	public static AtomicInteger mRidSize = new AtomicInteger(0);
	public final static long kOutOfDataInterval = 60 * 1000;
	private static SmartDnsImpl mSmartDns;

	
	public static void clear() {
		long now = System.currentTimeMillis();

        int size = mRidSize.get();
		// Pruning runs only when mRidSize is a nonzero multiple of 11, such as 11 or 22, and then
		// removes entries older than kOutOfDataInterval.
		if (size % 11 == 0 && size != 0) {
			synchronized (SmartDnsCdn.class) {
				// Traversal deletion no thread-safe of HashMap				
				Iterator<Map.Entry<Integer, ReqCdnInfo>> iter = mRid2CdnInfos.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<Integer, ReqCdnInfo> entry = iter.next();
					if (now - entry.getValue().mStartTime > kOutOfDataInterval ) {
						iter.remove();
						Log.i("smartdns","SmartdnsCdn clear out of data");
					}
				}

				// Resets the counter to the entries left after pruning, so the next prune waits
				// for the counter to reach a multiple of 11 again.
				mRidSize.set(mRid2CdnInfos.size());
			}
		}
	}	
	
	/**
	 * Decides whether this call should do the lookup, sleeping first if needed. A first call for a
	 * rid records now and returns true at once. A second call 300 ms later reserves slot t0+1000,
	 * sleeps 700 ms and proceeds only if no success was flagged meanwhile. A third at t0+400 sees
	 * max t0+1000, so diff is -600. It adds no slot and sleeps 1600 ms.
	 */
	public static boolean checkTriggerTime(int rid) {
		long now = System.currentTimeMillis();
		long diff = 0;
		
		synchronized (SmartDnsCdn.class) {
			ReqCdnInfo info = mRid2CdnInfos.get(rid);
			if (info == null) {
				info = new ReqCdnInfo(now);
				info.mTriggerTimes.add(now);
				mRid2CdnInfos.put(rid, info);
				diff = kTriggerInterval;
			} else {
				long lastTime = Collections.max(info.mTriggerTimes);
				
				diff = now - lastTime;
				
				if (diff < kTriggerInterval && diff > 0) {
					info.mTriggerTimes.add(lastTime + kTriggerInterval);
				}
			}
		}	
		
		if (diff < kTriggerInterval) {
			try {
				Thread.sleep(kTriggerInterval - diff);
			} catch (InterruptedException e) {
				Log.i("smartdns","SmartdnsCdn sleep exception:" + e.toString());
				
				e.printStackTrace();
			}
			// isSuccess also returns true when the rid has no entry (for example after clear()
			// pruned it), so such a call skips the lookup.
			return !isSuccess(rid);
		} else {
			return true;
		}		
	}

	
	public static void setSuccessFlag(int rid) {
		synchronized (SmartDnsCdn.class) {	
			ReqCdnInfo info = mRid2CdnInfos.get(rid);
			if (null != info) {
				info.mSuccess = true;
			}
		}
	}

	public static boolean isSuccess(int rid) {
		synchronized (SmartDnsCdn.class) {	
			ReqCdnInfo info = mRid2CdnInfos.get(rid);
			if (info != null && !info.mSuccess) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * cnt holds the number of addresses the cache accepted, set only on success.
	 */
	public static class CdnRes {
        public boolean bSucess; 
        public String requestStats;
        public int cnt;
        
        public CdnRes(boolean bSucess, String requestStats) {
        	this.bSucess = bSucess;
        	this.requestStats = requestStats;
        	this.cnt = 0;
        }
	}

	
	private final static String kVendorWangsu = "wangsu";
	private final static String kVendorKuaiwang = "kuaiwang";

	/**
	 * The [\s|\S]{0,} wrappers turn each match into a contains test, so a suffix anywhere in the
	 * string selects the vendor. The constants themselves are returned, which is what process
	 * compares against.
	 */
	public static String getCdnVendor(String domain) {
		String res = "unknown";
		if (domain.matches("[\\s|\\S]{0,}(wscdns\\.com|lxdns\\.com|cdn20\\.com|cdn30\\.com|ourplat\\.net|wsdvs\\.com|wsglb0\\.com|wswebcdn\\.com|wswebpic\\.com)[\\s|\\S]{0,}")) {
			res = kVendorWangsu;
		} else if (domain.matches("[\\s|\\S]{0,}(cloudcdn\\.net)[\\s|\\S]{0,}")) {
			res = kVendorKuaiwang;
		}
		return res;
	} 	
	
	@SuppressLint("NewApi")
	public static class CdnWangsu {
		public final static String kSmartDnsHttpDNSVendorCNCServiceBaseURL = "http://58.215.139.22?ws_domain=%@&ws_cli_IP=%@";
		
		public static String getRequestUrl(String domain) {
			return "http://58.215.139.22?ws_domain=" + domain + "&ws_cli_IP=192.168.0.1";
		}
		
		public static CdnRes resolveDomain(int rid, String domain) {
			Log.i(SDnsCommon.TAG, "CDN process, CNC reslove start");
			CdnRes res = new CdnRes(false, "unknown");
			JSONObject requestStats = new JSONObject();
			long start = System.currentTimeMillis();
			
			HashMap<String, String> headers = new HashMap<String, String>();
			// Sends the domain being resolved as the Host header of the request.
			headers.put("Host", domain);
			String response = HttpUtil.getHttpURLConnectionResult(getRequestUrl(domain), "", headers);
			try {
				if (null == response) {
					requestStats.put("httpRes", "unres_timeout");
					requestStats.put("cdnType", "CNC");
					res.requestStats = requestStats.toString();
					Log.i(SDnsCommon.TAG, "CDN process, CNC timeout");
				} else {
					Log.i(SDnsCommon.TAG, "CDN process for rid "+ rid + " CNC res=" + response);
					requestStats.put("cdnType", "CNC");
					requestStats.put("httpCost", (System.currentTimeMillis() - start));

					String[] lines = response.trim().split("\n");
					HashMap<String, Integer> ips = new HashMap<String, Integer>();
					for (String line : lines) {
						String[] elems = line.split(" ");
						ArrayList<String> elemList = new ArrayList<String>();
						for (String e : elems) {
							if (!e.isEmpty()) {
								elemList.add(e);
							}
						}

						if (elemList.size() >= 2) {
							int ttl = Integer.valueOf(elemList.get(1));
							if (ttl != 0)
							    ips.put(elemList.get(0), Integer.valueOf(elemList.get(1)) * 1000);
						}
					}

					// v is used as the count of addresses stored; only a positive count marks
					// success and sets the rid's success flag, which stops delayed calls in
					// checkTriggerTime.
					int v = mSmartDns.getCacheMgr().currentCache().InsertIPs(domain, ips, 8);
					if (v > 0) {
						requestStats.put("httpRes", "res_success");
						requestStats.put("msg", v);
						res.bSucess = true;
					    res.requestStats = requestStats.toString();	
					    res.cnt = v;
                        setSuccessFlag(rid);						
					} else {
						requestStats.put("httpRes", "res_fail");
						requestStats.put("msg", "no valid ip");
						res.bSucess = false;
					    res.requestStats = requestStats.toString();						
					}
				}
			} catch (Exception e) {
				try {
					e.printStackTrace();
					requestStats.put("httpRes", "res_fail");
					requestStats.put("msg", "exception:" + e.toString());
					res.bSucess = false;
				    res.requestStats = requestStats.toString();
				} catch (JSONException e1) {
					res.bSucess = false;
				}
			}
			Log.i(SDnsCommon.TAG, "CDN process, CNC reslove end");
			
			return res;
		}
	}	

	@SuppressLint("NewApi")
	public static class CdnKuaiWang {
		static final String kSmartDnsHttpDNSVendorGLBServiceBaseURL = "http://111.1.38.138/httpdns?dn=";
		static final String kSmartDnsHttpDNSVendorGLBBackupServiceBaseURL = "http://112.25.11.133/httpdns?dn=";
		static final Integer kCacheTimeMs = 89000;
		/**
		 * Shared by all threads: each timed-out request flips it, so the next request of any
		 * caller goes to the other base URL.
		 */
		static AtomicBoolean bMaster = new AtomicBoolean(true); 
		
		public static String getRequestUrl(String domain)
		{
			if (bMaster.get())
			    return kSmartDnsHttpDNSVendorGLBServiceBaseURL + domain;
			else
			    return kSmartDnsHttpDNSVendorGLBBackupServiceBaseURL + domain;
		}
		
		public static CdnRes resolveDomain(int rid, String domain) {
			Log.i(SDnsCommon.TAG, "CDN process, GLB reslove start");
			CdnRes res = new CdnRes(false, "unknown");
			JSONObject requestStats = new JSONObject();
			long start = System.currentTimeMillis();
			
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("ContentType", "text/html;charset=utf-8");
			
			String url = getRequestUrl(domain);
			Log.i(SDnsCommon.TAG, "CDN process, GLB reslove url" + url);
			String response = HttpUtil.getHttpURLConnectionResult(url, "", headers);
			try {
				if (null == response) {
					requestStats.put("httpRes", "unres_timeout");
					requestStats.put("cdnType", "GLB");
					res.requestStats = requestStats.toString();
					Log.i(SDnsCommon.TAG, "CDN process, GLB timeout");
					// switch master/backup url
					bMaster.set(!bMaster.get());
				} else {
					Log.i(SDnsCommon.TAG, "CDN process, GLB res=" + response);
					requestStats.put("cdnType", "GLB");
					requestStats.put("httpCost", (System.currentTimeMillis() - start));

					// The response must be a JSON array whose first object's address field holds
					// comma-separated addresses or "NULL". Each address gets the fixed
					// kCacheTimeMs lifetime.
					JSONArray jsonArr = new JSONArray(response);
					String addrs = jsonArr.getJSONObject(0).getString("address").trim();
					if (addrs != null) {
						if(addrs.equals("NULL"))
						{
							requestStats.put("httpRes", "res_fail");
							requestStats.put("msg", "host is not GLB host");
							res.requestStats = requestStats.toString();
						}
						else {
							String[] iparray = addrs.split(",");
							HashMap<String, Integer> ips = new HashMap<String, Integer>();
							for(String ip: iparray)
							{
								if(!ip.isEmpty())
							    ips.put(ip, kCacheTimeMs);
							}

							int v = mSmartDns.getCacheMgr().currentCache().InsertIPs(domain, ips, 4);
							if (v > 0) {
								requestStats.put("httpRes", "res_success");
								requestStats.put("msg", v);
								res.bSucess = true;
							    res.requestStats = requestStats.toString();	
							    res.cnt = v;
								setSuccessFlag(rid);							    
							} else {
								requestStats.put("httpRes", "res_fail");
								requestStats.put("msg", "no valid ip");
								res.bSucess = false;
							    res.requestStats = requestStats.toString();							    
							}
						}
					}
				}
			} catch (Exception e) {
				try {
					e.printStackTrace();
					requestStats.put("httpRes", "res_fail");
					requestStats.put("msg", "exception:" + e.toString());	
					res.bSucess = false;
				    res.requestStats = requestStats.toString();					
				} catch (JSONException e1) {
					res.bSucess = false;					
				}
			}
			Log.i(SDnsCommon.TAG, "CDN process, GLB reslove end");
			return res;
		}
	}
	
	/**
	 * The type string selects the vendor and the domain is what gets resolved. If checkTriggerTime
	 * says to skip, the result is success with msg "CSO" and no lookup is made. An unknown vendor
	 * returns bSucess false with stats "unknown".
	 */
	public static CdnRes process(int rid, String type, String domain) {
		Log.i(SDnsCommon.TAG, "CDN process, domain=" + type + " host =" + domain);
		CdnRes res = new CdnRes(false,"unknown");
		String vendor = getCdnVendor(type);
		
		if (vendor == kVendorWangsu) {
			if (checkTriggerTime(rid)) {
				res = CdnWangsu.resolveDomain(rid,domain);
			} else {
				res.bSucess = true;
				try {
					JSONObject info = new JSONObject();
					info.put("msg", "CSO");
					res.requestStats = info.toString();	
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("smartdns","already query ip info of host(" + domain +") from cdn for request id(" + rid +"), so do nothing now");				
			}
		} else if (vendor == kVendorKuaiwang) {
			if (checkTriggerTime(rid)) {
				res = CdnKuaiWang.resolveDomain(rid, domain);
			} else {
				res.bSucess = true;
				try {
					JSONObject info = new JSONObject();
					info.put("msg", "CSO");
					res.requestStats = info.toString();	
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("smartdns","already query ip info of host(" + domain +") from cdn for request id(" + rid +"), so do nothing now");				
			}
		} else {
			Log.i(SDnsCommon.TAG, "CDN process, unknow CDN Vendor=" + type + " host=" + domain);
		}
		return res;
	}

	public static SmartDnsImpl getSmartDns() {
		return mSmartDns;
	}

	/**
	 * Must be set before any resolveDomain call gets a response, since both vendors write results
	 * through this instance's cache manager.
	 */
	public static void setSmartDns(SmartDnsImpl sdnsImpl) {
		mSmartDns = sdnsImpl;
	}
}
