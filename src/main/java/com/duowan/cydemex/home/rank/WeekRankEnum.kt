/*
 * Source-retained marker annotation whose two int constants tell last week's ranking apart from
 * the current week's.
 */
package com.duowan.cydemex.home.rank

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class WeekRankEnum {
    companion object {
        const val LastWeek = 0
        const val CurrentWeek = 1
    }
}
