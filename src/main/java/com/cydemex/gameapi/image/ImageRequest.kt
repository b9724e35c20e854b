package com.cydemex.gameapi.image

import android.graphics.Bitmap
import app.gameapi.GameApi
import com.cydemex.gameapi.service.UserInfo2
import io.reactivex.Observable

/** A user's avatar loaded as a bitmap, with the user it belongs to. */
class ImageRequest(private val userInfo: UserInfo2, val bitmap: Bitmap?) {
    val uid: Long get() = userInfo.uid
    val nick: String get() = userInfo.nick
    val avatarUrl: String? get() = userInfo.avatarUrlByUserInfo

    override fun toString(): String = "ImageRequest(uid=$uid, bitmap=$bitmap)"

    companion object {
        /** One request with the avatar bitmap at most width x height; an error when it can't be loaded. */
        @JvmStatic
        fun load(userInfo: UserInfo2, width: Int, height: Int): Observable<ImageRequest> =
            Observable.create { emitter ->
                val url = userInfo.avatarUrlByUserInfo ?: ""
                GameApi.instance.imageApi.loadBitmap(GameApi.instance.context, url, { bitmap ->
                    emitter.onNext(ImageRequest(userInfo, bitmap))
                    emitter.onComplete()
                }, { error ->
                    emitter.tryOnError(error ?: IllegalStateException("no avatar of ${userInfo.uid}"))
                }, width, height)
            }
    }
}
