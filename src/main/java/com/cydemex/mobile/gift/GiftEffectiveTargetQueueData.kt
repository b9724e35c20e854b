/*
 * Describes a gift effect queued for one receiver, with a gift id, receiver uid, SVGA URL, valid
 * time and an int array of targets. Two checks read target codes 2 and 3, which the inline
 * comments tag as the left and right guest. Two more search the left or right guest list in an
 * AllaDorModel2's keyInfo for receiverUid and log the result under queueName. A null target,
 * model, keyInfo or list gives false.
 */
package com.cydemex.mobile.gift

import com.duowan.cydemex.playmodel.allador.keyInfo
import com.duowan.cydemex.playmodel.allador.AllaDorModel2

data class GiftEffectiveTargetQueueData(
        val giftId: Int = 0,
        val receiverUid: Long = 0L,
        val svgaUrl: String? = null,
        val validTime: Long = 0L,
        val target: IntArray? = null
) {
    private val queueName = "ActivityGiftEffectiveTargetQueueData"

    /**
     * For example, target [2, 3] gives true, while [2], [3] or null gives false.
     */
    fun isInBothGuests(): Boolean {
        var result = false
        target?.let {
            val l = target.contains(2) //包含左嘉宾目标
            val r = target.contains(3) //包含右嘉宾目标
            if (l && r) {
                result = true
            }
        }
        return result
    }

    /**
     * For example, [2] or [2, 5] gives true, but [2, 3] gives false because the right guest is
     * also present.
     */
    fun isInLeftGuestOnly(): Boolean {
        var result = false
        target?.let {
            val l = target.contains(2) //包含左嘉宾目标
            val r = target.contains(3) //包含右嘉宾目标
            if (l && !r) {
                result = true
            }
        }
        return result
    }

    /**
     * 收礼人是否在左嘉宾中
     */
    fun isReceiverInLeftGuest(chanelFight: AllaDorModel2?): Boolean {
        var result = false
        val keyInfo = chanelFight?.keyInfo
        val iterator = keyInfo?.leftGuestInfos
        iterator?.forEach {
            if (it.uid == receiverUid) {
                result = true
                // return@forEach only ends this lambda call, so the loop still visits the
                // remaining guests, and once result is true it stays true.
                return@forEach
            }
        }
        AllaDorLogs.Logger.info(queueName, "isReceiverInLeftGuest return: $result")
        return result
    }

    /**
     * 收礼人是否在右嘉宾中
     */
    fun isReceiverInRightGuest(chanelFight: AllaDorModel2?): Boolean {
        var result = false
        val keyInfo = chanelFight?.keyInfo
        val iterator = keyInfo?.rightGuestInfos
        iterator?.forEach {
            if (it.uid == receiverUid) {
                result = true
                return@forEach
            }
        }
        AllaDorLogs.Logger.info(queueName, "isReceiverInRightGuest return: $result")
        return result
    }

}
