/*
 * Holds one shine gift notice: the sender, receiver and compere users, the gift props, a level, an
 * optional border address and text colour, room ids and timing. The secondary constructor maps a
 * server notice onto the primary constructor. Each accessor calls LogInjectManager.info under
 * Inject_LocalShineNotice with its name before returning or storing the field, and setters also
 * pass the value. Only appBorder and color can change after construction.
 */
package com.cydemex.mobile.gift.selvivik

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class LocalShineNotice(seq: String, sendInfo: ShineUserBean? = null, recvInfo: ShineUserBean? = null, compereInfo: ShineUserBean? = null, propsInfo: ShinePropsInfo, level: Long, appBorder: String? = null, sid: Long, ssid: Long, timestamp: Long, comboValidDuration: Long, color: String? = "#852610") {
    /**
     * A notice as the server sends it (app.proto.ShineNotice): the gift type is the shine level,
     * the text the frame's SVGA address, and the expiry time ends the combo's valid duration.
     * props carries the gift's count and combo; the notice names no room.
     */
    constructor(seq: String, sendInfo: ShineUserBean?, recvInfo: ShineUserBean?, compereInfo: ShineUserBean?, props: ShinePropsInfo, timestamp: Long, text: String?, count: Long, combo: Long, giftType: Int, expireTime: Long) :
        this(seq, sendInfo, recvInfo, compereInfo, props, giftType.toLong(), text?.ifEmpty { null }, 0L, 0L, timestamp, expireTime - timestamp)

    val seq: String = seq
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getSeq"))
            return field
        }

    val sendInfo: ShineUserBean? = sendInfo
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getSendInfo"))
            return field
        }

    val recvInfo: ShineUserBean? = recvInfo
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getRecvInfo"))
            return field
        }

    val compereInfo: ShineUserBean? = compereInfo
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getCompereInfo"))
            return field
        }

    val propsInfo: ShinePropsInfo = propsInfo
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getPropsInfo"))
            return field
        }

    /**
     * When the server constructor is used, this is giftType widened to Long; for example, giftType
     * 3 gives level 3.
     */
    val level: Long = level
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getLevel"))
            return field
        }

    /**
     * The server constructor turns an empty text into null, so this holds either null or a
     * non-empty address.
     */
    var appBorder: String? = appBorder
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getAppBorder"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("setAppBorder", value))
            field = value
        }

    /**
     * Set to 0, along with ssid, whenever the server constructor builds the notice.
     */
    val sid: Long = sid
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getSid"))
            return field
        }

    val ssid: Long = ssid
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getSsid"))
            return field
        }

    val timestamp: Long = timestamp
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getTimestamp"))
            return field
        }

    /**
     * The server constructor derives this as expireTime minus timestamp: an expireTime of 1500
     * with a timestamp of 1000 gives 500. Nothing here rejects an expiry earlier than the
     * timestamp, which gives a negative value.
     */
    val comboValidDuration: Long = comboValidDuration
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getComboValidDuration"))
            return field
        }

    /**
     * Defaults to "#852610" when the caller omits it, and that includes every notice built by the
     * server constructor. Passing null explicitly leaves it null.
     */
    var color: String? = color
        get() {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("getColor"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_LocalShineNotice", arrayOf<Any?>("setColor", value))
            field = value
        }
}
