package com.cydemex.gameapi.service

import app.proto.AvatarFrameData

abstract class AvatarFrameConverter {

    companion object {
        /**
         * Java callers use AvatarFrameConverter.toUserAvatarFrame(data); uid, url and urlSvga are
         * copied.
         */
        @JvmStatic
        fun AvatarFrameData.toUserAvatarFrame() =
            UserAvatarFrame(this.uid, this.url, this.urlSvga)

        /** The same conversion in the form Kotlin callers write, AvatarFrameConverter.toUserAvatarFrame(data). */
        @JvmName("convert")
        fun toUserAvatarFrame(data: AvatarFrameData): UserAvatarFrame = data.toUserAvatarFrame()

    }

}
