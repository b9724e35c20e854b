/*
 * Adds success and timeout callbacks, which the presenter drives, to BaseView.
 */
package com.duowan.yylove.home.banner


import com.duowan.cydemex.home.banner.Banner
import com.duowan.cydemex.common.BaseView

interface BannerView : BaseView {

    fun onQuerySucceed(bannerList: List<Banner>? = null)
    fun onQueryTimout()
}
