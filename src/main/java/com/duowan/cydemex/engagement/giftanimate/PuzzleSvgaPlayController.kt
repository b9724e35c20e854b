/*
 * Plays puzzle SVGA animations into a host container through a single lazily created shared
 * controller. init binds the player to an activity and container once and ignores later calls
 * until release clears the player and both references. Each notification builds a one-cycle
 * request for the URL with a top margin of zero and passes it to the player, so nothing plays
 * before init or after release.
 */
package com.duowan.cydemex.engagement.giftanimate

import android.app.Activity
import android.widget.FrameLayout
import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.svgaplay.YLSvga
import io.reactivex.disposables.CompositeDisposable

/**
 * 拼图 svga 动画，播放逻辑
 */
class PuzzleSvgaPlayController {
    companion object {
        @get:JvmName("instanceValue")
        val instance : PuzzleSvgaPlayController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PuzzleSvgaPlayController()
        }

        /** The shared instance, by the name the room calls it. */
        fun getInstance(): PuzzleSvgaPlayController = instance
    }

    private val TAG = "PuzzleSvgaPlayController"
    private var svgaPlayer : YLSvga? = null
    private val  mConpositeDisposable = CompositeDisposable()
    private var mContainer : FrameLayout? = null
    private var mActivity : Activity? = null
    private var mTopMargin: Int = 0

    fun init(mContainer: FrameLayout, mActivity: Activity?) {
        // A null activity leaves everything unbound and only logs an error, so a later call can
        // still succeed.
        if (this.mActivity == null && this.mContainer == null && svgaPlayer == null) {
            if (mActivity != null) {
                this.mContainer = mContainer
                this.mActivity = mActivity
                svgaPlayer = YLSvga(mActivity, mContainer,false, false)
                mTopMargin = mContainer.resources.getDimensionPixelOffset(R.dimen.puzzle_view_top_title_height)
            } else {
                MLog.error(TAG, "init error mActivity is null")
            }
        }
    }

    fun release() {
        svgaPlayer?.release()
        mConpositeDisposable.clear()
        mContainer = null
        mActivity = null
        svgaPlayer = null
    }

    fun onReveiveGiftSvgaNotification(svgaUrl : String) {
        MLog.debug(TAG, "onPuzzleBroadcast play with no bitmap")
        var builder =   YLSvga.Builder().url(svgaUrl).cycleTimes(1).callback(object : YLSvga.ExtSvgaCallbackAdapter() {
            override fun getMarginTop(): Int {
                // Puzzle animations always sit flush with the container top, unlike graffiti
                // gifts.
                return 0
            }
        })
        builder.build()
        svgaPlayer?.play(builder)
    }

}
