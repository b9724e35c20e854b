/*
 * Extends the gift effect player for a room. It receives bus events through a
 * ZwEffectPlayComponentEventProxy and turns them into effect playback. A SvgaShowedEvent is played
 * straight from its URL. A props broadcast is first handed to PropServiceBroadcastHelper, which
 * calls back with the play parameters for effectResourcePlayerDelegate. Both big-effect paths drop
 * the event when the shield config hides slight effects. When InterceptChecker reports
 * interception, they also stop the current effect. Seat gift events become a SeatGiftInfo placed
 * at the seat. A change of game type clears the seat gift queue, and a tuoren change resets seat
 * state.
 */
package com.cydemex.dreamer.gift.effect

import android.widget.ImageView

import channelevent.ChannelBroadcastCharmGiftEventArgs
import tuoren.ChannelTuoRenChangedEventArgs
import seatfeature.RevenueConsumeFeature
import giftguide.SeatGiftInfo
import shield.ShieldConfig
import app.event.args.PropsBroadcastEvent
import app.event.args.SvgaShowedEvent
import app.proto.PropsAppServiceBroadcast

import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.effect.EffectPlayComponent
import com.yy.mobile.plugin.fennero.ui.components.gift.effect.mp4Gift.BottomItemStyle
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.PropServiceBroadcastHelper
import intercept.InterceptChecker
import love.gift.seat.LoveGiftElveZaInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

public class ZwEffectPlayComponent : EffectPlayComponent() {

    /**
     * Created on the first onEventBind and kept afterwards, so later bind and unbind cycles reuse
     * the same proxy.
     */
    private var eventBinder: EventBinder? = null
    private val disposables = CompositeDisposable()
    private val tag = "ZwEffectPlayComponent"
    /**
     * -1 means no game type is known yet. The first change event then only records the type and
     * does not clear the queue.
     */
    private var curGameType: Int = -1

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onViewCreated", view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // Falls back to -1 when the model instance or its current type is null.
        curGameType = LovePluginComponentModel.getInstance()?.currentGameType ?: -1
        Logger.info(tag, "onViewCreated mCurGameType = $curGameType")

