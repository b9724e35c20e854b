/*
 * Turns a DrareDexEntry into adapter rows for a WeekStartView. queryData asks
 * DiscoverModel.queryWeekData to fetch the data. onQueryDrareDexSucceed then builds the list and
 * either shows it or switches the view to its empty state, while onQueryDrareDexFail tells the
 * view the query failed.
 */
package com.duowan.yylove.discover.draredex;


import com.duowan.cydemex.discover.draredex.DrareDexEntry;
import com.duowan.cydemex.discover.draredex.DrareDexHostData;
import com.duowan.cydemex.discover.draredex.DrareDexHostGuideData;
import com.duowan.cydemex.discover.draredex.DrareDexRichManData;
import com.duowan.cydemex.discover.draredex.DrareDexRichManGuideData;
import com.duowan.cydemex.discover.draredex.WeekStartView;
import com.duowan.yylove.MakeFriendsApplication;
import com.duowan.cydemex.common.BasePresenter;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.yylove.discover.DiscoverModel;
import com.duowan.yylove.discover.callback.DiscoverModelCallBack;

import java.util.ArrayList;
import java.util.List;

class DrareDexPresenter extends BasePresenter<WeekStartView> implements DiscoverModelCallBack.DrareDexCallBack {

    /**
     * The number of fixed guide rows that processData adds, used to tell when no real rows follow
     * them.
     */
    private static final int ITEM_GUIDE = 2;

    /**
     * Kept alongside the view given to the base presenter; every update checks it for null first.
     */
    private WeekStartView mWeekStartView;

    public DrareDexPresenter(WeekStartView view) {
        super(view);
        mWeekStartView = view;
    }

    private void setAdapterData(List<BaseAdapterData> baseAdapterData) {
        if (mWeekStartView != null) {
            mWeekStartView.setAdapterData(baseAdapterData);
        }
    }

    private void setEmpty() {
        if (mWeekStartView != null) {
            mWeekStartView.setEmpty();
        }
    }

    /**
     * Builds the rows in this order: host guide, host rows, rich-man guide, rich-man rows. A
     * section's rows are skipped when its source list is null, and a null entry returns null.
     */
    private List<BaseAdapterData> processData(DrareDexEntry drareDexEntry) {
        if (drareDexEntry == null) {
            return null;
        }

        List<BaseAdapterData> list = new ArrayList<>();
        list.add(new DrareDexHostGuideData());
        if (drareDexEntry.getCompereDrareDex() != null) {
            List<DrareDexHostData> hostList = DrareDexHostData.transformList(drareDexEntry.getCompereDrareDex());
            list.addAll(hostList);
        }
        list.add(new DrareDexRichManGuideData());
        if (drareDexEntry.getUserDrareDex() != null) {
            List<DrareDexRichManData> richManList = DrareDexRichManData.transformList(drareDexEntry.getUserDrareDex());
            list.addAll(richManList);
        }

        return list;
    }

    /**
     * Only starts the request. The view is updated only from onQueryDrareDexSucceed or
     * onQueryDrareDexFail.
     */
    void queryData() {
        MakeFriendsApplication.instance().getModel(DiscoverModel.class).queryWeekData();
    }

    private void loadData(DrareDexEntry result) {
        List<BaseAdapterData> list = processData(result);
        // only the two guide items means there is nothing to show
        if (list == null || list.size() <= ITEM_GUIDE) {
            setEmpty();
        } else {
            setAdapterData(list);
        }
    }

    @Override
    public void onQueryDrareDexSucceed(DrareDexEntry result) {
        loadData(result);
    }

    @Override
    public void onQueryDrareDexFail() {
        if (mWeekStartView != null) {
            mWeekStartView.onQueryFail();
        }
    }
}
