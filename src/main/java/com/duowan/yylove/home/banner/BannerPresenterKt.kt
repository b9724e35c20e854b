/*
 * Log tag shared by the banner presenter's log calls, exposed to Java as BannerPresenterKt.
 */
@file:JvmName("BannerPresenterKt")

package com.duowan.yylove.home.banner

const val TAG_Banner: String = "BannerPresenter"
