/*
 * Binds a NewLoveRoomBottomComponent to login events on the default bus and forwards each one to
 * its onLoginSucceed, which subscribes the component's game-type stream again. register subscribes
 * only once, guarded by the inherited invoke flag. projectEventConsume drops events while that
 * flag is false, and logs a handler's error instead of letting it escape.
 */
package com.cydemex.dreamer.toolsbar;

import appevent.LoginSucceedEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class NewLoveRoomPelviNiaProxy extends EventProxy<NewLoveRoomBottomComponent> {

    @Override
    public void bindEvent(Object target) {
        register((NewLoveRoomBottomComponent)target);
    }

    public NewLoveRoomPelviNiaProxy() {
    }

    public void register(NewLoveRoomBottomComponent target) {
        if(invoke.compareAndSet(false,true)){
            this.target= target;

            mSniperDisposableList.add(EventBus.getDefault()
            .observe(LoginSucceedEvent.class, false, false, true)
            .subscribe(mProjectConsumer));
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
    }


}
