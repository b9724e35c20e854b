/*
 * Routes four kinds of thunder-mission bus events to the matching handler methods of one
 * ThunderMissionUIDelegate. bindEvent stores the host as target and subscribes the shared
 * mProjectConsumer to each of the four event classes on the default RxBus. It keeps each
 * subscription in mSniperDisposableList, the list held by the base proxy. projectEventConsume then
 * picks the handler by the event's runtime type. The invoke flag both guards against binding twice
 * and decides whether incoming events are delivered.
 */
package com.duowan.cydemex.engagement.thundermission;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class ThunderMissionUIDelegate$$EventBinder extends EventProxy<ThunderMissionUIDelegate> {
    @Override
    public void projectEventConsume(Object event) {
        // Events are handed on only while invoke is true, so anything consumed while the flag is
        // false is dropped without reaching the delegate.
        if (invoke.get()) {

            // Each event class is matched by its own independent check; since the four classes
            // differ, an event reaches at most one of these handlers.
            if (event instanceof com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_onThunderMateAnswerShow_EventArgs) {
                target.thunderMateAnswerShow((com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_onThunderMateAnswerShow_EventArgs)event);
            }
            if (event instanceof com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderViewUpdate_EventArgs) {
                target.thunderViewUpdate((com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderViewUpdate_EventArgs)event);
            }
            if (event instanceof com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_startThunderMissionCountdown_EventArgs) {
                target.startThunderMissionCountdown((com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_startThunderMissionCountdown_EventArgs)event);
            }
            if (event instanceof com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs) {
                target.cancelThunderMissionCountdown((com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs)event);
            }
        }
    }

    @Override
    public void bindEvent(Object host) {
        // compareAndSet lets only the first call while the flag is false register anything. A
        // repeat call on a bound binder skips this block, which avoids duplicate subscriptions
        // that would deliver each event twice.
        if (invoke.compareAndSet(false, true)) {
            {
                this.target = (ThunderMissionUIDelegate) host;
                // The same consumer serves all four subscriptions, so every event funnels into
                // projectEventConsume for type dispatch.
                mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_onThunderMateAnswerShow_EventArgs.class, true).subscribe(mProjectConsumer));
            }
            {
                this.target = (ThunderMissionUIDelegate) host;
                mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderViewUpdate_EventArgs.class, true).subscribe(mProjectConsumer));
            }
            {
                this.target = (ThunderMissionUIDelegate) host;
                mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_startThunderMissionCountdown_EventArgs.class, true).subscribe(mProjectConsumer));
            }
            {
                this.target = (ThunderMissionUIDelegate) host;
                mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs.class, true).subscribe(mProjectConsumer));
            }

        }
    }
}
