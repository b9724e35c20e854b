// Stand-in for the live host's chat input (processor, handed in through Darts by the host): sends a
// line the user typed to the room's public chat.
package processor

interface IChannelMessageProcessor {
    fun dispatchMessage(message: String)
}
