/*
 * Reacts to an SVGA animation finishing by handing the view to SelviVikProcess: it logs the time
 * since startTime, launches saveSvga2Png in the process scope, then detaches the view.
 */
package com.cydemex.dreamer.selvivik

import com.duowan.lovebase.utils.SvgaHelper
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import kotlinx.coroutines.launch

internal class AttachSvgaCallback(
    private val view: SVGAImageView,
    private val process: SelviVikProcess,
    private val startTime: Long,
    private val notice: LocalShineNotice
) : SvgaHelper.SimpleSvgaCallBack() {

    override fun onFinished() {
        super.onFinished()
        // Without a drawing cache the callback neither saves nor detaches.
        if (view.drawingCache == null) return
        Logger.info(
            process.TAG,
            "播放svga完毕，进入保存流程, 耗时=${System.currentTimeMillis() - startTime}"
        )
        // With a null scope no save is launched, yet the view is still detached.
        process.scope?.launch {
            process.saveSvga2Png(view, notice, startTime)
        }
        process.deAttachSvgaImageView(view)
    }
}
