package com.cydemex.gameapi.service

import android.widget.ImageView
import com.cydemex.gameapi.image.ImageApi

/** A user as the seats show them: uid, nick and small avatar. */
class ServiceUserInfo(val uid: Long, val nick: String?, val smallAvatar: String?) {
    fun loadAvatar(imageView: ImageView) {
        ImageApi.loadImage2(smallAvatar ?: "", imageView)
    }
}
