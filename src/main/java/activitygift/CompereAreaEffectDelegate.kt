/*
 * Plays activity-gift SVGA seat effects on two views and stops them when gift-effect events
 * arrive. onCreate binds events and builds one prepared ActivityGiftSvgaViewDelegate per view, and
 * onDestroy unbinds and releases them. All play calls go through ?., so an event that comes before
 * onCreate plays nothing. For each effect event whose activity key info has status 1, the code
 * picks the first player, the second player or both. It decides from the gift's guest flags,
 * whether the game center is active, who receives the gift and whether the related video is
 * already playing.
 */
package activitygift

import com.duowan.cydemex.playmodel.allador.keyInfo
import app.event.args.EmptyEventE
import app.event.args.LorroVia
import app.proto.KeyInfo3
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.util.log.Logger
import sdkwrapper.SdkWrapperTools

/**
 * Description ：controller class of compere area
 */
class CompereAreaEffectDelegate(private var firstSvgaView: SVGAImageView, secSvgaView:SVGAImageView) : EmptyEventCompat() {

    /**
     * Held only so that onCreate can build the second player around it.
     */
    private var secondSvgaView: SVGAImageView = secSvgaView

    /**
     * Null until onCreate assigns it; the second player follows the same rule.
     */
    private var firstEffectPlayer: ActivityGiftSvgaViewDelegate? = null

    private var secondEffectPlayer: ActivityGiftSvgaViewDelegate? = null

    /**
     * Created on the first onEventBind and reused on later binds.
     */
    private var eventBinder: EventBinder? = null

