/*
 * Bubble trigger: maps each lifecycle callback straight onto FabManager. Resume re-adds overlays
 * through addLayoutIfException and then shows them. Pause and stop both hide them. Foreground,
 * background, reset and initialisation forward to the matching FabManager method, and
 * getInvocationEvent returns this instance.
 */
package com.duowan.qa.ybug.service;

import android.app.Service;

public class InvocationEventBubble extends InvocationEvent {

    public InvocationEventBubble(FabManager fabManager, Service service) {
        super(fabManager, service);
    }

    @Override
    public void onResume() {
        fabManager.addLayoutIfException();
        fabManager.show();
    }


    @Override
    public InvocationEvent getInvocationEvent() {
        return this;
    }

    @Override
    public void uiFront() {
        fabManager.uiFront();
    }

    @Override
    public void uiBackGround() {
        fabManager.uiBackGround();
    }

    @Override
    public void onReset() {
        fabManager.reset();
    }

    @Override
    public void initFabMgr(InvocationEvent event) {
        fabManager.initFabWindowManager();
    }

    @Override
    public void onPause() {
        fabManager.hide();
    }

    @Override
    public void stop() {
        fabManager.hide();
    }

}
