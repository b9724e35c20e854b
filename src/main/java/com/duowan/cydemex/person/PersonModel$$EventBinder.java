/*
 * Routes charge-success events from the RxBus to PersonModel.onReceiveChargeSuccessEvent, dropping
 * every event that arrives while the invoke flag is off.
 */
package com.duowan.cydemex.person;

import com.ixrozo.model.event.Charge_Success_CallBack_Event;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonModel$$EventBinder extends EventProxy<PersonModel> {
  @Override
  public void projectEventConsume(Object event) {
    if(!invoke.get()){
      return;
    }
    if(event instanceof Charge_Success_CallBack_Event){
      target.onReceiveChargeSuccessEvent((Charge_Success_CallBack_Event)event);
    }

  }

  @Override
  public void bindEvent(Object target) {
    // compareAndSet lets only the call that finds the flag false store the target and subscribe,
    // so repeated binds don't add a second subscription.
    if (invoke.compareAndSet(false, true)) {
      this.target=(PersonModel) target;
      mSniperDisposableList.add(RxBus.getDefault().register(Charge_Success_CallBack_Event.class,true).subscribe(mProjectConsumer));
    }

  }

}
