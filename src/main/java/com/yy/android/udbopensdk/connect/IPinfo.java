/*
 * Holds a host and port parsed from host:port text; two instances are equal when their host:port
 * text matches.
 */
package com.yy.android.udbopensdk.connect;

public class IPinfo {
	public String ip;
	public int port;

	public static IPinfo getIPinfo(String str) {
		if (str == null || !str.contains(":")) {
			return null;
		}
		IPinfo info;
		try {
			info = new IPinfo();
			// Only the first two colon-separated parts are used: a:80:9 gives host a and port 80,
			// while a non-numeric or missing port gives null.
			info.ip = str.split(":")[0];
			info.port = Integer.parseInt(str.split(":")[1]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return info;
	}

	public boolean isEmpty() {
		return ((ip == null) || (ip.length() <= 0));
	}

	public String toString() {
		return this.ip + ":" + this.port;
	}

	public boolean equals(Object obj) {
		return ((obj instanceof IPinfo)
				&& (this.toString().equals(((IPinfo) obj).toString())));
	}
}
