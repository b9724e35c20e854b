/*
 * Plays a local .svga file in an SVGAImageView that onAttach creates and adds, full size, to the
 * parent. onPlay checks that the file exists and reads loopCount and clearsAfterStop from extend.
 * It then parses the file through SvgaUtil, and the success handler sets the drawable, callback
 * and loop count and starts the animation. The pending parse is held in disposable, so a new
 * onPlay or an onStop cancels it. Parse errors are only logged, and neither caller callback runs
 * for them.
 */
package com.duowan.lovebase.tools.commomplayer.impl

import android.content.Context
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.tools.commomplayer.CommonPlayer
import com.duowan.lovebase.tools.commomplayer.PlayPath
import com.duowan.lovebase.utils.SvgaUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.util.IntParser
import com.yy.mobile.util.invokeSafely
import com.yy.mobile.util.log.Logger
import io.reactivex.disposables.Disposable
import java.io.File

class SvgaPlayerImpl(private val context: Context) : CommonPlayer {

    private val tag = "SvgaPlayerImpl"

    /**
     * Null before onAttach and after onDetach. A parse that completes while it is null finds no
     * view and starts nothing.
     */
    private var view: SVGAImageView? = null
    private var parent: ViewGroup? = null
    /**
     * Subscription for the running parse. Disposing it keeps a late result from reaching the
     * success handler.
     */
    private var disposable: Disposable? = null

    // 是否正在播放
    override fun isPlaying(): Boolean {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("isPlaying"))
        // Playing means the view is animating, so a parse still in progress counts as not playing.
        return view?.isAnimating ?: false
    }

    // 父view attach
    override fun onAttach(parent: ViewGroup) {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onAttach", parent))
        this.parent = parent
        if (view == null) {
            Logger.info(tag, "create SVGAImageView")
            view = SVGAImageView(context)
            // add to parent view
            parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    // 匹配
    override fun onMatching(path: PlayPath): Boolean {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onMatching", path))
        // The suffix check is case-sensitive, so "anim.SVGA" does not match.
        return path.getLocal().endsWith(".svga")
    }

    override fun onStop() {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onStop"))
        // Cancels a parse still in flight, then stops any animation already running.
        disposable?.dispose()
        view?.stopAnimation()
    }

    override fun onDetach() {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onDetach"))
        Logger.info(tag, "onDetach")
        // A parse still pending at detach finds the view null when it finishes, so nothing is
        // started.
        parent?.removeView(view)
        view?.stopAnimation()
        view = null
    }

    // 查找
    override fun onFindPlayPath(path: String?): String? {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onFindPlayPath", path))
        return super.onFindPlayPath(path)
    }

    // 播放
    override fun onPlay(
        path: String,
        extend: Map<String, String>?,
        setup: ((Any?) -> Any?)?,
        onStarted: (() -> Unit)?,
        onFinished: (() -> Unit)?
    ) {
        LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onPlay", path, extend, setup, onStarted, onFinished))
        // Cancels the previous play's parse so only the latest request can start an animation.
        disposable?.dispose()
        val file = File(path)
        // A missing path returns early without calling onStarted or onFinished.
        if (!file.isFile || !file.exists()) {
            Logger.info(tag, "play error, file not found: ${file.absolutePath}")
            return
        }
        val _extend = extend
        // Defaults to 1 when the guarded parse gives null. The value is later set as the view's
        // loops.
        val loopCount = invokeSafely {
            LogInjectManager.info("Inject_SvgaPlayerImpl\$onPlay\$loopCount\$1", arrayOf<Any?>("invoke"))
            IntParser.parseInt(extend?.get("loopCount"))
        } ?: 1
        val clearsAfterStop = _extend?.get("clearsAfterStop")
        // Frames are cleared after stop unless the entry is exactly "1". For example, "0", "true"
        // or a missing entry all clear.
        view?.clearsAfterStop = clearsAfterStop == null || clearsAfterStop != "1"
        // Both handlers run when the parse finishes, not during onPlay.
        disposable = SvgaUtil.parserSvgaFile(path).subscribe({ videoEntity: SVGAVideoEntity ->
            LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onPlay\$lambda-1", this, loopCount, setup, clearsAfterStop, onFinished, onStarted, videoEntity))
            view?.let {
                // Stops any animation from an earlier play before the new drawable is set.
                it.stopAnimation()
                // 循环播放次数
                it.loops = loopCount
                // setup may return an SVGADynamicEntity to customize the drawable. Any other
                // result, including null, gives a plain drawable.
                val dynamicEntity = setup?.invoke(it)
                if (dynamicEntity != null && dynamicEntity is SVGADynamicEntity) {
                    it.setImageDrawable(SVGADrawable(videoEntity, dynamicEntity))
                } else {
                    it.setImageDrawable(SVGADrawable(videoEntity))
                }
                it.setCallback(object : SVGACallback {
                    // Flag scoped to this play's callback, so onStarted fires once, on the first
                    // frame step, and repeats do not fire it again.
                    private var started = false

                    override fun onFinished() {
                        LogInjectManager.info("Inject_SvgaPlayerImpl\$onPlay\$1\$1\$1", arrayOf<Any?>("onFinished"))
                        // Forwarded each time the view reports finishing.
                        onFinished?.invoke()
                        Logger.info(tag, "onFinished")
                    }

                    override fun onPause() {
                        LogInjectManager.info("Inject_SvgaPlayerImpl\$onPlay\$1\$1\$1", arrayOf<Any?>("onPause"))
                    }

                    override fun onRepeat() {
                        LogInjectManager.info("Inject_SvgaPlayerImpl\$onPlay\$1\$1\$1", arrayOf<Any?>("onRepeat"))
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                        LogInjectManager.info("Inject_SvgaPlayerImpl\$onPlay\$1\$1\$1", arrayOf<Any?>("onStep", frame, percentage))
                        if (!started) {
                            started = true
                            onStarted?.invoke()
                            Logger.info(tag, "onStarted")
                        }
                    }
                })
                Logger.info(tag, "startAnimation, loopCount:${loopCount}, clearsAfterStop:${clearsAfterStop}")
                // 开始播放
                it.startAnimation()
            }
        }, { error: Throwable ->
            LogInjectManager.info("Inject_SvgaPlayerImpl", arrayOf<Any?>("onPlay\$lambda-2", this, error))
            // Parse failures are only logged. Callers waiting for onFinished get no signal from
            // this path.
            Logger.error(tag, "parser svga error:${error}")
        })
    }
}
