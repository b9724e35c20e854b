/*
 * Shows gift notifications in a view placed just above a chat container, which it finds by walking
 * up its parent views. Each incoming TorlaTec event first gets sender and receiver nicknames and
 * the sender avatar from the user cache, then goes to the base handler as a rebuilt
 * StreamLightInfo. Container layout passes, location events, show-state changes and game-type
 * changes all recompute the view's top margin, with or without animation. Subscriptions live in a
 * CompositeDisposable created in onCreate and disposed in onDestroy, while onDestroyView removes
 * the listeners and resets all positioning state.
 */
package com.cydemex.mobile.gift.torlatec

import guide.GiftPanelGuide
import session.ChannelSessionApi
import streaminfo.StreamLightInfo
import usercache.UserInfoCacheApi
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import channelevent.LeaveChannelEvent
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.TorlaTecComponent
import com.yy.mobile.plugin.fennero.ui.components.newchannelmsg.allchgift.AllChgiftManager
import com.yy.mobile.plugin.fennero.ui.components.newchannelmsg.allchgift.RevenueConsumeFeature
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.DimensionHelper
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import intercept.InterceptChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import locationevent.StreamLightLocationEvent
import org.json.JSONObject
import gift.torlatec.event.TorlaTecEvent
import gift.torlatec.TorlaTecManager

class GiftTorlaTecComponent : TorlaTecComponent(), RevenueConsumeFeature {

    companion object {
        /**
         * Starting top margin of 282dp, converted to pixels; it is used until a measured container
         * gives a real value, and clear restores it.
         */
        private val defaultMarginTop = DimensionHelper.dpToPx(282).toInt()
    }

    private var disposables: CompositeDisposable? = null
    private var gameCenterDisposable: Disposable? = null
    private var chatContainer: View? = null
    private var targetMarginTop = defaultMarginTop
    private var gameType: Int = 0
    /**
     * Upper limit in pixels that the view's bottom must not pass: the location event's top minus
     * 8dp, or 0 when there is no limit.
     */
    private var quadeLioTop = 0
    /**
     * Seeded from AllChgiftManager and updated by onShowState; while true, the view is lifted an
     * extra 28dp.
     */
    private val showing = AtomicBoolean()

