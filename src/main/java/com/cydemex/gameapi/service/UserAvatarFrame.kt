package com.cydemex.gameapi.service

/**
 * 对协议层的封装
 */
data class UserAvatarFrame(
    var uid: Long,
    var url: String?,
    var urlSvga: String?
)
