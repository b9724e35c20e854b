/*
 * Captures the screen for a notice, applies the border style to it, then runs three loads at once:
 * the room bitmap and the animation on IO and the view on Main. All three results go to
 * invokePlayShineSvga. On any failure it logs, reports the capture unless it was cancelled,
 * removes the observer and sets capturing to false.
 */
package com.cydemex.dreamer.selvivik

import android.app.Activity
import android.graphics.Bitmap

import com.duowan.cydemex.common.log.MLog
import com.cydemex.mobile.gift.selvivik.LocalShineNotice

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelviVikProcess {
    fun clickShot2(activity: Activity, notice: LocalShineNotice, fromCache: Boolean, startTime: Long) {
        var roomBitmap: Bitmap? = null
        // Reassigned once the border style is applied, so a later failure reports the styled
        // notice, or the original one if styling never finished.
        var tempNotice = notice
        coroutineScope.launch {
            try {
                roomBitmap = invokeCaptureScreen(activity, tempNotice.seq, fromCache)

                tempNotice = invokeApplyBorderStyle(tempNotice)

                val jobC = async(Dispatchers.IO) {
                    invokeLoadRoomShineBitmap(tempNotice, roomBitmap, startTime)
                }
                val jobD = async(Dispatchers.IO) {
                    invokeLoadShineAnimation(tempNotice, startTime)
                }
                val jobE = async(Dispatchers.Main) {
                    invokeLoadView(activity, tempNotice, startTime)
                }

                // All three jobs are already running, so awaiting them in the order C, D, E does
                // not serialise them; the first failure thrown from any of them reaches the catch.
                invokePlayShineSvga(
                    tempNotice,
                    jobC.await(),
                    jobD.await(),
                    jobE.await()
                )
            } catch (throwable: Throwable) {
                MLog.error(TAG, "[失败]合成闪耀照片失败！！！", throwable)
                // Cancellation is only logged; any other failure is reported with whatever bitmap
                // was captured, possibly null.
                // A failed load has already cancelled this job, so the cleanup runs NonCancellable;
                // returning from a dispatcher switch in a cancelled job would throw.
                withContext(NonCancellable) {
                    if (throwable !is CancellationException) {
                        withContext(Dispatchers.IO) {
                            notifyCaptureFailed(roomBitmap, tempNotice)
                        }
                    }
                    invokeRemoveObserver()
                    // Only this failure path resets the flag; on success it is not touched here.
                    capturing = false
                }
            }
        }
    }
}
