/*
 * Routes bus events to a VideoComponent's handler methods. bindEvent stores the host as the target
 * and subscribes eleven event classes on the default RxBus with mProjectConsumer and five on the
 * plugin bus named "yylovemodel" with mPluginConsumer. projectEventConsume tests an incoming
 * object against the eleven main-bus classes, and pluginEventConsume tests it against the five
 * plugin-bus classes, calling the matching handler on the target. Both consume methods do nothing
 * unless the invoke flag is set, and bindEvent sets that flag and assigns the target before
 * subscribing anything.
 */
package com.duowan.cydemex.engagement.video;

import com.duowan.cydemex.engagement.event.VideoComponent_OnRestartVideo_Event;
import com.duowan.cydemex.engagement.eventargs.Engagement_autoStartOrStopVideo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToBottom_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToCenter_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_removeAllViews_EventArgs;
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorKeyInfoBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_RightCompereChanged_Notify_Event;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaVideoView_streamPublishClientTypeUpdate_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStart_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * Ties one VideoComponent to the buses; the target, invoke flag, consumers and disposable list it
 * uses are inherited from EventProxy, since none is declared here.
 */
public class VideoComponent$$EventBinder extends EventProxy<VideoComponent> {
    /**
     * Dispatches an event from the default bus. The checks are separate ifs rather than an else-if
     * chain, so an object that is an instance of more than one listed class, for example through
     * subclassing, reaches each matching handler in the order written. An object of none of these
     * classes is dropped silently.
     */
    public void projectEventConsume(Object arg) {
        // While the invoke flag is false, as before bindEvent has run, every event is ignored, so
        // no handler is called with an unassigned target.
        if (this.invoke.get()) {

            if (arg instanceof VideoComponent_OnRestartVideo_Event) {
                target.onRestartVideoReceive((VideoComponent_OnRestartVideo_Event) arg);
            }

            if (arg instanceof MediaVideoView_streamPublishClientTypeUpdate_EventArgs) {
                target.onStreamPublishClientTypeUpdate((MediaVideoView_streamPublishClientTypeUpdate_EventArgs) arg);
            }

            if (arg instanceof MediaWatchApi_onVideoStreamArrived_EventArgs) {
                target.onVideoArrivedForPk((MediaWatchApi_onVideoStreamArrived_EventArgs) arg);
            }

            if (arg instanceof Engagement_autoStartOrStopVideo_EventArgs) {
                target.autoStartOrStopVideo((Engagement_autoStartOrStopVideo_EventArgs) arg);
            }

            if (arg instanceof MediaWatchApi_onVideoStreamStart_EventArgs) {
                target.onVideoStreamStart((MediaWatchApi_onVideoStreamStart_EventArgs) arg);
            }

            if (arg instanceof MediaWatchApi_onVideoStreamStop_EventArgs) {
                target.onVideoStreamStop((MediaWatchApi_onVideoStreamStop_EventArgs) arg);
            }

            if (arg instanceof MediaView_onSetVideoToBottom_EventArgs) {
                target.onSetVideoToBottom((MediaView_onSetVideoToBottom_EventArgs) arg);
            }

            if (arg instanceof MediaView_onSetVideoToCenter_EventArgs) {
                target.onSetVideoToCenter((MediaView_onSetVideoToCenter_EventArgs) arg);
            }

            if (arg instanceof MediaView_removeAllViews_EventArgs) {
                target.onRemoveAllViews((MediaView_removeAllViews_EventArgs) arg);
            }

            if (arg instanceof Engagement_onCompereInfo_EventArgs) {
                target.onCompereInfo((Engagement_onCompereInfo_EventArgs) arg);
            }

            if (arg instanceof OnJoinChannelSuccess_EventArgs) {
                target.onChannelChangeFolder((OnJoinChannelSuccess_EventArgs) arg);
            }

        }
    }

    /**
     * Same dispatch pattern for the plugin bus; these events can only arrive for classes that
     * bindEvent managed to subscribe on that bus.
     */
    public void pluginEventConsume(Object arg) {
        if (this.invoke.get()) {

            if (arg instanceof OnActivityKeyInfoUpdate_EventArgs) {
                target.onActivityKeyInfoUpdate((OnActivityKeyInfoUpdate_EventArgs) arg);
            }

            if (arg instanceof AllaDor_AllaDorKeyInfoBroadcast_EventArgs) {
                target.onFightKeyInfoNotice((AllaDor_AllaDorKeyInfoBroadcast_EventArgs) arg);
            }

            if (arg instanceof GameCenter_LeftCompereChanged_Notify_Event) {
                target.onLeftCompereUpdated((GameCenter_LeftCompereChanged_Notify_Event) arg);
            }

            if (arg instanceof GameCenter_RightCompereChanged_Notify_Event) {
                target.onRightCompereUpdated((GameCenter_RightCompereChanged_Notify_Event) arg);
            }

            if (arg instanceof GrabLoveTypeChangeNotify) {
                target.onLiveTemplateChanged((GrabLoveTypeChangeNotify) arg);
            }

        }
    }

    /**
     * Subscribes the target to both buses. compareAndSet(false, true) lets only the first call
     * subscribe; a repeat call while the flag is still set returns at once, so no duplicate
     * subscriptions are added.
     */
    public void bindEvent(Object host) {
        if (this.invoke.compareAndSet(false, true)) {
            // Assigned before any subscribe call, so an event delivered during subscription
            // already finds a target.
            this.target = (VideoComponent) host;

            // Each Disposable goes into mSniperDisposableList, keeping all subscriptions in one
            // list; all eleven main-bus classes share mProjectConsumer.
            mSniperDisposableList.add(RxBus.getDefault().register(VideoComponent_OnRestartVideo_Event.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaVideoView_streamPublishClientTypeUpdate_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaWatchApi_onVideoStreamArrived_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Engagement_autoStartOrStopVideo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaWatchApi_onVideoStreamStart_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaWatchApi_onVideoStreamStop_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaView_onSetVideoToBottom_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaView_onSetVideoToCenter_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MediaView_removeAllViews_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Engagement_onCompereInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnJoinChannelSuccess_EventArgs.class, true).subscribe(mProjectConsumer));

            // The plugin bus is looked up again for every class and checked both for null and for
            // being an RxBus. If either check fails, that one subscription is skipped without any
            // error, and the matching VideoComponent handler never fires for this binding.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(OnActivityKeyInfoUpdate_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(AllaDor_AllaDorKeyInfoBroadcast_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(GameCenter_LeftCompereChanged_Notify_Event.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(GameCenter_RightCompereChanged_Notify_Event.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(GrabLoveTypeChangeNotify.class, true).subscribe(mPluginConsumer));
            }

        }

    }

}
