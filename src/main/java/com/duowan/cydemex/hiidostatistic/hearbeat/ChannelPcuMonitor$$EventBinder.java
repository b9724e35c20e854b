/*
 * Routes bus events to one ChannelPcuMonitor. bindEvent stores the monitor as the inherited target
 * and registers six event types on the default RxBus. Each subscription feeds the inherited
 * mProjectConsumer and is kept in mSniperDisposableList. projectEventConsume then passes each
 * event to the monitor method for its type. The inherited invoke flag gates both steps: binding
 * runs only while it is false, and dispatch only while it is true.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

import com.duowan.cydemex.OnAppForegroundChangeEvent;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.cydemex.engagement.event.OnQuitChannelEvent;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStart_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class ChannelPcuMonitor$$EventBinder extends EventProxy<ChannelPcuMonitor> {

    @Override
    public void projectEventConsume(Object event) {
        // While invoke is false, every incoming event is ignored.
        if (invoke.get()) {
            // The checks are separate ifs, not else-ifs, so an object that matches several of
            // these types reaches every matching handler.
            if (event instanceof OnAppForegroundChangeEvent) {
                target.onAppVisibleChange((OnAppForegroundChangeEvent) event);
            }
            if (event instanceof JoinChannelResultCallback_OnJoinChannelSuccess) {
                target.onJoinChannel((JoinChannelResultCallback_OnJoinChannelSuccess) event);
            }
            if (event instanceof OnQuitChannelEvent) {
                target.onLeaveChannel((OnQuitChannelEvent) event);
            }
            if (event instanceof MediaWatchApi_onVideoStreamArrived_EventArgs) {
                target.onVideoStreamArrived((MediaWatchApi_onVideoStreamArrived_EventArgs) event);
            }
            if (event instanceof MediaWatchApi_onVideoStreamStart_EventArgs) {
                target.onVideoStreamStart((MediaWatchApi_onVideoStreamStart_EventArgs) event);
            }
            if (event instanceof MediaWatchApi_onVideoStreamStop_EventArgs) {
                target.onVideoStreamStop((MediaWatchApi_onVideoStreamStop_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(final Object bindTarget) {
        // compareAndSet lets only the first bindEvent, while unbound, store the target and
        // subscribe, so repeat calls never add duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (ChannelPcuMonitor) bindTarget;
            // Every subscription is kept in the list, so one place holds all six.
            mSniperDisposableList.add(// Event-1
                    RxBus.getDefault().register(OnAppForegroundChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(// Event-2
                    RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelSuccess.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(// Event-3
                    RxBus.getDefault().register(OnQuitChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(// Event-4
                    RxBus.getDefault().register(MediaWatchApi_onVideoStreamArrived_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(// Event-5
                    RxBus.getDefault().register(MediaWatchApi_onVideoStreamStart_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(// Event-6
                    RxBus.getDefault().register(MediaWatchApi_onVideoStreamStop_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
