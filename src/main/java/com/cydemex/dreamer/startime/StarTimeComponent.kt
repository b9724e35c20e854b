/*
 * Shows a screenshot button with a 15-second countdown and a circular progress ring. On each
 * resume it starts the countdown and progress, then styles the countdown text after layout. When
 * the countdown reports onFinish, the fragment removes itself and then tells the listener. A click
 * hides the button, plays the SVGA capturing animation, cancels the countdown, asks the listener
 * for a screenshot and plays a shutter sound. The sound player is created on first use and
 * released in onDestroy.
 */
package com.cydemex.dreamer.startime

import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.MediaActionSound
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.duowan.cydemex.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gamewidget.CircleProgressView
import com.cydemex.mobile.widget.countdown.CountDownText

/**
 * 星光时刻截屏按钮组件，倒计时结束后自动移除
 */
class StarTimeComponent : Fragment(), View.OnClickListener {
    private var countdownText: CountDownText? = null
    private var progressController: ProgressViewUpdater? = null
    private var capturingView: SVGAImageView? = null
    private var screenshotListener: CountdownListener? = null
    private var captureSound: MediaActionSound? = null

    /**
     * Lazy, so resources are read only on first use, which happens after attachment; reading them
     * earlier would throw.
     */
    private val mCdTextColors by lazy {
        intArrayOf(
            resources.getColor(R.color.star_time_btn_start_color),
            resources.getColor(R.color.star_time_btn_end_color)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.star_time_btn_layout, container, false
        )
        countdownText = view.findViewById(R.id.cd_tv)
        // If the layout has no progress view, progressController stays null and progress calls are
        // skipped.
        view.findViewById<CircleProgressView>(R.id.left_star_time_progress)?.let {
            progressController = ProgressViewUpdater(it)
        }
        view.findViewById<View>(R.id.btn_capture)?.setOnClickListener(this)
         capturingView = view.findViewById(R.id.svga_capturing)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the foreground calls setup(15) and start again.
        startCountdown()
        // Posting waits for layout, so tv.height is measured rather than possibly 0.
        countdownText?.post {
            setCountdownTvStyle(countdownText!!)
        }
    }

    override fun onStop() {
        super.onStop()
        capturingView?.stopAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureSound?.release()
        captureSound = null
    }

    /**
     * 倒计时15S关闭窗口
     */
    private fun startCountdown() {
        countdownText?.setCountDownListener(object : CountDownText.CountDownListener {
            override fun onFinish() {
                dismiss()
            }

            override fun onCountdown(l: Long) {
            }

        })
        countdownText?.setup(15)
        // 15 * 1000L gives 15000 ms, the same span as the 15 passed to setup.
        progressController?.start(15 * 1000L)
    }

    private fun dismiss() {
        // requireFragmentManager throws if the fragment is detached; the listener is told only
        // after the removal is done.
        requireFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss()
        screenshotListener?.onCountdownFinish()
    }

    /**
     * 设置文字渐变色
     */
    private fun setCountdownTvStyle(tv: TextView) {
        // Vertical gradient from y = 0 to the text height: start color at the top, end color at
        // the bottom, clamped outside that range.
        tv.paint.shader = LinearGradient(
            0f,
            0f, 0f, tv.height.toFloat(), mCdTextColors, floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
    }

    /**
     * 播放截屏进度动画
     */
    private fun showCapturing() {
        capturingView?.run {
            visibility = View.VISIBLE
            startAnimation()
            callback = object : SVGACallback {
                override fun onPause() {
                }

                override fun onFinished() {
                    // Hides the animation view again once it has played.
                    visibility = View.GONE
                }

                override fun onRepeat() {
                }

                override fun onStep(p0: Int, p1: Double) {
                }
            }
        }
    }

    private fun makeCaptureNoise() {
        val sdkVersion = Build.VERSION.SDK_INT
        // MediaActionSound needs API 16, so older devices only log.
        if (sdkVersion >= 16) {
            (captureSound ?: MediaActionSound().also { captureSound = it }).play(MediaActionSound.SHUTTER_CLICK)
        } else {
            Logger.wtf("StarTimeComponent", "$sdkVersion keep silence")
        }
    }

    /**
     * 通知监听方进行截屏
     */
    private fun captureMoments() {
        screenshotListener?.onGetScreenshot()
    }

    override fun onClick(v: View?) {
        // The button is hidden and the animation is shown before the listener is asked to capture.
        v?.visibility = View.GONE
        showCapturing()
        countdownText?.cancel()

        captureMoments()
        makeCaptureNoise()
    }

    /**
     * Without a listener, capture requests and the finish notice are dropped.
     */
    fun setOnScreenshotListener(listener: CountdownListener) {
        screenshotListener = listener
    }

    companion object {
        fun newInstance() = StarTimeComponent()
    }
}
