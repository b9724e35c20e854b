package com.cydemex.mobile.channel.mic

import com.jakewharton.rxrelay2.Relay

// MicModel's state under the property names its Kotlin callers (ControlMicModel, the game SDK's
// media API, the talk presenter) read it by; each is the model's own method.

/** Whether the user closed the own mic by hand; setting it goes through setMeHandCloseMic. */
var MicModel.isMeHandCloseMic: Boolean
    get() = isMeHandCloseMic()
    set(value) = setMeHandCloseMic(value)

val MicModel.isMicOpened: Boolean
    get() = isMicOpened()

val MicModel.isMeInChorus: Boolean
    get() = isMeInChorus()

val MicModel.isMicFiltered: Boolean
    get() = isMicFiltered()

val MicModel.chorusRelay: Relay<MultiMicListChange>
    get() = getChorusRelay()

/** `MicModel.companion.micModel`: the companion, and the one MicModel through it. */
val MicModel.Companion.companion: MicModel.Companion
    get() = this

val MicModel.Companion.micModel: MicModel
    get() = INSTANCE
