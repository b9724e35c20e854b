/*
 * Callbacks for the rank query result, each tagged with the requested week.
 */
package com.duowan.cydemex.discover.richstar

import com.duowan.cydemex.common.BaseView

interface RichRankView : BaseView {
    fun onQueryRichRankDataSuccess(week: Int, richRankData: RichRankData?)
    fun onQueryRichRankDataFail(week: Int)
}
