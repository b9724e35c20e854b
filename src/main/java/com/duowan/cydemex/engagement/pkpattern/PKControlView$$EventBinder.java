/*
 * Delivers JoinChannelStartCallback_OnJoinChannelStart bus events to a PKControlView: bindEvent
 * keeps the view and subscribes to that event type on RxBus, and projectEventConsume passes a
 * matching event to the view's onJoinChannelStart only while invoke is true.
 */
package com.duowan.cydemex.engagement.pkpattern;

import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * @BusEvent 类文件自动生成代码, 请不要修改.
 */
public class PKControlView$$EventBinder extends EventProxy<PKControlView> {

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof JoinChannelStartCallback_OnJoinChannelStart) {
                target.onJoinChannelStart((JoinChannelStartCallback_OnJoinChannelStart)event);
            }
        }
    }
    @Override
    public void bindEvent(Object object) {
        // Only the call that flips invoke from false to true subscribes, so binding the same proxy
        // again adds no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = (PKControlView) object;
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelStartCallback_OnJoinChannelStart.class, true).subscribe(mProjectConsumer));
        }
    }
}
