/*
 * Describes a hint bubble: its text, timing, horizontal position of the box and of its arrow,
 * priority and show condition. Widths are measured in dp from the text and converted to pixels
 * with the display density. mirrorPosition returns a copy with both offsets reflected. The two
 * factories build concrete bubbles, one from a carousel entry of type 3 with fixed text and one
 * from a BubbleProto.BubbleInfo.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Paint
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.nano.BubbleProto
import com.yy.mobile.nano.HomeProto
import com.yy.mobile.util.ScreenHelper

class BottomBubbleItem(
    val desc: String? = null,
    val text: CharSequence,
    val delay: Long,
    val duration: Long,
    val dismissDuration: Long = 500,
    /**显示位置x的偏移值*/
    val xOffset: Float,
    /**箭头位置x的偏移值*/
    val arrowOffset: Float,
    val priority:Int=0,
    val showAbility: PopupCondition? = null,
    /**附带的额外数据*/
    val extra: Any? = null
) {

    /**
     *镜像显示位置
     */
    fun mirrorPosition(fontSize: Float, inPadding: Float, arrowInPadding: Float): BottomBubbleItem {
        // ft is the bubble width in px: the dp width from getTextDpWidth, padding on both sides
        // included, times density.
        val ft = Paint().getTextDpWidth(text.toString(), fontSize, inPadding) * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density
        val screenWidth = ScreenHelper.getInstance().screenWidth.toFloat()
        return BottomBubbleItem(
            desc = desc,
            text = text,
            delay = delay,
            duration = duration,
            dismissDuration = dismissDuration,
            xOffset = xMirror(
                x = if (xOffset < screenWidth / 2) {
                    xOffset + ft
                } else {
                    xOffset - ft
                },
                width = screenWidth
            ),
            arrowOffset = xMirror(
                x = if (arrowOffset < ft / 2) {
                    arrowOffset + arrowInPadding
                } else {
                    arrowOffset - arrowInPadding
                },
                width = ft
            ),
            priority = priority,
            showAbility = showAbility,
            extra = extra
        )
    }
}

/**
 * Reflects x inside [0, width], e.g. width 1080 and x 400 give 680.
 */
fun xMirror(x: Float, width: Float) = width - x

fun Paint.getTextDpWidth(text: String, textSize: Float, insidePadding: Float): Float {
    // The size is scaled to px with scaledDensity, so measureText returns px; dividing by density
    // turns it back into dp before adding the padding twice.
    this.textSize = textSize * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.scaledDensity
    return measureText(text) / (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density + insidePadding * 2
}

fun HomeProto.SideCarouselEntry.getBottomBubble(index: Int = 0, textSize: Float = 12f,showAbility:PopupCondition): BottomBubbleItem? {
    // Screen width in dp, so it can be compared with the dp values below.
    val displayWidth = ScreenHelper.getInstance().screenWidth / (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density
    return when (type) {
        3 -> {
            // Arrow target in dp: 24 for index 0, plus 44 per further index.
            val x = 12 + 18f + index * 44 - 6
            val textWidth = Paint().getTextDpWidth("价值百元一折约会礼包等你尝鲜", textSize, 12f)
            // boxWidth is the box's left edge in dp, clamped to 6 dp from either screen edge, e.g.
            // x 24 and textWidth 200 give 100 > 18, so 6.
            val boxWidth = if (x < displayWidth / 2) {
                if (textWidth / 2 > x - 6) {
                    6f
                } else {
                    x - textWidth / 2f
                }
            } else {
                if (textWidth / 2 > displayWidth - x - 6) {
                    displayWidth - 6 - textWidth
                } else {
                    x - textWidth / 2f
                }
            }
            BottomBubbleItem(
                desc = "首充礼包提示",
                text = "价值百元一折约会礼包等你尝鲜",
                delay = 180000,
                duration = 3000,
                xOffset = boxWidth * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density,
                arrowOffset = (x - boxWidth) * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density,
                priority = 1,
                showAbility=showAbility
            )
        }

        else -> null
    }
}

fun getBottomBubbleForNoahArk(textSize: Float = 12f,showAbility:PopupCondition,bubbleInfo : BubbleProto.BubbleInfo?): BottomBubbleItem? {
    if(bubbleInfo==null){
        return null
    }
    val width = Paint().getTextDpWidth(bubbleInfo.text, textSize, 12f)

    return BottomBubbleItem(
        desc = "玩法中心提示",
        text = bubbleInfo.text,
        delay = 1000,
        duration = bubbleInfo.duration.toLong(),
        xOffset = 10 * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density,
        arrowOffset = (width - 62 - 6) * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density,
        priority = 1,
        showAbility = showAbility,
        extra = bubbleInfo
    )
}