        // Observed on the main thread, so the seat gift queue is cleared on the UI thread. If the
        // model or relay is null, nothing is subscribed. The subscription is passed to
        // addDisposable.
        LovePluginComponentModel.getInstance()?.grabLoveTypeChangeRelay
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                onGrabLoveTypeChange(it)
            }, {
                onGrabLoveTypeError(it)
            })?.let { addDisposable(it) }
    }

    private fun onGrabLoveTypeChange(grabInfo: SubSidPair) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onViewCreated\$lambda-0", this, grabInfo)
        Logger.info(tag, "grabLoveTypeChange curType=${grabInfo.second}, mCurGameType=$curGameType")
        // Example: curGameType 3 and an event carrying 5 destroy the queue, and curGameType
        // becomes 5. A later event carrying 5 destroys nothing. When curGameType is -1, the value
        // is only recorded.
        if (curGameType != -1 && grabInfo.second != curGameType) {
            // 玩法改变，销毁麦位礼物列表
            Logger.info(tag, "玩法改变，销毁麦位礼物队列")
            destroySeatGiftQueue()
        }
        curGameType = grabInfo.second
    }

    private fun onGrabLoveTypeError(throwable: Throwable) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onViewCreated\$lambda-1", this, throwable)
        Logger.error(tag, "", throwable)
    }

    override fun onDestroyView() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onDestroyView")
        super.onDestroyView()
        // This is the same set that processSvgaEffectBroadcast passes to
        // PropServiceBroadcastHelper, so work tied to it is disposed with the view.
        DisposableUtil.dispose(disposables)
    }

    /**
     * Binds this component's event handlers after the base class binds its own. The proxy is
     * created on the first call only.
     */
    override fun onEventBind() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onEventBind")
        super.onEventBind()
        (if (eventBinder != null) eventBinder else ZwEffectPlayComponentEventProxy().also { eventBinder = it })?.bindEvent(this@ZwEffectPlayComponent)
    }

    override fun onEventUnBind() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onEventUnBind")
        super.onEventUnBind()
        // Unbinds only if a proxy was ever created. The proxy is kept so the next onEventBind
        // reuses it.
        if (eventBinder != null) {
            eventBinder?.unBindEvent()
        }
    }

    /**
     * Runs its checks in order: shield, then interception, then a null delegate. Only then does it
     * play. Transparent effects go to playSvgaWithConfig with the gift configs and auto-play flag;
     * others go to playSvga with the layer size.
     */
    fun onBigEffectReceiveByRevenue(args: SvgaShowedEvent) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onBigEffectReceiveByRevenue", args)
        val shieldConfig = DartsApi.getDartsNullable(ShieldConfig::class.java)
        // With no shield config registered, effects are not hidden.
        val hide = shieldConfig?.isShieldSlight ?: false
        Logger.info(
            tag,
            "IYYLoveCallback_onSvgaShowed_EventArgs hide=$hide"
        )
        if (hide) {
            return
        }
        Logger.debug(tag, "onBigEffectReceiveByRevenue called this:%s", this.hashCode())
        val intercept = DartsApi.getDartsNullable(InterceptChecker::class.java)
        // Interception drops this event and also stops whatever effect is playing. With no checker
        // registered, nothing is intercepted.
        if (intercept != null && intercept.isIntercepted()) {
            effectResourcePlayerDelegate?.stopEffect()
            return
        }

        if (effectResourcePlayerDelegate == null) {
            Logger.warn(tag, "onBigEffectReceiveByRevenue called effectResourcePlayerDelegate == null")
            return
        }
        if (args.isTransparent) {
            playSvgaWithConfig(args.url, args.giftConfigs, args.isAutoPlay, -1, "")
        } else {
            playSvga(args.url, args.layerSize)
        }
    }

    /**
     * Same shield and interception checks as the revenue path. Here an activity is required
     * instead of a delegate, because the helper is given the activity. The delegate is checked
     * later, in the callback.
     */
    fun onBigEffectReceiveByCydeMex(args: PropsBroadcastEvent) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onBigEffectReceiveByCydeMex", args)
        val shieldConfig = DartsApi.getDartsNullable(ShieldConfig::class.java)
        val hide = shieldConfig?.isShieldSlight ?: false
        Logger.info(
            tag,
            "PropsAppServiceBroadcast_EventArgs hide=$hide"
        )
        if (hide) {
            return
        }
        Logger.debug(
            tag,
            "onBigEffectReceiveByCydeMex called PropsAppServiceBroadcast_EventArgs this:%s",
            this.hashCode()
        )
        val intercept = DartsApi.getDartsNullable(InterceptChecker::class.java)
        if (intercept != null && intercept.isIntercepted()) {
            effectResourcePlayerDelegate?.stopEffect()
            return
        }
        if (activity == null) {
            Logger.warn(tag, "onBigEffectReceiveByCydeMex called getActivity() == null")
            return
        }
        val broadcast = args.getMBroadcast()
        val svgaUrl = broadcast.svgaUrl

        Logger.info(tag, "onBigEffectReceiveByCydeMex called svgaUrl $svgaUrl")
        // A broadcast with a null or empty svgaUrl is logged and ignored.
        if (!svgaUrl.isNullOrEmpty()) {
            processSvgaEffectBroadcast(broadcast, svgaUrl)
        }
    }

    private fun processSvgaEffectBroadcast(broadcast: PropsAppServiceBroadcast, svgaUrl: String?) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "processSvgaEffectBroadcast", broadcast, svgaUrl)
        PropServiceBroadcastHelper.processSvgaEffectBroadcast(
            disposables, activity,
            broadcast, svgaUrl, object : PropServiceBroadcastHelper.SvgaProcessCallback {
                override fun onProcessDone(
                    playPath: String?, targetPicUrl2ConfigInfoMap: Map<String, String>?,
                    effectFontConfigs: List<com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData>?, scaleToFitPic: Int, scaleType: ImageView.ScaleType?
                ) {
                    com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent\$processSvgaEffectBroadcast\$1", "onProcessDone", playPath, targetPicUrl2ConfigInfoMap, effectFontConfigs, scaleToFitPic, scaleType)
                    // The delegate is checked when processing finishes, not before it starts, so a
                    // delegate that is null at that point skips playback.
                    if (effectResourcePlayerDelegate == null) {
                        Logger.warn(tag, "effectResourcePlayerDelegate == null")
                        return
                    }
                    effectResourcePlayerDelegate?.let {
                        // A null picture map or font list becomes an empty mutable one. Font
                        // configs are converted with toChannelApiModel before play.
                        it.play(
                            playPath,
                            targetPicUrl2ConfigInfoMap?.toMutableMap() ?: mutableMapOf(), effectFontConfigs?.toChannelApiModel() ?: mutableListOf(),
                            scaleToFitPic, scaleType
                        )
                    }
                }
            })
    }

    /**
     * Draws a seat gift effect at the seat given by the event's seatId. activityId falls back to 0
     * when no engagement model is available.
     */
    fun onVallaRexCharmGiftEventArgs(args: ChannelBroadcastCharmGiftEventArgs) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onVallaRexCharmGiftEventArgs", args)
        Logger.info(tag, "onVallaRexCharmGiftEventArgs args = ${args.giftInfo}")
        val engagementModel = LoveModelManager.getModel2(LoveEngagementModel::class.java)
        val activityId = engagementModel?.activityId ?: 0
        val seatIndex = args.giftInfo.seatId
        val seatView = RevenueConsumeFeature.SeatManager.getSeatView(seatIndex)
        val seatGiftEffectInfo = LoveGiftElveZaInfo(seatIndex, activityId, seatView)

        // Nothing is shown when isUserInSeat is false for this seat.
        if (seatGiftEffectInfo.isUserInSeat) {
            // The start point comes from getPlayXY(null) and the size from getSeatGiftSize. The
            // size pair is converted to floats for SeatGiftInfo.
            val startPoint = seatGiftEffectInfo.getPlayXY(null)
            val seatOffset = seatGiftEffectInfo.getSeatGiftSize()

            // The optional bottom style gets the gift id, count and count text before the seat gift
            // is built.
            val style = DartsApi.getDartsNullable<BottomItemStyle>(BottomItemStyle::class.java)
            style?.apply {
                applyStyle(
                    args.giftInfo.giftId, args.giftInfo.giftCount, args.giftInfo.giftCount.toString()
                )
            }
            // The gift count is passed both as a number and as its text, for example 3 and "3".
            val giftInfo = SeatGiftInfo(
                startPoint.first,
                startPoint.second,
                seatOffset.first.toFloat(),
                seatOffset.second.toFloat(),
                args.giftInfo.giftId,
                args.giftInfo.giftCount,
                args.giftInfo.giftCount.toString(),
                seatGiftEffectInfo
            )
            showSeatGift(giftInfo)
        }
    }

    /**
     * Resets seat state on every change. The event args are not read and may be null.
     */
    fun onChannelTuoRenChanged(busEventArgs: ChannelTuoRenChangedEventArgs?) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_ZwEffectPlayComponent", "onChannelTuoRenChanged", busEventArgs)
        Logger.info(tag, "onChannelTuoRenChanged")
        resetSeatState()
    }
}
