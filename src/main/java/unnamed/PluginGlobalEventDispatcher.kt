/*
 * Singleton event hub: onEventBind binds this object through a JoinChannelEventProxy, created on
 * the first bind and reused after, and onEventUnBind releases it. onJoinChannelSuccess wraps each
 * join-channel event in a ChannelInfoFetcher and posts it on the default EventBus.
 */
package unnamed

import joinchannel.JoinChannelEvent

import torsania.ChannelInfoFetcher

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger

object PluginGlobalEventDispatcher : EventCompat {
    private const val TAG = "PluginGlobalEventDispatcher"

    private var binder: EventBinder ?= null

    // forwards the join-channel success event to the event bus
    fun onJoinChannelSuccess(joinChannelEvent: JoinChannelEvent) {
        LogInjectManager.info("Inject_$TAG", "onJoinChannelSuccess", joinChannelEvent)
        // Each call constructs a new ChannelInfoFetcher for the event.
        EventBus.getDefault().post(ChannelInfoFetcher(joinChannelEvent))
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_$TAG", "onEventBind")
        // Creating the proxy only once lets repeated bind calls share the same binder.
        if (binder == null) {
            binder = JoinChannelEventProxy()
        }
        binder?.bindEvent(this)
        Logger.debug(TAG, "onEventBind")
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_$TAG", "onEventUnBind")
        if (binder != null) {
            // The binder is not cleared, so a later onEventBind rebinds the same proxy.
            binder?.unBindEvent()
        }
        Logger.debug(TAG, "onEventUnBind")
    }
}
