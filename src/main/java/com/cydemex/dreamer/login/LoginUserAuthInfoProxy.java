/*
 * Routes LoginGetUserBaseAuthInfoEventArgs from the default EventBus to a UserBaseAuthManager's
 * onGetUserBaseAuth. bindEvent casts its argument and registers once, after which the inherited
 * project consumer delivers events to projectEventConsume.
 */
package com.cydemex.dreamer.login;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.login.event.LoginGetUserBaseAuthInfoEventArgs;
import com.yy.mobile.sniper.SniperErrorLogger;

public class LoginUserAuthInfoProxy extends EventProxy {
   public void registerTarget(UserBaseAuthManager target) {
      // compareAndSet lets only the first registration subscribe, so a second bind neither swaps
      // the target nor adds a duplicate subscription.
      if(super.invoke.compareAndSet(false, true)) {
         super.target = target;
         super.mSniperDisposableList.add(EventBus.getDefault().register(LoginGetUserBaseAuthInfoEventArgs.class, true).subscribe(super.mProjectConsumer));
      }

   }

   @Override
   public void bindEvent(Object target) {
      this.registerTarget((UserBaseAuthManager)target);
   }

   public void projectEventConsume(Object event) {
      if(super.invoke.get() && event instanceof LoginGetUserBaseAuthInfoEventArgs) {
         // Any Throwable from the handler is logged with the handler name instead of propagating
         // back into the bus that delivered the event.
         try {
            ((UserBaseAuthManager)super.target).onGetUserBaseAuth((LoginGetUserBaseAuthInfoEventArgs)event);
         } catch (Throwable e) {
            SniperErrorLogger.logError(super.target, "onGetUserBaseAuth", event, e);
         }
      }

   }
}
