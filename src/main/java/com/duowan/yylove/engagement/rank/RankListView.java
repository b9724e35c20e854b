/*
 * Base list view for the bill-board rankings. Its pull-to-refresh header and footer check the
 * network before calling the subclass hooks. setDatas turns a ranking list into rows by first
 * fetching each entry's person base info and then replacing the list on the main thread. Event
 * binding follows the window: attaching binds the person-info binder, and subclasses add their
 * own, while detaching drops pending info lookups and unbinds.
 */
package com.duowan.yylove.engagement.rank;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.duowan.cydemex.common.VLListFooterCommon;
import com.duowan.cydemex.common.VLListHeaderCommon;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLListView;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class RankListView extends VLListView implements EventCompat {
    /**
     * Rows per request; subclasses ask for ranges such as 0 to 24.
     */
    public static final int LOAD_COUNT_ONE_PAGE = 24;

    /**
     * Holds the pending user-info lookups; it is cleared on detach.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected abstract void onPullDown();

    protected abstract void onPullUp();

    protected abstract void setTypeIndicator(TextView countTextView);

    public RankListView(Context context) {
        super(context);
        // No dividers, a transparent cache hint and a transparent selector, so rows draw only
        // their own backgrounds.
        listView().setDividerHeight(0);
        listView().setHeaderDividersEnabled(false);
        listView().setFooterDividersEnabled(false);
        listView().setCacheColorHint(0);
        listView().setSelector(new ColorDrawable(0));

        VLListHeaderCommon listHeader = new VLListHeaderCommon(0);
        listHeader.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                // When offline, the header is reset here and a network error toast is shown, and
                // onPullDown is not called.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    getListHeader().reset();
                    ToastUtil.showNetworkError(getContext());
                    return;
                }
                onPullDown();
            }
        });
        setListHeader(listHeader);

        VLListFooterCommon listFooter = new VLListFooterCommon();
        listFooter.setPullUpRefreshHandler(new VLListFooterCommon.PullUpRefreshHandler() {
            @Override
            public void onPullUpToRefresh() {
                // The same offline guard applies to pull-up: reset the footer and show the toast
                // instead of calling onPullUp.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    getListFooter().reset();
                    ToastUtil.showNetworkError(getContext());
                    return;
                }
                onPullUp();
            }
        });
        setListFooter(listFooter);

    }

    /**
     * The header is reset whether or not the list had entries, which ends a pull-down refresh even
     * on an empty reply; the rows themselves change only later, when the user-info lookup answers.
     */
    public void setDatas(final List<Types.SBillBoardInfo> rankDatas) {
        if (!FP.empty(rankDatas)) { // 获取用户信息后将数据送给ListView
            getDatasWithUserInfo(rankDatas);
        }
        getListHeader().reset();
    }

    private void getDatasWithUserInfo(final List<Types.SBillBoardInfo> rankDatas) {
        if (rankDatas == null || rankDatas.isEmpty()) return;
        // Null entries are skipped, so uids may be shorter than rankDatas.
        List<Long> uids = new ArrayList<>();
        for (Types.SBillBoardInfo rankInfo : rankDatas) {
            if (rankInfo != null) {
                uids.add(rankInfo.uid);
            }
        }

        if (uids.size() > 0) {
            Consumer<List<Types.SPersonBaseInfo>> getPersonInfoConsumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                @Override
                public void accept(List<Types.SPersonBaseInfo> personInfos) throws Exception {
                    // A null or empty info reply leaves the list untouched, so rows appear only
                    // once some info arrives.
                    if (personInfos == null || personInfos.isEmpty()) return;
                    for (Types.SBillBoardInfo rankInfo : rankDatas) {
                        if (rankInfo == null) {
                            return;
                        }
                        // Entries are matched to infos by uid. If two infos share a uid the later
                        // one wins, and entries with no match keep their current info.
                        for (Types.SPersonBaseInfo personInfo : personInfos) {
                            if (personInfo != null) {
                                if (rankInfo.uid == personInfo.uid) {
                                    rankInfo.info = personInfo;
                                }
                            }
                        }
                        // The posted task clears the list and adds all of rankDatas, so what is
                        // shown is replaced, not appended. It goes through the main thread because
                        // the lookup was given the io scheduler.
                        YYTaskExecutor.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                dataClear();
                                datasAddTail(VLRankType.class, rankDatas);
                                dataCommit(0);
                            }
                        });
                    }

                }
            };

            // The disposable is kept so that a lookup still running at detach can be dropped; a
            // null result is simply not tracked.
            Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(uids, Schedulers.io(),
                    getPersonInfoConsumer);
            if ( disposable != null ) {
                mCompositeDisposable.add(disposable);
            }
        }
    }

    /**
     * Appends rows after the current ones, unlike setDatas, which replaces them; the footer is
     * reset even when nothing was added.
     */
    public void addDatas(List<Types.SBillBoardInfo> addRankDatas) {
        if (!FP.empty(addRankDatas)) {
            datasAddTail(VLRankType.class, addRankDatas);
            dataCommit(3);
        }

        getListFooter().reset();
    }


    protected void onDetachedFromWindow() {
        // clear rather than dispose keeps the container usable, so a view that is attached again
        // can track new lookups.
        mCompositeDisposable.clear();
        super.onDetachedFromWindow();
        onEventUnBind();
    }

    /**
     * Binding happens after super, and subclasses send their first query only after calling this,
     * so their replies find a subscriber.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onEventBind();
    }

    @Override
    public void onEventBind() {
        if (mRankListViewSniperEventBinder == null) {
            mRankListViewSniperEventBinder = new RankListView$$EventBinder();
        }
        mRankListViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mRankListViewSniperEventBinder != null) {
            mRankListViewSniperEventBinder.unBindEvent();
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs event) {
    }

    private EventBinder mRankListViewSniperEventBinder;
}
