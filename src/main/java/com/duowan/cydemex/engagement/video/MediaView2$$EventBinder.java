/*
 * Forwards GrabLoveTypeChangeNotify events from the "yylovemodel" plugin bus to
 * MediaView2.onLiveTemplateChanged. bindEvent stores the target view and subscribes the inherited
 * plugin consumer. pluginEventConsume drops events whenever invoke is false.
 */
package com.duowan.cydemex.engagement.video;

import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class MediaView2$$EventBinder extends EventProxy<MediaView2> {
    @Override
    public void pluginEventConsume(Object pluginEventArgs) {
        if (!invoke.get()) {
            return;
        }
        if (pluginEventArgs instanceof GrabLoveTypeChangeNotify) {
            target.onLiveTemplateChanged((GrabLoveTypeChangeNotify) pluginEventArgs);
        }
    }

    @Override
    public void bindEvent(Object t) {
        // compareAndSet makes binding happen once: a second bindEvent call while invoke is already
        // true leaves the target and subscriptions unchanged.
        if (invoke.compareAndSet(false, true)) {
            this.target = (MediaView2) t;
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(GrabLoveTypeChangeNotify.class, true)
                        .subscribe(mPluginConsumer));
            }
        }
    }
}
