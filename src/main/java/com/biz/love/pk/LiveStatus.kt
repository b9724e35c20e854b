package com.biz.love.pk

/**
 * 直播拉流状态 of a seat in a fight: alive, alarmed (about to die), dead, or revived
 */
enum class LiveStatus {
    Alive, Alarm, Dead, Revival
}
