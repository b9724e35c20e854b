// Stand-in for the channel SDK's answer to the query whether the own voice is disabled in a
// channel (forbidden): the channel asked about and the state.
package forbidden

class ForbiddenResEvent(
    val topSid: Long,
    val subSid: Long,
    val isDisableVoice: Boolean,
) {
    override fun toString(): String = "ForbiddenResEvent($topSid:$subSid disable=$isDisableVoice)"
}
