/*
 * Shows the room host's card inside one video slot when that slot has no video. With no host set,
 * it shows a background and tip text. With a host set, it shows the host's portrait with a ripple
 * animation, plus the name and follow button in the wide layout. Callers go through
 * showCompereInfo, which either redraws from cached host info or fetches person info, then base
 * info (nickname, portrait) and the subscription state; a fetch result is applied only if its uid
 * is still the latest one requested. Small or big sizing comes from the listener's
 * isVideoComponentNarrow, and the stream checks come from the listener too, so without a listener
 * those branches do nothing.
 */
package com.duowan.yylove.engagement.video.miccard.imp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.duowan.yylove.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.engagement.video.miccard.inter.IMicCardView
import com.cydemex.mobile.widget.RippleBackground
import com.cydemex.mobile.widget.CircleImageView
import com.duowan.yylove.protoEvent.BatchGetSubscribe_EventArgs
import com.duowan.yylove.user.UserInfoModelManager
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.cydemex.util.Image
import com.duowan.yylove.common.repository.JsonHelper
import com.duowan.cydemex.util.StringUtils
import nativemap.java.Types
import com.ixrozo.model.FriendTemplateServiceModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * 视频界面房主  包括iconUrl和nickName
 */
class VideoCompereMicCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), IMicCardView {

    /**房主uid*/
    internal var mCurrentCompereUid: Long = 0
    /**
     * Cached person info of the current host, null until a fetch for the latest requested uid
     * returns; showNotCompereInfo and onDestroy reset it, and refreshFollowStatus and
     * requestCompereBaseInfo do nothing while it is null.
     */
    internal var mCurrentCompereInfo: Types.SPersonInfo? = null
    /**最近一次要求展示的房主uid*/
    private var mRequestingCompereUid: Long = 0
    //是否是右视频组件的麦位
    private var mIsRightVideo = true
    /**
     * Every executeBy helper is a no-op while this is null, so the listener must be set before
     * host info is shown or video status changes.
     */
    private var mNoOpenVideoListener: NoOpenVideoListener? = null
    /**
     * Holds the person-info and base-info fetch subscriptions; cleared in onDestroy.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Created on first attach and reused on later attaches.
     */
    private var mVideoCompereMicCardViewSniperEventBinder: EventBinder? = null


    /**未点击云按钮的 根布局*/
    private var mNoVideoLayoutRootView: View? = null
    private var mImageViewNoVideoBg: ImageView? = null
    private var mTextViewCenterTips: TextView? = null

    private var mFollowLayout: LinearLayout? = null
    private var mCompereName: TextView? = null
    private var mFollowCompereIcon: ImageView? = null
    /**
     * Each show method starts its own ripple and stops the other, so only one of the two ripples
     * runs after a show call.
     */
    private var mRippleBig: RippleBackground? = null
    private var mRippleSmall: RippleBackground? = null
    private var mComperePortrait: CircleImageView? = null


    /**
     * Supplies per-side stream presence and layout width, and receives follow clicks with the
     * current host uid.
     */
    interface NoOpenVideoListener {

        /**
         * 跟随房主
         */
        fun followCompere(compereUid: Long)

        /**
         * 右侧流是否有视频
         */
        fun rightHasVideoStream(): Boolean

        /**
         * 左侧流是否有视频
         */
        fun leftHasVideoStream(): Boolean

