/*
 * Shows bottom tip bubbles for a play-center component. Event handlers build BottomBubbleItem
 * objects and hand each one to a BubbleViewManager, together with the shared showCondition and
 * showCallback. The callback writes the item's text and offsets into the inflated bubble layout
 * and scales it in from zero, or out over dismissDuration. It keeps a single AnimatorSet in a
 * field, so a new animation cancels the one still running. onCreateView must run before any
 * handler because it creates the manager, the auto-hider and the disposables, and onDestroyView
 * clears the global BubbleQueue, resets the environment listener and tears those objects down.
 */
package com.cydemex.mobile.room.playcenter.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import bubble.BubbleQueue.INSTANCE as BubbleQueue
import bubble.CydeMexChannelBubbleEnvListener
import app.bubble.BottomBubbleItem
import app.bubble.BubbleViewManager
import app.bubble.PopupCondition
import app.bubble.PopupListener
import app.bubble.getBottomBubble
import app.bubble.getBottomBubbleForNoahArk
import channelevent.LeaveChannelEvent
import dreamer.DreamerChangeEvent
import gamecenter.GameCenterBubbleArgs
import gift.GiftMessageEvent
import app.event.args.ShowGiftToastEvent
import app.recharge4.OnGotFirstRechargeEntryEvent

import com.duowan.cydemex.R
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.logannotation.LogValueClazz
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.nano.RevealGiftProto
import com.yy.mobile.ui.utils.BubbleAutoHider
import com.duowan.yylove.bubble.BubbleLayout
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.SafeComponent

import io.reactivex.disposables.CompositeDisposable

@LogValueClazz("交友玩法中心")
class CydeMexPlayCenterComponent : SafeComponent<MvpPresenter<MvpView>, MvpView>() {
    private var rootView: View? = null
    private lateinit var componentHelper: PlayCenterDimens
    private var bubbleManager: BubbleViewManager? = null
    private var animator: Animator? = null
    private var disposables: CompositeDisposable? = null
    private var hasShownGameCenterBubble = false

    private var bubbleAutoHider: BubbleAutoHider? = null
    private var eventBinder: EventBinder? = null
    /**
     * Looked up on every read instead of cached, so it is null until onCreateView assigns
     * rootView.
     */
    private val bubbleWrapper: BubbleLayout?
        get() {
            return rootView?.findViewById(R.id.play_center_bubble_layout_wrapper)
        }

    private val bubbleTextView: TextView?
        get() {
            return rootView?.findViewById(R.id.play_center_bubble_tip_text)
        }

    /**
     * Every bubble built here carries this gate. It allows showing only while the component is
     * resumed and visible, no webview or panel tracked by CydeMexChannelBubbleEnvListener is open,
     * and the auto-hider is not hiding; the `!= true` check treats a null hider as not hiding.
     */
    private val showCondition = object : PopupCondition {
        override fun canShow(): Boolean {
            return isResumed && isVisible && !CydeMexChannelBubbleEnvListener.hasWebViewShow() &&
                !CydeMexChannelBubbleEnvListener.isQuadeLioVisible &&
                !CydeMexChannelBubbleEnvListener.isLinkPanelVisible &&
                !CydeMexChannelBubbleEnvListener.isCandidatePanelVisible &&
                !CydeMexChannelBubbleEnvListener.isMoreMenuPanelVisible &&
                bubbleAutoHider?.isHiding() != true
        }
    }

