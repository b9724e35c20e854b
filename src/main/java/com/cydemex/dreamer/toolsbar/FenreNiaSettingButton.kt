/*
 * A channel bottom-bar "more" button that opens the channel more menu for logged-in users and
 * sends other users to login. Menu entries are built on each tap and are present only when the
 * logged-in uid equals the GameCenterModel owner uid. While attached, the button observes
 * MenuClickEvent on the main thread. It dispatches on the event url, which is matched against the
 * image strings given to the entries, to either the compere-offline operation or the VelbeNo
 * panel. Detaching clears the subscription.
 */
package com.cydemex.dreamer.toolsbar

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import livestart.LiveStartEntrance
import velbeno.VelbeNoController
import menuevent.MenuClickEvent
import services.ServiceLocator

class FenreNiaSettingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChannelBottomButtonBase(context, attrs, defStyleAttr) {

    /**
     * Cleared rather than disposed on detach, so the same instance can take the new subscription
     * made on the next attach.
     */
    private val disposables = CompositeDisposable()

    init {
        buttonImageView.setImageResource(R.drawable.love_btn_more_notranslate)
    }

    /**
     * 更多菜单的动作，只有主持有
     */
    private fun buildMenuActions(): ArrayList<HashMap<String, String>> {
        LogInjectManager.info("Inject_FenreNiaSettingButton", "createCompereActions")
        // Each entry is a map with "title" and "image" keys; users who are not the owner get an
        // empty list.
        val menuActions = ArrayList<HashMap<String, String>>()
        if (isLoginUserAsCompere()) {
            // The image string also identifies the action: registerMenuClickEvent compares the
            // clicked url against these same two values, so the two places must stay in sync.
            for ((title, image) in arrayOf(
                "下播" to "https://res.example/fts/mobile/allador/leave_compere_role_menu_action.png",
                "乱斗" to "https://res.example/fts/mobile/allador/fight_menu_action.png"
            )) {
                val one = hashMapOf(
                    "title" to title,
                    "image" to image
                )
                menuActions.add(one)
            }
        }
        return menuActions
    }

    private fun isLoginUserAsCompere(): Boolean {
        LogInjectManager.info("Inject_FenreNiaSettingButton", "isLoginUserAsCompere")
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        // False when GameCenterModel is absent; otherwise it compares the owner uid with the
        // logged-in uid.
        return gameCenterModel != null && gameCenterModel.getOwnerUid() == LoginManager.getUid()
    }

    /**
     * 菜单点击事件
     */
    private fun registerMenuClickEvent() {
        LogInjectManager.info("Inject_FenreNiaSettingButton", "registerMenuClickEvent")
        // Each attach adds one subscription, which stays in disposables until detach clears it.
        EventBus.getDefault().observe(MenuClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogInjectManager.info("Inject_FenreNiaSettingButton", "registerMenuClickEvent\$lambda-2", this, it)
                val url = it.url
                Logger.d(TAG, "registerMenuClickEvent ${it.url}")

                when(url) {
                    "https://res.example/fts/mobile/allador/leave_compere_role_menu_action.png" -> {
                        // The service lookup may return null, in which case the click does
                        // nothing.
                        ServiceLocator.get(LiveStartEntrance::class.java)?.setCompereOfflineOperation()
                    }

                    "https://res.example/fts/mobile/allador/fight_menu_action.png" -> {
                        val activity = context
                        // The VelbeNo panel needs a fragment manager, so it is skipped when the
                        // context is not a FragmentActivity.
                        if (activity is FragmentActivity) {
                            ServiceLocator.get(VelbeNoController::class.java)?.showVelbeNo(activity, activity.getSupportFragmentManager())
                        }
                    }
                    else -> {
                        // Urls matching neither entry are only logged.
                        Logger.d(TAG, "not support url")
                    }
                }

            }, {
                LogInjectManager.info("Inject_FenreNiaSettingButton", "registerMenuClickEvent\$lambda-3", it)
                // An error ends the stream, so no more menu clicks are handled until the next
                // attach subscribes again.
                Logger.w(TAG, "registerMenuClickEvent", it)
            }).apply {
                disposables.add(this)
            }
    }

    override fun onClick() {
        LogInjectManager.info("Inject_FenreNiaSettingButton", "onClick")
        // Only logged-in users build and see the menu; everyone else is sent to login with both
        // flags false.
        if (LoginManager.isLogin()) {
            val activity = context
            if (activity is FragmentActivity) {
                CoreApiManager.getInstance()
                    .getApi(IGalraTraApi::class.java)
                    .showChannelMoreMenu(activity, activity.supportFragmentManager, buildMenuActions())
            }
        } else {
            ServiceLocator.get(DreamerNavigationUtilApi::class.java).toLogin(
                context, false, false)
        }
    }

    override fun onAttachedToWindow() {
        LogInjectManager.info("Inject_FenreNiaSettingButton", "onAttachedToWindow")
        super.onAttachedToWindow()
        registerMenuClickEvent()
    }

    override fun onDetachedFromWindow() {
        LogInjectManager.info("Inject_FenreNiaSettingButton", "onDetachedFromWindow")
        super.onDetachedFromWindow()
        disposables.clear()
    }
    companion object {
        private const val TAG = "FenreNiaSettingButton"
    }

}
