/*
 * Hosts the main-scene seat container and reloads the game-specific UI inside it whenever the game
 * type or the room changes. Loads start from view creation, live slide selection (onLiveSelect),
 * game type callbacks (changeGameType) and channel status callbacks. All of them go through
 * loadGameMainSceneUi, which either inflates a fresh entry view or reloads the current scene, then
 * records the result in oldGameType and arguments. currentChannelInfo, set on join progress, and
 * nextChannelInfo, set by the slide callbacks, are compared so that a reload the slide already did
 * is skipped. When the load center reports a finished load, one pending runnable on the task
 * executor completes the switch, and onDestroyView removes everything onCreateView registered.
 */
package com.cydemex.dreamer.mainscene

import swipe.GameCenterShowEvent
import swipe.SwipeAbilityListener
import events.SubChannelChangeEvent as SubChannelJoinBeginEvent
import app.channelstatus.ChannelStatusHandler
import app.channelstatus.ChannelStatusNotifyCenter
import app.scene.MainBizSceneLayoutInflateStateCenter
import app.scene.MainSceneEventProxy
import app.scene.MainBizSceneLoadFinishedCenter as MainSceneLoadCenter
import app.scene.MainSceneLoadListener
import app.dreamer.impl.LoveFlavorApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.mobile.basemedia.api.template.LiveSlideListener
import com.duowan.mobile.basemedia.api.template.LiveSlideManager
import com.duowan.mobile.basemedia.api.template.SceneType
import com.duowan.mobile.basemedia.api.template.TemplateService
import com.duowan.mobile.basemedia.watchlive.newslide.LiveDataModel as LiveSlideModel
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.mvp.MvpPresenter as Presenter
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.util.NumberUtils
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.arch.SafeComponent
import com.cydemex.mobile.config.Constants
import com.cydemex.mobile.dispatch.RoomTemplateType
import appevent.LoginSucceedEvent as LoginSuccessEvent
import account.ChannelExitEvent as UserKickOffEvent
import recommend.AuthBlock
import services.ServiceLocator
import com.cydemex.dreamer.host.ChannelClearContract.ChannelClearable

class ZwMainSceneContainer : SafeComponent<Presenter<MvpView>, MvpView>(), GameTypeListener, ChannelStatusHandler, MainSceneLoadListener, LiveSlideListener, SwipeAbilityListener {
    companion object {
        private const val TAG = "ZwMainSceneContainer"
    }

    /**
     * Work deferred until a scene load finishes: it passes the new and old types to the plugin
     * model, clears every ChannelClearable fragment, then starts the lazy components.
     * loadMainSceneFinished always passes both types, so the defaults apply only if it is built
     * without arguments.
     */
    inner class LoadMainSceneFinishedRunnable(private val oldType: Int = -1, private val currentType: Int = 0) : Runnable {
        override fun run() {
            Logger.info(TAG, "loadGameMainSceneUi accept LoadMainSceneFinishedRunnable")
            LovePluginComponentModel.getInstance().onGameTypeReceived(currentType, oldType)
            cleanChannelUiInfo()
            notifyLoadDelayComponent()
        }
    }

    /**
     * At most one is pending, because loadMainSceneFinished removes the previous runnable before
     * posting a new one, and onDestroyView removes it too.
     */
    private var loadFinishedRunnable: LoadMainSceneFinishedRunnable? = null
    private var seatContainer: FrameLayout? = null
    /**
     * Channel the slide is moving to. While it is non-null, onReadyLeaveChannelHandler keeps
     * oldGameType, and changeGameType compares it against currentChannelInfo.
     */
    private var nextChannelInfo: GameChannelInfo? = null
    /**
     * Last loaded real game type, with -2 as the reset value. loadGameMainSceneUi never loads a
     * negative type, so after a reset the next load always differs from this value and takes the
     * full inflate path.
     */
    private var oldGameType = -2
    /**
     * Set on join progress with gameType -1, then given the real type by changeGameType.
     */
    private var currentChannelInfo: GameChannelInfo? = null
    private var arguments: Bundle? = null

