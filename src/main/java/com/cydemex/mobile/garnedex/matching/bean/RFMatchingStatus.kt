package com.cydemex.mobile.garnedex.matching.bean

/**
 * States of the random-fight matching panel; the panel keeps their ordinals on its page stack.
 */
enum class RFMatchingStatus {
    NONE,
    MATCHING,
    INVITING,
    MATCHED,
    FAIL,
    FINDANCHOR,
    RECOMMENDANCHOR
}
