// Stand-in for the media SDK's notice that the own mic state in the channel changed (micstate):
// 1 the mic is open (the user may talk), 2 it is closed. The tree names it in four packages; the
// Java callers import this one, the others are typealiases of it.
package micstate

class ChannelStatusEvent(val state: Int) {
    /** The state, under the name the talk presenter and the audio transfer read it by. */
    val status: Int
        get() = state

    /** The state, under the name the mic control model reads it by. */
    val micState: Int
        get() = state

    override fun toString(): String = "ChannelStatusEvent(state=$state)"
}