        /**
         * 视频组件是否是窄的
         */
        fun isVideoComponentNarrow(): Boolean

    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VideoCompereMicCardView)
        // Reads the first attribute of the styleable, which overrides the field's initial true;
        // when the attribute is absent the card belongs to the left side (false).
        mIsRightVideo = array.getBoolean(0, false)
        array.recycle()
        // Inflating with this as parent returns this layout itself, so the lookups below search
        // its own children.
        mNoVideoLayoutRootView = LayoutInflater.from(context).inflate(R.layout.view_video_compere_mic_card, this)
        mImageViewNoVideoBg = mNoVideoLayoutRootView?.findViewById(R.id.iv_no_video_bg_mic_card)
        mTextViewCenterTips = mNoVideoLayoutRootView?.findViewById(R.id.tv_tips_mic_card)
        mFollowLayout = mNoVideoLayoutRootView?.findViewById(R.id.ll_follow_mic_card)
        mCompereName = mNoVideoLayoutRootView?.findViewById(R.id.compere_name_mic_card)
        mFollowCompereIcon = mNoVideoLayoutRootView?.findViewById(R.id.im_follow_compere_mic_card)
        mRippleBig = mNoVideoLayoutRootView?.findViewById(R.id.ripple_big_mic_card)
        mRippleSmall = mNoVideoLayoutRootView?.findViewById(R.id.ripple_small_mic_card)
        mComperePortrait = mNoVideoLayoutRootView?.findViewById(R.id.compere_portrait_mic_card)
    }

    override fun setDefaultImageBgAndTipStatus(hasVideo: Boolean) {
        if (hasVideo) {
            //有视频画面的时候
            mImageViewNoVideoBg?.visibility = View.GONE
            mTextViewCenterTips?.visibility = View.GONE

            // When video is showing the card is hidden; the narrow layout also hides the name and
            // follow button, while the wide layout shows the follow row again if a host uid is
            // set.
            executeByBigVideoStatus({
                hideMicCardBySmallViewHadVideo()
            }, { hideMicCardByBigViewHadVideo() })
        } else {
            mImageViewNoVideoBg?.visibility = View.VISIBLE
            mTextViewCenterTips?.visibility = View.VISIBLE
        }
    }

    override fun showSmallViewNoVideoOfCompere() {
        // The follow row and button are hidden unconditionally; the small portrait mode below
        // applies only when a host is set and this side has no video.
        hideFollowViewAndBtn()

        executeByHaveCompereButNoVideo {
            mTextViewCenterTips?.visibility = View.GONE
            mFollowLayout?.visibility = View.GONE
            mImageViewNoVideoBg?.visibility = View.VISIBLE
            stopBigWaveAnimation()
            startSmallWaveAnimation()
            resizeImageView(mComperePortrait, 34, 34)
        }
    }

    /**
     * Runs block only when a listener exists, a host uid is known (>0), and the stream for this
     * view's side, right or left per mIsRightVideo, reports no video.
     */
    private fun executeByHaveCompereButNoVideo(block: () -> Unit) {
        mNoOpenVideoListener?.let {
            if (mIsRightVideo) {
                //右侧流的时候,右侧流没有视频的时候，展示默认小图大图（大图小图判断）
                if (mCurrentCompereUid > 0 && !it.rightHasVideoStream()) {
                    block()
                }
            } else {
                //左侧流的时候,左侧流没有视频的时候，展示默认小图大图（大图小图判断）
                if (mCurrentCompereUid > 0 && !it.leftHasVideoStream()) {
                    block()
                }
            }
        }
    }

    /**
     *  根据大小视频组件状态，判断是否展示大图或者小图
     */
    private fun executeByBigVideoStatus(smallBlock: () -> Unit, bigBlock: () -> Unit) {
        // Narrow selects the small variant, otherwise the big one; with no listener neither runs.
        mNoOpenVideoListener?.let {
            if (it.isVideoComponentNarrow()) {
                //小图逻辑
                smallBlock()
            } else {
                //大图逻辑
                bigBlock()
            }
        }
    }

    fun hideMicCardBySmallViewHadVideo() {
        // Narrow layout with video: hides everything, including the name and follow button.
        hideAllMicCardViews()

        hideFollowViewAndBtn()
    }

    fun hideMicCardByBigViewHadVideo() {
        // Wide layout with video: hides the card, then showFollowView restores the follow row and
        // name when a host uid is set.
        hideAllMicCardViews()

        showFollowView()
    }

    override fun showBigViewNoVideoOfCompere() {
        // Unlike the small variant, this keeps the follow row and swaps the small ripple for the
        // big one with an 80dp portrait.
        showFollowView()

        executeByHaveCompereButNoVideo {
            mTextViewCenterTips?.visibility = View.GONE
            mImageViewNoVideoBg?.visibility = View.VISIBLE
            stopSmallWaveAnimation()
            startBigWaveAnimation()
            resizeImageView(mComperePortrait, 80, 80)
        }
    }

    /**更新关注状态*/
    @BusEvent
    fun updateRssViewNew(args: BatchGetSubscribe_EventArgs?) {
        if (null == args) {
            return
        }
        // Subscription events that arrive before a host is known are ignored.
        if (mCurrentCompereUid <= 0) {
            return
        }
        val compereListList = args.compereList
        if (compereListList.isEmpty()) {
            return
        }
        for (sCompereLevelInfo in compereListList) {
            // Only the first entry for the current host that carries both a uid and a subscribe
            // flag is applied; later duplicates are skipped.
            if (sCompereLevelInfo.hasUid() && sCompereLevelInfo.uid == mCurrentCompereUid && sCompereLevelInfo.hasIfSubscribe()) {
                ifSubscribe(sCompereLevelInfo.ifSubscribe)
                break
            }
        }
    }

    override fun refreshFollowStatus() {
        if (mCurrentCompereInfo == null) {
            return
        }
        // Sends a new subscription query for the current host; nothing is redrawn here.
        FriendTemplateServiceModel.getInstance()?.sendIfSubscribeCompereReq(mCurrentCompereUid)
    }

    /**
     * Leaves the name text and follow icon untouched; callers change those separately.
     */
    fun hideAllMicCardViews() {
        mTextViewCenterTips?.visibility = View.GONE
        mImageViewNoVideoBg?.visibility = View.GONE
        mFollowLayout?.visibility = View.GONE
        mComperePortrait?.visibility = View.GONE
        stopSmallWaveAnimation()
        stopBigWaveAnimation()
    }

    private fun hideFollowViewAndBtn() {
        mFollowLayout?.visibility = View.GONE
        mCompereName?.visibility = View.GONE
        hideFollowBtn()
    }

    private fun showFollowView() {
        // The narrow branch is empty, so in that layout the follow row keeps whatever visibility
        // it already has.
        executeByBigVideoStatus({}, {
            if (mCurrentCompereUid > 0) {
                mFollowLayout?.visibility = View.VISIBLE
                mCompereName?.visibility = View.VISIBLE
            }
        })
    }

    private fun showCompereInfoInVideoComponentView(uid: Long, nick: String, portrait: String) {
        MLog.debug(VideoCompereMicCardView::class.java.simpleName, "showCompereInfoInVideoComponentView compereUid:$mCurrentCompereUid, uid:$uid")
        setNickNameAndPortrait(nick, portrait)
    }

    private fun setNickNameAndPortrait(nick: String, portrait: String) {
        // True when the nick has non-blank text; a blank nick leaves the previous name on screen.
        val isBlank = !StringUtils.isBlank(nick)
        if (isBlank) {
            nick.let {
                // Caps the name at 10 characters and adds "..." when cut; a 12-character nick
                // shows its first 10 plus "...", and a 10-character nick is shown whole.
                val nickLength = if (it.length > 10) 10 else it.length
                val replace = if (it.length > 10) "..." else ""
                val nickName = it.substring(0, nickLength) + replace
                mCompereName?.text = nickName
            }
        }
        val portraitIsBlank = !StringUtils.isBlank(portrait)
        if (portraitIsBlank) {
            // Portrait is 34dp in the narrow layout and 80dp in the wide one; without a listener
            // nothing is loaded.
            executeByBigVideoStatus({
                showPortrait(portrait, 34, 34)
            }, {
                showPortrait(portrait, 80, 80)
            })
        }
    }

    private fun showPortrait(portrait: String, widthDp: Int, hightDp: Int) {
        MLog.debug(VideoCompereMicCardView::class.java.simpleName, "showPortrait called portrait:$portrait")

        resizeImageView(mComperePortrait, widthDp, hightDp)
        Image.load(portrait, mComperePortrait, R.drawable.default_portrait, R.drawable.default_portrait)
        // The image is loaded regardless of stream state, but the portrait is made visible only
        // when a host is set and this side has no video.
        executeByHaveCompereButNoVideo {
            mComperePortrait?.visibility = View.VISIBLE
        }
    }

    override fun showNotCompereInfo() {
        mCurrentCompereUid = 0
        mCurrentCompereInfo = null
        // With this reset to 0, pending fetches for a positive uid fail their uid check and cannot
        // redraw a host after this call.
        mRequestingCompereUid = 0
        mCompereName?.text = ""
        mImageViewNoVideoBg?.visibility = View.VISIBLE
        mTextViewCenterTips?.visibility = View.VISIBLE
        mComperePortrait?.visibility = View.GONE

        stopBigWaveAnimation()
        stopSmallWaveAnimation()

        hideFollowViewAndBtn()
    }

    private fun startSmallWaveAnimation() {
        mRippleSmall?.visibility = View.VISIBLE
        mRippleSmall?.startRippleAnimation()
    }

    private fun stopSmallWaveAnimation() {
        mRippleSmall?.visibility = View.GONE
        mRippleSmall?.closeRippleAnimation()
    }

    private fun startBigWaveAnimation() {
        mRippleBig?.visibility = View.VISIBLE
        mRippleBig?.startRippleAnimation()
    }

    private fun stopBigWaveAnimation() {
        mRippleBig?.visibility = View.GONE
        mRippleBig?.closeRippleAnimation()
    }

    override fun showCompereInfo(compereUid: Long) {
        mRequestingCompereUid = compereUid
        // Cached info is reused only for the same positive uid; a different uid, or uid 0, always
        // starts a fetch. The uid is recorded first so that a reply to any older fetch is ignored.
        if (mCurrentCompereUid > 0 && (compereUid == mCurrentCompereUid) && mCurrentCompereInfo != null) {
            //说明房主uid和我们之前缓存的一样，并且info也有，就直接绘制
            actuallyShowCompereInfoView()
        } else {
            //都走到这里说明房主uid绝对在变化，并且需要拉取一次房主信息   有可能是缓存的房主信息也有可能是上麦的回调
            requestComperePersonInfoToShow(compereUid)
        }
    }

    private fun showFollowBtn() {
        executeByBigVideoStatus({}, {
            if (mCurrentCompereUid > 0) {
                mFollowCompereIcon?.visibility = View.VISIBLE
            }
        })

        // The listener is reinstalled on every call and reads mCurrentCompereUid when clicked, so
        // it always follows the latest host.
        mFollowCompereIcon?.setOnClickListener {
            mNoOpenVideoListener?.followCompere(mCurrentCompereUid)
        }
    }

    override fun onDestroy() {
        // Does not unbind bus events, which happens in onDetachedFromWindow, and leaves
        // mRequestingCompereUid unchanged.
        mCompositeDisposable.clear()
        mCurrentCompereUid = 0
        mCurrentCompereInfo = null
        stopBigWaveAnimation()
        stopSmallWaveAnimation()
    }

    /**先拉取房主信息，然后再拉取房主的基础信息，然后在判断当前房主是否是关注状态*/
    private fun requestComperePersonInfoToShow(compere2Uid: Long) {
        if (MLog.isDebuggable()) {
            MLog.debug(VideoCompereMicCardView::class.java.simpleName, "requestComperePersonInfoToShow compere2Uid:${compere2Uid}")
        }
        val disposable = UserInfoModelManager.onDoPersonInfo(compere2Uid, Types.TRoler.ECompere.value, Consumer<Types.SPersonInfo> {
            if (it != null) {
                if (MLog.isDebuggable()) {
                    MLog.debug("test_compereInfo", "compereInfo: %s", JsonHelper.toJson(it))
                }
                // The reply is handled on the main thread, where the uid check drops stale
                // results: after requests for host A then host B, a late reply for A is ignored.
                YYTaskExecutor.postToMainThread {
                    if (compere2Uid == mRequestingCompereUid) {
                        mCurrentCompereInfo = it
                        mCurrentCompereUid = compere2Uid
                        //1.立刻把布局先显示出来 用通用界面
                        actuallyShowCompereInfoView()
                    }
                }
            }
        })
        // Only a non-null disposable is tracked, so onDestroy can clear it.
        disposable?.let {
            mCompositeDisposable.add(it)
        }
    }

    private fun requestCompereBaseInfo() {
        if (mCurrentCompereInfo == null) {
            return
        }
        val compereLevelInfo = mCurrentCompereInfo?.compereLevelInfo
        // Shows the nickname and portrait from the first entry of the base-info list; an empty or
        // null list changes nothing.
        val disposable = UserInfoModelManager.onDoPersonBaseInfoList(mCurrentCompereUid, Consumer<List<Types.SPersonBaseInfo>> {
            if (null != it && !it.isEmpty()) {
                val compereInfo = it[0]
                if (MLog.isDebuggable()) {
                    MLog.debug("VideoCompereMicCardView", "compereInfo: %s", JsonHelper.toJson(compereInfo))
                }
                showCompereInfoInVideoComponentView(compereInfo.uid, compereInfo.nickname, compereInfo.portrait)
            }
        })
        disposable?.let {
            mCompositeDisposable.add(it)
        }

        // Sets the follow button right away from the cached level info, without waiting for the
        // base-info reply.
        compereLevelInfo?.let {
            ifSubscribe(it.ifSubscribe)
        }
    }

    private fun ifSubscribe(subscribed: Boolean) {
        if (!subscribed) {
            showFollowBtn()
        } else {
            hideFollowBtn()
        }
    }

    internal fun actuallyShowCompereInfoView() {
        // Both steps need mCurrentCompereUid already set, which showCompereInfo and the fetch
        // callback do before calling this.
        requestCompereBaseInfo()
        //判断显示大小图
        executeByBigVideoStatus({ showSmallViewNoVideoOfCompere() }, { showBigViewNoVideoOfCompere() })
    }

    private fun resizeImageView(imageView: ImageView?, widthDp: Int, hightDp: Int) {
        imageView?.let {
            val layoutParamsImageView = it.layoutParams
            // Sizes are given in dp and converted by DimensionUtil; requestLayout applies the new
            // size.
            layoutParamsImageView.width = DimensionUtil.dipToPx(context, widthDp.toFloat())
            layoutParamsImageView.height = DimensionUtil.dipToPx(context, hightDp.toFloat())
            it.requestLayout()
        }
    }

    @BusEvent
    fun onPersonInfoUpdate(args: OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
        val personBaseInfo = args.personBaseInfo
        //判断uid & uri是否是自己的就好
        if ((null != personBaseInfo && personBaseInfo.uid == mCurrentCompereUid && mCurrentCompereUid > 0
                        && !StringUtils.isNullOrEmpty(personBaseInfo.nickname) && !StringUtils.isNullOrEmpty(personBaseInfo.portrait))) {
            showCompereInfoInVideoComponentView(personBaseInfo.uid, personBaseInfo.nickname, personBaseInfo.portrait)
        }

    }

    private fun hideFollowBtn() {
        mFollowCompereIcon?.visibility = View.GONE
    }

    override fun getCompereInfo(): Types.SPersonInfo? = mCurrentCompereInfo

    override fun getCompereUid(): Long = mCurrentCompereUid

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The binder is reused on each attach; its bindEvent subscribes only when its flag is not
        // already set.
        if (mVideoCompereMicCardViewSniperEventBinder == null) {
            mVideoCompereMicCardViewSniperEventBinder = VideoCompereMicCardViewEventBinder()
        }
        (mVideoCompereMicCardViewSniperEventBinder as VideoCompereMicCardViewEventBinder).bindEvent(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with bindEvent in onAttachedToWindow.
        mVideoCompereMicCardViewSniperEventBinder?.unBindEvent()
    }

    override fun setNoVideoTips(tips: String) {
        mTextViewCenterTips?.text = tips
    }

    fun setOnNoOpenVideoListener(noOpenVideoListener: NoOpenVideoListener) {
        mNoOpenVideoListener = noOpenVideoListener
    }

}
