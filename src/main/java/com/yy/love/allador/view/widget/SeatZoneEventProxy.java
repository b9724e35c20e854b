/*
 * Connects a FlightSeatZoneView to app and plugin event buses and forwards each received event to
 * the matching handler on that view. bindSubscriptions subscribes once, keeping every subscription
 * in the inherited disposable list; app-bus events use the project consumer and plugin-bus events
 * the plugin consumer. The two consume methods dispatch by event type and ignore everything while
 * the inherited invoke flag is false.
 */
package com.yy.love.allador.view.widget;

import app.allador.event.UidSetHolder;
import app.allador.event.UidSetHolderAlt;

import app.gameapi.MicMutiListHolder;

import app.event.args.TeamStateData;
import app.event.args.GiftSendInfo;
import app.event.args.ShowVoiceEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import events.ModelPluginEvent;

public class SeatZoneEventProxy extends EventProxy {

    public void bindSubscriptions(FlightSeatZoneView target) {
        // compareAndSet lets only the first call subscribe; later calls, including those through
        // bindEvent, change nothing while the flag stays true.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            super.mSniperDisposableList.add(
                    EventBus.getInstance().observe(GiftSendInfo.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(
                    EventBus.getInstance().observe(TeamStateData.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(
                    EventBus.getInstance().observe(MicMutiListHolder.class, true).subscribe(super.mProjectConsumer));
            // Each plugin-bus subscription is added only if a bus with that name exists and is an
            // EventBus; otherwise that event type is not observed at all.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                super.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(ModelPluginEvent.class, true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                super.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(UidSetHolderAlt.class, true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                super.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(UidSetHolder.class, true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowVoiceEvent.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // Casts the target, so passing anything other than a FlightSeatZoneView throws
        // ClassCastException.
        bindSubscriptions((FlightSeatZoneView) target);
    }

    public void pluginEventConsume(Object event) {
        // While invoke is false, events are dropped without reaching the view.
        if (super.invoke.get()) {
            // The checks are separate ifs, so an event matching more than one type reaches each
            // matching handler.
            if (event instanceof ModelPluginEvent) {
                ((FlightSeatZoneView) super.target).onModelPluginEvent((ModelPluginEvent) event);
            }
            if (event instanceof UidSetHolderAlt) {
                ((FlightSeatZoneView) super.target).onUidSetAlt((UidSetHolderAlt) event);
            }
            if (event instanceof UidSetHolder) {
                ((FlightSeatZoneView) super.target).onUidSet((UidSetHolder) event);
            }
            if (event instanceof ShowVoiceEvent) {
                ((FlightSeatZoneView) super.target).onShowVoice((ShowVoiceEvent) event);
            }
        }
    }

    public void projectEventConsume(Object event) {
        if (super.invoke.get()) {
            // GiftSendInfo and TeamStateData both go to onRequestBasicUserInfo, with the overload
            // chosen by the cast type.
            if (event instanceof GiftSendInfo) {
                ((FlightSeatZoneView) super.target).onRequestBasicUserInfo((GiftSendInfo) event);
            }
            if (event instanceof TeamStateData) {
                ((FlightSeatZoneView) super.target).onRequestBasicUserInfo((TeamStateData) event);
            }
            if (event instanceof MicMutiListHolder) {
                ((FlightSeatZoneView) super.target).onMicMutiList((MicMutiListHolder) event);
            }
        }
    }

}
