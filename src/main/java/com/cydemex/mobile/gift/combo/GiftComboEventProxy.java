/*
 * Connects one CydeMexGiftComboComponent to six gift-combo event types and passes each incoming
 * event to the matching component method through instanceof checks. subscribeEvents stores the
 * target and registers three types on the default buses with mProjectConsumer and three on the
 * plugin_cydemex bus with mPluginConsumer. Each subscription is kept in mSniperDisposableList.
 * projectEventConsume handles the first group of types and pluginEventConsume the second. Both
 * read the shared invoke flag, which subscription sets, and do nothing while it is false.
 */
package com.cydemex.mobile.gift.combo;

import giftevent.ChannelGiftVisibilityEvent;

import giftcomponent.HideGiftComboEvent;

import app.event.args.SendGiftAckEvent;
import app.event.args.GiftResultEvent;

import gift.torlatec.combo.GiftComboShowEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.fennero.core.gift.event.GiftRandomGiftComboMessage;
import com.yy.mobile.sniper.SniperLog;

/**
 * Forwards events from the default RxBus and the "plugin_cydemex" bus to one
 * CydeMexGiftComboComponent. Each handler call has its own try, so a throwing handler is logged
 * under a fixed label and the other type checks still run.
 */
public class GiftComboEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object object) {
        // The object must be a CydeMexGiftComboComponent, otherwise the cast throws
        // ClassCastException.
        this.subscribeEvents((CydeMexGiftComboComponent) object);
    }

    /**
     * Handles the three plugin-bus types. The checks are separate ifs rather than else-if, so an
     * object that is an instance of more than one listed type reaches each matching handler, in
     * the order written.
     */
    public void pluginEventConsume(Object object) {
        // While invoke is false, subscribeEvents has not assigned target in this code, so the
        // event is dropped before any cast of target.
        if (this.invoke.get()) {
            if (object instanceof GiftComboShowEvent) {
                try {
                    ((CydeMexGiftComboComponent) this.target).onRecShowComboViewEvent((GiftComboShowEvent) object);
                } catch (Throwable th) {
                    SniperLog.logError(this.target, "onRecShowComboViewEvent", object, th);
                }
            }

            if (object instanceof SendGiftAckEvent) {
                try {
                    ((CydeMexGiftComboComponent) this.target).onSendGiftAck((SendGiftAckEvent) object);
                } catch (Throwable th) {
                    SniperLog.logError(this.target, "onSendGiftAck", object, th);
                }
            }

            if (object instanceof GiftResultEvent) {
                try {
                    ((CydeMexGiftComboComponent) this.target).onSendGiftResult((GiftResultEvent) object);
                } catch (Throwable th) {
                    SniperLog.logError(this.target, "onSendGiftResult", object, th);
                }
            }
        }
    }

    /**
     * Handles the types registered on the default buses with the same gate, per-call try and
     * separate type checks as pluginEventConsume.
     */
    public void projectEventConsume(Object object) {
        if (this.invoke.get()) {
            if (object instanceof HideGiftComboEvent) {
                try {
                    ((CydeMexGiftComboComponent) this.target).onHideGiftComboEvent((HideGiftComboEvent) object);
                } catch (Throwable th) {
                    SniperLog.logError(this.target, "onHideGiftComboEvent", object, th);
                }
            }
            if (object instanceof GiftRandomGiftComboMessage) {
                try {
                    ((CydeMexGiftComboComponent) this.target).onReceiveRandomGiftComboEvent((GiftRandomGiftComboMessage) object);
                } catch (Throwable th) {
                    SniperLog.logError(this.target, "onReceiveRandomGiftComboEvent", object, th);
                }
            }

            if (object instanceof ChannelGiftVisibilityEvent) {
                try {
                    ((CydeMexGiftComboComponent) this.target).giftShowAndHide((ChannelGiftVisibilityEvent) object);
                } catch (Throwable th) {
                    SniperLog.logError(this.target, "giftShowAndHide", object, th);
                }
            }
        }
    }

    public void subscribeEvents(CydeMexGiftComboComponent cydeMexGiftComboComponent) {
        // compareAndSet lets only one call get through while invoke stays true. A second call, for
        // example bindEvent run twice, returns without replacing target or adding duplicate
        // subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            // target is assigned before any registration, because the consumers hand arriving
            // events on to it.
            this.target = cydeMexGiftComboComponent;

            // HideGiftComboEvent is registered on com.yy.mobile.EventBus.getDefault(), while the
            // next two types use RxBus.getDefault(). All three share mProjectConsumer.
            this.mSniperDisposableList.add(com.yy.mobile.EventBus.getDefault().register(HideGiftComboEvent.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(GiftRandomGiftComboMessage.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(ChannelGiftVisibilityEvent.class, true).subscribe(this.mProjectConsumer));

            // Plugin events are only subscribed when the plugin bus is available
            if (EventApi.getPluginBus("plugin_cydemex") != null && (EventApi.getPluginBus("plugin_cydemex") instanceof RxBus)) {
                // If the plugin bus is absent or is not an RxBus, GiftComboShowEvent,
                // SendGiftAckEvent and GiftResultEvent are never delivered, while the project
                // events above still are.
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).register(GiftComboShowEvent.class, true).subscribe(this.mPluginConsumer));
            }
            // Each plugin type repeats the bus lookup and the instanceof check by itself, so each
            // of the three registrations depends only on its own check.
            if (EventApi.getPluginBus("plugin_cydemex") != null && (EventApi.getPluginBus("plugin_cydemex") instanceof RxBus)) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).register(SendGiftAckEvent.class, true).subscribe(this.mPluginConsumer));
            }

            if (EventApi.getPluginBus("plugin_cydemex") != null && (EventApi.getPluginBus("plugin_cydemex") instanceof RxBus)) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).register(GiftResultEvent.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }
}
