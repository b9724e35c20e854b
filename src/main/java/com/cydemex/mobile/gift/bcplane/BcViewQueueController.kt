/*
 * Turns server-wide broadcast events into BCItem tasks on a priority queue and shows them one at a
 * time through BcViewController. The init block binds events through AllServiceBcEventProxy.
 * onReceiveAllServiceBc builds an extend-info map and enqueues an item. The queue then calls
 * onCurrentTaskStart, which shows the view and, after the item's display time, calls the queue's
 * finish callback so the next item can start. A channel clear or an active intercept empties the
 * queue, while onDestroy releases the queue, the player and the event binding.
 */
package com.cydemex.mobile.gift.bcplane

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.taskQueue.QueueListener
import com.duowan.lovebase.utils.taskQueue.CydeMexPriority
import com.duowan.lovebase.utils.taskQueue.CydeMexTaskQueueProcessor
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import app.event.ServiceBcEvent
import live.broadcast.BCItem
import app.channel.events.ChannelClearListener
import intercept.InterceptChecker
import com.cydemex.mobile.tools.svgaPlayer.CydeMexTaskQueueData

/**
 * 全服广播的播放队列，按优先级依次展示收到的广播
 */
internal class BcViewQueueController(
        private val mContext: Context,
        private val viewGroup: ViewGroup // 方便于填充动画的ViewGroup
) : EmptyEventCompat(), QueueListener , ChannelClearListener{
    private val TAG = "BcViewQueueController"
    private val GIFT_PIC_URL_KEY = "GIFT_PICURL"
    private val SUB_CHANNEL_KEY = "subch"
    private val CHANNEL_NOTIFY_KEY = "IS_CHANNELNOTIFY"
    private val BC_LEVEL_KEY = "BC_LEVEL"
    /**
     * Display time per item in milliseconds. It is copied into every BCItem and is also the delay
     * before the finish callback fires, so items start at least 8000 ms apart.
     */
    private val TIMEOUT_MS = 8000

    private var eventBinder: EventBinder? = null
    /**
     * The queue reports its progress back to this object through the QueueListener callbacks.
     */
    private val taskQueue = CydeMexTaskQueueProcessor(this)

    /**
     * Nullable so that onDestroy can drop it. After that, startTask skips the show call but still
     * schedules the finish callback.
     */
    private var svgaPlayer: BcViewController? = BcViewController(mContext, viewGroup)

    /**
     * Binding in init means broadcasts are delivered as soon as the controller is constructed,
     * with no separate start call.
     */
    init {
        onEventBind()
    }

    private fun addBcItemToQueue(fromName: String, type: Int, num: Int, comboNum: Int, bcLevel: Int, sid: Long, toNick: String,
                                 ssid: String, bcType: Long, topSid: Long, extendInfo: Map<String, String>?, isHighPriority: Boolean, defaultShowText: SpannableStringBuilder?) {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("addBcItemToQueue", fromName, type, num, comboNum, bcLevel, sid, toNick, ssid, bcType, topSid, extendInfo, isHighPriority, defaultShowText))
        val data = BCItem(fromName, type, num, comboNum, bcLevel, sid, 0, toNick, ssid, bcType, topSid, extendInfo, defaultShowText)
        // Setting time here is what makes startTask wait TIMEOUT_MS before finishing the task.
        data.time = TIMEOUT_MS
        Logger.info(TAG, "addBcItemToQueue called entity = $data")
        // The caller sets isHighPriority only when the sender's uid equals the logged-in user's
        // id. That lets your own broadcast jump ahead of DEFAULT items already waiting.
        val priority = if (isHighPriority) {
            CydeMexPriority.HIGH
        } else {
            CydeMexPriority.DEFAULT
        }
        taskQueue.add2Queue(CydeMexTaskQueueData(data), priority)
    }

    override fun onCurrentTaskReady() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onCurrentTaskReady"))
    }

    override fun onCurrentTaskStart(data: Any?) {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onCurrentTaskStart", data))
        // Every item enqueued in this class is wrapped in CydeMexTaskQueueData.
        val queueData = data as CydeMexTaskQueueData
        // The cast throws if the queue ever delivers a different type. addBcItemToQueue is the
        // only place items are added here.
        startTask(queueData)
    }

    fun startTask(data: CydeMexTaskQueueData) {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onCurrentTaskStart", data))
        // Only BCItem payloads are shown and get a delayed finish.
        if (data.data is BCItem) {
            val data = data.data as BCItem
            svgaPlayer?.showBCView(data.topAsid, data.fromNick, data.type, data.num, data.comboNum, data.bcLevel,
                    data.sid, data.ssid, data.bcType, data.toNick, data.extendInfo, data.time, data)
            // 展示时长结束后结束当前任务，继续下一条
            YYTaskExecutor.postDelayed({
                LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onCurrentTaskStart\$lambda-0", this))
                // The callback is fetched when the delay expires, not when it is scheduled. If the
                // queue returns null by then, nothing is finished.
                taskQueue.getTaskFinishCallback()?.doFinish()
            }, data.time.toLong())
        }
    }

    override fun onCurrentTaskFinish() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onCurrentTaskFinish"))
    }

    /**
     * 接收到全业务一套广播
     */
    fun onReceiveAllServiceBc(event: ServiceBcEvent) {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onReceiveAllServiceBc", event))
        Logger.info(TAG, "onReceiveAllServiceBc called ${event.data}")
        //被拦截后不处理任何广播
        if (DartsApi.getDartsNullable(InterceptChecker::class.java)?.isIntercepted() == true) {
            taskQueue.onDestroy()
            return
        }
        val data = event.data
        val extendInfo = mutableMapOf<String, String>()
        // The gift picture URL is added only when the broadcast has one, so readers of the map
        // must handle a missing GIFT_PICURL.
        data.broadcastGiftUrl?.apply {
            extendInfo[GIFT_PIC_URL_KEY] = this
        }
        extendInfo[CHANNEL_NOTIFY_KEY] = "true"
        extendInfo[BC_LEVEL_KEY] = data.bcLevel.toString()
        // The sub-channel is carried only in extendInfo as a string, because the item's own ssid
        // argument is passed as an empty string.
        extendInfo[SUB_CHANNEL_KEY] = data.ssid.toString()
        // Argument mapping to keep when changing fields: shortChannel becomes sid, toUid goes into
        // bcType and fromUid goes into topSid.
        addBcItemToQueue(
                fromName = data.fromName,
                type = data.giftId,
                num = data.num,
                comboNum = data.nowCombo,
                bcLevel = data.bcLevel,
                sid = data.shortChannel.toLong(),
                toNick = data.toName,
                ssid = "",
                bcType = data.toUid,
                topSid = data.fromUid,
                extendInfo = extendInfo,
                isHighPriority = data.fromUid == LoginManager.getUserId(),
                defaultShowText = data.defaultShowText
        )
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onEventBind"))
        super.onEventBind()
        // The proxy is created once and reused if binding happens again.
        if (eventBinder == null) {
            eventBinder = AllServiceBcEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onChannelClear() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onChannelClear"))
        Logger.info(TAG, "onChannelClear")
        // Only the pending queue is cleared. The player and the event binding stay alive for the
        // next channel.
        taskQueue.onDestroy()
    }

    /**
     * 页面销毁
     */
    fun onDestroy() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onDestroy"))
        // The queue is destroyed before the player, so no new task starts on a player that is
        // being torn down.
        taskQueue.onDestroy()
        svgaPlayer?.onDestroy()
        svgaPlayer = null
        // The queue, the player and the event binding are all released here.
        onEventUnBind()
    }

    /**
     * 页面暂停
     */
    fun onPause() {
        LogInjectManager.info("Inject_BcViewQueueController", arrayOf("onPause"))
        svgaPlayer?.onPause()
    }
}
