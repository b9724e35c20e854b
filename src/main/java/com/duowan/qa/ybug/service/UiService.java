/*
 * An Android service that forwards its lifecycle callbacks and start commands to a ServiceDelegate
 * built in onCreate. It cannot be bound, and START_NOT_STICKY means the system will not restart it
 * with a null intent after killing it.
 */
package com.duowan.qa.ybug.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public class UiService extends Service
{
    protected ServiceDelegate serviceDelegate;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The delegate is built here, before onStartCommand, which depends on it, can run.
        serviceDelegate = new ServiceDelegate(this);
        serviceDelegate.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        serviceDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        serviceDelegate.startCommond(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // A null binder means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        serviceDelegate.onDestroy();
    }
}
