/*
 * Adapter item that holds a list of CompereDrareDexBean entries and reports its layout resource as
 * its view type, so a recycler adapter can pair it with the holder that uses that same layout.
 */
package com.duowan.yylove.home.rank;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.discover.draredex.DrareDexEntry;

import java.util.List;

public class WeekRankData implements BaseAdapterData {
    /**
     * Package-private so WeekRankHolder can read it directly when binding.
     */
    List<DrareDexEntry.CompereDrareDexBean> compereDrareDexBeans;

    public WeekRankData(List<DrareDexEntry.CompereDrareDexBean> compereDrareDexBeans) {
        this.compereDrareDexBeans = compereDrareDexBeans;
    }

    /**
     * Same layout ID as WeekRankHolder.VIEW_TYPE and its getContentViewId.
     */
    @Override
    public int getItemViewType() {
        return R.layout.item_week_rank_for_adapter;
    }
}
