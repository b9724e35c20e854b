/*
 * Connects a DragableLayout to the event bus for the video component's view-created event.
 * bindEvent stores the target and subscribes once. projectEventConsume passes events of that type
 * on to the target's onViewCreated only while the binder is flagged as bound.
 */
package com.duowan.cydemex.engagement.view;

import com.duowan.cydemex.engagement.eventargs.Engagement_videoComponent_onViewCreated_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * {@link DragableLayout} 事件绑定类
 */
public class DragableLayout$$EventBinder extends EventProxy<DragableLayout> {

    @Override
    public void projectEventConsume(Object evt) {
        if(invoke.get()) {
            if(evt instanceof Engagement_videoComponent_onViewCreated_EventArgs) {
                target.onViewCreated((Engagement_videoComponent_onViewCreated_EventArgs) evt);
            }
        }
    }

    @Override
    public void bindEvent(Object t) {
        // The false-to-true compare-and-set means a repeated bindEvent, while the flag is still
        // set, neither replaces the target nor adds a second subscription.
        if(invoke.compareAndSet(false, true)){
            target = (DragableLayout) t;
            mSniperDisposableList.add(RxBus.getDefault().register(Engagement_videoComponent_onViewCreated_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
