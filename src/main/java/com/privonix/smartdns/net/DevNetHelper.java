/*
 * The active network comes from SDnsNetStateReceiver and the SIM operator from TelephonyManager.
 * getNetworkInfo joins type, wifi SSID and ISP into the NetworkHPInfo that SDnsCacheMgr and
 * HttpSrvInfo key their data on, so each SSID gets its own cache and its own scores.
 */
package com.privonix.smartdns.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.privonix.smartdns.SDnsCommon;

/**
 * The device's network as the SDK tells networks apart: 0 none, 1 unknown (also when there is no
 * context yet), 2 wifi, 3/4/5 a 2G/3G/4G carrier network.
 */
public class DevNetHelper {
	public static final int NET_NONE = 0;
	public static final int NET_UNKNOWN = 1;
	public static final int NET_WIFI = 2;
	public static final int NET_2G = 3;
	public static final int NET_3G = 4;
	public static final int NET_4G = 5;

	public static int getNetworkType(Context context) {
		if (context == null)
			return NET_UNKNOWN;
		NetworkInfo info = SDnsNetStateReceiver.getActiveNetwork(context);
		if (info == null || !info.isConnected())
			return NET_NONE;
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return NET_WIFI;
		// A connected network of any type other than wifi or mobile counts as unknown rather than
		// none.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE)
			return NET_UNKNOWN;
		switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return NET_2G;
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_NR:
				return NET_4G;
			// Every mobile subtype not listed, including ones this switch does not know, is taken
			// as 3G.
			default:
				return NET_3G;
		}
	}

	/** The carrier of the SIM as one of SDnsCommon's ISP names. */
	public static String getISP(Context context) {
		if (context == null)
			return SDnsCommon.ISP_UNKNOWN;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm == null ? null : tm.getSimOperator();
		// The SIM operator code is matched only against the three fixed lists below. No telephony
		// service, no code or an unlisted code all give ISP_UNKNOWN.
		if (op == null)
			return SDnsCommon.ISP_UNKNOWN;
		if (op.equals("46000") || op.equals("46002") || op.equals("46004") || op.equals("46007") || op.equals("46008"))
			return SDnsCommon.ISP_CMC;
		if (op.equals("46001") || op.equals("46006") || op.equals("46009"))
			return SDnsCommon.ISP_CNC;
		if (op.equals("46003") || op.equals("46005") || op.equals("46011"))
			return SDnsCommon.ISP_CTL;
		return SDnsCommon.ISP_UNKNOWN;
	}

	public static SDnsCommon.NetworkHPInfo getNetworkInfo(Context context) {
		int type = getNetworkType(context);
		// Stays KUNKNOWN off wifi or when no SSID is available. A null context never reaches the
		// context calls here, because getNetworkType then returns NET_UNKNOWN and getISP returns
		// ISP_UNKNOWN.
		String name = SDnsCommon.KUNKNOWN;
		if (type == NET_WIFI) {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifi = wm == null ? null : wm.getConnectionInfo();
			if (wifi != null && wifi.getSSID() != null)
				name = wifi.getSSID();
		}
		return new SDnsCommon.NetworkHPInfo(name, type, getISP(context));
	}
}
