/*
 * Wraps SelviVikProcess steps for the click-shot flow in private extension helpers that take the
 * notice and bitmap as Ref.ObjectRef holders, reading each element when called.
 */
package com.cydemex.dreamer.selvivik

import android.app.Activity
import android.graphics.Bitmap
import com.yy.core.utils.await
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import kotlin.jvm.internal.Ref

private fun SelviVikProcess.clickShotHandleError(
    roomBitmap: Ref.ObjectRef<Bitmap>,
    tempNotice: Ref.ObjectRef<LocalShineNotice>,
) {
    handleError(roomBitmap.element, tempNotice.element, true)
}

/**
 * Suspends on await of loadDynamicData's result.
 */
private suspend fun SelviVikProcess.clickShotJobC(
    tempNotice: Ref.ObjectRef<LocalShineNotice>,
    roomBitmap: Ref.ObjectRef<Bitmap>,
    startTime: Long
) = loadDynamicData(
    tempNotice.element,
    roomBitmap.element,
    startTime
).await()

/**
 * The notice's appBorder is the SVGA source.
 */
private suspend fun SelviVikProcess.clickShotJobD(
    tempNotice: Ref.ObjectRef<LocalShineNotice>,
    startTime: Long
) = svgaObservable(tempNotice.element.appBorder, startTime).await()

/**
 * Not suspending; returns attachSvgaImageView's result directly.
 */
private fun SelviVikProcess.clickShotJobE(
    activity: Activity,
    tempNotice: Ref.ObjectRef<LocalShineNotice>,
    startTime: Long
) = attachSvgaImageView(
    activity,
    tempNotice.element,
    startTime
)
