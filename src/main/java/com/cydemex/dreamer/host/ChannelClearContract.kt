package com.cydemex.dreamer.host

/**
 * The room's clear-screen contract: a layer that can clear its content for the clear-screen mode.
 * The room layers pass onChannelClear down to their child fragments that are ChannelClearable.
 */
interface ChannelClearContract {
    interface ChannelClearable {
        fun onChannelClear()
    }
}
