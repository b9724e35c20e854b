/*
 * Recycler view holder that renders one WeekRankData by passing its bean list to a bound
 * WeekRankItemView. WeekRankHolder_ViewBinding fills the item view field from the
 * view_week_rank_item child, and updateItem relies on that field being set. Construction, binding
 * and layout lookup each write a debug log line.
 */
package com.duowan.yylove.home.rank;


import com.duowan.cydemex.home.rank.WeekRankItemView;
import android.view.View;

import butterknife.BindView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

public class WeekRankHolder extends BaseViewHolder<WeekRankData> {
    /**
     * Equal to WeekRankData.getItemViewType and to getContentViewId.
     */
    public static final int VIEW_TYPE = R.layout.item_week_rank_for_adapter;

    @BindView(R.id.view_week_rank_item)
    WeekRankItemView mViewWeekRankItem;

    public WeekRankHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        MLog.debug("WeekRankHolder", "WeekRankHolder success");
    }

    @Override
    public void updateItem(WeekRankData itemData, int position) {
        MLog.debug("WeekRankHolder", "updateItem success");
        // Reads the package-private list straight from the data object, with no null or empty
        // check here.
        mViewWeekRankItem.setDatas(itemData.compereDrareDexBeans);
    }

    @Override
    protected int getContentViewId() {
        MLog.debug("WeekRankHolder", "getContentViewId success");
        return R.layout.item_week_rank_for_adapter;
    }
}
