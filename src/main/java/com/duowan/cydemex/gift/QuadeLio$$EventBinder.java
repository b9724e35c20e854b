/*
 * Routes bus events to the handler methods of a QuadeLio view. bindEvent stores the view as the
 * target and subscribes mProjectConsumer to seven event classes on the default RxBus, keeping each
 * subscription in mSniperDisposableList. projectEventConsume checks the invoke flag and forwards
 * an event to the handler that matches its class. The invoke flag is set by the compare-and-set in
 * bindEvent, so a binding must happen before any event can be delivered.
 */
package com.duowan.cydemex.gift;

import com.duowan.cydemex.engagement.event.GraffitiServerConfigEvent;
import com.duowan.cydemex.engagement.eventargs.OnSelectedGift_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class QuadeLio$$EventBinder extends EventProxy<QuadeLio> {

    @Override
    public void projectEventConsume(Object _event_) {
        // While invoke is false, every incoming event is dropped without reaching the target.
        if (!invoke.get()) {
            return;
        }
        // These are independent ifs, not else-ifs, so an event that is an instance of several
        // listed classes would reach every matching handler.
        if (_event_ instanceof OnSelectedGift_EventArgs) {
            target.onSelectetGiftInfo((OnSelectedGift_EventArgs)_event_);
        }
        if (_event_ instanceof GraffitiServerConfigEvent) {
            target.onGraffitiServerConfig((GraffitiServerConfigEvent)_event_);
        }
        if (_event_ instanceof com.duowan.yylove.pay.PayCallback_HasQualifyBuyFirstCharge_EventArg) {
            target.onGetFirstChargeQualifyStatus((com.duowan.yylove.pay.PayCallback_HasQualifyBuyFirstCharge_EventArg)_event_);
        }
        if (_event_ instanceof com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg) {
            target.onGetMySealInfoSuc((com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg)_event_);
        }
        if (_event_ instanceof com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg) {
            target.onPayForSealResp((com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg)_event_);
        }
        if (_event_ instanceof com.duowan.yylove.seal.eventarg.ChannelSeal_BuySealPropNotice_EventArg) {
            target.onBuySealPropNotice((com.duowan.yylove.seal.eventarg.ChannelSeal_BuySealPropNotice_EventArg)_event_);
        }
        if (_event_ instanceof com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg) {
            target.onGetNoblePrivilegeResp((com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg)_event_);
        }
    }

    @Override
    public void bindEvent(Object instance) {
        // Only the call that flips invoke from false to true subscribes. A repeated bindEvent
        // while still bound, for example on every onAttachedToWindow of the view, adds no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (QuadeLio) instance;
            // Every subscription feeds the same consumer, and the returned Disposable is kept in
            // the list.
            mSniperDisposableList.add(RxBus.getDefault().register(OnSelectedGift_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(GraffitiServerConfigEvent.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.pay.PayCallback_HasQualifyBuyFirstCharge_EventArg.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.seal.eventarg.ChannelSeal_BuySealPropNotice_EventArg.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg.class,true).subscribe(mProjectConsumer));
        }
    }
}
