package com.duowan.cydemex.engagement.fight.eventarg;

/**
 * 结果动画播放完成通知
 */
public class AllaDor_ResultAnimPlayFinishedNotify {
}
