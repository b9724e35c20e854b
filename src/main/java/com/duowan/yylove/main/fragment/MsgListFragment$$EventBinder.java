/*
 * Routes bus events to a MsgListFragment. bindEvent stores the fragment as the target and
 * subscribes the shared consumer to four event classes on the default RxBus. Each delivered event
 * goes to projectEventConsume, which casts it and calls the matching fragment method. The
 * inherited invoke flag gates both paths: it lets binding happen only once, and it drops events
 * while it is false.
 */
package com.duowan.yylove.main.fragment;

public class MsgListFragment$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<com.duowan.yylove.main.fragment.MsgListFragment> {
    @Override
    public void projectEventConsume(Object event) {
        // While the flag is false, for example before bindEvent has run, the event is ignored and
        // no fragment method is called.
        final boolean wired = invoke.get();
        if (!wired) {
            return;
        }
        // Each type check is independent rather than else-if, so an event is tested against all
        // four classes in turn.
        if (event instanceof com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs) {
            target.onUpdateRecentMsgNotification((com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs) event);
        }
        if (event instanceof com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs) {
            target.onPersonInfo((com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs) event);
        }
        if (event instanceof com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
            target.onPersonBaseInfo((com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs) event);
        }
        if (event instanceof com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs) {
            target.onMsgArrived((com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs) event);
        }
    }

    @Override
    public void bindEvent(Object t) {
        // compareAndSet lets only the first call go on, so calling bindEvent again does not
        // register duplicate subscriptions or replace the target.
        final boolean first = invoke.compareAndSet(false, true);
        if (!first) {
            return;
        }
        // The target must be set before subscribing, because the consumer may call
        // projectEventConsume, which dereferences target, as soon as a subscription exists.
        target = (com.duowan.yylove.main.fragment.MsgListFragment) t;
		// Each subscription's disposable is kept in mSniperDisposableList, and all four feed the
		// same mProjectConsumer.
		mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs.class,true).subscribe(mProjectConsumer));
		mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs.class,true).subscribe(mProjectConsumer));
		mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class,true).subscribe(mProjectConsumer));
		mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs.class,true).subscribe(mProjectConsumer));
    }
}
