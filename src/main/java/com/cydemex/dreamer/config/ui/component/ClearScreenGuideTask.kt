/*
 * Plays a one-time guide animation in an SVGA view as a step of a flow task, then saves a
 * preference flag so that later runs skip it. isReady lets the task start at once. onRun checks
 * the flag, attaches a playback callback and downloads the animation from a fixed URL. The view's
 * parent and grandparent become visible only after the animation has loaded. Every way out goes
 * through onRunFinish, which sets the flag and calls finish(): flag already set, download error, a
 * missing or disabled view, playback ending or failing, or an outside call to stopGuide.
 */
package com.cydemex.dreamer.config.ui.component

import android.view.View
import android.view.ViewGroup

import com.duowan.lovebase.utils.SimpleSvgaCallBackExtend
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.dreamer.util.BaseFlowTask
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.pref.PreferenceHelper

import java.net.URL

/**
 * @Description 清屏引导
 */
public class ClearScreenGuideTask(private val svgaView: SVGAImageView?): BaseFlowTask("clear screen") {

    /**
     * Marks the task ready and returns true every time, so the flow never waits on any condition
     * before calling onRun.
     */
    override fun isReady(): Boolean {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask", "onReady")
        markReady()
        return true
    }

    override fun onRun() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask", "onRun")
        // Checked before any view or network work: once the flag is set, the task finishes at once
        // without showing anything.
        if (PreferenceHelper.getPreferences().getBoolean(CLEAR_GUIDE, false)) {
            onRunFinish()
            return
        }
        // Set before the download starts, so an animation started later in onComplete reports its
        // end or parse failure back here. With a null view no callback is set; onComplete then
        // takes its else branch.
        svgaView?.setCallback(object : SimpleSvgaCallBackExtend() {
            override fun onFinished() {
                com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask\$onRun\$1", "onFinished")
                super.onFinished()
                Logger.info(TAG, "play onFinished")

                // Only the direct parent is hidden here, although onComplete made both the parent
                // and the grandparent visible. stopGuide hides both.
                val parent = svgaView?.parent
                if (parent is ViewGroup) {
                    parent.visibility = View.GONE
                }
                onRunFinish()
            }

            override fun onParseError() {
                com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask\$onRun\$1", "onParseError")
                super.onParseError()
                Logger.info(TAG, "play onFinished")

                val parent = svgaView?.parent
                if (parent is ViewGroup) {
                    parent.visibility = View.GONE
                }
                onRunFinish()
            }
        })

        // decodeFromURL reports through ParseCompletion: onComplete receives the parsed entity,
        // and onError is called on failure.
        val parser = SVGAParser(svgaView?.context)
        parser.decodeFromURL(
            URL(CLEAR_SVGA_URL), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask\$onRun\$2", "onComplete", videoItem)
                    // Checked again because the flag can be set while the download is running, for
                    // example by stopGuide calling onRunFinish. The task is then finished without
                    // playing.
                    if (PreferenceHelper.getPreferences().getBoolean(CLEAR_GUIDE, false)) {
                        onRunFinish()
                        Logger.info(TAG, "load ，clear guide svga succeed but already clear")
                        return
                    }
                    Logger.info(TAG, "load ，clear guide svga succeed ${svgaView?.isEnabled}")
                    // The animation plays only on an existing, enabled view. A disabled view ends
                    // the task right away, and the guide still counts as shown.
                    if (svgaView != null && svgaView!!.isEnabled) {
                        val svgaParent = svgaView.parent
                        if (svgaParent is ViewGroup) {
                            svgaParent.visibility = View.VISIBLE

                            val pParent = svgaParent.parent
                            if (pParent is ViewGroup) {
                                pParent.visibility = View.VISIBLE
                                // Alpha is forced to 1, so the grandparent is fully opaque
                                // whatever alpha it had before.
                                pParent.alpha = 1f
                            }
                        }

                        // Two loops, so onFinished fires only after the animation has played
                        // through twice.
                        svgaView.loops = 2
                        val drawable = SVGADrawable(videoItem)
                        svgaView.setImageDrawable(drawable)
                        svgaView.startAnimation()
                    } else {
                        onRunFinish()
                    }
                }

                override fun onError() {
                    com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask\$onRun\$2", "onError")
                    Logger.info(TAG, "load clear guide svga, onError")
                    onRunFinish()
                }
            })
    }

    /**
     * Shared exit path. It saves the flag so that every later onRun returns early, then calls
     * finish(). It can run more than once, for example when stopGuide is called after playback
     * ended, and each call calls finish() again.
     */
    private fun onRunFinish() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask", "onRunFinish2")
        PreferenceHelper.getPreferences().putBoolean(CLEAR_GUIDE, true)
        finish()
    }

    /**
     * Ends the guide from outside. It stops the animation, hides the parent and grandparent, and
     * finishes the task. Because onRunFinish sets the flag, a guide stopped early also counts as
     * shown and is not played again.
     */
    public fun stopGuide() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ClearScreenGuideTask", "stop\$dreamerloveimpl")
        svgaView?.stopAnimation()
        val svgaParent = svgaView?.parent
        if (svgaParent is ViewGroup) {
            svgaParent.visibility = View.GONE
            val pParent = svgaParent.parent
            if (pParent is ViewGroup) {
                pParent.visibility = View.GONE
            }
        }
        onRunFinish()
    }

    companion object {
        /**
         * Preference key that both onRun checks test and that onRunFinish writes.
         */
        private const val CLEAR_GUIDE: String = "clear_guide"
        private const val CLEAR_SVGA_URL: String = "http://static.example/d03487a6-3835-43ba-b69d-8c4840a26db5.svga"
        private const val TAG: String = "ClearScreenGuideTask"
    }
}
