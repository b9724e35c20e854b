/*
 * Shows the current user's subscribed hosts in a paged, pull-to-refresh list, lets the user
 * unsubscribe one host, and sets the global notice switch. initViews wires the swipe layout and
 * adapter, then calls loadRssData. loadRssData asks FriendTemplateServiceModel for a page, and the
 * reply arrives as a bus event at onCompereListReceive. doWithCompereList then converts, sorts and
 * shows that page and advances mPageNum. onShowLoading sends an unsubscribe request and passes its
 * outcome to RefreshRssListCallBack observers. The event binder is bound in onViewCreated and
 * unbound in onDestroyView.
 */
package com.duowan.cydemex.misc.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.YYSwipeRefreshLayout;
import com.duowan.cydemex.common.event.OnShowLoading_EventArgs;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.cydemex.misc.MiscCallbacks;
import com.duowan.cydemex.misc.SubscribeRecommendActivity;
import com.duowan.cydemex.misc.data.RssCompereItemData;
import com.duowan.cydemex.misc.widget.RssCompereHolder;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.vl.VLResHandler;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;
import com.ixrozo.model.event.Get_CompereInfoList_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的订阅界面
 */
public class RssManagerFragment extends BaseFragment implements MiscCallbacks.RefreshRssListCallBack, MiscCallbacks.SetGlobalNoticeCallback {
    /**
     * Filled by RssManagerFragment_ViewBinding. It switches the list area between loading,
     * content, empty and fail views.
     */
    @BindView(R.id.rss_compere_list_content)
    MyLoadingAnimator rssCompereListLoadingAnimation;
    @BindView(R.id.misc_rss_root)
    LinearLayout miscRssRoot;
    private static final String TAG = "RssManagerActivity";

    /**
     * Set in initViews. loadRssData and setGlobalReceiveNotice read myUid from it, so they must
     * not run before initViews.
     */
    private PersonModel mPersonModel;
    /**
     * Next page to request. It is reset to 0 on refresh and advanced only by a successful reply
     * with a non-empty list.
     */
    private int mPageNum = 0;
    /**
     * Overwritten by every successful list reply, and set to the requested value when
     * setGlobalReceiveNotice succeeds.
     */
    private boolean mRssTotalOn = true;//总开关
    /**
     * Set when the user leaves through the empty view's button, so that onResume reloads the list
     * once on return.
     */
    private boolean mBackFromRssRecom = false;
    /**
     * While true, setGlobalReceiveNotice returns without sending a request.
     */
    private boolean mNoReCall = false;

    private BaseRecyclerAdapter rssAdapter;

