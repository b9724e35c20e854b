package com.privonix.smartdns.util;

/**
 * Names of the result codes that SmartDnsImpl hands back in DNS_RES.errMsg.
 */
public class ErrCodeUtil {
	public static String toString(int code) {
		switch (code) {
			case 0: return "success";
			case -1: return "sdk_released";
			case -2: return "network_unavailable";
			case -3: return "no_httpdns_server";
			case -4: return "interrupted";
			case -5: return "timeout";
			case -6: return "canceled";
			default: return "unknow_error";
		}
	}
}
