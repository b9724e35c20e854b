/*
 * Connects a WebViewBizDelegate to events from two buses. onEventBind subscribes mProjectConsumer
 * to JsCallCloseWebEvent on the default EventBus, the event CydeMexUiApiModule posts for close and
 * dismiss calls. It also subscribes mPluginConsumer to nine event types on the plugin_cydemex bus,
 * keeping every disposable in mSniperDisposableList. pluginEventConsume and projectEventConsume
 * then dispatch each event by its type to the matching delegate method, but only while the
 * inherited invoke flag is true. bindEvent is the untyped entry point: it casts its argument and
 * delegates to onEventBind.
 */
package com.cydemex.mobile.webview;

import app.event.args.AppToWebBroadcastEventArgs;
import eventargs.CloseAllWebEventArgs;
import app.event.args.LoadJavaScriptEventArgs;
import app.event.args.RedPacketRemainEvent;
import app.event.args.ShowFullScreenWebviewFragmentEventArgs;
import app.event.args.ShowFullScreenWebviewWithOpenLimitEventArgs;
import app.event.args.ShowFullScreenWebviewWithRatioEventArgs;
import app.event.args.ShowRedDiamondWebViewEventArgs;
import app.event.args.ShowRedDiamondWebViewWithLimitEventArgs;
import jsbridge.JsCallCloseWebEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class RedDiamondWebEventProxy extends EventProxy {



    /**
     * No target exists yet; one is attached later through bindEvent.
     */
    public RedDiamondWebEventProxy(){}

    /**
     * Binds at most once per proxy. compareAndSet lets only the first call through, so later calls
     * keep the first target and add no duplicate subscriptions.
     */
    public void onEventBind(WebViewBizDelegate target) {
        // 关联实际target到proxy
        if (!invoke.compareAndSet(false, true)) {
            // 已经绑定所有事件，重复绑定不处理
            return;
        }
        // This is the inherited field that both consume methods cast to WebViewBizDelegate before
        // calling it.
        super.target = target;
        // 增加绑定
        mSniperDisposableList.add(EventBus.getDefault().observe(JsCallCloseWebEvent.class, true)
                .subscribe(mProjectConsumer));
            // Each plugin subscription has its own guard. If plugin_cydemex is absent or not an
            // EventBus, only the JsCallCloseWebEvent subscription on the default bus is made, and
            // none of the plugin events below reach the target through this proxy.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                // Each block looks the bus up anew. Adding an event type therefore means copying a
                // whole guard with its observe call, and adding a matching instanceof branch in
                // pluginEventConsume, or the new event is received but ignored.
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(RedPacketRemainEvent.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowRedDiamondWebViewEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowRedDiamondWebViewWithLimitEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(CloseAllWebEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(LoadJavaScriptEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(AppToWebBroadcastEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowFullScreenWebviewWithRatioEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowFullScreenWebviewFragmentEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowFullScreenWebviewWithOpenLimitEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
    }

    /**
     * If the target is not a WebViewBizDelegate, the cast throws ClassCastException before invoke
     * or any subscription changes.
     */
    @Override
    public void bindEvent(Object target) {
        onEventBind((WebViewBizDelegate) target);
    }

    /**
     * Every type is tested in turn, with no return after a match. An event that is an instance of
     * more than one listed class would therefore run each matching handler, in the order written
     * here.
     */
    public void pluginEventConsume(Object eventArgs) {
        if (!invoke.get()) {
            // 事件消费过程中取消订阅，不处理
            return;
        }
        if (eventArgs instanceof RedPacketRemainEvent) {
            try {
                ((WebViewBizDelegate) target).onRedPacketsRemainChange((RedPacketRemainEvent) eventArgs);
            } catch (Throwable throwable) {
                // Each handler has its own try block, so a throwing handler is logged and the
                // remaining type checks still run.
                SniperErrorLogger.log(target, "onRedPacketsRemainChange", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof ShowRedDiamondWebViewEventArgs) {
            try {
                ((WebViewBizDelegate) target).showRedDiamondWebViewFragment((ShowRedDiamondWebViewEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "showRedDiamondWebViewFragment", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof ShowRedDiamondWebViewWithLimitEventArgs) {
            try {
                ((WebViewBizDelegate) target).showRedDiamondWebViewFragmentWithLimit((ShowRedDiamondWebViewWithLimitEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "showRedDiamondWebViewFragmentWithLimit", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof CloseAllWebEventArgs) {
            try {
                ((WebViewBizDelegate) target).onCloseAllWeb((CloseAllWebEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "onCloseAllWeb", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof LoadJavaScriptEventArgs) {
            try {
                ((WebViewBizDelegate) target).loadJavaScript((LoadJavaScriptEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "loadJavaScript", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof AppToWebBroadcastEventArgs) {
            try {
                ((WebViewBizDelegate) target).onAppToWebBroadcast((AppToWebBroadcastEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "onAppToWebBroadcast", eventArgs, throwable);
            }
        }
        // Events of type ShowFullScreenWebviewWithRatioEventArgs are handed to
        // showHalfScreenWebViewFragment.
        if (eventArgs instanceof ShowFullScreenWebviewWithRatioEventArgs) {
            try {
                ((WebViewBizDelegate) target).showHalfScreenWebViewFragment((ShowFullScreenWebviewWithRatioEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "showHalfScreenWebViewFragment", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof ShowFullScreenWebviewFragmentEventArgs) {
            try {
                ((WebViewBizDelegate) target).showFullScreenWebviewFragment((ShowFullScreenWebviewFragmentEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "showFullScreenWebviewFragment", eventArgs, throwable);
            }
        }
        if (eventArgs instanceof ShowFullScreenWebviewWithOpenLimitEventArgs) {
            try {
                ((WebViewBizDelegate) target).showFullScreenWebviewFragmentWithOpenLimit((ShowFullScreenWebviewWithOpenLimitEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "showFullScreenWebviewFragmentWithOpenLimit", eventArgs, throwable);
            }
        }
    }

    /**
     * Handles only JsCallCloseWebEvent from the default bus; any other type passed in is ignored.
     */
    public void projectEventConsume(Object eventArgs) {
        if (!invoke.get()) {
            // 事件消费过程中取消订阅，不处理
            return;
        }
        if (eventArgs instanceof JsCallCloseWebEvent) {
            try {
                ((WebViewBizDelegate) target).onJsCallCloseWeb((JsCallCloseWebEvent) eventArgs);
            } catch (Throwable e) {
                // As in pluginEventConsume, the failure is logged and not rethrown.
                SniperErrorLogger.log(target, "onJsCallCloseWeb", eventArgs, e);
            }
        }
    }
}
