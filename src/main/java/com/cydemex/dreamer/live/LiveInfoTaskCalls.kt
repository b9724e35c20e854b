/*
 * Lets ZwLiveInfoModel call each live-info task like a function, with the arguments forwarded to
 * that task's updateParams. The compere task's avatar and uid, and the subscribe task's state, are
 * read as properties.
 */
package com.cydemex.dreamer.live

import com.garvato.core.channel.ChannelInfo
import com.garvato.core.user.UserInfo

/**
 * ZwLiveInfoModel hands each task its new state by calling it, and reads the compere's state as
 * properties.
 */
internal operator fun GetCompereInfoTask.invoke(compereInfo: UserInfo?) = updateParams(compereInfo)

internal operator fun GetOtherCompereInfoTask.invoke(otherCompereInfo: UserInfo?) = updateParams(otherCompereInfo)

internal operator fun CompereSubscribeBtnTask.invoke(subscribed: Boolean) = updateParams(subscribed)

internal operator fun GetRoomInfoTask.invoke(channel: ChannelInfo, popularityStr: String) = updateParams(channel, popularityStr)

internal operator fun GetGameTypeInfoTask.invoke(gameType: Int, gameName: String) = updateParams(gameType, gameName)

/**
 * Sets no visibility itself; it forwards the flag to updateParams the same way the invoke
 * operators do.
 */
internal fun OtherCompereSubscribeBtn.setSubscribeBtnVisible(visible: Boolean) = updateParams(visible)

internal val GetCompereInfoTask.avatar: String
    get() = getAvatar()

internal val GetCompereInfoTask.uid: Long
    get() = getUid()

internal val CompereSubscribeBtnTask.subscribeState: Boolean
    get() = getSubscribeState()
