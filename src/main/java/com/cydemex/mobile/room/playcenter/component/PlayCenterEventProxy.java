/*
 * Connects event buses to one CydeMexPlayCenterComponent. bindEvent casts the target, and
 * subscribeEvents stores it and subscribes the shared consumer to five event types. Four of them
 * come from the main EventBus and one from the plugin_cydemex bus, and each disposable goes into
 * mSniperDisposableList. Delivered events go through the invoke check in projectEventConsume and
 * are then matched by runtime type to a handler. A handler that throws is logged, and later events
 * are still delivered.
 */
package com.cydemex.mobile.room.playcenter.component;

import gamecenter.GameCenterBubbleArgs;

import app.event.args.ShowGiftToastEvent;

import app.recharge4.OnGotFirstRechargeEntryEvent;

import dreamer.DreamerChangeEvent;

import channelevent.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventProxy;

/**
 * Routes five project bus events to CydeMexPlayCenterComponent handlers, each through
 * mProjectConsumer into projectEventConsume.
 */
public class PlayCenterEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object target){
         // Throws ClassCastException if the target is not a CydeMexPlayCenterComponent.
         this.subscribeEvents((CydeMexPlayCenterComponent)target);
    }
    public void subscribeEvents(CydeMexPlayCenterComponent target){
        // compareAndSet makes binding one-shot. Only the first call stores the target and
        // subscribes; while invoke stays true, later calls do nothing, even with another target,
        // so subscriptions are not doubled.
        if (invoke.compareAndSet(false, true)) {
            this.target = target; 
            mSniperDisposableList.add(com.yy.mobile.EventBus.getInstance().observe(LeaveChannelEvent.class, true).subscribe(mProjectConsumer)); 
            mSniperDisposableList.add(com.yy.mobile.EventBus.getInstance().observe(DreamerChangeEvent.class, true).subscribe(mProjectConsumer)); 
            // ShowGiftToastEvent is the only one of the five taken from the plugin_cydemex bus
            // rather than the main EventBus. The looked-up bus is cast to EventBus as it is.
            mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_cydemex")).observe(ShowGiftToastEvent.class, true).subscribe(mProjectConsumer)); 
            mSniperDisposableList.add(com.yy.mobile.EventBus.getInstance().observe(OnGotFirstRechargeEntryEvent.class, true).subscribe(mProjectConsumer)); 
            mSniperDisposableList.add(com.yy.mobile.EventBus.getInstance().observe(GameCenterBubbleArgs.class, true).subscribe(mProjectConsumer)); 
        } 
    } 




    public void projectEventConsume(Object event) {
        // Nothing is dispatched unless invoke is true, which first happens when subscribeEvents
        // binds a target.
        if (invoke.get()) { 
            // The checks are separate ifs, not else-ifs. An event that matched several listed
            // types would therefore reach each matching handler, in this order.
            if(event instanceof LeaveChannelEvent){ 
                try { 
                    ((CydeMexPlayCenterComponent) target).onLeaveCurrentChannel( 
                        ((LeaveChannelEvent) event)
                    ); 
                } catch (Throwable e) {
                    // Each handler has its own catch of Throwable, logged with the target, handler
                    // name and event. A failure neither skips the checks below nor escapes to the
                    // consumer.
                    com.yy.mobile.sniper.SniperErrorLogger.logError(target, "onLeaveCurrentChannel", event, e);
                } 
            } 
            if(event instanceof DreamerChangeEvent){ 
                try { 
                    ((CydeMexPlayCenterComponent) target).onDreamerChangeSubChannelBeforeEvent( 
                        ((DreamerChangeEvent) event)
                    ); 
                } catch (Throwable e) {
                    com.yy.mobile.sniper.SniperErrorLogger.logError(target, "onDreamerChangeSubChannelBeforeEvent", event, e);
                } 
            } 
            if(event instanceof ShowGiftToastEvent){ 
                try { 
                    ((CydeMexPlayCenterComponent) target).showRevealJalraVik( 
                        ((ShowGiftToastEvent) event)
                    ); 
                } catch (Throwable e) {
                    com.yy.mobile.sniper.SniperErrorLogger.logError(target, "showRevealJalraVik", event, e);
                } 
            } 
            if(event instanceof OnGotFirstRechargeEntryEvent){ 
                try { 
                    ((CydeMexPlayCenterComponent) target).showFirstRecharge( 
                        ((OnGotFirstRechargeEntryEvent) event)
                    ); 
                } catch (Throwable e) {
                    com.yy.mobile.sniper.SniperErrorLogger.logError(target, "showFirstRecharge", event, e);
                } 
            } 
            if(event instanceof GameCenterBubbleArgs){ 
                try { 
                    ((CydeMexPlayCenterComponent) target).showGameCenterBubble( 
                        ((GameCenterBubbleArgs) event)
                    ); 
                } catch (Throwable e) {
                    com.yy.mobile.sniper.SniperErrorLogger.logError(target, "showGameCenterBubble", event, e);
                } 
            } 
        } 
    } 

}
