/*
 * Connects a GameCenterKeyInfoMonitor to two buses: NetworkChangeEvent from the default RxBus goes
 * to onNetworkChanged, and PlayModelEvent from the "yylovemodel" plugin bus goes to
 * onChannelEntered. bindTarget, usually reached through bindEvent, stores the monitor and
 * registers the subscriptions once; both consume methods drop events that arrive before that or
 * are of other types.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.duowan.cydemex.playmodel.PlayModelEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

import network.NetworkChangeEvent;

public class ConnectivityKeyInfoProxy extends EventProxy<GameCenterKeyInfoMonitor> {
    public void bindTarget(GameCenterKeyInfoMonitor target) {
        // Only the first call binds; repeated calls change neither the target nor the
        // subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(NetworkChangeEvent.class, true).subscribe(mProjectConsumer));

            // Without an RxBus under that name, PlayModelEvent is never subscribed and only
            // network changes arrive.
            if(EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(PlayModelEvent.class,true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object event) {
        bindTarget((GameCenterKeyInfoMonitor) event);
    }

    @SuppressWarnings("unchecked")
    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof PlayModelEvent) {
                // Failures in the monitor are logged with the event and not rethrown into the bus.
                try {
                    ((GameCenterKeyInfoMonitor) target).onChannelEntered((PlayModelEvent) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "onGameCenterKeyInfoRefreshEvent", event, throwable);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof NetworkChangeEvent) {
                // Same guard and logging as the plugin path, applied to network changes.
                try {
                    ((GameCenterKeyInfoMonitor) target).onNetworkChanged((NetworkChangeEvent) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "onConnectivityChange", event, throwable);
                }
            }
        }
    }
}
