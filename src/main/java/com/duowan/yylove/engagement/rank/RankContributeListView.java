/*
 * Shows the bill board of type EFortuneBillboardInfoType. Attaching or pulling down asks
 * NewBillBoardModel for the first page, and the reply comes back as a bill-board event that this
 * view's own binder routes here and the view filters by type.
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

public class RankContributeListView extends RankListView {
    private EventBinder mRankContributeListViewSniperEventBinder;

    /**
     * The given list is applied through setDatas right away, ahead of any query reply.
     */
    public RankContributeListView(Context context, List<Types.SBillBoardInfo> list) {
        super(context);
        setDatas(list);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super.onAttachedToWindow has already called onEventBind, so the reply to this request
        // can reach onReceiveBillBroadList.
        NewBillBoardModel.getInstance().sendQueryBillBoardReq(Types.TBillBoardType.EFortuneBillboardInfoType, 0, LOAD_COUNT_ONE_PAGE);
    }

    @Override
    protected void onPullDown() {
        // This always asks for the first page, from 0 to LOAD_COUNT_ONE_PAGE, and the reply
        // replaces what is shown.
        NewBillBoardModel.getInstance().sendQueryBillBoardReq(Types.TBillBoardType.EFortuneBillboardInfoType, 0, LOAD_COUNT_ONE_PAGE);
    }

    @Override
    protected void setTypeIndicator(TextView countTextView) {
        Drawable typeIndicator = countTextView.getResources().getDrawable(R.drawable.ic_rank_contribute);
        typeIndicator.setBounds(0, 0, typeIndicator.getMinimumWidth(), typeIndicator.getMinimumHeight());
        countTextView.setCompoundDrawables(typeIndicator, null, null, null);
    }

    @BusEvent
    public void onReceiveBillBroadList(Get_BillBroadList_EventArgs event) {
        // The same event carries every board type; only EFortuneBillboardInfoType results replace
        // this list.
        if ( event.getType() == Types.TBillBoardType.EFortuneBillboardInfoType.getValue()) {
            setDatas(event.getResult());
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mRankContributeListViewSniperEventBinder == null) {
            mRankContributeListViewSniperEventBinder = new RankContributeListView$$EventBinder();
        }
        mRankContributeListViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // super.onEventUnBind releases the base person-info binder before this view's own binder.
        super.onEventUnBind();
        if (mRankContributeListViewSniperEventBinder != null) {
            mRankContributeListViewSniperEventBinder.unBindEvent();
        }
    }

    @Override
    protected void onPullUp() {
        // Pull-up loads nothing more here; it only resets the footer.
        getListFooter().reset();
    }
}
