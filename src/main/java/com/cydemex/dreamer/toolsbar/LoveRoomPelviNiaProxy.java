/*
 * Binds a LoveRoomBottomComponent to event streams and forwards each received event to the handler
 * on it that matches its type. register subscribes only once, guarded by the inherited invoke
 * flag. It subscribes to login events and to sticky mic-open events on the default bus, and to
 * sticky key-info events on the plugin bus when one is found. Each subscription goes into the
 * inherited disposable list. The two consume methods drop events while invoke is false, and log a
 * handler's error instead of letting it escape.
 */
package com.cydemex.dreamer.toolsbar;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;
import loveevent.OpenGarneDexMicEvent;

import appevent.LoginSucceedEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class LoveRoomPelviNiaProxy extends EventProxy<LoveRoomBottomComponent> {

    @Override
    public void bindEvent(Object target) {
        register((LoveRoomBottomComponent)target);
    }

    public LoveRoomPelviNiaProxy() {
    }

    public void register(LoveRoomBottomComponent target) {
        // compareAndSet makes repeated bindEvent calls do nothing, so no duplicate subscriptions
        // are made and target keeps the first component passed.
        if(invoke.compareAndSet(false,true)){
            this.target= target;

            mSniperDisposableList.add(EventBus.getDefault()
            .observe(LoginSucceedEvent.class, false, false, true)
            .subscribe(mProjectConsumer));
            // Sticky, so the last OpenGarneDexMicEvent posted is delivered on subscribe.
            mSniperDisposableList.add(EventBus.getDefault().observeSticky(OpenGarneDexMicEvent.class, true).subscribe(mProjectConsumer));

            // The plugin bus is looked up by name and used only if it is an EventBus; otherwise no
            // key-info subscription exists and onKeyInfoChanged is never reached from this proxy.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observeSticky(GameCenterKeyInfoEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof GameCenterKeyInfoEventArgs){
            // Catching Throwable keeps a handler's exception from escaping the consumer; the
            // target, the handler name and the event are logged with it.
            try{
                target.onKeyInfoChanged((GameCenterKeyInfoEventArgs)event);
            }catch(Throwable e){
                SniperErrorLogger.log(target,"onKeyInfoChanged",event,e);
            }
        }
    }

    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof LoginSucceedEvent){
            try{
                target.onLoginSucceed((LoginSucceedEvent)event);
            }catch(Throwable e){
                SniperErrorLogger.log(target,"onLoginSucceed",event,e);
            }
        }
        if (event instanceof OpenGarneDexMicEvent){
            try{
                target.onOpenGarneDexMicEvent((OpenGarneDexMicEvent)event);
            }catch(Throwable e){
                SniperErrorLogger.log(target,"onOpenGarneDexMicEvent",event,e);
            }
        }
    }


}
