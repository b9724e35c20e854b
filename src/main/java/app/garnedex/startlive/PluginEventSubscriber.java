/*
 * Subscribes one GarneDexTransCore target to events on two buses and hands each known event type
 * to the matching callback on that target. subscribeTarget, reached through bindEvent, stores the
 * target and registers one event type on the project EventBus and two on the plugin bus named
 * "yylovemodel", adding every subscription to the inherited disposable list. The two consume
 * methods dispatch by runtime type and do nothing until subscription has set the inherited invoke
 * flag, so subscribeTarget must run first.
 */
package app.garnedex.startlive;

import app.allador.event.ContextHolder;

import app.allador.event2.CloseOppositeAudioStatusNoticeEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

public class PluginEventSubscriber extends EventProxy<GarneDexTransCore> {

    public PluginEventSubscriber() {

    }

    @Override
    public void bindEvent(Object target) {
        // The cast is unchecked, so binding anything other than a GarneDexTransCore throws
        // ClassCastException.
        subscribeTarget((GarneDexTransCore) target);
    }

    public void subscribeTarget(GarneDexTransCore aT) {

        // The compare-and-set lets only the first call subscribe; later calls, even with another
        // target, change nothing and the first target stays.
        if (invoke.compareAndSet(false, true)) {
            target = aT;
            // 项目内
            mSniperDisposableList.add(EventBus.getDefault().observe(CloseOppositeAudioStatusNoticeEvent.class, true).subscribe(mProjectConsumer));

            // 插件总线
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel")
                    instanceof EventBus) {
                // The plugin bus is looked up afresh for each check; if it is absent or not an
                // EventBus, this subscription is skipped with no error while the project one still
                // stands.
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(ContextHolder.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel")
                    instanceof EventBus) {
                // Same guard, applied separately to the second plugin event type.
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(GameCenterKeyInfoEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * 插件监听方法
     *
     * @param eventArgs 插件事件参数参数
     */
    public void pluginEventConsume(Object eventArgs) {
        // Events arriving before subscribeTarget has run are dropped because the flag is still
        // false.
        if (invoke.get()) {
            // The two type checks are independent, so an object matching neither is ignored.
            if (eventArgs instanceof ContextHolder) {

                try {
                    target.onAllaDorKeyInfoUpdated(((ContextHolder) eventArgs));
                } catch (Throwable ignored) {
                    // Any throwable from the callback is logged with the callback name and the
                    // event and then swallowed, so it never reaches the bus.
                    SniperErrorLogger.logError(target, "onAllaDorKeyInfoUpdated", eventArgs, ignored);
                }
            }

            if (eventArgs instanceof GameCenterKeyInfoEventArgs) {

                try {
                    target.onGameCenterKeyInfoEventArgs((GameCenterKeyInfoEventArgs) eventArgs);
                } catch (Throwable ignored) {
                    SniperErrorLogger.logError(target, "onGameCenterKeyInfoEventArgs", eventArgs, ignored);
                }
            }
        }
    }

    /**
     * 项目监听方法
     *
     * @param eventArgs 项目事件参数参数
     */
    public void projectEventConsume(Object eventArgs) {
        // Gated the same way as pluginEventConsume; only CloseOppositeAudioStatusNoticeEvent is
        // handled here, with failures logged the same way.
        if (invoke.get()) {
            if (eventArgs instanceof CloseOppositeAudioStatusNoticeEvent) {

                try {
                    target.onCloseOppositeAudioStatusNoticeEvent((CloseOppositeAudioStatusNoticeEvent) eventArgs);
                } catch (Throwable ignored) {
                    SniperErrorLogger.logError(target, "onCloseOppositeAudioStatusNoticeEvent", eventArgs, ignored);
                }
            }
        }
    }
}
