/*
 * Drives the seat area of a multi-player video room: it inflates a three-column seat grid, keeps
 * it redrawn as room events arrive, and opens contributor and user cards. Seat data changes, video
 * play and publish changes, voice levels, gift-panel state and user-info lookups all end in calls
 * on the single seat adapter. Setup order matters: onCreate builds the holder subject and its
 * subscriber, onCreateView hands that subject to the adapter and then creates the SeatPresenter,
 * and the subscriber passes each batch of six holders to that presenter. onLoadUserCardCenterView
 * stores a FragmentManager that the next contributor-rank event uses once. Every Rx subscription
 * goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.yy.love.multi.allador.view;

import panel.PanelController;

import roomevent.VideoFightRefreshEvent;
import roomevent.VoiceInfoEvent;

import partyevent.RealNameVerifyEvent;
import partyevent.VideoFightEvent;
import partyevent.VideoPublishEvent;

import channellistener.VideoDataCallback;
import channellistener.GiftPanelListener;
import channellistener.ChannelFightListener;

import fightnotify.AllaDorNotifyEvent;

import videoplay.VideoPlayStatusListener;
import videoplay.VideoPlayInfo;

import seatevent.ContributorRankEvent;

import appenv.AppEnv;
import appenv.SeatDataUpdateEvent;

import seatdata.GuestInfoDataAdapterFacade;

import lbs.LbsCityService;
import com.yy.mobile.util.log.Logger;
import session.UserSession;
import videoplay.VideoPlayerManager;
import userinfo.UserInfoCache;
import router.HousePartyRouter;
import contributorcard.ContributorCardLauncher;
import app.ui.ToastHelper;
import contributorrank.ContributorRankManager;
import contributorrank.ContributorCardListener;

import seat.GuestInfo;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;
import com.duowan.cydemex.R;
import com.fenvalor.baseui.CompereView;
import com.fenvalor.contributor.ContributorLayout;
import com.fenvalor.contributor.ContributorStyle;
import com.fenvalor.contributor.DataCardContributorContainer;
import com.fenvalor.contributor.DefaultContributorLayout;
import com.fenvalor.contributor.GuestContributorLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.love.multi.allador.EvdaNexHelper;
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel;
import com.yy.love.multi.allador.punish.SeatPresenter;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.SeatBackgroundProvider;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.model.EventReporter;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.cydemex.mobile.util.ErrorLogger;
import com.cydemex.mobile.util.PreferenceUtil;
import com.cydemex.mobile.util.SeatBackgroundCache;
import com.cydemex.mobile.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import toast.ToastUtil;

/**
 * Lifecycle component that also acts as the listener for video play status, gift panel, channel
 * fight, video data and contributor cards, so all those callbacks share the fields below.
 */
