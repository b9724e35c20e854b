package com.privonix.smartdns.httpsrv;

import java.util.ArrayList;

/**
 * Which HTTP DNS servers a query goes to: within the user's ISP the best scored first and the
 * rest at random; outside it, a random few of every other ISP.
 */
public class HttpSrvSelectPolicy {
	private final HttpSrvMgr mSrvMgr;

	public HttpSrvSelectPolicy(HttpSrvMgr srvMgr) {
		mSrvMgr = srvMgr;
	}

	public ArrayList<String> makeSrvListByIsp(String isp, int maxCount) {
		return mSrvMgr.getByScoreAndIsp(maxCount, Math.min(2, maxCount), isp);
	}

	public ArrayList<String> makeSrvListExcluIsp(String isp, int maxCount) {
		return mSrvMgr.getExcluIsp(isp, maxCount);
	}
}
