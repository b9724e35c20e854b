/*
 * Routes bus events to a WhisperChatActivity. bindEvent stores the target and subscribes to eight
 * event classes on the default RxBus, each feeding the same inherited consumer, and each
 * subscription is kept in mSniperDisposableList. projectEventConsume checks an incoming object
 * against those classes and calls the matching handler on the target. The invoke flag gates both
 * methods: bindEvent must run first, and events that arrive while the flag is false are dropped.
 */
package com.duowan.cydemex.msg;

import com.duowan.yylove.msg.model.event.MsgCallback_OnMessageBlack_EventArgs;
import com.duowan.yylove.msg.model.event.SendMessageCallback_OnSendMessageCallback_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onChatAuthResult_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onTextArrived_EventArgs;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class WhisperChatActivity$$EventBinder extends EventProxy<WhisperChatActivity> {
    @Override
    public void projectEventConsume(Object arg) {
        // While invoke is false every event is ignored, so the target field is only used after
        // bindEvent has set it.
        if (invoke.get()) {
            // The checks are separate ifs, not an else chain, so an object is tested against every
            // class; each class maps to exactly one handler on the target.
            if (arg instanceof WhisperCallbacks_onMsgArrived_EventArgs) {
                this.target.onMsgArrived((WhisperCallbacks_onMsgArrived_EventArgs) arg);
            }
            if (arg instanceof RequestAddFriendCallback_OnVerifyResp_EventArgs) {
                this.target.onVerifyResult((RequestAddFriendCallback_OnVerifyResp_EventArgs) arg);
            }
            if (arg instanceof GetBuddyVerifyCallback_OnVerify_EventArgs) {
                this.target.onVerify((GetBuddyVerifyCallback_OnVerify_EventArgs) arg);
            }
            if (arg instanceof PersonCallback_OnRelationResponse_EventArgs) {
                this.target.onRelationResponse((PersonCallback_OnRelationResponse_EventArgs) arg);
            }
            if (arg instanceof MsgCallback_OnMessageBlack_EventArgs) {
                this.target.onMessageBlack((MsgCallback_OnMessageBlack_EventArgs) arg);
            }
            if (arg instanceof SendMessageCallback_OnSendMessageCallback_EventArgs) {
                this.target.onSendMessageCallback((SendMessageCallback_OnSendMessageCallback_EventArgs) arg);
            }
            if (arg instanceof WhisperCallbacks_onTextArrived_EventArgs) {
                this.target.onTextArrived((WhisperCallbacks_onTextArrived_EventArgs) arg);
            }
            if (arg instanceof WhisperCallbacks_onChatAuthResult_EventArgs) {
                this.target.onChatAuthResult((WhisperCallbacks_onChatAuthResult_EventArgs) arg);
            }
        }
    }

    @Override
    public void bindEvent(Object t) {
        // compareAndSet lets only the first call register. A second bindEvent on the same binder,
        // even with another activity, changes nothing and adds no duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = (WhisperChatActivity) t;
            // There is one subscription per handled class, in the same order as the checks in
            // projectEventConsume. Adding a handler needs both a subscription here and a check
            // there, or the event is never received or never dispatched.
            this.mSniperDisposableList.add(RxBus.getDefault().register(WhisperCallbacks_onMsgArrived_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(RequestAddFriendCallback_OnVerifyResp_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(GetBuddyVerifyCallback_OnVerify_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(PersonCallback_OnRelationResponse_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(MsgCallback_OnMessageBlack_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(SendMessageCallback_OnSendMessageCallback_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(WhisperCallbacks_onTextArrived_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(WhisperCallbacks_onChatAuthResult_EventArgs.class, true).subscribe(this.mProjectConsumer));
        }
    }
}
