package com.privonix.smartdns.dnschannel;

/**
 * A query DnsQueryMgr sends later: to mHttpSrv over HTTP (REQ_FLAG_HTTP) or to the system
 * resolver (REQ_FLAG_API), once mInterval ms have passed since mNow.
 */
public class DnsQueryTask {
	public long mNow;
	public long mInterval;
	public String mHost;
	public int mFlag;
	public Integer mWaiter;
	public String mHttpSrv;
	public int mRid;

	public DnsQueryTask(long interval, String host, int flag, Integer waiter, String httpSrv, int rid) {
		mNow = System.currentTimeMillis();
		mInterval = interval;
		mHost = host;
		mFlag = flag;
		mWaiter = waiter;
		mHttpSrv = httpSrv;
		mRid = rid;
	}

	public void setInterval(long interval) {
		mInterval = interval;
	}
}
