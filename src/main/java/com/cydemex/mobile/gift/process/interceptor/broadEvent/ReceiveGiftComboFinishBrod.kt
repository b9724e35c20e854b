package com.cydemex.mobile.gift.process.interceptor.broadEvent

import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import giftevent.GiftComboFinishEvent
import org.json.JSONObject

/**
 * A combo of gifts that finished, run through the receive chain for its screen message.
 * comboExpand is the combo's JSON extension; a gift sent to several mics ("toUsedMulti" "1") is a
 * multi-mic record.
 */
class ReceiveGiftComboFinishBrod(
    val comboExpand: String?,
    val giftComboFinishEvent: GiftComboFinishEvent
) : BaseReceiveGiftRequest() {

    /** The event the combo finished with. */
    val data: Any
        get() = giftComboFinishEvent

    val isMultiMicRecord: Boolean
        get() = try {
            JSONObject(comboExpand ?: "").optString("toUsedMulti") == "1"
        } catch (e: Exception) {
            false
        }

    override fun toString(): String = "ReceiveGiftComboFinishBrod(comboExpand=$comboExpand, event=$giftComboFinishEvent)"
}
