/*
 * Plays gift animations, such as pinned big gifts, combo grade planes, puzzles, graffiti and
 * full-screen gifts, inside one container. Each bus event picks an AnimHierarchyType and gets or
 * creates that type's child layer, inserted by type so higher types stack above lower ones. The
 * handler then passes the layer and activity to that type's controller singleton via init, before
 * handing it the broadcast or URL. Events are bound in initBeforeView and unbound on destroy, and
 * the four controllers are released then.
 */
package com.duowan.cydemex.engagement.giftanimate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.component.SafeComponent
import com.duowan.cydemex.gift.event.ReceiveCustomGift_EventArgs
import com.duowan.cydemex.gift.event.ReceiveGraffitiGift_EventArgs
import com.duowan.cydemex.gift.puzzle.PuzzleBroadcast
import com.duowan.yylove.protoEvent.PropsAppServiceBroadcast_EventArgs
import com.duowan.yylove.protoEvent.PropsComboBroadcast_EventArgs
import com.duowan.yylove.common.repository.JsonHelper
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat

/**
 * 礼物特效动画&等级飞机SVGA组件
 */
class GiftAnimationComponent : SafeComponent(), EventCompat {

    companion object {
        /**
         * 获得礼物动画叠加组件实例
         */
        @JvmStatic
        fun getInstance(): GiftAnimationComponent {
            // Returns a fresh component on every call, not a shared instance.
            return GiftAnimationComponent()
        }
    }

    private val TAG = "GiftAnimationComponent"
    /**
     * Set in initViews, and read by every handler through the layer lookup, so it must be assigned
     * before any layer is requested.
     */
    private lateinit var mContainer: FrameLayout
    /**
     * Created lazily and then reused, so rebinding does not build a new binder.
     */
    private var mGiftAnimationComponentSniperEventBinder: EventBinder? = null

    override fun initBeforeView() {
        super.initBeforeView()
        onEventBind()
    }

