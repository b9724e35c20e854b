// Stand-in for the channel SDK's broadcast that a user's voice in a channel was disabled or
// enabled again (voice): the channel, the user and the new state. The tree names it in four
// packages; the Java callers import this one, the others are typealiases of it.
package voice

class ForbiddenBroadcastEvent(
    val topSid: Long,
    val subSid: Long,
    val uid: Long,
    val isDisableVoice: Boolean,
) {
    /** The user, under the name the talk presenter reads it by. */
    val forbidUid: Long
        get() = uid

    /** The new state, under the name the talk presenter reads it by. */
    val isForbid: Boolean
        get() = isDisableVoice

    override fun toString(): String = "ForbiddenBroadcastEvent($topSid:$subSid uid=$uid disable=$isDisableVoice)"
}
