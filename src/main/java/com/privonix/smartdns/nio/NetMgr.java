/*
 * Keeps the SDK's UDP links on one background selector, each link known by an integer id. A caller
 * creates a link id with createLink, then queues connect, send and close requests; post() pushes
 * them onto NetQueue and wakes the selector. The methods meant for the net thread take the queued
 * messages with getMsgs, apply them through the *Direct methods, read datagrams in select and fire
 * per-link timers in checkTimer. A link's channel is opened on first use and registered with its
 * id attached, which is how select finds the handler of each datagram.
 */
package com.privonix.smartdns.nio;

import com.privonix.smartdns.util.HttpUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * UDP links of the SDK on one selector thread (NetThread). Callers queue requests (connect,
 * send, close); the thread carries them out with the *Direct methods and hands datagrams and
 * timer ticks to each link's handler. Like the HTTP calls, a link reaches its server at the host
 * of the setting "smartdns.server" (HttpUtil.serverHost()).
 */
public class NetMgr {
	/**
	 * Both callbacks run on the net thread: onData once per datagram read on the link's channel,
	 * and onTimer with the id given to addTimerDirect.
	 */
	public interface ILinkHandler {
		void onData(int linkid, byte[] data);

		void onTimer(int linkid, int timerid);
	}

	/**
	 * Channel stays null until channelOf first needs it; an interval of 0 means the link has no
	 * timer.
	 */
	private static class Link {
		final ILinkHandler handler;
		DatagramChannel channel;
		int timerid;
		int interval;
		long nextFireMs;

		Link(ILinkHandler handler) {
			this.handler = handler;
		}
	}

	private static NetMgr sInstance;

	private final NetQueue mQueue = new NetQueue();
	private final ConcurrentHashMap<Integer, Link> mLinks = new ConcurrentHashMap<Integer, Link>();
	private final AtomicInteger mNextLinkId = new AtomicInteger(1);
	/**
	 * Reused for every receive, so select copies each datagram out before handing it on; a
	 * datagram longer than 64 KiB is cut to fit.
	 */
	private final ByteBuffer mReadBuf = ByteBuffer.allocate(64 * 1024);
	private Selector mSelector;
	private NetThread mThread;

	/**
	 * If the selector cannot open, no thread is started, both fields stay null and isAvaible stays
	 * false, so every later request is dropped.
	 */
	private NetMgr() {
		try {
			mSelector = Selector.open();
			mThread = new NetThread(this);
			mThread.setName("smartdns-net");
			mThread.setDaemon(true);
			mThread.start();
		} catch (IOException e) {
			NetLog.log("selector open failed: " + e);
			mSelector = null;
		}
	}

	public static synchronized NetMgr getInstance() {
		if (sInstance == null)
			sInstance = new NetMgr();
		return sInstance;
	}

	public static synchronized void release() {
		if (sInstance != null) {
			sInstance.stop();
			sInstance = null;
		}
	}

	public boolean isAvaible() {
		return mSelector != null && mThread != null && mThread.isAlive();
	}

	// ---- called from any thread

	public int createLink(ILinkHandler handler) {
		int id = mNextLinkId.getAndIncrement();
		mLinks.put(id, new Link(handler));
		return id;
	}

	public void connect(int linkid, String ip, int port) {
		NetMsg m = new NetMsg(NetMsg.CONNECT, linkid);
		m.ip = ip;
		// The port travels as a short: 53535 becomes -12001 here, and connectDirect masks it with
		// 0xffff back to 53535.
		m.port = (short) port;
		post(m);
	}

	public void send(int linkid, byte[] buf) {
		NetMsg m = new NetMsg(NetMsg.SEND, linkid);
		m.buf = buf;
		post(m);
	}

	public void close(int linkid) {
		post(new NetMsg(NetMsg.CLOSE, linkid));
	}

	private void post(NetMsg m) {
		// Requests made while the net thread is not running are dropped without a log.
		if (!isAvaible())
			return;
		mQueue.push(m);
		mSelector.wakeup();
	}

	private void stop() {
		// mThread is null only when the selector failed to open, so this check also keeps wakeup
		// off a null selector.
		if (mThread != null) {
			mSelector.wakeup();
			mThread.stopNetThread();
		}
		// The concurrent map lets closeDirect remove entries while this loop walks its keys.
		for (Integer id : mLinks.keySet())
			closeDirect(id);
		try {
			if (mSelector != null)
				mSelector.close();
		} catch (IOException e) {
			NetLog.log("selector close failed: " + e);
		}
	}

