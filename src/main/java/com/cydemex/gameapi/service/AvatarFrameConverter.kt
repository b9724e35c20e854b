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

    }

}
