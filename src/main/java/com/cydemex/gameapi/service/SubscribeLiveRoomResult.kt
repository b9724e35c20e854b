package com.cydemex.gameapi.service

/**
 * 接受房间订阅结果
 */
data class SubscribeLiveRoomResult(
    val type: SubscribeType = SubscribeType.subscribe,
    val optResult:Boolean=true,// 操作结果
    val msg: String? ="",
    val uid:Long=0
)