    private YYSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Held from onAttach to onDetach. The empty view's button uses it to open the recommendation
     * page.
     */
    private Context mContext;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one trip to the recommendation page causes one
        // reload.
        if (mBackFromRssRecom) {
            mBackFromRssRecom = false;
            rssCompereListLoadingAnimation.showLoadingView();
            loadRssData(true);
        }
    }

    /**
     * Sends the switch value to the server. On kRespOK the callback adopts bSet and shows an open
     * or close toast; otherwise it shows an error toast and mRssTotalOn keeps its old value. On
     * both paths it then updates the notification icon and reloads from page 0.
     */
    private void setGlobalReceiveNotice(final boolean bSet) {
        if (mNoReCall) {
            return;
        }

        NativeMapModelCallback.SetGlobalReceiveNoticeCallback callback = new NativeMapModelCallback.SetGlobalReceiveNoticeCallback() {

            @Override
            public void setGlobalReceiveNotice(Types.TResponseCode result) {
                Log.d(TAG, "setGlobalReceiveNotice " + (result == Types.TResponseCode.kRespOK ? "success" : "fail"));
                if (result == Types.TResponseCode.kRespOK) {
                    mRssTotalOn = bSet;
                    MFToastUtil.showToast(mRssTotalOn ? R.string.misc_rss_setting_open : R.string.misc_rss_setting_close);
                } else {
                    MFToastUtil.showToast(R.string.misc_rss_setting_error);
                    mNoReCall = true;

                    mNoReCall = false;
                }
                // Observers receive the value now held, which is unchanged after a failure. For
                // example, it stays true if turning off failed.
                NotificationCenter.INSTANCE.getObserver(MiscCallbacks.SetNotificationIconCallback.class).onSetNotificationIcon(mRssTotalOn);
                loadRssData(true);
            }
        };
        FriendTemplateServiceModel.getInstance().setGlobalReceiveNotice(mPersonModel.myUid(), bSet, callback);
    }


    /*******************************rss listview*****************************************************/
    private void loadRssData(boolean isRefresh) {
        if (isRefresh) {
            mPageNum = 0;
        }
        //getSubscriptionCompereList当前用户的所有已订阅主播
        FriendTemplateServiceModel.getInstance().getSubscriptionCompereList(mPageNum, mPersonModel.myUid());
    }


    @BusEvent
    public void onCompereListReceive(Get_CompereInfoList_EventArgs args) {
        doWithCompereList(args.getResponse(), args.getPage(), args.getGlobalReceive(), args.getCompereDetailInfoList());
    }

    /**
     * page comes from the reply, not from mPageNum, and it decides whether items replace or extend
     * the adapter's data.
     */
    private void doWithCompereList(Types.TResponseCode result, long page,  boolean isGlobalReceive, List<Types.SCompereDetailInfo> compereInfoList) {

        Log.d(TAG, "getSubscriptionCompereList size=" + (compereInfoList != null ? compereInfoList.size() : 0) + "page=" + page);

        // A reply can arrive after the activity is gone. Returning here also leaves the refresh
        // spinner untouched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (result == Types.TResponseCode.kRespOK) {
            mRssTotalOn = isGlobalReceive;
            NotificationCenter.INSTANCE.getObserver(MiscCallbacks.SetNotificationIconCallback.class).onSetNotificationIcon(mRssTotalOn);

            if (null != compereInfoList && !compereInfoList.isEmpty()) {//结果返回了 并且非空
                // For example, a refresh sends page 0, and a reply with items moves mPageNum to 1,
                // so the next load-more requests page 1.
                mPageNum++;

                List<RssCompereItemData> data1 = new ArrayList<>();
                for (Types.SCompereDetailInfo temp : compereInfoList) {
                    RssCompereItemData item = new RssCompereItemData();
                    item.compereUid = temp.datingInfo.uid;
                    if (temp.datingInfo.avatarInfo != null) {
                        item.portrait = temp.datingInfo.avatarInfo.url;
                    }
                    item.name = temp.datingInfo.nick;
                    item.compereIntroduce = temp.compereInfo.compereDescription;
                    item.sex = temp.datingInfo.sex;
                    item.level = temp.compereInfo.level;
                    item.isNotice = temp.compereInfo.ifReveiveNotice;
                    // Keeps the server's value beside isNotice, so the item still holds what the
                    // server reported.
                    item.isNoticeServer = item.isNotice;
                    item.isRssCompere = temp.compereInfo.ifSubscribe;
                    item.isLive = temp.compereInfo.ifOnLine;
                    item.liveTime = temp.compereInfo.onLineTime;
                    item.sid = temp.compereInfo.sid;
                    item.ssid = temp.compereInfo.ssid;

                    data1.add(item);
                }
                // Live hosts come before offline ones, and each group is ordered by ascending
                // liveTime. For example, live(5), offline(1), live(3) become live(3), live(5),
                // offline(1). Only this page is sorted; appended pages are not merged into earlier
                // order.
                Collections.sort(data1, new Comparator<RssCompereItemData>() {
                    @Override
                    public int compare(RssCompereItemData o1, RssCompereItemData o2) {
                        if (o1.isLive) {
                            if (!o2.isLive) {
                                return -1;
                            }

                            if (o2.liveTime > o1.liveTime) {
                                return -1;
                            }

                            return o2.liveTime == o1.liveTime ? 0 : 1;
                        }

                        if (o2.isLive) {
                            return 1;
                        }

                        if (o1.liveTime > o2.liveTime) {
                            return 1;
                        }

                        return o2.liveTime == o1.liveTime ? 0 : -1;
                    }
                });

                // Page 0 replaces the adapter's data, and any later page is appended.
                if (page == 0) {//第一次添加
                    rssAdapter.setData(data1);
                } else {
                    rssAdapter.addData(data1);
                }
                rssCompereListLoadingAnimation.showContentView();
            } else {
                // An empty page 0 means no subscriptions, so the empty view offers a link to
                // recommendations. An empty later page means the list has ended.
                if (page == 0) {
                    rssCompereListLoadingAnimation.showEmptyView();
                    View noData = rssCompereListLoadingAnimation.getEmptyView();
                    // The click listener is set again on each empty first-page reply.
                    noData.findViewById(R.id.bnt_find_red_girl).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            SubscribeRecommendActivity.navigateFrom(mContext, true);
                            // Set right after starting navigation, so onResume reloads once the
                            // user comes back.
                            mBackFromRssRecom = true;
                        }
                    });
                } else {
                    MFToastUtil.showLongToast(R.string.misc_rss_compere_no_more_datas);
                }

            }

        } else {
            // Any non-OK response shows the fail view. Tapping it reloads from page 0, and
            // mPageNum stays unchanged until then.
            rssCompereListLoadingAnimation.showFailView();
            rssCompereListLoadingAnimation.getFailView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadRssData(true);
                }
            });
        }

        // Reached on every path except the early return, so the pull-to-refresh spinner stops
        // after each handled reply.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * 刷新订阅列表
     *
     * @param isRefresh 是否刷新
     */
    @Override
    public void onRefreshRssList(boolean isRefresh) {
        // false only logs. true reloads from page 0, as after a successful unsubscribe reported
        // through these observers.
        if (isRefresh) {
            //重新获取订阅数据
            loadRssData(true);
        }

        Log.i(TAG, "onRefreshRssList: success");
    }

    @Override
    public void initViews() {
        // Must come before loadRssData below, which reads myUid.
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);


        //刷新加载部分
        swipeRefreshLayout = (YYSwipeRefreshLayout) miscRssRoot.findViewById(R.id.swipe_refresh_more_layout);
        // Load-more passes false so the current mPageNum is requested, and pull-down passes true
        // to restart at page 0.
        swipeRefreshLayout.setRefreshCallback(new YYSwipeRefreshLayout.RefreshCallback() {
            @Override
            public void onLoadMore() {
                loadRssData(false);
            }

            @Override
            public void onRefresh() {
                loadRssData(true);
            }
        });

        //RecyclerView部分  初始化View,数据源
        RecyclerView recyclerView = (RecyclerView) miscRssRoot.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        rssAdapter = new BaseRecyclerAdapter(getActivity());
        rssAdapter.registerHolder(RssCompereHolder.class, R.layout.rss_compere_list_item);
        recyclerView.setAdapter(rssAdapter);

        // The loading view stays until doWithCompereList switches to content, empty or fail.
        rssCompereListLoadingAnimation.showLoadingView();
        loadRssData(true);
    }

    /**
     * Ignores null events and payloads that are not an RssCompereItemData. For an item, it marks
     * it unsubscribed locally and sends a one-entry request with ifSubscribe and
     * ifReceiveBroadcast false. It also shows a tip box while waiting.
     */
    @BusEvent
    public void onShowLoading(OnShowLoading_EventArgs args) {
        if (args == null) {
            return;
        }
        Object target = args.getDataObj();
        if (target == null || !(target instanceof RssCompereItemData)) {
            return;
        }
        RssCompereItemData data = (RssCompereItemData) target;
        List<Types.SCompereSubscription> subscriptions = new ArrayList<Types.SCompereSubscription>();
        // The local flag changes before the server answers.
        data.isRssCompere = false;

        Types.SCompereSubscription sub = new Types.SCompereSubscription();
        sub.compereUid = data.compereUid;
        sub.hasIfSubscribe = true;
        sub.ifReceiveBroadcast = false;
        sub.ifSubscribe = false;
        subscriptions.add(sub);


        if (subscriptions.isEmpty()) {
            return;
        }

        final LoadingTipBox loadingbox = new LoadingTipBox();

        long myUid = GlobalAppManager.getModel(PersonModel.class).myUid();

        NativeMapModelCallback.BatchSubscribeCompereCallback callback = new NativeMapModelCallback.BatchSubscribeCompereCallback() {

            @Override
            public void batchSubscribeCompere(Types.TResponseCode result) {
                // The tip box is hidden first, even when the activity is gone and the rest is
                // skipped.
                loadingbox.hideLoadingDialog();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                boolean isSuccess = true;
                if (result == Types.TResponseCode.kRespOK) {

                    MFToast.makeText(getContext(), 1, getContext().getString(R.string.person_modify_success), 2000).show();

                } else {
                    isSuccess = false;
                    MFToast.makeText(getContext(), 2, getContext().getString(R.string.person_modify_fail), 2000).show();

                }
                // Success makes onRefreshRssList(true) reload the list from page 0, and failure
                // makes it only log.
                NotificationCenter.INSTANCE.getObserver(MiscCallbacks.RefreshRssListCallBack.class).onRefreshRssList(isSuccess);
            }
        };

        Log.d(TAG, "batchSubscribeCompere rss compere " + subscriptions.size());

        // The request goes out before the tip box is shown. The box's handler shows a timeout
        // toast.
        FriendTemplateServiceModel.getInstance().batchSubscribeCompere(myUid, subscriptions, callback);
        loadingbox.setText(getResources().getString(R.string.person_post_req_ing));
        loadingbox.showDialog(getFragmentManager(), null, 2000, new VLResHandler() {

            @Override
            protected void handler(boolean isCancel) {
                MFToastUtil.showLongToast(R.string.person_post_timeout);
            }
        });


    }

    /**
     * Creates a new instance on each call with no arguments.
     */
    public static RssManagerFragment getInstance() {
        RssManagerFragment fragment = new RssManagerFragment();
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.misc_rss_manager_activity;
    }

    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private EventBinder mRssManagerFragmentSniperEventBinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with bindEvent in onViewCreated.
        if (mRssManagerFragmentSniperEventBinder != null) {
            mRssManagerFragmentSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void onSetGlobalNotice(boolean bSetGlobalNotice) {
        // Goes through setGlobalReceiveNotice, so mNoReCall can suppress the request.
        setGlobalReceiveNotice(bSetGlobalNotice);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindEvent takes effect only while the binder's invoke flag is false. Binding happens
        // before super.onViewCreated runs.
        if (mRssManagerFragmentSniperEventBinder == null) {
             mRssManagerFragmentSniperEventBinder = new RssManagerFragment$$EventBinder();
        }
        mRssManagerFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
