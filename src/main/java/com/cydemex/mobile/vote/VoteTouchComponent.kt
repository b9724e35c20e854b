/*
 * Drives touch-based liking over a live video while a game is open and the user is logged in.
 * Game-state, channel and video events feed onCheckInit or onClear, which create or tear down one
 * LiveVoteGestureDispatcher registered with GestureService. Its mode changes toggle the overlay
 * layers and are posted as VoteGestureEvent on EventBus. Its reports are signed and sent over HTTP
 * on an IO coroutine. A one-time guide runs as a VoteGuideTask queued in TaskManager, which posts
 * the SVGA tips display and finishes when the tips are hidden, fail to load or the component
 * clears.
 */
package com.cydemex.mobile.vote

import mediaevent.MediaVideoArriveEvent
import mediaevent.MediaVideoStopEvent
import dreamer.DreamerChangeEvent
import channelevent.LeaveChannelEvent
import appevent.LoginSucceedEvent
import services.ServiceLocator
import coreapi.CoreApiRegistry
import gesture.GestureService
import androidx.lifecycle.coroutineScope
import com.duowan.cydemex.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.common.http.HttpClient
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.dreamer.util.BaseFlowTask
import com.yy.mobile.dreamer.util.TaskManager
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.fennero.ui.service.GameStateListener
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.CryptoUtil
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.pref.PreferenceHelper
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher
import vote.gesture.VoteGestureListener
import plugin.dreamer.VoteGestureEvent
import config.url.UrlProvider
import torsania.ChannelInfoFetcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import tv.athena.live.channel.IChannelService

/**
 * 点赞
 * 点赞组件，用于处理：手势回调，手势消息的下发，点赞环的显隐
 * 已登录且有在线游戏时，开视频流 -> 初始化手势监听；否则清理组件
 * 切换子频道、离开频道时清理组件
 */
class VoteTouchComponent : Component<MvpPresenter<MvpView>, MvpView>(), GameStateListener {

    // 点赞环容器
    private var rootView: View? = null

    // 单击层容器
    private var singleClickLayout: FrameLayout? = null

    // 首次指引动画
    private var firstGuideSvga: SVGAImageView? = null

    // 指引文案容器
    private var tipsLayout: LinearLayout? = null

    // 触摸手势控制器
    private var gestureDispatcher: LiveVoteGestureDispatcher? = null

    // 点赞上报
    private var voteHttpService: IVoteHttpService? = null

    // 记录本次触摸事件的初始位置
    private var downX = 0f
    /**
     * Set only on ACTION_DOWN by recordTouchDown and read by onSingleClick, because
     * OnClickListener receives no coordinates.
     */
    private var downY = 0f

    // 是否有在线游戏
    private var gameOpen = false

    // svga 解析器
    private var svgaParser: SVGAParser? = null

    // 事件绑定
    private var eventBinder: EventBinder? = null
    private val disposables = CompositeDisposable()

    /**
     * These are held as fields so the exact same instances can later be removed from the
     * main-thread queue; a new lambda each time could never be cancelled.
     */
    private val delayShowTipsRunnable = Runnable { delayShowTips() }
    private val autoHideRunnable = Runnable { hideTipsView() }

    /**
     * 首次指引任务，用于控制指引的播放
     */
    private val voteGuideTask = VoteGuideTask(this)

    /**
     * Runs 5 s after the guide animation appears; finishing the task also removes any
     * still-pending show or hide runnable.
     */
    private fun hideTipsView() {
        tipsLayout?.visibility = View.GONE
        voteGuideTask.onFinish()
    }

    /**
     * 展示首次指引
     */
    private fun checkFirstGuide() {
        if (isNeedVoteView()) {
            // The let block runs even when the extra is absent; isNullOrBlank covers null, and the
            // return leaves checkFirstGuide entirely, not just the lambda.
            activity?.intent?.getStringExtra("guide_game_appid").let {
                if (!it.isNullOrBlank()) {
                    // 从游戏引导弹窗进入时不展示
                    Logger.info("LoveVoteTouchComponent", "checkFirstGuide from game guide dialog ignore")
                    return
                }
            }
            // The flag is written in VoteGuideTask.onRun before the animation loads, so once a
            // task has run, later calls queue nothing even if the load failed.
            val hasShow = PreferenceHelper.getPreference().getBoolean("LOVE_VOTE_TOUCH_COMPONENT_NEW_GUIDE", false)
            Logger.info("LoveVoteTouchComponent", "checkFirstGuide isNeedVoteView = true, hasShow = $hasShow")
            if (!hasShow) {
                voteGuideTask.setEnable(true)
                DartsApi.getDartsNullable(TaskManager::class.java).addTask(voteGuideTask)
            }
        }
    }

