/*
 * Connects bus events to the chat screen's @BusEvent handlers. The first call to bindEvent flips
 * the atomic invoke flag from false to true and stores the target activity. It then registers each
 * of the ten event classes on the shared bus, with every subscription feeding mProjectConsumer and
 * its Disposable kept in mSniperDisposableList. projectEventConsume tests an incoming object
 * against each event class in turn and passes it to the matching handler on the target, but only
 * while invoke is true.
 */
package com.duowan.yylove.msg;

import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs;
import com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs;
import com.duowan.yylove.msg.model.event.MsgCallback_OnMessageBlack_EventArgs;
import com.duowan.yylove.msg.model.event.SendMessageCallback_OnSendMessageCallback_EventArgs;
import com.duowan.yylove.msg.model.event.SendedImageCallback_OnSendImageResult_EventArgs;
import com.duowan.yylove.msg.model.event.SendingImageCallback_OnSendingImage_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * target, invoke, mSniperDisposableList and mProjectConsumer are not declared here, so they are
 * inherited from EventProxy.
 */
public class MsgChatActivity$$EventBinder extends EventProxy<MsgChatActivity>{
public MsgChatActivity$$EventBinder(){
}
@Override
public void projectEventConsume(Object o){
    // Objects arriving while invoke is false are ignored, so nothing is dispatched to an activity
    // that was never bound.
    if (invoke.get() ) {
        // These are independent ifs rather than else-ifs, so an object that is an instance of
        // several of these classes reaches every matching handler.
        if (o instanceof ImLoginNotification_onImLogin_EventArgs) {
            target.onImLogin((ImLoginNotification_onImLogin_EventArgs)o);
        }
        if (o instanceof ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs) {
            target.onChatImMsgArrived((ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs)o);
        }
        if (o instanceof GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs) {
            target.onDBCachedMsgBack((GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs)o);
        }
        if (o instanceof ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs) {
            target.onImMessageStatusChanged((ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs)o);
        }
        if (o instanceof MsgCallback_OnMessageBlack_EventArgs) {
            target.onMessageBlack((MsgCallback_OnMessageBlack_EventArgs)o);
        }
        if (o instanceof SendMessageCallback_OnSendMessageCallback_EventArgs) {
            target.onSendMessageCallback((SendMessageCallback_OnSendMessageCallback_EventArgs)o);
        }
        if (o instanceof SendedImageCallback_OnSendImageResult_EventArgs) {
            target.onSendImageResult((SendedImageCallback_OnSendImageResult_EventArgs)o);
        }
        if (o instanceof SendingImageCallback_OnSendingImage_EventArgs) {
            target.onSendingImage((SendingImageCallback_OnSendingImage_EventArgs)o);
        }
        if (o instanceof UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs) {
            target.onUpdateRecentMsgNotification((UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs)o);
        }
        if (o instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
            target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs)o);
        }
    }
}

@Override
public void bindEvent(Object msgChatActivity){
    // compareAndSet lets only the first bindEvent call through; later calls are no-ops, so each
    // event class is subscribed at most once per binder.
    if (invoke.compareAndSet(false, true) ) {
        // The cast throws ClassCastException if anything other than a MsgChatActivity is passed.
        target = (MsgChatActivity) msgChatActivity;
        // A new event type needs two things: a register line here and a matching instanceof branch
        // in projectEventConsume. Without the branch, its events are received but never handled.
        mSniperDisposableList.add(
            RxBus.getDefault().register(ImLoginNotification_onImLogin_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(MsgCallback_OnMessageBlack_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(SendMessageCallback_OnSendMessageCallback_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(SendedImageCallback_OnSendImageResult_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(SendingImageCallback_OnSendingImage_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs.class, true).subscribe(mProjectConsumer)
        );

        mSniperDisposableList.add(
            RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer)
        );
    }
}

}
