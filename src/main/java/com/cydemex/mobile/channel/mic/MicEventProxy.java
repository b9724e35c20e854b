/*
 * Routes two bus events to one MicModel: BusEventArgs from the default RxBus go to
 * onSyriRelStateChanged, and GameTypeNotify from the "yylovemodel" plugin bus goes to
 * onGrabLoveTypeChanged. bindTarget, directly or through bindEvent, must run first to store the
 * model and add the subscriptions to the inherited disposable list; until then both consume
 * methods ignore events.
 */
package com.cydemex.mobile.channel.mic;

import events.BusEventArgs;

import com.duowan.cydemex.playmodel.GameTypeNotify;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class MicEventProxy extends EventProxy<MicModel> {
    public void bindTarget(MicModel target) {
        // compareAndSet makes binding happen at most once; later calls keep the first target and
        // add no subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(BusEventArgs.class, true).subscribe(mProjectConsumer));
            // The plugin subscription is made only when that bus exists and is an RxBus; otherwise
            // the model receives project events only.
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(GameTypeNotify.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object event) {
        bindTarget((MicModel) event);
    }

    @SuppressWarnings("unchecked")
    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof GameTypeNotify) {
                // A throwable from the model is logged with the event instead of escaping into the
                // bus subscription.
                try {
                    ((MicModel) target).onGrabLoveTypeChanged((GameTypeNotify) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "onGrabLoveTypeChangeNotify", event, throwable);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof BusEventArgs) {
                try {
                    ((MicModel) target).onSyriRelStateChanged((BusEventArgs) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "syriRelStateisMutiList", event, throwable);
                }
            }
        }
    }
}
