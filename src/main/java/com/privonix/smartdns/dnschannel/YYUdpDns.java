/*
 * Each query is serialized with a sequence number from mSeq, kept in mPending under that number
 * and sent on a per-server UDP link that is created lazily. onData matches a reply by its sequence
 * id, caches the A records, notifies the waiter and feeds half the round trip into the server's
 * score. Probes take numbers from the same counter but are never pending, so their replies only
 * mark the channel ready. onResendTimer and onDelayTimer must be called periodically to drive
 * resends, give-ups and the fallback from a probe round that got no answer.
 */
package com.privonix.smartdns.dnschannel;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;
import com.privonix.smartdns.SmartDnsLogger;
import com.privonix.smartdns.cache.DnsIPInfo;
import com.privonix.smartdns.nio.NetMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The UDP channel to the HTTP DNS servers (same JSON as over HTTP, YYDnsProto.UDPRequest out,
 * YYDnsResponse back). preInitUdpLink opens a link per server and probes it; the channel is ready
 * (state 2) once a server answered. Unanswered queries are sent again by onResendTimer.
 */
public class YYUdpDns implements NetMgr.ILinkHandler {
	public static final int UDP_PORT = 15189;
	static final long RESEND_MS = 1000;
	static final long GIVE_UP_MS = 5000;
	static final long INIT_WAIT_MS = 10 * 1000;

	private static class Pending {
		final String host;
		final int rid;
		final Integer waiter;
		final String srv;
		final byte[] packet;
		final long firstSendMs;
		long lastSendMs;

		Pending(String host, int rid, Integer waiter, String srv, byte[] packet) {
			this.host = host;
			this.rid = rid;
			this.waiter = waiter;
			this.srv = srv;
			this.packet = packet;
			firstSendMs = lastSendMs = System.currentTimeMillis();
		}
	}

	private final DnsQueryMgr mQueryMgr;
	private final AtomicInteger mInitState = new AtomicInteger(0);
	private final AtomicLong mInitBeginMs = new AtomicLong(0);
	private final AtomicLong mSeq = new AtomicLong(1);
	/**
	 * The mapping is kept in both directions: linkOf looks up by server, and onData looks up by
	 * the link a datagram arrived on.
	 */
	private final ConcurrentHashMap<String, Integer> mSrv2Link = new ConcurrentHashMap<String, Integer>();
	private final ConcurrentHashMap<Integer, String> mLink2Srv = new ConcurrentHashMap<Integer, String>();
	private final ConcurrentHashMap<Long, Pending> mPending = new ConcurrentHashMap<Long, Pending>();

	public YYUdpDns(DnsQueryMgr queryMgr) {
		mQueryMgr = queryMgr;
	}

	SmartDnsImpl smart() {
		return mQueryMgr.mSmart;
	}

	/** 0 not started, 1 probing, 2 a server answered over UDP. */
	public int getInitState() {
		return mInitState.get();
	}

	public void preInitUdpLink(ArrayList<String> srvAddrs) {
		if (srvAddrs == null || srvAddrs.isEmpty() || !NetMgr.getInstance().isAvaible())
			return;
		// compareAndSet leaves a ready channel (state 2) ready, so only a fresh start moves to
		// probing, though the start time is reset on every call.
		mInitState.compareAndSet(0, 1);
		mInitBeginMs.set(System.currentTimeMillis());
		byte[] probe = new YYDnsProto.UDPRequest(mSeq.getAndIncrement(), new ArrayList<String>()).Serialize();
		for (String srv : srvAddrs)
			NetMgr.getInstance().send(linkOf(srv), probe);
	}

	private int linkOf(String srv) {
		Integer link = mSrv2Link.get(srv);
		if (link == null) {
			link = NetMgr.getInstance().createLink(this);
			mSrv2Link.put(srv, link);
			mLink2Srv.put(link, srv);
			NetMgr.getInstance().connect(link, srv, UDP_PORT);
		}
		return link;
	}

	public void queryByName(String host, int rid, String srv, Integer waiter) {
		long seq = mSeq.getAndIncrement();
		ArrayList<String> names = new ArrayList<String>();
		names.add(host);
		byte[] packet = new YYDnsProto.UDPRequest(seq, names).Serialize();
		if (packet == null)
			return;
		smart().getStats().insertRequestInfo(rid);
		mPending.put(seq, new Pending(host, rid, waiter, srv, packet));
		NetMgr.getInstance().send(linkOf(srv), packet);
	}

	@Override
	public void onData(int linkid, byte[] data) {
		String srv = mLink2Srv.get(linkid);
		YYDnsProto.YYDnsResponse response = new YYDnsProto.YYDnsResponse();
		// Datagrams on a link that stop() has already forgotten, or that do not parse, are dropped
		// without touching the state.
		if (srv == null || !response.parse(new String(data)))
			return;
		mInitState.set(2);
		mQueryMgr.addUdpResCnt(srv, 1);
		// Uses remove rather than get, so a second answer to a resent packet finds nothing and is
		// ignored.
		Pending p = mPending.remove(response.mSeqId);
		if (p == null || response.mStatus != 0)
			return;
		// Measured from the first send, so a reply to a resend includes the waits: an answer 1 300
		// ms after the first send gives a score sample of 650 ms at the last line.
		long rtt = System.currentTimeMillis() - p.firstSendMs;
		if (smart().getCacheMgr().currentCache().insertYYResult(response, DnsIPInfo.SRC_UDP) > 0) {
			smart().setIsp(response.muser_isp);
			smart().getCacheMgr().currentCache().setUserWanIP(response.muser_ip);
			smart().getStats().setRequestInfo(p.rid, srv, rtt, "yyudp", SDnsCommon.PROTO_UDP);
			synchronized (p.waiter) {
				p.waiter.notifyAll();
			}
		}
		smart().getHttpSrvMgr().setRtt(smart().curentNetworkInfo(), srv, rtt / 2);
	}

	@Override
	public void onTimer(int linkid, int timerid) {
		onResendTimer();
	}

	public void onResendTimer() {
		long now = System.currentTimeMillis();
		Iterator<Map.Entry<Long, Pending>> it = mPending.entrySet().iterator();
		while (it.hasNext()) {
			Pending p = it.next().getValue();
			// For a query first sent at t=0, a tick at 1 100 resends it and sets lastSendMs, and a
			// tick at 2 000 does nothing because 900 is not over 1 000. Any tick after 5 000 drops
			// it, and the waiter is not notified on give-up.
			if (now - p.firstSendMs > GIVE_UP_MS) {
				it.remove();
			} else if (now - p.lastSendMs > RESEND_MS) {
				p.lastSendMs = now;
				NetMgr.getInstance().send(linkOf(p.srv), p.packet);
			}
		}
	}

	/** A probe round no server answered is given up, so the next query probes again. */
	public void onDelayTimer() {
		if (mInitState.get() == 1 && System.currentTimeMillis() - mInitBeginMs.get() > INIT_WAIT_MS) {
			SmartDnsLogger.INSTANCE.log("udp channel got no answer, back to http");
			// compareAndSet, so a reply that has just set state 2 is not undone.
			mInitState.compareAndSet(1, 0);
		}
	}

	public void stop() {
		for (Integer link : mLink2Srv.keySet())
			NetMgr.getInstance().close(link);
		mSrv2Link.clear();
		mLink2Srv.clear();
		mPending.clear();
	}
}
