/*
 * Runs the seat area of a video PK room. It inflates a three-column grid of seat views and redraws
 * the grid adapter whenever seats, playback, publish state, guest data or PK key info change. The
 * adapter's seat view holders are passed to the PK panel presenter in batches of six. Paired
 * contributor ranking results become a data card container: it goes to a fragment manager left
 * waiting by a card load, or it is shown through the data card helper. Subscriptions are gathered
 * in one composite that onDestroy disposes. onCreate must run before onCreateView, because the
 * adapter is built with the holder subject that onCreate creates.
 */
package com.yy.love.multi.midatia.view;

import pkproto.ContributorData;

import com.duowan.cydemex.engagement.CompereHelper;

import voice.VoiceInfo;

import listener.VideoDataCallback;
import listener.HousePartyEventListener;
import listener.VideoDatingEventListener;

import videoplay.VideoPlayStatusListener;
import videoplay.VideoPlayInfo;
import videoplay.VideoPlayerManager;

import seat.SeatInfoUpdate;

import videodata.VideoDataProvider;
import videodata.VideoDataRegistry;

import partyevent.VideoPublishStateEvent;
import partyevent.RealNameVerifyEvent;

import pkevent.QuitVideoDatingEvent;
import pkevent.VideoPkKeyInfoEvent;

import guest.GuestInfo;

import rank.ContributorRank;

