package com.biz.love.miccard.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One mic-card picture (its url); Serializable so PhotoFragment can take it from its arguments.
 */
@Keep
data class PictureItem(var picture: String) : Serializable
