/*
 * Sends puzzle props through PuzzleModel and, while bound, reacts to peach broadcasts from the
 * "yylovemodel" plugin bus. onCreate calls onEventBind, where EventBinder subscribes to
 * PeachOutBroadcast_Event and PeachWinBroadcast_Event. It then forwards each event that reaches
 * pluginEventConsume to the matching handler. onPeachOutBroadcast turns the broadcast into an
 * SSendGiftInfo, parses its expand JSON and passes both to the TextMessageCallback observer. If
 * the prop has a fullscreen effect, it also posts a PuzzleBroadcast on the default RxBus.
 * onDestroy pairs with onCreate to unbind the subscriptions.
 */
package com.duowan.cydemex.gift.puzzle

import com.duowan.cydemex.LiveTemplateManager.INSTANCE as LiveTemplateManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.notification.EngagementCallbacks
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.playmodel.puzzle.PuzzleModel
import com.duowan.cydemex.playmodel.puzzle.entity.PeachOutBroadcast_Event
import com.duowan.cydemex.playmodel.puzzle.entity.PeachWinBroadcast_Event
import com.duowan.cydemex.playmodel.puzzle.entity.SendPuzzlePropsResponse
import com.duowan.cydemex.proto.exceptions.ConsumptionSuspiciousException
import com.duowan.cydemex.proto.exceptions.GiftException
import com.duowan.cydemex.proto.exceptions.LargeRechargeUnbindPhoneException
import com.duowan.cydemex.proto.exceptions.NoBalanceException
import com.duowan.yylove.common.repository.JsonHelper
import nativemap.java.Types
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.sniper.api.event.EventProxy
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus
import io.reactivex.Single

class PuzzleBridge : EventCompat {

    private val TAG = "PuzzleBridge"
    /**
     * isPuzzleProps compares Types.PropInfo.type against this value.
     */
    private val TYPE_PUZZLE_PROPS = 14//道具类型

    /**
     * 发送道具
     */
    fun sendPuzzleProps(context: Long,
                        propId: Int,
                        propCount: Int,
                        settlementUid: Long,
                        senderNick: String?,
                        targetUid: Long,
                        targetNick: String?,
                        clientExpand: String?): Single<SendPuzzlePropsResponse> {
        MLog.info(TAG, "sendPuzzleProps: count:" + propCount)
        // When no PuzzleModel is returned, the result is a Single that fails through onError
        // instead of this method throwing.
        val puzzleModel = LoveModelManager.getModelNullable(PuzzleModel::class.java)
        return puzzleModel?.sendPuzzleProps(context, propId, propCount, settlementUid, senderNick, targetUid, targetNick, clientExpand)
                ?: Single.create {
                    it.onError(Throwable("create PuzzleModel error"))
                }
    }

    /**
     * The first branch whose subtype matches wins, and any GiftException not listed maps to 0.
     */
    fun convertResult(giftException: GiftException): Int {
        return when (giftException) {
            is NoBalanceException -> -3
            is ConsumptionSuspiciousException -> -601
            is LargeRechargeUnbindPhoneException -> -603
            else -> 0
        }
    }

