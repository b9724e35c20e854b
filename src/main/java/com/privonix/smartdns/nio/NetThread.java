/*
 * Runs the network loop on its own thread. Each pass waits in NetMgr.select, drains queued
 * requests into a reused deque, hands each one to the matching NetMgr direct method by its type,
 * then checks timers. Work requested from other threads therefore reaches the direct methods only
 * on this thread. The loop ends once stopNetThread clears the running flag.
 */
package com.privonix.smartdns.nio;

import android.annotation.SuppressLint;

import java.util.ArrayDeque;

/*
 * network communication threads, 
 */
@SuppressLint("NewApi")
public class NetThread extends Thread {

	private NetMgr mNetMgr = null;
    
	@SuppressLint("NewApi")
	private ArrayDeque<NetMsg> mNetMsgs = new ArrayDeque<NetMsg>();

	/**
	 * Volatile so that the loop sees the flag when another thread clears it.
	 */
	private volatile boolean mBRunning = true;
	public NetThread(NetMgr netMgr) {
		mNetMgr = netMgr;
	}
	
    /**
     * Waits at most one second; the loop only notices the flag between steps, so this may return
     * before the thread has ended.
     */
    public void stopNetThread() {
        NetLog.log("stop net thread");
        mBRunning = false;
        try {
            join(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
    	while(mBRunning) {
            mNetMgr.select();
            // Checked again after select, so a stop requested while waiting skips the queued
            // messages.
            if(!mBRunning) {
                break;
            }
            mNetMgr.getMsgs(mNetMsgs);
            for(NetMsg m : mNetMsgs) {
                // Types other than those listed are dropped without action.
                switch(m.type) {
                    case 4:
                        onSend(m.linkid, m.buf);
                        break;
                    case 5:
                        onConnect(m.linkid, m.ip, m.port);
                        break;
                    case 6:
                        onClose(m.linkid);
                        break;
                    case 8:
                        onBind(m.linkid, m.port);
                        break;
                    case 9:
                        onAddTimer(m.linkid, m.timerid, m.interval);
                        break;
                    case 10:
                        onRemoveTimer(m.linkid);
                        break;
                }
            }
            // Clearing keeps handled messages from being run again on the next pass.
            mNetMsgs.clear();
            mNetMgr.checkTimer();
        }
    	
        NetLog.log("exit net thread");
    }

    private void onAddTimer(int linkid, int timerid, int interval) {

        mNetMgr.addTimerDirect(linkid, timerid, interval);
    }
    private void onBind(int linkid, short port) {

        mNetMgr.bindDirect(linkid, port);
    }

    private void onClose(int linkid) {

        mNetMgr.closeDirect(linkid);
    }

    private void onConnect(int linkid, String ip, short port) {
        
        mNetMgr.connectDirect(linkid, ip, port);
    }

    private void onRemoveTimer(int linkid) {

        mNetMgr.removeTimerDirect(linkid);
    }

    private void onSend(int linkid, byte[] buf) {
        
        mNetMgr.sendDirect(linkid, buf);
    }
}
