/*
 * Forwards event-bus events to a MainActivity instance for as long as it is bound. bindEvent
 * stores the activity and subscribes one consumer to each of eighteen event classes on the default
 * RxBus, keeping every subscription's disposable in mSniperDisposableList. projectEventConsume
 * then checks each incoming object against the same eighteen classes and calls the matching
 * MainActivity handler. Both methods depend on the invoke flag: bindEvent runs only when invoke
 * moves from false to true, and projectEventConsume does nothing while it is false. MainActivity
 * creates this binder and binds it in onCreate, then calls unBindEvent in onDestroy.
 */
package com.duowan.yylove.main;

import com.duowan.yylove.AppProtect_Model_Changed_Event;
import com.duowan.cydemex.main.event.CurrentChannelCallback_OnOnlineCountUpdate_EventArgs;
import com.duowan.cydemex.main.event.CurrentChannelCallback_OnQuitChannel_EventArgs;
import com.duowan.cydemex.main.event.OnDismissSscListCallback_OnDismissSsc_EventArgs;
import com.duowan.cydemex.main.event.OnNotify_CheckUpdateAppVersion_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnterError_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnter_EventArgs;
import com.duowan.cydemex.main.event.OnSscLivingCallback_OnSscLiving_EventArgs;
import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.cydemex.msg.model.event.UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateUnreadCount_EventArgs;
import com.duowan.cydemex.protect.event.ExitProtect_ViewClick_Event;
import com.duowan.cydemex.protect.event.ProtectModel_ViewClick_Event;
import com.duowan.cydemex.search.event.Search_OnGetHotSearchResult_Event;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelInfoChangedEvent;
import com.duowan.cydemex.yysdkpackage.login.OnLoginKickedOffEvent;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * Typed to MainActivity, so target can call the activity's public handler methods directly without
 * a cast at each call site.
 */
public class MainActivity$$EventBinder extends EventProxy<MainActivity>
{
    @Override
    public void projectEventConsume(Object event)
    {
        // A false flag means the binder is not bound. Events that arrive then are ignored rather
        // than passed to a target that may be null or already destroyed.
        if(invoke.get())
        {
            if (event instanceof OnLoginKickedOffEvent)
                target.onLoginKickedOffEvent((OnLoginKickedOffEvent)event);
            if (event instanceof ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs)
                target.onChatImMsgArrived((ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs)event);
            if (event instanceof UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs)
                target.onUpdateRecentMsgNotification((UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs)event);
            if (event instanceof UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs)
                target.onUpdateSignCenterNotification((UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs)event);
            if (event instanceof MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs)
                target.onUpdateRecentSystemMessageNotification((MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs)event);
            if (event instanceof UpdateUnreadCount_EventArgs)
                target.onUpdateUnreadCount((UpdateUnreadCount_EventArgs)event);
            if (event instanceof OnChannelInfoChangedEvent)
                target.onChannelInfoChangedEvent((OnChannelInfoChangedEvent)event);
            if (event instanceof CurrentChannelCallback_OnQuitChannel_EventArgs)
                target.onQuitChannel((CurrentChannelCallback_OnQuitChannel_EventArgs)event);
            if (event instanceof CurrentChannelCallback_OnOnlineCountUpdate_EventArgs)
                target.onOnlineCountUpdate((CurrentChannelCallback_OnOnlineCountUpdate_EventArgs)event);
            if (event instanceof OnNotify_CheckUpdateAppVersion_EventArgs)
                target.onNotifyCheckUpdateAppVersion((OnNotify_CheckUpdateAppVersion_EventArgs)event);
            if (event instanceof OnRandomEnterCallback_OnRandomEnter_EventArgs)
                target.onRandomEnter((OnRandomEnterCallback_OnRandomEnter_EventArgs)event);
            if (event instanceof OnRandomEnterCallback_OnRandomEnterError_EventArgs)
                target.onRandomEnterError((OnRandomEnterCallback_OnRandomEnterError_EventArgs)event);
            if (event instanceof Search_OnGetHotSearchResult_Event)
                target.onRevHotSearch((Search_OnGetHotSearchResult_Event)event);
            if (event instanceof OnSscLivingCallback_OnSscLiving_EventArgs)
                target.onSscLiving((OnSscLivingCallback_OnSscLiving_EventArgs)event);
            if (event instanceof OnDismissSscListCallback_OnDismissSsc_EventArgs)
                target.onDismissSsc((OnDismissSscListCallback_OnDismissSsc_EventArgs)event);
            if (event instanceof ExitProtect_ViewClick_Event)
                target.onExitProtectReceive((ExitProtect_ViewClick_Event)event);
            if (event instanceof ProtectModel_ViewClick_Event)
                target.onProtectModelClickReceive((ProtectModel_ViewClick_Event)event);
            if (event instanceof AppProtect_Model_Changed_Event)
                target.onAgreePrivacyReceive((AppProtect_Model_Changed_Event)event);
        }
    }

    @Override
    public void bindEvent(Object target)
    {
        // compareAndSet makes binding happen once. A second bindEvent call, even with a different
        // target, leaves target unchanged and adds no subscriptions, so each event is delivered
        // once and not once per call.
        if(invoke.compareAndSet(false, true))
        {
            // The cast fails with ClassCastException if anything but a MainActivity is passed. It
            // happens inside the guarded block, after the flag is already true.
            this.target = (MainActivity) target;
            // Every subscription feeds the same mProjectConsumer, and its disposable is added to
            // mSniperDisposableList so that all eighteen can later be released together.
            mSniperDisposableList.add(RxBus.getDefault().register(OnLoginKickedOffEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(UpdateUnreadCount_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnChannelInfoChangedEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(CurrentChannelCallback_OnQuitChannel_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(CurrentChannelCallback_OnOnlineCountUpdate_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnNotify_CheckUpdateAppVersion_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnRandomEnterCallback_OnRandomEnter_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnRandomEnterCallback_OnRandomEnterError_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnGetHotSearchResult_Event.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnSscLivingCallback_OnSscLiving_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnDismissSscListCallback_OnDismissSsc_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ExitProtect_ViewClick_Event.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ProtectModel_ViewClick_Event.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(AppProtect_Model_Changed_Event.class, true).subscribe(mProjectConsumer));
        }
    }
}
