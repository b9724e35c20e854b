/*
 * Connects LiveTemplateManager to RxBus. bindEvent subscribes one shared consumer to channel-join,
 * channel-leave and app-foreground events, and projectEventConsume routes each received event by
 * type to the matching handler on the bound target.
 */
package com.duowan.cydemex;

import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLeaveCurrentChannel_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class LiveTemplateManager$$EventBinder extends EventProxy<LiveTemplateManager> {


    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while invoke is false are dropped, so nothing reaches the target
        // before binding.
        if(invoke.get()){

                    // An event that matches none of the three types is ignored.
                    if (event instanceof  OnJoinChannelSuccess_EventArgs){
                        target.onJoinChannelSuccess((OnJoinChannelSuccess_EventArgs) event);
                    }
                    if (event instanceof  OnLeaveCurrentChannel_EventArgs){
                        target.onLeaveCurrentChannel((OnLeaveCurrentChannel_EventArgs) event);
                    }
                    if (event instanceof  OnAppForegroundChangeEvent){
                        target.onAppVisibleChange((OnAppForegroundChangeEvent) event);
                    }
                }
    }



    @Override public void bindEvent(Object target) {
        // compareAndSet lets only the first call register, so repeated bindEvent calls add no
        // duplicate subscriptions; each disposable is kept in mSniperDisposableList.
        if (invoke.compareAndSet(false, true)) {
            this.target = (LiveTemplateManager) target;

                    mSniperDisposableList.add(RxBus.getDefault().register(OnJoinChannelSuccess_EventArgs.class,true)
                            .subscribe(mProjectConsumer));

                    mSniperDisposableList.add(RxBus.getDefault().register(OnLeaveCurrentChannel_EventArgs.class,true)
                            .subscribe(mProjectConsumer));

                    mSniperDisposableList.add(RxBus.getDefault().register(OnAppForegroundChangeEvent.class,true)
                            .subscribe(mProjectConsumer));
        }
	}
}
