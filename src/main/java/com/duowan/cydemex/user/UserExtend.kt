/*
 * Converts protobuf user profiles into Types person records. The base info is built first and then
 * embedded by toPersonInfo, while fillPersonDetailInfo mutates an existing record in place and
 * returns it for chaining.
 */
package com.duowan.cydemex.user

import com.duowan.cydemex.protocol.nano.FtsUserProfile
import nativemap.java.Types
import com.ixrozo.model.wrap

/**
 * 用户相关扩展
 */
fun Types.SPersonBaseInfo.toPersonInfo():Types.SPersonInfo {
    return Types.SPersonInfo().also{
        it.uid = this.uid
        it.baseInfo = this
    }
}


fun FtsUserProfile.UserProfile.toPersonInfo(): Types.SPersonInfo {
    return Types.SPersonInfo().also{
        // Fields whose has-check fails keep whatever default Types gives them.
        if (hasUid()) it.uid = uid
        it.baseInfo = this.toPersonBaseInfo()
    }
}

fun FtsUserProfile.UserProfile.toPersonBaseInfo(): Types.SPersonBaseInfo {
    return Types.SPersonBaseInfo().also{
        if (hasUid()) it.uid = uid
        if (hasImid()) it.yyid = imid
        if (hasNick()) it.nickname = nick
        // A missing avatar or lbsInfo yields an empty string, not null.
        it.portrait = avatarInfo?.url ?: ""
        if (hasSign()) it.signature = sign
        if (hasBirthday()) it.birthday = birthday
        if (hasDatingMotto()) it.motto = datingMotto
        it.lbsCity = lbsInfo?.lbsCity ?: ""
        it.sex = sex.toSex()
    }
}


fun Types.SPersonInfo.fillPersonDetailInfo(userProfile: FtsUserProfile.UserProfile, userExtra: FtsUserProfile.UserProfileExtra): Types.SPersonInfo{
    if (userExtra.hasCharm()) {
        charmValue = userExtra.charm
    }

    if (userExtra.hasHiCount()) {
        hiValue = userExtra.hiCount
    }

    if (userExtra.hasAssist()) {
        likeValue = userExtra.assist
    }

    // Reads level as unsigned 32-bit, so -1 becomes 4294967295; a missing levelInfo gives 0.
    level = (userExtra.levelInfo?.level ?: 0).toUInt().toLong()
    datingInfo = wrap(userProfile, userExtra)
    // Absent sub-messages become fresh empty objects.
    actInfo = userExtra.userActInfo?.wrap() ?: Types.SUserActInfo()

    compereLevelInfo = userExtra.comprereLevelInfo?.wrap() ?: Types.SCompereLevelInfo()

    return this
}



private fun Int.toSex(): Types.TSex {
    // Only 0 maps to female; every other code maps to male.
    return if (this == 0) Types.TSex.EFemale else Types.TSex.EMale
}
