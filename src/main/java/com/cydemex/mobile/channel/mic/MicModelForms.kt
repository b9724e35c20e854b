package com.cydemex.mobile.channel.mic

import com.jakewharton.rxrelay2.Relay

// MicModel under the names its Kotlin callers (the game SDK's media API, the talk presenter) use.

val MicModel.chorusRelay: Relay<MultiMicListChange>
    get() = getChorusRelay()

/** `MicModel.companion.micModel`: the companion, and the one MicModel through it. */
val MicModel.Companion.companion: MicModel.Companion
    get() = this

val MicModel.Companion.micModel: MicModel
    get() = MicModel.getInstance()
