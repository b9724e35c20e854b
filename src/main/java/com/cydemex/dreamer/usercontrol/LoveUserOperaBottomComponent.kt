/*
 * A bottom-anchored, full-width popup dialog that shows two rows of user operation views, both
 * supplied by a fetcher chosen for the current game type. When the view is created, it subscribes
 * to game-type changes and picks a fetcher for the current game type. A later change of operation
 * type detaches the old fetcher, attaches the new one with this component as its delegate, and
 * rebuilds both rows. initData also runs on key-info and room-detail events and on reload. It
 * fills row one from fetchOperaData and row two from fetchOperaState. It then closes the dialog
 * when neither row shows a visible child, or hides only row two when that row alone is empty.
 */
package com.cydemex.dreamer.usercontrol

import roomevent.RoomDetailInfoEvent
import dialog.DialogManager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelContext
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.newslide.ViewUtils
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.DreamerBasePopupComponent
import com.cydemex.dreamer.usercontrol.base.BaseUserOperaFetcher
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * 用户操作视图(多游戏适用)
 */
open class LoveUserOperaBottomComponent : DreamerBasePopupComponent(), IUserOperaDelegate {
    companion object {
        private const val TAG = "LoveRoomUserBottomComponent"
        private const val INJECT_TAG = "Inject_LoveUserOperaBottomComponent"

        private fun logi(vararg args: Any?) {
            LogInjectManager.info(INJECT_TAG, *args)
        }
    }

    /** 适配不同游戏的麦位与用户操作视图的fetcher */
    private var fetcher: BaseUserOperaFetcher? = null
    private var initialized: Boolean = false
    /**
     * These views are looked up in onViewCreated and stay null until then. While either row is
     * null, initData quietly does nothing.
     */
    private var rowOneContainer: View? = null
    private var rowOne: ViewGroup? = null
    private var rowTwoContainer: View? = null
    private var rowTwo: ViewGroup? = null
    private var centerLine: View? = null
    /**
     * Created on the first onEventBind and reused afterwards, so unBindEvent acts on the same
     * instance that was bound.
     */
    private var eventBinder: EventBinder? = null

