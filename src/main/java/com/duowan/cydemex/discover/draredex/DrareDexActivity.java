/*
 * Shows a weekly star ranking as two tabs, this week and last week, each a RecyclerView inside a
 * loading animator held by a RankPager. onCreate binds the bus binder and asks WeekRankPresenter
 * for both lists by index. Results come back through the WeekRankView callbacks: index 1 fills the
 * this-week page and index 0 the last-week page. initList must therefore have built both pages
 * before a result arrives. A title button toggles the rule text, which gains focus after 200 ms
 * and hides after 5000 ms. Subscription changes posted on the bus are applied to the last-week
 * list in place.
 */
package com.duowan.cydemex.discover.draredex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.discover.event.DiscoverCallback_UpdataListItemRssBtn_EventArgs;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.home.rank.WeekRankPresenter;
import com.duowan.cydemex.home.rank.WeekRankView;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.yylove.rank.RankPager;
import com.duowan.yylove.rank.TabChangeListener;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DrareDexActivity extends BaseActivity implements WeekRankView {

	/**
	 * Intent extra key for where the screen was opened from. initBeforeView reads it and falls
	 * back to FROM_HOME_PAGE.
	 */
	public static final String TYPE_FROM = "TYPE_FROM";

	/**
	 * The This fields back the first tab and are filled by index 1 results. The Last fields back
	 * the second tab and are filled by index 0 results.
	 */
	private RecyclerView mRecyclerViewThis;
	private RecyclerView mRecyclerViewLast;
	private BaseRecyclerAdapter mAdapterThis;
	private BaseRecyclerAdapter mAdapterLast;

	private MyLoadingAnimator mLoadingThis;
	private MyLoadingAnimator mLoadingLast;

	/**
	 * Created in initBeforeView with this activity as its view. Every query goes through it.
	 */
	private WeekRankPresenter mWeekRankPresenter;

	private EventBinder mDrareDexActivitySniperEventBinder;

	/**
	 * Holds the two loading animators as its tab pages. It is set up in initList.
	 */
	@BindView(R.id.rank_pager)
	RankPager<MyLoadingAnimator> mRankPager;
	

	/**
	 * The title's right button shows and hides this rule text. initTile sets its text.
	 */
	@BindView(R.id.rank_rule_view)
	TextView mRankRuleView;

	@BindView(R.id.titleBar)
	MFTitle mMFTitle;

	/**
	 * Single reused instances, so the exact object posted to the main thread can later be removed
	 * by the click handler and by onPause.
	 */
	private MarqueeRunnable mMarqueeRunnable = new MarqueeRunnable();
	private HideRunnalbe mHideRunnalbe = new HideRunnalbe();

	/**
	 * 周明星界面来源 0：首页  1：发现
	 */
	public static final int FROM_HOME_PAGE = 0;
	public static final int FROM_DISCOVER_PAGE = 1;
	/**
	 * Any value other than the two constants skips both entry reports in onCreate.
	 */
	private int mFrom = FROM_HOME_PAGE;

	/**
	 * Gives the rule view focus after it is shown. Does nothing while the field is null.
	 */
	class MarqueeRunnable implements Runnable {
		@Override
		public void run() {
			if (mRankRuleView != null) {
				mRankRuleView.requestFocus();
			}
		}
	}

	/**
	 * Posted 5000 ms after the rule view is shown and hides it if it is still visible. It is
	 * removed from the queue when the user hides the view first or the activity pauses.
	 */
	class HideRunnalbe implements Runnable {
		@Override
		public void run() {
			if (mRankRuleView == null) {
				return;
			}
			if (mRankRuleView.getVisibility() == View.VISIBLE) {
				mRankRuleView.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Without a network connection only a toast appears and no activity starts. Otherwise this
	 * activity starts with from stored under TYPE_FROM.
	 */
	public static void navigateFrom(Context context, int from) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			MFToastUtil.showToast(R.string.network_not_available);
			return;
		}
		Intent intent = new Intent(context, DrareDexActivity.class);
		intent.putExtra(TYPE_FROM, from);
		context.startActivity(intent);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_week_star;
	}

	@Override
	public void initBeforeView() {
		super.initBeforeView();
		mFrom = getIntent().getIntExtra(TYPE_FROM, FROM_HOME_PAGE);
		mWeekRankPresenter = new WeekRankPresenter(this);
	}

	@Override
	public void initViews() {
		initTile();
		initList();
	}

	/**
	 * Index 0 and index 1 are requested separately. onQueryWeekRankDataSuccessV2 and
	 * onQueryWeekRankDataFailV2 tell the answers apart by that index.
	 */
	private void queryData() {
		queryWeekRankDataV2(0);
		queryWeekRankDataV2(1);
	}

	private void initTile() {
		mMFTitle.setTitle(R.string.week_start_tile);
		mMFTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DrareDexActivity.this.finish();
			}
		});
		// Hiding the rule view cancels the pending auto-hide. Showing it queues focus after 200 ms
		// and auto-hide after 5000 ms, so an untouched rule disappears by itself.
		mMFTitle.setRightTextBtn("规则", new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mRankRuleView == null) {
					return;
				}
				if (mRankRuleView.getVisibility() == View.VISIBLE) {
					mRankRuleView.setVisibility(View.GONE);
					YYTaskExecutor.removeRunnableFromMainThread(mHideRunnalbe);
				} else {
					mRankRuleView.setVisibility(View.VISIBLE);
					YYTaskExecutor.postToMainThread(mMarqueeRunnable, 200);
					YYTaskExecutor.postToMainThread(mHideRunnalbe, 5000);
				}

			}
		});
		
		mRankRuleView.setText(getResources().getString(R.string.draredex_rank_rule));

	}

	/**
	 * Both pages are built before the pager receives them, so the two init calls come first.
	 */
	private void initList() {
		initListNowWeek();
		initListLastWeek();
		if(mRankPager != null && mLoadingLast != null && mLoadingLast != null){
			List<String>	mTitles = new ArrayList<>(2);
			mTitles.add("本周");
			mTitles.add("上周");
			// The order here matches the titles: pager position 0 is the this-week page and
			// position 1 the last-week page.
			List<MyLoadingAnimator> mAnimators = new ArrayList<>(2);
			mAnimators.add(mLoadingThis);
			mAnimators.add(mLoadingLast);
			mRankPager.initAllPager(mTitles, mAnimators);
			
			mRankPager.setTabChangeListener(new TabChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				
				@Override
				public void onPageSelected(int position) {
					 // Pager positions differ from query indexes: position 0 is the this-week tab,
					 // which query index 1 fills. Positions other than 0 and 1 report nothing.
					 switch (position){
		                case 0:
		                	 WellatoStatisticUtil.reportEventIdByDiscPage("1008");
		                     break;
		                case 1:
		                	WellatoStatisticUtil.reportEventIdByDiscPage("1009");
		                     break;
		                default:
		                     break;
		            }
				}
			});
		}
	}

	/**
	 * Builds the last-week page, a loading animator whose recycler view shows DrareDexRankHolder
	 * rows. Its retry button shows loading and re-queries index 0, the index whose results fill
	 * this page.
	 */
	private void initListLastWeek() {
		mLoadingLast = (MyLoadingAnimator) LayoutInflater.from(this).inflate(R.layout.layout_load_animator_for_rank_pager, null, false);
		mRecyclerViewLast = mLoadingLast.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
		mRecyclerViewLast.setLayoutManager(new LinearLayoutManager(this));
		mAdapterLast = new BaseRecyclerAdapter(DrareDexActivity.this);
		mAdapterLast.registerHolder(DrareDexRankHolder.class, R.layout.item_week_star_v2);
		mRecyclerViewLast.setAdapter(mAdapterLast);
		mLoadingLast.getFailView().findViewById(R.id.mainListFailureReload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLoadingLast.showLoadingView();
				queryWeekRankDataV2(0);
			}
		});
	}

	/**
	 * Builds the this-week page the same way. Its retry re-queries index 1, the index whose
	 * results fill this page.
	 */
	private void initListNowWeek() {
		mLoadingThis = (MyLoadingAnimator) LayoutInflater.from(this).inflate(R.layout.layout_load_animator_for_rank_pager, null, false);
		mRecyclerViewThis = mLoadingThis.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
		mRecyclerViewThis.setLayoutManager(new LinearLayoutManager(this));
		mAdapterThis = new BaseRecyclerAdapter(DrareDexActivity.this);
		mAdapterThis.registerHolder(DrareDexRankHolder.class, R.layout.item_week_star_v2);
		mRecyclerViewThis.setAdapter(mAdapterThis);
		mLoadingThis.getFailView().findViewById(R.id.mainListFailureReload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLoadingThis.showLoadingView();
				queryWeekRankDataV2(1);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound once here and released in onDestroy. While bound, subscription changes posted by
		// DrareDexHostHolder reach onUpdataListItemRssBtn.
		mDrareDexActivitySniperEventBinder = new DrareDexActivity$$EventBinder();
		mDrareDexActivitySniperEventBinder.bindEvent(this);
		// Both lists are requested on every creation of the activity, with or without saved state.
		queryData();
		// Both branches report the same entry event id, once under the discover page and once,
		// through batchReportEvent, under the home page.
		if (mFrom == FROM_DISCOVER_PAGE) {
			WellatoStatisticUtil.reportEventByDiscPage(WellatoStatisticUtil.V2_1_Discover_DrareDex_Enter);
		} else if (mFrom == FROM_HOME_PAGE) {
			batchReportEvent();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops a pending auto-hide while paused. The rule view then stays visible until the user
		// toggles it.
		YYTaskExecutor.removeRunnableFromMainThread(mHideRunnalbe);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDrareDexActivitySniperEventBinder != null) {
			mDrareDexActivitySniperEventBinder.unBindEvent();
		}
	}

	/**
	 * Sets the subscription flag of every host row with the posted uid in the last-week list only,
	 * then redraws all rows. For example, uId 42 with isRss true marks each row with uid 42 as
	 * subscribed. The view-type check comes before the cast, so rows of other types are skipped.
	 * DrareDexHostHolder posts this event on a tap and, with the flag reversed, when the server
	 * call fails.
	 */
	@BusEvent(scheduler = 2)
	public void onUpdataListItemRssBtn(DiscoverCallback_UpdataListItemRssBtn_EventArgs args) {
		for (BaseAdapterData data : mAdapterLast.getData()) {
			if (data.getItemViewType() == DrareDexHostHolder.VIEW_TYPE) {
				DrareDexHostData data1 = (DrareDexHostData) data;
				if (data1.getUid() == args.uId) {
					data1.setRssCompere(args.isRss);
				}
			}
		}
		mAdapterLast.notifyDataSetChanged();
	}

	/**
	 * Returns null for null input and an empty list when the star list is null or empty. Otherwise
	 * it returns one DrareDexEntryV2Data per star, in the original order.
	 */
	@Nullable
	private List<BaseAdapterData> processDataV2(@Nullable DrareDexEntryV2 data) {
		List<BaseAdapterData> result = null;
		if (data == null) {
			return null;
		}
		result = new ArrayList<>();

		List<DrareDex> compereDrareDexBeanList = data.getStarList();
		if (compereDrareDexBeanList != null && compereDrareDexBeanList.size() > 0) {
			for (DrareDex compereDrareDexBean : compereDrareDexBeanList) {
				result.add(new DrareDexEntryV2Data(compereDrareDexBean));
			}
		}
		return result;
	}

	/**
	 * Only the last-week page shows the failure view here.
	 */
	@Override
	public void onQueryFail() {
		mLoadingLast.showFailView();
	}

	/**
	 * A failed query shows the failure view with its retry button. Indexes other than 0 and 1 change
	 * nothing.
	 */
	@Override
	public void onQueryWeekRankDataFailV2(int index) {
		if (index == 0) {
			mLoadingLast.showFailView();
		} else if (index == 1) {
			mLoadingThis.showFailView();
		}
	}

	@Override
	public void onQueryWeekRankDataSuccessV2(int index, @Nullable DrareDexEntryV2 data) {
		// A null answer shows the empty view for its index at once. Indexes other than 0 and 1
		// change nothing.
		if (data == null) {
			if (index == 0) {
				mLoadingLast.showEmptyView();
			} else if (index == 1) {
				mLoadingThis.showEmptyView();
			}
			return;
		}
		List<BaseAdapterData> mDatas = processDataV2(data);
		if (FP.empty(mDatas)) {
			if (index == 0) {
				mLoadingLast.showEmptyView();
			} else if (index == 1) {
				mLoadingThis.showEmptyView();
			}
		} else if (index == 0) {
			mLoadingLast.showContentView();
			mAdapterLast.setData(mDatas);
		} else if (index == 1) {
			mLoadingThis.showContentView();
			mAdapterThis.setData(mDatas);
		}
	}

	/**
	 * The one path to the presenter, shared by queryData and both retry buttons.
	 */
	private void queryWeekRankDataV2(int index) {
		mWeekRankPresenter.queryWeekRankDataV2(index);
	}

	/**
	 * This screen ignores non-V2 results and is filled only by the V2 callbacks.
	 */
	@Override
	public void onQueryWeekRankDataFail(int index) {

	}

	@Override
	public void onQueryWeekRankDataSuccess(int index, @Nullable DrareDexEntry data) {

	}

	/** Opened from the home page: the entry is counted as a home page event. */
	private void batchReportEvent() {
		WellatoStatisticUtil.reportEventByHomePage(WellatoStatisticUtil.V2_1_Discover_DrareDex_Enter);
	}

}
