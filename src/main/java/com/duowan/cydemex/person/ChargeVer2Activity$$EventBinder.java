/*
 * Routes objects posted on the default RxBus to the five matching bus handlers of a
 * ChargeVer2Activity. bindEvent runs once per binder: it stores the activity in the inherited
 * target field, sets the inherited invoke flag and subscribes the inherited mProjectConsumer to
 * each of the five event classes. Each subscription handle is kept in the inherited
 * mSniperDisposableList. Events then reach projectEventConsume, which finds the handler by runtime
 * type and calls it on the stored activity.
 */
package com.duowan.cydemex.person;

import com.yy.mobile.RxBus;

public class ChargeVer2Activity$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<com.duowan.cydemex.person.ChargeVer2Activity> {

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public void projectEventConsume(java.lang.Object x) {
        // While invoke is false, which holds until bindEvent has run, every incoming object is
        // dropped without reaching the activity.
        if (invoke.get()) {
            // The type checks are separate ifs, not an else-if chain, so an object that is an
            // instance of several listed classes calls every matching handler, in this order.
            if (x instanceof com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs) {
                target.onChargeFail((com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs) x);
            }
            if (x instanceof com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs) {
                target.onChargeCancel((com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs) x);
            }
            if (x instanceof com.duowan.cydemex.pay.PayCallback_financial_info_event) {
                target.onQueryMoneyInfo((com.duowan.cydemex.pay.PayCallback_financial_info_event) x);
            }
            if (x instanceof com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs) {
                target.onChargeSuccess((com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs) x);
            }
            if (x instanceof com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs) {
                target.onLargeChargeWaringReceive((com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs) x);
            }
        }
    }

    @java.lang.Override
    public void bindEvent(java.lang.Object target) {
        // compareAndSet lets only the first call bind. A second call finds invoke already true and
        // does nothing, so the five subscriptions are never registered twice on one binder.
        if (invoke.compareAndSet(false, true)) {
            this.target = (com.duowan.cydemex.person.ChargeVer2Activity) target;
            // event:com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs
            // com.duowan.cydemex.person.ChargeVer2Activity.onChargeFail(com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs)
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs.class, true).subscribe(mProjectConsumer));
            // event:com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs
            // com.duowan.cydemex.person.ChargeVer2Activity.onChargeCancel(com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs)
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs.class, true).subscribe(mProjectConsumer));
            // event:com.duowan.cydemex.pay.PayCallback_financial_info_event
            // com.duowan.cydemex.person.ChargeVer2Activity.onQueryMoneyInfo(com.duowan.cydemex.pay.PayCallback_financial_info_event)
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.pay.PayCallback_financial_info_event.class, true).subscribe(mProjectConsumer));
            // event:com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs
            // com.duowan.cydemex.person.ChargeVer2Activity.onChargeSuccess(com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs)
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs.class, true).subscribe(mProjectConsumer));
            // event:com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs
            // com.duowan.cydemex.person.ChargeVer2Activity.onLargeChargeWaringReceive(com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs)
            mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
