/*
 * Builds a UsedMultipleMessage from an SDK MultiGiftInfo. Plain fields are copied across, the
 * sender becomes a UserInfoMessage with uid and nickname, and each target user becomes a receiver
 * entry with uid, nickname and a parsed yyno.
 */
package app.gift.message

import app.gift.policy.GiftPolicies
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.IntParser
import com.cydemex.mobile.gift.model.data.UsedMultipleMessage
import com.cydemex.mobile.gift.model.data.UserInfoMessage
import tv.athena.gift.core.giftapi.bean.MultiGiftInfo

/**
 * Converts an SDK multi-gift info into a used-multiple message model.
 */
fun convertMultipleMessage(msgInfo: MultiGiftInfo): UsedMultipleMessage {
    LogInjectManager.info("Inject_MultiGiftInfoExtKt", "convertMultipleMessage", msgInfo)
    val multipleMessage = UsedMultipleMessage(null)
    multipleMessage.propsId = msgInfo.propsId
    multipleMessage.propsCount = msgInfo.count
    multipleMessage.expand = msgInfo.expend
    multipleMessage.usedChannel = msgInfo.usedChannel
    multipleMessage.appId = msgInfo.appId
    multipleMessage.senderUserInfoJson = msgInfo.senderUserInfoJson
    multipleMessage.recverUserInfosJson = msgInfo.recverUserInfosJson

    val senderUserInfo = UserInfoMessage()
    senderUserInfo.uid = msgInfo.senderUid
    senderUserInfo.nickName = msgInfo.sendernickname
    multipleMessage.senderUserInfo = senderUserInfo

    // A fresh list is set before the loop, so an empty targetUsers yields an empty, non-null
    // receiver list.
    multipleMessage.recverUserInfos = ArrayList()
    // A null giftInfo leaves isForbidDefaultStream false; otherwise GiftPolicies decides.
    multipleMessage.isForbidDefaultStream =
        msgInfo.giftInfo?.let { GiftPolicies.forbidsDefaultStream(it) } ?: false
    // Receivers are appended in targetUsers order.
    for (targetUser in msgInfo.targetUsers) {
        val userInfoMessage = UserInfoMessage()
        userInfoMessage.uid = targetUser.uid
        userInfoMessage.nickName = targetUser.nickName
        userInfoMessage.yyno = IntParser.parseYyno(targetUser.yyno)
        multipleMessage.recverUserInfos.add(userInfoMessage)
    }
    return multipleMessage
}
