/*
 * Gives the in-room private chat button at the bottom of a user card. getView inflates a shared
 * layout, hides its icon and sets the label, adding compact styling when layoutMode is COMPACT. It
 * keeps the icon and label views in fields. A click passes three gates in order: an optional
 * interceptor may consume it, then a user known to have left the room gets a toast instead.
 * Finally, a lambda that posts a TargetStyle event with userId and layoutMode is handed to
 * LoginChecker.checkLogin.
 */
package com.cydemex.dreamer.personalinfo.bottomitem

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.channel.admin.TargetStyle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.core.auth.LoginChecker
import com.yy.dreamer.usercard.bottomitem.BottomItemStyles
import com.yy.dreamer.usercard.entity.ClickListener
import com.yy.dreamer.usercard.entity.UserCardBottomExtInfoType
import com.yy.dreamer.usercard.entity.UserCardBottomItem
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.mobile.EventBus
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.DensityUtils
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoInterceptor
import app.lantaren.mode.UserCardLayoutMode

/**
 * When userModel is null, the in-room check on click is skipped entirely.
 */
class ZwUserCardBottomItemPrivateChat(
    userId: Long,
    var interceptor: PersonalInfoInterceptor?,
    val userModel: UserModel? = null,
) : UserCardBottomItem(userId) {


    /**
     * These fields hold the views from the most recent getView call, and each call replaces them.
     */
    private var iconView: ImageView? = null
    private var labelView: TextView? = null

    override val itemType: Int
        get() {
            LogInjectManager.info(
                "Inject_ZwUserCardBottomItemPrivateChat",
                "getItemType"
            )
            return UserCardBottomExtInfoType.CUSTOM.ordinal
        }

    override val contentDescription: String
        get() {
            LogInjectManager.info(
                "Inject_ZwUserCardBottomItemPrivateChat",
                "getContentDescription"
            )
            return "user_card_private_chat"
        }

    override fun getView(context: Context): View {
        LogInjectManager.info(
            "Inject_ZwUserCardBottomItemPrivateChat",
            "getView",
            context
        )
        // The layout is inflated with no parent, so the XML root's layout_ attributes are not
        // applied and the caller's container decides the size.
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_item_bottom_private_chat, null, false)
        iconView = view.findViewById(R.id.iv_icon)
        // The icon from the shared layout is always hidden for this item.
        iconView?.visibility = View.GONE
        labelView = view.findViewById(R.id.tv_label)
        if (layoutMode == UserCardLayoutMode.COMPACT) {
            view.background = BottomItemStyles.background()
            labelView?.setTextColor(ContextCompat.getColor(context, R.color.xhfcolor_FFE0CF))
            // COMPACT mode gives the label a wrap-content width and a 32dp height. The gravity and
            // size set just after run later, so they win over anything the shared style sets for
            // those.
            BottomItemStyles.applyLabelStyle(
                labelView,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.Dp.toPx(32).toInt()
            )
            labelView?.let {
                it.gravity = Gravity.CENTER
                // setTextSize with a bare float uses sp units, matching the 12sp of the gift item.
                it.setTextSize(12f)
            }
        }

        // The text is set outside the COMPACT branch, so every layout mode shows it. Non-compact
        // modes keep the layout's own colour and size.
        labelView?.text = "房内私聊"
        return view
    }

    override val clickListener: ClickListener
        get() {
            LogInjectManager.info(
                "Inject_ZwUserCardBottomItemPrivateChat",
                "getClickListener"
            )
            return object : ClickListener {
                override fun onClick() {
                    LogInjectManager.info(
                        "Inject_ZwUserCardBottomItemPrivateChat\$getClickListener\$1",
                        "onClick"
                    )
                    // A true return from onInterceptor consumes the click and skips both the room
                    // check and the login step.
                    if (interceptor != null) {
                        if (interceptor!!.onInterceptor()) {
                            return
                        }
                    }
                    // inCurrentRoom is nullable, and anything but true blocks the chat. For
                    // example, null or false both show the toast and stop the click.
                    if (userModel != null && userModel.inCurrentRoom != true) {
                        ToastUtil.show("用户已离开房间，暂不可私聊")
                        return
                    }
                    // The event is posted only from inside the lambda given to checkLogin along
                    // with a fixed code string. layoutMode is read when that lambda runs.
                    LoginChecker.checkLogin({
                        LogInjectManager.info(
                            "Inject_ZwUserCardBottomItemPrivateChat\$getClickListener\$1\$onClick\$1",
                            "invoke"
                        )
                        EventBus.getDefault().post(TargetStyle(userId, layoutMode))
                    }, "10705_0002")
                }
            }
        }
}
