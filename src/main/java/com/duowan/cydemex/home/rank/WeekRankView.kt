/*
 * Callbacks through which WeekRankPresenter reports results, each carrying the requested week,
 * with a separate success and failure pair for the V2 query.
 */
package com.duowan.cydemex.home.rank

import com.duowan.cydemex.common.BaseView
import com.duowan.cydemex.discover.draredex.DrareDexEntry
import com.duowan.cydemex.discover.draredex.DrareDexEntryV2

interface WeekRankView : BaseView {
    fun onQueryWeekRankDataSuccess(week: Int, data: DrareDexEntry?)
    fun onQueryWeekRankDataFail(week: Int)

    fun onQueryWeekRankDataSuccessV2(week: Int, data: DrareDexEntryV2?)
    fun onQueryWeekRankDataFailV2(week: Int)
}
