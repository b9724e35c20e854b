/*
 * Success callback for loading an avatar bitmap: stores the bitmap on the data object and emits
 * that object through the subject.
 */
package com.cydemex.gameapi.image

import android.graphics.Bitmap
import com.yy.mobile.util.log.Logger as LogUtil
import io.reactivex.subjects.Subject

internal class LoadAvatarBitmapReady(
    val data: AvatarBitmapData,
    val subject: Subject<AvatarBitmapData>
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        LogUtil.info(ImageApi.tag, "loadAvatarBitmap onResourceReady")
        data.bitmap = bitmap
        // Emits the mutated object itself rather than a copy.
        subject.onNext(data)
    }
}
