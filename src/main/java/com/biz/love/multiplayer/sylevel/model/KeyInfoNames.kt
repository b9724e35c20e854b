package com.biz.love.multiplayer.sylevel.model

import video.dating.model.BaseVideoDatingKeyInfo
import video.dating.model.VideoDatingGuestInfo

/** The guests on the video dating seats, under the name the user counter reads them by. */
val BaseVideoDatingKeyInfo.callers: Array<VideoDatingGuestInfo>?
    get() = guests
