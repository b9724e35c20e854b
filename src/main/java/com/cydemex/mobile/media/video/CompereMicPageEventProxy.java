/*
 * Connects CydeMexCompereMicPageComponent to two named plugin buses instead of the main EventBus.
 * bindEvent casts the component and passes it to subscribeEvents, which subscribes ShowVoiceEvent
 * on one bus and SubSidPair and InfoHolderArgs on the other. Incoming events reach
 * pluginEventConsume, which calls the component's seat-volume, game-type or key-info handler by
 * event type.
 */
package com.cydemex.mobile.media.video;

import events.InfoHolderArgs;

import app.event.args.ShowVoiceEvent;

import com.duowan.cydemex.playmodel.SubSidPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class CompereMicPageEventProxy extends EventProxy {

    public void subscribeEvents(final CydeMexCompereMicPageComponent target) {
        // compareAndSet makes subscription a one-time step per proxy; later calls keep the first
        // component.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If a bus is missing or isn't an EventBus, that event type is skipped without error,
            // and the component simply never receives it.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowVoiceEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(SubSidPair.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object o_) {
        final CydeMexCompereMicPageComponent target = (CydeMexCompereMicPageComponent) o_;
        subscribeEvents(target);
    }

    public void pluginEventConsume(Object object_) {
        // Unlike the mic proxies, these handler calls have no try/catch, so a Throwable from the
        // component propagates out of the consumer.
        if (invoke.get()) {
            if (object_ instanceof ShowVoiceEvent) {
                ((CydeMexCompereMicPageComponent) target).onCompereSeatUpdate((ShowVoiceEvent) object_);
            }

            if (object_ instanceof SubSidPair) {
                ((CydeMexCompereMicPageComponent) target).onGrabLoveTypeChanged((SubSidPair) object_);
            }

            if (object_ instanceof InfoHolderArgs) {
                ((CydeMexCompereMicPageComponent) target).onKeyInfoUpdated((InfoHolderArgs) object_);
            }
        }
    }
}
