/*
 * Binds one SeatBgComponent to the plugin event bus and forwards game load state and position
 * events to its two layout handlers. Subscription happens once per proxy, through the inherited
 * invoke flag, and pluginEventConsume dispatches only while that flag is set.
 */
package seat.event;

import app.game.model.GameLoadState;
import app.game.model.PositionEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.cydemex.mobile.compoment.SeatBgComponent;

public class SeatBgEventProxy extends EventProxy {
    public void subscribeSeatBgEvents(SeatBgComponent seatBgComponent) {
        // Only the first bind takes effect, and later binds keep the original component.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = seatBgComponent;
            // Each event type is observed only if the "plugin_cydemex" bus exists and is an
            // EventBus. Otherwise that event never reaches the component.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(GameLoadState.class, true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(PositionEvent.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object obj) {
        // The cast runs before subscribing, so a wrong argument type throws without setting the
        // flag.
        subscribeSeatBgEvents((SeatBgComponent) obj);
    }

    /**
     * Handler calls are not wrapped in try/catch, so an exception thrown by the component
     * propagates to whoever calls this method.
     */
    public void pluginEventConsume(Object result) {
        if (super.invoke.get()) {
            if (result instanceof GameLoadState) {
                ((SeatBgComponent) super.target).onAllaDorTwoAudioLayoutEvent((GameLoadState) result);
            }
            if (result instanceof PositionEvent) {
                ((SeatBgComponent) super.target).onAllaDorUpdateVideoLayoutEvent((PositionEvent) result);
            }
        }
    }
}
