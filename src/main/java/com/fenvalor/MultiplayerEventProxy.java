/*
 * Connects a CompereViewController to one event on the default bus and to four events on plugin
 * buses. subscribeEvents, reached through bindEvent, records the target and adds each subscription
 * to mSniperDisposableList. The default-bus event goes to projectEventConsume, and the plugin-bus
 * events go to pluginEventConsume. Each consume method checks invoke and then dispatches on the
 * runtime type. For example, a UserIdPair becomes onLeftCompereChanged and a SubOnlineCountHolder
 * becomes updateCurrentChannelOnlineCount.
 */
package com.fenvalor;

import events.CompereInfoChangedArgs;

import app.event.args.ShowVoiceEvent;
import app.gameapi.SubOnlineCountHolder;

import com.duowan.cydemex.playmodel.gamecenter.UserIdPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;

public class MultiplayerEventProxy extends EventProxy {

    /**
     * The compareAndSet on invoke lets only the first call record the target and subscribe; any
     * later call does nothing.
     */
    public void subscribeEvents(CompereViewController target) {
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;

            // The default bus is subscribed without a presence check, unlike the plugin buses
            // below.
            this.mSniperDisposableList.add(
                    EventBus.getDefault()
                            .observe(SubOnlineCountHolder.class, true)
                            .subscribe(this.mProjectConsumer)
            );


            // Each plugin-bus subscription is skipped on its own when that bus is missing or is
            // not an EventBus, so one missing bus leaves the other subscriptions in place.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel"))
                                .observe(UserIdPair.class, true)
                                .subscribe(this.mPluginConsumer)
                );
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel"))
                                .observe(OnVideoDatingKeyInfoUpdate.class, true)
                                .subscribe(this.mPluginConsumer)
                );
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel"))
                                .observe(CompereInfoChangedArgs.class, true)
                                .subscribe(this.mPluginConsumer)
                );
            }


            // ShowVoiceEvent is observed on the "plugin_cydemex" bus, not on "yylovemodel".
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                // As with the buses above, a missing or non-EventBus "plugin_cydemex" bus means
                // volume events never reach onAudioVolumeInfo.
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                                .observe(ShowVoiceEvent.class, true)
                                .subscribe(this.mPluginConsumer)
                );
            }
        }
    }

    /**
     * Throws ClassCastException if the target is not a CompereViewController, before any
     * subscription is made.
     */
    @Override
    public void bindEvent(Object target) {
        subscribeEvents((CompereViewController) target);
    }

    /**
     * The type checks are independent ifs, not else-ifs, so an object that matched several types
     * would be forwarded to each matching handler.
     */
    public void pluginEventConsume(Object args) {
        if (this.invoke.get()) {
            if (args instanceof UserIdPair) {
                ((CompereViewController) this.target).onLeftCompereChanged((UserIdPair) args);
            }
            if (args instanceof OnVideoDatingKeyInfoUpdate) {
                ((CompereViewController) this.target).onVideoDatingKeyInfoUpdate((OnVideoDatingKeyInfoUpdate) args);
            }
            if (args instanceof CompereInfoChangedArgs) {
                ((CompereViewController) this.target).onCompereInfoChanged((CompereInfoChangedArgs) args);
            }
            if (args instanceof ShowVoiceEvent) {
                ((CompereViewController) this.target).onAudioVolumeInfo((ShowVoiceEvent) args);
            }
        }
    }

    /**
     * Handles the default-bus event, which is only SubOnlineCountHolder, and forwards it only once
     * subscribeEvents has set invoke.
     */
    public void projectEventConsume(Object args) {
        if (this.invoke.get()) {
            if (args instanceof SubOnlineCountHolder) {
                ((CompereViewController) this.target).updateCurrentChannelOnlineCount((SubOnlineCountHolder) args);
            }
        }
    }
}
