/*
 * Sends two kinds of event to one GameCenterKeyInfoMonitor. ConnectivityChangeEvent comes from the
 * default EventBus and goes to onConnectivityChange. PlayModelBase comes from the "yylovemodel"
 * plugin bus and goes to onGameCenterKeyInfoRefreshEvent. bindTarget must run first, since both
 * consume methods skip events until invoke is set.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import appevent.ConnectivityChangeEvent;

import com.duowan.cydemex.playmodel.PlayModelBase;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class KeyInfoRefreshProxy extends EventProxy {
    public void bindTarget(GameCenterKeyInfoMonitor target) {
        // The compareAndSet lets only the first bind store the target and subscribe. Later calls
        // change nothing.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observe(ConnectivityChangeEvent.class, true).subscribe(mProjectConsumer));
            // If the plugin bus is missing or is not an EventBus, only connectivity events are
            // subscribed.
            if(EventApi.getPluginBus("yylovemodel")!=null &&  EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel"))
                        .observe(PlayModelBase.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((GameCenterKeyInfoMonitor) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        // The instanceof check also admits subclasses of PlayModelBase.
        if (invoke.get() && eventArgs instanceof PlayModelBase) {
            // Each handler failure is logged with its label and event, so one bad event does not
            // stop later ones.
            try {
                ((GameCenterKeyInfoMonitor) target).onGameCenterKeyInfoRefreshEvent((PlayModelBase) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onGameCenterKeyInfoRefreshEvent", eventArgs, throwable);
            }
        }
    }

    public void projectEventConsume(Object eventArgs) {
        if (invoke.get() && eventArgs instanceof ConnectivityChangeEvent) {
            // Only ConnectivityChangeEvent instances reach the monitor. Any other argument is
            // ignored without logging.
            try {
                ((GameCenterKeyInfoMonitor) target).onConnectivityChange((ConnectivityChangeEvent) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onConnectivityChange", eventArgs, throwable);
            }
        }
    }
}