public class EvdaNexBusinessComponent extends SafeComponent
        implements VideoPlayStatusListener, GiftPanelListener, ChannelFightListener, VideoDataCallback, ContributorCardListener {

    private static final String TAG = "EvdaNexBusinessComponent";

    /**
     * Preference flag for the candidate video tip; it reads as true until processEvdaNexTip sets
     * it false.
     */
    private static final String SP_KEY_VIDEO_FIGHT_CANDIDATE_TIP = "SP_KEY_VIDEO_FIGHT_CANDIDATE_TIP";

    private EvdaNexPanelView panelView;

    private DialogFragment rankDialog;

    private EvdaNexSeatItemAdapter seatAdapter;

    private RecyclerView recyclerView;
    /**
     * Seat view holders are pushed into this subject by the adapter; it is created in onCreate,
     * before onCreateView passes it to the adapter.
     */
    private Subject holderCreateSubject;
    /**
     * Raw list of EvdaNexBusinessSeatViewHolder; each buffered batch replaces it, and
     * onVoiceInfoEvent casts its items back.
     */
    private List businessSeatViewHolders;

    private DataCardContributorContainer contributorContainer;

    private View rootView;

    private CompereView compereView;
    private PanelController panelController;

    private SeatPresenter seatPresenter;
    private EventBinder eventBinder;
    /**
     * Owns every subscription made here and is also given to SeatPresenter, so disposing it in
     * onDestroy ends those too.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Bundle arguments = null;

    /**
     * Seat state shared with the adapter; refreshDatingKeyInfo resets it before it redraws the
     * seats.
     */
    private GuestInfoDataAdapterFacade seatDataState = new GuestInfoDataAdapterFacade();

    /**
     * Delayed toast posted by processEvdaNexTip and cancelled in onDestroyView and onReloadUi; a
     * missing string resource is logged, not thrown.
     */
    private Runnable videoOpenTipTask = new Runnable() {
        @Override
        public void run() {
            try {
                ToastUtil.show(getResources().getString(R.string.cydemex_compere_open_video_video_tips));
            } catch (Resources.NotFoundException e) {
                Logger.error(TAG, e);
            }
        }
    };
    /**
     * Redraws all seats on each config seat-data change; the subscription ends at DESTROY_VIEW and
     * runs on the main thread because it touches the adapter.
     */
    private void subscribeSeatDataChanges() {
        disposables.add(SyleVelConfig.getInstance().seatDataChanges()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seatDataChangeEvent -> {
                    if (seatAdapter != null) {
                        seatAdapter.notifyDataSetChanged();
                    }
                }, ErrorLogger.errorConsumer(TAG)));
    }

    /**
     * Set by onLoadUserCardCenterView when a guest's card opens; showContributorRankList uses it
     * once and clears it, and cancel and onDestroy also clear it.
     */
    private FragmentManager pendingFragmentManager = null;

    /**
     * Returns null once the component is no longer alive, so every caller must check the result
     * before showing it.
     */
    private DataCardContributorContainer createContributorContainer(
            List contributors, FragmentManager fm, SeatRole seatRole) {
        if (!isComponentAlive()) {
            return null;
        }
        Logger.debug(TAG, "initDataCardContributorContainer wrappers size:" + contributors.size());
        DataCardContributorContainer container = new DataCardContributorContainer(AppEnv.instance.getContext());
        ContributorLayout layoutManager;
        // The guest layout needs both the launcher switch and a guest role; for example a NONE
        // role, or any role with the switch off, gets the default layout.
        if ((ContributorCardLauncher.isEnabled() && (seatRole == SeatRole.GUEST
                || seatRole == SeatRole.MATCH_CHANNEL_GUEST))) {
            layoutManager = new GuestContributorLayout();
        } else {
            layoutManager = new DefaultContributorLayout();
        }
        container.setStyle(new ContributorStyle());
        container.setContributorLayoutManager(layoutManager);
        container.setFragmentManager(fm);
        container.setDataSource(contributors);
        return container;
    }

    /**
     * Puts the video touch container below the view with id 887 and sets its width to the
     * configured seat width, the same anchor the seat background gets.
     */
    private void adjustVideoTouchContainer() {
        View videoTouchContainer = rootView.findViewById(R.id.video_touch_container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoTouchContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, 887);
        layoutParams.width = SyleVelConfig.getInstance().getSeatWidth();
    }

    /**
     * Created only when an activity is attached; if it is not, seatPresenter stays null.
     */
    private void createSeatPanelPresenter() {
        if (getActivity() != null) {
            seatPresenter = new SeatPresenter(getActivity(), disposables);
            seatPresenter.onCreate();
        }
    }

    private void loadLazyComponent() {
        AppEnv.instance.getLazyLoader().startLoadLazyComponent();
    }

    /**
     * Loads the room's seat background and sets it on the given view; the drawable is built on the
     * io scheduler and applied on the main thread, and the subscription ends at DESTROY_VIEW.
     */
    private void listenRoomBackground(View view) {
        disposables.add(LbsCityService.instance.listenBackgroundChanged(EventReporter.getInstance().getBackgroundSource())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<SeatBackgroundProvider, Drawable>() {
                    @Override
                    public Drawable apply(SeatBackgroundProvider seatBackgroundProvider) {
                        Logger.debug(TAG, "onListenLiveRoomDrawBgFinishRelay apply");
                        // The measured size is cached only when width is above zero, so a view not
                        // yet laid out (width 0) uses the size cached earlier.
                        int width = view.getMeasuredWidth();
                        int height =  view.getMeasuredHeight();
                        if (width > 0) {
                            SeatBackgroundCache.instance.setSize(width, height);
                        }
                        return seatBackgroundProvider.getSyleVelSeatBackground(view, SeatBackgroundCache.instance.getSeatSize());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The consumer is typed Object, so the mapped Drawable is cast back; a
                        // null drawable leaves the current background and only logs.
                        Drawable bg = (Drawable) o;
                        Logger.debugFormat(TAG, "getSyleVelSeatBackground bg:%s", bg);
                        if (bg != null) {
                            view.setBackground(bg);
                        } else {
                            Logger.warn(TAG, "compere background is null, so unloaded");
                        }
                    }
                }, ErrorLogger.errorConsumer(TAG)));
    }

    /**
     * The flag is written false before the toast is scheduled, so the tip fires at most once while
     * the preference stays false; the toast runs 3000 ms later.
     */
    private void processEvdaNexTip() {
        Logger.debug(TAG, "processEvdaNexTip called");
        boolean tip = PreferenceUtil.getPrefs().getBoolean(SP_KEY_VIDEO_FIGHT_CANDIDATE_TIP, true);
        if (tip && videoOpenTipTask != null) {
            PreferenceUtil.getPrefs().edit().putBoolean(SP_KEY_VIDEO_FIGHT_CANDIDATE_TIP, false).apply();
            Logger.debug(TAG, "reallyTip called, mVideoOpenTipShowTask show");
            YYTaskExecutor.E(videoOpenTipTask, 3000);
        }
    }

    /**
     * Works out the seat role of uid, then opens one of three card paths that all build their view
     * with createContributorContainer.
     */
    private void showContributorRankList(long uid, List contributors) {
        List<GuestInfo> visitorList = SyleVelConfig.getInstance().getGuests();
        final SeatRole seatRole;
        if (visitorList != null) {
            SeatRole temp = SeatRole.NONE;
            // Every guest is scanned and the last match wins: a uid the helper calls a guest gives
            // GUEST, any other listed uid gives MATCH_CHANNEL_GUEST, and a uid not in the list
            // keeps NONE.
            for (final GuestInfo guestInfo : visitorList) {
                if (guestInfo != null && guestInfo.getUid() == uid) {
                    boolean isGift = EvdaNexHelper.instance.isGuest(uid);
                    temp = isGift ? SeatRole.GUEST : SeatRole.MATCH_CHANNEL_GUEST;
                }
            }
            seatRole = temp;
        } else {
            seatRole = SeatRole.NONE;
        }
        // A pending manager from an open user card takes priority; it is cleared after one use, so
        // a second rank event for the same card takes one of the other paths.
        if (pendingFragmentManager != null) {
            DataCardContributorContainer view = createContributorContainer(contributors, pendingFragmentManager, seatRole);

            if (view != null) {
                ContributorRankManager.instance.show(view);
            }
            pendingFragmentManager = null;
        } else if (uid == UserSession.instance.myUid() &&
                getActivity() != null) {
            ContributorCardLauncher.openCard(uid, getActivity(), new Function1<FragmentManager, View>() {
                @Override
                public View invoke(FragmentManager fragmentManager) {
                    contributorContainer = createContributorContainer(contributors, fragmentManager, seatRole);
                    return contributorContainer;
                }
            }, true, false, seatRole);

        } else if (getActivity() != null) {
            Logger.debug(TAG, "send gift to compere uid:" + EventReporter.getInstance().getCompereUid());
            ContributorCardLauncher.openGiftCard(uid, getActivity(), new Function1<FragmentManager, View>() {

                @Override
                public View invoke(FragmentManager fragmentManager) {
                    contributorContainer = createContributorContainer(contributors, fragmentManager, seatRole);
                    return contributorContainer;
                }
            }, false, EvdaNexHelper.instance.isGuest(uid), EvdaNexHelper.instance.isGuest(uid), seatRole);
        }

    }

    /**
     * Any seat data update redraws every seat rather than a single item.
     */
    public void onSeatDataUpdate(SeatDataUpdateEvent event) {
        if (seatAdapter != null) {
            seatAdapter.notifyDataSetChanged();
        }
    }

    public void onAllaDorNotify(AllaDorNotifyEvent event) {
        Logger.debugFormat(TAG, "onAllaDorNotifyBroadcast msg: %s", event.message);
        ToastUtil.show(event.message);
    }

    /**
     * Only event type 19 starts the tip; all other types are ignored here.
     */
    public void onEvdaNexEvent(VideoFightEvent event) {
        if (event.type == 19) {
            processEvdaNexTip();
        }
    }

    public void onVideoPublishStateChanged(VideoPublishEvent event) {
        Logger.debug(TAG, "onSyleVelVideoPublishStateChanged");
        if (!isComponentAlive()) {
            return;
        }
        if (seatAdapter != null) {
            seatAdapter.notifyDataSetChanged();
        }
    }

    public void onRealNameVerifyStatus(RealNameVerifyEvent event) {
        int status = event.status;
        Logger.debugFormat(TAG, "onRequestRealNameVerifyStatus %s", status);
        // Status 3 shows a fixed waiting toast; every other status opens the real-name verify
        // dialog.
        if (status == 3) {
            ToastHelper.showToastFor("正在审核中，请耐心等待", 0);
        } else {
            LbsCityService.instance.showVerifyRealNameDialog(getActivity());
        }
    }

    public void onContributorRankEvent(ContributorRankEvent event) {
        if (event != null) {
            Logger.debug(TAG, "onShowContributorRankList");
            showContributorRankList(event.uid, event.contributors);
        }
    }

    public void onVoiceInfoEvent(VoiceInfoEvent event) {
        if (event == null) {
            Logger.debug(TAG, "onShowVoice info is null");
            return;
        }
        // The holder list stays null until the first batch of six arrives, so voice events before
        // that do nothing.
        if (!StringUtil.isEmpty(businessSeatViewHolders)) {
            for (Object o : businessSeatViewHolders) {
                EvdaNexBusinessSeatViewHolder holder = (EvdaNexBusinessSeatViewHolder) o;
                // The ripple is on only for a positive uid matching the holder and a level above
                // 18; for example level 19 turns it on and level 18 turns it off.
                if (event.uid > 0 && event.uid == holder.getUid()) {
                    holder.setRippleActive(event.level > 18);
                }
            }
        }
    }

    /**
     * Resets seat state, then, if there are guests, asks the user-info cache for their uids;
     * success and error both redraw the seats, so every path ends in one adapter refresh.
     */
    public void refreshDatingKeyInfo(OnVideoDatingKeyInfoUpdate event) {
        Logger.debug(TAG, "onVideoDatingKeyInfoUpdate");
        seatDataState.reset();
        Logger.debugFormat(TAG, "onVideoDatingKeyInfoUpdate called gameStatus = %d", LovePluginEvdaNexModel.getInstance().getFightState());
        List<GuestInfo> guestInfos = SyleVelConfig.getInstance().getGuests();
        if (!StringUtil.isEmpty(guestInfos)) {
            // Maps each guest to its uid, keeping list order.
            List<Long> uidList = StringUtil.mapList(new StringUtil.ItemKeyMapper<GuestInfo, Long>() {
                @Override
                public Long apply(GuestInfo item) {
                    return item.getUid();
                }
            }, guestInfos);
            if (!StringUtil.isEmpty(uidList)) {
                disposables.add(UserInfoCache.instance.getQueryUserInfoObservable(uidList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Object>>() {
                            @Override
                            public void accept(List<Object> userInfoList) {
                                Logger.debug(TAG, "onVideoDatingKeyInfoUpdate subscribe");
                                if (seatAdapter != null) {
                                    seatAdapter.notifyDataSetChanged();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Logger.debugFormat(TAG, "onVideoDatingKeyInfoUpdate %s", throwable);
                                if (seatAdapter != null) {
                                    seatAdapter.notifyDataSetChanged();
                                }
                            }
                        }));
            } else if (seatAdapter != null) {
                seatAdapter.notifyDataSetChanged();
            }
        } else {
            if (seatAdapter != null) {
                seatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Gift panel visibility is passed to the adapter as its keyboard-up flag; the visible height
     * is not used.
     */
    @Override
    public void onChannelGiftComponentShowAndHide(boolean show, int visibleHeight) {
        Logger.debug(TAG, "[礼物栏打开]" + show);
        if (seatAdapter != null) {
            seatAdapter.setKeyboardUp(show);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate, addPlaystatusListener");
        VideoPlayerManager.instance.addVideoPlayStatusListener(this);
        holderCreateSubject = PublishSubject.create();
        // Seat holders are handed over in batches of six.
        disposables.add(holderCreateSubject.buffer(6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List list) {
                        Logger.debugFormat(TAG, "mHolderCreateSubject, safeAccept businessSeatViewHolders size: %d", list.size());
                        businessSeatViewHolders = list;
                        seatPresenter.updateSeats(businessSeatViewHolders);
                    }
                }, ErrorLogger.errorConsumer(TAG, "mHolderCreateSubject error")));
        // Registers for contributor card callbacks; onDestroy unregisters.
        ContributorRankManager.instance.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.debug(TAG, "onCreateView begin");
        arguments = getArguments();
        rootView = inflater.inflate(R.layout.cydemex_video_fight_business_component, container, false);

        RelativeLayout content = rootView.findViewById(R.id.ll_seat);
        FrameLayout seatBg = rootView.findViewById(R.id.cydemex_seat_bg);
        // Seat background height comes from config and it is anchored below view id 887, matching
        // the touch container.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatBg.getLayoutParams();
        layoutParams.height = SyleVelConfig.getInstance().getSeatHeight();
        panelView = (EvdaNexPanelView) rootView.findViewById(R.id.video_fight_panel_view);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.video_rv);
        layoutParams.addRule(RelativeLayout.BELOW, 887);
        seatBg.setLayoutParams(layoutParams);
        // Three columns, so a batch of six holders fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The adapter receives this component as listener plus the holder subject and shared seat
        // state, which is why both must exist before this line.
        seatAdapter = new EvdaNexSeatItemAdapter(getContext(), this, holderCreateSubject, seatDataState);
        recyclerView.setAdapter(seatAdapter);
        // Subscriptions and the presenter come after the adapter is set, because their callbacks
        // redraw the adapter or use the holder batches.
        subscribeSeatDataChanges();
        adjustVideoTouchContainer();
        createSeatPanelPresenter();
        Logger.debug(TAG, "onCreateView end");
        loadLazyComponent();
        return rootView;
    }

    /**
     * Stops all listeners and the panel view, disposes every subscription and clears the seat view
     * holders kept by the seat view manager.
     */
    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        super.onDestroy();
        pendingFragmentManager = null;
        ContributorRankManager.instance.unregister();
        VideoPlayerManager.instance.removeVideoPlayStatusListener(this);
        if (panelView != null) {
            panelView.onViewDestroy();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        AppEnv.instance.getSeatViewManager().removeAllSeatViewHolder();
    }

    @Override
    public void onDestroyView() {
        Logger.debug(TAG, "onDestroyView");
        super.onDestroyView();
        if (compereView != null) {
            if (panelController != null) {
                panelController.onDestroy();
            }
            compereView.release();
        }
        if (seatPresenter != null) {
            seatPresenter.onDestroy();
        }
        YYTaskExecutor.F(videoOpenTipTask);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused for later rebinds; onEventUnBind only unbinds it.
        if (eventBinder == null) {
            eventBinder = new ImageServiceLocator();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onGiftComponentSelectPosition(Set<Integer> selectPos) {
        Logger.debug(TAG, "[礼物栏选中]" + Arrays.toString(selectPos.toArray()));
        if (seatAdapter != null) {
            seatAdapter.updateSelectedUids(new ArrayList<>(selectPos));
        }
    }

    @Override
    public void onJoinChannelProgressStatus() {
        Logger.debug(TAG, "onJoinChannelProgressStatus");
    }

    @Override
    public void onLoadUserCardCenterView(long uid, FragmentManager fragmentManager) {
        List<GuestInfo> visitorList = SyleVelConfig.getInstance().getGuests();
        if (visitorList != null) {
            for (final GuestInfo guestInfo : visitorList) {
                if (guestInfo != null && guestInfo.getUid() == uid) {
                    this.pendingFragmentManager = fragmentManager;
                    EvdaNexHelper.instance.showUserCard(guestInfo.getCardInfo(), uid);
                }
            }
        }
    }

    @Override
    public void onLoadUserCardCenterViewCancel() {
        this.pendingFragmentManager = null;
    }

    @Override
    public void onPlayStatusChanged(VideoPlayInfo videoPlayInfo, VideoPlayStatus videoPlayStatus) {
        Logger.debug(TAG, "onPlayStatusChanged called with: videoPlayInfo = [" + videoPlayInfo + "], videoPlayStatus = [" + videoPlayStatus + "]");
        if (seatAdapter != null) {
            seatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReadyLeaveChannelStatus() {
        Logger.debug(TAG, "onReadyLeaveChannelStatus");
        if (isComponentAlive() && seatAdapter != null) {
            seatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the new bundle as arguments, reloads seats, cancels the pending tip, dismisses a
     * showing rank dialog and refreshes any open contributor container.
     */
    @Override
    public void onReloadUi(int uiType, Bundle bundle) {
        Logger.debug(TAG, "onReloadUi");
        arguments = bundle;
        if (seatPresenter != null) {
            seatPresenter.reload();
        }
        if (videoOpenTipTask != null) {
            YYTaskExecutor.F(videoOpenTipTask);
        }
        if (rankDialog != null && rankDialog.getDialog() != null && rankDialog.getDialog().isShowing()) {
            rankDialog.dismiss();
        }
        if (contributorContainer != null) {
            contributorContainer.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the real-name status on each resume, then dispatches a fight refresh event 2000
        // ms later.
        SyleVelConfig.getInstance().requestRealNameVerifyStatus();
        YYTaskExecutor.E(new Runnable() {
            @Override
            public void run() {
                HousePartyRouter.instance.dispatch(new VideoFightRefreshEvent());
            }
        }, 2000);
    }

    @Override
    public void onVideoMove(float moveY) {
        Logger.debug(TAG, "onVideoMoveEvent called=" + moveY);
        if (rootView != null) {
            // Animates translationY to moveY, an absolute target rather than an offset, over 600
            // ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "translationY", moveY);
            objectAnimator.setDuration(600);
            objectAnimator.start();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The panel view gets the activity once the view exists; onDestroy later calls its
        // onViewDestroy.
        if (panelView != null) {
            panelView.onViewCreate(getActivity());
        }
        YYTaskExecutor.C(new Runnable() {
            @Override
            public void run() {
                // Looks up the seat background again through rootView and starts listening for
                // room background changes on it.
                final FrameLayout seatBg = rootView.findViewById(R.id.cydemex_seat_bg);
                listenRoomBackground(seatBg);
            }
        });
    }
}