    /**
     * Unbinding comes before the releases, so no broadcast can call init on a controller after it
     * has been released.
     */
    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
        GiftBigSvgaPlayController.getInstance().release()
        GiftSvgaPlayController.getInstance().release()
        GiftGradePlanePlayController.getInstance().release()
        PuzzleSvgaPlayController.getInstance().release()
    }

    override fun initViews() {
        super.initViews()
        mContainer = mRootView.findViewById<View>(R.id.svga_gift_container) as FrameLayout
    }

    /**
     * 处理聊天室置顶大礼物的消息
     */
    @BusEvent
    fun onReceivePropsAppServiceBroadcast(msg: PropsAppServiceBroadcast_EventArgs) {
        // The broadcast is only turned into JSON when debug logging is on, which keeps that cost
        // out of normal runs.
        if (MLog.isDebuggable()) {
            MLog.debug(TAG, "kPropsAppServiceBroadcast broadcast json: %s", JsonHelper.toJson(msg.mBroadcast))
        }

        // The layer comes first because init needs it, and the notification must follow init.
        val svgaStream = handlerHierarchy(AnimHierarchyType.GiftBigSvgaStream)
        GiftBigSvgaPlayController.getInstance().init(svgaStream, mActivity)
        GiftBigSvgaPlayController.getInstance().onReveiveBigSvgaNotification(msg.mBroadcast)
    }

    /**
     * 处理连击等级飞机通知
     */
    @BusEvent
    fun onReceivePropsComboBroadcast(msg: PropsComboBroadcast_EventArgs) {
        if (MLog.isDebuggable()) {
            MLog.debug(TAG, "kPropsComboBroadcast broadcast json: %s", JsonHelper.toJson(msg.mBroadcast))
        }
        val svgaStream = handlerHierarchy(AnimHierarchyType.PlaneStream)
        GiftGradePlanePlayController.getInstance().init(svgaStream, mActivity)
        GiftGradePlanePlayController.getInstance().onReceiveGiftGradePlaneNotification(msg.mBroadcast)
    }

    /**
     * 处理拼图动画礼物
     */
    @BusEvent
    fun onPuzzleBroadcast(event: PuzzleBroadcast) {
        MLog.info(TAG, "onPuzzleBroadcast ....")
        // The size, bottom-centre gravity and bottom margin apply only when the puzzle layer is
        // first created, because a later lookup returns the existing layer and ignores these
        // params.
        val params = FrameLayout.LayoutParams(resources.getDimension(R.dimen.puzzle_view_width).toInt(), resources.getDimension(R.dimen.puzzle_view_height).toInt())
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.bottomMargin = resources.getDimension(R.dimen.puzzle_view_margin_bottom).toInt()
        val svgaStream = handlerHierarchy(AnimHierarchyType.PuzzleSvgaStream, params)
        PuzzleSvgaPlayController.getInstance().init(svgaStream, mActivity)
        PuzzleSvgaPlayController.getInstance().onReveiveGiftSvgaNotification(event.svgaUrl)
    }


    // 涂鸦礼物
    @BusEvent
    fun handlerReceiveGraffitiGift(event: ReceiveGraffitiGift_EventArgs) {
        // Any exception from here is logged and swallowed, so one bad graffiti event cannot crash
        // the component.
        try {
            val graffitiSvgaUrl = event.graffitiSvgaUrl
            // Null or blank URLs are skipped without starting playback.
            if (!graffitiSvgaUrl.isNullOrBlank()) {
                MLog.info(TAG, "graffitiSvgaUrl:$graffitiSvgaUrl")
                handlerGiftSvgaHierarchy(true, graffitiSvgaUrl)
            }
        } catch (e: Exception) {
            MLog.error(TAG, "onGiftNotification error", e)
        }

    }

    // 全屏普通礼物
    @BusEvent
    fun handlerReceiveCustomGift(event: ReceiveCustomGift_EventArgs) {
        // Unlike the graffiti path, the URL goes to the controller with no blank check.
        MLog.info(TAG, "handlerReceiveCustomGift " + event.fullScreenEffectApp)
        //SVGA 全屏特效 需要播放SVGA动画
        handlerGiftSvgaHierarchy(
                false,
                event.fullScreenEffectApp
        )
    }

    /**
     * Graffiti and full-screen gifts share the GiftSvgaStream layer and controller, and only the
     * flag tells them apart.
     */
    private fun handlerGiftSvgaHierarchy(isGraffiti: Boolean, svgaUrl: String?) {
        val svgaStream = handlerHierarchy(AnimHierarchyType.GiftSvgaStream)
        GiftSvgaPlayController.getInstance().init(svgaStream, mActivity)
        GiftSvgaPlayController.getInstance().onReveiveGiftSvgaNotification(svgaUrl, isGraffiti)
    }

    /**
     * 处理SVGA层级，按照类型小到大排列优先级
     *
     * @param tag SVGA层级Tag
     * @param param 布局属性
     */
    private fun realHandlerHierarychy(tag: AnimHierarchyType, param: ViewGroup.LayoutParams?): FrameLayout {
        // A layer already tagged with this type is reused, so each type has at most one layer.
        var svgaChild: FrameLayout? = mContainer.findViewWithTag(tag)
        if (svgaChild != null)
            return svgaChild
        svgaChild = FrameLayout(mContainer.context)
        svgaChild.tag = tag


        // Every FrameLayout child must be tagged with an AnimHierarchyType, or the cast below
        // throws. For example, with children of types 0, 2 and 4, inserting type 3 moves
        // insertIndex to 1, then 2, and stops before type 4, which gives 0, 2, 3, 4. When no
        // higher type exists, the index ends after the last layer.
        var insertIndex = 0
        val childSize = mContainer.childCount
        if (childSize > 0) {
            for (index in 0..childSize - 1) {
                val temp = mContainer.getChildAt(index)
                if (temp is FrameLayout) {
                    val ftag = temp.tag as AnimHierarchyType
                    if (tag.type < ftag.type) {
                        // 插在第一个层级更高的子布局之前
                        insertIndex = index
                        break
                    }
                    insertIndex++
                    MLog.debug(TAG, ftag.toString())
                }
            }

        }
        MLog.debug(TAG, "insertIndex:$insertIndex")

        // Without params, the layer gets the container's default layout params.
        if (param == null)
            mContainer.addView(svgaChild, insertIndex)
        else
            mContainer.addView(svgaChild, insertIndex, param)
        return svgaChild
    }


    /**
     * Overload for layers that use the container's default layout.
     */
    private fun handlerHierarchy(tag: AnimHierarchyType): FrameLayout {
        return realHandlerHierarychy(tag, null)
    }

    private fun handlerHierarchy(tag: AnimHierarchyType, param: ViewGroup.LayoutParams): FrameLayout {
        return realHandlerHierarychy(tag, param)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_gift_svga_component
    }

    /**
     * bindEvent itself ignores repeat calls while already bound.
     */
    override fun onEventBind() {
        if (mGiftAnimationComponentSniperEventBinder == null) {
            mGiftAnimationComponentSniperEventBinder = `GiftAnimationComponent$$EventBinder`()
        }
        mGiftAnimationComponentSniperEventBinder!!.bindEvent(this)
    }

    /**
     * Does nothing when binding never happened.
     */
    override fun onEventUnBind() {
        if (mGiftAnimationComponentSniperEventBinder != null) {
            mGiftAnimationComponentSniperEventBinder!!.unBindEvent()
        }
    }


}
