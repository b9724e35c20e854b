package com.yy.love.allador.bean

/** Kinds of fight-layer tips: a request from the other room, and the answer to one. */
enum class TipsTypeEnum {
    invite,
    inviteResult,
    disconnectMatch,
    disconnectResult,
    onceMore,
    onceMoreResult,
    overTime,
    overTimeResult
}
