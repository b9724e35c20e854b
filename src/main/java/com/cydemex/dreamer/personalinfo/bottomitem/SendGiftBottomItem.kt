/*
 * Builds the send-gift button at the bottom of a user card and draws it in one of two styles
 * chosen by layoutMode. getView makes a FrameLayout holding a centred label. COMPACT mode uses the
 * shared bottom-item background, a fixed 32dp label height and 12sp text. Any other mode fills the
 * parent and uses bold 14sp white text. The click listener posts a QuadeLioStateEvent for userId
 * when logged in; otherwise it opens login through DreamerNavigationUtilApi.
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
import app.channel.admin.QuadeLioStateEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.usercard.bottomitem.BottomItemStyles
import com.yy.dreamer.usercard.entity.ClickListener
import com.yy.dreamer.usercard.entity.UserCardBottomExtInfoType
import com.yy.dreamer.usercard.entity.UserCardBottomItem
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginHelper
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import com.yy.peiwan.util.DensityUtils
import app.lantaren.mode.UserCardLayoutMode
import services.ServiceLocator

/**
 * context may be null and is used only for the login redirect; getView draws with the ctx it is
 * handed.
 */
class SendGiftBottomItem(private val context: Context?, userId: Long) : UserCardBottomItem(userId) {

    override val itemType: Int
        get() {
            LogInjectManager.info(
                "Inject_ZwUserCardBottomItemSendGift",
                "getItemType"
            )
            return UserCardBottomExtInfoType.CUSTOM.ordinal
        }

    override fun getView(ctx: Context): View {
        LogInjectManager.info(
            "Inject_ZwUserCardBottomItemSendGift",
            "getView",
            ctx
        )
        val container = FrameLayout(ctx)
        // In COMPACT mode the container wraps its height to the 32dp label. In every other mode it
        // fills its slot in both directions.
        container.layoutParams = if (layoutMode == UserCardLayoutMode.COMPACT) {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val label = TextView(ctx)
        // The label is added before its layout params are set. The FrameLayout.LayoutParams
        // assigned in each branch below replace the defaults that addView gave it.
        container.addView(label)
        label.gravity = Gravity.CENTER
        label.text = "送礼"
        if (layoutMode == UserCardLayoutMode.COMPACT) {
            container.background = BottomItemStyles.background()
            label.setTextColor(ContextCompat.getColor(ctx, R.color.xhfcolor_fff5de))
            val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.Dp.toPx(32).toInt()
            )
            lp.gravity = Gravity.CENTER
            label.layoutParams = lp
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            // isFakeBoldText emboldens the paint directly, so no bold typeface is needed.
            label.paint.isFakeBoldText = true
            val defaultTextColor: Int = ContextCompat.getColor(ctx, R.color.dl_white)
            label.setTextColor(defaultTextColor)
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.CENTER
            label.layoutParams = lp
        }
        return container
    }

    override val clickListener: ClickListener
        get() {
            LogInjectManager.info(
                "Inject_ZwUserCardBottomItemSendGift",
                "getClickListener"
            )
            return object : ClickListener {
                override fun onClick() {
                    LogInjectManager.info(
                        "Inject_ZwUserCardBottomItemSendGift\$getClickListener\$1",
                        "onClick"
                    )
                    // Login is checked on each click, not when the listener is built. A login made
                    // while the card is open therefore takes effect on the next click.
                    if (LoginHelper.isLogin()) {
                        EventBus.getDefault().post(QuadeLioStateEvent(userId, 2))
                    } else {
                        // With a null context, a logged-out click does nothing.
                        if (context != null) {
                            ServiceLocator.get(
                                DreamerNavigationUtilApi::class.java,
                            ).toLogin(context, false, false)
                        }
                    }
                }
            }
        }
}
