package com.duowan.cydemex.engagement.data

import com.duowan.cydemex.engagement.screenmessage.TChannelTextType

/**
 * textType(ChannelTextType:) 旧 tag 18 接收 0普通1 1普通2 2普通3 3普通4 4系统回复 5 系统回复2 6告白 7倒计时 8 PK携带 9 繁星
10无座普通 11无座管理员 12无座告白  13入座文本 14回复互动告白 15直播间离开全麦位送麦提示
*/
class TextMessage(
    /**
     * uid
     */
    var uid: Long = 0,

    /**
     * type
     */
    var type: TChannelTextType = TChannelTextType.EChannelTextNormal,

    /**
     * nickname
     */
    var nickname: String = "",

    /**
     * text
     */
    var text: String = "",

    /**
     * 对应活动勋章的信息, 若没有 则为空(只展示用户模式)
     */
    var activityMedals: List<ActivityMedal>? = null


) {
}
