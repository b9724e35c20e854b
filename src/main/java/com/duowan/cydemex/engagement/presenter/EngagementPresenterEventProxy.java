/*
 * Connects EngagementMainPresenter to the plugin event bus named "yylovemodel". Binding subscribes
 * the inherited mPluginConsumer to CandidateUpdatedArgs and ActivityInfoUpdatedArgs, and
 * pluginEventConsume routes each delivered object to the matching presenter handler. The inherited
 * invoke flag gates both the subscription and the delivery.
 */
package com.duowan.cydemex.engagement.presenter;

import events.ActivityInfoUpdatedArgs;
import events.CandidateUpdatedArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class EngagementPresenterEventProxy extends EventProxy {
    public void subscribeEvents(EngagementMainPresenter target) {
        // compareAndSet lets only a bind made while invoke is false store the target and
        // subscribe, so repeated binds add no duplicate subscriptions.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            // Subscribe Plugin Messages
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                // Each subscription is kept in mSniperDisposableList; if the bus is absent or not
                // an EventBus, nothing is subscribed.
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).
                        observe(CandidateUpdatedArgs.class, true).
                        subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).
                        observe(ActivityInfoUpdatedArgs.class, true).
                        subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // The target must be an EngagementMainPresenter, or the cast throws.
        subscribeEvents((EngagementMainPresenter) target);
    }

    public void pluginEventConsume(Object object) {
        // Objects are routed only while invoke is set; any other type is ignored.
        if (super.invoke.get()) {
            if (object instanceof CandidateUpdatedArgs) {
                ((EngagementMainPresenter) super.target).onCandidateUpdated((CandidateUpdatedArgs) object);
            }
            if (object instanceof ActivityInfoUpdatedArgs) {
                ((EngagementMainPresenter) super.target).onActivityInfoUpdated((ActivityInfoUpdatedArgs) object);
            }
        }
    }
}
