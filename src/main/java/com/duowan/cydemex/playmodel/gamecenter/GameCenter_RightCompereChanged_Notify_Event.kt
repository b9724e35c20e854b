package com.duowan.cydemex.playmodel.gamecenter

/**
 * GameCenter 频道内连麦嘉宾变化提醒事件
 */
class GameCenter_RightCompereChanged_Notify_Event(val rightOldCompereUid : Long, val rightNewComoereUid : Long)
