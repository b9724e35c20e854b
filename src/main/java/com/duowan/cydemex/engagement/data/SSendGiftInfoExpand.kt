package com.duowan.cydemex.engagement.data

import android.support.annotation.Keep

//屏幕礼物消息上报结构体非后台下发
@Keep
class SSendGiftInfoExpand {
    // 文字聊天-房主身份类型 (0 普通用户1 管理员 2 房主 3 本频道游客4 主播公会长 5 邀请嘉宾6 本频道艺人 7 本频道游客8 上麦游客 ...
    var sendRole: Long = 0
    // 清普房时，是否投票 0-不票
    var enemySsid: Long = 0

    // 清普房时，被投票的PK 0-不票
    var enemySid: Long = 0


    // 送礼玩法 1：普通玩法，2普通PK，3拼手气玩法
    var wayOfPlay: Int = 0

    var targetNick: String? = null

    var targetName: String? = null


    var freeGiftStatus: Long = 0

    var channelShortId: Long = 0

    var pos: Int = 0

    var grabLoveType: Int = 0


    // 角色:AppConstants.RoleTypes
    private var roleTypes: String? = null

    var sendLevel: Long = 0

    var sendNick: String? = null

    var target: String? = null

    var graffitiSvgaUrl // 涂鸦的svga地址
            : String? = null

    /**
     * Widens the Int role into the Long sendRole field.
     */
    fun setRole(role: Int) {
        sendRole = role.toLong()
    }


    /**
     * roleTypes is private with no getter, so this is its only writer; it holds either "1002" or
     * "0".
     */
    fun setRoleTypes(isWhitheCrystalSeat: Boolean) {
        roleTypes = if (isWhitheCrystalSeat) "1002" else "0"
    }

    // What the send path (SendGiftBizManager) reports with a gift, beside the fields above.
    var fetchGraffitiUrl: Boolean = false
    var graffSeqId: Long = 0
    var unsupportCombo: Int = 0
    var comboCnt: Int = 0
    var confessionWord: String? = null
    var senderAvatar: String? = null
    var targetAvatar: String? = null
    val valrelin = DeviceReport()
    var topASid: Long = 0
    var sid: Long = 0
    var ssid: Long = 0
    var topSid: Long = 0
    var subSid: Long = 0
    var micCompere: Long = 0
    var isMultipleReceivers: Int = 0
    var receiversNum: Int = 0
    var timestamp: Long = 0
    var multiCount: Int = 0
    var multiGiftId: Int = 0
    var multiGift: String? = null

    /** The sender's device and app version. */
    @Keep
    class DeviceReport {
        var imei: String? = null
        var mac: String? = null
        var version: String? = null
    }
}
