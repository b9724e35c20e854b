/*
 * Routes RxBus events to the handler methods of one RelationModel. bindEvent stores the target and
 * subscribes the inherited consumer to four event types, keeping each subscription in the
 * inherited disposable list. projectEventConsume then receives each delivered event and calls the
 * handler whose parameter type matches it.
 */
package com.duowan.yylove.msg.model;

import com.duowan.cydemex.msg.notification.events.RelationCallback_onAllFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onGroupFriends_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RelationModel$$EventBinder extends EventProxy<RelationModel> {
    public RelationModel$$EventBinder() {
    }

    public void projectEventConsume(Object event) {
        // The invoke flag is set by bindEvent, and delivered events are dropped while it is false.
        // Each check is a separate if, so an event matching several types would reach every
        // matching handler.
        if(this.invoke.get()) {
            if(event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                this.target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs)event);
            }

            if(event instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                this.target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs)event);
            }

            if(event instanceof RelationCallback_onGroupFriends_EventArgs) {
                this.target.onGroupFriends((RelationCallback_onGroupFriends_EventArgs)event);
            }

            if(event instanceof RelationCallback_onAllFriendMessage_EventArgs) {
                this.target.onAllFriendMessage((RelationCallback_onAllFriendMessage_EventArgs)event);
            }

        }
    }

    public void bindEvent(Object relationModel) {
        // compareAndSet lets binding happen once: a second call while invoke is still true changes
        // nothing, so subscriptions are not added twice and no handler runs twice per event.
        if(this.invoke.compareAndSet(false, true)) {
            this.target = (RelationModel) relationModel;
            this.mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onGroupFriends_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onAllFriendMessage_EventArgs.class, true).subscribe(this.mProjectConsumer));

        }
    }
}
