package com.cydemex.mobile.room.background

import android.graphics.drawable.Drawable
import android.view.View
import com.cydemex.gameapi.service.Location2
import com.duowan.lovebase.utils.Location

/**
 * Crops the seat's part of the room background for a seat of the game API's size [location]
 * (null: the view's measured size), as RoomBackground asks for it.
 */
internal fun BackgroundCropHelper.Companion.cropBackground(key: String, view: View, location: Location2?, getBackgroundDrawableCallback: () -> Drawable?): Drawable? =
    getSeatCropBg(key, view, location?.let { Location(it.width, it.height) }, getBackgroundDrawableCallback)
