/*
 * Plays gift SVGA animations into a host container through a single lazily created shared
 * controller. init must come first: it builds the player over the given activity and container and
 * reads a top margin from resources. Each notification builds a one-cycle request for the URL and
 * hands it to that player. Graffiti gifts get the stored margin and FIT_START scaling, while
 * others keep the callback's default margin. release drops the player and references so a later
 * init can bind a new container.
 */
package com.duowan.cydemex.engagement.giftanimate

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.svgaplay.YLSvga
import io.reactivex.disposables.CompositeDisposable

class GiftSvgaPlayController {
    companion object {
        @get:JvmName("instanceValue")
        val instance : GiftSvgaPlayController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GiftSvgaPlayController()
        }

        /** The shared instance, by the name the room calls it. */
        fun getInstance(): GiftSvgaPlayController = instance
    }

    private val TAG = "GiftBigSvgaPlayController"
    private var svgaPlayer : YLSvga? = null
    private val  mConpositeDisposable = CompositeDisposable()
    private var mContainer : FrameLayout? = null
    private var mActivity : Activity? = null
    private var mTopMargin: Int = 0

    fun init(mContainer: FrameLayout, mActivity: Activity?) {
        MLog.info(TAG, "init GiftSvgaPlayController")
        // Once bound, repeated init calls are ignored until release nulls these fields.
        if (this.mActivity == null && this.mContainer == null && svgaPlayer == null) {
            if (mActivity != null) {
                this.mContainer = mContainer
                this.mActivity = mActivity
                svgaPlayer = YLSvga(mActivity, mContainer,false, false)
                mTopMargin = mContainer.resources.getDimensionPixelOffset(R.dimen.graffiti_view_top_title_height)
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

    fun onReveiveGiftSvgaNotification(svgaUrl : String?, isGraffiti : Boolean) {
        MLog.info(TAG, "onReveiveGiftSvgaNotification, url:%s, graffiti:%b",  svgaUrl, isGraffiti)
        var builder = YLSvga.Builder().url(svgaUrl).cycleTimes(1).callback(object : YLSvga.ExtSvgaCallbackAdapter() {
            override fun getMarginTop(): Int {
                return if (isGraffiti) mTopMargin else super.getMarginTop()
            }
        })
        if(isGraffiti) {
            builder = builder.scale(ImageView.ScaleType.FIT_START)
        }
        builder.build()
        // Does nothing when init never ran or release has cleared the player.
        svgaPlayer?.play(builder)

    }
}
