/*
 * Delivers SyleVelCandidateListEventArgs events from the EventBus to one CandidateEntrance.
 * bindEvent casts its argument and subscribes it only on the first call, and projectEventConsume
 * ignores events until that has happened, then hands each matching event to onCandidateList.
 */
package com.fenvalor.sylevel.ui.view;

import app.message.SyleVelCandidateListEventArgs;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class CandidateEntranceEventProxy extends EventProxy {

    public void subscribeEvents(CandidateEntrance t) {
        // compareAndSet lets only the first bind store the target and add the subscription; any
        // later call, even with another target, does nothing.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = t;
            super.mSniperDisposableList.add(EventBus.getDefault().register(SyleVelCandidateListEventArgs.class, true).subscribe(super.mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        subscribeEvents((CandidateEntrance) target);
    }

    public void projectEventConsume(Object o) {
        if (!super.invoke.get()) {
            return;
        }
        if (o instanceof SyleVelCandidateListEventArgs) {
            ((CandidateEntrance) super.target).onCandidateList((SyleVelCandidateListEventArgs) o);
            return;
        }
    }
}
