/*
 * Receives page-selection and scroll callbacks relayed from RankPager's tab strip.
 */
package com.duowan.yylove.rank

interface TabChangeListener {
    fun onPageSelected(position: Int)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
