/*
 * Subscribes a PuzzleGiftSendInterceptor to BroadcastWrapper events on the "yylovemodel" bus and
 * forwards each one to onPeachOutBroadcast. attachTarget sets the target and the subscription only
 * on its first call. pluginEventConsume ignores events that arrive before that, and any argument
 * that is not a BroadcastWrapper.
 */
package app.puzzle;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import gift.message.BroadcastWrapper;

public class PeachOutEventProxy extends EventProxy {
    public void attachTarget(PuzzleGiftSendInterceptor targetObject) {
        if (super.invoke.compareAndSet(false, true)) {
            super.target = targetObject;
            // If "yylovemodel" is missing or not an EventBus, invoke is still set, so a later
            // attach cannot retry the subscription.
            if (null != EventApi.getPluginBus("yylovemodel") && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvent(BroadcastWrapper.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object o) {
        attachTarget((PuzzleGiftSendInterceptor) o);
    }

    public void pluginEventConsume(Object sniperParam) {
        if (super.invoke.get() && sniperParam instanceof BroadcastWrapper) {
            try {
                ((PuzzleGiftSendInterceptor) this.target).onPeachOutBroadcast((BroadcastWrapper) sniperParam);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(this.target, "onPeachOutBroadcast", sniperParam, throwable);
            }
        }
    }
}
