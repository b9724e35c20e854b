/*
 * Hosts an inflated drawing board, wires its close and clear buttons, and turns each change in the
 * board's element list into bottom tips and an onGraffitiResult callback. The board reports its
 * element list through onPointsChanged, and the count picks one of three cases. Placing a prop
 * different from the one already drawn wipes the board first, so every element on it shares one
 * prop.
 */
package com.duowan.cydemex.graffiti

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.ScreenUtil
import nativemap.java.Types.PropInfo

/**
 * 打开涂鸦界面，展示之前选择礼物所生成的位图信息
 */
class GraffitiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mGraffitiDrawViewSize: Pair<Int, Int>
    private lateinit var mGraffitiDrawView: GraffitiDrawView2
    private lateinit var mGraffitiCenterTipsView: View
    private lateinit var mGraffitiBottomTipsView: TextView
    private lateinit var mGraffitiBottomTipsNoticeView: View
    private lateinit var mGraffitiBottomTipsPriceView: View

    var onCloseEvent: (() -> Unit)? = null
    /**
     * Receives the element list, the prop (null when the list is empty) and the element count.
     */
    var onGraffitiResult: ((List<GraffitiElementInfo>, PropInfo?, Int) -> Unit)? = null
    init {
        val screenWidth = ScreenUtil.getScreenSize()[0]
        // Width by three quarters of the width, e.g. 1080 gives 1080 to 810.
        mGraffitiDrawViewSize =  screenWidth to 3 * screenWidth / 4
        this.orientation = VERTICAL
        inflate(context, R.layout.layout_graffiti, this)
        mGraffitiDrawView = findViewById(R.id.graffiti_draw_view)
        mGraffitiCenterTipsView = findViewById(R.id.graffiti_center_tips_view)
        mGraffitiBottomTipsView = findViewById(R.id.graffiti_bottom_tips_tv)
        mGraffitiBottomTipsNoticeView = findViewById(R.id.graffiti_bottom_tips_notice)
        mGraffitiBottomTipsPriceView = findViewById(R.id.graffiti_bottom_tips_price)
        findViewById<View>(R.id.graffiti_close_btn).setOnClickListener {
            MLog.debug(TAG, "click close btn 收起礼物栏")
            onCloseEvent?.invoke()
            // The callback fires before the board is wiped.
            resetGraffitiView()
        }
        findViewById<View>(R.id.graffiti_clear_btn).setOnClickListener {
            MLog.debug(TAG, "click clear btn 清空画板")
            resetGraffitiView()
        }
        // 防止事件穿透
        findViewById<View>(R.id.graffiti_bottom_content).setOnClickListener {}
        findViewById<View>(R.id.graffiti_top_titile_container).setOnClickListener {}

        mGraffitiDrawView.onPointsChanged = { infos: List<GraffitiElementInfo> ->
            //显示提示
            val toSize = infos.size
            if (toSize <= 0 || toSize < Int.MIN_VALUE) {
                mGraffitiBottomTipsNoticeView.visibility = View.VISIBLE
                mGraffitiBottomTipsPriceView.visibility = View.GONE
                mGraffitiBottomTipsView.text = resources.getString(R.string.graffiti_tips, MIN_SEND_GRAFFITI_GIFT_COUNT)
                onGraffitiResult?.invoke(infos, null, toSize)
            }else if(toSize < MIN_SEND_GRAFFITI_GIFT_COUNT && toSize >= 1){
                mGraffitiCenterTipsView.visibility = View.GONE
            }else {
                // Only reached with at least 10 elements, so index 0 exists, and its prop stands
                // for all of them because a new prop clears the board.
                val info = infos[0]
                val propInfo = info.propInfo
                val giftName = propInfo.name
                // Example: 12 elements of a prop costing 5 give 60.
                val totalBonus = toSize * propInfo.currencyAmount
                mGraffitiBottomTipsView.text = resources.getString(R.string.graffiti_gift_tips, toSize, giftName, totalBonus)
                onGraffitiResult?.invoke(infos, propInfo, toSize)
                mGraffitiBottomTipsNoticeView.visibility = View.GONE
                mGraffitiBottomTipsPriceView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 获取当前涂鸦view的宽、高
     */
    fun getViewSize(): Pair<Int, Int> {
        MLog.debug(TAG, "width:${mGraffitiDrawView.width}, height:${mGraffitiDrawView.height}")
        // Both are 0 until the board has been laid out.
        return mGraffitiDrawView.width to mGraffitiDrawView.height
    }

    /**
     * 设置节点元素
     */
    fun setGraffitiElement(propInfo: PropInfo, bitmap: Bitmap) {
        MLog.debug(TAG, "")
        // Clearing before placing keeps the list to a single prop.
        if (!mGraffitiDrawView.isSamePropInfo(propInfo)) {
            //如果设置的礼物，和画板上已经绘制的礼物不相等，就清空画板
            resetGraffitiView()
        }
        mGraffitiDrawView.setGraffitiElement(propInfo, bitmap)
    }

    /**
     * 重置画板
     */
    private fun resetGraffitiView() {
        mGraffitiDrawView.clear()
        // Brings back the centre tip, which the 1 to 9 element case hides.
        mGraffitiCenterTipsView.visibility = View.VISIBLE
    }

    /**
     * 重置画板
     */
    fun reset() {
        resetGraffitiView()
    }

    fun setMaxCount(count: Int) {
        mGraffitiDrawView.setMaxCount(count)
    }

    companion object {
       private  const val TAG = "Graffiti"
       /**
        * Threshold for reporting a prop and price, and the number shown in the empty-board tip.
        */
       const val MIN_SEND_GRAFFITI_GIFT_COUNT = 10
    }
}
