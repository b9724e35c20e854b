/*
 * Routes bus events to one AbsGameKeyInfoMonitor. ConnectivityChangeEvent from the default
 * EventBus goes to onConnectivityChange. SubSidPair from the "yylovemodel" plugin bus goes to
 * onGameCenterKeyInfoRefreshEvent. bindTarget must come first, since the consume methods drop
 * every event until invoke is set. Each subscription is kept in mSniperDisposableList.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import appevent.ConnectivityChangeEvent;

import com.duowan.cydemex.playmodel.SubSidPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class KeyInfoTimerEventProxy extends EventProxy {
    public void bindTarget(AbsGameKeyInfoMonitor target) {
        // A second bindTarget fails the compareAndSet and leaves the first target and
        // subscriptions in place.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observe(ConnectivityChangeEvent.class, true).subscribe(mProjectConsumer));
            // If no EventBus is registered as "yylovemodel", the monitor gets connectivity changes
            // only.
            if(EventApi.getPluginBus("yylovemodel")!=null &&  EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel"))
                        .observe(SubSidPair.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((AbsGameKeyInfoMonitor) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        // Here a SubSidPair, not a PlayModelBase, is passed to onGameCenterKeyInfoRefreshEvent.
        if (invoke.get() && eventArgs instanceof SubSidPair) {
            // The catch keeps monitor exceptions out of the bus and logs them under the handler's
            // name.
            try {
                ((AbsGameKeyInfoMonitor) target).onGameCenterKeyInfoRefreshEvent((SubSidPair) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onGameCenterKeyInfoRefreshEvent", eventArgs, throwable);
            }
        }
    }


    public void projectEventConsume(Object eventArgs) {
        // Connectivity events are ignored if they arrive before the bind sets invoke.
        if (invoke.get() && eventArgs instanceof ConnectivityChangeEvent) {
            try {
                ((AbsGameKeyInfoMonitor) target).onConnectivityChange((ConnectivityChangeEvent) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onConnectivityChange", eventArgs, throwable);
            }
        }
    }

}
