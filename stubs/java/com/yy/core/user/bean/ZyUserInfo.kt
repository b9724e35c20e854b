// Stand-in for the live platform's user beans (com.yy.core.user.bean): a user's profile as the
// host's user cache holds it.
package com.yy.core.user.bean

class ZyUserInfo(
    var uid: Long = 0,
    var nick: String = "",
    var avatar: String? = null,
    var yyno: Long = 0,
    var gender: Int = -1,
    var multiAvatars: Map<String, String>? = null,
    var nobleMsg: UserNobleInfo? = null
) {
    /** The user's gift-growth level and badge, and love nick medal, when the cache holds them. */
    var growthLevel: Int? = null
    var growthTag: String? = null
    var loveNickMedal: String? = null

    /** The 144 px avatar where the profile has one, else the plain avatar. */
    fun getMediumAvatar(): String = multiAvatars?.get("hd_logo_144") ?: avatar ?: ""

    fun getYYNick(): String = nick

    override fun toString(): String = "ZyUserInfo(uid=$uid, nick=$nick, nobleMsg=$nobleMsg)"
}
