package com.duowan.cydemex.discover.comeacross

/**
 * DESC： 检查随机头像Event
 */
class CheckComeAcrossRandomPortraitEvent
