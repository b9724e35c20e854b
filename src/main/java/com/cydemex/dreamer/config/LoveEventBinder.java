/*
 * Subscribes a SocialContainerPresenter to three event types on two named plugin buses and sends
 * each received event to the matching presenter handler. subscribePluginBuses does its work only
 * on the call that flips invoke from false to true. That call stores the presenter as target and
 * adds each subscription to mSniperDisposableList, with mPluginConsumer as the receiver.
 * pluginEventConsume checks invoke before routing by runtime type, so nothing is dispatched until
 * binding has happened.
 */
package com.cydemex.dreamer.config;

import PluginEvents.RoleUpdateEvent;

import message.BeautifyFilterPanelStatusEvent;

import app.love.event.BooleanToggle;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class LoveEventBinder extends EventProxy<SocialContainerPresenter> {


    public void subscribePluginBuses(SocialContainerPresenter object) {
        // compareAndSet turns repeated binds into no-ops while invoke stays true, so no
        // subscription is added twice.
        if(invoke.compareAndSet(false, true)){
            target = object;
            // A bus that is missing or is not an RxBus is skipped without error, and the presenter
            // then never receives that event type.
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex") ).register(BooleanToggle.class, true)
                        .subscribe(mPluginConsumer));
            }

            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex") ).register(BeautifyFilterPanelStatusEvent.class, true)
                        .subscribe(mPluginConsumer));
            }

            // RoleUpdateEvent is taken from a different bus name than the two events above.
            if(EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel") ).register(RoleUpdateEvent.class, true)
                        .subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object object) {
        subscribePluginBuses((SocialContainerPresenter) object);
    }

    @Override
    public void pluginEventConsume(Object content) {
        if(invoke.get()){

            // The type checks are independent rather than else-if, and each handler's Throwable is
            // caught and logged, so a failing handler neither reaches the bus nor stops the checks
            // after it.
            if(content instanceof BooleanToggle ){
                try {
                    target.onSyleVelLinkPanelStatusReceive((BooleanToggle) content);
                }catch (Throwable throwable){
                    SniperLog.log(target, "onSyleVelLinkPanelStatusReceive", content, throwable);
                }
            }

            if(content instanceof BeautifyFilterPanelStatusEvent ){
                try {
                    target.onLoveBeautifyFilterPanelStatusReceive((BeautifyFilterPanelStatusEvent) content);
                }catch (Throwable throwable){
                    SniperLog.log(target, "onLoveBeautifyFilterPanelStatusReceive", content, throwable);
                }
            }

            if(content instanceof RoleUpdateEvent ){
                try {
                    target.onRoleUpdate((RoleUpdateEvent) content);
                }catch (Throwable throwable){
                    SniperLog.log(target, "onRoleUpdate", content, throwable);
                }
            }
        }
    }
}
