/*
 * Routes bus events to a FightSeatZoneView. bindEvent works only on its first call while invoke is
 * false: it stores the view as target and subscribes the shared mProjectConsumer to four event
 * types, keeping each subscription in mSniperDisposableList. projectEventConsume then receives
 * every event from those subscriptions and, while invoke is true, passes each one to the view
 * handler that matches its runtime type.
 */
package com.duowan.yylove.engagement.fight.view;

import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class FightSeatZoneView$$EventBinder extends EventProxy<FightSeatZoneView> {
  @Override
  public void projectEventConsume(Object event) {
    // Events that arrive while invoke is false are dropped. The checks are separate ifs rather
    // than else-ifs, so an object matching several types would reach each matching handler.
    if(invoke.get() ){
      if(event instanceof Engagement_onCompereInfo_EventArgs){
          target.onCompereInfo((Engagement_onCompereInfo_EventArgs)event);
      }
      if(event instanceof AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs){
          target.onAuidoMicUserVolumeNotification((AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs)event);
      }
      if(event instanceof SpeakCallback_OnStopSpeack_EventArgs){
          target.onStopSpeak((SpeakCallback_OnStopSpeack_EventArgs)event);
      }
      if(event instanceof ChannelSeal_OnSealBoardcast_EventArg){
          target.onSealBoardcast((ChannelSeal_OnSealBoardcast_EventArg)event);
      }
    }
  }

  @Override
  public void bindEvent(Object bindTarget){
    // compareAndSet makes binding happen once: another bindEvent while invoke is true does
    // nothing, so attaching the view again cannot add duplicate subscriptions.
    if (invoke.compareAndSet(false, true)) {
      target =  (FightSeatZoneView) bindTarget;

          // All four registrations feed the same consumer; the type checks in projectEventConsume
          // tell the events apart.
          mSniperDisposableList.add(RxBus.getDefault().register(Engagement_onCompereInfo_EventArgs.class,true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs.class,true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(SpeakCallback_OnStopSpeack_EventArgs.class,true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(ChannelSeal_OnSealBoardcast_EventArg.class,true).subscribe(mProjectConsumer));
    }
  }
}
