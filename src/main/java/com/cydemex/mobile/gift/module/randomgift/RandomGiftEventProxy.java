/*
 * Connects a RandomGiftRenderComponent to SendRandomGiftEvent posts on the plugin bus named
 * "plugin_cydemex". bindEvent casts its argument and calls registerTarget. Because of the
 * compareAndSet on the inherited invoke flag, registerTarget's setup runs once per proxy: it
 * stores the target and adds the bus subscription to mSniperDisposableList. pluginEventConsume
 * forwards only SendRandomGiftEvent objects, and only while invoke is set.
 */
package com.cydemex.mobile.gift.module.randomgift;

import app.event.args.SendRandomGiftEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class RandomGiftEventProxy extends EventProxy{

    public void registerTarget(RandomGiftRenderComponent target){
           // Only the first registration gets through; later calls, even with another target,
           // change nothing.
           if(this.invoke.compareAndSet(false,true)){
               this.target = target;
                      // Events are delivered only when the "plugin_cydemex" bus exists and is an
                      // EventBus. Otherwise nothing is subscribed.
                      if(EventApi.getPluginBus("plugin_cydemex")!=null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                        this.mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("plugin_cydemex"))).observe(SendRandomGiftEvent.class, true).subscribe(this.mPluginConsumer));
                      }
           }
    }

    @Override
    public void bindEvent(Object obj) {
        // Throws ClassCastException for anything other than a RandomGiftRenderComponent.
        registerTarget((RandomGiftRenderComponent)obj);
    }

    public void pluginEventConsume(Object event) {
        // Events that come in while invoke is false are dropped.
        if (this.invoke.get()) {
            if (event instanceof SendRandomGiftEvent) {
                try {
                    ((RandomGiftRenderComponent)this.target).onRandomGiftAnimReceiver((SendRandomGiftEvent) event);
                } catch (Throwable e) {
                    // A failure inside the handler is logged with the target, the method name and
                    // the event, and is not rethrown to the bus.
                    SniperErrorLogger.logError(this.target, "onRandomGiftAnimReceiver", event, e);
                }
            }
        }
    }

}
