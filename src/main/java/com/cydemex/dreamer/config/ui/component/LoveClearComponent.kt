/*
 * Drives the room's clear-screen overlay: it inflates the overlay layout, wires its buttons and
 * turns swipe-to-clear on or off from the current game type. The game type comes from
 * GameCenterModel when the view is created, and from changeGameType after that. Only type 24
 * enables swiping. That attaches the activity's seat scroll view and swipe layout to the
 * ClearElementsLayout, queues the guide and excludes the audio seat layout. Game open/close
 * callbacks store a jump URL and aspect ratio in the game button's tag, which its click handler
 * reads to open a half-bottom web window.
 */
package com.cydemex.dreamer.config.ui.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.mobile.basemedia.ui.widget.NestedDelegateFrameLayout
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener
import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.auth.LoginChecker
import com.yy.core.room.bean.WinType
import com.yy.core.room.utils.WebWindowUtil
import com.yy.mobile.EventBus
import com.yy.mobile.dreamer.util.TaskManager
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.yy.mobile.plugin.fennero.ui.components.BaseRoomComponent
import com.yy.mobile.plugin.fennero.ui.service.GameStateListener
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.plugin.fennero.ui.widget.clearelements.ClearElementsLayout
import com.yy.mobile.plugin.fennero.ui.widget.slip.SwipeVerticalContentLayout
import com.yy.mobile.sdkwrapper.login.ActBarDimens
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.pref.PreferenceHelper
import com.yy.mobile.ylink.bridge.CoreApiManager
import channelgift.ChannelComponentsGiftBtnClickEvent
import joinchannel.JoinChannelEvent
import leavechannel.LeaveChannelEvent
import app.game.model.OpenGameLoadEvent
import org.json.JSONObject
import roomdetail.RoomDetailInfoEvent

/**
 * Listeners registered in onViewCreated (game type, game state) are removed in onDestroyView, so
 * the two must stay paired.
 */