import com.yy.mobile.util.log.Logger;
import session.UserSession;
import env.AppEnv;
import env.SeatListChangedEvent;
import service.LbsCityService;
import router.HousePartyRouter;
import userinfo.UserInfoCache;
import helper.ToastHelper;
import helper.DataCardLayoutHelper;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;
import com.duowan.cydemex.R;
import com.fenvalor.baseui.CompereView;
import com.fenvalor.contributor.ContributorWrapper;
import com.fenvalor.contributor.ContributorLayoutManager;
import com.fenvalor.contributor.GridContributorLayoutManager;
import com.fenvalor.contributor.LinearContributorLayoutManager;
import com.fenvalor.contributor.ContributorItemFactory;
import com.fenvalor.contributor.DataCardContributorContainer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel;
import com.yy.love.multi.midatia.punish.PkPanelPresenter;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.LeaveDialogCallback;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.cydemex.mobile.model.EventReporter;
import com.cydemex.mobile.util.StringUtil;
import com.cydemex.mobile.util.ErrorLogger;
import com.cydemex.mobile.util.SeatSizeCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class VideoPKBusinessComponent extends SafeComponent implements VideoPlayStatusListener,
        HousePartyEventListener, VideoDatingEventListener, VideoDataCallback, VideoDataProvider {

    private static final String TAG = "VideoPKBusinessComponent";

    private View mRootView;
    private RecyclerView mRecyclerView;
    private VideoPkSeatItemAdapter mAdapter;

    /**
     * Set from getArguments in onCreateView and replaced by the bundle passed to onReloadUi.
     */
    private Bundle mArguments = null;

    /**
     * Holds the subscriptions made here and the one handed to the presenter. It is disposed in
     * onDestroy, and RxJava disposes anything added to a composite after that.
     */
    private final CompositeDisposable mToDestroy = new CompositeDisposable();
    /**
     * Only read in onReloadUi, which dismisses it if its dialog is showing.
     */
    private DialogFragment mDialog;

    private CompereView mCompereView;
    private CompereHelper mCompereHelper;
    /**
     * The adapter pushes each seat view holder it creates into this subject, which onCreate
     * buffers into groups of six.
     */
    private Subject<VideoPkBusinessSeatViewHolder> mHolderCreateSubject;
    /**
     * The most recent group of six holders. It stays null until the first full group arrives, and
     * onShowVoice skips work until then.
     */
    private List<VideoPkBusinessSeatViewHolder> mBusinessSeatViewHolders;
    private PkPanelPresenter mPkPanelPresenter;
    private VideoPKPanelView mPanelView;
    private EventBinder mEventBinder;

    /**
     * Shared with the adapter and refreshed on every key info update before the adapter redraws.
     */
    private GuestDataAdapters.GuestInfoDataAdapterFacade mGuestInfoDataAdapterFacade = new GuestDataAdapters.GuestInfoDataAdapterFacade();
    /**
     * The last container built through the data card helper path. onReloadUi resets it.
     */
    private DataCardContributorContainer mDataCardContributorContainer;
    /**
     * Set when a card load asks about a guest, then used and cleared by the next ranking result. A
     * cancel or onDestroy also clears it.
     */
    private FragmentManager mWaitingFragmentManager = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate, addPlaystatusListener");
        // Registered here so that onPlayStatusChanged can redraw seats. onDestroy removes it.
        VideoPlayerManager.instance.addVideoPlayStatusListener(this);

        // 每凑齐 6 个座位 ViewHolder 再一次性回调
        mHolderCreateSubject = PublishSubject.create();
        // buffer(6) emits only full lists while the subject is live, so holders seven to twelve
        // form a second list that replaces the first. The callback calls mPkPanelPresenter without
        // a null check, so onCreateView must already have built the presenter.
        mToDestroy.add(mHolderCreateSubject
                .buffer(6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoPkBusinessSeatViewHolder>>() {
                    @Override
                    public void accept(List<VideoPkBusinessSeatViewHolder> videoBusinessSeatViewHolders) throws Exception {
                        Logger.debugFormat(TAG, "mHolderCreateSubject, safeAccept businessSeatViewHolders size: %d", videoBusinessSeatViewHolders.size());
                        mBusinessSeatViewHolders = videoBusinessSeatViewHolders;
                        mPkPanelPresenter.updateSeatHolders(mBusinessSeatViewHolders);

                    }
                }, ErrorLogger.logErrorWithMessage(TAG, "mHolderCreateSubject error")));

        // Pairs with the unregister call in onDestroy.
        VideoDataRegistry.instance.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.debug(TAG, "onCreateView");
        mArguments = getArguments();
        mRootView = inflater.inflate(R.layout.cydemex_video_pk_business_component, container, false);
        RelativeLayout llSeat = mRootView.findViewById(R.id.ll_seat);
        FrameLayout frmBg = mRootView.findViewById(R.id.cydemex_seat_bg);
        RelativeLayout.LayoutParams frmBgLayoutParams = (RelativeLayout.LayoutParams) frmBg.getLayoutParams();
        // The background height comes from the configured seat height. These params are written
        // back to the view only after the BELOW rule is added.
        frmBgLayoutParams.height = SyleVelConfig.getInstance().getSeatHeight();

        //center_panel 相关逻辑
        mPanelView = mRootView.findViewById(R.id.video_pk_panel_view);

        mRecyclerView = mRootView.findViewById(R.id.video_rv);
        // Places the background under the view with this id; layoutTouchContainer applies the same
        // rule.
        frmBgLayoutParams.addRule(RelativeLayout.BELOW, 887);
        frmBg.setLayoutParams(frmBgLayoutParams);
        // Three columns mean one batch of six holders covers two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Gives the adapter the subject so that every holder it creates enters the six-holder
        // buffer.
        mAdapter = new VideoPkSeatItemAdapter(getContext(), this, mHolderCreateSubject, mGuestInfoDataAdapterFacade);
        mRecyclerView.setAdapter(mAdapter);
        observeSeatChanges();
        layoutTouchContainer();
        // The presenter gets the shared composite disposable. It is created again on each
        // onCreateView and destroyed in onDestroyView.
        mPkPanelPresenter = new PkPanelPresenter(getActivity(), mToDestroy);
        mPkPanelPresenter.onCreate();
        Logger.debug(TAG, "onCreateView end");
        afterViewCreated();
        return mRootView;
    }

    private void afterViewCreated() {
    }

    private void loadSeatBackground(View contentView) {
        // Listens for background changes under the reporter's background key. The drawable is
        // built on an io thread and applied on the main thread.
        mToDestroy.add(LbsCityService.instance.listenBackgroundChanged(EventReporter.getInstance().getBackgroundKey())
                .observeOn(Schedulers.io())
                .map(seatBackgroundProvider -> {
                    Logger.debug(TAG, "onListenLiveRoomDrawBgFinishRelay apply");
                    // The measured width is zero before layout. In that case the size cached
                    // earlier is used: a 1080-wide measure is cached, and a later 0-wide pass
                    // reuses 1080.
                    int width = contentView.getMeasuredWidth();
                    int height = contentView.getMeasuredHeight();
                    if (width > 0) {
                        SeatSizeCache.instance.setSize(width, height);
                    }
                    return seatBackgroundProvider.getSyleVelSeatBackground(contentView, SeatSizeCache.instance.getSize());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> {
                    Logger.debugFormat(TAG, "getSyleVelSeatBackground bg:%s", drawable);
                    // A null drawable leaves the current background in place and only logs a
                    // warning.
                    if (drawable != null) {
                        contentView.setBackground(drawable);
                    } else {
                        Logger.warn(TAG, "compere background is null, so unloaded");
                    }
                }, ErrorLogger.logError(TAG)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the real-name verification status again on every resume.
        SyleVelConfig.getInstance().requestRealNameVerifyStatus();
        YYTaskExecutor.E(new Runnable() {
            @Override
            public void run() {
                HousePartyRouter.instance.refreshChatLayout();
            }
        }, 2000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The panel view may be absent from the layout, so the null check guards it.
        if (mPanelView != null) {
            mPanelView.onViewCreate(getActivity());
        }
        // Starts the contributor rank stream once per view creation. It stays alive until
        // onDestroy disposes the composite.
        listenContributorsRank();
        YYTaskExecutor.C(new Runnable() {
            @Override
            public void run() {
                // Looks up the background container from mRootView again rather than reusing the
                // one from onCreateView.
                FrameLayout frmBg = mRootView.findViewById(R.id.cydemex_seat_bg);
                loadSeatBackground(frmBg);
            }

        });
    }

    private void observeSeatChanges() {
        // Bound until DESTROY_VIEW and also held in mToDestroy, so it ends with the view or at
        // onDestroy, whichever comes first. Each update redraws every seat.
        mToDestroy.add(SyleVelConfig.getInstance().observeSeatInfoUpdate()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SeatInfoUpdate>() {
                    @Override
                    public void accept(SeatInfoUpdate seatInfoUpdate) throws Exception {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, ErrorLogger.logError(TAG)));

    }

    private void layoutTouchContainer() {
        FrameLayout out = mRootView.findViewById(R.id.video_touch_container);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) out.getLayoutParams();
        // Uses the same BELOW rule as the seat background, and the width comes from the configured
        // seat width.
        lp.addRule(RelativeLayout.BELOW, 887);
        lp.width = SyleVelConfig.getInstance().getSeatWidth();
    }

    @Override
    public void onDestroyView() {
        Logger.debug(TAG, "onDestroyView");
        super.onDestroyView();
        if (mCompereView != null) {
            if (mCompereHelper != null) {
                mCompereHelper.onDestroy();
            }
            mCompereView.release();
        }
        // The presenter is rebuilt in the next onCreateView, so it is torn down with the view.
        if (mPkPanelPresenter != null) {
            mPkPanelPresenter.onDestroy();
        }

    }
    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        super.onDestroy();
        // Cleared so a ranking result that arrives late cannot open a card through a stale
        // manager.
        mWaitingFragmentManager = null;
        VideoDataRegistry.instance.unregister();
        VideoPlayerManager.instance.removeVideoPlayStatusListener(this);
        if (mPanelView != null) {
            mPanelView.onViewDestroy();
        }
        if (mToDestroy != null) {
            // Disposing here ends the holder buffer, the rank stream, the background listener and
            // the user info queries together.
            mToDestroy.dispose();
        }
        // Clears the seat view holders held by the shared seat view manager.
        AppEnv.instance.getSeatViewManager().removeAllSeatViewHolder();
    }


    @Override
    public void onPlayStatusChanged(VideoPlayInfo videoPlayInfo, VideoPlayStatus videoPlayStatus) {
        Logger.debug(TAG, "onPlayStatusChanged called with: videoPlayInfo = [" + videoPlayInfo + "], videoPlayStatus = [" + videoPlayStatus + "]");
        // The listener is registered in onCreate, before the adapter exists, so the null check
        // covers playback events that arrive in between.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // Created lazily once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new VideoPkEventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    public void onSeatInfoUpdate(SeatListChangedEvent seatListChangedEvent) {
        // 刷新成员列表
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onJoinChannelProgressStatus() {
        Logger.debug(TAG, "onJoinChannelProgressStatus");
    }

    public void onSyleVelVideoPublishStateChanged(VideoPublishStateEvent videoPublishStateEvent) {
        Logger.debug(TAG, "onSyleVelVideoPublishStateChanged");
        //变换成功后暂时所有席位都刷新
        if (isAttached() && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onRequestRealNameVerifyStatus(RealNameVerifyEvent event) {
        int status = event.status;
        Logger.debugFormat(TAG, "onRequestRealNameVerifyStatus %s", status);
        // 审核中只提示，否则弹出实名认证弹窗
        if (status == 3) {
            ToastHelper.show("正在审核中，请耐心等待");
        } else {
            LbsCityService.instance.showVerifyRealNameDialog(getActivity());
        }
    }

    @Override
    public void onReadyLeaveChannelStatus() {
        Logger.debug(TAG, "onReadyLeaveChannelStatus");
        if (isAttached() && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onQuitVideoDatingRequested(QuitVideoDatingEvent quitVideoDatingEvent) {
        showLeaveVideoDatingDialog();
    }

    private void showLeaveVideoDatingDialog() {
        // Passes the activity as a weak reference. Cancel does nothing, and confirming sends the
        // quit request with the argument 2.
        LbsCityService.instance.onShowMultiLiveLeaveDialogTip(new WeakReference<>(getActivity()), new LeaveDialogCallback() {
            @Override
            public void onDialogCancel() {
            }

            @Override
            public void onDialogOk() {
                Logger.debug(TAG, "sendQuitVideoDatingReq");
                SyleVelConfig.getInstance().sendQuitVideoDatingReq(2);
            }
        });
    }

    @Override
    public void onLoadUserCardCenterViewCancel() {
        mWaitingFragmentManager = null;
    }

    @Override
    public void onLoadUserCardCenterView(long uid, FragmentManager fragmentManager) {
        // Acts only when uid belongs to a guest in the current list. It then stores the manager
        // and requests rankings for scopes 0 and 1. If uid 1001 is a guest, both requests go out
        // and the next ranking result goes to this manager. For a non-guest, nothing is stored or
        // requested.
        List<GuestInfo> guestList = SyleVelConfig.getInstance().getGuestList();
        if (guestList != null) {
            for (GuestInfo guestInfo : guestList) {
                if (guestInfo != null) {
                    if (guestInfo.getUid() == uid) {
                        mWaitingFragmentManager = fragmentManager;
                        PluginRegistry.getPlugin(LovePluginVideoPkModel.class).reqContributorRankList(uid, 0);
                        PluginRegistry.getPlugin(LovePluginVideoPkModel.class).reqContributorRankList(uid, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onReloadUi(int type, Bundle arguments) {
        Logger.debug(TAG, "onReloadUi");
        // Reloads the presenter, swaps in the new arguments, clears the container's data and
        // closes any open dialog.
        if (mPkPanelPresenter != null) {
            mPkPanelPresenter.reload();
        }
        mArguments = arguments;
        if (mDataCardContributorContainer != null) {
            mDataCardContributorContainer.reset();
        }
        // getDialog can be null before the fragment's dialog exists, so it is checked before
        // isShowing.
        if (mDialog != null && mDialog.getDialog() != null && mDialog.getDialog().isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onGiftComponentSelectPosition(Set<Long> uids) {
        Logger.debug(TAG, "[礼物栏选中]" + Arrays.toString(uids.toArray()));
        if (mAdapter != null) {
            // The set is copied into a list, so the list order follows the set's iteration order.
            List<Long> uidList = new ArrayList<>(uids);
            mAdapter.updateSelectedUids(uidList);
        }
    }

    public void onVideoDatingKeyInfoUpdate(OnVideoDatingKeyInfoUpdate e) {
        Logger.debug(TAG, "onVideoDatingKeyInfoUpdate");
        // Refreshes the facade first so that the redraw below reads the new guest data.
        mGuestInfoDataAdapterFacade.refresh();
        List<GuestInfo> guestInfoList = SyleVelConfig.getInstance().getGuestList();
        if (!StringUtil.isEmpty(guestInfoList)) {
            List<Long> uidList = StringUtil.map(new StringUtil.Mapper<GuestInfo, Long>() {
                @Override
                public Long apply(GuestInfo o) {
                    return o.getUid();
                }
            }, guestInfoList);
            if (!StringUtil.isEmpty(uidList)) {
                // Queries user info for all guest uids. Success and failure both redraw the
                // adapter, so the seats update even when the query fails; the result is used only
                // as a trigger.
                mToDestroy.add(UserInfoCache.instance
                        .getQueryUserInfoObservable(uidList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<?>>() {
                            @Override
                            public void accept(List<?> infoList) throws Exception {
                                Logger.debug(TAG, "onVideoDatingKeyInfoUpdate subscribe accept");
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                Logger.debugFormat(TAG, "onVideoDatingKeyInfoUpdate %s", e);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }));
            } else if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onVideoPkKeyInfoUpdate(VideoPkKeyInfoEvent event) {
        // Refreshes the facade before the redraw, as the dating key info handler does.
        mGuestInfoDataAdapterFacade.refresh();
        Logger.debugFormat(TAG, "onVideoPkKeyInfoUpdate called gameStatus = %d",
                LovePluginVideoPkModel.getINSTANCE().getKeyInfoType());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onShowVoice(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            Logger.debug(TAG, "onShowVoice info is null");
            return;
        }
        // Holders exist only after the first batch of six, so earlier voice events do nothing.
        if (!StringUtil.isEmpty(mBusinessSeatViewHolders)) {
            for (VideoPkBusinessSeatViewHolder holder : mBusinessSeatViewHolders) {
                // Only positive uids match. The ripple is on when volume exceeds 18 and off
                // otherwise: volume 18 turns it off and 19 turns it on.
                if (voiceInfo.uid > 0 && voiceInfo.uid == holder.getUid()) {
                    holder.setRippleActive(voiceInfo.volume > 18);
                }
            }
        }
    }

    @Override
    public void onChannelGiftComponentShowAndHide(boolean isShowing, int height) {
        Logger.debug(TAG, "[礼物栏打开]" + isShowing);
        if (null != mAdapter) {
            // Only the showing flag is passed to the adapter.
            mAdapter.setKeyboardUp(isShowing);
        }
    }

    @Override
    public void onVideoMove(float translation) {
        Logger.debug(TAG, "[礼物上移动]" + translation);

        if (null != mRootView) {
            // Animates the whole root to the given absolute translationY over 600 ms, starting
            // from wherever it currently is.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRootView, "translationY", translation);
            objectAnimator.setDuration(600);
            objectAnimator.start();
        }
    }

    private List<ContributorWrapper> wrapContributors(ContributorData[] contributors, int scope) {
        List<ContributorWrapper> wrapperList = new ArrayList<>();
        // A null or empty array yields an empty list. Every contributor is tagged with the given
        // scope.
        if (!StringUtil.isArrayEmpty(contributors)) {
            for (ContributorData c : contributors) {
                wrapperList.add(new ContributorWrapper(c, scope));
            }
        }
        return wrapperList;
    }


    private void listenContributorsRank() {
        Logger.debug(TAG, "onListenPKContributorsRankRelay");
        LovePluginVideoPkModel pluginVideoPkModel = PluginRegistry.getPlugin(LovePluginVideoPkModel.class);
        // zip waits for both relays and pairs the nth top result with the nth other result. The
        // uid comes from the top result.
        Disposable disposable = Observable.zip(pluginVideoPkModel.getTopRankRelay(),
                pluginVideoPkModel.getOtherRankRelay(), (r1, r2) -> {
                    Logger.debug(TAG, "onListenPKContributorsRankRelay apply");
                    long uid = r1.uid;
                    List<ContributorRank> rankList = new ArrayList<>();
                    rankList.add(r1);
                    rankList.add(r2);
                    return new Pair<>(uid, rankList);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairData -> {
                    Logger.debug(TAG, "onListenPKContributorsRankRelay accept");
                    List<ContributorRank> rankList = pairData.second;
                    long uid = pairData.first;
                    List<ContributorWrapper> wrappers = new ArrayList<>();
                    if (!StringUtil.isEmpty(rankList)) {
                        for (ContributorRank r : rankList) {
                            // Each result's rank is used as the scope of its contributors, so one
                            // list mixes both scopes.
                            List<ContributorWrapper> temp = wrapContributors(r.contributors, r.rank);
                            wrappers.addAll(temp);
                        }
                    }
                    Logger.debug(TAG, "onListenPKContributorsRankRelay wrappers size:" + wrappers.size());
                    showDataCardContainer(uid, wrappers);
                }, ErrorLogger.logError(TAG));
        mToDestroy.add(disposable);
    }

    private void showDataCardContainer(long uid, List<ContributorWrapper> wrappers) {
        List<GuestInfo> guestList = SyleVelConfig.getInstance().getGuestList();
        // The role is GUEST when uid is found in the guest list, and NONE otherwise.
        SeatRole role = SeatRole.NONE;
        if (guestList != null) {
            for (GuestInfo guestInfo : guestList) {
                if (guestInfo != null) {
                    if (guestInfo.getUid() == uid) {
                        role = SeatRole.GUEST;
                    }
                }
            }
        }
        SeatRole finalRole = role;
        // A waiting manager from a card load takes priority. The container goes to the registry,
        // and the manager is cleared so it serves only one result.
        if (mWaitingFragmentManager != null) {
            DataCardContributorContainer container = createDataCardContainer(wrappers, mWaitingFragmentManager, finalRole);
            if (container != null) {
                VideoDataRegistry.instance.attach(container);
            }
            mWaitingFragmentManager = null;
            return;
        }

        // The current user's own uid gets true, false for the two flags, and other uids get false,
        // true.
        if (uid == UserSession.instance.myUid() && getActivity() != null) {
            DataCardLayoutHelper.show(uid, getActivity(), new Function1<FragmentManager, View>() {
                @Override
                public View invoke(FragmentManager fragmentManager) {
                    mDataCardContributorContainer = createDataCardContainer(wrappers, fragmentManager, finalRole);
                    return mDataCardContributorContainer;
                }
            }, true, false, finalRole);
            return;
        }

        // With no activity, nothing is shown.
        if (getActivity() == null) {
            return;
        }
        DataCardLayoutHelper.show(uid, getActivity(), new Function1<FragmentManager, View>() {
            @Override
            public View invoke(FragmentManager fragmentManager) {
                mDataCardContributorContainer = createDataCardContainer(wrappers, fragmentManager, finalRole);
                return mDataCardContributorContainer;
            }
        }, false, true, finalRole);
    }

    private DataCardContributorContainer createDataCardContainer(List<ContributorWrapper> wrappers, FragmentManager fragmentManager, SeatRole finalRole) {

        // Returns null when detached. The waiting path checks for null, while the helper path
        // hands it back as the card view.
        if (!isAttached()) {
            return null;
        }
        Logger.debug(TAG, "initDataCardContributorContainer" + " wrappers size:" + wrappers.size());
        // Built on the application context, not the activity.
        DataCardContributorContainer container = new DataCardContributorContainer(AppEnv.instance.getContext());

        ContributorLayoutManager layoutManager;
        // The grid layout is used only for guests and only when the helper enables it. Every other
        // case uses the linear layout.
        if (finalRole == SeatRole.GUEST && DataCardLayoutHelper.isGridLayoutEnabled()) {
            layoutManager = new GridContributorLayoutManager();
        } else {
            layoutManager = new LinearContributorLayoutManager();
        }
        container.setItemFactory(new ContributorItemFactory());
        container.setContributorLayoutManager(layoutManager);
        container.setFragmentManager(fragmentManager);
        container.setDataSource(ContributorWrapper.toRankList(wrappers));
        return container;
    }
}
