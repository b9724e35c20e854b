/*
 * Subscribes a SocialComponentContainerPresenter to three plugin-bus event types and dispatches
 * each delivered event to the matching handler. Binding subscribes only while the invoke flag is
 * false, then sets it, stores the presenter as target and keeps every subscription in
 * mSniperDisposableList. pluginEventConsume drops events until that flag is set. It isolates each
 * handler call, logging a thrown error instead of passing it on.
 */
package com.cydemex.dreamer.config;

import events.RoleUpdatedArgs;

import app.message.EnabledHolder;

import app.live.event.LinkReqControlPanelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class SocialPluginEventProxy extends EventProxy {
    public void subscribePluginBuses(SocialComponentContainerPresenter object) {
        // compareAndSet turns a repeated bind into a no-op while the flag is set, so subscriptions
        // are never added twice.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = object;
            // A bus that is missing, or that is not an EventBus, is skipped silently and its event
            // type stays unsubscribed. Two subscriptions use plugin_cydemex, while RoleUpdatedArgs
            // comes from yylovemodel.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                this.mSniperDisposableList
                        .add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(LinkReqControlPanelEvent.class, true)
                                .subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                this.mSniperDisposableList
                        .add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(EnabledHolder.class, true).subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observeEvent(RoleUpdatedArgs.class, true)
                        .subscribe(this.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object object) {
        // The cast throws ClassCastException if the object is not a
        // SocialComponentContainerPresenter.
        subscribePluginBuses((SocialComponentContainerPresenter) object);
    }

    public void pluginEventConsume(Object object) {
        // Events delivered before a bind has set the flag are ignored.
        if (this.invoke.get()) {
            if (object instanceof LinkReqControlPanelEvent) {
                // A handler exception is caught and logged with the handler name and the event, so
                // it does not propagate out of pluginEventConsume.
                try {
                    ((SocialComponentContainerPresenter) this.target)
                            .onSyleVelLinkPanelStatusReceive((LinkReqControlPanelEvent) object);
                } catch (Throwable throwable) {
                    SniperErrorLogger.log(this.target, "onSyleVelLinkPanelStatusReceive", object, throwable);
                }
            }
            if (object instanceof EnabledHolder) {
                try {
                    ((SocialComponentContainerPresenter) this.target)
                            .onLoveBeautifyFilterPanelStatusReceive((EnabledHolder) object);
                } catch (Throwable throwable) {
                    SniperErrorLogger.log(this.target, "onLoveBeautifyFilterPanelStatusReceive", object, throwable);
                }
            }
            // Each type check is a separate if, so an earlier handler's failure does not stop the
            // later checks.
            if (object instanceof RoleUpdatedArgs) {
                try {
                    ((SocialComponentContainerPresenter) this.target).onRoleUpdate((RoleUpdatedArgs) object);
                } catch (Throwable throwable) {
                    SniperErrorLogger.log(this.target, "onRoleUpdate", object, throwable);
                }
            }
        }
    }
}
