/*
 * Response carrying status, message and an optional picture list.
 */
package com.biz.love.miccard.entity

import androidx.annotation.Keep

@Keep
data class PhotoRsp(
        var status: Int,
        var msg: String,
        var pictureList: List<PictureItem>?
)
