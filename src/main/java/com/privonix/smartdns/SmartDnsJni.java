/*
 * Bridges native code to the Java SDK: loads the smartdns library once, forwards settings to
 * SmartDns and returns results as byte arrays built from strings.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class SmartDnsJni {
    public static AtomicReference<Boolean> mInited = new AtomicReference<Boolean>(false);
    
    public static native void InitSmartDNS();
    
	public static void init() {
		Log.i("smartdns","SmartDnsJni::init");
		// getAndSet lets only the first caller load the library, even when threads race.
		if (!mInited.getAndSet(true)) {
			System.loadLibrary("smartdns");
		}
	}
	
	public static void release() {
		SmartDns.release();
	}

	public static void csDnsSetHostCacheExpireTime( String args, long ttlMs)
	{		
		SmartDns.setDnsCacheExpireTimeMs(args, ttlMs);
	}
    
	public static void setCacheMaxExpireTime(long ttl) {
		SmartDns.setDnsCacheExpireTimeMs(ttl);
	}
	
	public static void setDefaultHttpDnsAddr(boolean is_test) {
		SmartDns.setDefaultHttpDnsAddr(is_test);
	}
	
	public static void SetHttpDnsAddr(String addr, String appkey) {
		// addr must be non-null; split never returns null, and an empty addr yields one empty
		// entry rather than an empty list.
		String dnsAddrs[] = addr.split(",");
		if (dnsAddrs != null && dnsAddrs.length > 0) {
			ArrayList<String> addrs = new ArrayList<String>();
			for (String dnsAddr : dnsAddrs)
				addrs.add(dnsAddr);
			SmartDns.SetHttpDnsAddr(addrs, appkey);
		}
	}
	
	public static byte[] getHostByName(String host, long ttl, int flag) {
		SmartDns.DNS_RES res = SmartDns.getByName(host, ttl, flag);
		String ret = new String();

		if (res.success) {
			// success|iplist|flag
			ret += "success|";
			for (String ip : res.IPList) {
				ret += ip + ",";
			}
			ret += "|" + res.dnsResFlag;
		} else {
			//  fail|res.errMsg
			ret += "fail|";
			ret += res.errMsg;
		}
		Log.i("smartdns", "getHostByname ret =" + ret);
		return ret.getBytes();
	}
    
	public static byte[] getClientWanIp() {
		String wanip = SmartDns.getClientWanIp();
		if (wanip == null)
			return null;
		return wanip.getBytes();
	}
	
	public static byte[] getSdkVersion() {
		String version = SmartDns.getSdkVersion();
		if (version == null)
			return null;
		return version.getBytes();
	}
	
}