    /**
     * Types copied unchanged into the bundle's "gameType"; putGameType writes 0 for any other
     * type.
     */
    private val gameTypes = arrayListOf(2, 7, 8, 18, 19, 25, 26, 27, 0, 24)

    private var eventBinder: EventBinder? = null

    /**
     * Builds nextChannelInfo from mSelectedModel, not from the model argument, and tags it with
     * oldGameType.
     */
    override fun onLivePreSelect(model: LiveSlideModel) {
        val sid = NumberUtils.parseLong(mSelectedModel?.sid)
        val ssid = NumberUtils.parseLong(mSelectedModel?.ssid)
        nextChannelInfo = GameChannelInfo(sid = sid, ssid = ssid, gameType = oldGameType, templateId = mSelectedModel?.templateId
            ?: "")
    }

    private var mSelectedModel: LiveSlideModel? = null

    override fun onLiveSelect(container: ViewGroup, model: LiveSlideModel) {
        if (!RoomTemplateType.isSupportTemplate(model.templateId)) {
            return
        }
        var extraData: Bundle? = null
        val currentSid = NumberUtils.parseLong(mSelectedModel?.sid)
        val currentSsid = NumberUtils.parseLong(mSelectedModel?.ssid)
        // Room being left: the last selected model paired with the last loaded type.
        val currentRoomInfo =GameChannelInfo(sid = currentSid, ssid = currentSsid, gameType = oldGameType, templateId = mSelectedModel?.templateId
                ?: "")
        val sid = NumberUtils.parseLong(model.sid)
        val ssid = NumberUtils.parseLong(model.ssid)


        val recommendItem = ServiceLocator.getService(AuthBlock::class.java)?.getRecommendItemBySidAndSSid(sid, ssid)
        val recommendInfo = ServiceLocator.getService(AuthBlock::class.java)?.getRecommendExtInfoBySidAndSSid(sid, ssid)
        // Type of the new room: the recommend ext info first, then the recommend item, else -1. A
        // -1 makes loadGameMainSceneUi return without loading, but nextChannelInfo is still set
        // below.
        val gameType = recommendInfo?.gameType
                ?: recommendItem?.gameType ?: -1
        val newChannelInfo =   GameChannelInfo(sid = NumberUtils.parseLong(model.sid), ssid = NumberUtils.parseLong(model.ssid), gameType = gameType, templateId = model.templateId
                ?: "")


        Logger.info(TAG, "onSlipPreJoin isSameChannelGameTypeRoom:${isSameChannelGameTypeRoom(currentRoomInfo, newChannelInfo)}")
        // Equal sid, ssid, game type and template mean this scene is already shown, and in that
        // case mSelectedModel is left unchanged.
        if (isSameChannelGameTypeRoom(currentRoomInfo, newChannelInfo)) {
            return
        }
        // reset play states before loading the new room
        ModelRegistry.getModel(GameCenterModel::class.java)?.clearSlipState()
        ModelRegistry.getModel(AllaDorModel2::class.java)?.resetFightState()

        val loveRoomView = DartsApi.getDartsNullable(LoveFlavorApi::class.java)
        extraData =  loveRoomView?.getValreLinDataBundle(model)
        // The old type passed here is currentRoomInfo.gameType, which is oldGameType.
        loadGameMainSceneUi(newChannelInfo.gameType, currentRoomInfo.gameType, extraData)
        // Kept so that the changeGameType following the join can match currentChannelInfo against
        // it and skip a second load.
        nextChannelInfo = newChannelInfo

        mSelectedModel = model
    }

    /**
     * With a null bundle nothing is written, and the caller falls back to currentType. For
     * example, type 5 with a bundle is written as 0, while type 7 is written as 7.
     */
    private fun putGameType(currentType: Int, bundle: Bundle?) {
        if (gameTypes.contains(currentType)) {
            bundle?.putInt("gameType", currentType);
        } else {
            bundle?.putInt("gameType", 0);
        }
    }

