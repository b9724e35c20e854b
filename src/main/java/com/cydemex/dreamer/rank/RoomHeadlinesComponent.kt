/*
 * Shows a banner of gift "headlines" inside a container view that the RankTimerView callback
 * hosts. Each non-null headline event is first checked against the previous one, then its gift
 * icon is loaded with Glide, and the result is turned into a styled text row placed in a vertical
 * marquee layout. The marquee layout's width is animated between a minimum and a width that fits
 * the text. It widens after a row slides in and then turns on horizontal scrolling, and it narrows
 * back after one full scroll pass, before a switch or a removal. One main-looper handler runs
 * every delay and poll, and removeAllView and onDestroy clear it.
 */
package com.cydemex.dreamer.rank

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.cydemex.R
import com.duowan.cydemex.model.PluginBillboardModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.common.Image.ImageManager
import com.yy.core.auth.LoginChecker
import com.yy.core.room.bean.WinType
import com.yy.core.room.utils.WebPageOpener
import android.os.Handler
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.FastClickUtils
import com.yy.peiwan.util.MultiFlavorNickUtils
import com.yy.peiwan.util.SpannableBuilder
import com.duowan.cydemex.util.StringUtils
import com.cydemex.mobile.widget.MarqueeTextView as NoFocusMarqueeTextView
import com.cydemex.mobile.rank.RankAnimationListener
import com.cydemex.mobile.rank.VMSwitchListener
import com.cydemex.mobile.rank.VerticalMarqueeLayout2
import com.garvato.core.BaseEnv
import app.event.args.RoomHeadlinesEvent
import org.jetbrains.anko.sdk19.coroutines.onClick
import app.proto.RoomHeadlines

/**
 * 礼物播出时展现
 */
class RoomHeadlinesComponent(private val iContext: Context, private val iCallback: RankTimerView) : EventCompat {

    /**
     * Three times the margin dimension, subtracted from the callback's maximum width in
     * enlargeView.
     */
    private val horizontalMargin = (iContext.resources.getDimension(R.dimen.room_headlines_margin) * 3).toInt()
    private val minWidth = iContext.resources.getDimension(R.dimen.room_headlines_min_width).toInt()
    private val maxWidth = iContext.resources.getDimension(R.dimen.room_headlines_max_width).toInt()
    /**
     * Every posted task runs on the main thread, so the view and layout changes below happen
     * there; removeCallbacksAndMessages(null) drops all pending tasks at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var containerView: View? = null
    private var marqueeLayout: VerticalMarqueeLayout2? = null

    /**
     * The row being shown or switched in; outShowView is the previous row while it slides out.
     */
    private var curShowView: View? = null
    private var outShowView: View? = null
    /**
     * Set by updateData and read by enlargeView to size the widened banner; it keeps the last
     * measured value if a later update finds no TextView.
     */
    private var textWidth: Float = 0f
    /**
     * Previous headline for duplicate checks; reset to null on removeAllView, onCreate and
     * onDestroy so the next headline always counts as new.
     */
    private var lastHeadlines: RoomHeadlines? = null
    private var eventBinder: EventBinder? = null
    private val tag = "RoomHeadlinesComponent"
    private var headlinesFrame: FrameLayout? = null

