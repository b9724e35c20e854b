/*
 * Failure callback for loading an avatar bitmap: logs the error, then still emits the data object,
 * now with a null bitmap.
 */
package com.cydemex.gameapi.image

import com.yy.mobile.util.log.Logger as LogUtil
import io.reactivex.subjects.Subject

internal class LoadAvatarBitmapError(
    val data: AvatarBitmapData,
    val subject: Subject<AvatarBitmapData>
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        LogUtil.error(ImageApi.tag, "[loadAvatarBitmap]", e)
        // A null bitmap marks failure, since the ready path always stores a non-null one.
        data.bitmap = null
        subject.onNext(data)
    }
}
