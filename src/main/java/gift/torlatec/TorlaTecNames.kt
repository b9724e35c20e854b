/*
 * Each property passes reads and writes straight to the item's own getter, setter or field, so a
 * write through these names changes the item itself; price and mGiftBroInfo are read-only.
 */
package gift.torlatec

import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import gift.torlatec.item.TorlaTecItem
import gift.torlatec.queue.TorlaTecQueueItem

// The names under which TorlaTecManager reads its slots and queue items.

internal var TorlaTecItem.idle: Boolean
    get() = isIdle
    set(value) {
        isIdle = value
    }

/**
 * A slot's info may be unset (nullable), while a queue item's mGiftBroInfo is typed non-null.
 */
internal var TorlaTecItem.mInfoNormal: StreamBroadInfoBean?
    get() = info
    set(value) {
        info = value
    }

internal var TorlaTecQueueItem.currentHit: Int
    get() = getCurrentHit()
    set(value) = setCurrentHit(value)

internal var TorlaTecQueueItem.poll: Boolean
    get() = isPoll()
    set(value) = setPoll(value)

internal var TorlaTecQueueItem.slKey: String
    get() = getSlKey()
    set(value) = setSlKey(value)

internal val TorlaTecQueueItem.price: Int
    get() = getPrice()

internal val TorlaTecQueueItem.mGiftBroInfo: StreamBroadInfoBean
    get() = getGiftBroInfo()
