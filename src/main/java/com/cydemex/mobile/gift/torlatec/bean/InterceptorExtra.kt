/*
 * Holds display flags for one gift. By default the top floating effect, ComboView and default
 * notice area are on, and the forced small combo effect is off.
 */
package com.cydemex.mobile.gift.torlatec.bean

import androidx.annotation.Keep

/**
 * 描述：额外的数据
 *
 */
@Keep
class InterceptorExtra {

    /**
     * 是否播放顶部飘动效果
     */
    var needTorlaTec: Boolean = true

    /**
     * 是否出ComboView
     */
    var needComboView: Boolean = true

    /**
     * 是否强制播放小连击动效
     */
    var forceSmallCombo: Boolean = false

    /**
     * 是否大礼物默认告示区
     */
    var needNormalScreenMsg: Boolean = true

    /**
     * Prints all four flags for logging.
     */
    override fun toString(): String {
        return "InterceptorExtra(needTorlaTec=$needTorlaTec, needComboView=$needComboView, forceSmallCombo=$forceSmallCombo, needNormalScreenMsg=$needNormalScreenMsg)"
    }


}
