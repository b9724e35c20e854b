/*
 * Subscribes a DynamicLoadComponent to OnLiveTemplateCreated_EventArgs on the RxBus and forwards
 * each such event to its onLiveTemplateCreate while bound.
 */
package com.duowan.cydemex.common.dlc;

import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLiveTemplateCreated_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * {@link EventProxy} 实现类 <br>
 * 用于绑定或解绑订阅的消息.
 */
public class DynamicLoadComponent$$EventBinder extends EventProxy<DynamicLoadComponent> {

    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while unbound are dropped.
        if (!invoke.get()) {
            return;
        }
        if (event instanceof OnLiveTemplateCreated_EventArgs) {
            target.onLiveTemplateCreate((OnLiveTemplateCreated_EventArgs) event);
            return;
        }
    }

    @Override
    public void bindEvent(Object target) {
        // The atomic check lets only the first bind register; later calls do nothing while already
        // bound.
        if (invoke.compareAndSet(false, true)) {
            this.target = (DynamicLoadComponent) target;
            mSniperDisposableList.add(RxBus.getDefault().register(OnLiveTemplateCreated_EventArgs.class, true)
                    .subscribe(mProjectConsumer));

        }
    }
}
