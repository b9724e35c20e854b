/*
 * Base for timer tasks: each holds an interval in milliseconds, a last-active time starting at -1
 * and a repeat flag. Subclasses implement run and receive the current service.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;

public abstract class PushTimerTask {
	private Long mInterval;// millis
	/**
	 * Locks only the interval, so it can be read and replaced from different threads; the
	 * last-active time and repeat flag are not locked.
	 */
	private final Object mIntervalLock = new Object();
	private long mLastActiveTime;// millis
	private boolean mRepeat = false;

	// must pass arg of current service to task running method
	public abstract void run(PushService pushService);

	public PushTimerTask(long interval, boolean repeat) {
		mInterval = interval;
		mLastActiveTime = -1;
		mRepeat = repeat;
	}

	public final long getInterval() {
		synchronized (mIntervalLock) {
			return mInterval;
		}
	}

	public void setInterval(long interval) {
		synchronized (mIntervalLock) {
			mInterval = interval;
		}
	}

	public final long getLastActiveTime() {
		return mLastActiveTime;
	}

	public final void setLastActiveTime(long lastActiveTime) {
		mLastActiveTime = lastActiveTime;
	}

	public final boolean getRepeat() {
		return mRepeat;
	}
}
