/*
 * Shows the charm bill board: the view asks NewBillBoardModel for the first page whenever it is
 * attached or pulled down, and it fills the list when a charm-type bill-board event comes back
 * through its own event binder.
 */
package com.duowan.yylove.engagement.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.duowan.yylove.R;
import nativemap.java.Types;
import com.ixrozo.model.NewBillBoardModel;
import com.ixrozo.model.event.Get_BillBroadList_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.List;

public class RankCharmListView extends RankListView {
    private EventBinder mRankCharmListViewSniperEventBinder;

    /**
     * The passed list goes through setDatas straight away, so it is shown, after its user-info
     * lookup, before the first query result arrives.
     */
    public RankCharmListView(Context context, List<Types.SBillBoardInfo> list) {
        super(context);
        setDatas(list);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super.onAttachedToWindow runs onEventBind, so the bill-board subscription is in place
        // before this request goes out.
        NewBillBoardModel.getInstance().sendQueryBillBoardReq(Types.TBillBoardType.ECharmBillboardInfoType, 0, LOAD_COUNT_ONE_PAGE);
    }

    @Override
    protected void onPullDown() {
        NewBillBoardModel.getInstance().sendQueryBillBoardReq(Types.TBillBoardType.ECharmBillboardInfoType, 0, LOAD_COUNT_ONE_PAGE);
    }

    @Override
    protected void setTypeIndicator(TextView countTextView) {
        Drawable typeIndicator = countTextView.getResources().getDrawable(R.drawable.ic_rank_charm);
        typeIndicator.setBounds(0, 0, typeIndicator.getMinimumWidth(), typeIndicator.getMinimumHeight());
        countTextView.setCompoundDrawables(typeIndicator, null, null, null);
    }

    @BusEvent
    public void onReceiveBillBroadList(Get_BillBroadList_EventArgs event) {
        // Every bill-board view gets the same event type, so this check drops replies for the
        // other boards.
        if ( event.getType() == Types.TBillBoardType.ECharmBillboardInfoType.getValue()) {
            setDatas(event.getResult());
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and then reused across attach cycles.
        if (mRankCharmListViewSniperEventBinder == null) {
            mRankCharmListViewSniperEventBinder = new RankCharmListView$$EventBinder();
        }
        mRankCharmListViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mRankCharmListViewSniperEventBinder != null) {
            mRankCharmListViewSniperEventBinder.unBindEvent();
        }
    }

    @Override
    protected void onPullUp() {
        // There is no paging here: pull-up only resets the footer, and replies go through
        // setDatas, so the list never grows beyond the first page.
        getListFooter().reset();
    }

    public void refresh(){
        onPullDown();
    }
}
