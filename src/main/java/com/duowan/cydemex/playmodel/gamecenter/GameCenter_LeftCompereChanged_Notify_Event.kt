package com.duowan.cydemex.playmodel.gamecenter

/**
 * GameCenter 频道内左男嘉宾变化提醒事件
 */
class GameCenter_LeftCompereChanged_Notify_Event(val leftOldCompereUid : Long, val leftNewComoereUid : Long)
