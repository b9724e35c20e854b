package com.biz.love.miccard.entity

import androidx.annotation.Keep

/**
 * The pictures of one compere in a BatchPhotoRsp; picture may be null.
 */
@Keep
data class BatchPictureElem(var compere: Long, var picture: List<String>?)