	// ---- called on the net thread

	public void select() {
		try {
			// The 100 ms bound makes the call return even when no datagram arrives.
			mSelector.select(100);
			Iterator<SelectionKey> it = mSelector.selectedKeys().iterator();
			while (it.hasNext()) {
				SelectionKey key = it.next();
				it.remove();
				if (!key.isValid() || !key.isReadable())
					continue;
				int linkid = (Integer) key.attachment();
				Link link = mLinks.get(linkid);
				mReadBuf.clear();
				try {
					// A null return means no datagram was waiting.
					if (((DatagramChannel) key.channel()).receive(mReadBuf) == null)
						continue;
				} catch (IOException e) {
					// nobody listens at the server's port: nothing came
					continue;
				}
				mReadBuf.flip();
				byte[] data = new byte[mReadBuf.remaining()];
				mReadBuf.get(data);
				// A datagram for a link already closed is read and dropped.
				if (link != null)
					link.handler.onData(linkid, data);
			}
		} catch (Exception e) {
			NetLog.log("select failed: " + e);
		}
	}

	public void getMsgs(ArrayDeque<NetMsg> msgs) {
		mQueue.fetch(msgs);
	}

	private DatagramChannel channelOf(int linkid) throws IOException {
		Link link = mLinks.get(linkid);
		if (link == null)
			return null;
		if (link.channel == null) {
			link.channel = DatagramChannel.open();
			link.channel.configureBlocking(false);
			link.channel.register(mSelector, SelectionKey.OP_READ, linkid);
		}
		return link.channel;
	}

	public void bindDirect(int linkid, short port) {
		try {
			DatagramChannel ch = channelOf(linkid);
			if (ch != null)
				ch.bind(new InetSocketAddress(port & 0xffff));
		} catch (IOException e) {
			NetLog.log("bind failed, link=" + linkid + ": " + e);
		}
	}

	public void connectDirect(int linkid, String ip, short port) {
		try {
			// The ip argument appears only in the log; the channel connects to
			// HttpUtil.serverHost() at the given port.
			DatagramChannel ch = channelOf(linkid);
			if (ch != null)
				ch.connect(new InetSocketAddress(HttpUtil.serverHost(), port & 0xffff));
		} catch (IOException e) {
			NetLog.log("connect failed, link=" + linkid + " ip=" + ip + ": " + e);
		}
	}

	public void sendDirect(int linkid, byte[] buf) {
		try {
			DatagramChannel ch = channelOf(linkid);
			// A send before the channel is connected is dropped without a log.
			if (ch != null && ch.isConnected())
				ch.write(ByteBuffer.wrap(buf));
		} catch (IOException e) {
			NetLog.log("send failed, link=" + linkid + ": " + e);
		}
	}

	public void closeDirect(int linkid) {
		// Removing the link first stops its timer and data delivery even if the close fails.
		Link link = mLinks.remove(linkid);
		if (link != null && link.channel != null) {
			try {
				link.channel.close();
			} catch (IOException e) {
				NetLog.log("close failed, link=" + linkid + ": " + e);
			}
		}
	}

	public void addTimerDirect(int linkid, int timerid, int interval) {
		Link link = mLinks.get(linkid);
		if (link == null)
			return;
		// A link holds one timer; a new call replaces the earlier id and interval.
		link.timerid = timerid;
		link.interval = interval;
		link.nextFireMs = System.currentTimeMillis() + interval;
	}

	public void removeTimerDirect(int linkid) {
		Link link = mLinks.get(linkid);
		if (link != null)
			link.interval = 0;
	}

	public void checkTimer() {
		long now = System.currentTimeMillis();
		for (java.util.Map.Entry<Integer, Link> e : mLinks.entrySet()) {
			Link link = e.getValue();
			if (link.interval > 0 && now >= link.nextFireMs) {
				// The next tick counts from now, not from the missed deadline: interval 1000, due
				// at 5000, checked at 5230, next due 6230, so a late check fires once.
				link.nextFireMs = now + link.interval;
				link.handler.onTimer(e.getKey(), link.timerid);
			}
		}
	}
}
