/*
 * Data for one menu entry; entryId and needLogin have no defaults and must always be passed.
 */
package com.duowan.lovebase.utils.menu

import androidx.annotation.Keep

@Keep
data class MenuInfo(
    var menuName: String = "",
    var resId: Int = 0,
    // 红点
    var showRedDot: Boolean = false,
    var imageUrl: String = "",
    var entryId: Int,
    // 是否需要登录
    var needLogin: Boolean
)
