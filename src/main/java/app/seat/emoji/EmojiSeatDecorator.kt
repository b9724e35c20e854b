/*
 * Shows an animated SVGA emoji over one seat view for the user sitting there. onCreateView
 * registers with EmojiDataModel and attaches a hidden emoji view to the parent, and
 * onSeatUserChanged records the seat's uid. Each matching onGetSeltaDex event is sized to the
 * parent and played from its URL. onDestroyView unregisters and removes the view; it must pair
 * with onCreateView, or the model keeps calling a detached decorator.
 */
package app.seat.emoji

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.gameapi.GameApi
import app.log.Log2
import app.resource.ids.ResourceFlags
import app.seat2.SeatViewCallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.SeatRole
import com.cydemex.mobile.resource.SvgaViewParseCallback
import com.cydemex.mobile.seat.emoji.EmojiSize
import com.cydemex.mobile.util.DensityUtil
import com.cydemex.mobile.util.ViewUtils
import java.net.MalformedURLException
import java.net.URL
import tv.athena.util.common.DisplayUtils

class EmojiSeatDecorator(private val role: SeatRole) : SeatViewCallback, SeltaDexListener {
    /**
     * Set only by onSeatUserChanged; 0 is treated as an empty seat.
     */
    private var uid: Long = 0
        private set

    // The seat callback is a Java interface: its uid and role are getters.
    override fun getSeatUid(): Long = uid

    override fun getSeatRole(): SeatRole = role

    private var emojiView: SVGAImageView? = null

    private var parentView: ViewGroup? = null

    private fun attachEmojiView(parentView: ViewGroup) {
        val emojiTag = "emoji_decorator"

        // Reuses an emoji view already tagged in this parent, so repeated onCreateView calls on
        // the same parent don't stack views.
        var emojiView = parentView.findViewWithTag<View>(emojiTag) as? SVGAImageView
        if (null == emojiView) {
            val context = parentView.context
            emojiView = createEmojiView(context)
            // Starts at 0x0 width and height because the parent may not be measured yet;
            // onGetSeltaDex resizes it on first play.
            parentView.addView(emojiView, 0, 0)
            emojiView.tag = emojiTag
            ViewUtils.hide(emojiView)
        }
        this.emojiView = emojiView
    }

    private fun createEmojiView(context: Context): SVGAImageView {
        val result = SVGAImageView(context)
        return result
    }

    /**
     * Falls back to 0x0 params when the parent has no width yet, which keeps the zero check in
     * onGetSeltaDex true, so the next emoji retries the sizing.
     */
    private fun createLayoutParams(parentView: ViewGroup): ViewGroup.LayoutParams {
        Log2.info(TAG, "createFrameLayoutParams:${parentView.width}x${parentView.height}")
        val layoutParams = pickEmojiSize(parentView)
        val width = layoutParams?.widthPx ?: 0
        val height = layoutParams?.heightPx ?: 0

        return if (parentView is FrameLayout) {
            // 居中
            val params = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            params
        } else if (parentView is RelativeLayout) {
            val params = RelativeLayout.LayoutParams(width, height)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            // 小的上边距
            params.topMargin = DensityUtil.dp(12f)
            params
        } else {
            ViewGroup.LayoutParams(width, height)
        }
    }

    /**
     * Buckets the parent width against integer fractions of the screen width. On a 1080 px screen,
     * a 400 px parent exceeds 360 and gets Big, 300 px exceeds only 270 and gets Middle, and 250
     * px gets Small. A parent not yet laid out (width 0) gives null.
     */
    private fun pickEmojiSize(parentView: ViewGroup, ): EmojiSize? {
        return if (parentView.width > 0) {
            val screenWidth = DisplayUtils.screenWidth()

            if (screenWidth / 3 < parentView.width) {
                EmojiSize.Big
            } else if (screenWidth / 4 < parentView.width) {
                EmojiSize.Middle
            } else {
                EmojiSize.Small
            }
        } else {
            null
        }
    }

