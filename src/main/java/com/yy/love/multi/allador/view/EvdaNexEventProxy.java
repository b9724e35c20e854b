/*
 * Subscribes once to two default-bus event types and up to six plugin-bus event types, then hands
 * each event that arrives to the matching handler on the bound EvdaNexBusinessComponent. bindEvent
 * casts its argument and calls subscribeEvents, which relies on the shared invoke flag so that
 * only the first call stores the target and registers. Every subscription's disposable is added to
 * mSniperDisposableList. Both consume methods check the same flag before dispatching, so nothing
 * is forwarded until a subscription has happened.
 */
package com.yy.love.multi.allador.view;

import app.callback.events.MicPageEvent;
import app.gameapi.MicListHolder;
import app.holders.LabelHolder;
import app.love.event.ChannelMembersEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import message.ChannelStateEvent;
import message.RealNameVerifyUnusableEventArgs;
import com.cydemex.dreamer.usercontrol.views.duoteamfight.SeatPunishChecker;

/**
 * Routes events from the default RxBus and the "plugin_cydemex" plugin bus to a single
 * EvdaNexBusinessComponent.
 */
public class EvdaNexEventProxy extends EventProxy {

    public void subscribeEvents(EvdaNexBusinessComponent target) {
        // compareAndSet makes any later call return at once, so the first target stays in place
        // even if a different component is passed.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }

        // The target is stored before any register call, so an event delivered during registration
        // already finds it set.
        this.target = target;
        // These two types come through the default RxBus and go to mProjectConsumer. They are
        // registered whether or not the plugin bus exists.
        mSniperDisposableList.add(RxBus.getDefault().register(MicListHolder.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(RxBus.getDefault().register(SeatPunishChecker.class, true).subscribe(mProjectConsumer));

        // Each plugin registration looks the bus up again and is skipped without notice when
        // "plugin_cydemex" is absent or is not an RxBus. Each block below repeats this pattern for
        // a single event type routed to mPluginConsumer.
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            RxBus notifyEvent = (RxBus) EventApi.getPluginBus("plugin_cydemex");

            mSniperDisposableList.add(notifyEvent.register(RealNameVerifyUnusableEventArgs.class, true)
                    .subscribe(mPluginConsumer));
        }

        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            RxBus notifyEvent = (RxBus) EventApi.getPluginBus("plugin_cydemex");

            mSniperDisposableList.add(notifyEvent.register(OnVideoDatingKeyInfoUpdate.class, true)
                    .subscribe(mPluginConsumer));
        }


        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            RxBus notifyEvent = (RxBus) EventApi.getPluginBus("plugin_cydemex");

            mSniperDisposableList.add(notifyEvent.register(MicPageEvent.class, true)
                    .subscribe(mPluginConsumer));
        }

        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            RxBus notifyEvent = (RxBus) EventApi.getPluginBus("plugin_cydemex");

            mSniperDisposableList.add(notifyEvent.register(ChannelMembersEvent.class, true)
                    .subscribe(mPluginConsumer));
        }




        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            RxBus notifyEvent = (RxBus) EventApi.getPluginBus("plugin_cydemex");

            mSniperDisposableList.add(notifyEvent.register(ChannelStateEvent.class, true)
                    .subscribe(mPluginConsumer));
        }


        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            RxBus notifyEvent = (RxBus) EventApi.getPluginBus("plugin_cydemex");

            mSniperDisposableList.add(notifyEvent.register(LabelHolder.class, true)
                    .subscribe(mPluginConsumer));
        }


    }

    @Override
    public void bindEvent(Object target) {
        // The target must be a EvdaNexBusinessComponent, or this cast throws
        // ClassCastException.
        subscribeEvents((EvdaNexBusinessComponent) target);
    }

    /**
     * Each check is a separate if rather than else-if, so an object that is an instance of several
     * listed types reaches every matching handler. An object of a type not listed is dropped.
     */
    public void pluginEventConsume(Object arg) {
        if (invoke.get()) {
            if (arg instanceof RealNameVerifyUnusableEventArgs) {
                ((EvdaNexBusinessComponent) target).handleRealNameVerifyUnusable((RealNameVerifyUnusableEventArgs) arg);
            }
            if (arg instanceof OnVideoDatingKeyInfoUpdate) {
                ((EvdaNexBusinessComponent) target).handleKeyInfoUpdate((OnVideoDatingKeyInfoUpdate) arg);
            }
            if (arg instanceof MicPageEvent) {
                ((EvdaNexBusinessComponent) target).handleMicPage((MicPageEvent) arg);
            }
            if (arg instanceof ChannelMembersEvent) {
                ((EvdaNexBusinessComponent) target).handleChannelMembers((ChannelMembersEvent) arg);
            }
            if (arg instanceof ChannelStateEvent) {
                ((EvdaNexBusinessComponent) target).handleChannelState((ChannelStateEvent) arg);
            }
            if (arg instanceof LabelHolder) {
                ((EvdaNexBusinessComponent) target).handleLabel((LabelHolder) arg);
            }
        }

    }

    /**
     * Default-bus events are dispatched the same way. target is cast on every call, so it must
     * still be the EvdaNexBusinessComponent stored by subscribeEvents.
     */
    public void projectEventConsume(Object arg) {
        if (invoke.get()) {
            if (arg instanceof MicListHolder) {
                ((EvdaNexBusinessComponent) target).handleMicList((MicListHolder) arg);
            }
            if (arg instanceof SeatPunishChecker) {
                ((EvdaNexBusinessComponent) target).handleSeatPunish((SeatPunishChecker) arg);
            }
        }
    }
}
