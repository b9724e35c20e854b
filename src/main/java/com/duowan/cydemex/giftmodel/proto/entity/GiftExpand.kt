/*
 * Holds the extra details sent with a gift, such as receiver and sender names, roles, channel,
 * play mode, combo, medals and currency amounts, in one flat mutable data class with nested
 * platform and activity objects.
 */
package com.duowan.cydemex.giftmodel.proto.entity

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.PeiwanPlatform
import com.duowan.cydemex.giftmodel.proto.entity.req.PlatformExpand
import com.google.gson.annotations.Expose

@Keep
data class GiftExpand(
    var target: String? = "",
    var targetName: String? = "",
    var targetNick: String? = "",
    var sendNick: String? = "",
    var roleTypes: String? = "",
    var micCompere: String? = "",
    var sendRole: Long = 0, // 发送用户的身份
    var channelShortId: Long = 0,
    var noble: Int = 0,
    var wayOfPlay: Int = 0, // 玩法
    var grabLoveType: Int = 0,
    var grabLoveSubType: Int = 0,
    var enemySid: Long = 0,
    var enemySsid: Long = 0,
    var pos: Int = 0,
    var graffitiSvgaUrl: String? = "",
    var isMultipleReceivers: Int = 0, // 是否是多收礼人
    var peiwan: PeiwanPlatform? = null,
    var valrelin: PlatformExpand? = PlatformExpand(),
    var comboInfo: ComboInfo? = null,
    var sendLevel: Long = 0,
    var freeGiftStatus: Long = 0,
    var isDraredex: Boolean = false,
    var medals: String? = null,
    var userMedals: String? = null,
    var userCydeMexAppMedals: String? = null,
    var propsCurrencyAmount: Int = 0,
    var perPropsCurrencyAmount: Int = 0,
    var weekTuhao: Int = 0,
    @Expose(deserialize = false)
    var tokenInfo: ActivityMedalExpand? = null,
)
