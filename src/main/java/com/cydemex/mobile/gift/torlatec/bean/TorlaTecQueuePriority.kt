package com.cydemex.mobile.gift.torlatec.bean

/**
 * The queue a streamer ("torlatec") effect waits in: own gifts before others', and within each the
 * gifts whose effect has a level above 0 before the rest.
 */
enum class TorlaTecQueuePriority {
    NONE,
    PRIORITY_SELF_HIGHT,
    PRIORITY_SELF_LOW,
    PRIORITY_OTHER_HIGHT,
    PRIORITY_OTHER_LOW
}
