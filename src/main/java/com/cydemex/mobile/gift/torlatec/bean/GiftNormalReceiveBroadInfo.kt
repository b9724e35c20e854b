/*
 * Mutable holder for one received-gift broadcast: the sender and receiver, gift id, price and
 * count, combo counters, group-send fields and two JSON extension fields. Each instance creates
 * its own StreamEffectInfo and InterceptorExtra, so effect and display flags are never shared
 * between broadcasts. toString prints most fields for logging but leaves out zwExpand and
 * isForbidDefaultStream.
 */
package com.cydemex.mobile.gift.torlatec.bean

import androidx.annotation.Keep

import com.solvario.giftlib.core.bean.StreamEffectInfo
import com.cydemex.mobile.gift.model.LovePluginGiftProto.ReceiveGiftExpandInfo

@Keep
class GiftNormalReceiveBroadInfo {

    @Deprecated(message = "暂无使用")
    var giftLevel: Int = 0// 礼物档次：int 
    var senderuid: Long = 0// 送礼人uid：uint64 
    var sendernickname: String? = null// 送礼人nickname：string 
    var recveruid: Long = 0// 收礼人uid：uint64 
    var recvernickname: String? = null// 收礼人nickname：string 
    /**
     * 送礼时使用的通道，默认为0
     */
    var usedChannel: Int = 0
    var expand: String? = null// 静态json扩展字段
    var expendInfo: ReceiveGiftExpandInfo? = null// 动态json扩展字段
    var zwExpand: String? = null
    var mEffectInfo = StreamEffectInfo()
    var interExtra = InterceptorExtra()
    var bcLevel: Int = 0// 广播档次标识 0为不广播，1为小广播 
    var nextCombo: Int = 0// 为0时不会出连击 
    var nowCombo: Int = 0
    /**
     * 是否群发/1-群发，0-非群发，-1-群发判断未初始化,-2非群发但要播特效的
     */
    var isMultipleReceivers: Int = 0
    var multiCount: Int = 0// int 连送连提组件  礼物连送的个数 
    var multiGiftId: Int = 0// 群发大个礼物id，0代表非大个 
    var multiGift: String = ""
    /**
     * 收礼人数
     */
    var receiversNum: Int = 0
    var count: Int = 0// 点数 
    var comboPropsId: Int = 0// 连击礼物id 
    var price: Int = 0// 礼物单价 
    var propsId: Int = 0// 礼物id 
    var timestamp: Long = 0L


    var isForbidDefaultStream: Boolean = false//非自己礼物接收特殊通道


    /**
     * Returns true only when the nickname equals LOVE_DRAGON and senderuid is 0, so a user with
     * that nickname and a nonzero uid is not matched. With the constant on the left, a null
     * nickname yields false.
     */
    fun isLoveDragonSend():Boolean{
        return LOVE_DRAGON == sendernickname && senderuid == 0L
    }

    companion object {
        /**
         * 交友神龙送礼时的昵称，其uid为0
         */
        const val LOVE_DRAGON = "交友神龙"
    }

    override fun toString(): String {
        return "GiftNormalReceiveBroadInfo(propsId=$propsId, comboPropsId=$comboPropsId, count=$count, price=$price, giftLevel=$giftLevel, usedChannel=$usedChannel, senderuid=$senderuid, sendernickname=$sendernickname, recveruid=$recveruid, recvernickname=$recvernickname, expand=$expand, expendInfo=$expendInfo, mEffectInfo=$mEffectInfo, interExtra=$interExtra, bcLevel=$bcLevel, nextCombo=$nextCombo, nowCombo=$nowCombo, isMultipleReceivers=$isMultipleReceivers, multiCount=$multiCount, multiGiftId=$multiGiftId, receiversNum=$receiversNum, timestamp=$timestamp, multiGift='$multiGift')"
    }


}
