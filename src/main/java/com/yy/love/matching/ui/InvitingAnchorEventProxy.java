/*
 * Forwards ChannelMatchFightAcceptEvent from the default EventBus to an
 * RFInvitingAnchorAndResultPageFragment. bindEvent casts its argument and calls register, which
 * stores the fragment and subscribes mProjectConsumer. projectEventConsume hands matching events
 * to onAcceptYYEvent while invoke is true.
 */
package com.yy.love.matching.ui;

import app.allador.event.ChannelMatchFightAcceptEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class InvitingAnchorEventProxy extends EventProxy {
    public void register(RFInvitingAnchorAndResultPageFragment rfInvitingAnchorAndResultPageFragment) {
        // The atomic false-to-true flip lets only the first call bind and subscribe; later calls
        // return early while invoke stays true, so no duplicate subscription is added.
        if (super.invoke.compareAndSet(
                false, true)) {
            super.target = rfInvitingAnchorAndResultPageFragment;

            super.mSniperDisposableList.add(EventBus.getDefault().observe(ChannelMatchFightAcceptEvent.class, true).subscribe(super.mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object t) {
        register((RFInvitingAnchorAndResultPageFragment) t);
    }

    public void projectEventConsume(Object obj) {
        if (super.invoke.get()) {
            if (obj instanceof ChannelMatchFightAcceptEvent) {
                ((RFInvitingAnchorAndResultPageFragment) super.target).onAcceptYYEvent((ChannelMatchFightAcceptEvent) obj);
            }
        }
    }
}
