/*
 * Connects a RandomFightVelbeNo to seven navigation events on the default EventBus and to
 * AllaDorStatusChangeEventArgs on the yylovemodel plugin bus. bindEvent casts its argument and
 * calls subscribeEvents, which stores the target and keeps every subscription in
 * mSniperDisposableList, on the first call only. projectEventConsume and pluginEventConsume test
 * the event against each type in turn and call the matching handler on the target, catching and
 * logging whatever it throws so later type checks still run.
 */
package com.yy.love.allador.matching.ui;

import app.allador.event.AllaDorStatusChangeEventArgs;

import matchingevents.GotoInviterAnchorRecommendEvent;
import matchingevents.GotoInviterAnchorPageEvent;
import matchingevents.GotoInvitingAnchorPageEvent;
import matchingevents.GotoRandomMatchingPageEvent;
import matchingevents.GotoMatchingPageEvent;
import matchingevents.HideRFMatchingPanelEvent;
import matchingevents.PopMatchPageEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class VelbeNoEventProxy extends EventProxy {

    public void subscribeEvents(RandomFightVelbeNo target) {
        // The flag flips from false to true once, so a repeat bind neither subscribes again nor
        // replaces the target.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            // All seven project events share the one mProjectConsumer, so telling them apart
            // happens after delivery, by the type tests below.
            mSniperDisposableList.add(EventBus.getDefault().observe(PopMatchPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoInviterAnchorPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoInviterAnchorRecommendEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoInvitingAnchorPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(HideRFMatchingPanelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoMatchingPageEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(GotoRandomMatchingPageEvent.class, true).subscribe(mProjectConsumer));
            // If the plugin bus is absent or not an EventBus when this runs,
            // AllaDorStatusChangeEventArgs is never received. The lookup is not retried
            // later.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              // This subscription uses mPluginConsumer rather than mProjectConsumer, matching the
              // separate plugin handler that deals with this event type.
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(AllaDorStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
            }

        }
    }
    @Override
    public void bindEvent(Object target) {
      // Throws ClassCastException if the target is not a RandomFightVelbeNo.
      subscribeEvents((RandomFightVelbeNo) target);
    }
    public void projectEventConsume(Object evt) {
      // Events that arrive while the invoke flag is false are dropped without any handler call.
      if(super.invoke.get()) {
            // The checks are separate ifs, not else-if, so an object matching several types
            // reaches each matching handler in this order.
            if (evt instanceof PopMatchPageEvent) {
        // Catching Throwable keeps one failing handler from stopping the checks after it; the
        // logger gets the target, the handler name and the event.
        try {
          ((RandomFightVelbeNo) target).onPopMatchPageEvent((PopMatchPageEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onPopMatchPageEvent", evt, throwable);
          }
      }
            if (evt instanceof GotoInviterAnchorPageEvent) {
        try {
          ((RandomFightVelbeNo) target).onGotoInviterAnchorPageEvent((GotoInviterAnchorPageEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onGotoInviterAnchorPageEvent", evt, throwable);
          }
      }
            if (evt instanceof GotoInviterAnchorRecommendEvent) {
        try {
          ((RandomFightVelbeNo) target).onGotoInviterAnchorRecommendEvent((GotoInviterAnchorRecommendEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onGotoInviterAnchorRecommendEvent", evt, throwable);
          }
      }
            if (evt instanceof GotoInvitingAnchorPageEvent) {
        try {
          ((RandomFightVelbeNo) target).onGotoInvitingAnchorPageEvent((GotoInvitingAnchorPageEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onGotoInvitingAnchorPageEvent", evt, throwable);
          }
      }
            // HideRFMatchingPanelEvent is delivered to the target's onHideRFVelbeNoEvent handler.
            if (evt instanceof HideRFMatchingPanelEvent) {
        try {
          ((RandomFightVelbeNo) target).onHideRFVelbeNoEvent((HideRFMatchingPanelEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onHideRFVelbeNoEvent", evt, throwable);
          }
      }
            if (evt instanceof GotoMatchingPageEvent) {
        try {
          ((RandomFightVelbeNo) target).onGotoMatchingPageEvent((GotoMatchingPageEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onGotoRandomMatchingPageEvent", evt, throwable);
          }
      }
            // GotoRandomMatchingPageEvent and GotoMatchingPageEvent are tested separately, so each
            // reaches only its own handler unless one type extends the other.
            if (evt instanceof GotoRandomMatchingPageEvent) {
        try {
          ((RandomFightVelbeNo) target).onGotoRandomMatchingPageEvent((GotoRandomMatchingPageEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onGotoRandomMatchingPageEvent", evt, throwable);
          }
      }
        }
    }
    public void pluginEventConsume(Object evt) {
      if(super.invoke.get()) {
            // Only AllaDorStatusChangeEventArgs is handled; any other object passed here does
            // nothing.
            if (evt instanceof AllaDorStatusChangeEventArgs) {
        try {
          ((RandomFightVelbeNo) target).onAllaDorStatusChange((AllaDorStatusChangeEventArgs) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onAllaDorStatusChange", evt, throwable);
          }
      }
        }
    }
}
