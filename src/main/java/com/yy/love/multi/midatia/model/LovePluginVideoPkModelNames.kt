package com.yy.love.multi.midatia.model

import com.duowan.cydemex.playmodel.PlayModel

/** The model that its pending requests belong to (RequestManager names it when it fails them). */
fun PlayModel.requestHost(): Any = this

/** The shared model, under the name the video PK helpers use. */
fun LovePluginVideoPkModel.Companion.getInstance(): LovePluginVideoPkModel = INSTANCE