    /**
     * When the game center model reports isLiveRoomLayerHidden, its current type wins (0 if there
     * is no model). Otherwise the result is the argument bundle's "gameType", or -1 if that key or
     * the bundle is absent.
     */
    private fun resolveEnterGameType(): Int {
        val isCheckedGameTypeWhenEnterRoom = ModelRegistry.getModel(GameCenterModel::class.java)?.isLiveRoomLayerHidden
                ?: false
        val playerTypeFromBundle = arguments?.getInt("gameType", -1) ?: -1
        val currentType = ModelRegistry.getModel(GameCenterModel::class.java)?.currentGameType()
                ?: 0
        Logger.info(TAG, "isCheckedGameTypeWhenEnterRoom:${isCheckedGameTypeWhenEnterRoom},currentType:${currentType},playerTypeFromBundle:${playerTypeFromBundle}")
        return if (isCheckedGameTypeWhenEnterRoom) currentType else playerTypeFromBundle
    }


    /**
     * A null on either side counts as different, so a reload goes ahead whenever either channel is
     * unknown.
     */
    private fun isSameChannelGameTypeRoom(now: GameChannelInfo?, next: GameChannelInfo?): Boolean {
        if (now == null || next == null) {
            Logger.info(TAG, "isSameChannelGameTypeRoom :now:$now, next:$next")
            return false
        }
        return now == next
    }


    /**
     * Only records the model, so the first later slide has a current room to compare against.
     */
    override fun onLiveSelectFirst(container: ViewGroup, model: LiveSlideModel) {
        mSelectedModel = model
    }

    override fun onLiveDeselect(container: ViewGroup) {
    }

    override fun onLiveAttach(container: ViewGroup, model: LiveSlideModel, isNext: Boolean) {
    }

    override fun onLiveDetach(container: ViewGroup) {
    }

    override fun onLoadMainSceneFinished(type: Int, old: Int) {
        Logger.info(TAG, "onLoadMainSceneFinished")
        // loadMainSceneFinished takes the old type first, so the arguments are swapped here on
        // purpose.
        loadMainSceneFinished(old, type)
    }

    override fun onLoadMainSceneStarted(type: Int, old: Int) {
        Logger.info(TAG, "onLoadMainSceneStarted")
    }


    fun onChangeSubChannelBegin(args: SubChannelJoinBeginEvent) {
        Logger.info(TAG, "onChangeSubChannelBegin $args")
        // Each of these three handlers resets oldGameType, so the next load rebuilds the entry
        // view.
        resetGameType()
    }

    fun onLoginSuccessEvent2(args: LoginSuccessEvent) {
        Logger.info(TAG, "onLoginSuccessEvent() called")
        resetGameType()
    }

    fun onUserKickOffReceive2(event: UserKickOffEvent) {
        Logger.info(TAG, "onUserKickOffReceive() called")
        resetGameType()
    }

    /**
     * Negative types are rejected. The load-started and load-finished notifications carry the raw
     * currentType, while the reload itself and oldGameType use realGameType.
     */
    private fun loadGameMainSceneUi(currentType: Int, old: Int, args: Bundle?) {
        Logger.info(TAG, "loadGameMainSceneUi currentType:$currentType,oldType:${old}")
        if (currentType < 0) {
            Logger.error(TAG, "loadGameMainSceneUi currentType:$currentType ,不符合预期的玩法类型！！")
            return
        }

        putGameType(currentType, args)

        // With a bundle this is the value putGameType just wrote (e.g. 5 becomes 0); without one
        // it is currentType. getInt cannot miss the key here, because putGameType writes it
        // whenever args is non-null.
        val realGameType = args?.getInt("gameType") ?: currentType
        val loadCenter = MainSceneLoadCenter
        loadCenter.notifyLoadStarted(currentType, old)
        // A type change rebuilds the entry view in seatContainer; the same type only reloads the
        // current scene with the new args.
        if (realGameType != old) {
            if (realGameType != 24) {
                OpenGameService.setOpenGameContainer(null)
            }

            val container = seatContainer
            // Before onCreateView has set seatContainer nothing is inflated, yet oldGameType and
            // arguments are still updated below.
            if (container != null) {
                val inflateCenter = MainBizSceneLayoutInflateStateCenter.INSTANCE
                // Start and finish bracket the whole rebuild, so the inflate state center sees it
                // as one step.
                inflateCenter.notifyInflateStart()
                Logger.debug(TAG, "#qmt# loadMainSceneUi : $currentType")
                (LovePluginComponentModel.getInstance().gameEntryDelegate)?.reloadEntryView(layoutInflater, container, Constants.getGameTypeByOriginType(realGameType), childFragmentManager, args)
                inflateCenter.notifyInflateFinish()
            }

        } else {
            val delegate = LovePluginComponentModel.getInstance().gameEntryDelegate
            delegate?.reloadMainSceneUi(realGameType, childFragmentManager, args)
        }
        oldGameType = realGameType
        arguments = args
        loadCenter.notifyLoadFinished(currentType, old)
    }


