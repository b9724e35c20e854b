/*
 * Routes received-gift requests and broadcasts into one ReceiveGiftController. init binds this
 * object to events through a GiftBroadcastEventProxy, sets up the controller's interceptors, then
 * runs and clears any pendingTasks. unInit unbinds, releases the interceptors and clears the list.
 * The initialized flag makes a repeated init or unInit return early. Requests and single-gift
 * broadcasts reach the controller only when the current channel's template id passes
 * RoomTemplateType.isSupportTemplate, while prop-screen events skip that check.
 */
package com.cydemex.mobile.gift

import giftevent.GiftUsedPropScreenEvent

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.RoomTemplateType
import com.cydemex.mobile.gift.process.interceptor.ReceiveGiftController
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.broadEvent.LoveGiftUsedPropScreenBrod
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod

/**
 * 礼物收发统一管理类
 */
internal object GiftSendReceiveManager : EventCompat {

    private const val TAG = "GiftSendReceiveManager"

    /** The manager as Java callers (BasePluginEntryPoint) name it. */
    @JvmField
    val instance: GiftSendReceiveManager = this

    private var initialized = false
    /**
     * The controller is created once with the object and survives unInit; only its interceptors
     * are set up and released on each cycle.
     */
    private val processor = ReceiveGiftController()
    private val pendingTasks = mutableListOf<Runnable>()
    private var eventBinder: EventBinder? = null

    fun init() {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "init")
        if (initialized) return
        // The flag is set before binding and running tasks, so an init call made from inside a
        // pending task returns early.
        initialized = true
        onEventBind()
        processor.setupInterceptors() //需要初始化Interceptors
        // Tasks run in insertion order, and the list is cleared afterwards so a later init does
        // not run them again.
        pendingTasks.iterator().also {
            while (it.hasNext()) {
                it.next().run()
            }
        }
        pendingTasks.clear()
    }

    fun onGiftUsedPropScreenEvent(args: GiftUsedPropScreenEvent) {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "onGiftUsedPropScreenEventArgs", args)
        Logger.info(TAG, "onGiftUsedPropScreenEventArgs appId=${args.appId}, usedChannel=${args.usedChannel}, usedPropScreenEvent=${args.usedPropScreenEvent}")
        // Unlike the other two entry points, this one forwards to the controller whatever the room
        // template.
        processor?.onReceiveGift(LoveGiftUsedPropScreenBrod(args.appId, args.usedChannel, args.usedPropScreenEvent))
    }

    fun onReceiveGift(request: BaseReceiveGiftRequest) {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "onReceiveGift", request)
        // The template id is read on every call, so switching rooms changes routing without
        // another init.
        val templateId = ChannelApi.Factory.get().getTemplateId()
        Logger.info(TAG, "onGiftComboFinish $request")
        if (RoomTemplateType.isSupportTemplate(templateId)) {
            processor?.onReceiveGift(request)
        } else {
            GiftLog.logInfo(TAG, "#receiveGift# Broadcast unSupport Template:${templateId}")
        }
    }

    fun onReceiveSingleGiftBroadcast(brod: ReceiveSingleGiftBrod) {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "onReceiveSingleGiftBroadcast", brod)
        GiftLog.logInfo(TAG, "#receiveGift# Broadcast called thread : ".plus(Thread.currentThread().name))
        // This is the same template gate as onReceiveGift, but the id is fetched again for the log
        // in the else branch.
        if (RoomTemplateType.isSupportTemplate(ChannelApi.Factory.get().getTemplateId())) {
            processor?.onReceiveGift(brod)
        } else {
            GiftLog.logInfo(TAG, "#receiveGift# Broadcast unSupport Template:${ChannelApi.Factory.get().getTemplateId()}")
        }
    }

    fun unInit() {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "unInit")
        if (!initialized) return
        initialized = false
        onEventUnBind()
        processor.releaseInterceptors()
        pendingTasks.clear()
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "onEventBind")
        // The proxy is created lazily and kept after unbinding, so every bind/unbind cycle reuses
        // the same EventBinder.
        if (null == eventBinder) {
            eventBinder = GiftBroadcastEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_GiftSendReceiveManager", "onEventUnBind")
        eventBinder?.unBindEvent()
    }

}