    init {
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "init")
    }

    /**
     * Inside the game center, isFirst plays the target on both players regardless of video state.
     * Otherwise each player plays only if its own video is not playing: the first is gated by
     * isPlaying and the second by the matched uid's status. For example, with isFirst false,
     * isPlaying true and matchedUidThird 5 not playing, only the second player runs. Outside the
     * game center the call falls back to handleCompereEffect.
     */
    private fun handleAllMicEffective(allaDor: AllaDorModel2?, isFirst: Boolean, target: String, isPlaying: Boolean) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("handleAllMicEffective",allaDor,isFirst,target,isPlaying))
        Logger.debug("ActivityGiftCompereAreaEffectDelegateWrapper", "handleAllMicEffective")
        if (allaDor != null && allaDor.isInGameCenter) {
            val videoState = allaDor.matchedUidThird
            var matchUserEffectIsPlaying = false
            // A value of 0 or below skips the status lookup and counts as not playing, so the
            // second player is allowed to run.
            if (videoState > 0) {
                matchUserEffectIsPlaying = SdkWrapperTools.getVideoPlayStatus(videoState) == VideoPlayStatus.PLAYING
            }
            if (isFirst) {
                playAllCompereTargetEffective(target)
            } else {
                playSpecialCompereTargetEffective(target, isPlaying, matchUserEffectIsPlaying)
            }
        } else {
            handleCompereEffect(isFirst, target, isPlaying)
        }
    }

    /**
     * Plays on the first player when isFirst is true or the video is idle. With isFirst false and
     * isPlaying true, nothing is played.
     */
    private fun handleCompereEffect(isFirst: Boolean, target: String, isPlaying: Boolean) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("handleCompereEffect",isFirst,target,isPlaying))
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "handleCompereEffect")
        if (isFirst) {
            firstEffectPlayer?.playActivityGiftSeatSvga(target)
        } else if (!isPlaying) {
            firstEffectPlayer?.playActivityGiftSeatSvga(target)
        }
    }

    /**
     * Same gating as handleCompereEffect, but on the second player. Here isPlaying is the matched
     * user's state passed in by the caller.
     */
    private fun handleMatchUserEffect(isFirst: Boolean, target: String, isPlaying: Boolean) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("handleMatchUserEffect",isFirst,target,isPlaying))
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "handleMatchUserEffect")
        if (isFirst) {
            secondEffectPlayer?.playActivityGiftSeatSvga(target)
        } else if (!isPlaying) {
            secondEffectPlayer?.playActivityGiftSeatSvga(target)
        }
    }

    /**
     * Inside the game center, a receiver who is neither the compere nor a left guest is routed to
     * the second player, gated by the matched user's video. For example, receiverUid 7 with
     * compereUid 3 and no left guest 7 goes to the second player. Any other receiver, or any call
     * outside the game center, uses the first player gated by the compere's video.
     */
    private fun handleNotAllMicEffective(allaDor: AllaDorModel2?, receiverUid: Long, compereUid: Long, isFirst: Boolean, target: String, isPlaying: Boolean) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("handleNotAllMicEffective",allaDor,receiverUid,compereUid,isFirst,target,isPlaying))
        Logger.debug("ActivityGiftCompereAreaEffectDelegateWrapper", "handleNotAllMicEffective")
        if (allaDor != null && allaDor.isInGameCenter) {
            val videoState = allaDor.matchedUidThird
            // The && short-circuit avoids the status lookup for a uid of 0 or below.
            val matchUserEffectIsPlaying = videoState > 0 && SdkWrapperTools.getVideoPlayStatus(videoState) == VideoPlayStatus.PLAYING
            val isCompereReceiver = receiverUid == compereUid
            val isBelong2LeftUser = isReceiverBelong2LeftGuest(allaDor, receiverUid)
            if (!isCompereReceiver && !isBelong2LeftUser) {
                handleMatchUserEffect(isFirst, target, matchUserEffectIsPlaying)
            } else {
                handleCompereEffect(isFirst, target, isPlaying)
            }
        } else {
            handleCompereEffect(isFirst, target, isPlaying)
        }
    }

    /**
     * Scans keyInfo.leftGuestInfos in order, comparing each uid with receiverUid.
     */
    private fun isReceiverBelong2LeftGuest(allaDor: AllaDorModel2?, receiverUid: Long): Boolean {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("isReceiverBelong2LeftGuest",allaDor,receiverUid))
        var result = false
        // A null allaDor or keyInfo gives false. return@apply stops at the first matching
        // uid.
        allaDor?.keyInfo?.apply {
            for (i in leftGuestInfos.indices) {
                if (leftGuestInfos[i].uid == receiverUid) {
                    result = true
                    return@apply
                }
            }
        }
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "isReceiverBelong2LeftGuest $result")
        return result
    }

    /**
     * Plays on both players without checking whether either video is playing.
     */
    private fun playAllCompereTargetEffective(target: String) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("playAllCompereTargetEffective",target))
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "playAllCompereTargetEffective")
        firstEffectPlayer?.playActivityGiftSeatSvga(target)
        secondEffectPlayer?. playActivityGiftSeatSvga(target)

    }

    /**
     * Each player is checked on its own, so one playing video suppresses only that player's
     * effect.
     */
    private fun playSpecialCompereTargetEffective(target: String, isFirstPlaying: Boolean, isSecondPlaying: Boolean) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("playSpecialCompereTargetEffective",target,isFirstPlaying,isSecondPlaying))
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "playSpecialCompereTargetEffective")
        if (!isFirstPlaying) {
            firstEffectPlayer?.playActivityGiftSeatSvga(target)
        }
        if (!isSecondPlaying) {
            secondEffectPlayer?. playActivityGiftSeatSvga(target)
        }
    }

    @SuppressWarnings("unused")
    fun onActivityGiftEffectEventReceiver(args: LorroVia) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("onActivityGiftEffectEventReceiver",args))
        Logger.debug("ActivityGiftCompereAreaEffectDelegateWrapper", "onActivityGiftEffectEventReceiver")
        // The !! throws if the plugin model instance is null.
        val keyInfo: KeyInfo3? = CydeMexPluginModel.getInstance()!!.activityKeyInfo
        // Any activityStatus other than 1, or missing key info, only logs and plays nothing.
        if (keyInfo != null && keyInfo.activityStatus == 1) {
            val gift = args.data
            val receiverUid = gift.receiverUid
            val target: String? = gift.svgaUrl
            val compereUid: Long =  CydeMexPluginModel.getInstance()!!.compereUid
            // True only when the gift-activity model exists and reports a change-voice type for
            // this gift id; a missing model gives false.
            val isFirst: Boolean = LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)?.isChangeVoiceType(args.data.giftId) == true
            // A compereUid of 0 or below counts as not playing.
            val compereEffectIsPlaying = compereUid > 0 && SdkWrapperTools.getVideoPlayStatus(compereUid) == VideoPlayStatus.PLAYING
            val allaDor: AllaDorModel2? = LoveModelManager.getModel2(AllaDorModel2::class.java) as AllaDorModel2?
            if (gift.isInBothGuests) {
                // A null svgaUrl throws at target!! on either branch.
                handleAllMicEffective(allaDor, isFirst, target!!, compereEffectIsPlaying)
            } else if (gift.isInLeftGuestOnly) {
                handleNotAllMicEffective(allaDor, receiverUid, compereUid, isFirst, target!!, compereEffectIsPlaying)
            }
        } else {
            Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "onActivityGiftEffectEventReceiver keyInfo is null or activity is not started")
        }
    }

    @SuppressWarnings("unused")
    fun onActivityGiftEffectTaskFinishReceiver(args: EmptyEventE) {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("onActivityGiftEffectTaskFinishReceiver",args))
        Logger.debug("ActivityGiftCompereAreaEffectDelegateWrapper", "onActivityGiftEffectTaskFinishReceiver")
        stopActivityGiftSvgaPlaying()

    }

    /**
     * Stops the second player before the first, and touches each one only if it is currently
     * playing.
     */
    fun stopActivityGiftSvgaPlaying() {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("stopActivityGiftSvgaPlaying"))
        val secondEff = secondEffectPlayer
        if (secondEff != null) {
            if (secondEff.isActivityGiftSvgaPlaying) {
                secondEff.stopActivityGiftSeatSvga()
            }
        }
        val firstEff = firstEffectPlayer
        if (firstEff != null) {
            if (firstEff.isActivityGiftSvgaPlaying) {
                firstEff.stopActivityGiftSeatSvga()
            }
        }

    }

    /**
     * Events are bound before the players are assigned, so an event handled in between finds null
     * players and plays nothing.
     */
    fun onCreate() {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("onCreate"))
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "onCreate")
        onEventBind()
        firstEffectPlayer = ActivityGiftSvgaViewDelegate(firstSvgaView)
        secondEffectPlayer = ActivityGiftSvgaViewDelegate(secondSvgaView)
        firstEffectPlayer?.prepare()
        secondEffectPlayer?.prepare()

    }

    /**
     * Events are unbound before either player is released.
     */
    fun onDestroy() {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("onDestroy"))
        Logger.info("ActivityGiftCompereAreaEffectDelegateWrapper", "onDestroy")
        onEventUnBind()
        firstEffectPlayer?.release()
        secondEffectPlayer?.release()

    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("onEventBind"))
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = ActivityGiftEventProxy()
        }
        eventBinder?.bindEvent(this)

    }

    /**
     * If onEventBind never ran, eventBinder is null and only super.onEventUnBind() takes effect.
     */
    override fun onEventUnBind() {
        LogInjectManager.info("Inject_ActivityGiftCompereAreaEffectDelegateWrapper",arrayOf("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()

    }

    companion object
}
