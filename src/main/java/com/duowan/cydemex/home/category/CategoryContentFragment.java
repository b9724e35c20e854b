/*
 * Shows one category tab as a two-column grid and builds its contents from bus events. initViews
 * posts a request for the tab's data, and onDiscoverContentResult rebuilds the list from the
 * common result. On the first tab, onHotTabMoreRecommendResult adds extra entries with duplicates
 * removed, and the fragment then asks for a recommend card and next a week-rank card, inserting
 * each at a fixed adapter position. mAdapterDatas mirrors the adapter and includes a header and
 * the cards, while mRealContentDatas holds only entries. Two received flags delay the choice
 * between the grid and the no-data page until the needed results are in.
 */
package com.duowan.cydemex.home.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.FixedGridLayoutManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.discover.draredex.DrareDexEntry;
import com.duowan.cydemex.home.category.data.CategoryData;
import com.duowan.cydemex.home.category.data.NoData;
import com.duowan.yylove.home.category.event.CategoryHotTabMoreRecoment_EventArgs;
import com.duowan.yylove.home.category.event.CheckCategoryDataEvent;
import com.duowan.yylove.home.category.event.DiscoverCallback_OnDiscoverContentResult_EventArgs;
import com.duowan.yylove.home.category.holder.CategoryContentHolder;
import com.duowan.yylove.home.category.holder.EmptyViewHolder;
import com.duowan.yylove.home.category.holder.NoDataViewHolder;
import com.duowan.yylove.home.event.CheckRecommendDataEvent;
import com.duowan.yylove.home.event.CheckWeekRankDataEvent;
import com.duowan.yylove.home.event.InsertRecommendDataEvent;
import com.duowan.yylove.home.event.InsertWeekRankDataEvent;
import com.duowan.yylove.home.rank.WeekRankData;
import com.duowan.yylove.home.rank.WeekRankHolder;
import com.duowan.cydemex.home.recommend.RecommendData;
import com.duowan.yylove.home.recommend.RecommendHolder;
import com.duowan.cydemex.util.FP;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryContentFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in initViews.
     */
    public static final String KEY_TAB_ID = "KEY_TAB_ID";
    public static final String KEY_FIRST_TAB = "KEY_FIRST_TAB";

    private static final String TAG = "CategoryContentFragment";
    @BindView(R.id.discoverListView)
    RecyclerView mRecyclerView;
    /**
     * Holds a single NoData item; checkEmptyData shows it in place of mRecyclerView when there is
     * no content.
     */
    @BindView(R.id.no_data_page)
    RecyclerView mNoDataRecyclerView;

    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    private BaseRecyclerAdapter mNoDataRecyclerAdapter;

    /**
     * Kept in step with mBaseRecyclerAdapter: an EmptyData header at index 0, the entries, and any
     * inserted recommend or week-rank cards, so its indexes are adapter positions.
     */
    @Nullable
    private volatile List<BaseAdapterData> mAdapterDatas;
    /**
     * Entries only (common, then hot-more), with no header or cards; its size drives the insertion
     * thresholds and the even-count trimming.
     */
    @Nullable
    private volatile List<BaseAdapterData> mRealContentDatas;
    private int mTabId;
    /**
     * Set by the first common result and not cleared anywhere in this class; the insert handlers
     * ignore events until it is set.
     */
    private boolean mInitFinish = false;
    /**
     * Only the first tab merges hot-more data, inserts cards and trims odd counts.
     */
    private boolean mIsFirstTab = false;
    private EventBinder mCategoryContentFragmentSniperEventBinder;
    /**
     * Set when a common result arrives, even a null or empty one, and cleared by
     * resetFromRefreshAction; checkEmptyData does nothing while it is false.
     */
    private boolean mIsRevCommonData = false;
    /**
     * Set when a hot-more result arrives, even a null or empty one; on the first tab
     * checkEmptyData also waits for it.
     */
    private boolean mIsRevHotMoreData = false;
    @Nullable
    private volatile List<BaseAdapterData> mHotTabMoreRecommendDatas;
    @Nullable
    private volatile List<BaseAdapterData> mComCategoryDatas;
    /**
     * Index 0 is the header and entries 1 to 6 follow it, so the recommend card at 7 comes after
     * the sixth entry.
     */
    private static int POSITION_NEW_RECOMMEND = 7;
    /**
     * With the recommend card at 7, entries sit at 1 to 6 and 8 to 9, so 10 follows the eighth
     * entry; without the card, 9 follows the eighth entry.
     */
    private static int POSITION_WEEK_RANK = 10;
    private static int POSITION_WEEK_RANK_NO_NEW_RECOMMEND = POSITION_WEEK_RANK - 1;
    /**
     * Counts adapter items including the header, so six means a header plus five entries.
     */
    private static int NEED_SEND_CHECK_EVENT_LIMIT_SIZE = 6;
    private static int NEED_INSERT_NEW_RECOMMEND_LIMIT_SIZE = 6;
    private static int NEED_INSERT_WEEK_RANK_LIMIT_SIZE = NEED_INSERT_NEW_RECOMMEND_LIMIT_SIZE + 2;

    /**
     * Arguments go in the Bundle so they are restored if the system recreates the fragment.
     */
    public static CategoryContentFragment newInstance(int tabId, boolean isFirstTab) {
        CategoryContentFragment categoryContentFragment = new CategoryContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_ID, tabId);
        bundle.putBoolean(KEY_FIRST_TAB, isFirstTab);
        categoryContentFragment.setArguments(bundle);
        return categoryContentFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binder is created once per fragment and bound each time the view is created;
        // onDestroyView unbinds it.
        if (mCategoryContentFragmentSniperEventBinder == null) {
            mCategoryContentFragmentSniperEventBinder = new CategoryContentFragment$$EventBinder();
        }
        mCategoryContentFragmentSniperEventBinder.bindEvent(this);
        setNeed2AddObserver(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Returns before any list or adapter is created when the fragment is detached or has no
        // arguments.
        if (!isAdded() || (bundle == null)) {
            return;
        }
        mTabId = bundle.getInt(KEY_TAB_ID);
        mIsFirstTab = bundle.getBoolean(KEY_FIRST_TAB);
        /**======================== 普通分类及更多热门开始 ====================**/
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(mActivity);
        // The view types that getSpanSize and the card checks compare against are these layout
        // ids.
        mBaseRecyclerAdapter.registerHolder(EmptyViewHolder.class, R.layout.item_empty_header_view_for_adapter);
        mBaseRecyclerAdapter.registerHolder(CategoryContentHolder.class, R.layout.item_discover_content);
        mBaseRecyclerAdapter.registerHolder(WeekRankHolder.class, R.layout.item_week_rank_for_adapter);
        mBaseRecyclerAdapter.registerHolder(RecommendHolder.class, R.layout.item_recommend_view_for_adapter);
        mRecyclerView.setAdapter(mBaseRecyclerAdapter);
        mRecyclerView.setLayoutManager(getLayoutManager());
        // The lists are created only here, so they stay null if the early return above was taken.
        mAdapterDatas = new ArrayList<>();
        mRealContentDatas = new ArrayList<>();
        mHotTabMoreRecommendDatas = new ArrayList<>();
        mComCategoryDatas = new ArrayList<>();
        /**======================== 普通分类及更多热门结束 ====================**/

        // 空页面
        mNoDataRecyclerAdapter = new BaseRecyclerAdapter(mActivity);
        mNoDataRecyclerAdapter.registerHolder(NoDataViewHolder.class, R.layout.item_discover_nodata);
         LinearLayoutManager nodataLayoutManager = new LinearLayoutManager(mActivity);
        mNoDataRecyclerView.setAdapter(mNoDataRecyclerAdapter);
        mNoDataRecyclerView.setLayoutManager(nodataLayoutManager);
        // The no-data list keeps this one item; afterwards only its visibility changes.
        mNoDataRecyclerAdapter.addData(new NoData());

        // Posts a request carrying this tab's id; onDiscoverContentResult later drops any result
        // whose tabId differs.
        RxBus.getDefault().post(new CheckCategoryDataEvent(mTabId, System.currentTimeMillis()));
        MLog.info("CategoryPresenter", "CategoryContentFragment initFinish mTabId:" + mTabId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_discover_content;
    }

    /**
     * 检查数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the grid or no-data visibility; this does nothing until the received flags
        // allow it.
        checkEmptyData();
    }

    @BusEvent(scheduler = 2)
    public void onDiscoverContentResult(DiscoverCallback_OnDiscoverContentResult_EventArgs discoverContentResult) {
        MLog.info(TAG, "onDiscoverContentResult mTabId:%d", mTabId);
        // Results go to every tab's fragment, and each one keeps only its own tabId.
        if (discoverContentResult.tabId != mTabId) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        // Stops scrolling before the contents are replaced.
        stopScroll();
        // A new common result replaces everything, and the flags are set before the null and empty
        // checks, so a failed result still counts as received and can show the no-data page.
        mComCategoryDatas.clear();
        mAdapterDatas.clear();
        mRealContentDatas.clear();
        mInitFinish = true;
        mIsRevCommonData = true;
        mBaseRecyclerAdapter.clear();
        if (discoverContentResult.mCategoryData == null) {
            checkEmptyData();
            return;
        }
        CategoryData categoryData = discoverContentResult.mCategoryData;
        List<CategoryData.ListBean> listBeans = categoryData.getList();
        if (FP.empty(listBeans)) {
            checkEmptyData();
            return;
        }
        mComCategoryDatas.addAll(listBeans);
        EmptyViewHolder.EmptyData emptyData = new EmptyViewHolder.EmptyData();
        // The header goes in only when there are entries, so an empty result leaves both lists
        // empty.
        mAdapterDatas.add(emptyData);
        mRealContentDatas.addAll(mComCategoryDatas);
        // If hot-more data arrived first, it is deduplicated against the new common list and
        // appended now; otherwise onHotTabMoreRecommendResult appends it when it comes.
        if (mIsFirstTab) {
            if (!FP.empty(mHotTabMoreRecommendDatas)) {
                removeRepeatData();
                if (!FP.empty(mHotTabMoreRecommendDatas)) {
                    mRealContentDatas.addAll(mHotTabMoreRecommendDatas);
                }
            }
        }
        if (mIsFirstTab) {
            MLog.info(TAG, "mListBean size:%d", listBeans.size());
        }
        // Real positions skip the header: five common and three hot entries get 0 to 7 and sit at
        // adapter positions 1 to 8. This result's display type is applied to the hot entries too.
        int size = mRealContentDatas.size();
        for (int i = 0; i < size; i++) {
            BaseAdapterData baseAdapterData = mRealContentDatas.get(i);
            if (baseAdapterData instanceof CategoryData.ListBean) {
                CategoryData.ListBean listBean = (CategoryData.ListBean) baseAdapterData;
                listBean.setDisplayType(categoryData.getDisplayType()); // 设置分类类型 UI
                listBean.setRealPosition(i);
                if (mIsFirstTab) {
                    listBean.setHotTab(true);
                }
            }
        }
        mAdapterDatas.addAll(mRealContentDatas);
        mBaseRecyclerAdapter.setData(mAdapterDatas);
        // 检查发送推荐数据
        sendCheckEvent();
        // 检查空页面
        checkEmptyData();
    }

    /**************** 事件 **********************/

    /**
     * 获取热门分类更多推荐数据
     */
    @BusEvent(scheduler = 2)
    public void onHotTabMoreRecommendResult(CategoryHotTabMoreRecoment_EventArgs categoryHotTabMoreRecoment_eventArgs) {
        MLog.info(TAG, "onHotTabMoreRecommendResult");
        if (categoryHotTabMoreRecoment_eventArgs.tabId != mTabId) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        stopScroll();
        mIsRevHotMoreData = true;
        if (categoryHotTabMoreRecoment_eventArgs.mCategoryData == null) {
            checkEmptyData();
            return;
        }
        final CategoryData categoryData = categoryHotTabMoreRecoment_eventArgs.mCategoryData;
        List<CategoryData.ListBean> listBeanList = categoryData.getList();
        if (FP.empty(listBeanList)) {
            checkEmptyData();
            return;
        }
        // Every entry from this result is flagged as hot and as recommended.
        for (CategoryData.ListBean listBean : listBeanList) {
            listBean.setHotTab(true); //判断热门
            listBean.setBRecommend(true); // 认为插入的是推荐
        }
        // A new result replaces any earlier hot-more list.
        mHotTabMoreRecommendDatas.clear();
        mHotTabMoreRecommendDatas.addAll(listBeanList);

        MLog.info(TAG, "readyInsert category data mIsRevCommonData：%b, size:%d", mIsRevCommonData, mHotTabMoreRecommendDatas.size());
        // Before the common result arrives, the list is only stored, and onDiscoverContentResult
        // merges it later.
        if (mIsRevCommonData) {
            removeRepeatData();
            // Every hot entry may turn out to be a duplicate; the recommend check and the empty
            // check still run.
            if (FP.empty(mHotTabMoreRecommendDatas)) {
                sendCheckEvent();
                checkEmptyData();
                return;
            }
            // Hot entries continue the real positions after the common ones: with four common
            // entries, three hot ones get 4, 5 and 6.
            final int iPos = mComCategoryDatas.size();
            final int iSize = mHotTabMoreRecommendDatas.size();
            for (int i = 0; i < iSize; i++) {
                BaseAdapterData baseAdapterData = mHotTabMoreRecommendDatas.get(i);
                if (baseAdapterData instanceof CategoryData.ListBean) {
                    CategoryData.ListBean listBean = (CategoryData.ListBean) baseAdapterData;
                    listBean.setDisplayType(categoryData.getDisplayType());
                    listBean.setRealPosition(iPos + i);
                }
            }
            mAdapterDatas.addAll(mHotTabMoreRecommendDatas);
            mRealContentDatas.addAll(mHotTabMoreRecommendDatas);
            // iPos 0 means there are no common entries, so onDiscoverContentResult added no
            // header; the header is put at index 0 and the whole list is set. Otherwise only the
            // new entries are appended.
            if (iPos == 0) {
                EmptyViewHolder.EmptyData emptyData = new EmptyViewHolder.EmptyData();
                mAdapterDatas.add(0, emptyData);
                mBaseRecyclerAdapter.setData(mAdapterDatas);
            } else {
                mBaseRecyclerAdapter.addData(mHotTabMoreRecommendDatas);
            }
            sendCheckEvent();
            checkEmptyData();
        }
    }

    /**
     * 主持周星排行
     */
    @BusEvent(scheduler = 2)
    public void onInsertWeekRankDataEvent(InsertWeekRankDataEvent insertWeekRankDataEvent) {
        // Only the first tab shows the week-rank card, and only after its first common result.
        if (!mIsFirstTab) {
            return;
        }
        if (!mInitFinish) {
            return;
        }
        MLog.info(TAG, "onInsertWeekRankDataEvent");
        DrareDexEntry entry = insertWeekRankDataEvent.getEntry();
        if (entry == null) {
            return;
        }
        List<DrareDexEntry.CompereDrareDexBean> compereDrareDex = entry.getCompereDrareDex();
        if (FP.empty(compereDrareDex)) {
            return;
        }
        int size = mRealContentDatas.size();
        // At least eight entries are needed, matching the eighth-entry slot the week-rank
        // positions assume.
        if (FP.empty(mRealContentDatas) || size < NEED_INSERT_WEEK_RANK_LIMIT_SIZE) {
            return;
        }

        // A recommend card at 7 shifts every later item by one, so the week-rank card goes at 10
        // with it and at 9 without it.
        boolean hasters = !FP.empty(mAdapterDatas) && mAdapterDatas.size() > POSITION_NEW_RECOMMEND ? mAdapterDatas.get(POSITION_NEW_RECOMMEND) instanceof RecommendData : false;

        // Both branches of this size test run the same code; only hasters changes the position.
        if (size == NEED_INSERT_WEEK_RANK_LIMIT_SIZE) {
            if (hasters) {
                boolean hasWeekRank = !FP.empty(mAdapterDatas) && mAdapterDatas.size() > POSITION_WEEK_RANK ? mAdapterDatas.get(POSITION_WEEK_RANK) instanceof WeekRankData : false;
                // The card is inserted only if neither the adapter's view type nor the mirror list
                // already shows a week-rank card at that position, so repeated events do not stack
                // a second one there.
                if (mBaseRecyclerAdapter.getItemViewType(POSITION_WEEK_RANK) != R.layout.item_week_rank_for_adapter && !hasWeekRank) {
                    WeekRankData weekRankData = new WeekRankData(compereDrareDex);
                    addOrInsertData(POSITION_WEEK_RANK, weekRankData);
                }
            } else {
                boolean hasWeekRank = !FP.empty(mAdapterDatas) && mAdapterDatas.size() > POSITION_WEEK_RANK_NO_NEW_RECOMMEND ? mAdapterDatas.get(POSITION_WEEK_RANK_NO_NEW_RECOMMEND) instanceof WeekRankData : false;
                if (mBaseRecyclerAdapter.getItemViewType(POSITION_WEEK_RANK_NO_NEW_RECOMMEND) != R.layout.item_week_rank_for_adapter && !hasWeekRank) {
                    WeekRankData weekRankData = new WeekRankData(compereDrareDex);
                    addOrInsertData(POSITION_WEEK_RANK_NO_NEW_RECOMMEND, weekRankData);
                }
            }
        } else {
            if (hasters) {
                boolean hasWeekRank = !FP.empty(mAdapterDatas) && mAdapterDatas.size() > POSITION_WEEK_RANK ? mAdapterDatas.get(POSITION_WEEK_RANK) instanceof WeekRankData : false;
                if (mBaseRecyclerAdapter.getItemViewType(POSITION_WEEK_RANK) != R.layout.item_week_rank_for_adapter && !hasWeekRank) {
                    WeekRankData weekRankData = new WeekRankData(compereDrareDex);
                    addOrInsertData(POSITION_WEEK_RANK, weekRankData);
                }
            } else {
                boolean hasWeekRank = !FP.empty(mAdapterDatas) && mAdapterDatas.size() > POSITION_WEEK_RANK_NO_NEW_RECOMMEND ? mAdapterDatas.get(POSITION_WEEK_RANK_NO_NEW_RECOMMEND) instanceof WeekRankData : false;
                if (mBaseRecyclerAdapter.getItemViewType(POSITION_WEEK_RANK_NO_NEW_RECOMMEND) != R.layout.item_week_rank_for_adapter && !hasWeekRank) {
                    WeekRankData weekRankData = new WeekRankData(compereDrareDex);
                    addOrInsertData(POSITION_WEEK_RANK_NO_NEW_RECOMMEND, weekRankData);
                }
            }
        }
    }

    /**
     * 插入推荐消息
     */
    @BusEvent(scheduler = 2)
    public void onInsertRecommendDataEvent(InsertRecommendDataEvent insertRecommendDataEvent) {
        // Any exception is logged and swallowed; because the week-rank post is inside the try, an
        // exception also skips it.
        try {
            // 不是热门页则不执行插入
            if (!mIsFirstTab) {
                return;
            }
            // 还没检索过数据则忽略
            if (!mInitFinish) {
                return;
            }
            MLog.info(TAG, "onInsertRecommendDataEvent");
            RecommendData recommendData = insertRecommendDataEvent.getRecommendData();
            int size = mRealContentDatas.size();
            // Needs a non-empty recommend list and at least six entries. Six entries plus the
            // header make seven items, so position 7 is just past the end.
            if (recommendData != null && !FP.empty(mRealContentDatas) && !FP.empty(recommendData.getList()) && size
                    >= NEED_INSERT_NEW_RECOMMEND_LIMIT_SIZE && !FP.empty(mAdapterDatas)) {
                // With exactly six entries, only the adapter's view type at 7 is checked. With
                // more, the mirror list is checked as well.
                if (size == NEED_INSERT_NEW_RECOMMEND_LIMIT_SIZE) {
                    MLog.debug(TAG, "add recommend data success ----- 1111");
                    if (mBaseRecyclerAdapter.getItemViewType(POSITION_NEW_RECOMMEND) != R.layout.item_recommend_view_for_adapter) {
                        MLog.debug(TAG, "add recommend data success ----- 1111");
                        addOrInsertData(POSITION_NEW_RECOMMEND, recommendData);
                    } else {
                        MLog.debug(TAG, "not insert recommend data  ----- 1111");
                    }
                } else {
                    boolean hasNewRecommend = !FP.empty(mAdapterDatas) && mAdapterDatas.size() > POSITION_NEW_RECOMMEND ? mAdapterDatas.get(POSITION_NEW_RECOMMEND) instanceof RecommendData : false;
                    if (mBaseRecyclerAdapter.getItemViewType(POSITION_NEW_RECOMMEND) != R.layout.item_recommend_view_for_adapter && !hasNewRecommend) {
                        MLog.debug(TAG, "add recommend data success ----- 2222");
                        addOrInsertData(POSITION_NEW_RECOMMEND, recommendData);
                    } else {
                        MLog.debug(TAG, "not insert recommend data  ----- 22222");
                    }
                }
            }
            // 尝试推荐完，尝试插入周星
            RxBus.getDefault().post(new CheckWeekRankDataEvent());
        } catch (Exception e) {
            MLog.error(TAG, "onInsertRecommendDataEvent error ", e);
        }
    }

    /**************** 帮助方法 *******************/
    private void stopScroll() {
        if (mRecyclerView != null) {
            mRecyclerView.stopScroll();
        }
    }

    public void scrollToTop() {
        MLog.debug("scrollToTop", "smoothScrollToPosition");
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 重置数据
     */
    public void resetFromRefreshAction() {
        // Clears the hot-more list and both flags so checkEmptyData waits for fresh results. The
        // adapter and mInitFinish are left as they are until new results arrive.
        if (mIsFirstTab && !FP.empty(mHotTabMoreRecommendDatas)) {
            mHotTabMoreRecommendDatas.clear();
        }
        mIsRevCommonData = false;
        mIsRevHotMoreData = false;
    }

    /**
     * 检查空页面
     */
    private void checkEmptyData() {
        MLog.info(TAG, "checkEmptyData");
        // 没有接受到普通数据则忽略
        if (!mIsRevCommonData) {
            return;
        }
        // 是热门页并且没有接受到更多推荐也忽略
        if (mIsFirstTab && !mIsRevHotMoreData) {
            return;
        }
        // checkEvenData may drop the last entry, so emptiness is tested again afterwards.
        if (FP.empty(mRealContentDatas)) {
            mNoDataRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            checkEvenData();
            if (FP.empty(mRealContentDatas)) {
                mNoDataRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoDataRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检查是否是偶数
     */
    private synchronized void checkEvenData() {
        try {
            // Only the first tab trims, and only when both results have arrived.
            if (!mIsFirstTab || !mIsRevHotMoreData || !mIsRevCommonData) {
                return;
            }
            if (FP.empty(mRealContentDatas)) {
                return;
            }
            int iSize = mRealContentDatas.size();
            MLog.info(TAG, "checkEventData size:%d", iSize);
            // With two columns, an odd count leaves one cell alone in the last row: nine entries
            // become eight, which fill four rows.
            if (iSize % 2 == 0) {
                return;
            }
            // The removed entry is found in the mirror by reference, because the mirror's indexes
            // include the header and cards. The entry is then removed from the mirror and, by that
            // index, from the adapter.
            BaseAdapterData baseAdapterData = mRealContentDatas.remove(iSize - 1);
            int size = mAdapterDatas.size();
            int oddPosition = -1;
            for (int i = 0; i < size; i++) {
                if (baseAdapterData == mAdapterDatas.get(i)) {
                    oddPosition = i;
                    break;
                }
            }
            mAdapterDatas.remove(baseAdapterData);

            // If the entry is not found in the mirror, the adapter is left unchanged.
            if (oddPosition != -1) {
                mBaseRecyclerAdapter.removeData(oddPosition);
            }
        } catch (Exception exp) {
            MLog.error(TAG, "exp 1: %s", exp.getMessage());
        }
    }

    /**
     * 发送推荐事件
     */
    private void sendCheckEvent() {
        // On the first tab, a header plus at least five entries triggers a request for the
        // recommend card.
        if (mIsFirstTab && mAdapterDatas.size() >= NEED_SEND_CHECK_EVENT_LIMIT_SIZE) {
            MLog.debug(TAG, "send check event");
            RxBus.getDefault().post(new CheckRecommendDataEvent());
        }
    }


    /**
     * 在指定位置插入数据，超出列表长度时追加到末尾
     */
    private synchronized void addOrInsertData(int position, BaseAdapterData data) {
        stopScroll();
        // The callers' minimum sizes keep position inside mAdapterDatas. For example, a header
        // plus eight entries and no recommend card is nine items, so position 9 appends.
        mAdapterDatas.add(position, data);
        // If the count equals position, insertData adds at the end; addData is used only when
        // position is past the end.
        if (mBaseRecyclerAdapter.getItemCount() < position) {
            mBaseRecyclerAdapter.addData(data);
        } else {
            mBaseRecyclerAdapter.insertData(position, data);
        }
    }

    /**
     * 获取排序管理器
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        // Two spans: entries take one cell, while the header, recommend and week-rank items take
        // the full row. Any other view type falls back to one cell.
        final GridLayoutManager layoutManager = new FixedGridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mBaseRecyclerAdapter.getItemViewType(position)) {
                    case R.layout.item_discover_content: {
                        return 1;
                    }
                    case R.layout.item_week_rank_for_adapter:
                    case R.layout.item_recommend_view_for_adapter:
                    case R.layout.item_empty_header_view_for_adapter: {
                        return 2;
                    }
                }
                return 1;
            }
        });
        return layoutManager;
    }

    /**
     * 处理数据
     */
    private void removeRepeatData() {
        // Collects the common entries whose uid also appears in the hot-more list and removes them
        // from the hot-more list with removeAll. Each hot item is cast to ListBean because only
        // ListBeans are stored there.
        if (FP.empty(mComCategoryDatas) || FP.empty(mHotTabMoreRecommendDatas)) {
            return;
        }
        Map<Long, BaseAdapterData> comMap = toMap(mComCategoryDatas);
        List<BaseAdapterData> hasRemoveList = new ArrayList<>();
        for (BaseAdapterData data : mHotTabMoreRecommendDatas) {
            long uid = ((CategoryData.ListBean) data).getUid();
            BaseAdapterData baseAdapterData = comMap.get(uid);
            if (baseAdapterData != null) {
                hasRemoveList.add(baseAdapterData);
            }
        }
        if (!FP.empty(hasRemoveList)) {
            mHotTabMoreRecommendDatas.removeAll(hasRemoveList);
        }
    }

    /**
     * 转换HashMap
     */
    private Map<Long, BaseAdapterData> toMap(@NonNull List<BaseAdapterData> baseAdapterDatas) {
        // Items that are not ListBean are skipped, and if two entries share a uid, the later one
        // replaces the earlier.
        Map<Long, BaseAdapterData> map = new HashMap<>();
        for (BaseAdapterData baseAdapterData : baseAdapterDatas) {
            if (baseAdapterData instanceof CategoryData.ListBean) {
                map.put(((CategoryData.ListBean) baseAdapterData).getUid(), baseAdapterData);
            }
        }
        return map;
    }

    @Override
    public void onDestroyView() {
        // Unbinding stops bus events from reaching handlers that use the destroyed views. The
        // binder is kept and bound again in the next onViewCreated.
        super.onDestroyView();
        if (mCategoryContentFragmentSniperEventBinder != null) {
            mCategoryContentFragmentSniperEventBinder.unBindEvent();
        }
    }
}
