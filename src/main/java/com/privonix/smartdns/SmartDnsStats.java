/*
 * Collects per-request DNS timing statistics keyed by request id and uploads the ones that have
 * expired. insertRequest registers a DnsReqStats and widens the scan window held in mBegin and
 * mEnd. setRequestRes and setRequestDetai then fill that entry in. insertRequestInfo and
 * setRequestInfo track the first response per id in a separate DnsReqInfo map. onDelayWorkTimer,
 * called from outside, removes entries older than 30 seconds from both maps and sends each one as
 * JSON in a "stats=" parameter; mStoped, set by stop, cuts both the scan and the sending short.
 */
package com.privonix.smartdns;

import android.annotation.SuppressLint;
import android.util.Log;

import com.privonix.smartdns.nio.NetMgr;
import com.privonix.smartdns.util.HttpUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK性能统计
 */
@SuppressLint("UseValueOf")
public class SmartDnsStats
{
	SmartDnsImpl m_SmartDns = null;
	/**
	 * Both maps are concurrent; changes to a DnsReqInfo are also guarded by this object's monitor,
	 * which onDelayWorkTimer takes before removing one.
	 */
	ConcurrentHashMap<Integer, DnsReqStats> mStats = null;
	ConcurrentHashMap<Integer, DnsReqInfo> mReqInfos = null;
	public final String StatSrv = "http://stats.example/dns.jpg";

	SmartDnsStats(SmartDnsImpl sdnsImpl)
	{
		m_SmartDns = sdnsImpl;
		mStats = new ConcurrentHashMap<Integer, SmartDnsStats.DnsReqStats>();
		mReqInfos = new ConcurrentHashMap<Integer, SmartDnsStats.DnsReqInfo>();
	}

	/**
	 * Stamps when the network phase began for rid; the containsKey check and putIfAbsent both keep
	 * an existing entry, so the first stamp wins.
	 */
	public void insertRequestInfo(int rid)
	{
		if (mReqInfos.containsKey(rid))
		{
			return;
		}

		DnsReqInfo reqInfo = new DnsReqInfo(System.currentTimeMillis());
		mReqInfos.putIfAbsent(rid, reqInfo);
	}

	public void setRequestInfo(int rid, String fastestSrv, long firstRes,
			String resPath, int proto)
	{
		// When no entry exists, a new one is built with the result already set; putIfAbsent
		// returns an entry another thread inserted meanwhile, and that one is updated instead.
		// Entries created here have no begin stamp, so their mNetworkCost stays 0.
		if (!mReqInfos.containsKey(rid))
		{
			DnsReqInfo reqInfo = new DnsReqInfo(fastestSrv, firstRes, resPath, proto);
			reqInfo = mReqInfos.putIfAbsent(rid, reqInfo);
			if (reqInfo != null)
			{
				synchronized (this)
				{
					reqInfo.setReqInfo(fastestSrv, firstRes, resPath, proto);
				}
			}
		}
		else
		{
			synchronized (this)
			{
				DnsReqInfo reqInfo = mReqInfos.get(rid);
				if (reqInfo != null)
				{
					reqInfo.setReqInfo(fastestSrv, firstRes, resPath, proto);
				}
			}

		}
	}

	/**
	 * mEnd starts at 1 and grows by one per call, and the CAS moves mBegin from 0 to 1 only on the
	 * first call, opening the scan window; after three calls mEnd is 4 and the timer scans rids 1
	 * to 3.
	 */
	public void insertRequest(int rid, int timeout, String host, int nettype)
	{
		DnsReqStats requestStats = new DnsReqStats();
		requestStats.rid = rid;
		requestStats.rtmout = timeout;
		requestStats.host = host;
		requestStats.beginMs = System.currentTimeMillis();
		requestStats.nettype = nettype;
		mStats.put(rid, requestStats);

		mEnd.addAndGet(1);
		mBegin.compareAndSet(0, 1);
	}

	/** 设置reqState的值 */
	public void setRequestRes(int rid, String result, String resPath, 
			long req_cost, String fstSrv, long fstSrvRtt, long networkCost)
	{
		DnsReqStats reqState = mStats.get(rid);
		if (reqState == null)
		{
			return;
		}

		// Takes the same monitor as the expiry check, so a request is not collected half-written;
		// req_cost is the time elapsed since insertRequest set beginMs.
		synchronized (reqState)
		{
			reqState.result = result;
			reqState.resPath = resPath;
			reqState.req_cost = System.currentTimeMillis() - reqState.beginMs;
			reqState.fstSrv = fstSrv;
			reqState.fstSrvRtt = fstSrvRtt;
			reqState.networkCost = networkCost;
		}
	}

