/*
 * Home screen fragment that shows a two-column grid of recommended rooms under a full-width banner
 * row. initViews builds the adapter, paints cached data through updateView, then queryAll calls
 * refreshHomePage, whose successful reply reaches updateView, which rebuilds the rows and calls
 * queryBanners to push fresh banners into the banner pager's adapter. The pager and its adapter
 * live in static fields that HomeBannerHolder sets when created and onDestroyView clears; onResume
 * and onPause start and stop its auto-scroll. For logged-in users each resume also asks for a
 * popup ad, a clickable ad icon and a guild-channel dialog, each behind a request flag.
 */
package com.duowan.cydemex.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonAdLogic;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.yylove.engagement.WebActivity;
import com.duowan.cydemex.engagement.view.AutoScrollViewPager;
import com.duowan.cydemex.engagement.view.BannerPagerAdapter;
import com.duowan.yylove.main.Callbacks;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.BannerData;
import com.duowan.cydemex.main.data.HotRecommend;
import com.duowan.cydemex.main.data.HotRecommendList;
import com.duowan.cydemex.main.data.MainNoData;
import com.duowan.cydemex.main.data.Result;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.yylove.main.util.RefreshNetworkVLResHandler;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.yylove.main.widget.adapter.MainNoDataHolder;
import com.duowan.yylove.main.widget.adapter.RoomItemHolder;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.androidlib.util.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements Callbacks.OnRandomEnterCallback {

    private static final String TAG = "HomeFragment";

    private RecyclerView recyclerView;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private BaseRecyclerAdapter homeAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.homeFragmentListView)
    MyLoadingAnimator mLoadingAnimator;

    @BindView(R.id.rl_home_view)
    RelativeLayout homeView;

    /**
     * Static so the nested static holder can publish it; null until the banner row is first
     * created and again after onDestroyView.
     */
    private static AutoScrollViewPager mainBannerPager;

    /**
     * Replaced by each new HomeBannerHolder; updateItem and queryBanners feed banner lists into
     * it.
     */
    private static BannerPagerAdapter mBannerAdapter;

    /** 请求main page弹窗广告中 */
    public static boolean mRequestMainPagePopupAd = false;

    /**
     * Static like the popup flag, so it outlives fragment recreation; it is set before the request
     * and reset only after a non-empty ad is shown, so a failed or empty reply leaves it true and
     * later resumes skip the request.
     */
    public static boolean mRequestMainPageClickAd = false;

    /**
     * Per-instance and never reset, so the guild-channel check runs at most once per fragment
     * instance.
     */
    private boolean mRequestGuildAppChannel = false;

    @BindView(R.id.stub_ad_area)
    ViewStub stubAdArea;

    private ImageView mAdArea;

    private RecyclerView.LayoutManager getLayoutManager() {
        // Two columns: banner and no-data rows take both spans, room items take one, so rooms at
        // adapter positions 1 and 2 share the row below the banner.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (homeAdapter.getItemViewType(position)) {
                    case R.layout.home_banner_layout:
                    case R.layout.main_no_hot_data:
                        return 2;
                    case R.layout.main_room_item:
                        return 1;
                    default:
                        return 1;
                }
            }
        });
        return gridLayoutManager;
    }

    /**
     * Starts the popup-ad and click-ad requests independently; each is skipped while its static
     * flag is already true.
     */
    private void goAdConfigLogic() {
        if (!mRequestMainPagePopupAd) {
            mRequestMainPagePopupAd = true;
            CommonAdLogic.getInstance().isShowMainPagePopupAd(new VLResHandler() {
                @Override
                protected void handler(boolean succ) {
                    if (succ) {
                        // The reply array for the popup ad is read as jump URL, then two booleans
                        // passed on to navigateWebDialog.
                        Object param[] = (Object[]) param();
                        String jumpurl = (String) param[0];
                        boolean bidentity = (Boolean) param[1];
                        boolean bxhWebToken = (Boolean) param[2];
                        // Returning here leaves mRequestMainPagePopupAd true, so no further popup
                        // request is made.
                        if (jumpurl.isEmpty() || isDetached()) {
                            return;
                        }
                        mRequestMainPagePopupAd = false;
                        Log.d(TAG, "navigateWebDialog currentActivity" + VLApplication.instance().getCurrentActivity().getClass().getName());
                        WebActivity.navigateWebDialog(jumpurl, "", bidentity, bxhWebToken, false);
                    }
                }
            });
        }

        if (!mRequestMainPageClickAd) {
            mRequestMainPageClickAd = true;
            CommonAdLogic.getInstance().isShowMainPageClickAd(new VLResHandler() {
                @Override
                protected void handler(boolean succ) {
                    if (succ) {
                        // The click-ad reply carries one extra element, the icon image URL, at
                        // index 1.
                        Object param[] = (Object[]) param();
                        String jumpurl = (String) param[0];
                        String imgurl = (String) param[1];
                        boolean bidentity = (Boolean) param[2];
                        boolean bxhWebToken = (Boolean) param[3];
                        if (jumpurl.isEmpty() || imgurl.isEmpty() || isDetached()) {
                            return;
                        }
                        initAdView(jumpurl, imgurl, bidentity, bxhWebToken);
                        mRequestMainPageClickAd = false;
                    }
                }
            });
        }
    }

    private void runGuildAppChannelLogic() {
        if (!mRequestGuildAppChannel) {
            mRequestGuildAppChannel = true;
            // On success the first reply element is opened as a web dialog; failure is only
            // logged.
            CommonModel.isGuildAppChannel(new VLResHandler() {
                @Override
                protected void handler(boolean succ) {
                    if (succ) {
                        Object param[] = (Object[]) param();
                        String jumpurl = (String) param[0];
                        WebActivity.navigateWebDialog(jumpurl, "", true, true, true);
                    } else {
                        Logger.info(TAG, "isGuildAppChannel fail");
                    }
                }
            });
        }
    }

    /**
     * Inflates the ad stub on the first call and reuses the found ImageView afterwards, rebinding
     * its click target and image each time.
     */
    private void initAdView(final String jumpurl, String imgurl, final boolean bidentity, final boolean bxhWebToken) {
        if (mAdArea == null && stubAdArea != null) {
            View ad = stubAdArea.inflate();
            mAdArea = (ImageView) ad.findViewById(R.id.ad_icon);
        }
        mAdArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.navigateWebDialog(jumpurl, "", bidentity, bxhWebToken, true);
                CommonAdLogic.getInstance().onClickMainPageClickAd(view);
            }
        });
        Image.loadOptions(imgurl, mAdArea);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Drops pending response handlers tied to this fragment so late replies do not update
        // views that no longer exist.
        VLResHandler.cancelResHandlerByCallee(this);
        // These statics would otherwise keep the old pager and adapter after the view is gone.
        mBannerAdapter = null;
        mainBannerPager = null;
        mAdArea = null;
    }

    @Override public void onResume() {
        super.onResume();

        // Ad and guild checks run only for a logged-in user; their flags keep repeated resumes
        // from repeating requests.
        if (LoginApi.INSTANCE.isUserLogin()) {
            goAdConfigLogic();
            runGuildAppChannelLogic();
        }

        // Resumes the auto-scroll that onPause stopped.
        if (mainBannerPager != null) {
            mainBannerPager.startAutoScroll();
        }

        reportVisit();
    }

    @Override public void onPause() {
        super.onPause();
        if (mainBannerPager != null) {
            mainBannerPager.stopAutoScroll();
        }
    }

    private void reportVisit() {
        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Pager");
    }

    private MainModel getMainModel() {
        return VLApplication.instance().getModel(MainModel.class);
    }

    /**
     * Requests the hot-recommend list; showLoading chooses between a full loading view with
     * failure screen and a silent pull-to-refresh.
     */
    private void refreshHomePage(final boolean showLoading) {
        // Does nothing until the views are bound.
        if (mLoadingAnimator != null) {
            if (showLoading) {
                mLoadingAnimator.showLoadingView();
            }

            getMainModel().queryHotRecommend(new RefreshNetworkVLResHandler(getActivity(), this) {
                @Override
                protected void handler(boolean succ) {
                    super.handler(succ);
                    // The refresh spinner is cleared on both success and failure.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }


                    if (succ) {
                        HotRecommendList mainRoomData = (HotRecommendList) param();

                        StatisticsLogic.getInstance().reportEvent("v2_GetList_Show");
                        updateView(mainRoomData);
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v2_GetList_Show");
                        // Only a visible load shows the failure view, whose click retries with
                        // loading; a silent refresh that fails keeps the current content.
                        if (showLoading) {
                            mLoadingAnimator.showFailView();
                            mLoadingAnimator.getFailView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    queryAll(true);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the rows: one banner row first, then every room, or a single no-data row when the
     * list is null or empty.
     */
    public void updateView(HotRecommendList mainRoomData) {

        mLoadingAnimator.showContentView();

        List<BaseAdapterData> dataList = new ArrayList<BaseAdapterData>();
        BannerData bannerData = getMainModel().getCacheBanners().getData();
        if (bannerData == null || FP.empty(bannerData.bannerList_1_2)) {
            // An empty BannerData still reserves the banner row, so its holder and pager adapter
            // exist for queryBanners to fill later.
            dataList.add(new BannerData());
        } else {
            dataList.add(bannerData);
        }

        if (mainRoomData != null && FP.size(mainRoomData.list) > 0) {
            for (int i = 0; i < mainRoomData.list.size(); i++) {
                HotRecommend hr = mainRoomData.list.get(i);
                // Stores the room's grid column, since rooms fill the two columns in order below
                // the full-width banner; room index 3 gets 1, the right column.
                hr.position = i % 2;

                getMainModel().addSidThumb(hr.sid, hr.url);
            }
            dataList.addAll(mainRoomData.list);
        } else {
            dataList.add(new MainNoData());
        }

        if (homeAdapter != null) {
            homeAdapter.setData(dataList);
        }

        // Banners are refetched after every list update, cached or fresh.
        queryBanners();
    }

    private void queryBanners() {
        getMainModel().queryBanners(new NetworkVLResHandler(getActivity(), this) {
            @Override protected void handler(boolean succ) {
                super.handler(succ);
                if (succ) {
                    Result<BannerData> bannerResult = (Result<BannerData>) param();
                    // Applies only once a banner holder has created the adapter; an empty list
                    // leaves the current banners in place.
                    if (mBannerAdapter != null && !FP.empty(bannerResult.getData().bannerList_1_2)) {
                        mBannerAdapter.setItems(bannerResult.getData().bannerList_1_2);
                    }
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.main_home_fragment;
    }


    @Override
    public void initViews() {
        // Pull-to-refresh reloads without the loading view.
        swipeRefreshLayout = (SwipeRefreshLayout) homeView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryAll();
            }
        });

        recyclerView = (RecyclerView) homeView.findViewById(R.id.recycler_view);
        homeAdapter = new BaseRecyclerAdapter(getActivity());

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(homeAdapter);
        // Holders are keyed by layout id, matching the view types the data items and getSpanSize
        // use.
        homeAdapter.registerHolder(HomeBannerHolder.class, R.layout.home_banner_layout);
        homeAdapter.registerHolder(RoomItemHolder.class, R.layout.main_room_item);
        homeAdapter.registerHolder(MainNoDataHolder.class, R.layout.main_no_hot_data);

        // 更新Home页数据
        HotRecommendList mainRoomData = getMainModel().getCacheMainData();
        // Valid cached data is shown at once and refreshed quietly; otherwise the full loading
        // view is used.
        if (mainRoomData != null && mainRoomData.isSuccess()) {
            updateView(mainRoomData);
            queryAll();
        } else {
            queryAll(true);
        }

        CommonAdLogic.isTestServer();
    }

    /**
     * Reloads the room list and the subscribed living count together.
     */
    private void queryAll(boolean showLoading) {
        refreshHomePage(showLoading);
        getMainModel().querySubscribeLivingCount();
    }

    /**
     * Public entry that reloads without the loading view and ignores calls while the fragment is
     * not added.
     */
    public void queryAll() {
        if (isAdded()) {
            queryAll(false);
        }

    }

    @Override public void onRandomEnter(int sid, int ssid) {
        // Guards against a callback arriving after the fragment has left its activity.
        if (isAdded() && getActivity() != null) {
            EngagementMainActivity.navigateFrom(getActivity(), sid, ssid, "", "");
        }
    }

    public void scrollToTop() {
        if (null != recyclerView) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Random-enter errors are ignored here.
     */
    @Override public void onRandomEnterError() {

    }

    /**
     * Banner row holder: it creates the pager adapter and shares it and the pager with the
     * fragment through static fields.
     */
    public static class HomeBannerHolder extends BaseViewHolder<BannerData> {

        @BindView(R.id.mainBannerPager) AutoScrollViewPager bannerPager;

        public HomeBannerHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);

            // Every new holder overwrites both statics, so the fragment always drives the most
            // recently created pager.
            mainBannerPager = bannerPager;

            mBannerAdapter = new BannerPagerAdapter();
            bannerPager.setAdapter(mBannerAdapter);
        }

        @Override public int getContentViewId() {
            return R.layout.home_banner_layout;
        }

        @Override public void updateItem(BannerData t, int pos) {
            // Null or empty banner data keeps whatever the adapter already shows; auto-scroll is
            // started regardless.
            if (mBannerAdapter != null && t != null && !FP.empty(t.bannerList_1_2)) {
                mBannerAdapter.setItems(t.bannerList_1_2);
            }

            if (mainBannerPager != null) {
                mainBannerPager.startAutoScroll();
            }
        }
    }
}
