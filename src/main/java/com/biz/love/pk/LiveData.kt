/*
 * Stream status sent to observers, with a needStop flag that defaults to false.
 */
package com.biz.love.pk

/**
 * 直播拉流状态
 */
class LiveData(
        val status: LiveStatus,
        val needStop: Boolean = false
) {
    override fun toString(): String {
        return "LiveData(status=$status, needStop=$needStop)"
    }
}