    /**
     * Writes each animated value into the view's layoutParams.width over 300 ms, then runs
     * callback at the end; the cast needs an animator built with ofInt, as both callers do.
     */
    private fun startAnimation(animator: ValueAnimator, view: View, callback: (() -> Unit)?) {
        animator.duration = 300
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.width = value
            view.layoutParams = layoutParams
        }
        animator.addListener(AnimationEndCallback(callback))
        animator.start()
    }

    /**
     * Turns a nullable lambda into an end listener; a null callback does nothing.
     */
    class AnimationEndCallback(private val callback: (() -> Unit)?) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            callback?.invoke()
        }
    }

    // 500 后开始跑马灯
    private fun startMarquee() {
        // Reads curShowView when the 500 ms delay ends, not when it is posted, so a row that
        // replaced the first one in the meantime is the one that starts scrolling.
        handler.postDelayed({
            val view = curShowView
            val findViewById = view?.findViewById<NoFocusMarqueeTextView>(R.id.tv_headlines)
            if (null != findViewById) {
                Logger.info(tag, "onAnimationEnd3: 开启滚动")
                findViewById.setMarqueeEnable(true)
            } else {
                Logger.info(tag, "onAnimationEnd3: 找不到view")
            }
        }, 500)
    }

    /**
     * Runs durationSeconds after the latest update: if the callback is showing this container, it
     * waits for narrowView (one scroll pass plus shrink) before removing; otherwise it removes at
     * once.
     */
    private val mRemoveViewTimer = Runnable {
        val containerView = containerView
        if (null != containerView) {
            if (iCallback.isCurShowing(containerView)) {
                narrowView {
                    removeAllView()
                }
            } else {
                removeAllView()
            }
        }
    }

    /**
     * Widens and starts scrolling only if the row that finished sliding in is still curShowView;
     * ends for older rows are ignored.
     */
    private val inAnimationListener = object : RankAnimationListener {
        override fun onAnimationEnd(view: View?, animation: Animator?) {
            super.onAnimationEnd(view, animation)
            if (curShowView != null && curShowView == view) {
                enlargeView {
                    startMarquee()
                }
            }
        }
    }

    /**
     * Once the outgoing row has left, it is removed from the marquee and the marquee flags are
     * reset the same way as in removeAllView.
     */
    private val outAnimationListener = object : RankAnimationListener {
        override fun onAnimationEnd(view: View?, animation: Animator?) {
            super.onAnimationEnd(view, animation)
            if (outShowView != null && outShowView == view) {
                outShowView?.let {
                    marqueeLayout?.animateFirstView = false
                    marqueeLayout?.isFirstTime = true
                    marqueeLayout?.removeChildView(it)
                    outShowView = null
                }
            }
        }
    }

    /**
     * Builds sender nick (through StringUtils.ellipsize with 5), "赠送", the gift icon,
     * "count*group组", and a combo tag only when comboCount > 1. For example, comboCount 1 adds no
     * tag and 3 adds "连击 x 3".
     */
    private fun updateData(rootView: View?, iconDrawable: Drawable?, headlines: RoomHeadlines) {
        val spannableBuilder = SpannableBuilder.create(iContext).apply {
            appendStyled(StringUtils.ellipsize(MultiFlavorNickUtils.getNickExtWithUid(headlines.senderId.toString(), headlines.nickExt, headlines.nickUid), 5),
                R.drawable.ic_room_headlines_tag_bg, R.color.color_room_headlines_tag, true)
            append("赠送", R.drawable.ic_room_headlines_tag_bg, R.color.color_room_headlines_content)
            if (iconDrawable != null) {
                // Drawables start with empty bounds, so an image span would draw nothing unless a
                // size is set here; 40x40 is used for both the loaded and the bundled icon.
                iconDrawable.setBounds(0, 0, 40, 40)
                val appendImage = appendImage(iconDrawable, DynamicDrawableSpan.ALIGN_CENTER)
                // The bundled gift icon is used when the span cannot be added and also when the
                // load gave no drawable, as in the else branch.
                if (appendImage == null) {
                    val icon = iContext.resources.getDrawable(R.drawable.ic_room_headlines_gift).apply {
                        setBounds(0, 0, 40, 40)
                    }
                    appendImage(icon, DynamicDrawableSpan.ALIGN_CENTER)
                }
            } else {
                val icon = iContext.resources.getDrawable(R.drawable.ic_room_headlines_gift).apply {
                    setBounds(0, 0, 40, 40)
                }
                appendImage(icon, DynamicDrawableSpan.ALIGN_CENTER)
            }
            append("${headlines.giftCount}*${headlines.groupId}组", R.drawable.ic_room_headlines_tag_bg, R.color.color_room_headlines_content)
            if (headlines.comboCount > 1) {
                append("连击 x ${headlines.comboCount}", R.drawable.ic_room_headlines_tag_bg, R.color.color_room_headlines_content)
            }
        }
        val spannable = spannableBuilder.build()

        Logger.info(tag, "updateData rootView=${rootView == null}, spannable=$spannable")
        if (null != rootView) {
            val tvHeadlines = rootView.findViewById<NoFocusMarqueeTextView>(R.id.tv_headlines)
            if (null != tvHeadlines) {
                tvHeadlines.text = spannable
                val paint = tvHeadlines.paint
                // Width of the plain string in the TextView's paint, measured at the moment the
                // text is set.
                val measureText = paint.measureText(tvHeadlines.text.toString())
                textWidth = measureText
                Logger.info(tag, "updateData startScroll textWidth=$measureText")
            } else {
                Logger.info(tag, "updateData rootView == null")
            }
        } else {
            Logger.info(tag, "updateData rootView == null")
        }
        // Cancels any earlier removal so only the newest headline's duration counts; for example,
        // durationSeconds 8 posts the removal 8000 ms later.
        handler.removeCallbacks(mRemoveViewTimer)
        handler.postDelayed(mRemoveViewTimer, headlines.durationSeconds * 1000)
    }

    /**
     * 获取文案轮播view
     */
    private fun getView(): View {
        // Each call inflates a new row. Clicks within 2000 ms are rejected with a toast;
        // otherwise, after the login check, the headlines page opens in a centered window 0.3 of
        // the height, on the product or the test host chosen by the service setting.
        val view = LayoutInflater.from(iContext).inflate(R.layout.love_layout_headlines_marquee, null, false)
        view.onClick {
            if (FastClickUtils.isFastClick(2000)) {
                ToastUtil.show("操作过于频繁，请稍后重试")
            } else {
                LoginChecker.checkLogin {
                    var tpl = if (BaseEnv.getInstance().getSvcSetting() == BaseEnv.SvcSetting.Product) {
                        "https://activity.example/hall_headlines/index.html"
                    } else {
                        "https://activity-test.example/hall_headlines/index.html"
                    }
                    // Passes the address through Uri parsing and rebuilding without adding any
                    // parameters.
                    tpl = Uri.parse(tpl).buildUpon().build().toString()
                    WebPageOpener.open(tpl, WinType.Center.type, heightScale = 0.3f)
                }
            }
        }
        return view
    }

    /**
     * 获取跑马灯的容器view
     */
    private fun getContainer(): View? {
        // An existing container is detached from its current parent so the caller can add it
        // again; listeners are wired only when it is first inflated.
        if (containerView != null) {
            if (containerView?.parent != null) {
                (containerView?.parent as ViewGroup?)?.removeView(containerView)
            }
            return containerView
        }
        containerView = LayoutInflater.from(iContext).inflate(R.layout.love_layout_headlines_container, null, false)
        headlinesFrame = containerView?.findViewById(R.id.fl_headlines)
        marqueeLayout = headlinesFrame?.findViewById(R.id.vml_headlines)
        marqueeLayout?.setInAnimationListener(inAnimationListener)
        marqueeLayout?.setOutAnimationListener(outAnimationListener)
        marqueeLayout?.setVMSwitchListener(switchListener)

        return containerView
    }

    /**
     * Links the marquee's switching to width changes: a first show widens only while the callback
     * shows this container, and a switch waits until both rows stop scrolling and the banner has
     * narrowed.
     */
    private val switchListener = object : VMSwitchListener {
        override fun onFirstShow(view: View) {
            containerView?.let {
                if (iCallback.isCurShowing(it)) {
                    if (curShowView != null && curShowView == view) {
                        enlargeView {
                            Logger.info(tag, "onFirstShow enlargeView")
                            startMarquee()
                        }
                    }
                }
            }
        }

        override fun preSwitch(curShowView: View?, onCall: () -> Unit) {
            outShowView?.apply {
                findViewById<NoFocusMarqueeTextView>(R.id.tv_headlines)?.setMarqueeEnable(false)
            }
            // The qualified name is needed because the parameter curShowView hides the field.
            this@RoomHeadlinesComponent.curShowView?.apply {
                findViewById<NoFocusMarqueeTextView>(R.id.tv_headlines)?.setMarqueeEnable(false)
            }
            narrowView { onCall() }
        }
    }

    /**
     * 处理获取到的数据
     */
    private fun handleServiceData(headlines: RoomHeadlines) {
        // Three cases: with no row, the first row is added; with a row and the container on
        // screen, a new row switches in and the old one slides out; with the container hidden, the
        // existing row's text is updated in place.
        addContainer()
        containerView?.let { containerView ->
            //添加view
            if (curShowView == null) {
                addCurShowView(headlines)
            } else {
                if (iCallback.isCurShowing(containerView)) {
                    Logger.info(tag, "preShow curShowView != null")
                    preLoadGiftIcon(headlines.propsIcon) { drawable ->
                        outShowView = curShowView
                        val view: View = getView()

                        updateData(view, drawable, headlines)

                        this.curShowView = view

                        // Restarts the callback's timer for the row that is switching in.
                        iCallback.startNewTimer()

                        marqueeLayout?.addChildView(view, switchNow = true)
                    }
                } else {
                    Logger.info(tag, "preShow curShowView != null")
                    preLoadGiftIcon(headlines.propsIcon) { drawable ->
                        updateData(curShowView, drawable, headlines)
                    }
                }
            }
        }
    }

    /**
     * 首次添加到滚动列表
     */
    private fun addCurShowView(headlines: RoomHeadlines) {
        Logger.info(tag, "preShow curShowView == null")
        // The marquee starts at minWidth (height dp_22 when it has no params). curShowView is set
        // before the icon loads, so a second headline that arrives during loading takes the
        // update-in-place path.
        marqueeLayout?.apply {
            if (layoutParams != null) {
                layoutParams.width = minWidth
                // Assigning layoutParams again triggers a new layout; changing the width field
                // alone does not.
                layoutParams = layoutParams
            } else {
                layoutParams = ViewGroup.LayoutParams(minWidth, iContext.resources.getDimension(R.dimen.dp_22).toInt())
            }
            curShowView = getView()

            preLoadGiftIcon(headlines.propsIcon) { drawable ->
                //更新数据
                updateData(curShowView, drawable, headlines)
                //添加view
                curShowView?.let { curShowView ->
                    marqueeLayout?.addChildView(curShowView)
                }

            }
        }
    }

    /**
     * 恢复指定宽度
     */
    private fun enlargeView(callback: (() -> Unit)?) {
        // The target is the callback's max width minus the margin, or the max-width dimension if
        // that is ≤ 0. The end width is the smaller of minWidth + textWidth and the target. For
        // example, with minWidth 60, textWidth 200 and target 300 the banner animates 60→260; with
        // textWidth 300 it stops at 300.
        marqueeLayout?.let {
            val startWidth = minWidth
            var endWidth = iCallback.getMaxWidth() - horizontalMargin
            if (endWidth <= 0) {
                endWidth = maxWidth
            }
            val textWidth = (minWidth + textWidth).toInt()
            val animator = ValueAnimator.ofInt(startWidth, if (textWidth > endWidth) endWidth else textWidth)
            startAnimation(animator, it, callback)
            iCallback.stopTimer()
            // The callback's timer stays stopped for 5000 ms while the text is read; this pending
            // restart is cleared only by removeAllView or onDestroy.
            handler.postDelayed({
                iCallback.startNewTimer()
            }, 5000)
        } ?: run {
            callback?.invoke()
        }
    }

    private fun addContainer() {
        // After removeAllView sets containerView to null, the next headline inflates a new
        // container here.
        if (containerView == null) {
            val containerView = getContainer()
            if (containerView != null) {
                Logger.info(tag, "preShow mContainer == null, add it")
                iCallback.addChildView(listOf(containerView))
            }
        }
    }

    /**
     * 等当前文案滚动完一圈后收窄到最小宽度
     */
    fun narrowView(onCall: () -> Unit) {
        // Checks every 100 ms until one scroll pass is done, turns off scrolling, waits 500 ms,
        // then shrinks to minWidth and calls onCall. With no marquee, row or TextView, onCall runs
        // at once; the return skips that fallback.
        marqueeLayout?.let {
            // The start width is taken when narrowView is called, not when polling ends.
            val startWidth = it.measuredWidth
            val animator = ValueAnimator.ofInt(startWidth, minWidth)
            curShowView?.let { curShowView ->
                val findViewById = curShowView.findViewById<NoFocusMarqueeTextView>(R.id.tv_headlines)
                if (null != findViewById) {
                    handler.post(object : Runnable {
                        override fun run() {
                            val endScrolling = isEndScrolling(findViewById)
                            Logger.info(tag, "narrowView: 开启滚动 $endScrolling")
                            if (endScrolling) {
                                findViewById.setMarqueeEnable(false)
                                handler.postDelayed({
                                    startAnimation(animator, it, onCall)
                                }, 500)
                            } else {
                                handler.postDelayed(this, 100)
                            }
                        }
                    })
                    return
                }
            }
        }
        onCall.invoke()
    }

    /**
     * 判断当前文案是否走完了一圈
     * 反射 - mMarquee
     * mScroll >= mMaxScroll
     */
    private fun isEndScrolling(view: TextView): Boolean {
        // Reads TextView's private marquee state through reflection. A missing marquee, null or
        // zero values, or any exception count as finished, which ends the poll in narrowView. For
        // example, mScroll 120.5 with mMaxScroll 340 returns false and the poll goes on.
        try {
            val mMarqueeMethod = TextView::class.java.getDeclaredField("mMarquee")
            mMarqueeMethod.isAccessible = true
            val invoke: Any = mMarqueeMethod[view] ?: return true

            val mScrollField = invoke.javaClass.getDeclaredField("mScroll")
            mScrollField.isAccessible = true

            val mMaxScrollField = invoke.javaClass.getDeclaredField("mMaxScroll")
            mMaxScrollField.isAccessible = true

            val mScroll = mScrollField[invoke] as Float?
            val mMaxScroll = mMaxScrollField[invoke] as Float?

            if (mScroll != null && mMaxScroll != null) {
                Logger.info(tag, "narrowView: isEndScrolling 反射=$mScroll >= $mMaxScroll")
                if (mScroll != 0.0f && mMaxScroll != 0.0f) {

                    return mScroll >= mMaxScroll
                }
                return true
            }
            Logger.info(tag, "narrowView: isEndScrolling default true")
            return true
        } catch (e: Exception) {
            Logger.error(tag, "narrowView: isEndScrolling", e)
            return true
        }
    }

    /**
     * Each headline is recorded and compared with the one before it: equality covers sender, gift,
     * team, count, group and combo. Duration and icon are ignored.
     */
    private fun isSameHeadlines(a: RoomHeadlines): Boolean {
        // The value is stored before the comparison, so the first headline after a reset always
        // returns false.
        val b = lastHeadlines
        lastHeadlines = a
        if (b == null) {
            return false
        }
        if (a.senderId != b.senderId) return false
        if (a.giftId != b.giftId) return false
        if (a.teamId != b.teamId) return false
        if (a.giftCount != b.giftCount) return false
        if (a.groupId != b.groupId) return false
        if (a.comboCount != b.comboCount) return false
        return true
    }

    /**
     * 加载礼物图片
     */
    private fun preLoadGiftIcon(iconUrl: String, callback: (Drawable?) -> Unit = {}) {
        Logger.info(tag, "preLoadGiftIcon $iconUrl")
        // For a context ImageManager rejects, the callback never runs, so this headline is neither
        // shown nor applied.
        if (!ImageManager.instance().isValidContext(iContext)) {
            return
        }
        // A failed load passes errorDrawable, which may be null; updateData then uses the bundled
        // icon.
        Glide.with(iContext).load(iconUrl).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                Logger.info(tag, "preLoadGiftIcon onResourceReady")
                callback.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Logger.info(tag, "preLoadGiftIcon onLoadFailed")
                callback.invoke(errorDrawable)
            }
        })
    }

    /**
     * Sends the headlines request through PluginBillboardModel and does nothing if the model
     * lookup returns null.
     */
    fun fetch(showBox: Boolean) {
        LoveModelManager.getModel2(PluginBillboardModel::class.java)?.apply {
            getRoomHeadlinesReq()
        }
    }

    /**
     * Called when the parent finishes sliding a view in; the banner widens only if that view is
     * this container.
     */
    fun onInAnimationEnd(view: View?) {
        if (view == null) {
            return
        }
        if (view == containerView) {
            enlargeView {
                Logger.info(tag, "onInAnimationEnd enlargeView")
                startMarquee()
            }
        }
    }

    /**
     * If the parent is switching away from this container, the marquee's own timer stops and the
     * banner narrows before onCall; in every other case onCall runs immediately.
     */
    fun onPreSwitch(curShowView: View?, onCall: () -> Unit) {
        containerView?.let { it ->
            Logger.info(tag, "[父组件]onPreSwitch")
            if (curShowView == it) {
                Logger.info(tag, "[父组件]onPreSwitch isCurShowing = true")

                marqueeLayout?.stopTimer()

                narrowView {
                    Logger.info(tag, "[父组件]onPreSwitch narrowView 完毕")
                    onCall()
                }
            } else {
                Logger.info(tag, "[父组件]onPreSwitch isCurShowing = false")

                onCall()
            }
        } ?: onCall()
    }

    fun onRoomHeadlinesEvent(args: RoomHeadlinesEvent) {
        Logger.info(tag, "onRoomHeadlinesEvent $args")

        val headlines = args.headlines
        // A null headline means nothing should be shown, so everything is torn down.
        if (headlines == null) {
            removeAllView()
        } else {
            // 判断重复数据
            if (isSameHeadlines(args.headlines!!)) {
                Logger.warn(tag, "onRoomHeadlinesEvent 相同数据, return")
                return
            }
            handleServiceData(args.headlines!!)
        }
    }

    /**
     * Views, pending handler tasks and the container are cleared only if the marquee exists;
     * lastHeadlines is reset either way.
     */
    fun removeAllView() {
        if (marqueeLayout != null) {
            Logger.info(tag, "removeAllView: ==================")
            marqueeLayout?.animateFirstView = false
            marqueeLayout?.isFirstTime = true
            marqueeLayout?.removeAllViews()
            handler.removeCallbacksAndMessages(null)
            curShowView = null
            outShowView = null
            handler.removeCallbacks(mRemoveViewTimer)
            containerView?.let {
                iCallback.removeChildView(listOf(it))
                containerView = null
            }
        }
        lastHeadlines = null
    }

    /**
     * Binds events and resets duplicate tracking so the first headline after creation is shown.
     */
    fun onCreate() {
        onEventBind()
        lastHeadlines = null
    }

    /**
     * Stops the marquee, drops every pending handler task, including timer restarts and scroll
     * polls, and unbinds events.
     */
    fun onDestroy() {
        marqueeLayout?.onDestroy()
        handler.removeCallbacks(mRemoveViewTimer)
        handler.removeCallbacksAndMessages(null)
        onEventUnBind()
        lastHeadlines = null
    }

    /**
     * The binder is created once and reused on later binds.
     */
    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = RoomHeadlinesProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }
}
