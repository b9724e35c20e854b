package com.privonix.smartdns.util;

import com.privonix.smartdns.SDnsCommon;

import java.util.regex.Pattern;

public class IPUtil {
	private static final Pattern IPV4 = Pattern.compile(
			"^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
	private static final Pattern IPV6 = Pattern.compile("^[0-9a-fA-F:.]+$");

	/** A literal IPv4 or IPv6 address (no name lookup). */
	public static boolean isValidIP(String host) {
		if (host == null || host.isEmpty())
			return false;
		if (IPV4.matcher(host).matches())
			return true;
		return host.indexOf(':') >= 0 && IPV6.matcher(host).matches();
	}

	/** Reduces an ISP as the server names it (possibly with a province) to one of the country ISPs. */
	public static String toCountryIsp(String isp) {
		if (isp == null)
			return SDnsCommon.ISP_UNKNOWN;
		if (isp.contains("DianXin"))
			return SDnsCommon.ISP_CTL;
		if (isp.contains("LianTong"))
			return SDnsCommon.ISP_CNC;
		if (isp.contains("YiDong"))
			return SDnsCommon.ISP_CMC;
		if (isp.contains("JiaoYuWang"))
			return SDnsCommon.ISP_EDU;
		return SDnsCommon.ISP_UNKNOWN;
	}
}
