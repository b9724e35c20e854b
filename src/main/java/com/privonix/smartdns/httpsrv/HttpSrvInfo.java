package com.privonix.smartdns.httpsrv;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.score.IScoreCalulator;
import com.privonix.smartdns.score.RttScoreCalulator;
import com.privonix.smartdns.util.Marshallable;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP DNS server of one ISP with its score on each network it was measured on (a server can
 * be near on one wifi and far on a carrier network).
 */
public class HttpSrvInfo {
	public String mIsp;
	public String mServerAddr;
	private final HashMap<SDnsCommon.NetworkHPInfo, IScoreCalulator> mScores = new HashMap<SDnsCommon.NetworkHPInfo, IScoreCalulator>();

	public HttpSrvInfo(String isp, String addr) {
		mIsp = isp;
		mServerAddr = addr;
	}

	/** Score on the network; a server never measured there starts at SDnsCommon.RTT_INIT. */
	public synchronized long getScore(SDnsCommon.NetworkHPInfo net) {
		IScoreCalulator calc = mScores.get(net);
		return calc == null ? SDnsCommon.RTT_INIT : calc.getScore();
	}

	public synchronized void addRtt(SDnsCommon.NetworkHPInfo net, SDnsCommon.Rtt rtt) {
		IScoreCalulator calc = mScores.get(net);
		if (calc == null) {
			calc = new RttScoreCalulator();
			mScores.put(net, calc);
		}
		calc.addRtt(rtt);
	}

	/** The scores per network, as HttpSrvMgr.store() keeps them. */
	public synchronized byte[] storeInfo() {
		Marshallable m = new Marshallable(true);
		m.pushString16(mIsp);
		m.pushInt(mScores.size());
		for (Map.Entry<SDnsCommon.NetworkHPInfo, IScoreCalulator> e : mScores.entrySet()) {
			m.pushBytes(e.getKey().getBytes());
			m.pushInt64(e.getValue().getScore());
		}
		return m.marshall();
	}

	/** Takes back the scores storeInfo() kept (HttpSrvMgr.restore on the next start). */
	public synchronized void restore(byte[] data) {
		try {
			Marshallable m = new Marshallable(false);
			m.unmarshall(data);
			m.popString16();
			int n = m.popInt();
			for (int i = 0; i < n; i++) {
				SDnsCommon.NetworkHPInfo net = new SDnsCommon.NetworkHPInfo(m.popBytes());
				IScoreCalulator calc = new RttScoreCalulator();
				calc.setScore(m.popInt64());
				mScores.put(net, calc);
			}
		} catch (Exception e) {
			mScores.clear();
		}
	}
}
