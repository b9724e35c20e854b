/*
 * Routes bus events to a PKPanelView. bindEvent subscribes the proxy's project consumer to the
 * default RxBus for send-gift events. It subscribes the plugin consumer to the "yylovemodel"
 * plugin bus for four battle-info event types, keeping every subscription in
 * mSniperDisposableList. The two consume methods type-check each event and forward it to the
 * matching handler on target, but only while invoke is set.
 */
package com.duowan.yylove.engagement.pkpattern;

import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onSendGift_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMyTeamChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaInfo_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaRemainChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaStatusChange_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PKPanelView$$EventBinder extends EventProxy<PKPanelView> {

    @Override
    public void projectEventConsume(Object args) {
        // Events that arrive after invoke is cleared are dropped, so an unbound panel stops
        // receiving send-gift callbacks.
        if (invoke.get() && args instanceof PkCallBack_onSendGift_EventArgs) {
            target.onSendGift((PkCallBack_onSendGift_EventArgs) args);
        }
    }

    @Override
    public void pluginEventConsume(Object args) {
        if(!invoke.get())
            return;

        // These are independent ifs rather than else-ifs, so an object matching several of the
        // types would reach every matching handler.
        if (args instanceof IYYLoveCallback_onMidaTiaInfo_EventArgs) {
            target.onTeamFiightInfo((IYYLoveCallback_onMidaTiaInfo_EventArgs) args);
        }
        if (args instanceof IYYLoveCallback_onMidaTiaRemainChange_EventArgs) {
            target.onMidaTiaRemainChange((IYYLoveCallback_onMidaTiaRemainChange_EventArgs) args);
        }
        if (args instanceof IYYLoveCallback_onMidaTiaStatusChange_EventArgs) {
            target.onMidaTiaStatusChange((IYYLoveCallback_onMidaTiaStatusChange_EventArgs) args);
        }
        if (args instanceof IYYLoveCallback_onMyTeamChange_EventArgs) {
            target.onTeamCallBack((IYYLoveCallback_onMyTeamChange_EventArgs) args);
        }

    }

    @Override
    public void bindEvent(Object t) {
        // compareAndSet makes binding idempotent: a second call while already bound returns before
        // subscribing again, so no event is delivered twice.
        if(!invoke.compareAndSet(false,true))
            return;
        target = (PKPanelView) t;

        mSniperDisposableList.add(RxBus.getDefault().register(PkCallBack_onSendGift_EventArgs.class,true).subscribe(mProjectConsumer));
        // Each plugin subscription is made only if the plugin bus exists and is an RxBus;
        // otherwise that event type is simply not subscribed.
        if(EventApi.getPluginBus("yylovemodel")!=null&&EventApi.getPluginBus("yylovemodel") instanceof  RxBus)
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMidaTiaInfo_EventArgs.class,true).subscribe(mPluginConsumer));
        if(EventApi.getPluginBus("yylovemodel")!=null&&EventApi.getPluginBus("yylovemodel") instanceof  RxBus)
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMidaTiaRemainChange_EventArgs.class,true).subscribe(mPluginConsumer));
        if(EventApi.getPluginBus("yylovemodel")!=null&&EventApi.getPluginBus("yylovemodel") instanceof  RxBus)
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMidaTiaStatusChange_EventArgs.class,true).subscribe(mPluginConsumer));
        if(EventApi.getPluginBus("yylovemodel")!=null&&EventApi.getPluginBus("yylovemodel") instanceof  RxBus)
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMyTeamChange_EventArgs.class,true).subscribe(mPluginConsumer));

    }
}
