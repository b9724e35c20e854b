package app.gift.policy

import tv.athena.gift.core.giftapi.bean.GiftInfo

/**
 * Rules a gift's description sets: a gift whose description forbids the default stream effect
 * plays only its own.
 */
object GiftPolicies {
    fun forbidsDefaultStream(info: GiftInfo): Boolean =
        info.desc.optString("forbidDefaultStream", "").let { it == "1" || it.equals("true", true) }

    fun isForbidDefaultStream(info: GiftInfo): Boolean = forbidsDefaultStream(info)
}
