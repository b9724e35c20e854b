/*
 * Static adapter over SmartDns that returns lookup results as byte arrays in the default charset
 * and narrows long request ids to int.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;

import com.privonix.smartdns.SmartDns;

public class SmartDnsMethod {
	public static void setContext(Object context) {
		SmartDns.setContext((Context) context);
	}

	public static byte[] getByNameWithReqId(String hostName, long flag,
			int hitType, long reqId) {
		SmartDns.DNS_RES result = SmartDns.getByNameAndId(hostName,
				(int) reqId, flag, hitType);
		byte[] retData = null;
		String ret = new String();
		// Builds "success|", then each IP followed by a comma, then "|" and the flag: IPs A and B
		// with flag 3 give "success|A,B,|3". A failure gives "fail|" plus the message.
		if (result.success) {
			ret += "success|";
			for (String ip : result.IPList) {
				ret += ip + ",";
			}
			ret += "|" + result.dnsResFlag;
		} else {
			ret += "fail|" + result.errMsg;
		}
		retData = ret.getBytes();
		return retData;
	}

	public static byte[] getClientWanIp() {
		String ret = SmartDns.getClientWanIp();

		// A null WAN IP stays null instead of becoming an empty array.
		if (ret == null) {
			return null;
		} else {
			return ret.getBytes();
		}
	}

	public static void cancelRequest(String host, long reqId) {
		SmartDns.cancelReq(host, (int) reqId);
	}

	public static long getNextRequstId() {
		return SmartDns.getNextReqId();
	}

	public static void release() {
	}
}
