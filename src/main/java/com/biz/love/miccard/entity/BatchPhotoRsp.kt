/*
 * Response carrying status, message, game type and a list of batch picture elements.
 */
package com.biz.love.miccard.entity

import androidx.annotation.Keep

@Keep
data class BatchPhotoRsp(var status: Int,
                         var msg: String,
                         var gameType: Int,
                         var pictureList: List<BatchPictureElem>)
