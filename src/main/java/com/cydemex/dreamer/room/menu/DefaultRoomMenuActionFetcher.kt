/*
 * Supplies the default room bottom-menu contents. Row one is returned directly. Rows two and three
 * and the game list are answered through a callback with an empty list. The interaction list is
 * built from the user's seat state, optional service checks and an app-wide live-entrance flag.
 * Each override first passes its name and arguments to LogInjectManager. The lists hold
 * createAction results mixed with MenuAction objects such as SeatSettingAction and
 * PublishStreamService.
 */
package com.cydemex.dreamer.room.menu

import bottommenu.ActionFetcher.Callback
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import channelservice.RedCrystalService
import androidx.fragment.app.FragmentActivity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.gameapi.GameApi
import com.cydemex.dreamer.toolsbar.getLiveDialogController
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.common.util.AppContext
import com.yy.dreamer.bottomsheet.action.PublishStreamService
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.mic.tracker.BottomItemStyle
import com.yy.mobile.plugin.fennero.ui.presenter.bottom.RoomOpenMicHelper
import com.yy.mobile.util.log.Logger

open class DefaultRoomMenuActionFetcher : BaseRoomMenuActionFetcher() {

    companion object {

        private const val TAG = "DefaultRoomMenuActionFetcher"
    }

    /**
     * Returns a new mutable list on every call, in the fixed order action 25 then action 1;
     * activity is only logged.
     */
    override fun fetchRowOneActions(activity: FragmentActivity?): List<Any> {
        LogInjectManager.info("Inject_DefaultRoomMenuActionFetcher", arrayOf<Any?>("fetchRowOneActions", activity))
        val rowOneActions = mutableListOf<Any>()
        rowOneActions.add(createAction(25))
        rowOneActions.add(createAction(1))
        return rowOneActions
    }

    /**
     * Calls the callback with an empty list before this method returns.
     */
    override fun fetchRowTwoActions(activity: FragmentActivity?, callback: Callback) {
        LogInjectManager.info("Inject_DefaultRoomMenuActionFetcher", arrayOf<Any?>("fetchRowTwoActions", activity, callback))
        callback.onResult(emptyList())
    }

    override fun fetchRowThreeActions(activity: FragmentActivity?, callback: Callback) {
        LogInjectManager.info("Inject_DefaultRoomMenuActionFetcher", arrayOf<Any?>("fetchRowThreeActions", activity, callback))
        Logger.info(TAG, "fetchRowThreeActions")
        callback.onResult(emptyList())
    }

    /**
     * Result order is the seat-dependent item, optional 26, then 36, 25 and 1, then the live
     * entrance and 41 when enabled. Example: a seated user with no RedCrystalService and the live
     * entrance off gets [SeatSettingAction, 36, 25, 1].
     */
    override fun fetchInteractionActions(channelBottom: BaseQuickAdapter<*, *>?, activity: FragmentActivity?): List<Any> {
        LogInjectManager.info("Inject_DefaultRoomMenuActionFetcher", arrayOf<Any?>("fetchInteractionActions", channelBottom, activity))
        val interactionActions = mutableListOf<Any>()
        val playModel = LoveModelManager.getModel(CydeMexPluginModel::class.java)
        // A user who is not on a seat gets the publish-stream entry, but only if hasPower() holds
        // after the service is bound to channelBottom and created.
        if (playModel != null && !playModel.meOnSeat()) {
            val publishStreamService = PublishStreamService(BottomItemStyle(), RoomOpenMicHelper(), true, 0)
            publishStreamService.listenerMenuInfo(channelBottom, null)
            publishStreamService.onCreate()
            if (publishStreamService.hasPower()) {
                interactionActions += publishStreamService
            }
        } else {
            // Reached when the model is missing or the user is seated. Because of this re-check, a
            // missing model adds neither seat item.
            val playModel = LoveModelManager.getModel(CydeMexPluginModel::class.java)
            if (playModel != null && playModel.meOnSeat()) {
                interactionActions += SeatSettingAction()
            }
        }
        // A null service skips action 26, the same as an unsupported switch.
        val redCrystalService = DartsApi.getDartsNullable(RedCrystalService::class.java)
        if (redCrystalService != null && redCrystalService.isSupportVallaRexSwitch()) {
            interactionActions += createAction(26)
        }
        interactionActions += createAction(36)
        interactionActions += createAction(25)
        interactionActions += createAction(1)

        // The live-entrance item and action 41 are added only together, and only when the app-wide
        // flag is on.
        if (AppContext.getInstance().isLiveEntranceEnabled()) {
            interactionActions += object : MenuAction() {
                override fun onClick(context: Context?, fragmentManager: FragmentManager, dismissCallback: DismissCallback) {
                    LogInjectManager.info(
                        "Inject_DefaultRoomMenuActionFetcher\$fetchInteractionActions\$2",
                        arrayOf<Any?>("onClick", context, fragmentManager, dismissCallback)
                    )
                    super.onClick(context, fragmentManager, dismissCallback)
                    // Prefers the activity's own supportFragmentManager over the passed one; a
                    // null controller shows nothing.
                    if (context is FragmentActivity) {
                        context.supportFragmentManager.let {
                            GameApi.getLiveDialogController()?.showLiveDialog(it)
                        }
                    } else {
                        GameApi.getLiveDialogController()?.showLiveDialog(fragmentManager)
                    }
                    // The menu is finished in both branches, even when no dialog was shown.
                    dismissCallback.onClickFinished(true)
                }
            }.apply {
                // drawable resource id of the start-live entrance icon
                data = MenuInfo("开播入口", 1057292887)
            }
            interactionActions += createAction(41)
        }
        return interactionActions
    }

    /**
     * 获取游戏列表相关的
     */
    override fun fetchGameListActions(activity: FragmentActivity?, callback: Callback) {
        // Like rows two and three, this reports an empty list at once.
        LogInjectManager.info("Inject_DefaultRoomMenuActionFetcher", arrayOf<Any?>("fetchGameListActions", activity, callback))
        callback.onResult(emptyList())
    }
}
