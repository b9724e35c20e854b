/*
 * Passes events from the app's default RxBus, and from a plugin bus named "yylovemodel", to
 * handler methods on one EngagementMainActivity. bindEvent runs its body at most once. It stores
 * the activity as target and subscribes each event class, keeping every subscription in
 * mSniperDisposableList. The nineteen project-bus classes use mProjectConsumer and the three
 * plugin classes use mPluginConsumer. projectEventConsume and pluginEventConsume test each
 * incoming object against those same class lists and call the matching activity method, doing
 * nothing while invoke is false. The plugin subscriptions exist only if that bus is present and is
 * an RxBus at the moment bindEvent runs.
 */
package com.duowan.cydemex.engagement;

import com.duowan.cydemex.engagement.dialog.OnKickOffChannel_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedFailed_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedSucc_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStarted_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStoped_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onSetVisibility_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_toNoPreviewMode_EventArgs;
import com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs;
import com.duowan.cydemex.engagement.notification.VideoSizeChanged_onVideoErlarged_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideHide_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPKResult_EventArgs;
import com.duowan.cydemex.event.SendGift_LargeConsumeWarning_EventArgs;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorMatchBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorResult_EventArgs;
import com.ixrozo.model.event.Get_AnimEmoticon_EventArgs;
import com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * The invoke flag, target, the two consumers and the disposable list are inherited from
 * EventProxy. This class only fills them and maps event types to EngagementMainActivity methods.
 */
