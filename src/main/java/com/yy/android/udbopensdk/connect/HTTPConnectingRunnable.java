/*
 * Resolves a server list for the current network type and tries each entry in order until a socket
 * connects or the shared listener stops wanting one. The list comes from a static cache, else from
 * a saved response, else from an HTTP GET, and a non-empty parsed list is stored back into both.
 * Entries in repeatList are dropped and entries on the bad-IP list are moved to the end, so they
 * are tried last rather than skipped. The thread ends by calling onSubThreadEnd so the listener
 * can count finished workers.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.sdkServices.SharedPreferencesHelper;
import com.yy.android.udbopensdk.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HTTPConnectingRunnable implements Runnable {
	SocketConnect.ConnectListener listener;
	String name;
	String httpUrl;
	String[] repeatList = null;
	private static final String TAG = "HTTPConnectingRunnable";
	private final int SUB_TIME_OUT = 20000;
	/**
	 * Shared by all instances and keyed by the lower-cased network name; it holds its own copy of
	 * a parsed list, so readers copy before filtering.
	 */
	static volatile ConcurrentHashMap<String, ArrayList<IPinfo>> sIPCache = new ConcurrentHashMap<String, ArrayList<IPinfo>>();
	public HTTPConnectingRunnable(SocketConnect.ConnectListener listener, String name, String httpUrl, String[] repeatList) {
		this.listener = listener;
		this.name = name;
		this.httpUrl = httpUrl;
		this.repeatList = repeatList;
	}

	@Override
	public void run() {
		ArrayList<IPinfo> list = getServerIPByHTTP();
		int len = list.size();
		// needConnecting is checked before each attempt, so this thread stops once another has
		// connected or the overall timeout has fired.
		for (int i = 0; i < len && listener.needConnecting(); i++) {
			IPinfo info = list.get(i);
			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(info.ip, info.port), SUB_TIME_OUT);
				// Checked again after the blocking connect because another thread may have won
				// meanwhile; onConnected also closes the socket if it loses that race.
				if (listener.needConnecting()) {
					listener.onConnected(socket, info.toString(), name);
					break;
				} else {
					try {
						socket.close();
					} catch (Exception e) {

					}
					break;
				}
			} catch (Exception e) {
				// A failed entry goes on the bad-IP list, and is cleared as best IP if it was that
				// one, so later lists try it last.
				SocketConnect.INSTANCE.removeBestIpPort(info.toString());
			}
		}
		listener.onSubThreadEnd();
	}
	
	/**
	 * 走HTTP接口获取IP列表的方法
	 */
	private ArrayList<IPinfo> getServerIPByHTTP() {
		try {
			String netWorkType = CommonUtils.getNetworkName().toLowerCase(Locale.getDefault());
			ArrayList<IPinfo> ipList = sIPCache.get(netWorkType);
			String result = null;
			if (ipList != null && ipList.size() > 0) {
				// Copy so the removals and reordering below leave the shared cached list
				// unchanged.
				ipList = new ArrayList<IPinfo>(ipList);
				
				if (repeatList != null && repeatList.length > 0) {
					for (String repeatStr : repeatList) {
						// Removal relies on IPinfo.equals comparing host:port text; an unparseable
						// repeat entry gives null and removes nothing.
						ipList.remove(IPinfo.getIPinfo(repeatStr));
					}
				}
				ArrayList<IPinfo> viewList = BadIPManager.getIPList();
				// Each bad entry present is moved to the end in bad-list order: list [A, B, C]
				// with bad list [C, A] becomes [B, C, A].
				for (int i = 0; i < viewList.size(); i++) {
					IPinfo ip = viewList.get(i);
					if (ipList.contains(ip)) {
						ipList.remove(ip);
						ipList.add(ip);
					}
				}
				return ipList;
			}
			result = SharedPreferencesHelper.readHttpIP(netWorkType);
			if (result == null || result.length() <= 0) {
				String url = httpUrl + "?type=" + netWorkType;
				
				// If this returns null, parsing fails and the method ends with an empty list.
				result = getDataByHttp(url);
			}
			
			HashSet<String> list = getIPListFromJson(result);
			if (list == null || list.size() <= 0) {
				return new ArrayList<IPinfo>();
			}
			ArrayList<IPinfo> testserverlist = new ArrayList<IPinfo>();
			for(String str:list){
				IPinfo info = IPinfo.getIPinfo(str);
				if(info!=null){
					testserverlist.add(info);
				}
			}
			// Only a non-empty result is cached and saved, so an empty or failed response is
			// fetched again next time.
			if(testserverlist.size()>0){
				sIPCache.put(netWorkType, new ArrayList<IPinfo>(testserverlist));
				SharedPreferencesHelper.saveHttpIP(netWorkType, result);
			}
			
			if (repeatList != null && repeatList.length > 0) {
				for (String repeatStr : repeatList) {
					testserverlist.remove(IPinfo.getIPinfo(repeatStr));
				}
			}
			ArrayList<IPinfo> viewList = BadIPManager.getIPList();
			for (int i = 0; i < viewList.size(); i++) {
				IPinfo ip = viewList.get(i);
				if (testserverlist.contains(ip)) {
					testserverlist.remove(ip);
					testserverlist.add(ip);
				}
			}
			return testserverlist;
		} catch (Exception e) {
			return new ArrayList<IPinfo>();
		}
	}
	
	/**
	 * 获取http请求返回的数据
	 */
	public String getDataByHttp(String url) {
		HttpURLConnection conn = null;
		BufferedReader br = null;
		try {
			URL httpUrl = new URL(url);
			conn = (HttpURLConnection) httpUrl.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(30000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			InputStream is = conn.getInputStream();
			br = new BufferedReader(new InputStreamReader(is));
			StringBuffer buffer = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				buffer.append(line);
			}
			String result = buffer.toString();
			br.close();
			return result;
		} catch (Exception e) {
			// Any failure, including an error status that makes getInputStream throw, returns
			// null.
			return null;
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
	
	/**
	 * json数据的解析
	 */
	private HashSet<String> getIPListFromJson(String json) {
		// Expects an object with boolean isSuccess and, when true, a data array of objects whose
		// ip field is host:port text; the set drops duplicates.
		HashSet<String> list = new HashSet<String>();
		try {
			JSONObject jo = new JSONObject(json);
			if (!jo.getBoolean("isSuccess")) {
				return list;
			}
			JSONArray servers = jo.getJSONArray("data");
			for (int i = 0; i < servers.length(); i++) {
				String ip = servers.optJSONObject(i).optString("ip");
				if (ip != null && ip.length() > 1 && ip.contains(":")) {
					list.add(ip);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
