/*
 * Lays out up to six anchor videos over the rectangle that ChannelSessionApi reports as the video
 * view, and draws each frame that exists into its scaled cell. Indices 0 through 5 are tried in
 * order, and any missing frame is skipped.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi

class MultiAnchorVideoAttaches : AbsAnchorVideoAttaches() {

    // Videos are laid out in a grid of three columns and two rows
    override fun getVideoLocation(index: Int, activity: Activity): RectF {
        val channelSessionApi = DartsApi.getDartsNullable(ChannelSessionApi::class.java)
        val videoViewRect = channelSessionApi?.videoViewRect
        val width = videoViewRect?.width()?.toFloat() ?: 200f
        val height = videoViewRect?.height()?.toFloat() ?: 200f
        // The column is index % 3 and the row is index / 3. For example, index 4 on a 300×200 rect
        // at (0, 0) is column 1, row 1, which gives (100, 100, 200, 200).
        val left = (width * (index % 3)) / 3 + (videoViewRect?.left ?: 0)
        val right = left + width / 3
        val top = (videoViewRect?.top ?: 0) + (height * (index / 3)) / 2
        val bottom = top + height / 2
        return RectF(left, top, right, bottom)
    }

    override fun attachVideo(canvas: Canvas, activity: Activity, scale: Float) {
        for (index in 0..5) {
            val bitmap = getVideoScreenShot(index) ?: continue
            canvas.drawBitmap(bitmap, null, getScaledVideoLocation(index, activity, scale), null)
            bitmap.recycle()
        }
    }

    companion object {
        fun create() = MultiAnchorVideoAttaches()

        // Java callers take the layout through Companion.getAttaches().
        fun getAttaches(): AnchorVideoAttach = create()
    }
}