	/** 统计SDNS包请求发送和结果返回 */
	public void setRequestDetai(int rid, DnsReqDetaiStats detailStats)
	{
		// Details for a rid that was never inserted or has already expired are dropped.
		DnsReqStats reqState = mStats.get(rid);
		if (reqState == null)
		{
			return;
		}

		reqState.putReqDetail(detailStats);
	}

	/**
	 * SDNS请求统计类
	 */
	public static class DnsReqStats
	{
		public int rid = 0;                              	// 请求的RID
		public String host = "";                         	// 请求的主机名
		public int rtmout = 0;                           	// 此次解析设置的超时时间
		public String result = "";                       	// 请求结果
		public String platform = "android";					// 操作系统类型			
		public String uuid = SDnsCommon.mUUid.get();        // 生成的UUID值
		public int nettype = 1;                          	// 网络类型
		public String version = SmartDnsVersion.sdkVersion; // SDK版本号
		public long beginMs = 0;                          	// 请求开始时间
		public String resPath = "";                     		// 那种协议回包，dns, ydns, httpdns
		public long req_cost = 0;                         	// 请求的总体时间
		public String fstSrv = null;                      	// 最快的回包的服务器Ip
		public long fstSrvRtt = 0;                        	// 最快服务器回包耗时
		public long networkCost = 0;                      	// 首个包耗时
		public long nio = (NetMgr.getInstance().isAvaible() ? 1 : 0);
		public JSONArray reqs_detail = new JSONArray();     // 请求发送详细

