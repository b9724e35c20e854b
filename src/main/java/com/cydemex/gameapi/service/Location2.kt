package com.cydemex.gameapi.service

/**
 * 尺寸
 */
data class Location2(
    var width: Int = 0,
    var height: Int = 0,
)