    /**
     * 两行操作视图都没有可见内容时关闭弹窗；
     * 仅第二行没有可见内容时隐藏第二行容器及分割线。
     */
    private fun dismissIfAllViewHide() {
        logi("afterFetcherViews")
        // A row counts as hidden when no child is VISIBLE, so INVISIBLE and GONE both count; all()
        // is already true for an empty row. A null row counts as not hidden. Example: row one has
        // two GONE children and row two has one VISIBLE child, so the dialog stays open with row
        // two shown.
        val row1Hided = rowOne?.children?.all { it.visibility != View.VISIBLE } == true
                        || rowOne?.childCount == 0
        val row2Hided = rowTwo?.children?.all { it.visibility != View.VISIBLE } == true
                        || rowTwo?.childCount == 0
        if (row1Hided && row2Hided) {
            Logger.info(TAG, "[dismissIfAllViewHide] is all view hide, dismiss dialog")
            // dismissAllowingStateLoss still dismisses after the fragment's state has been saved.
            dismissAllowingStateLoss()
        } else {
            if (row2Hided) {
                rowTwoContainer?.visibility = View.GONE
                centerLine?.visibility = View.GONE
            } else {
                rowTwoContainer?.visibility = View.VISIBLE
                centerLine?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 支持不同的游戏显示不同的UserOperaFragment：
     * 1.根据gameType创建对应的fetcher
     * 2.用新的fetcher执行initData
     */
    private fun changeRoomFetcherAndInitDataIfNeed(gameType: Int) {
        logi("changeRoomFetcherAndInitDataIfNeed", gameType)
        // Fetchers are compared by operaType rather than gameType. Two game types that map to the
        // same operaType keep the current fetcher, and its views are not reloaded.
        if (fetcher != null && fetcher?.operaType == BaseUserOperaFetcher.operaTypeFor(gameType)) {
            Logger.info(TAG, "[changeRoomFetcher] this gameType:$gameType BaseUserOperaFetcher not change ${fetcher?.operaType}")
            return
        }
        // The old fetcher is detached before it is replaced, so it no longer holds this delegate.
        fetcher?.onDetach()
        fetcher = BaseUserOperaFetcher.fetcherFor(gameType)
        // With no fetcher for this type, onAttach is skipped and initData returns at its isAttach
        // guard, so the rows are not rebuilt.
        if (null == fetcher) {
            Logger.warn(TAG, "[changeRoomFetcher] this gameType:$gameType BaseUserOperaFetcher not implement")
        }
        fetcher?.onAttach(this)
        initData()
    }

    private fun initData() {
        logi("initData")
        Logger.debug(TAG, "[initData] context:$context, activity:$activity,  isAdded:${isAdded}, mFetcher:${fetcher}(${fetcher?.isAttach})")
        // Work needs a context, an added fragment and a fetcher that reports itself attached;
        // otherwise the call does nothing.
        if (context == null || !isAdded || fetcher?.isAttach != true) {
            return
        }
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            val rowOne = rowOne ?: return@launch
            val rowTwo = rowTwo ?: return@launch
            // A missing fetcher yields empty lists, which leave both rows empty and lead
            // dismissIfAllViewHide to close the dialog.
            val operaDatas = fetcher?.fetchOperaData() ?: emptyList()
            val operaStates = fetcher?.fetchOperaState() ?: emptyList()

            rowOne.removeAllViews()
            for (view in operaDatas) {
                // A returned view may already sit in some parent. addView throws for a view that
                // still has a parent, so it is removed from that parent first.
                ViewUtils.removeFromParent(view)
                rowOne.addView(view)
            }

            rowTwo.removeAllViews()
            for (view in operaStates) {
                ViewUtils.removeFromParent(view)
                rowTwo.addView(view)
            }
            // The visibility check runs only after both rows are filled, so it judges the final
            // content.
            dismissIfAllViewHide()
        }
    }

    private fun initGameTypeFetcher() {
        logi("initGameTypeFetcher")
        // If the model is absent, no fetcher is chosen here, and only a later game-type event can
        // set one.
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        gameCenterModel?.let { gameCenter ->
            val gameType = gameCenter.gameType
            Logger.info(TAG, "[initGameTypeFetcher] gameType:$gameType")
            changeRoomFetcherAndInitDataIfNeed(gameType)
        }
    }

    private fun registerGameTypeChanged() {
        logi("registerGameTypeChanged")
        val gameTypeChangeObservable: Observable<SubSidPair> =
            if (LovePluginComponentModel.getInstance() != null) {
                LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay
            } else {
                LoveModelBus.INSTANCE.get().observe(SubSidPair::class.java)
            }

        // Each event is mapped to a ChannelGameInfo. distinctUntilChanged then uses data-class
        // equality to drop repeats with the same sid, ssid, gameType and subType. observeOn moves
        // onGameTypeChanged to the main thread, where it touches views. An error is logged, and by
        // Rx rules it ends the subscription.
        val disposable: Disposable = gameTypeChangeObservable
            .map { gameTypeChangeInfo ->
                logi("registerGameTypeChanged\$lambda-3", gameTypeChangeInfo)
                val gameCenterModel = LoveModelManager.getModel(
                    GameCenterModel::class.java
                )
                Logger.debugFormat(TAG, "registerGameTypeChanged gameCenter: %s", gameCenterModel)
                val sid = ChannelContext.sid
                val ssid = ChannelContext.ssid
                // Values from the game center model win, and the event's second value is the
                // fallback for both gameType and subType.
                val gameType = gameCenterModel?.gameType ?: gameTypeChangeInfo.second
                val subType = gameCenterModel?.subType ?: gameTypeChangeInfo.second
                ChannelGameInfo(sid, ssid, gameType, subType)
            }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onGameTypeChanged(it) }
            ) { throwable ->
                logi("registerGameTypeChanged\$lambda-5", throwable)
                Logger.error(
                    TAG,
                    "registerGameTypeChanged",
                    throwable
                )
            }
        // The subscription is handed to the base component's addDisposable rather than kept here.
        addDisposable(disposable)
    }

    /**
     * Rebuilds the rows with the current fetcher; the argument is only logged.
     */
    fun onKeyInfoChanged(args: GameCenterKeyInfoEventArgs?) {
        logi("onKeyInfoChanged", args)
        initData()
    }

    /**
     * Rebuilds the rows with the current fetcher; the event is only logged.
     */
    fun onRoomDetailInfoEvent(args: RoomDetailInfoEvent) {
        logi("onRoomDetailInfoEvent", args)
        initData()
    }

