package com.duowan.qa.ybug.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.duowan.qa.ybug.config.PlatformConfiguration;
import com.duowan.qa.ybug.service.FabHook;
import com.duowan.qa.ybug.service.FabManager;
import com.duowan.qa.ybug.service.UiService;

/**
 * Sends the floating button's commands to UiService ("start_type", see ServiceDelegate) and parks
 * the event id and FabManager of a destroyed service for the next one.
 */
public class Ui
{
    private static final String TAG = "Ui";
    private static int event = -1;
    private static FabManager fabManager;

    private final UiConfiguration uiConfiguration;
    private FabHook fabHook;
    private PlatformConfiguration platformConfiguration;

    public Ui(UiConfiguration uiConfiguration)
    {
        this.uiConfiguration = uiConfiguration;
    }

    /** Sends command type (1 resume, 2 pause, 3 reset, 4 ui to back, 5 ui to front, ...). */
    public static void startService(Context context, int type)
    {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, UiService.class);
        intent.putExtra("start_type", type);
        try
        {
            context.startService(intent);
        } catch (RuntimeException e)
        {
            // a background app may not start services
            Log.e(TAG, "startService " + type + " failed: " + e);
        }
    }

    public static FabManager getFabManager()
    {
        return fabManager;
    }

    public static int getEvent()
    {
        return event;
    }

    public static void setEvenAndFabMgr(int event, FabManager fabManager)
    {
        Ui.event = event;
        Ui.fabManager = fabManager;
    }

    public void setFabHook(FabHook fabHook)
    {
        this.fabHook = fabHook;
    }

    public FabHook getFabHook()
    {
        return fabHook;
    }

    public void onStart(PlatformConfiguration platformConfiguration)
    {
        this.platformConfiguration = platformConfiguration;
    }

    /** Starts the invocation event (2: floating bubble); auto creates it without showing it. */
    public void startService(int event, boolean auto)
    {
        if (platformConfiguration == null)
        {
            return;
        }
        Context context = platformConfiguration.getApp();
        Intent intent = new Intent(context, platformConfiguration.getBugService());
        intent.putExtra("start_type", 9);
        intent.putExtra("invocation_event_type", event);
        intent.putExtra("invocation_event_start_type", auto);
        try
        {
            context.startService(intent);
        } catch (RuntimeException e)
        {
            Log.e(TAG, "startService event " + event + " failed: " + e);
        }
    }
}
