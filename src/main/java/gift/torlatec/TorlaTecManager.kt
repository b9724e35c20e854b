/*
 * Schedules gift stream effects onto a small set of display slots. putTorlaTecQueue turns a
 * received gift broadcast into a queue item and picks a level from the gift's price tiers. It then
 * either refreshes a slot already showing an identical low-level gift, or files the item into one
 * of four insertion-ordered maps split by sender (the logged-in user or someone else) and by
 * level. traverseTorlaTec hands the first not-yet-polled item, checking self-high first and
 * other-low last, to the first idle slot and starts it. Polled items stay in their map until
 * onRunningStateChanged removes them by the slot's stored key, and nothing can play until init has
 * created the slots.
 */
package gift.torlatec

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.StreamEffectInfo
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.ComboInfo
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.cydemex.mobile.gift.torlatec.bean.TorlaTecQueuePriority
import gift.torlatec.queue.TorlaTecQueueItem
import app.gift.torlatec.getComboHits
import gift.torlatec.item.TorlaTecItem
import tv.athena.gift.core.giftapi.bean.GiftInfo
import tv.athena.gift.core.giftapi.bean.GiftInfo.ChannelMessage
import tv.athena.gift.core.giftapi.bean.GiftInfo.PricingInfo

/**
 * Single shared instance reached through the companion, since the constructor is private. Slots,
 * level delays and the four queues are all state of that one instance, and traverseTorlaTec is its
 * only synchronized method.
 */
class TorlaTecManager private constructor() {

    /**
     * Display duration in milliseconds for each effect level. parseLevelDelayTimes writes it and
     * traverseTorlaTec reads it by the level it computes.
     */
    private val levelDelays = LinkedHashMap<Int, Long>()
    /**
     * Display slots. The list is empty until init fills it with two and is emptied again by
     * release. A slot's index in this list plus one is its pos.
     */
    private var items = mutableListOf<TorlaTecItem>()

    //自己的高优先级队列
    private val selfHighPriorityQueue =
        LinkedHashMap<String, TorlaTecQueueItem>(200)
    /**
     * Gifts from other senders with a level above zero. Every queue map is keyed by getStreamKey,
     * keeps insertion order for polling and starts with capacity 200; addToQueue limits growth
     * separately.
     */
    private val otherHighPriorityQueue = LinkedHashMap<String, TorlaTecQueueItem>(
        200
    )
    /**
     * The user's own gifts at level zero or below. This map is polled before
     * otherHighPriorityQueue.
     */
    private val selfLowPriorityQueue = LinkedHashMap<String, TorlaTecQueueItem>(
        200
    )
    /**
     * Other senders' gifts at level zero or below, polled last.
     */
    private val otherLowPriorityQueue = LinkedHashMap<String, TorlaTecQueueItem>(
        200
    )

    companion object {
        private const val TAG = "TorlaTecManager"

        // Lazily created on the first read of this property, so the getter never returns null.
        private var holder: TorlaTecManager? = null
            get() {
                LogInjectManager.info("Inject_TorlaTecManager\$Companion", arrayOf<Any?>("getInstance"))
                if (field == null) {
                    field = TorlaTecManager()
                }
                return field
            }

        // The non-null assertion holds because the holder getter creates the instance when it is
        // missing.
        fun instance(): TorlaTecManager {
            LogInjectManager.info("Inject_TorlaTecManager\$Companion", arrayOf<Any?>("instance"))
            return holder!!
        }

        val instance: TorlaTecManager
            get() = instance()

        // Both the property and this function delegate to instance(), so every accessor yields the
        // same object; on the JVM the function is named obtainInstance.
        @JvmName("obtainInstance")
        fun getInstance(): TorlaTecManager = instance()
    }

    /**
     * Maps sender and level to one of four priorities: self or other by isSelfGift, then high when
     * level is above zero and low for zero or negative. Each item carries the broadcast converted
     * by toBroadInfoBean and the unit price. Example: isSelfGift false with level 2 gives
     * PRIORITY_OTHER_HIGHT.
     */
    private fun createQueueItem(
        isSelfGift: Boolean,
        level: Int,
        normalInfo: GiftNormalReceiveBroadInfo,
    ): TorlaTecQueueItem {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("createQueueItem", isSelfGift, level, normalInfo)
        )
        val broInfoBean = toBroadInfoBean(normalInfo)

