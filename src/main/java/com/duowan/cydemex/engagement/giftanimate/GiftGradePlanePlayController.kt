/*
 * Process-wide singleton that queues combo-gift broadcasts and shows them one at a time as a
 * banner that slides in from the left, holds, and slides out to the right. Each broadcast carries
 * a JSON string, and inside it a second JSON string, both parsed into one GiftGradePlaneInfo that
 * is pushed onto a queue. A running flag allows only one animation at a time. When an animation
 * ends, the flag is cleared and the next queued entry is taken. init must come first, since it
 * creates the banner view that every animation moves.
 */
package com.duowan.cydemex.engagement.giftanimate

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.adapter.LoopList
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.protocol.nano.FtsBroadcast
import com.duowan.yylove.user.UserInfoModelManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.cydemex.util.FP
import com.duowan.yylove.common.repository.JsonHelper

class GiftGradePlanePlayController {

    companion object {
        @get:JvmName("instanceValue")
        val instance:GiftGradePlanePlayController by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) {
            GiftGradePlanePlayController()
        }

        /** The shared instance, by the name the room calls it. */
        fun getInstance(): GiftGradePlanePlayController = instance
    }

    private val TAG = "GiftGradePlanePlayController"
    private var mGradePlaneView: GiftGradePlaneView? = null
    private var mContainer: FrameLayout? = null
    private var mActivity: Activity? = null
    /**
     * Pending banners, drained one per animation by checkToPlay.
     */
    private val mGradePlaneInfos = LoopList<GiftGradePlaneInfo>(null, 10)
    /**
     * True from the moment an entry is popped until its animation ends.
     */
    private var mIsGradePlaneRunning : Boolean = false

    /**
     * Nothing guards this method, so each call builds a new banner view and adds it to the
     * container.
     */
    public fun init(container: FrameLayout, act: Activity?) {
        mContainer = container
        mActivity = act
        mGradePlaneView = GiftGradePlaneView(mActivity)
        mContainer?.addView(mGradePlaneView?.view)
    }

    public fun onReceiveGiftGradePlaneNotification(msg: FtsBroadcast.PropsComboBroadcast) {
        MLog.info(TAG, "receive broadcast kPropsComboBroadcast msg.type:${msg.type} ")
        //2-阶梯礼物队列 0-礼物最后一刻转推 1-普通消息
        if (msg.type == 2 || msg.type == 0 || msg.type == 1) {
            var broadcastString: String? = msg.broadcast
            if (broadcastString != null) {
                // json解析拿到部分信息
                val broadcastInfo = JsonHelper.fromJson<PropsComboBroadcastInfo>(broadcastString, PropsComboBroadcastInfo::class.java)
                val expandInfoStr = broadcastInfo?.expand
                // The expand field is itself a JSON string. When it is missing, every value read
                // from it falls back to its default below.
                val expandInfo = if (expandInfoStr == null) null else com.duowan.yylove.common.repository.JsonHelper.fromJson<PropsComboBroadcastInfo.Expand>(expandInfoStr, PropsComboBroadcastInfo.Expand::class.java)
                val giftGradePlaneInfo = GiftGradePlaneInfo()
                giftGradePlaneInfo.broadcastType = msg.type
                giftGradePlaneInfo.sender = broadcastInfo?.senderName?.trim()
                giftGradePlaneInfo.combo = expandInfo?.comboInfo?.comboHits ?: 0
                giftGradePlaneInfo.count = broadcastInfo?.propsCount ?: 0
                // Room id prefers channelShortId as text, then comboInfo.sid, else an empty
                // string.
                giftGradePlaneInfo.roomId = expandInfo?.channelShortId?.toString() ?: expandInfo?.comboInfo?.sid ?: ""
                // Receiver prefers the trimmed target nick, else the cached nickname for
                // receiverUid. If the outer JSON did not parse, the receiver stays unset.
                if (!FP.empty(expandInfo?.targetNick?.trim()?.toString())) {
                    giftGradePlaneInfo.receiver = expandInfo?.targetNick?.trim()?.toString()
                } else if (broadcastInfo != null) {
                    giftGradePlaneInfo.receiver = UserInfoModelManager.getPersonBaseInfoFromCache(broadcastInfo.receiverUid, false)?.nickname
                }
                // Level is clamped to at least 1: a missing value or 0 or -3 gives 1, while 4
                // stays 4.
                giftGradePlaneInfo.level = if ((expandInfo?.comboInfo?.comboEffectLevel ?: 1) < 1) 1 else expandInfo?.comboInfo?.comboEffectLevel ?: 1
                giftGradePlaneInfo.giftId = broadcastInfo?.propsId ?: 0
                //获得giftIcon
                giftGradePlaneInfo.giftIcon = PropsManager.getInstance().getPropInfoIcon(giftGradePlaneInfo.giftId.toInt())

                // A type 2 broadcast queues two entries: a copy marked -1 first, then the
                // original. Both show as consecutive banners.
                if (giftGradePlaneInfo.broadcastType == 2) {
                    var copy = giftGradePlaneInfo.copy()
                    copy.broadcastType = -1
                    beforePlay(copy)
                }
                beforePlay(giftGradePlaneInfo)
            } else {
                MLog.error(TAG, "broadcastStr is empty")
            }
        }
    }

    /**
     * A null entry is ignored and does not trigger playback.
     */
    private fun beforePlay(giftGradePlaneInfo: GiftGradePlaneInfo?) {
        MLog.debug(TAG, "beforePlay")
        if (giftGradePlaneInfo != null) {
            mGradePlaneInfos.push(giftGradePlaneInfo)
            checkToPlay()
        }
    }

    private fun checkToPlay() {
        //检查是正在播放
        MLog.debug(TAG, "checkToPlay")
        // While a banner runs, the new entry just waits in the queue; the end listener picks it
        // up.
        if (!mIsGradePlaneRunning) {
            var gg = mGradePlaneInfos.pop()
            if (gg != null) {
                mIsGradePlaneRunning = true
                readyToPlay(gg)
            } else {
                mIsGradePlaneRunning = false
            }
        }
    }

    private fun readyToPlay(giftGradePlaneInfo: GiftGradePlaneInfo) {
        MLog.info(TAG, "readyToPlay")
        mGradePlaneView?.setSendGiftInfo(giftGradePlaneInfo)
        var forwardAnimationSet : AnimatorSet = AnimatorSet()
        var screenWidth = DimensionUtil.getScreenWidth(mActivity)
        // The view starts one screen width off the left edge and slides to 0 in 200 ms. On a 1080
        // px screen this runs from -1080 to 0.
        var forwardAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mGradePlaneView?.view, "translationX", -screenWidth.toFloat(), 0f).setDuration(200)
        var backwardAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mGradePlaneView?.view, "translationX", 0f, screenWidth.toFloat()).setDuration(200)
        // Because the set starts the exit after the entry ends, this delay is the hold time. A
        // full cycle takes about 200 + 5000 + 200 = 5400 ms.
        backwardAnimator.setStartDelay(5000)
        forwardAnimationSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationEnd(animation: Animator) {
                MLog.info(TAG, "end")
                //播放结束后隐藏视图，并检查下一个是否可以播放
                mGradePlaneView?.view?.visibility = View.GONE
                mIsGradePlaneRunning = false
                // Chains to the next queued entry, so the queue drains one banner after another
                // without outside calls.
                checkToPlay()
            }

            // Android also calls onAnimationEnd after a cancel, so the flag reset and the
            // next-entry check still run.
            override fun onAnimationCancel(animation: Animator) {
                MLog.info(TAG, "cancel")
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                mGradePlaneView?.view?.visibility = View.VISIBLE
            }
        })
        forwardAnimationSet.play(forwardAnimator).before(backwardAnimator)
        forwardAnimationSet.start()
    }

    fun release() {
        mGradePlaneView = null
        // Empties the queue so no stored entry plays after release.
        mGradePlaneInfos.reset()
        mContainer = null
        mActivity = null
    }
}
