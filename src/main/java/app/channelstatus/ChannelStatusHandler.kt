package app.channelstatus

/** A room layer that hears the channel's join progress and its leaving. */
interface ChannelStatusHandler {
    fun onHandlerClear()

    fun onReadyLeaveChannelHandler(sid: Long, ssid: Long, templateId: String)

    fun onJoinChannelProgressHandler(sid: Long, ssid: Long, templateId: String)
}

/** Keeps the room layers that listen to the channel's status, each once. */
object ChannelStatusNotifyCenter {
    private val handlers = java.util.concurrent.CopyOnWriteArrayList<ChannelStatusHandler>()

    fun registerChannelHandler(handler: ChannelStatusHandler) {
        handlers.addIfAbsent(handler)
    }

    fun unRegisterChannelHandler(handler: ChannelStatusHandler) {
        if (handlers.remove(handler)) {
            handler.onHandlerClear()
        }
    }
}
