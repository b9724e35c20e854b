// Stand-in for the outside gift library (com.solvario.giftlib): the panel's bottom bar: a left
// zone the room fills, the amount picker and the send button, as the room's operator wants them
// for the tab shown.
package com.solvario.giftlib.uiwrapper.bottom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.mobile.dispatcher.model.RoomType
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.QuadeLioComponent

open class BottomWrapper(
    val from: QuadeLioComponent.Companion.FROM,
    val roomType: RoomType,
    val context: Context,
    private val bottomOperator: BottomOperator
) {
    private var sendButton: Button? = null
    private var numView: TextView? = null
    private var leftZone: FrameLayout? = null
    private var tab: GiftTabEnum = GiftTabEnum.Gift

    fun createView(parent: ViewGroup?): View {
        val row = LinearLayout(context)
        leftZone = FrameLayout(context).also {
            row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        numView = TextView(context).apply { text = "x1" }.also { row.addView(it) }
        sendButton = Button(context).apply {
            text = "赠送"
            setOnClickListener { bottomOperator.onSendGift() }
        }.also { row.addView(it) }
        configLeftZone(tab, leftZone)
        onTabChanged(tab)
        return row
    }

    open fun configLeftZone(tab: GiftTabEnum?, leftZoneLayout: FrameLayout?) {
    }

    open fun onTabChanged(currentTab: GiftTabEnum) {
        tab = currentTab
        numView?.visibility = if (bottomOperator.isShowNumContainer(currentTab)) View.VISIBLE else View.GONE
        sendButton?.isEnabled = bottomOperator.sendBtnEnable(currentTab)
    }

    fun setSendEnabled(enabled: Boolean) {
        sendButton?.isEnabled = enabled
    }

    fun isSendEnabled(): Boolean = sendButton?.isEnabled == true

    open fun onQuadeLioShow(tabId: Int, from: Long) {
    }

    open fun onResume() {
    }

    open fun onDestroy() {
    }
}
