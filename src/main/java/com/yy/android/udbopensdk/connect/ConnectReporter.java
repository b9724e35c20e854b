/*
 * Builds short text keys describing connection attempts and classifies failure messages into
 * ConnectErr codes. The three-argument reportFail passes through to the five-argument form with no
 * proxy.
 */
package com.yy.android.udbopensdk.connect;

import android.text.TextUtils;

public class ConnectReporter {
	private static final String TAG = "ConnectReporter";

	public ConnectReporter() {

	}

	public void reportSuccess(String type, int retryCount, long costtime) {
		StringBuilder sb = new StringBuilder(type);
		sb.append("-").append(retryCount);
	}

	public void reportFail(String ip, int retryCount, String msg,
			final String httpPorxy, final int proxyPort) {
		StringBuilder sb = new StringBuilder(ip);
		sb.append("-").append(retryCount);
		// The proxy suffix is added only for a non-empty proxy host; for example, ip h, retry 2,
		// proxy p, port 80 gives h-2-proxy-p-80.
		if (!TextUtils.isEmpty(httpPorxy)) {
			sb.append("-proxy-").append(httpPorxy).append("-").append(proxyPort);
		}
		ConnectErr cerr = ConnectErr.findError(msg);
	}

	public void reportFail(String ip, int retryCount, String msg) {
		reportFail(ip, retryCount, msg, null , 0);
	}

	public enum ConnectErr {
		/**
		 * Negative codes mark failures raised inside the SDK, such as PARSEKEYFAIL and
		 * RSADECRYPTFAIL set by ConnectorUtils. Positive codes match Linux errno numbers, for
		 * example ETIMEDOUT 110.
		 */
		RSADECRYPTFAIL(-4), PARSEKEYFAIL(-3), NOPROTO(-2), UNKNOWN(-1), EAGAIN(
				11), EINVAL(22), EPIPE(32), ENETDOWN(100), ENETUNREACH(101), ENETRESET(
				102), ECONNABORTED(103), ECONNRESET(104), ENOBUFS(105), EISCONN(
				106), ENOTCONN(107), ESHUTDOWN(108), ETOOMANYREFS(109), ETIMEDOUT(
				110), ECONNREFUSED(111), EHOSTDOWN(112), EHOSTUNREACH(113),;

		private int mErrno;

		private ConnectErr(int errno) {
			mErrno = errno;
		}

		public int errno() {
			return mErrno;
		}

		/**
		 * Scans the constants in declaration order and returns the first one with a positive errno
		 * whose name occurs in msg. A message containing ECONNREFUSED yields ECONNREFUSED.
		 * Negative codes can never match, so any unmatched text gives UNKNOWN. msg must not be
		 * null.
		 */
		public static ConnectErr findError(String msg) {
			for (ConnectErr e : ConnectErr.values()) {
				if (e.errno() > 0 && msg.indexOf(e.name()) != -1)
					return e;
			}

			return UNKNOWN;
		}

	}
}
