/*
 * Shows two ranked lists of rich users, this week and last week, as two pages of a RankPager, plus
 * a rule tip that the title bar toggles. initBeforeView creates the RichRankPresenter. initViews
 * builds both pages, and each page sends queryRichRankData at once, with index 0 or 1. The
 * presenter answers through the RichRankView callbacks, which pick the adapter and container by
 * that index. Each row becomes a NobilityGodRichNormalData, and the first three are grouped into
 * one NobilityGodRichTopData. The noble-grade helpers at the end are public and static, so they
 * work without an activity instance.
 */
package com.duowan.cydemex.discover.nobility;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.discover.richstar.RichRankData;
import com.duowan.cydemex.discover.richstar.RichRankPresenter;
import com.duowan.cydemex.discover.richstar.RichRankView;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.yylove.rank.RankPager;
import com.duowan.yylove.rank.TabChangeListener;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NobilityGodRichActivity extends BaseActivity implements RichRankView {
    @BindView(R.id.titleComponent)
    MFTitle mMFTitle;

    @BindView(R.id.rank_pager)
    RankPager<MyLoadingAnimator> mRankPager;

    /**
     * Rule tip shown and hidden by the title's right button; once shown, it is hidden again after
     * five seconds by mHideRunnalbe.
     */
    @BindView(R.id.rank_rule_view)
    TextView mRankRuleView;

    /**
     * Created in initBeforeView and needed by both initList queries; it is detached in onDestroy.
     */
    private RichRankPresenter mPresenter;

    /**
     * Loading containers for the two pages. Each wraps its RecyclerView and switches between
     * loading, content, empty and fail views. This is index 0 (this week), Last is index 1 (last
     * week).
     */
    MyLoadingAnimator mLoadingThis;
    MyLoadingAnimator mLoadingLast;
    RecyclerView mRecyclerViewThis;
    RecyclerView mRecyclerViewLast;

    private BaseRecyclerAdapter mAdapterThis;
    private BaseRecyclerAdapter mAdapterLast;

    /**
     * Set once a list has shown either content or its empty view; onQueryFail leaves loaded lists
     * alone.
     */
    private boolean mLoadedThis;
    private boolean mLoadedLast;

    /**
     * Single instances, so the exact runnable that was posted can later be removed from the
     * main-thread queue.
     */
    private MarqueeRunnable mMarqueeRunnable = new MarqueeRunnable();
    private HideRunnalbe mHideRunnalbe = new HideRunnalbe();

    class MarqueeRunnable implements Runnable {
        @Override
        public void run() {
            // The check is needed because this runs from the main-thread queue some time after it
            // is posted. Giving the tip focus lets a marquee-scrolling TextView start moving.
            if (mRankRuleView != null) mRankRuleView.requestFocus();
        }
    }

    class HideRunnalbe implements Runnable {
        @Override
        public void run() {
            // Hides the tip only if it is still showing, so a tip that the button already closed
            // is left unchanged.
            if (mRankRuleView != null && mRankRuleView.getVisibility() == View.VISIBLE) {
                mRankRuleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Noble grade codes as returned by getNobleGrade: 0 for none and 100 to 107 for the ranks that
     * have icons.
     */
    private static final int CIBILIAN = 0;
    private static final int KNIGHT = 100;
    private static final int BARON = 101;
    private static final int VISCOUNT = 102;
    private static final int EARL = 103;
    private static final int MARQUESS = 104;
    private static final int DUKE = 105;
    private static final int KING = 106;
    private static final int GUARDIAN = 107;
    /**
     * Marks a grade without an icon; as a negative value it fails the resId > 0 test in
     * getNobleGradeDrawable, which then returns null.
     */
    static final int NO_ICON = -1;
    /**
     * Number of leading entries that adjustAdapterData groups into the single top block.
     */
    private static final int TOP = 3;


    public static void navigateFrom(Context context) {
        // Without a network connection, the user only sees a toast and the screen is not opened.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            MFToastUtil.showToast(R.string.network_not_available);
            return;
        }
        Intent intent = new Intent(context, NobilityGodRichActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // initList queries through mPresenter, so the presenter must be created here, before
        // initViews runs.
        mPresenter = new RichRankPresenter(this);
    }

    @Override
    public void initViews() {
        // Sets up the title first, then builds both pages and sends their queries.
        initTitle();
        initList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_nobility_god_rich;
    }


    private void initTitle() {
        mMFTitle.setTitle(R.string.nobility_god_rich_tile);
        mMFTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each press toggles the tip. Showing it posts the marquee focus after 200 ms and the hide
        // after 5000 ms. Hiding it early removes the pending hide; otherwise a hide left over from
        // an earlier showing could close a later one before its five seconds are up.
        mMFTitle.setRightTextBtn("规则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRankRuleView == null) return;
                if (mRankRuleView.getVisibility() == View.VISIBLE) {
                    mRankRuleView.setVisibility(View.GONE);
                    YYTaskExecutor.removeRunnableFromMainThread(mHideRunnalbe);
                } else {
                    mRankRuleView.setVisibility(View.VISIBLE);
                    YYTaskExecutor.postToMainThread(mMarqueeRunnable, 200);
                    YYTaskExecutor.postToMainThread(mHideRunnalbe, 5 * 1000);
                }
            }
        });
    }

    private void initList() {
        // Both pages must exist before initAllPager receives them; building each page also sends
        // its query, this week first.
        initListOfNowWeek();
        initListOfLastWeek();
        // If the pager is missing, the tabs are not set up, but both queries have already been
        // sent.
        if (mRankPager == null || mLoadingLast == null || mLoadingLast == null) {
            return;
        }
        // Titles and pages are matched by position: title 0 goes with mLoadingThis and title 1
        // with mLoadingLast, which matches the query indexes.
        List<String> title = new ArrayList<String>(2);
        title.add("本周");
        title.add("上周");
        List<MyLoadingAnimator> contentView = new ArrayList<MyLoadingAnimator>(2);
        contentView.add(mLoadingThis);
        contentView.add((mLoadingLast));
        mRankPager.initAllPager(title, contentView);
        TabChangeListener tabChangeListener = new TabChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reports a statistics event id for the selected tab; any page index other than 0
                // or 1 reports nothing.
                switch (i) {
                    case 0:
                        WellatoStatisticUtil.reportEventIdByDiscPage("1010");
                        break;
                    case 1:
                        WellatoStatisticUtil.reportEventIdByDiscPage("1011");
                        break;
                }
            }
        };
        mRankPager.setTabChangeListener(tabChangeListener);
    }

    private void initListOfLastWeek() {
        // Inflated without a parent because the pager attaches the page later. The top and normal
        // holders are both registered, since a list can hold both kinds of row.
        mLoadingLast = (MyLoadingAnimator) LayoutInflater.from(this).inflate(R.layout.layout_load_animator_for_rank_pager, null, false);
        mRecyclerViewLast = (RecyclerView) mLoadingLast.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        mRecyclerViewLast.setLayoutManager(new LinearLayoutManager(this));
        mAdapterLast = new BaseRecyclerAdapter(this);
        mAdapterLast.registerHolder(NobilityGodRichTopHolder.class, R.layout.item_nobility_god_rich_top);
        mAdapterLast.registerHolder(NobilityGodRichNormalHolder.class, R.layout.item_nobility_god_rich_normal);
        mRecyclerViewLast.setAdapter(mAdapterLast);

        // Retry from the fail view: show loading again and re-query index 1. Its answer comes back
        // through the same callbacks.
        mLoadingLast.getFailView().findViewById(R.id.mainListFailureReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLast.showLoadingView();
                mPresenter.queryRichRankData(1);
            }
        });
        mPresenter.queryRichRankData(1);
    }

    private void initListOfNowWeek() {
        // Same setup as initListOfLastWeek, but for index 0 and this page's own container, adapter
        // and retry button.
        mLoadingThis = (MyLoadingAnimator) LayoutInflater.from(this).inflate(R.layout.layout_load_animator_for_rank_pager, null, false);
        mRecyclerViewThis = (RecyclerView) mLoadingThis.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        mRecyclerViewThis.setLayoutManager(new LinearLayoutManager(this));
        mAdapterThis = new BaseRecyclerAdapter(this);
        mAdapterThis.registerHolder(NobilityGodRichTopHolder.class, R.layout.item_nobility_god_rich_top);
        mAdapterThis.registerHolder(NobilityGodRichNormalHolder.class, R.layout.item_nobility_god_rich_normal);
        mRecyclerViewThis.setAdapter(mAdapterThis);
        mLoadingThis.getFailView().findViewById(R.id.mainListFailureReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingThis.showLoadingView();
                mPresenter.queryRichRankData(0);
            }
        });
        mPresenter.queryRichRankData(0);
    }

    @Override
    public void onQueryRichRankDataSuccess(int index, @Nullable RichRankData data) {
        // A missing or empty result is treated like a failure, so the page shows its empty view
        // instead of a blank list.
        if (null == data || FP.empty(data.getList())) {
            onQueryRichRankDataFail(index);
            return;
        }

        List<BaseAdapterData> adapterData = adjustAdapterData(transformList(data.getList()));
        if (FP.empty(adapterData)) {
            onQueryRichRankDataFail(index);
            return;
        }
        // Only indexes 0 and 1 are routed; any other index leaves both pages unchanged.
        if (index == 0) {
            mAdapterThis.setData(adapterData);
            mLoadingThis.showContentView();
            mLoadedThis = true;
        } else if (index == 1) {
            mAdapterLast.setData(adapterData);
            mLoadingLast.showContentView();
            mLoadedLast = true;
        }

    }

    @Override
    public void onQueryRichRankDataFail(int index) {
        // A failure for a known index shows the empty view, not the retry view, and marks the page
        // loaded, so a later onQueryFail does not replace it with the fail view.
        if (index == 0) {
            mLoadingThis.showEmptyView();
            mLoadedThis = true;
        } else if (index == 1) {
            mLoadingLast.showEmptyView();
            mLoadedLast = true;
        }
    }

    /**
     * Converts one bean into a row. A null avatar becomes an empty string, so the portrait is
     * never null. For example, grade 103 gets R.drawable.earl as its icon.
     */
    private static NobilityGodRichNormalData transform(RichRankData.ListBean listBean) {
        NobilityGodRichNormalData item = new NobilityGodRichNormalData();
        item.setUid(listBean.getUid());
        if (null != listBean.getAvatar()) {
            item.setPortrait(listBean.getAvatar());
        } else {
            item.setPortrait("");
        }
        item.setName(listBean.getNick());
        // The formatted count is later rendered as HTML by NobilityGodRichNormalHolder.
        item.setSendCount(StringUtils.formatCountRound(listBean.getValue()));
        item.setNobleIconId(getNobleGradeResId(listBean.getNobleGrade()));
        return item;
    }

    /**
     * Builds one row per bean and keeps the server's order, which the rank numbers rely on.
     */
    private List<NobilityGodRichNormalData> transformList(List<RichRankData.ListBean> normalBeans) {
        List<NobilityGodRichNormalData> normalList = new ArrayList<NobilityGodRichNormalData>();
        for (RichRankData.ListBean item : normalBeans) {
            normalList.add(transform(item));
        }
        return normalList;
    }

    private List<BaseAdapterData> adjustAdapterData(List<NobilityGodRichNormalData> normalList) {
        //调整Adapter数据集合：top和normal，(需要考虑少于3的情况)
        List<BaseAdapterData> adapterList = new ArrayList<BaseAdapterData>();
        NobilityGodRichTopData topData = new NobilityGodRichTopData();

        // With 5 rows, the result is [top block of rows 0 to 2, row 3, row 4], which is 3 adapter
        // items. With 2 rows, it is just the two normal rows and no top block.
        if (normalList.size() >= 3) {
            for (int i = 0; i < TOP; i++) {
                NobilityGodRichNormalData data = normalList.get(i);
                topData.topList.add(data);
            }
            adapterList.add(topData);

            for (int i = TOP; i < normalList.size(); i++) {
                adapterList.add(normalList.get(i));
            }
        } else {
            adapterList.addAll(normalList);
        }
        return adapterList;
    }

    /**
     * Puts the grade icon on the left side of textView. If textView is null, or resId yields no
     * drawable, the text view is not changed.
     */
    public static void showNobleGrade(View view, TextView textView, int resId) {
        MLog.debug("test_noble", "resId: %d", resId);
        if (textView != null) {
            Drawable drawable = getNobleGradeDrawable(view, resId);
            if (drawable != null) {
                textView.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    public static Drawable getNobleGradeDrawable(View view, int resId) {
        // Only positive ids are loaded, so NO_ICON and 0 give null. When resId is positive, view
        // must be non-null to supply Resources.
        if (resId > 0) {
            Resources resources = view.getResources();
            if (resources != null) {
                Drawable drawable = resources.getDrawable(resId);
                if (drawable != null) {
                    int width = resources.getDimensionPixelOffset(R.dimen.fortune_rank_noble_icon_width);
                    int height = resources.getDimensionPixelOffset(R.dimen.fortune_rank_noble_icon_height);
                    // setCompoundDrawables draws with the drawable's own bounds, so the icon is
                    // sized here to the fortune-rank icon dimensions.
                    drawable.setBounds(new Rect(0, 0, width, height));
                    return drawable;
                }
            }
        }
        return null;
    }

    /**
     * Maps a grade code to its icon drawable. For example, 106 gives R.drawable.king, while 0 or
     * an unknown code such as 99 gives NO_ICON.
     */
    public static int getNobleGradeResId(int nobleGrade) {
        int resId = NO_ICON;
        switch (nobleGrade) {
            case KNIGHT:
                resId = R.drawable.knight;
                break;
            case BARON:
                resId = R.drawable.baron;
                break;
            case VISCOUNT:
                resId = R.drawable.viscount;
                break;
            case EARL:
                resId = R.drawable.earl;
                break;
            case MARQUESS:
                resId = R.drawable.marquess;
                break;
            case DUKE:
                resId = R.drawable.duke;
                break;
            case KING:
                resId = R.drawable.king;
                break;
            case GUARDIAN:
                resId = R.drawable.guardian;
                break;
            case CIBILIAN:
            default:
                // have no noble icon
                break;
        }

        return resId;
    }

    /**
     * This failure carries no index, so it shows the retry view on every page that has not loaded
     * yet.
     */
    @Override
    public void onQueryFail() {
        if (!mLoadedThis) mLoadingThis.showFailView();
        if (!mLoadedLast) mLoadingLast.showFailView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the tip's marquee and hide wait on the main thread; they stop with the screen
        YYTaskExecutor.removeRunnableFromMainThread(mMarqueeRunnable);
        YYTaskExecutor.removeRunnableFromMainThread(mHideRunnalbe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter as the screen is destroyed.
        mPresenter.onDetachView();
    }
}
