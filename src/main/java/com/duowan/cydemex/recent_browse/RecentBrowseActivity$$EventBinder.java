/*
 * Routes RxBus events to a RecentBrowseActivity. bindEvent subscribes the inherited consumer to
 * three event types, and projectEventConsume checks each event against every type and calls the
 * matching handler on the target. Delivery happens only while the inherited invoke flag is true.
 * The activity creates this binder in onCreate and calls unBindEvent in onDestroy.
 */
package com.duowan.cydemex.recent_browse;

import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnterError_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnter_EventArgs;
import com.duowan.cydemex.recent_browse.event.GetRecentBrowseDetail_EventArg;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RecentBrowseActivity$$EventBinder extends EventProxy<RecentBrowseActivity> {
    @Override
    public void projectEventConsume(Object event) {
        if(invoke.get()) {
            if(event instanceof GetRecentBrowseDetail_EventArg) {
                target.onGetRecentBrowseDetailResp((GetRecentBrowseDetail_EventArg)event);
            }
            if(event instanceof OnRandomEnterCallback_OnRandomEnter_EventArgs) {
                target.onRandomEnter((OnRandomEnterCallback_OnRandomEnter_EventArgs)event);
            }
            if(event instanceof OnRandomEnterCallback_OnRandomEnterError_EventArgs) {
                target.onRandomEnterError((OnRandomEnterCallback_OnRandomEnterError_EventArgs)event);
            }
        }

    }

    @Override
    public void bindEvent(Object object) {
        // compareAndSet means only the first bindEvent call stores the target and subscribes;
        // repeated calls do not add duplicate subscriptions.
        if(invoke.compareAndSet(false, true)) {
            target = (RecentBrowseActivity) object;
            mSniperDisposableList.add(RxBus.getDefault().register(GetRecentBrowseDetail_EventArg.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnRandomEnterCallback_OnRandomEnter_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnRandomEnterCallback_OnRandomEnterError_EventArgs.class, true).subscribe(mProjectConsumer));
        }

    }
}
