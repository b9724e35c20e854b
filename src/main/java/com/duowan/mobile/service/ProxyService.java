/*
 * Unbound Android service that publishes its live instance in a static AtomicReference from
 * onCreate until onDestroy, so getService returns null whenever it is not running.
 */
package com.duowan.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.duowan.mobile.utils.YLog;

import java.util.concurrent.atomic.AtomicReference;

public class ProxyService extends Service{
	
	private static AtomicReference<ProxyService> gInstance = new AtomicReference<ProxyService>();
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		gInstance.set(this);
		super.onCreate();
		YLog.info(this, "ProxyService.onCreate");
	}
	
	@Override
	public void onDestroy() {
		gInstance.set(null);
		super.onDestroy();
		YLog.info(this, "ProxyService.onDestroy");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service if its process is killed.
		return START_STICKY;
	}
	
	public static ProxyService getService(){
	    return gInstance.get();
	}
}
