/*
 * Adapts the heartbeat (ping) interval the push service uses while the screen is off. After more
 * than minIntervalPingTimes successful pongs, each pong lengthens the interval by one step until
 * the maximum is reached or setApIP reports a reconnect. The last good interval is recorded as
 * stable and sent to the server on the next pong. On reconnect, a new access-point IP restarts
 * probing from the minimum, while the same IP stops probing one step back and counts a reconnect.
 * setPushService must be called before pongs or interval queries.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.os.PowerManager;

import com.yy.pushsvc.msg.PushReqReportInfo;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class PushPingMgr {
	private static PushPingMgr mInstance;

	private long minIntervalPingTimes = 4;

    private PushService mPushService = null;
	private String mApIP = null;

    private long mPingIntervalScreenOn = 30000;

    private long mMinPingInterval = 30000;
    private long mMaxPingInterval = 270000;
    private long mCurPingInterval = mMinPingInterval;
    private long mPingIntervalStep = 10000;
    private long mPingSuccTimes = 0;
    private boolean mProbingPingInterval = true;
    private long mPingBackOffWhenNotProbing = 10000;
    /**
     * -1 means nothing is waiting. Any other value is reported once, on the next pong.
     */
    private long mStablePingInterval = -1;
    private int mReconnectTimes = 0;
    private int mMaxReconnectTimes = 3;
    private boolean mStartProbingPingInterval = false;

	private PushPingMgr() {
	}

	public static PushPingMgr getInstance() {
		if (mInstance == null)
			mInstance = new PushPingMgr();
		return mInstance;
	}

	public void setApIP(String ip) {
		// The first call, or any call with a null IP, only records the address.
		if( null != ip  && null != mApIP )
        {
            if(!ip.equals(mApIP))
            {
        		PushLog.inst().log("PushPingMgr.setApIP ap ip changed");
        		//ip变化了，重置为波动状态。
                long lastPingInterval = mCurPingInterval - mPingIntervalStep;
            	if( lastPingInterval >= mMinPingInterval ) {
            		this.mStablePingInterval = lastPingInterval;
            	}
            	this.mProbingPingInterval = true;
        		this.mStartProbingPingInterval = false;
            	this.mPingSuccTimes = 0;
            	this.mCurPingInterval = this.mMinPingInterval;
            }else if(ip.equals(mApIP)){
        		// Same IP: probing stops and the interval steps back once, so 100000 becomes 90000
        		// and is marked stable. A current 30000 stays at the minimum and marks nothing.
        		mProbingPingInterval = false;
        		// maxReconnectTimes turns true after three same-IP reconnects. Nothing in this
        		// class resets the counter.
        		++mReconnectTimes;
            	long lastPingInterval = mCurPingInterval - mPingIntervalStep;
            	if( lastPingInterval >= mMinPingInterval ){
            		this.mStablePingInterval = lastPingInterval;
            	}
        		PushLog.inst().log("PushPingMgr.setApIP ap ip not changed" +
        				" lastPingInterval=" + lastPingInterval +
        				", mMinPingInterval=" + mMinPingInterval +
        				", mCurPingInterval=" + mCurPingInterval);
        		this.mCurPingInterval = (lastPingInterval <= this.mMinPingInterval ? this.mMinPingInterval : lastPingInterval);
            }else{
        		PushLog.inst().log("PushPingMgr.setApIP, ap ip=" + mApIP + ", mCurPingInterval=" + mCurPingInterval);
            }
        }
		this.mApIP = ip;
	}

	public void increasePingSuccTimes() {
        ++this.mPingSuccTimes;
        // The value is cleared whether or not the report was actually sent, since sending needs a
        // connected state.
        if( -1 != this.mStablePingInterval ){
        	reportStablePingIntervalToSrv(this.mStablePingInterval);
        	this.mStablePingInterval = -1;
        }
        
		try {
			PowerManager mPowerManager = (PowerManager) this.mPushService.getSystemService(Context.POWER_SERVICE);
            // The count is incremented first, so with defaults probing starts on the fifth pong,
            // and only while the screen is off.
            if(this.mPingSuccTimes > this.minIntervalPingTimes 
            		&& this.mProbingPingInterval 
            		&& !mPowerManager.isScreenOn()) 
            {
            	this.mStartProbingPingInterval = true;
            	long nextPingInterval = this.mCurPingInterval + this.mPingIntervalStep;
            	// From 260000, adding 10000 reaches the 270000 cap: probing ends and the cap is
            	// recorded as stable.
            	if( nextPingInterval >= this.mMaxPingInterval ) {
            		this.mProbingPingInterval = false;
                	this.mCurPingInterval = this.mMaxPingInterval;
                	mStablePingInterval = this.mCurPingInterval;
            	}else {
            		this.mCurPingInterval = nextPingInterval;
            	}
            	if(this.mCurPingInterval != this.mMaxPingInterval) {// 仍在探测，使用延长后的心跳周期
                    mPushService.screenOffReceivePongChangePingTimerTaskPeriod(mCurPingInterval);
            	}else {// 稳定，后退一个心跳周期
                    // At the cap the timer runs one back-off below it, 260000 with defaults. This
                    // matches what getPingInterval returns once probing has stopped.
                    mPushService.screenOffReceivePongChangePingTimerTaskPeriod(mCurPingInterval - mPingBackOffWhenNotProbing);
            	}
            }
        } catch (Exception e) {
    		PushLog.inst().log("PushPingMgr.increasePingSuccTimes, error: " + StringUtil.exception2String(e));
        }
	}

	public long getPingInterval() {
        try {
            PowerManager mPowerManager = (PowerManager) mPushService.getSystemService(Context.POWER_SERVICE);
            // With the screen on or fewer than four successes, the 30000 screen-on interval is
            // used. Exceptions, such as an unset service, fall back to it too.
            if(!mPowerManager.isScreenOn() 
            		&& this.mPingSuccTimes >= minIntervalPingTimes ) 
            {
            	if(!this.mProbingPingInterval) {// 非探测时的稳定状态
	          		 // Once stable, this backs off 10000 below the current interval, but never
	          		 // goes under the minimum.
	          		 long nextPingInterval = this.mCurPingInterval - this.mPingBackOffWhenNotProbing;
	             	 return nextPingInterval < this.mMinPingInterval ? this.mMinPingInterval : nextPingInterval;
            	}else{
	            	 return this.mCurPingInterval;
	            }
            }else {
            	return mPingIntervalScreenOn;
            }
        } catch (Exception e) {
    		PushLog.inst().log("PushPingMgr.getPingInterval, error: " + StringUtil.exception2String(e));
            return mPingIntervalScreenOn;
        }
	}
	
	public void reportStablePingIntervalToSrv( long stablePingInterval ){
        // Zero, negative or the -1 marker sends nothing.
        if( stablePingInterval <= 0){
        	return;
        }
		
        // Sends only while connected, and otherwise drops the value. A missing token is sent as
        // empty bytes.
        if( (mPushService.getState() instanceof StateConnected) ) {
            PushReqReportInfo reportInfo = new PushReqReportInfo();
            reportInfo.mAppID = AppPackageUtil.getAppKey(mPushService);
            reportInfo.mVersion = CommonHelper.getVersion();
            if( null == mPushService.getTokenID() ) {
            	 reportInfo.mToken = "".getBytes();
            }else {
            	 reportInfo.mToken = mPushService.getTokenID().getBytes();
            }
            reportInfo.mReportInfos.put( "StablePingInterval", "" + stablePingInterval );
            mPushService.getNetworkTransceiver().sendRequest(0x19, reportInfo.marshall());

        }
	}
	
	public boolean isCurrentPingIntervalMax(){
		return this.mCurPingInterval == this.mMaxPingInterval;
	}
	
	public boolean isProbingPingInterval(){
		return this.mProbingPingInterval;
	}
	
	public boolean maxReconnectTimes(){
		return this.mReconnectTimes >= this.mMaxReconnectTimes;
	}
	
	/**
	 * Only the bound changes. mCurPingInterval keeps its value until setApIP or probing moves it.
	 */
	public void setMinPing( long minPing ){
		this.mMinPingInterval = minPing;
	}
	
	public void setPingStep( long pingStep ){
		this.mPingIntervalStep = pingStep;
	}

	public void setPushService(PushService pushService) {
		this.mPushService = pushService;
	}
	
	public boolean startProbingPingInterval(){
		return this.mStartProbingPingInterval;
	}
}
