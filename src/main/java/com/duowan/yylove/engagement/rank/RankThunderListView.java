/*
 * Shows the EThunderBillboardInfoType bill board using offset-based requests. offset counts the
 * entries received since the last reset; a reply at offset 0 replaces the list, and later replies
 * are appended. The view also registers with NotificationCenter, but only while it is attached.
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
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.List;

public class RankThunderListView extends RankListView {
    private EventBinder mRankThunderListViewSniperEventBinder;
    /**
     * Start index of the next request, reset to 0 on attach and on pull-down.
     */
    int offset = 0;

    public RankThunderListView(Context context, List<Types.SBillBoardInfo> list) {
        super(context);
        setDatas(list);
    }

    @Override
    protected void onAttachedToWindow() {
        // super binds events first, so the query below is sent with its subscriber in place;
        // offset is zeroed so the reply replaces the list rather than appending to it.
        super.onAttachedToWindow();
        NotificationCenter.INSTANCE.addObserver(this);
        offset = 0;
        queryData();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This removal mirrors the addObserver call in onAttachedToWindow.
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    protected void onPullDown() {
        offset = 0;
        queryData();
    }

    @Override
    protected void setTypeIndicator(TextView countTextView) {
        Drawable typeIndicator = countTextView.getResources().getDrawable(R.drawable.icon_rank_thunder);
        typeIndicator.setBounds(0, 0, typeIndicator.getMinimumWidth(), typeIndicator.getMinimumHeight());
        countTextView.setCompoundDrawables(typeIndicator, null, null, null);
    }

    @BusEvent
    public void onReceiveBillBroadList(Get_BillBroadList_EventArgs event) {
        if (event.getType() == Types.TBillBoardType.EThunderBillboardInfoType.getValue()) {
            // Example: at offset 0, a 24-entry reply calls setDatas and moves offset to 24;
            // another thunder reply after that is appended through addDatas and moves offset to
            // 48.
            if (offset == 0) {
                setDatas(event.getResult());
            } else {
                addDatas(event.getResult());
            }
            offset += event.getResult().size();
        }
    }

    void queryData() {
        // Requests the range from offset to offset plus one page, for example 24 to 48 once offset
        // is 24.
        NewBillBoardModel.getInstance().sendQueryBillBoardReq(Types.TBillBoardType.EThunderBillboardInfoType, offset, offset + LOAD_COUNT_ONE_PAGE);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mRankThunderListViewSniperEventBinder == null) {
            mRankThunderListViewSniperEventBinder = new RankThunderListView$$EventBinder();
        }
        mRankThunderListViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mRankThunderListViewSniperEventBinder != null) {
            mRankThunderListViewSniperEventBinder.unBindEvent();
        }
    }

    @Override
    protected void onPullUp() {
        // Pull-up does not call queryData; it only resets the footer.
        getListFooter().reset();
    }

    public void refresh() {
        onPullDown();
    }
}
