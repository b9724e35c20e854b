/*
 * Connects the bus to a BuddySettingActivity. bindEvent stores the activity and subscribes the
 * proxy's mProjectConsumer to RelationCallback_onImMyBuddyVerifyAck_EventArgs on the default
 * RxBus, keeping the subscription in mSniperDisposableList. projectEventConsume hands matching
 * events to the activity's onImMyBuddyVerifyAck.
 */
package com.duowan.cydemex.main;

import com.duowan.cydemex.msg.notification.events.RelationCallback_onImMyBuddyVerifyAck_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class BuddySettingActivity$$EventBinder extends EventProxy<BuddySettingActivity>{
@Override
public void projectEventConsume(Object callbackEvent) {
                // Drops events while invoke is false, that is, before bindEvent has run.
                if (!invoke.get()) {
                return;
                }
                {
                if (callbackEvent instanceof RelationCallback_onImMyBuddyVerifyAck_EventArgs) {
                 target.onImMyBuddyVerifyAck((RelationCallback_onImMyBuddyVerifyAck_EventArgs)callbackEvent);
                }
                }                 }
@Override
public void bindEvent(Object target) {
                // compareAndSet lets only the first bind go through; a second call subscribes
                // nothing.
                if (!invoke.compareAndSet(false, true)) {
                return;
                }
                this.target = (BuddySettingActivity) target;
                {
                 mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onImMyBuddyVerifyAck_EventArgs.class, true).subscribe(mProjectConsumer));
                }          }
}
