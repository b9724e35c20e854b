/*
 * Routes start commands from the hosting service to a cached InvocationEvent and to a shared
 * FabManager. The constructor reuses the FabManager held by Ui if there is one, and otherwise
 * creates a new one. startCommond reads the "start_type" extra. Type 9 switches the active event.
 * When AppCompat.sdkversion26 is true, an event parked in Ui is restored and then cleared. Once
 * fabManager reports init, types 1 to 8 and 100 are dispatched. On that same sdkversion26 path,
 * onDestroy parks the current event id and FabManager in Ui so the next delegate can resume them.
 * Events are built lazily and cached per id in sparseArray, so switching back to an id reuses the
 * same object.
 */
package com.duowan.qa.ybug.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;

import com.duowan.qa.ybug.ui.Ui;
import com.duowan.qa.ybug.util.AppCompat;

class ServiceDelegate
{
    private String TAG = getClass().getSimpleName();
    private InvocationEvent invocationEvent;
    private FabManager fabManager;
    private Service     service;
    /**
     * Id of the active invocation event. It starts at 0, which createInvocationEvent maps to no
     * instance, so the first switch has no outgoing event to stop.
     */
    private int         event;

    //本地缓存的InvocationEvent
    private final SparseArray<InvocationEvent> sparseArray = new SparseArray<>();

    /**
     * Taking Ui's FabManager and rebinding it to this service carries the floating button state
     * across service restarts instead of rebuilding it.
     */
    ServiceDelegate(Service service)
    {
        this.service = service;
        if (Ui.getFabManager() != null)
        {
            fabManager = Ui.getFabManager();
            fabManager.setService(service);
        } else
        {
            fabManager = new FabManager(service);
        }
    }

    void onCreate()
    {

    }

    void onConfigurationChanged(Configuration newConfig)
    {

    }

    void onDestroy()
    {
        // State is handed to Ui only on this path. startCommond reads it back and clears it when
        // AppCompat.sdkversion26 is again true.
        if (AppCompat.sdkversion26(service))
        {
            Ui.setEvenAndFabMgr(event, fabManager);
        }
    }

    void startCommond(Intent intent, int flags, int startId)
    {
        if (intent != null)
        {
            // A missing extra gives 0, which matches no case below. Only the type 9 check and the
            // restore step can then have an effect.
            int type = intent.getIntExtra("start_type", 0);
            Log.d(TAG, "onStartCommand type is: " + type);
            if (type == 9)
            {
                if (intent.hasExtra("invocation_event_type"))
                {
                    int event = intent.getIntExtra("invocation_event_type", -1);
                    // This flag is passed as isSet. When it is true, the new event is created but
                    // not resumed.
                    boolean showUi = intent.getBooleanExtra("invocation_event_start_type", false);
                    CreateNewEvent(event, showUi);
                }
            }
            if (AppCompat.sdkversion26(service))
            {
                // -1 marks "nothing parked". After restoring, the slot is reset to -1 and null so
                // the same event is not restored on every later command.
                if (Ui.getEvent() != -1)
                {
                    CreateNewEvent(Ui.getEvent(), false);
                    Ui.setEvenAndFabMgr(-1, null);
                }
            }
            // Every command below is dropped until FabManager reports it is initialised.
            if (fabManager.getInit())
            {
                //更新logo
                if (type == 100 && intent.getStringExtra("update_logo_url") != null)
                {
                    fabManager.updateLogo(intent.getStringExtra("update_logo_url"));
                }

                // 1 resumes and 2 pauses the active event, 3 resets it, 4 and 5 report the UI
                // going to background or foreground, 6 and 7 show or hide the floating button, and
                // 8 forwards a capture file path.
                switch (type)
                {
                    case 1:
                        invocationEvent.onResume();
                        break;
                    case 2:
                        invocationEvent.onPause();
                        break;
                    case 3:
                        onReset();
                        break;
                    case 4:
                        invocationEvent.uiBackGround();
                        break;
                    case 5:
                        invocationEvent.uiFront();
                        break;
                    case 6:
                        fabManager.setVisible(true);
                        break;
                    case 7:
                        fabManager.setVisible(false);
                        break;
                    case 8:
                        String filePath = intent.getStringExtra("capture_plus_file_path");
                        fabManager.sendBroadcast_capture_plus_file_path(filePath);
                        break;
                }
            }
        }
    }

    private void CreateNewEvent(int event, boolean isSet)
    {
        // Asking for the id that is already active does nothing, so repeated type 9 intents do not
        // restart the event.
        if (event != this.event)
        {
            // The outgoing event is looked up before this.event changes. Because of the cache this
            // is the same instance that was running. Example: switching from 0 to 2 finds null
            // here, builds an InvocationEventBubble below, calls initFabMgr(null), then resumes it
            // unless isSet.
            InvocationEvent invocationEvent1 = createInvocationEvent(this.event, fabManager, service);
            ///创建新event
            this.event = event;
            invocationEvent = createInvocationEvent(this.event, fabManager, service);
            // The old event is stopped before the new one takes over the FabManager through
            // initFabMgr(old).
            if (invocationEvent1 != null)
            {
                invocationEvent1.stop();
            }
            invocationEvent.initFabMgr(invocationEvent1);
            if (!isSet)
            {
                invocationEvent.onResume();
            }
        }
    }


    private void onReset()
    {
        //重置
        invocationEvent.onReset();
        // After resetting, the current event reports which event should be active. If it names a
        // different instance, the delegate switches to that event's id and resumes it.
        InvocationEvent invocationEvent = this.invocationEvent.getInvocationEvent();
        if (invocationEvent != this.invocationEvent)
        {
            //创建新event
            CreateNewEvent(invocationEvent.getEvent(), false);
        }
    }

    private InvocationEvent createInvocationEvent(int event, FabManager fabManager, Service context)
    {
        // A cache hit returns the stored instance. Only id 2 builds a new one. Any other id
        // returns null and is not cached.
        InvocationEvent invocationEvent = sparseArray.get(event);
        if (invocationEvent == null)
        {
            switch (event)
            {
                case 2:
                    invocationEvent = new InvocationEventBubble(fabManager, context);
                    break;
                default:
                    invocationEvent = null;
                    break;
            }
            if (invocationEvent != null)
            {
                // The id is recorded on the instance so getEvent returns it, which onReset relies
                // on.
                invocationEvent.setEvent(event);
                sparseArray.put(event, invocationEvent);
            }
        }
        return invocationEvent;
    }
}