    private val showCallback = object : PopupListener {
        override fun onShow(item: BottomBubbleItem) {
            Logger.i(TAG, "onShow ${item.desc}, offsetX: ${item.xOffset}, arrowOffset: ${item.arrowOffset}")
            // Change text view
            bubbleTextView?.text = item.text
            // Change popup view position
            bubbleWrapper?.run {
                // The cast requires the wrapper's parent to use MarginLayoutParams, and toInt
                // truncates: an xOffset of 6.dp at density 3 is 18f, which gives 18 px.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin = item.xOffset.toInt()
                setArrowPosition(item.arrowOffset)
            }

            // Animations
            animator?.run {
                // A show can arrive while a dismiss is still scaling down, so the old set is
                // cancelled to stop two sets writing scale at once.
                if (isRunning) {
                    cancel()
                }
            }
            // The pivot sits 6 dp right of the arrow on the bottom edge, so the bubble grows out
            // of its arrow; at density 2 an arrowOffset of 36 px gives a pivotX of 48 px. Before
            // the first layout the height is 0, so pivotY is 0.
            bubbleWrapper?.pivotX = item.arrowOffset + 6.dp
            bubbleWrapper?.pivotY = bubbleWrapper?.height?.toFloat() ?: 0f
            val showScaleX = ObjectAnimator.ofFloat(bubbleWrapper, "scaleX", 0f, 1f).setDuration(500)
            val showScaleY = ObjectAnimator.ofFloat(bubbleWrapper, "scaleY", 0f, 1f).setDuration(500)
            animator = AnimatorSet().apply {
                playTogether(showScaleX, showScaleY)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        Logger.d(TAG, "onShow ${item.desc} end")
                    }
                })
                start()
            }
            // Made visible only after start; the scale begins at 0, so nothing flashes at full
            // size.
            bubbleWrapper?.visibility = View.VISIBLE
        }

        override fun onDismiss(item: BottomBubbleItem) {
            Logger.d(TAG, "onDismiss ${item.desc}")
            // A dismissDuration of zero or less hides the bubble at once, with no animation.
            if (item.dismissDuration > 0) {
                bubbleWrapper?.pivotX = item.arrowOffset + 6.dp
                bubbleWrapper?.pivotY = bubbleWrapper?.height?.toFloat() ?: 0.toFloat()
                val showScaleX = ObjectAnimator.ofFloat(bubbleWrapper, "scaleX", 1f, 0f).setDuration(item.dismissDuration)
                val showScaleY = ObjectAnimator.ofFloat(bubbleWrapper, "scaleY", 1f, 0f).setDuration(item.dismissDuration)
                animator?.run {
                    if (isRunning) {
                        cancel()
                    }
                }

                animator = AnimatorSet().apply {
                    playTogether(showScaleX, showScaleY)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Android's cancel() also delivers onAnimationEnd. A later show that
                            // cancels this set therefore runs this GONE first, and its own VISIBLE
                            // at the end of onShow then restores the bubble.
                            bubbleWrapper?.visibility = View.GONE
                            Logger.d(TAG, "dismiss ${item.desc} end")
                        }
                    })
                    start()
                }
            } else {
                bubbleWrapper?.visibility = View.GONE
            }
            // The follow-up runs as soon as onDismiss is called, not after the shrink animation:
            // when extra is a RevealGiftInfo, its gift is posted as a GiftMessageEvent.
            item.extra.let { nextEvent ->
                if (nextEvent is RevealGiftProto.RevealGiftInfo) {
                    EventBus.getDefault().post(GiftMessageEvent(nextEvent.gift))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.cydemex_playcenter_component, container, false)
        this.rootView = root
        Logger.i(TAG, "onCreateView called")
        // Paired with reset() in onDestroyView, so the environment flags read by showCondition
        // live only as long as this view.
        CydeMexChannelBubbleEnvListener.init()
        disposables = CompositeDisposable()
        // root.rootView is the top of the attached hierarchy, not this component's own inflated
        // root; the hider waits 500 between its steps.
        bubbleAutoHider = BubbleAutoHider(root.rootView).apply {
            setDelay(500)
        }
        bubbleManager = BubbleViewManager().apply {
            onCreate()
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, "onDestroy called")
    }

    /**
     * Pending items in the global BubbleQueue are dropped here so they cannot outlive the view
     * whose showCallback they would call.
     */
    override fun onDestroyView() {
        bubbleAutoHider?.cancel()
        super.onDestroyView()
        Logger.i(TAG, "onDestroyView called")
        BubbleQueue.clear()
        CydeMexChannelBubbleEnvListener.reset()
        bubbleManager?.onDestroy()
        disposables?.dispose()
        // Cancelling fires the set's end listener, so a dismiss still in progress sets the wrapper
        // to GONE.
        animator?.cancel()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused on each later bind and unbind cycle.
        if (eventBinder == null) {
            eventBinder = PlayCenterEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.i(TAG, "onViewCreated called")
        // componentHelper is lateinit, so reading it before onViewCreated throws
        // UninitializedPropertyAccessException.
        componentHelper = PlayCenterDimens()
    }

    /**
     * Queued bubbles belong to the current sub-channel, so the queue is emptied before the switch.
     */
    fun onDreamerChangeSubChannelBeforeEvent(busEventArgs: DreamerChangeEvent) {
        BubbleQueue.clear()
        Logger.i(TAG, "DreamerChangeSubChannelBeforeEvent ${busEventArgs.channelInfo.topSid} clear bubble")
    }

    fun onLeaveCurrentChannel(busEventArgs: LeaveChannelEvent) {
        BubbleQueue.clear()
        Logger.i(TAG, "onLeaveCurrentChannel ${busEventArgs.channelInfo.topSid} clear bubble")
    }

    @BusEvent(scheduler = 2)
    fun showFirstRecharge(args: OnGotFirstRechargeEntryEvent) {
        // getBottomBubble may return null, and in that case nothing is shown.
        val bubble = getBottomBubble(args.entry, args.bottomIndex, 12f, showCondition)
        Logger.i(TAG, "showFirstRecharge $bubble ${args.entry.info}")
        if (bubble != null) {
            bubbleManager?.showBubble(bubble, showCallback)
        }
    }

    fun showGameCenterBubble(args: GameCenterBubbleArgs) {
        // Logged-out calls return without setting the flag, so a call made after login can still
        // show. Once set, the flag is never cleared, so it survives onDestroyView and blocks every
        // later call on this instance, even when all entities produced null bubbles.
        if (hasShownGameCenterBubble || !LoginManager.isLogin()) {
            return
        }
        hasShownGameCenterBubble = true
        // Each entity's bubbleInfo becomes a separate item; items are handed to the manager in
        // list order.
        args.entities.forEach {
            getBottomBubbleForNoahArk(
                12f,
                showCondition, it.bubbleInfo
            ).let { bubble ->
                Logger.i(TAG, "showGameCenterBubble $bubble ${it.entity.info}")
                if (bubble != null) {
                    bubbleManager?.showBubble(bubble, showCallback)
                }
            }
        }
    }

    fun showRevealJalraVik(args: ShowGiftToastEvent) {
        Logger.i(TAG, "showRevealJalraVik")
        // The message is parsed as legacy-mode HTML into the bubble text. The item uses fixed
        // offsets of 6 dp and 18 dp, priority 5 and the shared showCondition before it is passed
        // through mirrorPosition.
        val item = BottomBubbleItem(
            "复活礼物",
            HtmlCompat.fromHtml(args.msg, HtmlCompat.FROM_HTML_MODE_LEGACY),
            2000,
            6500,
            xOffset = 6.dp,
            arrowOffset = 18.dp,
            priority = 5,
            showAbility = showCondition
        ).mirrorPosition(12f, 12f, 12f.dp)
        bubbleManager?.showBubble(item, showCallback)
    }

    companion object {
        private const val TAG = "CydeMexPlayCenterComponent"
    }
}

// Converts dp to pixels using the app's display metrics, falling back to the system resources.
private val Number.dp: Float
    get() = toFloat() * (BasicConfig.getInstance()?.appContext?.resources ?: Resources.getSystem()).displayMetrics.density