public class EngagementMainActivity$$EventBinder extends EventProxy<EngagementMainActivity> {
    @Override
    public void bindEvent(Object source) {
        // compareAndSet turns invoke from false to true atomically. A second bindEvent call, even
        // from another thread, therefore skips the whole block and no class is subscribed twice.
        if (invoke.compareAndSet(false, true)) {
            // target is assigned before any subscription is made, so an event delivered right
            // after a register call already finds the activity to call.
            this.target = (EngagementMainActivity) source;
            // Each disposable is kept in the list so all subscriptions can be cancelled together.
            // Every project-bus class shares mProjectConsumer, and projectEventConsume has one
            // branch per class subscribed here. A class added here therefore needs a matching
            // branch there, or its events are received and ignored.
            mSniperDisposableList
                .add(RxBus.getDefault().register(LiveCallback_OnLiveStarted_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(LiveCallback_OnLiveStoped_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(LiveCallback_OnLivePreviewStartedSucc_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(LiveCallback_OnLivePreviewStartedFailed_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.dialog.OnKickOffChannel_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(Engagement_onSetVisibility_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(Engagement_onCompereInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(RequestAddFriendCallback_OnVerifyResp_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(LiveCallback_OnCompereLeave_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.notification.VideoSizeChanged_onVideoErlarged_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Get_AnimEmoticon_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideHide_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPKResult_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList
                .add(RxBus.getDefault().register(Engagement_toNoPreviewMode_EventArgs.class, true).subscribe(mProjectConsumer));
            // This warning class is the last of the nineteen project-bus subscriptions; its
            // plugin-bus counterparts follow.
            mSniperDisposableList.add(RxBus.getDefault().register(SendGift_LargeConsumeWarning_EventArgs.class, true).subscribe(mProjectConsumer));
            // The plugin bus is looked up by name and must be an RxBus to register on. If it is
            // missing or of another type, this subscription is skipped without error and
            // onLiveTemplateChanged never receives events for this binding. The lookup happens
            // only here, so a bus that appears after bindEvent is not picked up.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(GrabLoveTypeChangeNotify.class, true)
                    .subscribe(mPluginConsumer));
            }
            // Each plugin class repeats the same lookup and check on its own, so the three plugin
            // subscriptions succeed or fail independently of each other.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_AllaDorMatchBroadcast_EventArgs.class, true)
                    .subscribe(mPluginConsumer));
            }
            // Same guard as above. Without it, the fight-result events never reach onFightResult
            // for this binding.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_AllaDorResult_EventArgs.class, true)
                    .subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void pluginEventConsume(Object ev) {
        // While invoke is false, for example before bindEvent has assigned target, events are
        // dropped rather than passed to the activity.
        if (!invoke.get()) {
            return;
        }
        // The checks are separate ifs, not else-if, so an object that is an instance of more than
        // one listed type reaches every matching handler. Each cast follows its own instanceof
        // check.
        if (ev instanceof GrabLoveTypeChangeNotify) {
            target.onLiveTemplateChanged((GrabLoveTypeChangeNotify) ev);
        }
        // Match broadcasts and fight results are different classes and go to two different
        // activity methods.
        if (ev instanceof AllaDor_AllaDorMatchBroadcast_EventArgs) {
            target.onAllaDorMatchBroadcast((AllaDor_AllaDorMatchBroadcast_EventArgs) ev);
        }
        if (ev instanceof AllaDor_AllaDorResult_EventArgs) {
            target.onFightResult((AllaDor_AllaDorResult_EventArgs) ev);
        }
    }

    @Override
    public void projectEventConsume(Object ev) {
        // Same guard as in pluginEventConsume: no handler runs while invoke is false.
        if (!invoke.get()) {
            return;
        }
        // Independent ifs: an object matching several listed types is passed to each matching
        // handler in turn.
        if (ev instanceof LiveCallback_OnLiveStarted_EventArgs) {
            target.onLiveStarted((LiveCallback_OnLiveStarted_EventArgs) ev);
        }
        if (ev instanceof LiveCallback_OnLiveStoped_EventArgs) {
            target.onLiveStoped((LiveCallback_OnLiveStoped_EventArgs) ev);
        }
        if (ev instanceof LiveCallback_OnLivePreviewStartedSucc_EventArgs) {
            target.onLivePreviewStartedSucc((LiveCallback_OnLivePreviewStartedSucc_EventArgs) ev);
        }
        if (ev instanceof LiveCallback_OnLivePreviewStartedFailed_EventArgs) {
            target.onLivePreviewStartedFail((LiveCallback_OnLivePreviewStartedFailed_EventArgs) ev);
        }
        // The fully qualified names here and in later checks refer to the same classes as the
        // imports, so they match the classes registered in bindEvent.
        if (ev instanceof com.duowan.cydemex.engagement.dialog.OnKickOffChannel_EventArgs) {
            target.onKickOffChannel((com.duowan.cydemex.engagement.dialog.OnKickOffChannel_EventArgs) ev);
        }
        if (ev instanceof Engagement_onSetVisibility_EventArgs) {
            target.onSetVisible((Engagement_onSetVisibility_EventArgs) ev);
        }
        if (ev instanceof Engagement_onCompereInfo_EventArgs) {
            target.onCompereInfo((Engagement_onCompereInfo_EventArgs) ev);
        }
        // The add-friend verify response goes to onVerifyResult, while the buddy verify event
        // below goes to onVerify. The two classes are distinct, so each reaches only its own
        // handler.
        if (ev instanceof RequestAddFriendCallback_OnVerifyResp_EventArgs) {
            target.onVerifyResult((RequestAddFriendCallback_OnVerifyResp_EventArgs) ev);
        }
        if (ev instanceof com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs) {
            target.onVerify((com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs) ev);
        }
        if (ev instanceof com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs) {
            target.onRelationResponse((com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs) ev);
        }
        if (ev instanceof LiveCallback_OnCompereLeave_EventArgs) {
            target.onCompereLeave((LiveCallback_OnCompereLeave_EventArgs) ev);
        }
        if (ev instanceof com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs) {
            // Events of the gift-show broadcast class are handled by the activity's onGiftHide.
            target.onGiftHide((com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs) ev);
        }
        if (ev instanceof com.duowan.cydemex.engagement.notification.VideoSizeChanged_onVideoErlarged_EventArgs) {
            target.onVideoErlarged((com.duowan.cydemex.engagement.notification.VideoSizeChanged_onVideoErlarged_EventArgs) ev);
        }
        if (ev instanceof Get_AnimEmoticon_EventArgs) {
            target.onAnimEmotionReceive((Get_AnimEmoticon_EventArgs) ev);
        }
        // The three PK event classes each have their own handler: guide show, guide hide, and the
        // PK result.
        if (ev instanceof com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs) {
            target.onGiftGuideShow((com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs) ev);
        }
        if (ev instanceof com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideHide_EventArgs) {
            target.onGiftGuideHide((com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideHide_EventArgs) ev);
        }
        if (ev instanceof com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPKResult_EventArgs) {
            target.onShowPKResult((com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPKResult_EventArgs) ev);
        }
        if (ev instanceof Engagement_toNoPreviewMode_EventArgs) {
            target.toNoPreviewMode((Engagement_toNoPreviewMode_EventArgs) ev);
        }
        if (ev instanceof SendGift_LargeConsumeWarning_EventArgs) {
            // The large-consume warning is handled by onSendGiftUnBindPhoneWarningReceive.
            target.onSendGiftUnBindPhoneWarningReceive((SendGift_LargeConsumeWarning_EventArgs) ev);
        }
    }
}
