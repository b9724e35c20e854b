/*
 * Contract for a web view business: open a page, close it, and report or set whether it is
 * showing.
 */
package com.duowan.cydemex.engagement.web

/**
 * des：WebView 所有业务需要继承统一接口，可以在里面处理自己的业务逻辑
 */
interface WebViewBusiness {
    var businessType: BusinessType

    fun openWeb(url: String?, param: Param? = null)

    // 业务退出
    fun closeWeb(): Boolean

    fun isShowed(): Boolean

    fun setShowTag(show: Boolean)
}
