/*
 * Contract for a uid-keyed cache that holds both full and base user infos; saves report success as
 * a Boolean, and base lookups take a list of uids.
 */
package com.duowan.yylove.user

import nativemap.java.Types

interface IUserInfoCache {

    fun saveCache(userId: Long, uInfo: Types.SPersonInfo) : Boolean

    fun saveCache(userId: Long, baseInfo: Types.SPersonBaseInfo) : Boolean

    fun getPersonInfoByCache(uid: Long): Types.SPersonInfo?

    fun getPersonBaseInfoByCache(userIdList: List<Long>): List<Types.SPersonBaseInfo>?

    fun getCacheUserInfoByUid(userId: Long): Types.SPersonInfo?

    fun clear()
}
