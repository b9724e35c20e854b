/*
 * Delivers event-bus events to one PersonInfoActivity. bindEvent stores the activity as the target
 * and subscribes the proxy's shared consumer to seven event classes on the default RxBus, keeping
 * every subscription in the inherited disposable list. Each delivered object then reaches
 * projectEventConsume, which casts it to its class and calls the matching handler on the activity.
 */
package com.duowan.yylove.person;

import com.duowan.cydemex.event.OnPersonInfoUpdate_EventArgs;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonInfoActivity$$EventBinder extends EventProxy<PersonInfoActivity>
{
	@Override
	public void projectEventConsume(Object o) {
		// Events are passed on only while the inherited invoke flag is set; bindEvent sets it, and
		// while it is clear the object is dropped.
		if(invoke.get()) {
			// The checks are separate ifs, not an else-if chain, so an object matching several of
			// these classes would reach each matching handler in this order.
			if(o instanceof RequestAddFriendCallback_OnVerifyResp_EventArgs) {
				target.onVerifyResult((RequestAddFriendCallback_OnVerifyResp_EventArgs) o);
			}
			if(o instanceof GetBuddyVerifyCallback_OnVerify_EventArgs) {
				target.onVerify((GetBuddyVerifyCallback_OnVerify_EventArgs) o);
			}
			if(o instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
				target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) o);
			}
			if(o instanceof OnPersonInfoUpdate_EventArgs) {
				target.onPersonInfo((OnPersonInfoUpdate_EventArgs) o);
			}
			if(o instanceof OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) {
				target.onUpdatePersonInfo((OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) o);
			}
			if(o instanceof OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs) {
				target.onGetReceivedGift((OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs) o);
			}
			if(o instanceof PersonCallback_OnRelationResponse_EventArgs) {
				target.onRelationResponse((PersonCallback_OnRelationResponse_EventArgs) o);
			}
		}
	}

	@Override
	public void bindEvent(Object target) {
		// compareAndSet lets only the first bindEvent call on this binder store a target and
		// subscribe; later calls do nothing, so no class is subscribed twice.
		if(invoke.compareAndSet(false, true)) {
			this.target = (PersonInfoActivity) target;
			// The seven registrations here match the seven instanceof checks above one to one; a
			// new event type needs both.
			mSniperDisposableList.add(RxBus.getDefault().register(RequestAddFriendCallback_OnVerifyResp_EventArgs.class, true). subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(GetBuddyVerifyCallback_OnVerify_EventArgs.class, true). subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true). subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoUpdate_EventArgs.class, true). subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs.class, true). subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs.class, true). subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(PersonCallback_OnRelationResponse_EventArgs.class, true). subscribe(mProjectConsumer));
		}
	}
}
