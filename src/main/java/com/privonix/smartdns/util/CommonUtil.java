/*
 * Small helpers of the DNS SDK: building and filling DNS_RES answers, marking which protocol and
 * path an answer came from, turning lists into text for logs, and keeping byte data in one private
 * SharedPreferences file as Base64 text. getResPath and toIPArray read the DnsIPInfo entries of a
 * cached answer, and cacheData and getDataFromCache are the write and read halves of the same key
 * space.
 */
package com.privonix.smartdns.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDns;
import com.privonix.smartdns.cache.DnsIPInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonUtil {
	public static final long DEFAULT_TIMEOUT_MS = 5000;
	private static final String PREFS = "smartdns";

	/** A wait of 0 or less would block until notified: it becomes the default wait. */
	public static long fixTimeout(long timeout) {
		return timeout <= 0 ? DEFAULT_TIMEOUT_MS : timeout;
	}

	public static SmartDns.DNS_RES newDnsRes(boolean success, ArrayList<String> ips, String errMsg, int flag) {
		SmartDns.DNS_RES res = new SmartDns.DNS_RES();
		res.success = success;
		res.IPList = ips;
		res.errMsg = errMsg;
		res.dnsResFlag = flag;
		return res;
	}

	/**
	 * Only success and errMsg change; the code's name comes from ErrCodeUtil, so any code it does
	 * not know gives "unknow_error".
	 */
	public static void setDnsRes(SmartDns.DNS_RES res, boolean success, int code) {
		res.success = success;
		res.errMsg = ErrCodeUtil.toString(code);
	}

	public static void setDnsRes(SmartDns.DNS_RES res, boolean success, int code, ArrayList<String> ips, int flag) {
		setDnsRes(res, success, code);
		res.IPList = ips;
		res.dnsResFlag = flag;
	}

	/** Adds the flag bit of the protocol (SDnsCommon.PROTO_*) that brought the answer. */
	public static void setDnsResProtoFlag(SmartDns.DNS_RES res, int proto) {
		// The bit is ORed in, so earlier flags stay; any other protocol value adds nothing.
		if (proto == SDnsCommon.PROTO_HTTP)
			res.dnsResFlag |= SmartDns.DnsResFlag.FLAG_PROTO_HTTP;
		else if (proto == SDnsCommon.PROTO_UDP)
			res.dnsResFlag |= SmartDns.DnsResFlag.FLAG_PROTO_UDP;
		else if (proto == SDnsCommon.PROTO_ISPDNS)
			res.dnsResFlag |= SmartDns.DnsResFlag.FLAG_PROTO_ISPDNS;
	}

	/**
	 * Addresses keep the order of the entries.
	 */
	public static ArrayList<String> toIPArray(List<DnsIPInfo> infos) {
		ArrayList<String> ips = new ArrayList<String>();
		for (DnsIPInfo info : infos)
			ips.add(info.mIp);
		return ips;
	}

	/** The path (SDnsCommon.RES_PATH_*) of the answer the entries came from. */
	public static String getResPath(List<DnsIPInfo> infos) {
		if (infos == null || infos.isEmpty())
			return SDnsCommon.RES_PATH_UNKNOW;
		// Only the first entry decides the path; HTTP and UDP answers both report the HTTP path.
		switch (infos.get(0).mSrc) {
			case DnsIPInfo.SRC_HTTP:
			case DnsIPInfo.SRC_UDP:
				return SDnsCommon.RES_PATH_HTTP;
			case DnsIPInfo.SRC_CDN_KUAIWANG:
				return SDnsCommon.RES_PATH_CDN_KUAIWANG;
			case DnsIPInfo.SRC_CDN_WANGSU:
				return SDnsCommon.RES_PATH_CDN_WANGSU;
			case DnsIPInfo.SRC_GETAPI:
				return SDnsCommon.RES_PATH_GETAPI;
			default:
				return SDnsCommon.RES_PATH_UNKNOW;
		}
	}

	/** One key for a batch of hosts, the same for the same hosts in the same order. */
	public static String hostsHash(String[] hosts) {
		// A null array hashes to 0 and gives "hosts#0"; the same hosts in another order usually
		// give a different key.
		return "hosts#" + Arrays.hashCode(hosts);
	}

	public static String array2String(List<String> list) {
		// A null list prints as "null" so log lines never throw here.
		return list == null ? "null" : list.toString();
	}

	public static String array2String(String[] list) {
		return list == null ? "null" : Arrays.toString(list);
	}

	public static String toString(SmartDns.DNS_RES res) {
		return "{success:" + res.success + " errMsg:" + res.errMsg + " ips:" + array2String(res.IPList)
				+ " flag:" + res.dnsResFlag + "}";
	}

	public static void cacheData(String key, byte[] data, Context context) {
		if (context == null || data == null)
			return;
		// NO_WRAP keeps the Base64 text on one line; apply() writes in the background, and a null
		// context or data writes nothing.
		prefs(context).edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
	}

	public static byte[] getDataFromCache(String key, Context context) {
		if (context == null)
			return null;
		String value = prefs(context).getString(key, null);
		// Null when there is no context or no value under the key.
		return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
	}

	private static SharedPreferences prefs(Context context) {
		// Every key of this class lives in the one private file "smartdns".
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
