/*
 * Carries four Long ids from an anchor-contract response, each defaulting to 0; the overridden
 * toString prints all four under a fixed label.
 */
package app.event.args

data class AnchorContractEvent(
        private var uid: Long = 0,
        private var anchorUid: Long = 0,
        private var contractSid: Long = 0,
        private var contractAsid: Long = 0
) {
    override fun toString(): String {
        return "IYYLove_onGetAnchorContractResponse_Event(uid=$uid, anchorUid=$anchorUid, contractSid=$contractSid, contractAsid=$contractAsid)"
    }
}
