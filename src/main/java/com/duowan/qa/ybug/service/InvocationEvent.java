/*
 * Abstract lifecycle contract for a trigger that controls the floating button: subclasses map
 * reset, resume, pause, stop, foreground and background, and FabManager initialisation onto the
 * shared FabManager and Service. It also stores an integer event code set by callers.
 */
package com.duowan.qa.ybug.service;

import android.app.Service;

public abstract class InvocationEvent {

    protected FabManager fabManager;
    protected Service service;
    protected int event;

    public InvocationEvent(FabManager fabManager, Service service) {
        this.fabManager = fabManager;
        this.service = service;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {

        this.event = event;
    }

    public abstract void onReset();


    public abstract void onResume();

    public abstract void initFabMgr(InvocationEvent invocationEvent);

    public abstract void uiFront();

    public abstract void uiBackGround();


    public abstract InvocationEvent getInvocationEvent();


    public abstract void onPause();

    public abstract void stop();
}
