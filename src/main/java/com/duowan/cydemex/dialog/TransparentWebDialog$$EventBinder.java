/*
 * Routes close-window bus events to a TransparentWebDialog. bindEvent stores the dialog and
 * subscribes to the RxBus event class. projectEventConsume passes each matching event to the
 * dialog's onCloseWindow while the invoke flag is set.
 */
package com.duowan.cydemex.dialog;

import com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onCloseWindow_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class TransparentWebDialog$$EventBinder extends EventProxy<TransparentWebDialog>{
@Override
        public void projectEventConsume(Object arg) {
          if(invoke.get()){
			if (arg instanceof JavaScripteProxyCallbacks_onCloseWindow_EventArgs) {
                  target.onCloseWindow((JavaScripteProxyCallbacks_onCloseWindow_EventArgs)arg);
                }
return;}
        }
@Override
    public void bindEvent(Object target) {
    // compareAndSet lets only the first call bind while the flag stays set, so a repeated
    // bindEvent neither replaces the target nor adds a second subscription.
    if (invoke.compareAndSet(false, true)) {
      this.target = (TransparentWebDialog) target;
	      mSniperDisposableList.add(RxBus.getDefault().register( JavaScripteProxyCallbacks_onCloseWindow_EventArgs.class, true).subscribe(mProjectConsumer));
    }
  }

}
