package com.duowan.cydemex.discover.comeacross

/**
 * DESC： 保存随机头像的Event
 */
class ComeAcrossRandomPortraitEvent(val portraits: List<String>?)
