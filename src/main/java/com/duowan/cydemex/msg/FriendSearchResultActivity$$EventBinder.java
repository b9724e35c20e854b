/*
 * Routes bus events to a FriendSearchResultActivity. bindEvent stores the activity as target and
 * subscribes one shared consumer to three event types on the default RxBus. projectEventConsume
 * then checks each arriving event against those types and calls the matching handler on the
 * target.
 */
package com.duowan.cydemex.msg;

import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class FriendSearchResultActivity$$EventBinder extends EventProxy<FriendSearchResultActivity> {

    @Override
    public void projectEventConsume(Object event) {
        // Events are passed on only while the invoke flag is true, and bindEvent sets it when it
        // stores target.
        if (invoke.get()) {
            if (event instanceof RequestAddFriendCallback_OnVerifyResp_EventArgs) {
 target.onVerifyResult((RequestAddFriendCallback_OnVerifyResp_EventArgs)event);
}
            if (event instanceof GetBuddyVerifyCallback_OnVerify_EventArgs) {
 target.onVerify((GetBuddyVerifyCallback_OnVerify_EventArgs)event);
}
            if (event instanceof PersonCallback_OnRelationResponse_EventArgs) {
 target.onRelationResponse((PersonCallback_OnRelationResponse_EventArgs)event);
}
        }
    }

    @Override
    public void bindEvent(Object object) {
        // compareAndSet lets only the first bindEvent call register; a repeat call neither
        // replaces target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (FriendSearchResultActivity) object;
 
              // Each subscription is kept in mSniperDisposableList so it can be disposed later.
              mSniperDisposableList.add(RxBus.getDefault().register(RequestAddFriendCallback_OnVerifyResp_EventArgs.class, true).subscribe(mProjectConsumer));

              mSniperDisposableList.add(RxBus.getDefault().register(GetBuddyVerifyCallback_OnVerify_EventArgs.class, true).subscribe(mProjectConsumer));

              mSniperDisposableList.add(RxBus.getDefault().register(PersonCallback_OnRelationResponse_EventArgs.class, true).subscribe(mProjectConsumer));

          } 
    }
}
