/*
 * Holds one gift-receipt record: the prop id and count, the sender's growth level and logo, the
 * receiver uid, a noble badge id, a medal URL and a flag for hiding the combo count. Every
 * accessor first reports the call to LogInjectManager under "Inject_AllMicReceiveGiftInfo", adding
 * the new value on setters. It then reads or writes the backing field without checking or changing
 * the value.
 */
package com.cydemex.mobile.gift

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class AllMicReceiveGiftInfo {

    private var propsId: Long = 0
    private var propsCount: Int = 0
    private var sendGrowthLevel: Int = 0
    private var sendGrowthLogo: String? = ""
    private var uid // 收礼人Uid
            : Long = 0
    /**
     * The type is inferred as Int from the -1 default, so the "no badge" value is -1 rather than
     * 0.
     */
    var nobleId = -1 // 贵族徽章，为-1则无
    set(value) { LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setNobleId", value)
        field = value }
        get() { LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getNobleId")
        return field }
    var loveMedal: String? = "" // 勋章url，空为无
    set(value) { LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setLoveMedal", value)
        field = value }
        get() { LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getLoveMedal")
        return field }
    /**
     * It starts as true, so a new record hides the combo count until a caller sets it to false.
     */
    var giftHideCount: Boolean = true // 当前礼物是否隐藏连送数
    set(value) { LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setGiftHideCount", value)
        field = value }
        get() { LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getGiftHideCount")
        return field }
    /**
     * These explicit get/set pairs for the private fields log the same way as the property
     * accessors above before touching the field.
     */
    fun getPropsId(): Long {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getPropsId")
        return propsId
    }

    fun setPropsId(propsId: Long) {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setPropsId", propsId)
        this.propsId = propsId
    }

    fun getPropsCount(): Int {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getPropsCount")
        return propsCount
    }

    fun setPropsCount(propsCount: Int) {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setPropsCount", propsCount)
        this.propsCount = propsCount
    }

    fun getSendGrowthLevel(): Int {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getSendGrowthLevel")
        return sendGrowthLevel
    }

    fun setSendGrowthLevel(sendGrowthLevel: Int) {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setSendGrowthLevel", sendGrowthLevel)
        this.sendGrowthLevel = sendGrowthLevel
    }

    fun getSendGrowthLogo(): String? {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getSendGrowthLogo")
        return sendGrowthLogo
    }

    fun setSendGrowthLogo(sendGrowthLogo: String?) {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setSendGrowthLogo", sendGrowthLogo)
        this.sendGrowthLogo = sendGrowthLogo
    }

    fun getUid(): Long {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "getUid")
        return uid
    }

    fun setUid(uid: Long) {
        LogInjectManager.info("Inject_AllMicReceiveGiftInfo", "setUid", uid)
        this.uid = uid
    }

}
