package com.ixrozo.yysdkpackage

/**
 * 音量改变的信息
 */
class OnVolumeChangeEvent internal constructor(val uid: Long, val volume: Int)