		/**
		 * uuid and fstSrv are left out when null; the detail array is written inside its lock so
		 * putReqDetail cannot append mid-write, and any exception yields an empty string.
		 */
		public String serilize()
		{
			JSONObject obj = new JSONObject();
			try
			{
				obj.put("rid", rid);
				obj.put("host", host);
				obj.put("rtmout", rtmout);
				obj.put("result", result);
				obj.put("platform", platform);
				if (uuid != null)
				{
					obj.put("uuid", uuid);
				}
				
				obj.put("nettype", nettype);
				obj.put("version", version);
				obj.put("resPath", resPath);
				obj.put("req_cost", req_cost);
				if (fstSrv != null)
				{
					obj.put("fstSrv", fstSrv);
				}
				obj.put("fstSrvRtt", fstSrvRtt);
				obj.put("networkCost", networkCost);
				obj.put("nio", nio);

				synchronized (reqs_detail)
				{
					obj.put("reqs_detail", reqs_detail);
					return obj.toString();
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			return "";
		}
		
		public void putReqDetail(DnsReqDetaiStats detailObj)
		{
			if (detailObj == null)
			{
				return;
			}
			
			synchronized (this.reqs_detail)
			{
				// The detail is stored already serialized, so later changes to detailObj do not
				// reach it.
				reqs_detail.put(detailObj.serialize());
			}
		}
		
		public Object getLock()
		{
			return platform;
		}
	}

	/** 请求发送详情 */
	public static class DnsReqDetaiStats
	{
		public String reqType = "";      // 请求的类型： dns, ydns, httpdns
		public String srv = null;        // 服务器地址
		public String res = null;        // 本次请求的结果 rtt 信息，错误码
		public String msg = null;        // 详细错误码
		public long cost = 0;            // 花费时间
		public int retryCnt = 0;         // 重试次数，只对 udp 请求有用

		/**
		 * Null srv, res and msg are left out, and retryCnt is written only for reqType "yyudp".
		 */
		public JSONObject serialize()
		{
			JSONObject obj = new JSONObject();

			try
			{
				obj.put("reqType", reqType);
				if (srv != null)
				{
					obj.put("srv", srv);
				}

				if (res != null)
				{
					obj.put("res", res);
				}

				if (msg != null)
				{
					obj.put("msg", msg);
				}

				obj.put("cost", cost);
				if (reqType.equals("yyudp"))
				{
					obj.put("retryCnt", retryCnt);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			return obj;
		}
	}

	public static class DnsReqInfo
	{
		public String mFastestSrv = "";       // 最快服务器
		public long mNetWorkBeginTS = 0;      // 开始连接网络的时间
		public long mFristResRtt = 0;         // 最快服务器的RTT值
		public long mNetworkCost = 0;         // 对应于最快回包， 开始连接网络的时间
		public String mResPath = "unknown";   // 对于result
		public boolean mFlag = false;
		public int mProto = 0;                // 协议类型

		public DnsReqInfo(long mNetWorkBeginTS)
		{
			super();
			this.mNetWorkBeginTS = mNetWorkBeginTS;
		}

		public DnsReqInfo(String mFastestSrv, long mFristResRtt,
				String mResPath, int mProto)
		{
			super();
			this.setReqInfo(mFastestSrv, mFristResRtt, mResPath, mProto);
		}

		/**
		 * Only the first call has effect because mFlag blocks later writes, so the earliest
		 * reported fastest server is kept. mNetworkCost is set only when a begin stamp exists:
		 * begin 1000 and now 1250 gives 250.
		 */
		public void setReqInfo(String mFastestSrv, long mFristResRtt,
				String mResPath, int mProto)
		{
			if (!mFlag)
			{
				mFlag = true;
				this.mFastestSrv = mFastestSrv;
				this.mFristResRtt = mFristResRtt;
				this.mResPath = mResPath;
				this.mProto = mProto; 
				if (mNetWorkBeginTS != 0)
				{
					this.mNetworkCost = System.currentTimeMillis() - mNetWorkBeginTS;
				}
			}
		}
	}

	private AtomicInteger mBegin = new AtomicInteger(0);   // 定时器唤醒，用于统计的开始包
	private AtomicInteger mEnd = new AtomicInteger(1);
	boolean mStoped = false;

	public DnsReqInfo getRequestInfo(int rid)
	{
		return this.mReqInfos.get(rid);
	}

	public void onDelayWorkTimer()
	{
		// 用于存储过期的请求
		ArrayList<DnsReqStats> expiredReqs = new ArrayList<DnsReqStats>();

		long now = System.currentTimeMillis();
		// A begin of 0 means insertRequest has not run yet, and the rid > 0 test then skips the
		// loop.
		int rid = mBegin.get();
		int end = mEnd.get();
		int oldBegin = rid;
		// 找出过期的请求，停止服务时结束
		for (; rid < end && rid > 0 && !mStoped; rid++)
		{
			DnsReqStats req = mStats.get(rid);
			if (req != null)
			{
				synchronized (req)
				{
					// 超过三十秒的请求
					if (req.beginMs != 0 && now - req.beginMs > 30000)
					{
						// A request expires once beginMs is set and more than 30000 ms old; its
						// DnsReqInfo is removed under the same monitor setRequestInfo uses.
						expiredReqs.add(req);
						mStats.remove(rid);
						// 同时删除reqInfo
						synchronized (this)
						{
							mReqInfos.remove(rid);
						}
						// Each expiry moves mBegin one past its last seen value; if another caller
						// moved it first the CAS leaves it, and the re-read picks up the new
						// value.
						mBegin.compareAndSet(oldBegin, oldBegin + 1);
						oldBegin = mBegin.get();
					}
				}
			}
		}

		// Uploads run after the scan, outside every lock, and end as soon as mStoped is set.
		for (DnsReqStats reqStat : expiredReqs)
		{
			// 停止服务
			if (mStoped)
			{
				break;
			}
			
			String jsonStr = reqStat.serilize();
			HttpUtil.getHttpURLConnectionXXX(StatSrv, "stats=" + jsonStr);
			Log.i(SDnsCommon.TAG, "Send HTTP Statistic, beginRid=" + oldBegin + "endRid=" + end + "json = " + jsonStr);
		}
	}
	
	
	/**
	 * 开始统计
	 */
	public void start()
	{
		mStoped = false;
	}
	
	/**
	 * 停止服务
	 */
	public void stop()
	{
		mStoped = true;
	}

	/**
	 * 用于度量内网解析SDK性能的统计类
	 *
	 */
	public static class YYMetricStats
	{
		public static class statMsg 
		{
			public String _client;
			public String _caller = "1";
			public String _called = "2";
			public int _seq;
			public long _ts = System.currentTimeMillis();
			public String _fmt = "0";
			public String _dnsJsonStr;
			
			@Override
			public String toString() 
			{
				// A null _client is written as the literal noimei, and the JSON goes under stats.
				String str = "_client=" + ((null == _client) ? "noimei" : _client) + 
						"&_caller=" + _caller + "&_called=" + _called +
						"&_seq=" + _seq + "&_ts=" +_ts +
						"&_fmt=" + _fmt + "&stats=" + _dnsJsonStr;
				
				return str;
			}
			
			public String getUrl() 
			{
				// Carries the same parameters as toString minus stats, prefixed by metriSrvAddr;
				// getContent returns the JSON on its own.
				String str = metriSrvAddr + "?" + "_client=" + ((null == _client) ? "noimei" : _client) + 
						"&_caller=" + _caller + "&_called=" + _called +
						"&_seq=" + _seq + "&_ts=" +_ts +
						"&_fmt=" + _fmt;
				
				return str;
			}
			
			public String getContent() 
			{
				return _dnsJsonStr;
			}
		}
		
		public static String metriSrvAddr = "http://perf.example/n";
	}
}
