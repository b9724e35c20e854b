/*
 * Routes six page and back events from the default EventBus, plus AllaDorStatusChangeEventArgs
 * from the plugin bus named "yylovemodel", to one RandomFightVelbeNo target. register does its
 * work only on the first call, while invoke is false: it stores the target and adds every
 * subscription handle to mSniperDisposableList. Default-bus events go to mProjectConsumer and are
 * dispatched by projectEventConsume. The plugin-bus event goes to mPluginConsumer and is
 * dispatched by pluginEventConsume. Both dispatchers ignore events while invoke is false.
 */
package com.yy.love.matching.ui;

import app.allador.event.AllaDorStatusChangeEventArgs;

import randomfight.BackEvent;
import randomfight.GotoInviterAnchorPageEvent;
import randomfight.GotoInvitingAnchorPageEvent;
import randomfight.GotoMatchingPageEvent;
import randomfight.GotoRandomMatchingPageEvent;
import randomfight.HideRFVelbeNoEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class RandomFightMatchingEventProxy extends EventProxy {
    public void register(RandomFightVelbeNo randomfightmatchingpanel) {
        // Flipping invoke atomically means a repeated register or bindEvent neither replaces the
        // target nor subscribes a second time.
        if (super.invoke.compareAndSet(
                false, true)) {
            super.target = randomfightmatchingpanel;

            // Each subscription's Disposable goes into mSniperDisposableList, the only place this
            // class keeps these handles.
            mSniperDisposableList.add(EventBus.getDefault().observe(BackEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoInviterAnchorPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoInvitingAnchorPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(HideRFVelbeNoEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoMatchingPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoRandomMatchingPageEvent.class, true).subscribe(mProjectConsumer));

            // The plugin bus is looked up by name and may be missing or not an EventBus; then only
            // the six default-bus subscriptions exist and onMatchResultEvent is never reached from
            // here.
            if (EventApi.getPluginBus("yylovemodel") != null &&
                    EventApi.getPluginBus("yylovemodel") instanceof EventBus)
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(AllaDorStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));

        }
    }

    @Override
    public void bindEvent(Object t) {
        register((RandomFightVelbeNo) t);
    }

    public void pluginEventConsume(Object obj) {
        if (super.invoke.get()) {
            // Only AllaDorStatusChangeEventArgs is handled here; any other object is ignored.
            if (obj instanceof AllaDorStatusChangeEventArgs) {
                ((RandomFightVelbeNo) super.target).onMatchResultEvent((AllaDorStatusChangeEventArgs) obj);
            }
        }
    }

    /**
     * The type checks are separate ifs, not else-if, so an object that is an instance of several
     * listed classes reaches every matching handler in this order; an object of an unlisted type
     * is ignored.
     */
    public void projectEventConsume(Object obj) {
        if (super.invoke.get()) {
            if (obj instanceof BackEvent) {
                ((RandomFightVelbeNo) super.target).onBackEvent((BackEvent) obj);
            }
            if (obj instanceof GotoInviterAnchorPageEvent) {
                ((RandomFightVelbeNo) super.target).onGotoInviterAnchorPageEvent((GotoInviterAnchorPageEvent) obj);
            }
            if (obj instanceof GotoInvitingAnchorPageEvent) {
                ((RandomFightVelbeNo) super.target).onGotoInvitingAnchorPageEvent((GotoInvitingAnchorPageEvent) obj);
            }
            if (obj instanceof HideRFVelbeNoEvent) {
                ((RandomFightVelbeNo) super.target).onHideRFVelbeNoEvent((HideRFVelbeNoEvent) obj);
            }
            if (obj instanceof GotoMatchingPageEvent) {
                ((RandomFightVelbeNo) super.target).onGotoMatchingPageEvent((GotoMatchingPageEvent) obj);
            }
            if (obj instanceof GotoRandomMatchingPageEvent) {
                ((RandomFightVelbeNo) super.target).onGotoRandomMatchingPageEvent((GotoRandomMatchingPageEvent) obj);
            }
        }
    }
}
