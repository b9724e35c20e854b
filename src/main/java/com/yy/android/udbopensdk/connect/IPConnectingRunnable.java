/*
 * Merges two arrays of host:port text into a candidate list and tries the entries in random order
 * until a socket connects or the shared listener stops wanting one. A failed entry goes on the
 * bad-IP list, and the thread ends with onSubThreadEnd.
 */
package com.yy.android.udbopensdk.connect;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

class IPConnectingRunnable implements Runnable {
	SocketConnect.ConnectListener listener;
	String name;
	String[] serverList1 = null;
	String[] serverList2 = null;
	String[] repeatList = null;
	private static final String TAG = "IPConnectingRunnable";
	private final int SUB_TIME_OUT = 20000;

	public IPConnectingRunnable(SocketConnect.ConnectListener listener,
			String name, String[] serverList1, String[] serverList2,
			String[] repeatList) {
		this.listener = listener;
		this.name = name;
		this.serverList1 = serverList1;
		this.serverList2 = serverList2;
		this.repeatList = repeatList;
	}

	@Override
	public void run() {
		ArrayList<IPinfo> list = getServerList();
		int len = list.size();
		for (int i = 0; i < len && listener.needConnecting(); i++) {
			IPinfo info = list.get(i);
			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(info.ip, info.port), SUB_TIME_OUT);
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
				SocketConnect.INSTANCE.removeBestIpPort(info.toString());
			}
		}
		listener.onSubThreadEnd();
	}

	/**
	 * 获取所有的IP值
	 */
	private ArrayList<IPinfo> getServerList() {
		// A set drops duplicates across both arrays; repeat entries are removed by exact string
		// match before parsing.
		HashSet<String> set = new HashSet<String>();

		if (serverList1 != null) {
			for (String s : serverList1)
				set.add(s);
		}

		if (serverList2 != null) {
			for (String s : serverList2)
				set.add(s);
		}

		if (repeatList != null) {
			for (String s : repeatList)
				set.remove(s);
		}

		ArrayList<IPinfo> list = new ArrayList<IPinfo>();
		// Null, empty or unparseable entries give no IPinfo and are skipped, so a lone null or
		// empty best IP yields an empty list and the thread ends at once.
		for (String ip : set) {
			IPinfo info = IPinfo.getIPinfo(ip);
			if (info != null) {
				list.add(info);
			}
		}
		Collections.shuffle(list);
		return list;
	}
}
