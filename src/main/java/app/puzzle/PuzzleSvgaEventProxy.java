/*
 * Delivers PuzzleSvgaShownArgs from the "plugin_cydemex" bus to a PuzzleSvgaComponent's
 * onSvgaShowed. attachTarget subscribes once, guarded by the invoke flag, and bindEvent is the
 * untyped entry point that casts to PuzzleSvgaComponent. pluginEventConsume forwards only while
 * invoke is true and the argument has the right type. A Throwable from onSvgaShowed is logged with
 * the target and argument rather than thrown.
 */
package app.puzzle;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.module.puzzle.PuzzleSvgaComponent;

public class PuzzleSvgaEventProxy extends EventProxy {
    public void attachTarget(PuzzleSvgaComponent targetObject) {
        if (super.invoke.compareAndSet(false, true)) {
            super.target = targetObject;
            // PuzzleSvgaShownArgs is observed on "plugin_cydemex"; if that bus is absent or is not
            // an EventBus, onSvgaShowed is never called.
            if (null != EventApi.getPluginBus("plugin_cydemex") && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvent(PuzzleSvgaShownArgs.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object targetObject) {
        // A target of any other type throws ClassCastException here.
        attachTarget((PuzzleSvgaComponent)targetObject);
    }

    public void pluginEventConsume(Object sniperParam) {
        if (super.invoke.get() && sniperParam instanceof PuzzleSvgaShownArgs) {
            try {
                ((PuzzleSvgaComponent) this.target).onSvgaShowed((PuzzleSvgaShownArgs) sniperParam);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(this.target, "onSvgaShowed", sniperParam, throwable);
            }
        }
    }
}
