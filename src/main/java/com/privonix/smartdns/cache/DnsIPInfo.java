package com.privonix.smartdns.cache;

/**
 * One cached address of a host: where it came from and until when it may be used.
 */
public class DnsIPInfo {
	public static final int SRC_HTTP = 1;
	public static final int SRC_UDP = 2;
	public static final int SRC_CDN_KUAIWANG = 4;
	public static final int SRC_CDN_WANGSU = 8;
	public static final int SRC_GETAPI = 16;

	public String mIp;
	public int mSrc;
	public long mExpireAtMs;

	public DnsIPInfo(String ip, int src, long expireAtMs) {
		mIp = ip;
		mSrc = src;
		mExpireAtMs = expireAtMs;
	}

	public boolean isExpired(long now) {
		return now >= mExpireAtMs;
	}
}
