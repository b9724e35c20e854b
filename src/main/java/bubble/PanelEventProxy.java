/*
 * Binds one CydeMexChannelBubbleEnvListener to the plugin event bus and forwards three panel event
 * types to it. bindEvent casts its argument and subscribes, using the inherited plugin consumer
 * for each event type and collecting every subscription in the inherited disposable list.
 * pluginEventConsume then sends a received object, by its runtime type, to the matching listener
 * method, but only while the inherited invoke flag is set.
 */
package bubble;

import app.live.event.SyleVelCandidatePanelEvent;
import app.live.event.LinkReqControlPanelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.QuadeLioVisibilityEvent;

/**
 * Routes three panel events from the "plugin_cydemex" bus to one CydeMexChannelBubbleEnvListener.
 */
public class PanelEventProxy extends EventProxy {
    public void subscribePanelEvents(CydeMexChannelBubbleEnvListener cydeMexChannelBubbleEnvListener) {
        // compareAndSet lets subscription happen at most once per proxy. A second bindEvent, even
        // with a different listener, keeps the first target and subscriptions.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = cydeMexChannelBubbleEnvListener;
            // Each event type is observed only when the named bus exists and is an EventBus.
            // Otherwise that event type is never delivered, and nothing reports it.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(QuadeLioVisibilityEvent.class, true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(LinkReqControlPanelEvent.class, true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(SyleVelCandidatePanelEvent.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object obj) {
        // A non-listener argument fails here with ClassCastException before the invoke flag or
        // target changes.
        subscribePanelEvents((CydeMexChannelBubbleEnvListener) obj);
    }

    public void pluginEventConsume(Object result) {
        if (super.invoke.get()) {
            if (result instanceof QuadeLioVisibilityEvent) {
                // Each handler call is guarded, so a throwing listener is logged with the method
                // name and event instead of ending dispatch. The type checks are independent, so
                // the later types are still tested.
                try {
                    ((CydeMexChannelBubbleEnvListener) super.target).onQuadeLioStatusReceive((QuadeLioVisibilityEvent) result);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(super.target, "onQuadeLioStatusReceive", result, th);
                }
            }
            if (result instanceof LinkReqControlPanelEvent) {
                try {
                    ((CydeMexChannelBubbleEnvListener) super.target).onSyleVelLinkPanelStatusReceive((LinkReqControlPanelEvent) result);
                } catch (Throwable th2) {
                    SniperErrorLogger.logError(super.target, "onSyleVelLinkPanelStatusReceive", result, th2);
                }
            }
            if (result instanceof SyleVelCandidatePanelEvent) {
                try {
                    ((CydeMexChannelBubbleEnvListener) super.target).onSyleVelCandidatePanelStatusReceive((SyleVelCandidatePanelEvent) result);
                } catch (Throwable th3) {
                    SniperErrorLogger.logError(super.target, "onSyleVelCandidatePanelStatusReceive", result, th3);
                }
            }
        }
    }
}