    private fun delayShowTips() {
        // Created lazily on first use and reused for later guide displays.
        if (svgaParser == null) {
            svgaParser = SVGAParser(context)
        }
        try {
            // Decoding is asynchronous; views are only made visible in onComplete, so a failed
            // load leaves the overlay hidden.
            svgaParser?.decodeFromURL(URL("http://assets.example/69df1cea-eafa-4f56-bbd4-aea38034deb8.svga"), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    Logger.info("LoveVoteTouchComponent", "load ，蒙层 svga succeed")
                    rootView?.visibility = View.VISIBLE
                    tipsLayout?.visibility = View.VISIBLE
                    firstGuideSvga?.visibility = View.VISIBLE
                    firstGuideSvga?.loops = -1
                    firstGuideSvga?.setImageDrawable(SVGADrawable(videoItem))
                    firstGuideSvga?.startAnimation()
                    // Removing before posting keeps a single pending auto-hide, so a repeated
                    // success restarts the 5 s window instead of stacking hides.
                    YYTaskExecutor.removeTask(autoHideRunnable)
                    YYTaskExecutor.postToMainThreadDelayed(autoHideRunnable, 5000L)
                }

                // Finishing here ends the guide task when the animation cannot be loaded.
                override fun onError() {
                    Logger.info("LoveVoteTouchComponent", "load FirstGuideSVGA, onError")
                    voteGuideTask.onFinish()
                }
            })
        } catch (t: Throwable) {
            // Covers failures thrown before the callback is reached, such as building the URL, and
            // ends the task the same way as onError.
            voteGuideTask.onFinish()
            Logger.error("LoveVoteTouchComponent", "delayShowTipsRunnable onError", t)
        }
    }

    private val hideContentRunnable = Runnable { hideContentView() }

    /**
     * tipsLayout and the guide animation are found inside rootView, so hiding rootView hides them
     * as well.
     */
    private fun hideContentView() {
        Logger.info("LoveVoteTouchComponent", "onHideContentView")
        rootView?.visibility = View.GONE
        singleClickLayout?.visibility = View.GONE
    }

    /**
     * The touch and click listeners are reassigned on every call, but the dispatcher is created
     * and registered only while gestureDispatcher is null. onClear nulls it, so the next call
     * builds a fresh one.
     */
    private fun initGesture() {
        Logger.info("LoveVoteTouchComponent", "initGesture")
        singleClickLayout?.setOnTouchListener { v, event -> recordTouchDown(v, event) }
        singleClickLayout?.setOnClickListener { onSingleClick(it) }
        if (gestureDispatcher == null) {
            LiveVoteGestureDispatcher().also { dispatcher ->
                gestureDispatcher = dispatcher
                dispatcher.listener = object : VoteGestureListener {
                    /**
                     * 手势变换
                     *
                     * @param distanceX x轴距离
                     * @param distanceY y轴距离
                     */
                    override fun onHandle(oldMode: LiveVoteGestureDispatcher.VoteMode, newMode: LiveVoteGestureDispatcher.VoteMode, distanceX: Float, distanceY: Float) {
                        // NONE does not hide at once; the hide is queued on the main thread, and
                        // any later non-NONE mode cancels it below before it runs.
                        if (newMode == LiveVoteGestureDispatcher.VoteMode.NONE) {
                            YYTaskExecutor.postToMainThread(hideContentRunnable)
                        } else {
                            // The callback may arrive after onClear has released and nulled the
                            // dispatcher; returning then avoids showing views for a cleared
                            // component.
                            if (gestureDispatcher == null) {
                                return
                            }
                            if (rootView?.visibility != View.VISIBLE) {
                                rootView?.visibility = View.VISIBLE
                            }
                            YYTaskExecutor.removeRunnableFromMainThread(hideContentRunnable)

                            // The single-click layer is visible only in SINGLE mode, so taps reach
                            // onSingleClick only then.
                            singleClickLayout?.visibility = if (newMode == LiveVoteGestureDispatcher.VoteMode.SINGLE) View.VISIBLE else View.GONE

                            val duration = LiveVoteGestureDispatcher.durationCalculator.getDuration(oldMode, newMode)

                            val pointerCount = gestureDispatcher?.pointerCount ?: 0
                            // Elvis binds tighter than ||, so this is true when the dispatcher
                            // reports finished or dragging, and false when the dispatcher is gone.
                            val isDraggingOrIsFinished = gestureDispatcher?.isFinished ?: false || gestureDispatcher?.isDragging ?: false
                            val pointerIndex = gestureDispatcher?.pointerIndex ?: 0

                            // The event carries the old and new modes, distances, pointer data and
                            // the transition duration computed above.
                            VoteGestureEvent(oldMode, newMode, distanceX, distanceY, pointerCount, pointerIndex, isDraggingOrIsFinished, duration).run {
                                EventBus.getDefault().post(this)
                            }
                        }
                    }

                    // Channel ids are read on the calling thread before the IO coroutine starts.
                    // The coroutine uses the lifecycle scope, so it is cancelled when this
                    // component's lifecycle is destroyed.
                    override fun onReport(type: Int, incrementCount: Int, realTotalCount: Int, firstClickTime: Long) {
                        Logger.info("LoveVoteTouchComponent", "onReport type=$type, realTotalCount=$realTotalCount, incrementCount=$incrementCount")
                        ServiceLocator.getService(IChannelService::class.java)?.getChannelApi()?.let {
                            val topSid = it.getCurrentChannel().topSid
                            val subSid = it.getCurrentChannel().subSid
                            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                                try {
                                    // The fields are joined with "|" in a fixed order plus a fixed
                                    // suffix, then passed to CryptoUtil. Example: uid 100, subSid
                                    // 5, firstClickTime 1000, total 12 give "100|5|1000|12|"
                                    // followed by the suffix. Changing order or separator changes
                                    // every sign.
                                    val secSign = CryptoUtil.encrypt("${LoginManager.getUserId()}|$subSid|${firstClickTime}|$realTotalCount|SIGN_SALT_PLACEHOLDER")
                                    val url = UrlProvider.getReportLikeInfoUrl()
                                    Logger.info("LoveVoteTouchComponent", "reportLikeInfo url = $url")
                                    // The HTTP service is looked up once and reused for later
                                    // reports.
                                    if (voteHttpService == null) {
                                        voteHttpService = HttpClient.getInstance().getService(IVoteHttpService::class.java)
                                    }
                                    // The response is observed on the main thread and only logged;
                                    // errors from the request are logged by the second lambda.
                                    voteHttpService?.reportLikeInfo(url, topSid, subSid, firstClickTime, realTotalCount.toLong(), secSign)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                                        Logger.info("LoveVoteTouchComponent", "reportLikeInfo resp=$it")
                                    }, { error ->
                                        Logger.error("LoveVoteTouchComponent", "reportLikeInfo onError", error)
                                    })
                                } catch (e: Exception) {
                                    Logger.error("LoveVoteTouchComponent", "reportLikeInfo onError", e)
                                }
                            }
                        }
                    }

                    // Only logs; counting and reporting are handled through onReport.
                    override fun onVoteFinished(incrementCount: Int, realTotalCount: Int) {
                        Logger.info("LoveVoteTouchComponent", "onVoteFinished incrementCount : $incrementCount,realTotalCount:$realTotalCount")
                    }
                }
                // Registration makes the gesture service feed touches to this dispatcher; onClear
                // removes the same instance.
                CoreApiRegistry.getApi(GestureService::class.java)?.registerGestureListener(0, dispatcher)
            }
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the view's own handling still fires the
     * click listener; returning true would suppress onSingleClick.
     */
    private fun recordTouchDown(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        return false
    }

    private fun onSingleClick(v: View) {
        gestureDispatcher?.handleClick(downX, downY)
    }

    /**
     * gameOpen changes only in onGameStateChange, while login state is read live from LoginManager
     * on each call.
     */
    private fun isNeedVoteView(): Boolean {
        return LoginManager.isLoggedIn() && gameOpen
    }

    private fun onCheckInit() {
        if (isNeedVoteView()) {
            initGesture()
        } else {
            onClear()
        }
    }

    /**
     * After the first call the dispatcher part is skipped because gestureDispatcher is null; the
     * remaining steps only cancel, hide and clear.
     */
    private fun onClear() {
        Logger.info("LoveVoteTouchComponent", "onClear")
        gestureDispatcher?.let {
            it.release()
            CoreApiRegistry.getApi(GestureService::class.java)?.removeGestureListener(it)
            gestureDispatcher = null
        }
        YYTaskExecutor.removeRunnableFromMainThread(hideContentRunnable)
        // Disabling before finishing makes a task still queued in TaskManager log and skip instead
        // of showing the guide when it runs later.
        voteGuideTask.setEnable(false)
        voteGuideTask.onFinish()
        rootView?.visibility = View.GONE
        disposables.clear()
    }

    /**
     * Both layers start hidden; they appear only through the guide callback or gesture mode
     * changes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.love_live_vote_touch_layout, container, false)
        singleClickLayout = rootView?.findViewById(R.id.fl_single_click_view)
        firstGuideSvga = rootView?.findViewById(R.id.svga_first_guide)
        tipsLayout = rootView?.findViewById(R.id.fl_tips_view)
        tipsLayout?.setOnClickListener { onTipsClick(it) }
        rootView?.visibility = View.GONE
        singleClickLayout?.visibility = View.GONE
        return rootView
    }

    private fun onTipsClick(view: View) {
        tipsLayout?.visibility = View.GONE
        voteGuideTask.onFinish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Game-state callbacks start only after the views exist, because onGameStateChange can
        // touch them through onCheckInit.
        OpenGameService.registerGameStateChange(this)
    }

    override fun onDestroyView() {
        onClear()
        // onClear runs first so the dispatcher and pending runnables are gone before game-state
        // callbacks stop.
        OpenGameService.unregisterGameStateChange(this)
        super.onDestroyView()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across repeated bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = VoteTouchEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * Only logs; login state takes effect through isNeedVoteView on the next game-state or video
     * event.
     */
    fun onLoginSucceed(busEventArgs: LoginSucceedEvent?) {
        Logger.info("LoveVoteTouchComponent", "onLoginSucceed uid = ${busEventArgs?.getUid()}")
    }

    fun onDreamerChangeSubChannelBeforeEvent(busEventArgs: DreamerChangeEvent?) {
        onClear()
    }

    fun onLeaveCurrentChannel(busEventArgs: LeaveChannelEvent?) {
        Logger.info("LoveVoteTouchComponent", "onLeaveCurrentChannel ${busEventArgs?.getChannel()}")
        onClear()
    }

    fun onJoinChannelSuccess(busEventArgs: ChannelInfoFetcher?) {
        Logger.info("LoveVoteTouchComponent", "onJoinChannelSuccess chInfo = ${busEventArgs?.getChannelInfo()}")
        checkFirstGuide()
    }

    fun onMediaVideoArrive(busEventArgs: MediaVideoArriveEvent?) {
        Logger.info("LoveVoteTouchComponent", "onMediaVideoArrive")
        onCheckInit()
    }

    /**
     * The gestures are kept when a game is still open and the user is logged in; the component
     * clears only otherwise.
     */
    fun onVideoStreamStopEvent(event: MediaVideoStopEvent?) {
        Logger.info("LoveVoteTouchComponent", "onVideoStreamStopEvent")
        if (!isNeedVoteView()) {
            onClear()
        }
    }

    /**
     * gameOpen is assigned first because both onCheckInit and checkFirstGuide read it through
     * isNeedVoteView.
     */
    override fun onGameStateChange(isOpen: Boolean, extraJson: String?) {
        Logger.info("LoveVoteTouchComponent", "onGameProcessState isOpen = $isOpen")
        gameOpen = isOpen
        onCheckInit()
        checkFirstGuide()
    }

    companion object

    /**
     * A flow task named "vote guide" that is ready as soon as it is asked. Running it marks the
     * guide as shown and posts the display to the main thread. onFinish ends it and removes both
     * pending guide runnables.
     */
    class VoteGuideTask(private val component: VoteTouchComponent) : BaseFlowTask("vote guide") {

        /**
         * True by default; checkFirstGuide sets it true before queueing and onClear sets it false.
         */
        private var enabled: Boolean = true

        override fun onReady(): Boolean {
            markReady()
            return true
        }

        override fun onRun() {
            if (enabled) {
                // The flag is set here, before display, so checkFirstGuide stops queueing the
                // guide from then on.
                PreferenceHelper.getPreference().putBoolean("LOVE_VOTE_TOUCH_COMPONENT_NEW_GUIDE", true)
                YYTaskExecutor.postToMainThread(component.delayShowTipsRunnable)
            } else {
                Logger.info("LoveVoteTouchComponent", "ignore")
            }
        }

        fun onFinish() {
            super.finish()
            // Removing both runnables stops a hide or a show from running after the task has
            // already finished.
            YYTaskExecutor.removeRunnableFromMainThread(component.autoHideRunnable)
            YYTaskExecutor.removeRunnableFromMainThread(component.delayShowTipsRunnable)
        }

        fun setEnable(enable: Boolean) {
            enabled = enable
        }
    }
}
