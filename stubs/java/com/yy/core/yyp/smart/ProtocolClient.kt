// Stand-in for the YY protocol client (com.yy.core.yyp.smart): register() gives the channel on which
// the broadcasts a request names arrive. There is no YY protocol server here, so nothing arrives;
// the channel stays open as long as the registration.
package com.yy.core.yyp.smart

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

object ProtocolClient {
    @JvmStatic
    fun register(request: ProtocolRequest): ReceiveChannel<Any> = Channel(Channel.UNLIMITED)
}
