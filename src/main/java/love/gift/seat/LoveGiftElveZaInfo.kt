/*
 * Computes where a seat-anchored gift effect is drawn and how large it is, for one seat id and
 * play type. getPlayXY gets a center point from findSeatCenter and subtracts half of the size from
 * getSeatGiftSize, which gives the effect's top-left corner. The center comes from the seat view
 * that SeatManager finds, or else the fallback view, or else the screen center for play type 24
 * only. It is measured relative to the container's on-screen position. Nothing is cached, so every
 * call queries SeatManager again.
 */
package love.gift.seat

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import seat.SeatManager
import seat.effect.SeatEffectInfo
import util.dimen.DimenResolver

class LoveGiftElveZaInfo(
    private val seatId: Long,
    private val playType: Int,
    private val fallbackView: View?,
) : SeatEffectInfo {

    override fun getSeatView(): View? {
        LogInjectManager.info("Inject_LoveGiftElveZaInfo", arrayOf("getSeatView"))
        return SeatManager.findSeatView(seatId)
    }

    private fun findSeatCenter(container: ViewGroup?): Pair<Float, Float>? {
        LogInjectManager.info(
            "Inject_LoveGiftElveZaInfo",
            arrayOf("centerPair", container)
        )
        // Without any seat view, play type 24 falls back to the screen center
        val seatView = SeatManager.findSeatView(seatId) ?: fallbackView ?: return if (playType == 24) {
            getScreenCenter()
        } else {
            // Any other play type returns null here, which getPlayXY then treats as a center of
            // (0, 0).
            null
        }
        return getSeatViewCenter(seatView, container)
    }

    private fun getScreenCenter(): Pair<Float, Float> {
        LogInjectManager.info(
            "Inject_LoveGiftElveZaInfo",
            arrayOf("getScreenCenter")
        )
        val dm = DisplayMetrics()
        // With no current activity the metrics stay zero, so the center is (0, 0). Integer
        // division truncates, so a width of 1081 gives 540.
        YYActivityManager.currentActivity?.windowManager?.defaultDisplay?.getRealMetrics(dm)
        return Pair((dm.widthPixels / 2).toFloat(), (dm.heightPixels / 2).toFloat())
    }

    private fun getSeatViewCenter(seatView: View?, container: ViewGroup?): Pair<Float, Float> {
        LogInjectManager.info(
            "Inject_LoveGiftElveZaInfo",
            arrayOf("getSeatViewCenter", seatView, container)
        )
        val parentLocation = intArrayOf(0, 0)
        // A null container leaves the origin at (0, 0), so the result then stays in screen
        // coordinates.
        container?.getLocationOnScreen(parentLocation)
        Logger.debug(
            TAG,
            "getSeatViewCenter parentLocation x=%s , y=%s",
            parentLocation[0],
            parentLocation[1]
        )
        val seatViewOriginLocation = intArrayOf(0, 0)
        seatView?.getLocationOnScreen(seatViewOriginLocation)
        Logger.debug(
            TAG,
            "getSeatViewCenter seatViewOriginLocation x=%s , y=%s",
            seatViewOriginLocation[0],
            seatViewOriginLocation[1]
        )
        // Subtracting the container's origin turns screen coordinates into container-local ones.
        // For example, a seat at (300, 800) inside a container at (0, 200) gives (300, 600).
        val seatViewFixedLocation =
            intArrayOf(
                seatViewOriginLocation[0] - parentLocation[0],
                seatViewOriginLocation[1] - parentLocation[1]
            )
        Logger.debug(
            TAG,
            "getSeatViewCenter seatViewFixedLocation x=%s , y=%s",
            seatViewFixedLocation[0],
            seatViewFixedLocation[1]
        )
        val seatViewWidth = seatView?.width ?: 0
        val seatViewHeight = seatView?.height ?: 0
        Logger.debug(
            TAG,
            "getSeatViewCenter seatViewWidth=%s , seatViewHeight=%s",
            seatViewWidth,
            seatViewHeight
        )
        // A null seat view falls back to scale 1, and with zero width and height the center is
        // just the location.
        val seatViewScaleX = seatView?.scaleX ?: 1f
        val seatViewScaleY = seatView?.scaleY ?: 1f

        // The scaled size is halved to reach the center. For example, a width of 100 with scaleX
        // 1.2 adds 60 to x.
        val finalX =
            seatViewFixedLocation[0] + seatViewWidth * seatViewScaleX.toFloat() / 2
        val finalY =
            seatViewFixedLocation[1] + seatViewHeight * seatViewScaleY.toFloat() / 2

        Logger.debug(TAG, "getSeatViewCenter finalX=%s , finalY=%s", finalX, finalY)
        return Pair(finalX, finalY)
    }

    override fun getPlayXY(container: ViewGroup?): Pair<Float, Float> {
        LogInjectManager.info("Inject_LoveGiftElveZaInfo", arrayOf("getPlayXY", container))
        val centerPair = findSeatCenter(container)
        val giftSize = this.getSeatGiftSize()
        Logger.info(
            TAG,
            "getPlayXY seatViewWidth.first=${giftSize.first}, seatViewWidth.second=${giftSize.second}"
        )
        // A missing center counts as (0, 0). For example, a center of (400, 600) and a size of
        // (336, 372) give (232, 414).
        val x: Float = (centerPair?.first ?: 0f) - giftSize.first / 2
        val y: Float = (centerPair?.second ?: 0f) - giftSize.second / 2

        return Pair(x, y)
    }

    override fun getSeatGiftSize(): Pair<Float, Float> {
        LogInjectManager.info("Inject_LoveGiftElveZaInfo", arrayOf("getSeatGiftSize"))
        Logger.info(TAG, "getSeatGiftSize playType=$playType")
        // Types 8, 18 and 19 share the largest size, type 24 is slightly smaller, and every other
        // type gets the smallest.
        when (playType) {
            8, 18, 19 -> {
                return Pair(DimenResolver.dp(196), DimenResolver.dp(218))
            }
            24 -> {
                return Pair(DimenResolver.dp(192), DimenResolver.dp(213))
            }
            else -> {
                return Pair(DimenResolver.dp(168), DimenResolver.dp(186))
            }
        }
    }

    override fun isUserInSeat(): Boolean {
        LogInjectManager.info("Inject_LoveGiftElveZaInfo", arrayOf("isUserInSeat"))
        val activityId = LoveModelManager.getModel(LoveEngagementModel::class.java)?.activityId ?: 0
        val seatView = SeatManager.findSeatView(seatId)
        // Returns true whenever the engagement activity id is 24, even with no seat view. A
        // missing model counts as id 0.
        return activityId == 24 || seatView != null
    }

    companion object {
        private const val TAG = "LoveGiftElveZaInfo"
    }
}
