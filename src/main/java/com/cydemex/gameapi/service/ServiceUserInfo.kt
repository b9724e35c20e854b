package com.cydemex.gameapi.service

import android.widget.ImageView
import com.cydemex.gameapi.image.ImageApi

/** A user as the seats show them: uid, nick and small avatar (the host's user info, UserInfo2). */
class ServiceUserInfo(private val id: Long, private val nickName: String?, private val avatar: String?) : UserInfo2 {
    override fun getUid(): Long = id

    override fun getGender(): Int = 0

    override fun getNick(): String = nickName ?: ""

    override fun getCleanAvatarUrl(): String = avatar ?: ""

    override fun iconIndex(): Int = 0

    override fun iconUrl(): String = ""

    override fun iconUrl100(): String = ""

    override fun getSmallAvatar(): String = avatar ?: ""

    override fun getAvatarUrlByUserInfo(): String? = avatar

    override fun loadAvatar(imageView: ImageView) {
        ImageApi.loadImage2(avatar ?: "", imageView)
    }

    companion object {
        /** The seats' form of a user the host's user service gives. */
        @JvmStatic
        fun of(info: UserInfo2): ServiceUserInfo =
            info as? ServiceUserInfo ?: ServiceUserInfo(info.uid, info.nick, info.smallAvatar)
    }
}
