/*
 * Resolves hosts with the system resolver on a SmartDnsThread pool and caches each host's address
 * list in a map; queryHostByName fills the cache asynchronously and getHostByName reads it, so a
 * read made before the task finishes returns an empty list.
 */
package com.privonix.smartdns;

import android.util.Log;

import com.privonix.smartdns.util.CommonUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

public class SmartDnsLocal {
	private SmartDnsThread mThreadPool;
	
	private HashMap<String, ArrayList<String>> mIpMap = new HashMap<String, ArrayList<String>>();
	
	public SmartDnsLocal(SmartDnsThread pool) {
		mThreadPool = pool;
	}
	
	// async api
	public void queryHostByName(final String host) {

		// With no usable pool the query is dropped silently and the cache is left as it was.
		if (!mThreadPool.isValid())
			return;
		
		final Runnable task = new Runnable() {

			@Override
			public void run() {
				Log.i(SDnsCommon.TAG,"SmartDnsLocal.queryHostByName, host="+ host);

				ArrayList<String> listip = new ArrayList<String>();
				try {
					InetAddress[] ips = InetAddress.getAllByName(host);
					if (ips != null && ips.length > 0) {
						for (InetAddress ip : ips) {
							listip.add(ip.getHostAddress());
						}
						SmartDnsLogger.INSTANCE.log("SmartDnsLocal.queryHostByName, host=" + host + " ip=" + CommonUtil.array2String(listip));
					}
				} catch (UnknownHostException e) {
					Log.i(SDnsCommon.TAG,"SmartDnsLocal.queryHostByName, InetAddress.getByName exception, name=" + host);
					e.printStackTrace();
				}
				
				synchronized(mIpMap) {
					// An empty result, as after UnknownHostException, keeps any earlier list for
					// the host instead of erasing it.
					if (!listip.isEmpty()) {
						mIpMap.put(host, listip);
					}
				}
			}
		};
		
		if (!mThreadPool.addTask(task)) {
			SmartDnsLogger.INSTANCE.log("smartdnslocal add task failed, host:" + host);
		}
	}
	
	public ArrayList<String> getHostByName(final String host) {
		ArrayList<String> ret = new ArrayList<String>();

		synchronized(mIpMap) {
			if (mIpMap.containsKey(host)) {
				// Copies the cached entries into a new list, so the caller's list is not the map's
				// own.
				ret.addAll(mIpMap.get(host));
			}
		}

		Log.i(SDnsCommon.TAG, "SmartDnsLocal.getHostByName, host=" + host
				+ ", size=" + ret.size());

		return ret;
	}
	
}
