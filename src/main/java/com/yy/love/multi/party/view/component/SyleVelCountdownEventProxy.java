/*
 * Binds one SyleVelCountdownComponent to countdown start and finish events from the plugin_cydemex
 * bus and forwards each one to the matching component method. bindTarget takes effect only on its
 * first call and subscribes both types with mPluginConsumer. pluginEventConsume forwards nothing
 * until that binding has set the invoke flag.
 */
package com.yy.love.multi.party.view.component;

import message.CountdownFinishedEventArgs;
import app.message.StartCountdownEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class SyleVelCountdownEventProxy extends EventProxy<SyleVelCountdownComponent> {
    public void bindTarget(SyleVelCountdownComponent target) {
        // compareAndSet lets only the first call bind, so later calls keep the first target and
        // add no subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // Both subscriptions need the plugin_cydemex bus to be an RxBus; without it the
            // component gets no countdown events.
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(StartCountdownEventArgs.class, true).subscribe(this.mPluginConsumer));
            }
            // When the bus is missing or not an RxBus, the early return skips only the finish
            // subscription, which is the last step.
            if (EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus)) {
                return;
            }
            this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(CountdownFinishedEventArgs.class, true).subscribe(this.mPluginConsumer));
        }
    }

    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        bindTarget((SyleVelCountdownComponent) obj);
    }

    public void pluginEventConsume(Object obj) {
        if (this.invoke.get()) {
            // These are separate ifs, so an object of both types would reach updateCountdown and
            // then onCountdownFinished.
            if (obj instanceof StartCountdownEventArgs) {
                this.target.updateCountdown((StartCountdownEventArgs) obj);
            }
            if (obj instanceof CountdownFinishedEventArgs) {
                this.target.onCountdownFinished((CountdownFinishedEventArgs) obj);
            }
        }
    }
}
