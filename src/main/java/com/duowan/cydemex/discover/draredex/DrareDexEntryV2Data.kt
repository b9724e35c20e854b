package com.duowan.cydemex.discover.draredex

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.gift.entity.toOld

class DrareDexEntryV2Data : BaseAdapterData {
    var star: DrareDex

    constructor(star: DrareDex) {
        this.star = star
        // This mutates the passed DrareDex and replaces any earlier propInfo. It is null when no
        // prop matches propId.
        this.star.propInfo = PropsManager.getInstance().getPropInfo(this.star.propId)?.toOld()
    }



    /**
     * The layout id doubles as the view type.
     */
    override fun getItemViewType(): Int {
        return R.layout.item_week_star_v2
    }
}
