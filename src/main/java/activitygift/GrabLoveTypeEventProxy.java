/*
 * Forwards SubSidPair events from the "yylovemodel" bus to
 * ActivityGiftPropsController.onGrabLoveTypeChange. attachTarget subscribes the inherited consumer
 * once, guarded by the invoke flag. pluginEventConsume calls the controller only while invoke is
 * true and only for SubSidPair arguments, and it logs any Throwable rather than rethrowing it.
 */
package activitygift;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.duowan.cydemex.playmodel.SubSidPair;

public class GrabLoveTypeEventProxy extends EventProxy {
    public void attachTarget(ActivityGiftPropsController targetObject) {
        // Only the first attach, when invoke flips from false to true, stores the target and
        // subscribes.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = targetObject;
            // Listens on the "yylovemodel" bus, not "plugin_cydemex"; if that bus is missing or is
            // not an EventBus, no SubSidPair events arrive.
            if (null != EventApi.getPluginBus("yylovemodel") && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvent(SubSidPair.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object targetObject) {
        attachTarget((ActivityGiftPropsController)targetObject);
    }

    public void pluginEventConsume(Object sniperParam) {
        if (super.invoke.get()) {
            if (sniperParam instanceof SubSidPair) {
                try {
                    ((ActivityGiftPropsController) this.target).onGrabLoveTypeChange((SubSidPair)sniperParam);
                } catch (Throwable throwable) {
                    // Errors are logged under "onGrabLoveTypeChangeNotify", not under the name of
                    // the method called above.
                    SniperErrorLogger.logError(this.target, "onGrabLoveTypeChangeNotify", sniperParam, throwable);
                }
            }
        }
    }
}
