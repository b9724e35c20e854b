/*
 * Converts host user-info request events into the data types of the game API. Both request
 * converters pass each UserInfo through convertUserInfo, which wraps it in
 * GameUserApiImpl.GameUserInfo so the game side only sees UserInfo2. Ids, the local-data flag and
 * the context are copied over field by field.
 */
package com.duowan.cydemex.gamesdk

import app.event.args.GiftSendInfo
import app.event.args.TeamStateData
import app.user.event.RequestBasicUserInfoEvent
import app.user.event.RequestDetailUserInfoEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FpUtils
import com.cydemex.gameapi.service.UserInfo2
import com.garvato.core.user.UserInfo

object GameEventConverter {
    @JvmStatic
    fun convertBasicUserInfoRequest(origin: RequestBasicUserInfoEvent) : TeamStateData {
        LogInjectManager.info("Inject_GameEventConvert", arrayOf<Any?>("convertIOnRequestBasicUserInfoEvent", origin))
        val userInfoList = ArrayList<UserInfo2>()
        // When FpUtils.isEmpty reports the info list as empty, the result carries an empty
        // UserInfo2 list. The user id list is still passed through unchanged, so the two lists can
        // differ in length.
        if (!FpUtils.isEmpty(origin.getUserInfoList())) {
            for (info in origin.getUserInfoList()) {
                userInfoList.add(convertUserInfo(info))
            }
        }
        return TeamStateData(origin.getUserIdList(), userInfoList, origin.getIsLocalData(), origin.getCtx())
    }

    @JvmStatic
    fun convertDetailUserInfoRequest(origin: RequestDetailUserInfoEvent) : GiftSendInfo {
        LogInjectManager.info("Inject_GameEventConvert", arrayOf<Any?>("convertIOnRequestDetailUserInfoEvent", origin))
        // The result keeps the event's user id and local-data flag and wraps its single info
        // object.
        return GiftSendInfo(origin.getUserId(), convertUserInfo(origin.getInfo()), origin.isLocalData)
    }
    @JvmStatic
    fun convertUserInfo(userInfo: UserInfo) : UserInfo2 {
        LogInjectManager.info("Inject_GameEventConvert", arrayOf<Any?>("convertUserInfo", userInfo))
        // The returned value is a GameUserInfo built around the given UserInfo.
        return GameUserApiImpl.GameUserInfo(userInfo)
    }
}
