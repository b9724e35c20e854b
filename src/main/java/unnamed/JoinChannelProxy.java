/*
 * Forwards JoinChannelSuccessEvent from EventCenter to a PluginGlobalEventDispatcher: bindEvent
 * casts and delegates to bindTarget, which stores the target and subscribes the inherited
 * consumer, and projectEventConsume hands matching events to onJoinChannelSuccess.
 */
package unnamed;

import events.JoinChannelSuccessEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.sniper.EventErrorReporter;

public class JoinChannelProxy extends EventProxy {
   // Binds only once; later calls are ignored.
   public void bindTarget(PluginGlobalEventDispatcher target) {
      if(super.invoke.compareAndSet(false, true)) {
         super.target = target;
         // The subscription is kept in mSniperDisposableList so the inherited list holds it for
         // later disposal.
         super.mSniperDisposableList.add(EventCenter.getInstance().observe(JoinChannelSuccessEvent.class, true).subscribe(super.mProjectConsumer));
      }

   }

   @Override
   public void bindEvent(Object target) {
      this.bindTarget((PluginGlobalEventDispatcher)target);
   }

   public void projectEventConsume(Object event) {
      // Events arriving before binding, or of another type, are dropped silently.
      if(super.invoke.get() && event instanceof JoinChannelSuccessEvent) {
         try {
            ((PluginGlobalEventDispatcher)super.target).onJoinChannelSuccess((JoinChannelSuccessEvent)event);
         } catch (Throwable e) {
            // Handler failures are reported rather than rethrown.
            EventErrorReporter.report(super.target, "onJoinChannelSuccess", event, e);
         }
      }

   }
}