    /**
     * EventBinder.pluginEventConsume calls this for each PeachOutBroadcast_Event that reaches it
     * while bound.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    fun onPeachOutBroadcast(event: PeachOutBroadcast_Event) {
        MLog.info(TAG, "onPeachOutBroadcast......")
        val giftInfo = Types.SSendGiftInfo()
        giftInfo.senderUid = event.broadcast.sendUid
        giftInfo.senderName = event.broadcast.sendNick
        // toUInt() reads the value as unsigned 32-bit before widening, so -1 becomes 4294967295
        // instead of staying negative.
        giftInfo.giftCount = event.broadcast.propsCount.toUInt().toLong()
        giftInfo.giftId = event.broadcast.propsId.toUInt().toLong()
        giftInfo.expand = event.broadcast.expand
        // If expand is null this stays null, receiverName is left unset, and null tokenInfo is
        // passed below.
        var giftExpand: GiftExpand? = null
        event.broadcast.expand?.let {
            giftExpand = JsonHelper.fromJson(it, GiftExpand::class.java)
            // The live template decides whether the receiver name comes from targetNick or from
            // targetName.
            if (LiveTemplateManager.isAllaDorTemplate()) {
                giftInfo.receiverName = giftExpand?.targetNick
            } else {
                giftInfo.receiverName = giftExpand?.targetName
            }
        }
        // The gift text message is sent even when there is no parsed expand.
        NotificationCenter.getObserver(EngagementCallbacks.TextMessageCallback::class.java).onSendGiftMessage(giftInfo, giftExpand?.tokenInfo)
        //飘屏特效
        val puzzlePropsEffect = PropsManager.getInstance().getPropInfo(giftInfo.giftId)?.desc?.effectListParse?.firstOrNull()?.fullscreenEffectApp
        MLog.info(TAG, "onPeachOutBroadcast puzzlePropsEffect:" + puzzlePropsEffect)
        // A PuzzleBroadcast is posted only when an effect string was found.
        puzzlePropsEffect?.let {
            RxBus.getDefault().post(PuzzleBroadcast(it))
        }
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    fun onPeachWinBroadcast(event: PeachWinBroadcast_Event) {

    }

    fun isPuzzleProps(propsInfo: Types.PropInfo): Boolean {
        return propsInfo.type == TYPE_PUZZLE_PROPS
    }

    fun onCreate() {
        onEventBind()
    }

    fun onDestroy() {
        onEventUnBind()
    }

    /**
     * onEventBind creates this on first use and never clears it, so later binds reuse the same
     * binder.
     */
    private var mPuzzleBridgeSniperEventBinder: EventBinder? = null

    override fun onEventBind() {
        if (mPuzzleBridgeSniperEventBinder == null) {
            mPuzzleBridgeSniperEventBinder = EventBinder()
        }
        // A repeated bind does nothing inside bindEvent because the invoke flag is already true,
        // so subscriptions are not duplicated.
        mPuzzleBridgeSniperEventBinder!!.bindEvent(this)
    }

    /**
     * Does nothing if onEventBind never ran, because the binder is still null.
     */
    override fun onEventUnBind() {
        if (mPuzzleBridgeSniperEventBinder != null) {
            mPuzzleBridgeSniperEventBinder!!.unBindEvent()
        }
    }

    /**
     * Subscribes mPluginConsumer to both broadcast types and routes each event to the PuzzleBridge
     * handler for its type.
     */
    private class EventBinder : EventProxy<PuzzleBridge>() {

        public override fun pluginEventConsume(event: Any?) {
            // Events that reach this method while invoke is false are ignored.
            if (invoke.get()) {
                if (event is PeachOutBroadcast_Event) {
                    target.onPeachOutBroadcast(event)
                }
                if (event is PeachWinBroadcast_Event) {
                    target.onPeachWinBroadcast(event)
                }
            }
        }

        override fun bindEvent(target: Any) {
            // Only the call that flips invoke from false to true stores the target and subscribes;
            // concurrent or repeated calls fall through.
            if (invoke.compareAndSet(false, true)) {
                this.target = target as PuzzleBridge
                // Subscribes only when the plugin bus exists and is an RxBus; otherwise no
                // broadcasts arrive. Each disposable is kept in mSniperDisposableList.
                if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                    mSniperDisposableList.add((EventApi.getPluginBus("yylovemodel") as RxBus).register(PeachOutBroadcast_Event::class.java, true).subscribe(mPluginConsumer))
                }
                if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                    mSniperDisposableList.add((EventApi.getPluginBus("yylovemodel") as RxBus).register(PeachWinBroadcast_Event::class.java, true).subscribe(mPluginConsumer))
                }
            }
        }

    }
}