class LoveClearComponent : BaseRoomComponent(), GameTypeListener,
    GameStateListener {

    private var eventBinder: EventBinder? = null
    private var svgaFirstGuide: SVGAImageView? = null
    /**
     * Created at most once per instance, so repeated enableSwipeClear calls never queue a second
     * guide.
     */
    private var clearGuideTask: ClearScreenGuideTask? = null
    /**
     * Its tag holds a Pair of URL and ratio written by onGameStateChange; a click before any open
     * state finds no Pair and does nothing.
     */
    private var gameUrlButton: View? = null

    private fun checkClearGuide() {
        // The guide is skipped entirely once the "clear_guide" preference is true.
        if (PreferenceHelper.getPreferences().getBoolean("clear_guide", false)) return
        Logger.debug(TAG, "checkClearGuide")
        if (clearGuideTask != null) return
        clearGuideTask = ClearScreenGuideTask(svgaFirstGuide)
        // The task receives svgaFirstGuide, which is only set in onViewCreated, so this must run
        // after the view exists.
        DartsApi.getDartsNullable(TaskManager::class.java).addTask(clearGuideTask!!)
    }

    private fun disableSwipeClear() {
        Logger.debug(TAG, "disableSwipeClear")
        view?.findViewById<ClearElementsLayout>(R.id.clear_elements_layout)?.apply {
            // The swipe layout is detached before swiping is turned off.
            setSwipeLayout(null)
            setSwipeEnabled(false)
        }
    }

    /**
     * retry defaults to 2, giving at most three attempts: the first call plus two posted to the
     * view's message queue.
     */
    private fun enableSwipeClear(retry: Int = 2) {
        Logger.debug(TAG, "enableSwipeClear")
        val element =
            view?.findViewById<ClearElementsLayout>(R.id.clear_elements_layout)
        // If the seat scroll view is missing, the error is logged but swipe setup continues.
        activity?.findViewById<View>(R.id.seat_scrollView)?.let { seatScrollView ->
            element?.setContent(seatScrollView)
        } ?: Logger.error(TAG, "I can't find target clear view")

        val nestedDelegateFrameLayout =
            activity?.findViewById<View>(R.id.channel_content_scrollView)
                    as? NestedDelegateFrameLayout
        if (nestedDelegateFrameLayout != null) {
            if (nestedDelegateFrameLayout.delegate is SwipeVerticalContentLayout) {
                element?.setSwipeLayout(nestedDelegateFrameLayout.delegate as SwipeVerticalContentLayout)
            } else {
                Logger.warn(TAG, "SwipeVerticalContentLayout not ready")
                // A retry happens only when the frame layout exists but its delegate isn't ready
                // yet; if the layout itself is absent, nothing is retried.
                if (retry > 0) {
                    view?.post {
                        enableSwipeClear(retry - 1)
                    }
                }
            }
        }
        // Runs on every attempt, including retries; checkClearGuide's own guards keep the guide to
        // one task.
        checkClearGuide()
    }

    /**
     * Up to 11 posted attempts (retry 10 down to 0), one per trip through the view's queue.
     */
    private fun setExcludeViews(retry: Int = 10) {
        view?.post {
            activity
                ?.findViewById<View>(R.id.channel_audio_seat_layout)
                ?.let { audioSeatsLayout ->
                    view?.findViewById<ClearElementsLayout>(R.id.clear_elements_layout)
                        ?.setExcludeViews(listOf(audioSeatsLayout))
                }
                ?: Logger.debug(TAG, "I can't find channel_audio_seat_layout left retry:" + retry)
                .also {
                    // The also is attached to the logging call, so a new attempt is posted only
                    // when the elvis fallback ran, e.g. when channel_audio_seat_layout wasn't
                    // found.
                    if (retry > 0) setExcludeViews(retry - 1)
                }
        }
    }

    private fun getReportExtraParams(): Map<String, String> {
        val model =
            LoveModelManager.getModel(GameCenterModel::class.java)
        // When the model is missing, the owner id falls back to 0, so the report sends "aid" as
        // "0".
        val ownerId = model?.ownerUid ?: 0L
        return mapOf("aid" to ownerId.toString())
    }

    private fun updateSwipeAbility(gameType: Int? = null) {
        // An explicit gameType wins; otherwise the model's value is used, and a null type falls to
        // the disabling branch.
        val currentGameType =
            gameType ?: LoveModelManager.getModel(GameCenterModel::class.java)
                ?.gameType
        Logger.debug(TAG, "updateSwipeAbility gameType=$currentGameType")
        when (currentGameType) {
            24 -> {
                enableSwipeClear()
                setExcludeViews()
            }

            else -> {
                disableSwipeClear()
            }
        }
    }

    // region Events
    override fun onJoinChannelSuccess(args: JoinChannelEvent) {
    }

    override fun onLeaveCurrentChannel(args: LeaveChannelEvent) {
        // Leaving the channel always turns swiping off, whatever the game type.
        disableSwipeClear()
    }

    override fun onRoomDetailInfoEvent(args: RoomDetailInfoEvent) {
    }

    fun onOpenGameLoadEvent(event: OpenGameLoadEvent) {
        Logger.info(TAG, "onOpenGameLoadEvent event:" + event.isStarted)
        // Only a started load reapplies the excluded views; a non-started event is just logged.
        if (event.isStarted) setExcludeViews()
    }
    // endregion

    // region Game type
    override fun changeGameType(currentType: Int, oldType: Int) {
        Logger.debug(TAG, "changeGameType currentType=$currentType oldType=$oldType")
        updateSwipeAbility(currentType)
    }
    // endregion

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.love_fragment_channel_clear, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView")
        clearGuideTask?.stopGuide()
        LoveModelManager.getModel(GameCenterModel::class.java)?.unregisterGameTypeChangedListener(this)
        OpenGameService.unregisterGameStateChange(this)
    }

    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created on the first bind and reused on later binds.
        eventBinder = eventBinder ?: LoveClearComponentEventProxy().also {
            eventBinder = it
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onGameStateChange(isOpen: Boolean, extraJson: String?) {
        Logger.debug(TAG, "onGameProcessState isOpen = $isOpen $extraJson")
        if (!isOpen) {
            gameUrlButton?.visibility = View.GONE
            // Returning early keeps the old tag; the button is only hidden, and the stale Pair is
            // overwritten on the next open.
            return
        }

        // Missing extras or malformed JSON give null; a missing "jumpUrl" key gives an empty
        // string, and both hide the button below.
        val url: String? = try {
            extraJson?.let { JSONObject(it).optString("jumpUrl") }
        } catch (e: Exception) {
            null
        }
        val ratio = try {
            extraJson?.let {
                val json = JSONObject(it)
                // Width over height: the defaults give 7 / 10 = 0.7, and a 9×16 pair gives 0.5625.
                json.optInt("h5Width", 7) * 1 / 1.0f / json.optInt("h5Height", 10).toFloat()
            } ?: 0.7f
        } catch (e: Exception) {
            0.7f
        }

        gameUrlButton?.tag = url to ratio

        val shouldHideGameUrlButton = url.isNullOrBlank()
        gameUrlButton?.apply {
            if (shouldHideGameUrlButton) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info(TAG, "onViewCreated")

        svgaFirstGuide = view.findViewById(R.id.svga_first_guide)
        view.findViewById<View>(R.id.guide_container).setOnClickListener {
            it.visibility = View.GONE
        }

        view.findViewById<View>(R.id.channel_clear_btn).setOnClickListener {
            view.findViewById<ClearElementsLayout>(R.id.clear_elements_layout)?.setClearMode()
            DreamerStatReporter.reportStat("60137519", "n2212", getReportExtraParams())
        }

        gameUrlButton = view.findViewById<View>(R.id.game_url_btn).apply {
            setOnClickListener {
                DreamerStatReporter.reportStat("60137523", "n2212", getReportExtraParams())

                // The Pair is read back with a safe cast, and the ratio falls back to 0.7 if its
                // second value isn't a Float.
                val tag = this.tag as? Pair<*, *> ?: return@setOnClickListener
                val url = tag.first?.toString() ?: ""
                val ratio = (tag.second as? Float) ?: 0.7f
                // The ticket is joined with "&" when the URL already has a query and with "?"
                // otherwise, so "a/b" becomes "a/b?ticket=…".
                val url1 = "$url${if (url.contains("?")) "&" else "?"}ticket=" +
                        ActBarDimens.Dp.getInstance().webToken
                Logger.debug(TAG, "game info:$url ratio:$ratio")
                WebWindowUtil.showWindow(url1, WinType.HalfBottom.type, ratio, 0.3f)
            }
        }

        view.findViewById<View>(R.id.channel_close_btn).setOnClickListener {
            DreamerStatReporter.reportClick("0020")
            CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)
                .showChannelTopMenu(null, null)
        }

        view.findViewById<View>(R.id.send_gift_btn).setOnClickListener {
            // Swiping is turned off before the login check, whether or not login then succeeds.
            view.findViewById<ClearElementsLayout>(R.id.clear_elements_layout)
                ?.setSwipeEnabled(false)
            // The event is posted inside the inner login callback, while the stat is reported in
            // the outer one right after the inner check is started.
            LoginChecker.checkLogin({
                LoginChecker.checkLogin({
                    Logger.debug(TAG, "onClick LOGIN BACK")
                    EventBus.getDefault().post(ChannelComponentsGiftBtnClickEvent(0L))
                }, "10716_0002")
                DreamerStatReporter.reportStat("60137525", "n2212", getReportExtraParams())
            }, "10716_0002")
        }

        // Applies the model's current game type once here; later changes arrive through the
        // listener registered next.
        updateSwipeAbility()

        LoveModelManager.getModel(GameCenterModel::class.java)?.registerGameTypeChangedListener(this)

        OpenGameService.registerGameStateChange(this)
    }
    // endregion

    companion object {
        private const val TAG = "LoveClearComponent"
    }
}
