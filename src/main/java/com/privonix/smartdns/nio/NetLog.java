/*
 * Sends net-layer messages to Android's info log with one tag.
 */
package com.privonix.smartdns.nio;

import android.util.Log;

public class NetLog {
	public static void log(String msg) {
		Log.i("smartdns-nio", msg);
	}
}
