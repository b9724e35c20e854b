/*
 * Pairs a user's info with the bitmap loaded for their avatar.
 */
package com.cydemex.gameapi.image

import android.graphics.Bitmap
import com.cydemex.gameapi.service.UserInfo2

data class AvatarBitmapData(
    var userinfo: UserInfo2?=null,
    var bitmap: Bitmap?=null
)