    private fun playEmoji(url: String, replayTimes: Int, emojiView: SVGAImageView) {
        // Stopping first lets a new emoji replace one still playing; the loop count comes from
        // replayTimes, and the callback hides the view when playback ends.
        emojiView.stopAnimation()
        emojiView.loops = replayTimes
        emojiView.callback = SeltaDexCallback(emojiView)

        val emojiUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            Log2.errorMessage(TAG, "playEmoji bad url:$url")
            return
        }
        // SvgaViewParseCallback receives the decoded result for this view.
        SVGAParser.shareParser()
            .decodeFromURL(emojiUrl, SvgaViewParseCallback(emojiView))
    }

    companion object {
        private const val TAG = "#seat# EmojiSeatDecorator"
    }

    override fun onCreateView(parentView: ViewGroup) {
        Log2.debug(TAG, "onCreateView")
        this.parentView = parentView

        // If the model is missing, this decorator never receives emojis; the elvis branch only
        // logs.
        LoveModelManager.getModel2<EmojiDataModel>(EmojiDataModel::class.java)?.addListener(this@EmojiSeatDecorator)
            ?: Log2.errorMessage(TAG, "EmojiSvcDataModel null")

        attachEmojiView(parentView)
    }

    override fun onDestroyView(parentView: ViewGroup) {
        Log2.debug(TAG, "onDestroyView")
        this.parentView = null

        LoveModelManager.getModel2<EmojiDataModel>(EmojiDataModel::class.java)?.removeListener(this@EmojiSeatDecorator)

        // Stops and releases the animation, drops the finish callback and forgets the view before
        // removing it, so a later attach creates a fresh one.
        emojiView?.run {
            this.stopAnimation(true)
            this.clearAnimation()
            this.setImageDrawable(null)
            this.callback = null

            this@EmojiSeatDecorator.emojiView = null

            parentView.removeView(this)
        }
    }

    override fun onGetSeltaDex(seat: SeltaDexInfo) {
        // A seat whose activity is already destroyed tears itself down instead of playing, which
        // also unregisters it from the model.
        if (parentView?.context is Activity && (parentView?.context as Activity).isDestroyed) {
            Log2.errorMessage(TAG, "onGetSeltaDex activity is destroyed")
            parentView?.run {
                this@EmojiSeatDecorator.onDestroyView(this)
            }
            return
        }

        // Emojis of other seats are only shown in debug mode with ignoreGetSeat set
        if (this.uid != seat.uid && !(GameApi.isDebugEnabled && ResourceFlags.ignoreGetSeat)) {
            return
        } else {
            Log2.info(TAG, "onGetSeltaDex $seat")

            // 发现如果是空的，需要重新设置一下宽高...
            emojiView?.run {
                // 0x0 is the size attachEmojiView gives the view; once a real size is set, later
                // emojis keep it.
                if (0 == this.layoutParams.width && 0 == this.layoutParams.height) {
                    this.layoutParams = createLayoutParams(this.parent as ViewGroup)
                }
            }

            seat.emojiDynamic?.run {
                // A missing dynamic URL or a missing view means nothing is played.
                playEmoji(this, seat.replayTimes, emojiView ?: return)
            }
        }
    }

    override fun onSeatUserChanged(uid: Long) {
        Log2.debug(TAG, "onSeatUserChanged uid:$uid")

        this.uid = uid
        // An empty seat stops and hides any running emoji; a nonzero uid only changes which events
        // match.
        if (uid == 0L) {
            if (null != emojiView) {
                emojiView?.run {
                    this.stopAnimation(true)
                    this.clearAnimation()
                    this.setImageDrawable(null)
                    ViewUtils.hide(this)
                }
            } else {
                Log2.errorMessage(TAG, "onSeatUserChanged mSeltaDexPlayer null")
            }
        }
    }
}
