/*
 * Receives one page of recommendations, possibly null, from the presenter.
 */
package com.duowan.cydemex.home.recommend

import com.duowan.cydemex.common.BaseView

interface IRecommendView :BaseView {
    fun onRecommendResult(recommendData: RecommendData?)
}
