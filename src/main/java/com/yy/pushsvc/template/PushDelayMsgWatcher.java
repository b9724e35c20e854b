/*
 * Polls the push database on its own HandlerThread for a stored delayed message. Once the
 * message's lock time period has passed, it deletes the message and broadcasts it to the app's own
 * package for display. The polling runnable reposts itself after every run. An empty poll doubles
 * the wait, while revertTime drops the wait back to the minimum and polls at once. The constructor
 * starts the thread, onStart posts the first poll, and onStop removes pending polls and quits the
 * thread.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.yy.base.AppInfo;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

final class PushDelayMsgWatcher {

	
	private static final String TAG = "PushDelayMsgWatcher";
	/**
	 * Bounds are in seconds; the runnable multiplies the interval by 1000 when posting.
	 */
	private static final long MIN_INTERVAL = 15;
	private static final long MAX_INTERVAL = 300;
	/**
	 * Volatile because revertTime writes it from the caller's thread while the runnable reads and
	 * doubles it on the watch thread.
	 */
	private volatile long watchInterval  = MIN_INTERVAL;
	private final PushDBHelper  dbHelper;
	
	private final HandlerThread watchThread;
    private final Handler delayHandler;
    private final Runnable delayRun;
    
    public void revertTime() {
    	watchInterval = MIN_INTERVAL;
    	Log.d(TAG, "revertTime !!");
        if(watchThread != null && delayHandler != null && watchThread.isAlive()) {
        	// Removing before posting keeps a single chain of the self-reposting runnable pending,
        	// rather than adding a second chain.
        	delayHandler.removeCallbacks(delayRun);
            delayHandler.post(delayRun);  
        }
    }
    
    public void onStart() {
        if(delayHandler != null) {
        	Log.d(TAG, "onStart !!");
        	delayHandler.post(delayRun);
        }
    }

    public void onStop() {
        if(delayHandler != null) {
        	Log.d(TAG, "onStop !!");
        	delayHandler.removeCallbacks(delayRun);
        }
        watchThread.quit();
    }
    
    public PushDelayMsgWatcher(final Context ctx) {
		dbHelper = new PushDBHelper(ctx.getApplicationContext());
		watchThread = new HandlerThread("PushDelayMsgWatcher");
		delayRun = new Runnable() {
			
			@Override
			public void run() {
				try {
					final PushDBHelper.PushDelayMsg msg = dbHelper.getPushDelayMsg();
					if(msg != null){
						handleDelayMsg(ctx,msg);
					} else {
						// Starting at 15, the wait goes 30, 60, 120, 240, then 480, because 240 is
						// still below 300. From then on it stays at 480 s until revertTime resets
						// it.
						watchInterval = watchInterval < MAX_INTERVAL ? watchInterval * 2 : watchInterval; 
						Log.d(TAG, "PopTopPushDelayMsg is null, Wait: "+ watchInterval);
					}
				} catch (Throwable e){
					Log.w(TAG, "delayHandle exception:" + Log.getStackTraceString(e));
				} finally {
					// Each run reschedules itself, also when an exception was thrown above.
					delayHandler.postDelayed(this, watchInterval * 1000);
				}
			}
		};
		
        watchThread.start();
        // The handler is created only after start(), so getLooper() returns the watch thread's
        // looper. delayRun can refer to delayHandler because it only runs once posted, after this
        // assignment.
        delayHandler = new Handler(watchThread.getLooper());
	}

	private final void handleDelayMsg(Context context, PushDBHelper.PushDelayMsg msg) {
		
		long curTime = System.currentTimeMillis();
        boolean isLastTime = PushTimeCalculator.isLastTime(msg.time, curTime,
                AppInfo.instance().getOptConfig().optLockTimePeriod);
        Log.d(TAG,".watchdog popMsgToShow msgid=" + ((msg != null) ? String.valueOf(msg.msgid) : "null") + ", isTimeUp=" + isLastTime);
        if (isLastTime) {
            // The broadcast is sent only when the delete reports success; a message whose time
            // isn't up is left in the database for a later poll.
            if (dbHelper.delPushDelayMsgFromDB()) {
                PushLog.inst().log("PushDelayMsgWatcher.watchdog popMsgToShow:" + msg);
                // The action is derived from this app's key, and setPackage restricts delivery to
                // receivers in the app's own package.
                Intent intentService = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext())));
				intentService.putExtra("payload", msg.payload.getBytes());
				intentService.putExtra("MsgID", msg.msgid);
				intentService.putExtra("PushID", msg.pushid);
				intentService.putExtra("ChannelType", msg.channel);
				intentService.putExtra("transType", 2);
				intentService.putExtra("isNeedShow", 1);
				intentService.setPackage(context.getApplicationContext().getPackageName());
				context.sendBroadcast(intentService);
            }
        }
	}
}
