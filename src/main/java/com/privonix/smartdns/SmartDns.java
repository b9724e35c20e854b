/*
 * Exposes the DNS SDK as static calls that forward to the SmartDnsImpl singleton, to SDnsCacheMgr
 * for cache expiry and to SmartDnsLogger for logging. Results come back as DNS_RES for one host or
 * as a list of DNS_RES_EX, one per requested host, with dnsResFlag built from DnsResFlag bits.
 */
package com.privonix.smartdns;

import android.content.Context;
import android.util.Base64;

import com.privonix.smartdns.cache.SDnsCacheMgr;

import java.util.ArrayList;

public class SmartDns {
	public static class DnsResFlag
	{
		/**
		 * Each flag is a distinct bit, so several fit in one int; e.g. FLAG_FROM_CACHED |
		 * FLAG_PROTO_UDP = 0x01 | 0x04 = 0x05.
		 */
		public final static int FlAG_NONE = 0x00;
		public final static int FLAG_FROM_CACHED = 0x01;	// 结果为cache
		public final static int FLAG_FROM_SERVER = 0x02;	// 结果来自于 server
		public final static int FLAG_PROTO_UDP = 0x04;
		public final static int FLAG_PROTO_HTTP = 0x08;
		public final static int FLAG_PROTO_ISPDNS = 0x10;
	}
	
	public static class DNS_RES {
		public boolean success;
		public String errMsg;
		public ArrayList<String> IPList;
		public int dnsResFlag;
	}
	
	public static class DNS_RES_EX {
		public String hostName;// 对应的 hostname
		public boolean success;
		public String errMsg;
		public ArrayList<String> IPList;
		public int dnsResFlag;
	}
	
	public final static int GFLAG_NONE = 0x00;
	public final static int GFLAG_SYNC_SERVER = 0x01;

	/**
	 * A false return from the implementation's init is treated as already initialised and is only
	 * logged, not thrown.
	 */
	public static void init(SmartDnsThread.ITaskExecutor exec)
	{
		if(false == SmartDnsImpl.Instance().init(exec)) {
			SmartDnsLogger.INSTANCE.log("warning, smartdns sdk is already inited");
		}
	}

	public static void release()
	{
		SmartDnsImpl.Release();
	}

	public static DNS_RES getByName(String host, long get_ttl, int flag)
	{
		// Passes -1 as the request id; getByNameAndId lets the caller supply one, e.g. from
		// getNextReqId, which cancelReq can then name.
		return SmartDnsImpl.Instance().getByName(host, -1, get_ttl, flag);
	}

	public static DNS_RES getByNameAndId(String host, int request_id, long get_ttl, int flag)
	{
		return SmartDnsImpl.Instance().getByNameAndId(host, request_id, get_ttl, flag);
	}
	
	public static ArrayList<DNS_RES_EX> getByName(String[] hosts, long get_ttl)
	{
		return SmartDnsImpl.Instance().getByName(hosts, get_ttl);
	}
	
	public static void cancelReq(String host, int request_id)
	{
		SmartDnsImpl.Instance().cancelReq(host, request_id);
	}
	
	public static int getNextReqId() {
		return SmartDnsImpl.Instance().getNextReqId();
	}

	public static void SetHttpDnsAddr(ArrayList<String> addrs, String appId)
	{
		SmartDnsImpl.Instance().SetHttpDnsAddr(addrs, appId);
	}

	public static void setDefaultHttpDnsAddr(boolean is_test)
	{
		SmartDnsImpl.Instance().setDefaultHttpDnsAddr(is_test);
	}
	
	/**
	 * Sets the cache expiry for all hosts; the String overload below sets it for a single host.
	 */
	public static void setDnsCacheExpireTimeMs(long expiretime)
	{
		SDnsCacheMgr.setDnsCacheExpireTimeMs(expiretime);
	}
	
	public static void setLogger(SmartDnsLogger.LoggerInterface logger)
	{
		SmartDnsLogger.INSTANCE.setLogger(logger);
	}
	
	public static void setDnsCacheExpireTimeMs(String hostName, long expiretime)
	{
		SDnsCacheMgr.setDnsCacheExpireTimeMs(hostName, expiretime);
	}
	
	public static void setContext(Context context) {
		SmartDnsImpl.Instance().setContext(context);
	}

	public static String getClientWanIp() {
		return SmartDnsImpl.Instance().getClientWanIp();
	}
	
	public static String getSdkVersion() {
		return "2.0.34";
	}
	
	/**
	 * A null uuid is ignored; otherwise the stored value is the Base64 of the string's
	 * default-charset bytes.
	 */
	public static void setUUid(String uuid) {
		if (uuid != null)
			SDnsCommon.mUUid.set(Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT));
	}

}
