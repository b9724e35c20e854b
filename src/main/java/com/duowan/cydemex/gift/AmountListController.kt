/*
 * Drives a gift-amount label and a popup list of preset amounts. Tapping the label builds the
 * popup once, then fills it with the nine-entry list or the three-entry list, chosen by the
 * callback's isSpecialGift, and shows it where the callback says. Picking a row writes its amount
 * into the label. In the nine-entry list, the first row asks the callback to show input instead.
 * The label text is the only stored amount: updateAmount keeps it clamped to 1..9999 and getAmount
 * parses it back.
 */
package com.duowan.cydemex.gift

import android.content.Context
import android.support.annotation.MainThread
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.gift.adapter.AmountAdapter
import com.duowan.cydemex.gift.entity.GiftAmount

/**
 * @description 礼物数量 ListView 控制类
 **/
class AmountListController(
        private val context: Context,
        private val mAmountView: TextView,
        private val mCallback: AmountListController.IAmountListCallback
) {
    /**
     * The host supplies the answers this controller needs: whether the current gift uses the short
     * list, where to place the popup, and how to open free input.
     */
    interface IAmountListCallback {
        fun showInput()

        fun isSpecialGift(): Boolean

        fun updateAmount(amount: Int)

        fun getShowLocationXY(): Pair<Int, Int>
    }

    private val MAX_GIFT_AMOUNT = 9999

    private val TAG = "AmountListController"

    /**
     * Ordered from largest to smallest, so the last entry (1) is the default that
     * changeAmountAdapter applies. The amount 0 entry at position 0 is the "other" row that the
     * click listener routes to showInput.
     */
    private val mCustomAmounts = listOf(
            GiftAmount(0, R.string.engagement_gift_amount_other),
            GiftAmount(1314, R.string.engagement_gift_amount_1314),
            GiftAmount(999, R.string.engagement_gift_amount_999),
            GiftAmount(520, R.string.engagement_gift_amount_520),
            GiftAmount(188, R.string.engagement_gift_amount_188),
            GiftAmount(66, R.string.engagement_gift_amount_66),
            GiftAmount(30, R.string.engagement_gift_amount_30),
            GiftAmount(10, R.string.engagement_gift_amount_10),
            GiftAmount(1, R.string.engagement_gift_amount_1)
    )
    /**
     * Has no "other" row, so position 0 here is a real amount (30).
     */
    private val mPeachAmounts = listOf(
            GiftAmount(30, R.string.engagement_gift_amount_30),
            GiftAmount(10, R.string.engagement_gift_amount_10),
            GiftAmount(1, R.string.engagement_gift_amount_1)
    )

    private var mListView: ListView? = null
    private var mPopupWindow: PopupWindow? = null
    private var mAmountAdapter: AmountAdapter = AmountAdapter()
    /**
     * The row last clicked in either list, -1 until the first click; setItem scrolls back to it.
     */
    private var mLastSelected = -1
    /**
     * Compared with == against the two lists; their contents differ, so equality identifies which
     * list is loaded.
     */
    private var mCurrentAmounts : List<GiftAmount> = mCustomAmounts

    init {
        mAmountView.setOnClickListener {
            showPopupWindow()
        }
    }

    @MainThread
    fun showPopupWindow() {
        initPopupWindow()
        setItem()
        show()
    }

    fun showAmountView(show: Boolean) {
        if (show) {
            mAmountView.visibility = View.VISIBLE
        } else {
            mAmountView.visibility = View.GONE
        }
    }

    /**
     * Example: 12000 shows "9999", while 0 or -5 shows "1".
     */
    fun updateAmount(amount: Int) {
        mAmountView.text = when {
            amount > 9999 -> MAX_GIFT_AMOUNT.toString()
            amount < 1 -> "1"
            else -> amount.toString()
        }
    }

    /**
     * Acts only when the list kind actually changes. After a switch it selects the last row and
     * sets the label to that row's amount, which is 1 in both lists. Before the popup is first
     * built, mListView is null, so only the label changes.
     */
    fun changeAmountAdapter(special: Boolean) {
        MLog.debug(TAG, "special:$special, isCustom:${mCurrentAmounts == mCustomAmounts}")
        var isChanged = false
        if (special && mCurrentAmounts == mCustomAmounts) {
            mCurrentAmounts = mPeachAmounts
            mAmountAdapter.setItems(mPeachAmounts)
            isChanged = true
        } else if (!special && mCurrentAmounts == mPeachAmounts){
            mCurrentAmounts = mCustomAmounts
            mAmountAdapter.setItems(mCustomAmounts)
            isChanged = true
        }

        if (isChanged) {
            mAmountAdapter.notifyDataSetChanged()
            mListView?.setSelection(mCurrentAmounts.size - 1)
            updateAmount(mCurrentAmounts[mCurrentAmounts.size - 1].amount)
        }
    }

    /**
     * Runs its body once; later calls reuse the same list view, adapter and window.
     */
    private fun initPopupWindow() {
        if (mPopupWindow == null) {
            mListView = LayoutInflater.from(context).inflate(R.layout.engagement_gift_listview, null, false) as ListView
            mListView?.divider = null
            mListView?.setOnItemClickListener { parent, view, position, _ ->
                if (!mCallback.isSpecialGift() && position == 0) {
                    mCallback.showInput()
                } else {
                    val amount = parent.adapter.getItem(position) as GiftAmount
                    // Keeps the 0 "other" entry from setting an amount if it is reached through
                    // this branch.
                    if (amount.amount > 0) {
                        updateAmount(amount.amount)
                    }
                }
                // Recorded even for the "other" row, so the next popup scrolls to it.
                mLastSelected = position
                mPopupWindow?.dismiss()
            }
            mListView?.setAdapter(mAmountAdapter)

            mPopupWindow = PopupWindow(mListView)
            mPopupWindow?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_gift_num_popup))
            mPopupWindow?.width = context.resources.getDimensionPixelSize(R.dimen.engagement_gift_amount_list_width)
            mPopupWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // With a background drawable set, touching outside dismisses the popup; focusable lets
            // it take key and back-button events.
            mPopupWindow?.isOutsideTouchable = true
            mPopupWindow?.isFocusable = true
        }
    }

    private fun setItem() {
        // Reloads the list on every show from the callback, overriding whatever
        // changeAmountAdapter chose earlier.
        if (mCallback.isSpecialGift()) {
            mCurrentAmounts = mPeachAmounts
            mAmountAdapter.setItems(mPeachAmounts)
        } else {
            mCurrentAmounts = mCustomAmounts
            mAmountAdapter.setItems(mCustomAmounts)
        }
        mAmountAdapter.notifyDataSetChanged()
        if (mLastSelected >= 0) {
            mListView?.setSelection(mLastSelected)
        }
    }

    private fun show() {
        val xy = mCallback.getShowLocationXY()
        if (MLog.isDebuggable()) {
            MLog.debug("AmountListController", "x:${xy.first}, y:${xy.second}")
        }
        // BOTTOM or LEFT gravity makes the x/y offsets count from the window's bottom-left corner.
        mPopupWindow?.showAtLocation(mAmountView, Gravity.BOTTOM or Gravity.LEFT, xy.first, xy.second)
    }

    fun getAmount(): Int {
        // updateAmount always writes a plain integer string; any other label text would make toInt
        // throw NumberFormatException.
        return mAmountView.text.toString().toInt()
    }
}
