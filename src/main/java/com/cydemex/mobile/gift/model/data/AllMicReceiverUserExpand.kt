/*
 * Holds receiver-side extras for a gift: grab-love type data, target strings, a position, a play
 * mode, prop details and a flag. Each property's getter logs an array holding just its accessor
 * name to LogInjectManager.info under the tag Inject_AllMicReceiverUserExpand. Each setter logs
 * the name plus the incoming value, then writes the backing field. The target, targetNick,
 * targetName and pos properties share their names with keys of SSendMultiPrireBexExpand.
 */
package com.cydemex.mobile.gift.model.data

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class AllMicReceiverUserExpand {

    /**
     * grabLoveType and grabLoveSubType start at 0, and the setters accept any Int without range
     * checks.
     */
    var grabLoveType = 0
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getGrabLoveType"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setGrabLoveType", value))
            field = value
        }
    var grabLoveSubType = 0
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getGrabLoveSubType"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setGrabLoveSubType", value))
            field = value
        }
    /**
     * The three target strings default to null here, unlike the non-null fields of
     * SSendMultiPrireBexExpand, so callers need a null check before use.
     */
    var target: String? = null
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getTarget"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setTarget", value))
            field = value
        }
    var targetNick: String? = null
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getTargetNick"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setTargetNick", value))
            field = value
        }
    var targetName: String? = null
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getTargetName"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setTargetName", value))
            field = value
        }
    var pos = 0
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getPos"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setPos", value))
            field = value
        }
    var wayOfPlay = 0
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getWayOfPlay"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setWayOfPlay", value))
            field = value
        }
    /**
     * The prop id and count both default to 0; their setters store any Int as given, negatives
     * included, after logging it.
     */
    var targetPropId = 0 // 道具id
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getTargetPropId"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setTargetPropId", value))
            field = value
        }
    var targetPropCnt = 0 // 道具数量
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("getTargetPropCnt"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setTargetPropCnt", value))
            field = value
        }
    /**
     * Kotlin names the JVM accessors of a property called isTaoHuaQian as isTaoHuaQian() and
     * setTaoHuaQian(), which matches the labels logged here instead of the get/set-plus-name
     * pattern of the other properties.
     */
    var isTaoHuaQian = false // 是否是桃花钱
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("isTaoHuaQian"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUserExpand", arrayOf("setTaoHuaQian", value))
            field = value
        }
}
