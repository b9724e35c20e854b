/*
 * Holds a compere recommendation response: a status code plus compere entries with city, province,
 * uid, url and recommendation title. @Keep stops the shrinker from removing or renaming these
 * classes and fields.
 */
package com.duowan.cydemex.playmodel.engagement.entity

import android.support.annotation.Keep

@Keep
class CompereData {
    /**
     * status : 1
     * compereList : [{"city":"东城","uid":7689,"url":"xxxx","recomm_title":"推荐理由","province":"北京"},{"city":"东城","uid":7689,"url":"xxxx","recomm_title":"推荐理由","province":"北京"},{"city":"东城","uid":7689,"url":"xxxx","recomm_title":"推荐理由","province":"北京"},{"city":"东城","uid":7689,"url":"xxxx","recomm_title":"推荐理由","province":"北京"},{"city":"东城","uid":7689,"url":"xxxx","recomm_title":"推荐理由","province":"北京"},{"city":"东城","uid":7689,"url":"xxxx","recomm_title":"推荐理由","province":"北京"}]
     */

    var status: Int = 0
    /**
     * Stays null when no list was set, so callers must check before iterating.
     */
    var compereList: List<CompereListBean>? = null

    @Keep
    class CompereListBean {
        /**
         * city : 东城
         * uid : 7689
         * url : xxxx
         * recomm_title : 推荐理由
         * province : 北京
         */

        var city: String? = null
        /**
         * Left at 0 when no uid is set.
         */
        var uid: Long = 0
        var url: String? = null
        var recomm_title: String? = null
        var province: String? = null
    }
}