    override fun changeGameType(currentType: Int, oldType: Int) {
        // no channel info known yet and same type: skip a repeated load
        if (currentChannelInfo == null && nextChannelInfo == null && currentType == oldGameType) {
            Logger.warn(TAG, "changeGameType 防止初始化短时间内重复加载ui组件")
            return
        }

        // Tags the joined channel with its type. If the slide already loaded this exact channel
        // and type, nextChannelInfo equals it and the load is skipped.
        currentChannelInfo?.gameType = currentType
        val isSameGameType = isSameChannelGameTypeRoom(currentChannelInfo, nextChannelInfo)
        Logger.info(TAG, "changeGameType currentType:$currentType,oldType:${oldType} isSameChannelGameTypeRoom:${isSameGameType}")
        if (isSameGameType) {
            return
        }
        // The old value passed is oldGameType, not the oldType argument. resetParams afterwards
        // forgets both channels, so a repeat call with the same type is caught by the first check.
        loadGameMainSceneUi(currentType, oldGameType, null)
        resetParams()
    }

    private fun loadMainSceneFinished(oldType: Int, currentType: Int) {
        Logger.info(TAG, "loadMainSceneFinished")
        // Removes a still-pending runnable, so only the latest finished load is handled.
        loadFinishedRunnable?.let { YYTaskExecutor.removeTask(it) }
        loadFinishedRunnable = LoadMainSceneFinishedRunnable(oldType, currentType)
        YYTaskExecutor.execute(loadFinishedRunnable)
    }

    private fun notifyLoadDelayComponent() {
        Logger.info(TAG, "loadGameMainSceneUi notifyLoadDelayComponent")
        LovePluginComponentModel.getInstance().startLoadLazyComponent()
    }

    private fun cleanChannelUiInfo() {
        // Uses the fragment manager this component belongs to, not its child manager;
        // requireFragmentManager throws if the component is not attached.
        val fragments = requireFragmentManager().fragments
        fragments.filterIsInstance(ChannelClearable::class.java).forEach {
            Logger.info(TAG, "cleanChannelUiInfo : $it")
            it.onChannelClear()
        }
    }

    /**
     * Shows or hides the template service's fake loading view for the CYDEMEX scene; join progress
     * calls it with false.
     */
    private fun updateFakeLoading(state: Boolean) {
        Logger.info(TAG, "onNotifyLoadingState show:${state}")
        (ServiceLocator.getService(TemplateService::class.java) as TemplateService).fakeLoadingView?.showFakeLoading(SceneType.CYDEMEX, state)
    }

    override fun getLoadFinishedPriority(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the fragment arguments so that later loads can replace them with the bundle they
        // used.
        arguments = getArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.info(TAG, "#qmt# onCreateView")
        // Registered before the first load so that this component receives that load's
        // notifications.
        MainSceneLoadCenter.addListener(this)
        val rootView = inflater.inflate(R.layout.zw_fragment_seat_container, container, false)
        seatContainer = rootView.findViewById(R.id.dreamer_love_seat_container)
        val gameType = resolveEnterGameType()
        // A negative type drops the arguments, and the load below then returns early for that
        // type.
        if (gameType < 0) {
            arguments = null
        }

        loadGameMainSceneUi(gameType, oldGameType, arguments)

        (ServiceLocator.getService(LiveSlideManager::class.java) as LiveSlideManager).addLiveSlideListener(this)
        (ServiceLocator.getService(GameCenterShowEvent::class.java) as GameCenterShowEvent).registerSwipeAbilityListener(this)
        ChannelStatusNotifyCenter.registerChannelHandler(this)
        // Registers this component with the game center model, which is how changeGameType gets
        // called.
        registerGameStateListener()
        return rootView
    }

