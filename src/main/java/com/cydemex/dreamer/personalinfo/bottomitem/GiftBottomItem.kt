/*
 * Supplies the gift button for the user card's bottom bar. getView builds a FrameLayout holding a
 * centered text label and picks its styling by displayMode. Landscape gets a background, a label
 * 32dp high and 12sp primary-colored text. Every other mode gets bold white 14sp text. A click
 * posts a LoginBackEvent through RxBus when the user is logged in, and otherwise opens the login
 * screen.
 */
package com.cydemex.dreamer.personalinfo.bottomitem

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.yy.dreamer.usercard.bottomitem.BottomItemStyle
import com.yy.dreamer.usercard.entity.ItemClickListener
import com.yy.dreamer.usercard.entity.UserCardBottomExtInfoType
import com.yy.dreamer.usercard.entity.UserCardBottomItem
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginHelper
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import com.yy.peiwan.util.DimensionUtil

import services.ServiceLocator

import event.LoginBackEvent
import displaymode.DisplayMode

class GiftBottomItem(
    private val context: Context?,
    userId: Long
) : UserCardBottomItem(userId, null) {

    /**
     * The ordinal of CUSTOM is returned, so this value changes if that enum's constants are
     * reordered.
     */
    override fun getItemType(): Int {
        return UserCardBottomExtInfoType.CUSTOM.ordinal
    }

    /**
     * Views are built with this parameter's context; the constructor context is used only by the
     * click listener.
     */
    override fun getView(context: Context): View {
        val rootView = FrameLayout(context)
        // Only landscape makes the root wrap its height. Any other mode, including an unset
        // displayMode, fills the parent both ways.
        rootView.layoutParams = if (displayMode == DisplayMode.Type.Landscape) {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val giftTextView = TextView(context)
        rootView.addView(giftTextView)
        giftTextView.gravity = Gravity.CENTER
        giftTextView.text = "送礼"

        if (displayMode == DisplayMode.Type.Landscape) {
            rootView.background = BottomItemStyle.background()
            giftTextView.setTextColor(ContextCompat.getColor(context, R.color.zw_game_primary_text))
            giftTextView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dpToPx(32).toInt()).apply {
                gravity = Gravity.CENTER
            }
            giftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            giftTextView.paint.isFakeBoldText = true
            giftTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            giftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            giftTextView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        return rootView
    }

    override fun getClickListener() = object : ItemClickListener {
        override fun onClick() {
            if (LoginHelper.isLoggedIn()) {
                RxBus.getDefault().post(LoginBackEvent(userId, 2))
            } else {
                // With a null context, a click from a logged-out user does nothing.
                context?.let {
                    ServiceLocator.get(DreamerNavigationUtilApi::class.java).toLogin(it, false, false)
                }
            }
        }
    }
}
