/*
 * Forwards four kinds of event from the shared RxBus to one MsgModel instance. bindEvent stores
 * the host as the target and subscribes the shared consumer to each event class, keeping every
 * subscription in mSniperDisposableList. projectEventConsume then routes each delivered event to
 * the matching handler on the target. The invoke flag ties the two together: it is set once by
 * binding, and events are handled only while it is true.
 */
package com.duowan.yylove.msg.model;

import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnAllImSession_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnGetMessageBack_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class MsgModel$$EventBinder extends EventProxy<MsgModel> {
    @Override
    public void projectEventConsume(Object event) {
        // Events arriving while the binder is not bound are dropped. Each type is tested
        // separately rather than with else-if, so an event is handed to every handler whose
        // parameter type it is an instance of.
        if (invoke.get()) {
            if (event instanceof MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs) {
                target.onSaveSuccessImMessages((MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs) event);
            }
            if (event instanceof MsgRepositoryCallback_OnAllImSession_EventArgs) {
                target.onAllImSession((MsgRepositoryCallback_OnAllImSession_EventArgs) event);
            }
            if (event instanceof MsgRepositoryCallback_OnGetMessageBack_EventArgs) {
                target.onGetMessageBack((MsgRepositoryCallback_OnGetMessageBack_EventArgs) event);
            }
            if (event instanceof ImLoginNotification_onImLogin_EventArgs) {
                target.onImLogin((ImLoginNotification_onImLogin_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(Object host) {
        // compareAndSet lets only the first bind register anything; a second bindEvent call, even
        // with another host, changes neither the target nor the subscriptions.
        if (invoke.compareAndSet(false, true)) {
            // The target is set before the subscriptions exist, so no event can reach
            // projectEventConsume while target is still unset.
            target = (MsgModel) host;
            mSniperDisposableList.add(RxBus.getDefault().register(MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MsgRepositoryCallback_OnAllImSession_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(MsgRepositoryCallback_OnGetMessageBack_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ImLoginNotification_onImLogin_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
        }
    }
}