    override fun onSwipeChanged(canSwipe: Boolean) {
    }

    /**
     * Undoes what onCreateView registered and resets state, so a recreated view starts with
     * oldGameType -2 and no channel info.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView")
        unregisterGameStateListener()
        resetGameType()
        loadFinishedRunnable?.let { YYTaskExecutor.removeTask(it) }
        ChannelStatusNotifyCenter.unRegisterChannelHandler(this)
        (ServiceLocator.getService(LiveSlideManager::class.java) as LiveSlideManager).removeLiveSlideListener(this)
        (ServiceLocator.getService(GameCenterShowEvent::class.java) as GameCenterShowEvent).unregisterSwipeAbilityListener(this)
        resetParams()
        MainSceneLoadCenter.removeListener(this)
    }

    private fun resetGameType() {
        Logger.info(TAG, "resetGameType")
        oldGameType = -2
    }

    private fun resetParams() {
        Logger.info(TAG, "resetParams")
        currentChannelInfo = null
        nextChannelInfo = null
    }

    private fun registerGameStateListener() {
        ModelRegistry.getModel(GameCenterModel::class.java)?.addStateListener(this)
    }

    private fun unregisterGameStateListener() {
        ModelRegistry.getModel(GameCenterModel::class.java)?.removeStateListener(this)
    }

    override fun onHandlerClear() {
        Logger.info(TAG, "onHandlerClear")
    }

    /**
     * With no slide target known, the user is really leaving, so oldGameType is reset and the next
     * room inflates from scratch. During a slide it is kept for the comparison.
     */
    override fun onReadyLeaveChannelHandler(sid: Long, ssid: Long, templateId: String) {
        Logger.info(TAG, "onReadLeaveChannelHandler sid:${sid},ssid:${ssid},templateId:${templateId} mOldGameType:${oldGameType}")
        (LovePluginComponentModel.getInstance().gameEntryDelegate)?.notifyReadyLeaveChannelStatus(childFragmentManager)
        ModelRegistry.getModel(GameCenterModel::class.java)?.leavingChannel = false
        if (nextChannelInfo == null) {
            resetGameType()
        }
    }

    override fun onJoinChannelProgressHandler(sid: Long, ssid: Long, templateId: String) {
        Logger.info(TAG, "onJoinChannelProgressHandler sid:${sid},ssid:${ssid},templateId:${templateId}")
        // gameType stays -1 until changeGameType fills it in.
        currentChannelInfo = GameChannelInfo(sid = sid, ssid = ssid, templateId = templateId)
        updateFakeLoading(false)
        (LovePluginComponentModel.getInstance().gameEntryDelegate)?.notifyJoinChannelProgressStatus(childFragmentManager)
    }

    /**
     * Identity of a room: equality covers sid, ssid, gameType and templateId, so the same channel
     * with another type counts as a different room.
     */
    class GameChannelInfo(private val sid: Long = 0, private val ssid: Long = 0, var gameType: Int = -1, private val templateId: String = "") {

        override fun equals(other: Any?): Boolean {
            if (other is GameChannelInfo) {
                return sid == other.sid && ssid == other.ssid && gameType == other.gameType && templateId == other.templateId
            }
            return false
        }

        override fun hashCode(): Int {
            // Combines the same four fields as equals with multiplier 31, so equal instances
            // always get equal hashes.
            var result = sid.hashCode()
            result = 31 * result + ssid.hashCode()
            result = 31 * result + gameType
            result = 31 * result + templateId.hashCode()
            return result
        }

    }

    override fun onEventBind() {
        super.onEventBind()
        // Creates the proxy once; rebinding after an unbind reuses the same proxy.
        if (eventBinder == null) {
            eventBinder = MainSceneEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // The binder is kept after unbinding, ready for the next onEventBind.
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }

}
