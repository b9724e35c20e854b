/*
 * Receives all-service gift broadcast events and turns each into a GiftBroadcastEntity.Impl. Those
 * entities play one at a time on a GiftBroadcastController attached to the given view group.
 * Construction creates the controller and binds events through AllServiceBroadcastProxy.
 * onReceiveAllServiceBc fills an extras map and enqueues a QueueItem, with HIGH priority when the
 * sender is the current user. When the task queue calls onCurrentTaskStart, processItem shows the
 * broadcast and schedules the finish after the item's display duration, which lets the next item
 * start. onDestroy, onChannelClear and an active channel interceptor each tear the queue down.
 */
package com.cydemex.mobile.gift.bcplane

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import com.duowan.lovebase.utils.taskQueue.TaskCallBack
import com.duowan.lovebase.utils.taskQueue.CydeMexPriority
import com.duowan.lovebase.utils.taskQueue.CydeMexTaskQueueProcessor
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginHelper
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.tools.svgaPlayer.QueueItem

class BcQueueController(
        private val mContext: Context,
        private val viewGroup: ViewGroup
) : EmptyEventCompat(), TaskCallBack, ChannelClearContract.DynamicComponentLoader {

    private val TAG = "BcViewQueueController"
    private val PIC_URL_KEY = "GIFT_PICURL"
    private val SUB_CHANNEL_KEY = "subch"
    private val CHANNEL_NOTIFY_KEY = "IS_CHANNELNOTIFY"
    private val BC_LEVEL_KEY = "BC_LEVEL"

    /**
     * This display time is stamped on every entity. processItem uses it both as the duration
     * passed to showBroadcast and as the delay before the task is finished.
     */
    private val DISPLAY_DURATION = 8000
    private var broadcastController: GiftBroadcastController? = null
    private var eventBinder: EventBinder? = null

    /**
     * The controller passes itself as the TaskCallBack, so queue lifecycle calls arrive in
     * onCurrentTaskStart and the other overrides.
     */
    private val taskQueue = CydeMexTaskQueueProcessor<QueueItem>(this)

    private fun addBcItemToQueue(
            fromNickName: String,
            type: Int,
            giftId: Int,
            combo: Int,
            bcLevel: Int,
            ssid: Long,
            toNickName: String,
            gift: String,
            toUid: Long,
            fromUid: Long,
            extras: MutableMap<String, String>?,
            isFromSelf: Boolean,
            defaultShowText: SpannableStringBuilder?) {

        val entity = GiftBroadcastEntity.Impl(fromNickName,
                type,
                giftId,
                combo,
                bcLevel,
                ssid.toLong(),
                0,
                toNickName,
                gift,
                toUid,
                fromUid,
                extras,
                defaultShowText)
        entity.displayDuration = DISPLAY_DURATION
        Logger.x(TAG, "addBcItemToQueue called entity = $entity")
        // Broadcasts sent by the current user are queued with HIGH priority and all others with
        // DEFAULT.
        taskQueue.addTask(QueueItem(
                entity
        ), if (isFromSelf) CydeMexPriority.HIGH else CydeMexPriority.DEFAULT)

    }

    override fun onCurrentTaskFinish() {

    }

    override fun onCurrentTaskReady() {

    }

    override fun onCurrentTaskStart(data: Any?) {
        // The cast is unchecked, so data that is not a QueueItem throws ClassCastException here.
        processItem(data as QueueItem)
    }

    fun processItem(data: QueueItem) {
        // Only GiftBroadcastEntity.Impl payloads are shown, and only they get a finish scheduled.
        if (data.data is GiftBroadcastEntity.Impl) {
            val item = data.data as GiftBroadcastEntity.Impl
            // This is a null-safe call: if broadcastController is null nothing is shown, but the
            // finish timer below is still scheduled.
            broadcastController?.showBroadcast(
                    item.fromUid,
                    item.text,
                    item.type,
                    iconUrl = item.giftId,
                    count = item.num,
                    combo = item.combo,
                    toUid = item.toUid,
                    from = item.ssid,
                    bcLevel = item.level,
                    gift = item.name,
                    extras = item.extras,
                    displayDuration = item.displayDuration,
                    data = item)
            // Finish the current task once the item has been shown for its display duration
            YYTaskExecutor.E({
                taskQueue.finishListener.doFinish()
            }, item.displayDuration)

        }
    }

    fun onReceiveAllServiceBc(gDataHolder: AllServiceBcEvent.GiftDataHolder) {
        Logger.x(TAG, "onReceiveAllServiceBc called ${gDataHolder.data}")
        // If a channel interceptor is registered and reports interception, the queue is destroyed
        // and this broadcast is not enqueued.
        val chatInterceptor = DartsApi.getDartsNullable(ChannelIntercept.ChannelInterceptor::class.java) as ChannelIntercept.ChannelInterceptor?
        if (chatInterceptor != null && chatInterceptor.isIntercepted()) {
            taskQueue.onDestroy()
            return
        }

        val bcData = gDataHolder.data

        // Extras always carry the notify flag, level and sub channel as strings. The picture URL
        // is added only when the data has one.
        val extras = mutableMapOf<String, String>()
        val url = bcData.broadcastGiftUrl
        if (url != null) {
            extras[PIC_URL_KEY] = url
        }
        extras[CHANNEL_NOTIFY_KEY] = "true"
        extras[BC_LEVEL_KEY] = bcData.bcLevel.toString()
        extras[SUB_CHANNEL_KEY] = bcData.ssid.toString()

         // isFromSelf sets the priority: a fromUid of 1001 with a current uid of 1001 gives HIGH,
         // and any other sender gives DEFAULT.
         addBcItemToQueue(
                fromNickName = bcData.fromName,
                type = bcData.type,
                giftId = bcData.num,
                combo = bcData.nowCombo,
                bcLevel = bcData.bcLevel,
                ssid = bcData.shortChannel,
                toNickName = bcData.toName,
                gift = "",
                toUid = bcData.toUid,
                fromUid = bcData.fromUid,
                 extras = extras,
                 isFromSelf = bcData.fromUid == LoginHelper.getCurrentUid(),
                 defaultShowText = bcData.defaultShowText)

    }

    /**
     * The visible broadcast is dismissed first, then events are unbound so no new items arrive,
     * then the queue is destroyed.
     */
    fun onDestroy() {
        broadcastController?.dismiss()
        onEventUnBind()
        taskQueue.onDestroy()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created only on the first bind and is reused by later rebinds.
        if (eventBinder == null) {
            eventBinder = AllServiceBroadcastProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * A channel clear resets only the queue; the controller and the event binding stay in place.
     */
    override fun onChannelClear() {
        Logger.x(TAG, "onChannelClear")
        taskQueue.onDestroy()
    }

    /**
     * onPause calls destroy on the controller, whereas onDestroy calls dismiss.
     */
    fun onPause() {
        broadcastController?.destroy()
    }

    /**
     * This block runs after the property initializers above, so taskQueue exists before events are
     * bound and broadcasts can arrive.
     */
    init {
        broadcastController = GiftBroadcastController(context = mContext, view = viewGroup)
        onEventBind()
    }
}
