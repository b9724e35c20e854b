/*
 * Routes LorroVia and EmptyEventE events from the "plugin_cydemex" bus to a
 * CompereAreaEffectDelegate. bindEvent casts its argument and calls attachTarget. On its first
 * call only, attachTarget stores the target, subscribes the inherited mPluginConsumer to both
 * event types and keeps each subscription in mSniperDisposableList. pluginEventConsume checks the
 * invoke flag and picks the delegate handler by the argument's type. It logs any Throwable a
 * handler throws instead of letting it propagate.
 */
package activitygift;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import app.event.args.LorroVia;
import app.event.args.EmptyEventE;

public class ActivityGiftEventProxy extends EventProxy {
    public void attachTarget(CompereAreaEffectDelegate targetObject) {
        // compareAndSet succeeds only while invoke is false, so a second attach leaves the first
        // target and its subscriptions in place.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = targetObject;
            // Subscribes only if the "plugin_cydemex" bus exists and is an EventBus; otherwise
            // nothing is delivered to this proxy.
            if (null != EventApi.getPluginBus("plugin_cydemex") && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvent(LorroVia.class, true).subscribe(super.mPluginConsumer));
            }
            if (null != EventApi.getPluginBus("plugin_cydemex") && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvent(EmptyEventE.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object o) {
        // An object that is not a CompereAreaEffectDelegate throws ClassCastException here, before
        // invoke is set.
        attachTarget((CompereAreaEffectDelegate)o);
    }

    public void pluginEventConsume(Object sniperParam) {
        // Before attachTarget has run, invoke is false and every event is dropped.
        if (super.invoke.get()) {
            if (sniperParam instanceof LorroVia) {
                try {
                    ((CompereAreaEffectDelegate) this.target).onActivityGiftEffectEventReceiver((LorroVia)sniperParam);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(this.target, "onActivityGiftEffectEventReceiver", sniperParam, throwable);
                }
            }
            if (sniperParam instanceof EmptyEventE) {
                try {
                    ((CompereAreaEffectDelegate) this.target).onActivityGiftEffectTaskFinishReceiver((EmptyEventE)sniperParam);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(this.target, "onActivityGiftEffectTaskFinishReceiver", sniperParam, throwable);
                }
            }
        }
    }
}
