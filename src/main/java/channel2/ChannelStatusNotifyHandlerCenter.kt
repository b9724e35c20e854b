/*
 * Keeps an ordered list of ChannelJoinListener handlers and passes channel join-progress and
 * ready-to-leave notifications to each one in registration order. Registering the same handler
 * twice has no effect, so each handler is called at most once per notification. Handlers can be
 * removed one at a time or all at once. Removing all calls onHandlerClear on each handler before
 * dropping it.
 */
package channel2

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Dispatcher for sending notifications to handlers when there is a status change
 * regarding a channel.
 */
object ChannelStatusNotifyHandlerCenter {

    /** The center under the name its Java callers use. */
    @JvmField
    val instance = this

    /**
     * Registration order is kept, and the duplicate checks below compare handlers with equals.
     */
    private val handlers = mutableListOf<ChannelJoinListener>()

    fun notifyJoinChannelProgress(topSid: Long, subSid: Long, templateId: String) {
        LogInjectManager.info(
            "Inject_ChannelStatusNotifyHandlerCenter",
            arrayOf("notifyHandlerJoinChannelProgress", topSid, subSid, templateId)
        )
        Logger.info(
            "ChannelStatusNotifyHandlerCenter",
            "notifyHandlerJoinChannelProgress"
        )
        // Every registered handler receives the same topSid, subSid and templateId, in the order
        // it was added.
        handlers.forEach { it.onJoinChannelProgressHandler(topSid, subSid, templateId) }
    }

    fun notifyReadyLeaveChannel(topSid: Long, subSid: Long, templateId: String) {
        LogInjectManager.info(
            "Inject_ChannelStatusNotifyHandlerCenter",
            arrayOf("notifyHandlerReadyLeaveChannel", topSid, subSid, templateId)
        )
        Logger.info(
            "ChannelStatusNotifyHandlerCenter",
            "notifyHandlerReadyLeaveChannel"
        )
        handlers.forEach { it.onReadyLeaveChannelHandler(topSid, subSid, templateId) }
    }

    fun registerChannelHandler(handler: ChannelJoinListener) {
        LogInjectManager.info("Inject_ChannelStatusNotifyHandlerCenter", arrayOf("registerChannelHandler", handler))
        Logger.info(
            "ChannelStatusNotifyHandlerCenter",
            "registerChannelHandler"
        )
        // A handler equal to one already in the list is ignored, so a second registration does not
        // double its callbacks.
        if (handlers.contains(handler)) {
            return
        }
        handlers.add(handler)
    }

    fun unRegisterAllChannelHandlers() {
        LogInjectManager.info("Inject_ChannelStatusNotifyHandlerCenter", arrayOf("unRegisterAllChannelHandlers"))
        Logger.info(
            "ChannelStatusNotifyHandlerCenter",
            "unRegisterAllChannelHandlers"
        )
        // The iterator removes each handler right after its onHandlerClear call, which leaves the
        // list empty when the loop ends.
        val iterator = handlers.iterator()
        while (iterator.hasNext()) {
            val handler = iterator.next()
            handler.onHandlerClear()
            iterator.remove()
        }
    }


    fun unRegisterChannelHandler(handler: ChannelJoinListener) {
        LogInjectManager.info("Inject_ChannelStatusNotifyHandlerCenter", arrayOf("unRegisterChannelHandler", handler))
        Logger.info(
            "ChannelStatusNotifyHandlerCenter",
            "unRegisterChannelHandler"
        )
        // Unregistering a handler that is not in the list does nothing.
        if (handlers.contains(handler)) {
            handlers.remove(handler)
        }
    }

}
