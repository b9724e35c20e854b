/*
 * Routes two kinds of plugin-bus events to a CandidateComponent: HideViewEventArgs from the
 * plugin_cydemex bus and MySeatStatusChangeEventArgs from the yylovemodel bus. bindEvent casts its
 * target and calls subscribe, which stores the target and registers both observers once.
 * pluginEventConsume then hands each delivered event to the handler for its type.
 */
package com.duowan.cydemex.engagement.view.component;

import app.event.args.HideViewEventArgs;
import events.MySeatStatusChangeEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Forwards HideViewEventArgs and MySeatStatusChangeEventArgs from the plugin buses to a
 * CandidateComponent.
 */
public class CandidateEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        this.subscribe((CandidateComponent) target);
    }

    public void subscribe(CandidateComponent target) {
        // Only the first call gets past the compare-and-set to store a target and subscribe, so
        // binding again neither swaps the target nor doubles deliveries.
        if(invoke.compareAndSet(false, true)) {
            this.target = target;
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(HideViewEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(MySeatStatusChangeEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(final Object args) {
        // Events that arrive before subscription has run are ignored.
        if(this.invoke.get()) {
            if(args instanceof HideViewEventArgs) {
                ((CandidateComponent) this.target).onLayoutEvent((HideViewEventArgs) args);
            }
            if(args instanceof MySeatStatusChangeEventArgs) {
                ((CandidateComponent) this.target).onMeOnSeatStatusChange((MySeatStatusChangeEventArgs) args);
            }
        }
    }
}