        return if (isSelfGift) {
            if (level > 0) {
                TorlaTecQueueItem(
                    TorlaTecQueuePriority.PRIORITY_SELF_HIGHT,
                    broInfoBean,
                    normalInfo.price
                )
            } else {
                TorlaTecQueueItem(
                    TorlaTecQueuePriority.PRIORITY_SELF_LOW,
                    broInfoBean,
                    normalInfo.price
                )
            }
        } else {
            if (level > 0) {
                TorlaTecQueueItem(
                    TorlaTecQueuePriority.PRIORITY_OTHER_HIGHT,
                    broInfoBean,
                    normalInfo.price
                )
            } else {
                TorlaTecQueueItem(
                    TorlaTecQueuePriority.PRIORITY_OTHER_LOW,
                    broInfoBean,
                    normalInfo.price
                )
            }
        }
    }

    /**
     * Builds the map key that decides whether a new gift merges with a queued one. Low-level,
     * non-all-mic gifts use sender_receiver_propsId_count_level, so a repeat of the same gift hits
     * the same key; for example sender 1001, receiver 2002, props 15, count 1 and level 0 give
     * 1001_2002_15_1_0. High-level or all-mic gifts also append comboHits and the current
     * milliseconds, so each normally gets its own entry unless two equal gifts arrive in the same
     * millisecond.
     */
    private fun getStreamKey(
        queueInfo: TorlaTecQueueItem,
        level: Int,
        comboHits: Int,
    ): String {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("getStreamKey", queueInfo, level, comboHits)
        )
        val key: String
        if (level > 0 || queueInfo.mGiftBroInfo.isAllMic) {
            val ti = System.currentTimeMillis()
            key = ("${queueInfo.mGiftBroInfo.senderuid}_${queueInfo.mGiftBroInfo.recveruid}" +
                    "_${queueInfo.mGiftBroInfo.propsId}_${queueInfo.mGiftBroInfo.count}" +
                    "_${level}_${comboHits}_${ti}")
        } else {
            key = ("${queueInfo.mGiftBroInfo.senderuid}_${queueInfo.mGiftBroInfo.recveruid}" +
                    "_${queueInfo.mGiftBroInfo.propsId}_${queueInfo.mGiftBroInfo.count}_${level}")
        }
        Logger.debug(TAG, "getStreamKey return key:$key")
        return key
    }

    /**
     * 找到正在使用流光特效列表中，相同礼物特效的流光特效
     * 寻找流光位
     *
     * 判断是否同发送人，接收人，礼物，个数，等级
     */
    private fun findTorlaTecItem(
        sendUid: Long,
        receiveUid: Long,
        count: Int,
        propsId: Int,
        level: Int,
        isAllMic: Boolean,
    ): TorlaTecItem? {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("getTorlaTecItemByUid", sendUid, receiveUid, count, propsId, level, isAllMic)
        )
        Logger.debug(
            TAG,
            "getTorlaTecItemByUid called with sendUid = $sendUid receiveUid=$receiveUid " +
                    "count=$count propsId=$propsId "
        )
        // Only low-level, non-all-mic gifts can merge into a running slot; for any other gift this
        // returns null and the caller queues it. A match must be a busy slot whose current
        // broadcast has the same sender, receiver, count and props id, and whose level equals the
        // requested one. A slot with no broadcast never matches.
        if (level <= 0 && !isAllMic) {
            return items.firstOrNull { torlaTecItem ->
                Logger.debug(TAG, "getTorlaTecItemByUid =>$torlaTecItem")
                !torlaTecItem.idle &&
                        torlaTecItem.mInfoNormal?.run {
                            sendUid == senderuid && receiveUid == recveruid &&
                                    torlaTecItem.level == level && count == this.count && propsId == this.propsId
                        } ?: false
            }
        }
        return null
    }

    /**
     * 是否有空闲的流光位
     * 找出第一个空闲的流光位
     */
    private fun findIdleTorlaTecItem(): TorlaTecItem? {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("idleTorlaTecGroove"))
        // Returns the first idle slot in list order, so slot 1 is preferred over slot 2. It
        // returns null when every slot is busy or the list is empty.
        items.forEachIndexed { index, torlaTecItem ->
            if (torlaTecItem.idle) {
                Logger.debug(TAG, "$index idleTorlaTecGroove")
                // Rewrites pos from the index, which keeps it equal to the value init assigned;
                // onRunningStateChanged finds slots by this pos.
                torlaTecItem.pos = index + 1
                return torlaTecItem
            }
        }
        return null
    }

    /**
     * 加入队列
     */
    private fun addToQueue(
        queueInfo: TorlaTecQueueItem,
        level: Int,
        comboHits: Int,
        queue: LinkedHashMap<String, TorlaTecQueueItem>,
    ) {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("joinQueue", queueInfo, level, comboHits, queue)
        )
        val key = getStreamKey(queueInfo, level, comboHits)
        Logger.info(
            TAG,
            "joinQueue with name ${queueInfo.mGiftBroInfo.giftInfo?.name} key:$key"
        )
        // For a new key, the item goes to the end of the insertion order. If the map already holds
        // more than 2000 entries the gift is dropped, and joinQueue still returns true.
        if (!queue.containsKey(key)) {
            if (queue.size > 2000) {
                Logger.info(TAG, "over maxSize")
                return
            }
            queue[key] = queueInfo
        } else {
            // For an existing key, the newer item replaces the stored one but inherits the
            // previous hit count plus one, for example stored currentHit 2 becomes 3.
            // LinkedHashMap keeps the key's original position, so the merged gift is not moved to
            // the back. preItem is present because containsKey was true.
            val preItem = queue[key]
            val currentHit: Int = preItem!!.currentHit + 1
            queue[key] = queueInfo
            queue[key]?.currentHit = currentHit
        }
    }

    /**
     * 按是否自己送出和流光等级加入对应队列
     */
    private fun joinQueue(
        isSelfGift: Boolean,
        level: Int,
        comboHits: Int,
        queueItem: TorlaTecQueueItem?,
    ): Boolean{
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("joinQueue", isSelfGift, level, comboHits, queueItem)
        )
        // Returns false only for a null item. Otherwise it returns true, including when addToQueue
        // drops the item for size.
        if (queueItem == null) {
            return false
        }
        // Same split as createQueueItem: self versus other, then level above zero versus not.
        if (isSelfGift) {
            if (level > 0) {
                Logger.debug(TAG, "join mSelfHighPriorityLinkedList")
                addToQueue(queueItem, level, comboHits, selfHighPriorityQueue)
            } else {
                Logger.debug(TAG, "join mSelfLowPriorityLinkHashMap")
                addToQueue(queueItem, level, comboHits, selfLowPriorityQueue)
            }
        } else {
            if (level > 0) {
                Logger.debug(TAG, "join mOtherHighPriorityLinkedList")
                addToQueue(queueItem, level, comboHits, otherHighPriorityQueue)
            } else {
                Logger.debug(TAG, "join mOtherLowPriorityLinkHashMap")
                addToQueue(queueItem, level, comboHits, otherLowPriorityQueue)
            }
        }
        return true
    }

    /**
     * 解析流光播放时间
     */
    private fun parseLevelDelayTimes(channelMessage: List<StreamEffectInfo.Effect?>) {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("parserTorlaTecLevelDelayTime", channelMessage)
        )
        // Every level in the list gets the same 3000 ms delay, overwriting earlier values. A null
        // element throws on the non-null assertion.
        channelMessage.forEach {
            levelDelays[it!!.level] = 3000L
        }
    }

    /**
     * 从队列中取出一个需要轮询的元素，轮询四种队列
     */
    private fun pollQueueItem(): TorlaTecQueueItem? {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("pollTorlaTecQueueItem"))
        var pollQueueItem: TorlaTecQueueItem? = null
        //查询 自己高流光等级优先队列
        if (selfHighPriorityQueue.size > 0) {
            Logger.debug(TAG, "poll mSelfHighPriorityLinkedList")
            pollQueueItem = pollFromMap(selfHighPriorityQueue)
        }

        if (selfLowPriorityQueue.size > 0 && pollQueueItem == null) {
            Logger.debug(TAG, "poll mSelfLowPriorityLinkHashMap")
            pollQueueItem = pollFromMap(selfLowPriorityQueue)
        }

        if (otherHighPriorityQueue.size > 0 && pollQueueItem == null) {
            Logger.debug(TAG, "poll mOtherHighPriorityLinkedList")
            pollQueueItem = pollFromMap(otherHighPriorityQueue)
        }

        if (otherLowPriorityQueue.size > 0 && pollQueueItem == null) {
            Logger.debug(TAG, "poll mOtherLowPriorityLinkHashMap")
            pollQueueItem = pollFromMap(otherLowPriorityQueue)
        }
        return pollQueueItem
    }

    private fun pollFromMap(map: LinkedHashMap<String, TorlaTecQueueItem>): TorlaTecQueueItem? {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("pollTorlaTecQueueItem", map))
        if (map.size > 0) {
            val entries = map.entries
            // Walks in insertion order and claims the first entry not yet marked as polled,
            // recording its key in slKey so the slot can later remove it. Claimed entries stay in
            // the map and are removed only by onRunningStateChanged, resetMaps or release.
            for ((key, value1) in entries) {
                if (!value1.poll) {
                    map[key]?.poll = true
                    value1.slKey = key
                    return value1
                }
            }
            return null
        }
        return null
    }

    /**
     * Copies level, value, large and image of each effect into a ChannelMessage, keeping the
     * order. A null list gives an empty list, and a null element throws.
     */
    private fun toGiftEffectList(effectList: List<StreamEffectInfo.Effect?>?): List<ChannelMessage> {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("stream2GiftEffectList", effectList))
        val list = ArrayList<ChannelMessage>()
        if (effectList != null) {
            for (e in effectList) {
                list.add(
                    ChannelMessage().apply {
                        level = e!!.level
                        value = e.value
                        large = e.large
                        image = e.image
                    })
            }
        }
        return list
    }

    private fun torlaTecLevel(
        channelMessage: List<ChannelMessage>,
        totalPrice: Long,
        price: Long,
        count: Int,
    ): Int {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("torlaTecLevel", channelMessage, totalPrice, price, count)
        )
        //梦想约会的流光计算
        return torlaTecLevelInDreamer(channelMessage, totalPrice)
    }

    /**
     * Int overload that widens all values to Long before delegating.
     */
    private fun torlaTecLevel(channelMessage: List<ChannelMessage>, totalPrice: Int, price: Int, count: Int): Int =
        torlaTecLevel(channelMessage, totalPrice.toLong(), price.toLong(), count)

    // 梦想约会流光计算：从最高档次往下找，返回金额达到的档次等级
    private fun torlaTecLevelInDreamer(
        channelMessage: List<ChannelMessage?>,
        price: Long,
    ): Int {
        LogInjectManager.info(
            "Inject_TorlaTecManager",
            arrayOf<Any?>("torlaTecLevelInDreamer", channelMessage, price)
        )
        // Scans tiers from last to first and returns the level of the first tier whose value the
        // price reaches, so with tiers in rising value order the highest reached tier wins.
        // Example: values 100, 500 and 1000 with levels 1, 2 and 3 and a price of 600 skip 1000,
        // match 500 and return 2. A price of zero or below, an empty list, or a price under every
        // value returns 0.
        if (price > 0) {
            val size = channelMessage.size
            for (i in size - 1 downTo 0) {
                if (price >= channelMessage[i]!!.value) { //当前档次
                    return channelMessage[i]!!.level
                }
            }
        }
        return 0
    }

    /**
     * Builds the bean that the queue and slots work with. It copies sender, receiver, props and
     * count from the broadcast. isAllMic is false and combo hits are 0 when no extended info is
     * present. The GiftInfo holds a single pricing entry with the unit price and an effect list
     * converted by toGiftEffectList; traverseTorlaTec later recomputes the level from that list.
     */
    private fun toBroadInfoBean(normalInfo: GiftNormalReceiveBroadInfo): StreamBroadInfoBean {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("toPrireBexBroadInfo", normalInfo))
        val streamBroadInfoBean = StreamBroadInfoBean().apply {
            propsId = normalInfo.propsId
            count = normalInfo.count
            usedChannel = normalInfo.usedChannel
            senderuid = normalInfo.senderuid
            sendernickname = normalInfo.sendernickname
            recveruid = normalInfo.recveruid
            recvernickname = normalInfo.recvernickname
            isAllMic = normalInfo.expendInfo?.isAllMic == true
            giftComboInfo =
                ComboInfo(normalInfo.expendInfo?.comboInfo?.comboHits ?: 0) //连击数量
        }

        val chGiftInfo = GiftInfo().apply {
            propsId = normalInfo.mEffectInfo.propsId
            name = normalInfo.mEffectInfo.name
            type = normalInfo.mEffectInfo.type
            pricingList = mutableListOf<PricingInfo>().apply {
                add(PricingInfo().apply {
                    type = 68 //固定值
                    price = normalInfo.price
                })
            }
            effectList = toGiftEffectList(normalInfo.mEffectInfo.effectList)
            urlPrefix = ""
            staticIcon = normalInfo.mEffectInfo.staticIcon
        }
        streamBroadInfoBean.giftInfo = chGiftInfo
        return streamBroadInfoBean
    }

    /**
     * Replaces the slot list with two new slots at pos 1 and 2. The queues and level delays are
     * left as they are.
     */
    fun init() {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("init"))
        items = ArrayList()
        for (pos in 1..2) {
            val torlaTecItem = TorlaTecItem()
            torlaTecItem.pos = pos
            items.add(torlaTecItem)
        }
    }

    /**
     * Disposes every slot before dropping them, then clears the level delays and all four queues.
     */
    fun release() {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("onDestroy"))
        items.forEachIndexed { pos, item ->
            Logger.debug(TAG, "$pos torlaTecItem onDispose")
            item.onDispose()
        }
        // After release there are no slots, so traverseTorlaTec does nothing until init runs
        // again.
        items.clear()
        levelDelays.clear()
        resetMaps()
    }

    /**
     * 遍历流光队列，逐个播放
     */
    @Synchronized
    fun traverseTorlaTec() {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("onTraverseTorlaTec"))
        // Starts at most one item per call. It needs an idle slot and an unpolled queue item, and
        // only logs when the item is missing.
        val lightItem = findIdleTorlaTecItem()
        if (lightItem != null) {
            val queueItem = pollQueueItem()
            if (queueItem != null) {
                lightItem.idle = false
                // The level is recomputed from the bean's effect list and the total price, the
                // same inputs putTorlaTecQueue used to choose the queue. It is null when the gift
                // has no effect list, and then neither setLevel nor a delay is applied.
                val totalPrice = queueItem.price * queueItem.mGiftBroInfo.count
                val level = queueItem.mGiftBroInfo.giftInfo?.effectList?.let {
                    torlaTecLevel(it, totalPrice, queueItem.price, queueItem.mGiftBroInfo.count)
                }
                level?.let {
                    Logger.info(TAG, "onTraverseTorlaTec called lightItem level : $it")
                    lightItem.setLevel(it)
                }

                // uid and slKey let onRunningStateChanged find and remove this entry from the
                // matching map when the slot reports its state.
                lightItem.setCurrentHit(queueItem.currentHit)
                lightItem.uid = queueItem.mGiftBroInfo.senderuid
                lightItem.slKey = queueItem.slKey
                // A delay is applied only when parseLevelDelayTimes has recorded one for this
                // level.
                levelDelays[level]?.let {
                    lightItem.setDelayTime(it)
                }
                lightItem.mInfoNormal = queueItem.mGiftBroInfo
                lightItem.start()
                Logger.debug(TAG, "lightItem start : $lightItem")
            } else {
                Logger.warn(TAG, "pollTorlaTecQueueItem return null")
            }
        }
    }

    /**
     * 放入队列，准备播放
     */
    fun putTorlaTecQueue(normalInfo: GiftNormalReceiveBroadInfo) {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("putTorlaTecQueue", normalInfo))
        // A gift counts as the user's own when its sender uid equals the logged-in uid, which
        // selects the self or other queues.
        val isSelfGift = LoginManager.getUid() == normalInfo.senderuid
        val totalPrice = normalInfo.price * normalInfo.count
        val level = normalInfo.mEffectInfo.effectList?.let {
            torlaTecLevel(
                toGiftEffectList(it),
                totalPrice,
                normalInfo.price,
                normalInfo.count
            )
        }
        level?.let {
            Logger.info(TAG, "putTorlaTecQueue called lightItem level : $it")
        }

        // Gifts flagged this way are never queued, whatever their level, even though the level was
        // computed above.
        if (normalInfo.isForbidDefaultStream) {
            Logger.info(TAG, "#流光#不显示0等级流光，gift=${normalInfo.propsId}")
            return
        }

        // Delays are recorded before any item starts, so traverseTorlaTec can find one for this
        // gift's levels.
        normalInfo.mEffectInfo.effectList?.let { parseLevelDelayTimes(it) }
        // With no effect list the level is null: no queue item is made, no slot is looked up and
        // joinQueue is skipped, so the gift is not shown.
        var queueItem: TorlaTecQueueItem? = null
        if (level != null) {
            queueItem = createQueueItem(isSelfGift, level, normalInfo)
        }
        val lightItem = level?.let {
            findTorlaTecItem(
                normalInfo.senderuid,
                normalInfo.recveruid,
                normalInfo.count,
                normalInfo.propsId,
                it, queueItem?.mGiftBroInfo?.isAllMic == true
            )
        }
        // A running slot already showing the same low-level gift absorbs this one through
        // onUpdateLowPriorityTimes instead of a new item being queued.
        if (lightItem != null) {
            Logger.debug(TAG, "stream light is level 1 , to update low PriorityTimes")
            lightItem.onUpdateLowPriorityTimes()
        } else {
            // Otherwise the item is queued and traversal runs at once, which starts an item only
            // if a slot is idle. comboHits affects the key only for high-level or all-mic gifts.
            val comboHits = getComboHits(normalInfo)
            val isJoin = level?.let { joinQueue(isSelfGift, it, comboHits, queueItem) }
            if (isJoin == true) {
                Logger.debug(TAG, "stream light has joinQueue,to traverse Stream light")
                traverseTorlaTec()
            }
        }
    }

    /**
     * 清空所有队列
     */
    fun resetMaps() {
        // Empties all four queues without touching the slots. A running slot's key is then gone,
        // so its later removal in onRunningStateChanged finds nothing.
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("resetMap"))
        if (selfLowPriorityQueue.size > 0) {
            selfLowPriorityQueue.clear()
        }
        if (selfHighPriorityQueue.size > 0) {
            selfHighPriorityQueue.clear()
        }
        if (otherLowPriorityQueue.size > 0) {
            otherLowPriorityQueue.clear()
        }
        if (otherHighPriorityQueue.size > 0) {
            otherHighPriorityQueue.clear()
        }
    }

    /**
     * Picks the map the same way joinQueue did, from whether the slot's uid is the logged-in user
     * and whether its level is above zero. It removes the slot's key from that map if present,
     * then passes the state to the slot. Only the first slot with that pos is handled, and an
     * unknown pos does nothing. Removing the key means a later identical low-level gift creates a
     * new entry; this method does not start the next item itself.
     */
    fun onRunningStateChanged(pos: Int, runningState: Boolean) {
        LogInjectManager.info("Inject_TorlaTecManager", arrayOf<Any?>("runningState", pos, runningState))
        Logger.debug(TAG, " animatioin level 1 is end")

        items.forEach {
            if (it.pos == pos) {
                val key = it.slKey
                Logger.info(TAG, "runningState called will remove Key:$key")
                if (it.uid == LoginManager.getUid()) {
                    if (it.level > 0) {
                        if (selfHighPriorityQueue.containsKey(key)) {
                            Logger.debug(TAG, "remove mSelfHighPriorityLinkedList")
                            selfHighPriorityQueue.remove(key)
                        }
                    } else {
                        if (selfLowPriorityQueue.containsKey(key)) {
                            Logger.debug(TAG, "remove mSelfLowPriorityLinkHashMap")
                            selfLowPriorityQueue.remove(key)
                        }
                    }
                } else {
                    if (it.level > 0) {
                        if (otherHighPriorityQueue.containsKey(key)) {
                            Logger.debug(TAG, "remove mOtherHighPriorityLinkedList")
                            otherHighPriorityQueue.remove(key)
                        }
                    } else {
                        if (otherLowPriorityQueue.containsKey(key)) {
                            Logger.debug(TAG, "remove mOtherLowPriorityLinkHashMap")
                            otherLowPriorityQueue.remove(key)
                        }
                    }
                }
                it.runningState(runningState)
                return
            }
        }
    }
}