    private var marginAnimator: ValueAnimator? = null

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and then reused across later bind and unbind cycles.
        if (eventBinder == null) eventBinder = TorlaTecEventProxy()
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    private var eventBinder: EventBinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("GiftTorlaTecComponent", "onViewCreated")
        AllChgiftManager.register(this)
        // Seeds the show state before the first layout pass so that pass already uses the correct
        // 28dp offset.
        showing.set(AllChgiftManager.isShowing())
        findAndListenChatContainer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.info("GiftTorlaTecComponent", "onCreateView")
        // Adds a subscription to disposables, so onCreate must already have created the composite.
        registerGameCenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AllChgiftManager.unregister(this)
        chatContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        chatContainer?.removeOnAttachStateChangeListener(attachChangeListener)
        // In RxJava 2, CompositeDisposable.remove also disposes, so game-type updates stop until
        // onCreateView subscribes again.
        gameCenterDisposable?.let { disposables?.remove(it) }
        gameCenterDisposable = null
        clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
    }

    fun onReceiveTorlaTecEvent(event: TorlaTecEvent) {
        // When the interceptor reports true, the component asks to leave the channel and drops the
        // event.
        if (DartsApi.getDartsNullable(InterceptChecker::class.java)?.isIntercepted() == true) {
            postEvent(LeaveChannelEvent(null, false))
            return
        }

        // Retries the lookup in case the container did not exist when the view was created.
        if (chatContainer == null) {
            findAndListenChatContainer()
        }

        val info = event.infoNormal ?: return

        var disposal: Disposable? = null
        // Takes the finished subscription back out of disposables so completed lookups don't pile
        // up; it returns null and does nothing while disposal is still unset.
        val removeDisposal = remove@{
            val disposable = disposal ?: return@remove null
            disposables?.remove(disposable)
        }

        DartsApi.getDartsNullable(UserInfoCacheApi::class.java)
            ?.getUserInfoList(listOf(info.senderuid, info.recveruid))
            ?.map { userList ->
                if (userList.isNotEmpty()) {
                    // Maps uid to a (nick, avatar) pair; with duplicate uids the last entry wins,
                    // and when sender equals receiver both lookups read the same pair.
                    userList.associate { user -> user.uid to (user.nick to user.avatar) }
                } else {
                    mutableMapOf<Long, Pair<String?, String?>>()
                }
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ userMap: Map<Long, Pair<String?, String?>> ->
                val senderInfo = userMap[info.senderuid]
                val recveruserInfo = userMap[info.recveruid]
                // Nicknames are replaced only when the cache has one, otherwise the event's own
                // values stay.
                if (senderInfo?.first != null) {
                    event.infoNormal?.sendernickname = senderInfo.first
                }
                if (recveruserInfo?.first != null) {
                    event.infoNormal?.recvernickname = recveruserInfo.first
                }
                // expend is overwritten with a fresh JSON object holding only sendAvatar, or "{}"
                // when the avatar is empty.
                val expendJson = JSONObject()
                if (!StringUtils.isEmpty(senderInfo?.second)) {
                    expendJson.put("sendAvatar", senderInfo?.second)
                }
                event.infoNormal?.expend = expendJson.toString()
                // Builds a new message from the enriched info and copies level, hit count, delay,
                // position and type across.
                val newMsg = StreamLightInfo(event.level, event.infoNormal, event.currentHit)
                newMsg.delayTime = event.delayTime
                newMsg.pos = event.pos
                newMsg.type = event.type

                // Calls the base implementation directly, because this class's own override of it
                // is empty.
                super.handleReceiveTorlaTecEvent(newMsg)
                removeDisposal()
            }, {
                // On a lookup error the event is logged and not shown.
                Logger.error("GiftTorlaTecComponent", "onReceiveTorlaTecEvent error: $it")
                removeDisposal()
            })?.also {
                disposal = it
                disposables?.add(it)
            }
    }

    /**
     * Left empty on purpose: base-class calls through this override do nothing, and only
     * `onReceiveTorlaTecEvent` reaches the super implementation, after nicknames are filled in.
     */
    override fun handleReceiveTorlaTecEvent(event: StreamLightInfo) {
    }

    private fun findAndListenChatContainer() {
        findChatContainer()
        listenChatContainer()
    }

    private fun findChatContainer() {
        Logger.info("GiftTorlaTecComponent", "findChatContainer")
        // Searches from each ancestor's whole subtree upward, so the nearest ancestor holding the
        // id wins; with no view or parent, chatContainer stays null.
        var parent: ViewParent? = this.view?.parent
        chatContainer = null
        // 沿父布局逐级向上查找聊天容器
        while (parent != null && parent is ViewGroup) {
            val rootView = parent
            parent = parent.getParent()
            chatContainer = rootView.findViewById<ViewGroup?>(GiftPanelGuide.Ids.chatContainerId())
            if (chatContainer != null) {
                Logger.info("GiftTorlaTecComponent", "find the chatContainer: $chatContainer")
                return
            }
        }
    }

    private fun listenChatContainer() {
        val chatContainer = this.chatContainer?: return
        // Removing before adding keeps repeated calls from registering the same listener twice.
        chatContainer.removeOnAttachStateChangeListener(attachChangeListener)
        chatContainer.addOnAttachStateChangeListener(attachChangeListener)
        chatContainer.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        chatContainer.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        // Places the view right away without animation, since no earlier position is on screen.
        onChatContainerLayout(false)
    }

    fun onTorlaTecLocationChangeEvent(event: StreamLightLocationEvent) {
        Logger.info("GiftTorlaTecComponent", "onTorlaTecLocationChangeEvent: $event")
        // Example: with top 600px and 8dp at density 3 (24px), the limit becomes 576px; a top of 0
        // or less clears it.
        quadeLioTop = if (event.top > 0) {
            //位置有效时，上移8dp。
            event.top - DimensionHelper.dpToPx(8).toInt()
        } else {
            0
        }
        onChatContainerLayout(true)
    }

    fun onShowState(isShow: Boolean) {
        this.showing.set(isShow)
        onChatContainerLayout(true)
    }

    fun onStreamViewHide(gameType: Int) {
        // Reports to the manager that the given game type's running state changed, passing true.
        TorlaTecManager.instance.onRunningStateChanged(gameType, true)
    }

    fun onStreamViewClick(messageInfo: ChannelSessionApi?) {
        showUserCard(messageInfo)
    }

    fun onManagerInit() {
        TorlaTecManager.instance.init()
    }

    fun onManagerDestroy() {
        TorlaTecManager.instance.release()
        // Release followed by init leaves the manager freshly initialized rather than empty.
        TorlaTecManager.instance.init()
    }

    private fun onChatContainerLayout(needAnimation: Boolean) {
        val rect = Rect()
        chatContainer?.getGlobalVisibleRect(rect)
        // Uses the view's measured height, or 104dp before it is measured, minus 4dp.
        val containerHeight = (view?.height?.toFloat() ?: DimensionHelper.dpToPx(104)) - DimensionHelper.dpToPx(4)
        var rectMarginTop = rect.top - containerHeight - if (showing.get()) {
            DimensionHelper.dpToPx(28).toInt()
        } else {
            0
        }
        //如果礼物提示UI和礼物面板有重叠，就换到面板上面
        if (quadeLioTop > 0 && rectMarginTop + containerHeight > quadeLioTop) {
            rectMarginTop = quadeLioTop - containerHeight
        }

        // Skips the update when the container isn't visible (top 0) or the margin is unchanged;
        // the unchanged check also stops the global layout listener from looping on its own
        // relayouts.
        if (rect.top > 0 && targetMarginTop != rectMarginTop.toInt()) {
            Logger.info("GiftTorlaTecComponent", "chatContainer top = ${rect.top}, " +
                    "quadeLioTop = ${quadeLioTop}, containerHeight = $containerHeight, "
                    + "rectMarginTop = $rectMarginTop"
                    + ", curGameType = ${gameType}, needAnimation = $needAnimation, ")
            targetMarginTop = rectMarginTop.toInt()

            changeTorlaTecMargin(needAnimation)
        }
    }

    private fun changeTorlaTecMargin(needAnimation: Boolean) {
        Logger.info("GiftTorlaTecComponent", "changeTorlaTecLocation")
        val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams

        // Any running animation is cancelled so two animators never write the margin at once.
        marginAnimator?.cancel()
        if (needAnimation) {
            // ofInt without a target works as a plain value animator from the current margin to
            // the target over 300ms; each frame reassigns layoutParams to request a new layout.
            marginAnimator = ObjectAnimator.ofInt(
                    layoutParams?.topMargin ?: 0,
                    targetMarginTop
            ).apply {
                addUpdateListener {
                    layoutParams?.topMargin = it.animatedValue as Int
                    view?.layoutParams = layoutParams
                }
                duration = 300L
                start()
            }
        } else {
            layoutParams?.topMargin = targetMarginTop
            view?.layoutParams = layoutParams
        }
    }

    private fun showUserCard(messageInfo: ChannelSessionApi?) {
        if (messageInfo != null) {
            // No card is shown when the sender uid is missing or not positive.
            val uid = messageInfo.bean?.senderuid ?: 0L
            if (uid <= 0) {
                return
            }
            val ownerUid = LoveModelManager.getModel2(GameCenterModel::class.java)?.ownerUid
            val compereUid = LoveModelManager.getModel2(GameCenterModel::class.java)?.rightCompereUid
            // The card is marked as a host card when the sender is the room owner or the right
            // compere.
            val isHost = (ownerUid != null && uid == ownerUid) || (compereUid != null && uid == compereUid)
            PersonalInfoCardBuilder(uid)
                .setHost(isHost)
                .show(this.fragmentManager)
        }
    }

    /**
     * Resets positioning to defaults but leaves the chat container's attach listener in place.
     */
    private fun clear() {
        chatContainer = null
        targetMarginTop = defaultMarginTop
        quadeLioTop = 0
        gameType = 0
        showing.set(false)
        marginAnimator?.cancel()
    }

    private val attachChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
        }

        // Once the container leaves the window, its layout passes stop driving this view until the
        // container is found again.
        override fun onViewDetachedFromWindow(v: View?) {
            Logger.info("GiftTorlaTecComponent", "chatContainer onViewDetachedFromWindow")
            chatContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            clear()
        }
    }

    /**
     * Each layout pass of the container recomputes the position with animation, and the guard in
     * onChatContainerLayout skips unchanged results.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onChatContainerLayout(true)
    }

    /**
     * 监听游戏类型变化，并重新查找聊天容器
     */
    private fun registerGameCenter() {

        // Each emitted pair carries the new game type in second; the container is looked up again
        // because it may have been replaced.
        val bp = LovePluginComponentModel.getInstance()
                ?.grabLoveTypeChangeRelay
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Logger.infoFormat("GiftTorlaTecComponent", "registerGameCenter GrabLoveTypeChangeNotify: %d",
                            it.second)
                    gameType = it.second
                    findAndListenChatContainer()
                }, {
                    Logger.errorWithThrowable("GiftTorlaTecComponent", "registerGameCenter", it)
                })
        bp?.let {
            gameCenterDisposable = it
            disposables?.add(it)
        }
    }
}
