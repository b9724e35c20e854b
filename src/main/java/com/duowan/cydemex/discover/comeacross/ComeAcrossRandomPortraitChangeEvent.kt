package com.duowan.cydemex.discover.comeacross

/**
 * DESC： 随机头像变化Event
 */
class ComeAcrossRandomPortraitChangeEvent
