package com.duowan.cydemex.playmodel.gamecenter

/**
 * GameCenter 频道内连麦嘉宾状态变化提醒事件
 */
class GameCenter_RightCompereStatusChanged_Notify_Event(val oldVideoStatus : Long, val newVideoStatus : Long)
