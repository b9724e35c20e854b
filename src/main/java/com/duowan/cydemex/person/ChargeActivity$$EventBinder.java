/*
 * Connects a ChargeActivity to RxBus events and routes each event to the activity method for its
 * type. bindEvent runs its body only the first time the inherited invoke flag flips from false to
 * true. When it does, it stores the target and subscribes the inherited mProjectConsumer to eight
 * event classes, keeping each subscription in mSniperDisposableList. projectEventConsume then
 * checks the flag and hands the argument to every handler whose type it matches. Binding must
 * happen after the activity's views exist, since most of these handlers touch views.
 */
package com.duowan.cydemex.person;

import com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs;
import com.duowan.yylove.pay.PayCallback_adBannerConfig_EventArgs;
import com.duowan.yylove.pay.PayCallback_adBannerFail_EventArgs;
import com.duowan.yylove.pay.PayCallback_onQueryYTicket_EventArgs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs;
import com.ixrozo.model.event.PersonCallback_OnQueryDiscountList_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class ChargeActivity$$EventBinder extends EventProxy<ChargeActivity> {

	@Override
	public void projectEventConsume(Object argObject) {
		// Add a flag to assure silent when not bind...
		if (invoke.get()) {
			// The checks are separate ifs, not else-ifs, so an argument that is an instance of
			// more than one listed class reaches every matching handler. An argument of an
			// unlisted type is ignored.
			if (argObject instanceof OnChargeResultListener_OnChargeFail_Eventargs) {
				target.onChargeFail((OnChargeResultListener_OnChargeFail_Eventargs) argObject);
			}
			if (argObject instanceof OnChargeResultListener_OnChargeCancel_EventArgs) {
				target.onChargeCancel((OnChargeResultListener_OnChargeCancel_EventArgs) argObject);
			}
			if (argObject instanceof PersonCallback_OnQueryDiscountList_EventArgs) {
				target.onQueryDiscountList((PersonCallback_OnQueryDiscountList_EventArgs) argObject);
			}
			if (argObject instanceof PayCallback_adBannerConfig_EventArgs) {
				target.adBannerConfig((PayCallback_adBannerConfig_EventArgs) argObject);
			}
			if (argObject instanceof PayCallback_adBannerFail_EventArgs) {
				target.adBannerFail((PayCallback_adBannerFail_EventArgs) argObject);
			}
			if (argObject instanceof PayCallback_onQueryYTicket_EventArgs) {
				target.onQueryYTicket((PayCallback_onQueryYTicket_EventArgs) argObject);
			}
			if (argObject instanceof OnChargeResultListener_OnChargeSuccess_EventArgs) {
				target.onChargeSuccess((OnChargeResultListener_OnChargeSuccess_EventArgs) argObject);
			}
			if (argObject instanceof PayCallback_LargeConsumeWarning_EventArgs) {
				target.onLargeChargeWaringReceive((PayCallback_LargeConsumeWarning_EventArgs) argObject);
			}
		}
	}

	@Override
	public void bindEvent(Object target) {
		// compareAndSet makes any later bindEvent call a no-op, so calling it again neither stacks
		// duplicate subscriptions nor replaces the target.
		if (invoke.compareAndSet(false, true)) {
			// The target is set before any subscription is added and after invoke is already true,
			// so an event delivered as soon as a subscription starts finds the activity in place.
			this.target = (ChargeActivity) target;
			// Subscribe to listen arg...
			mSniperDisposableList.add(RxBus.getDefault().register(OnChargeResultListener_OnChargeFail_Eventargs.class, true).subscribe(
					mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnChargeResultListener_OnChargeCancel_EventArgs.class, true).subscribe(
					mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(PersonCallback_OnQueryDiscountList_EventArgs.class, true).subscribe(
					mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(PayCallback_adBannerConfig_EventArgs.class, true).subscribe(
					mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(PayCallback_adBannerFail_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(PayCallback_onQueryYTicket_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnChargeResultListener_OnChargeSuccess_EventArgs.class, true).subscribe(
					mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(PayCallback_LargeConsumeWarning_EventArgs.class, true).subscribe(
					mProjectConsumer));
		}
	}

}
