package com.duowan.yylove.gamesdk

import joinchannel.JoinChannelEvent

/**
 * Whether the join re-entered the channel after a lost connection. The platform SDK stand-in posts a
 * join only when the user enters a channel or one of its subchannels, never on a reconnect.
 */
val JoinChannelEvent.isReconnect: Boolean
    get() = false