    /**
     * Only gameType can change the fetcher; sid, ssid and subGameType matter only for
     * deduplication and logging.
     */
    private fun onGameTypeChanged(dataType: ChannelGameInfo) {
        logi("registerGameTypeChanged\$lambda-4", this, dataType)
        Logger.infoFormat(TAG, "registerGameTypeChanged ChannelGameInfo:%d %d %d %d", dataType.sid, dataType.ssid, dataType.gameType, dataType.subGameType)
        changeRoomFetcherAndInitDataIfNeed(dataType.gameType)
    }

    override fun dismissTarget() {
        logi("dismissTarget")
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logi("onCreate", savedInstanceState)
        super.onCreate(savedInstanceState)
        // A normal style with a full-screen, no-title theme, which onCreateDialog then narrows to
        // a bottom panel.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logi("onCreateDialog", savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState)

        // A touch outside the dialog or the back key closes it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A dim amount of zero with FLAG_DIM_BEHIND leaves the content behind undimmed.
        dialog.window?.setDimAmount(0f)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setWindowAnimations(2131820786)
        dialog.window?.setBackgroundDrawableResource(2131100383)
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height gives a full-width panel
        // as tall as its rows.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logi("onCreateView", inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.layout_user_control_bottom_dialog, container, false)
    }

    override fun onDestroyView() {
        logi("onDestroyView")
        super.onDestroyView()
        // The fetcher is detached once the views it filled are gone, but the fetcher reference
        // itself is kept.
        fetcher?.onDetach()
        initialized = false
    }

    /**
     * Creates the binder on the first call and reuses it, binding this component's event handlers.
     */
    override fun onEventBind() {
        logi("onEventBind")
        super.onEventBind()
        (eventBinder ?: LoveUserOperaPelviNiaProxy().also { eventBinder = it }).bindEvent(this)
    }

    override fun onEventUnBind() {
        logi("onEventUnBind")
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logi("onViewCreated", view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        rowOneContainer = view.findViewById(R.id.user_control_row_one_container)
        rowOne = view.findViewById(R.id.user_control_row_one)
        rowTwoContainer = view.findViewById(R.id.user_control_row_two_container)
        rowTwo = view.findViewById(R.id.user_control_row_two)
        centerLine = view.findViewById(R.id.center_line)

        // The subscription is made before the initial pick, which uses the model's current game
        // type; later picks come from the stream.
        registerGameTypeChanged()
        initGameTypeFetcher()
    }

    /**
     * Delegate accessor for the fetcher; it returns null while the fragment is not attached to an
     * activity.
     */
    override fun provideActivity(): FragmentActivity? {
        logi("provideActivity")
        return activity
    }

    /**
     * Delegate accessor for the fetcher; it returns null while the fragment is not attached.
     */
    override fun provideContext(): Context? {
        logi("provideContext")
        return context
    }

    /**
     * Lets the fetcher ask for both rows to be rebuilt.
     */
    override fun reload() {
        logi("reload")
        initData()
    }

    override fun showOkCancelDialog(
        message: String,
        cancelable: Boolean,
        okAction: () -> Unit,
        cancelAction: (() -> Unit)?
    ) {
        logi("showOkCancelDialog", message, cancelable, okAction, cancelAction)
        // If commonDialog is null, nothing is shown and neither action runs. The constructor takes
        // cancelAction first, so the trailing lambda is the OK action.
        commonDialog?.showOkCancelDialog(message, cancelable, OkCancelCallback(
            cancelAction
        ) { okAction.invoke() }
        )
    }

    /**
     * Adapts the two lambdas to the listener interface; the cancel action is optional and skipped
     * when null.
     */
    class OkCancelCallback constructor(
        private val cancelAction: (() -> Unit)?,
        private val okAction: () -> Unit
    ) : DialogManager.OkCancelListener {
        override fun onCancel() {
            LogInjectManager.info("Inject_LoveUserOperaBottomComponent\$showOkCancelDialog\$1", "onCancel")
            cancelAction?.let {
                it.invoke()
            }
        }

        override fun onOk() {
            LogInjectManager.info("Inject_LoveUserOperaBottomComponent\$showOkCancelDialog\$1", "onOk")
            okAction.invoke()
        }
    }

    /**
     * Equality across all four fields is what lets distinctUntilChanged drop repeated game-type
     * events.
     */
    data class ChannelGameInfo(
        val sid: Long,
        val ssid: Long,
        val gameType: Int,
        val subGameType: Int
    )
}
