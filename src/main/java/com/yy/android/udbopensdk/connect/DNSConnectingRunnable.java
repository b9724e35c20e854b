/*
 * Resolves one domain and tries its addresses one at a time on the running thread, handing the
 * first socket that connects to the listener. It ends with onSubThreadEnd every time. The
 * candidates are the DNS results minus loopback and minus repeatList entries, with any address
 * also held by BadIPManager moved to the end. needConnecting is checked before each attempt and
 * again after a connect, so another path can stop this runnable partway.
 */
package com.yy.android.udbopensdk.connect;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 以自己的次序执行连接任务
 */
class DNSConnectingRunnable implements Runnable {

	/**
	 * 连接的任务的监听
	 */
	SocketConnect.ConnectListener listener;
	/**
	 * 连接的服务器的名字
	 */
	String name;
	/**
	 * 服务器的域名
	 */
	String domain;

	/**
	 * 服务器的端口号
	 */
	int port;
	// 解析完的地址需要过滤掉的地址
	String[] repeatList = null;
	/**
	 * Connect timeout per address in milliseconds, so a run over n addresses can block for up to n
	 * times 20 seconds.
	 */
	private final int SUB_TIME_OUT = 20000;
	private static final String TAG = "DNSConnectingRunnable";

	// 构造函数
	public DNSConnectingRunnable(SocketConnect.ConnectListener l, String name,
			String domain, int port, String[] repeatList) {
		super();
		listener = l;
		this.name = name;
		this.domain = domain;
		this.port = port;
		this.repeatList = repeatList;
	}

	@Override
	public void run() {

		ArrayList<IPinfo> server_addresses = getDNSServerList();
		int servers_count = server_addresses.size();

		// 首先对IP列表顺序来连接
		for (int index = 0; listener.needConnecting() && index < servers_count; index++) {

			IPinfo server = server_addresses.get(index);

			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(server.ip, server.port),
						SUB_TIME_OUT);
				// If connecting is no longer wanted once the socket is open, the socket is closed
				// below and the loop ends without notifying the listener.
				if (listener.needConnecting()) {
					listener.onConnected(socket, server.toString(), name);
					break;
				}

			} catch (Exception e) {
				// 如果连接失败
				SocketConnect.INSTANCE.removeBestIpPort(server.toString());
				// A failed address is removed from SocketConnect's best list by its text form, and
				// the next address is tried.
				continue;
			}

			try {
				socket.close();
			} catch (Exception e) {
			}

			break;
		}

		// Reached whether a socket was delivered, every address failed, or resolution gave
		// nothing.
		listener.onSubThreadEnd();
	}

	/**
	 * dns 域名服务器地址
	 * 
	 * @return 返回IPinfo的列表
	 */
	private ArrayList<IPinfo> getDNSServerList() {

		InetAddress[] dns_addresses;
		try {
			dns_addresses = InetAddress.getAllByName(domain);

			HashSet<String> hashSet = new HashSet<String>();

			for (InetAddress a : dns_addresses) {
				// 去掉本地回环地址
				if (!"127.0.0.1".equals(a.getHostAddress())) {
					// Entries are stored as ip:port text so they can be matched against repeatList
					// entries written the same way. The set also drops duplicate addresses.
					hashSet.add(a.getHostAddress() + ":" + port);
				}
			}
			if (repeatList != null) {
				for (String r : repeatList) {
					hashSet.remove(r);
				}
			}
			ArrayList<IPinfo> result = new ArrayList<IPinfo>();
			for (String r : hashSet) {
				IPinfo info = IPinfo.getIPinfo(r);
				if (info != null) {
					result.add(info);
				}
			}

			// 使用BadIPManager重新排序
			ArrayList<IPinfo> ipList = BadIPManager.getIPList();

			// Each BadIPManager entry that is present in result is moved to the tail in bad-list
			// order, using IPinfo equality. For example, [A,B,C] with bad list [A] becomes
			// [B,C,A].
			int ipIndex = 0;
			while (ipIndex < ipList.size()) {
				IPinfo w = ipList.get(ipIndex);
				if (result.contains(w)) {
					result.remove(w);
					result.add(w);
				}
				ipIndex++;
			}
			return result;
		} catch (UnknownHostException e) {
			// An unresolvable domain gives an empty list, so run makes no attempt and goes
			// straight to onSubThreadEnd.
			return new ArrayList<IPinfo>();
		}

	}

}
