/*
 * Routes bus events to the handler methods of a bound EngagementMessageBroad. bindEvent stores the
 * target once, subscribes mProjectConsumer to thirteen event classes on the default RxBus, and
 * subscribes mPluginConsumer to one class on the plugin bus named "yylovemodel" when that bus
 * exists. Every subscription is kept in mSniperDisposableList. projectEventConsume and
 * pluginEventConsume pick the handler by the event's runtime class, and they do nothing while the
 * inherited invoke flag is false. Adding an event type needs both a registration in bindEvent and
 * a matching branch in the consume method for its bus.
 */
package com.duowan.cydemex.engagement;
import com.duowan.yylove.engagement.EngagementMessageBroad;

/**
 *   通过对应的注解实现事件订阅和解绑
 */
public class EngagementMessageBroad$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<com.duowan.yylove.engagement.EngagementMessageBroad> {


    /**
     * Each instanceof test stands alone with no else, so an object matching several listed classes
     * calls every matching handler in the order below. An object matching none is silently
     * dropped.
     */
    @Override
    public void projectEventConsume(Object eventArgs) {
        // Stops delivery while invoke is false, as before bindEvent has run, when target has not
        // yet been assigned.
        if (!invoke.get())
            return;
        if (eventArgs instanceof com.duowan.cydemex.yysdkpackage.channel.eventargs.OnSendScreenTextErrorEvent) {
            target.onRevSendScreenTextError((com.duowan.cydemex.yysdkpackage.channel.eventargs.OnSendScreenTextErrorEvent) eventArgs);
        }
        if (eventArgs instanceof com.duowan.yylove.modulestate.event.Channel_GetModuleStat_EventArg) {
            target.onGetModuleStatResp((com.duowan.yylove.modulestate.event.Channel_GetModuleStat_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.engagement.event.AppDrawServerConfigEvent) {
            target.onGraffitiServerConfig((com.duowan.cydemex.engagement.event.AppDrawServerConfigEvent) eventArgs);
        }
        if (eventArgs instanceof com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg) {
            target.onGetNoblePrivilegeResp((com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.yylove.seal.eventarg.Channel_GetIssueMagicBeanNotice_EventArg) {
            target.onGetIssueMagicBeanNotice((com.duowan.yylove.seal.eventarg.Channel_GetIssueMagicBeanNotice_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.protoEvent.HatKing_RewardBroadcast_EventArg) {
            target.onGetHatKingRewardBroadcast((com.duowan.cydemex.protoEvent.HatKing_RewardBroadcast_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.protoEvent.HatKing_SettleWinNotice_EventArg) {
            target.onGetHatKingRoundWinBroadcast((com.duowan.cydemex.protoEvent.HatKing_SettleWinNotice_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.protoEvent.LotteryRewardBroadcast_EventArg) {
            target.onGetLotteryRewardBroadcast((com.duowan.cydemex.protoEvent.LotteryRewardBroadcast_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg) {
            target.onSealBoardcast((com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs) {
            target.onMsgArrived((com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs) eventArgs);
        }
        if (eventArgs instanceof com.duowan.yylove.msg.model.event.UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs) {
            target.onUpdateTopMsgNotification((com.duowan.yylove.msg.model.event.UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg) {
            target.onUserEnterNewBroadcast((com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg) eventArgs);
        }
        if (eventArgs instanceof com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserLeave_EventArg) {
            target.onUserLeaveNewBroadcast((com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserLeave_EventArg) eventArgs);
        }
    }

    /**
     * Only RefreshHatKingIconEvent is handled here, because it is the only class subscribed on the
     * plugin bus.
     */
    @Override
    public void pluginEventConsume(Object eventArgs) {
        if (!invoke.get())
            return;
        if (eventArgs instanceof com.duowan.cydemex.event.RefreshHatKingIconEvent) {
            target.onRefreshHatKingIconEvent((com.duowan.cydemex.event.RefreshHatKingIconEvent) eventArgs);
        }
    }


    /**
     * compareAndSet makes binding one-shot: while invoke is already true a repeat call does
     * nothing, so subscriptions are never doubled. A target that is not an EngagementMessageBroad
     * fails the cast with ClassCastException.
     */
    @Override
    public void bindEvent(Object targetParam) {
        if (invoke.compareAndSet(false, true)) {
            this.target = (EngagementMessageBroad) targetParam;

             // Each registration's disposable goes into mSniperDisposableList, and all thirteen
             // share mProjectConsumer. The classes registered here must match the branches in
             // projectEventConsume.
             mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.yysdkpackage.channel.eventargs.OnSendScreenTextErrorEvent.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.modulestate.event.Channel_GetModuleStat_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.engagement.event.AppDrawServerConfigEvent.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.seal.eventarg.Channel_GetIssueMagicBeanNotice_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.protoEvent.HatKing_RewardBroadcast_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.protoEvent.HatKing_SettleWinNotice_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.protoEvent.LotteryRewardBroadcast_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.msg.model.event.UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg.class, true).subscribe(mProjectConsumer));
 
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserLeave_EventArg.class, true).subscribe(mProjectConsumer));
 
            // The plugin subscription is made only when a bus named "yylovemodel" exists and is an
            // RxBus. Otherwise RefreshHatKingIconEvent never reaches the target, and the other
            // thirteen subscriptions still stand.
            if(com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null
                    && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus)com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).register(com.duowan.cydemex.event.RefreshHatKingIconEvent.class, true).subscribe(mPluginConsumer));
            }
           
        }
    }
}
