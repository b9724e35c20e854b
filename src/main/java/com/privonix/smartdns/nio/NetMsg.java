package com.privonix.smartdns.nio;

/**
 * A request to the net thread (types as NetThread reads them: 4 send, 5 connect, 6 close, 8 bind,
 * 9 add timer, 10 remove timer).
 */
public class NetMsg {
	public static final int SEND = 4;
	public static final int CONNECT = 5;
	public static final int CLOSE = 6;
	public static final int BIND = 8;
	public static final int ADD_TIMER = 9;
	public static final int REMOVE_TIMER = 10;

	public int type;
	public int linkid;
	public byte[] buf;
	public String ip;
	public short port;
	public int timerid;
	public int interval;

	public NetMsg(int type, int linkid) {
		this.type = type;
		this.linkid = linkid;
	}
}
