/*
 * LovePluginLBSEventProxy binds to one model at most. The first bindEvent or subscribeEvents call
 * stores the model and adds both bus subscriptions to mSniperDisposableList. projectEventConsume
 * then picks the matching handler by the event's runtime type and logs any exception a handler
 * throws.
 */
package com.duowan.cydemex.model;

import location.LocationEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.garvato.core.foundation.LocationTaskEvent;

/**
 * Forwards LocationTaskEvent and LocationEvent events from the default EventBus to a LovePluginLBSModel.
 */
public class LovePluginLBSEventProxy extends EventProxy {
    public void subscribeEvents(LovePluginLBSModel lovePluginLBSModel) {
        // compareAndSet lets only the first call subscribe; later calls, even with another model,
        // change nothing.
        if (invoke.compareAndSet(false, true)) {
            target = lovePluginLBSModel;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(LocationTaskEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(LocationEvent.class, true).subscribe(mProjectConsumer));
        }
    }


    @Override
    public void bindEvent(Object target) {
        subscribeEvents((LovePluginLBSModel) target);
    }



    public void projectEventConsume(Object project) {
        // Events are dropped unless invoke is set, so nothing is forwarded before binding.
        if (!invoke.get()) return;
        // Two separate checks rather than else-if, so an object of both types would reach both
        // handlers.
        if (project instanceof LocationTaskEvent) {
            try {
                ((LovePluginLBSModel) target).onLocationTaskReceived((LocationTaskEvent) project);
            } catch (Throwable throwable) {
                // Both handlers log their errors under the same name, "onReceiveLocation".
                SniperErrorLogger.logError(target, "onReceiveLocation", project, throwable);
            }
        }
        if (project instanceof LocationEvent) {
            try {
                ((LovePluginLBSModel) target).onLocationChanged((LocationEvent) project);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onReceiveLocation", project, throwable);
            }
        }
    }
}
