package com.biz.love.miccard.entity

import androidx.annotation.Keep

/**
 * Body of the batch picture query: the gameType and the compere uids to fetch.
 */
@Keep
data class BatchPhotoReq(var gameType: Int, var compereUidList: List<Long>)
