/*
 * Drives a six-seat guest grid for a party room, together with its countdown, its tips and its
 * contributor rank cards. GuestInfoAdapter binds each seat from seatInfoManager. Every bound
 * holder is pushed into seatSubject, which buffers them into seatHolderList, and that list is what
 * voice ripples and the end-of-countdown result animation walk over. Event handlers taking event
 * objects, together with callbacks from the video player, gift panel, channel and user card
 * center, mostly end in notifyDataSetChanged so seats rebind from fresh data. onCreate sets up
 * listeners that live with the component; onCreateView builds the views and adds view-scoped
 * subscriptions to disposables; onDestroyView tears those down and onDestroy unregisters the rest.
 * A contributor rank request started from a user card leaves pendingFragmentManager set, which
 * sends the next rank list into the user card center instead of a standalone card.
 */
package com.yy.love.multi.party.view.component;

import app.proto.ContributorRankEntry;

import seat.SeatBackgroundController;
import seat.SeatOffsetEvent;

import events.ContributorContainerEvent;
import events.SyleVelResumeEvent;
import events.MeMeTipEvent;
import events.VoiceLevelEvent;

import partyevents.CandidateEntranceEvent;
import partyevents.ContributorDismissEvent;
import partyevents.ContributorRankEvent;
import message.CountdownFinishedEventArgs;
import partyevents.SyleVelEntranceEvent;
import partyevents.ProcessTipEvent;
import app.message.RealNameVerifyUnusedAbleEventArgs;
import partyevents.VideoPublishStateEvent;

import callback.ChannelCallback;
import callback.GiftComponentCallback;
import callback.LayoutCallback;
import callback.VideoDataCallback;

import videoplay.VideoPlayInfo;
import videoplay.VideoPlayStatusListener;
import videoplay.VideoPlayerManager;

import appenv.AppEnv;
import appenv.GiftTipEvent;
import appenv.SeatsRefreshEvent;

import guestlist.GuestListUpdate;

import guestinfo.GuestInfo;

import guestdata.GuestInfoDataAdapterFacade;

import com.yy.mobile.util.log.Logger;

import lbs.LbsCityService;

import userinfo.UserInfoCache;

import session.UserSession;

import perf.PerfTracker;

import router.HousePartyRouter;

import usercard.UserCardCenter;
import usercard.UserCardCenterCallback;

import consumer.UserInfoConsumer;

import helper.ContributorCardHelper;
import com.duowan.cydemex.util.ToastUtil;

import android.annotation.SuppressLint;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.cydemex.R;
import com.fenvalor.baseui.CompereView;
import com.fenvalor.contributor.ContributorRankListItemWrapper;
import com.fenvalor.contributor.DataCardContributorContainer;
import com.fenvalor.contributor.DefaultContributorLayoutManager;
import com.fenvalor.contributor.GuestContributorLayoutManager;
import com.fenvalor.sylevel.ui.GameTimeListener;
import com.fenvalor.sylevel.ui.GameTimeManager;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
import com.yy.love.multi.party.view.BusinessSeatViewHolder;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.SeatBackgroundProvider;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.model.EventReporter;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.cydemex.mobile.util.BlurConfig;
import com.cydemex.mobile.util.ClickThrottle;
import com.cydemex.mobile.util.ColorUtil;
import com.cydemex.mobile.util.DateUtil;
import com.cydemex.mobile.util.DisplayUtil;
import com.cydemex.mobile.util.ErrorLogger;
import com.cydemex.mobile.util.PreferenceUtil;
import com.cydemex.mobile.util.ScreenUtil;
import com.cydemex.mobile.util.StringUtil;
import com.duowan.yylove.bubble.BubbleLayout;
import com.cydemex.mobile.widget.countdown.CountDownText;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Registered as a video play status listener in onCreate and with UserCardCenter; event handlers
 * become active through onEventBind, which hands this instance to a SyleVelBusinessEventBinder.
 */
public class SyleVelBusinessComponent extends SafeComponent implements VideoPlayStatusListener,
        LayoutCallback, GiftComponentCallback, ChannelCallback, VideoDataCallback,
        UserCardCenterCallback {

    private static final String TAG = "SyleVelBusinessComponent";
    /**
     * Stored flag read with default true, so the candidate video tip is offered only while the
     * preference has never been set to false.
     */
    private static final String PREF_HOUSE_PARTY_CANDIDATE_TIP = "SP_KEY_HOUSE_PARTY_CANDIDATE_TIP";

    /**
     * Drives both getItemCount and the size of the seatSubject buffer, so changing it changes the
     * number of seats and how many bound holders make up one seatHolderList.
     */
    private static int seatCount = 6;
    private RecyclerView recyclerView;
    private GuestInfoAdapter guestInfoAdapter;
    private View rootView;

    /**
     * Created in onCreate before any view exists, so every onBindViewHolder call can push its
     * holder into it.
     */
    private Subject<BusinessSeatViewHolder> seatSubject;
    /**
     * Read by onShowVoice and onEndCountdownReceive2; both treat null or empty as "no seats yet"
     * and skip the loop.
     */
    private List<BusinessSeatViewHolder> seatHolderList;
    private DataCardContributorContainer contributorContainer;

    // Set while a contributor rank list is shown, cleared when it is dismissed
    private boolean contributorPending = false;
    /**
     * Holds the view-scoped subscriptions (guest list, seat background, user info query); disposed
     * together in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created in initCountDown and registered with GameTimeManager; onDestroyView removes it and
     * sets it to null, so the next initCountDown registers a fresh one.
     */
    private GameTimeListener gameTimeListener = null;
    /**
     * Written from getArguments in onCreateView, replaced in onReloadUi and set to null on each
     * key info update.
     */
    private Bundle arguments = null;
    private FrameLayout.LayoutParams meMeTipLayoutParams;
    private TextView meMeTipView;

    private View candidateEntrance;
    private CountDownText countDownText;
    private TextView candidateEntranceTitle;
    private CompereView compereView;
    private BubbleLayout giftTipBubble;
    private TextView giftTipText;
    private FrameLayout seatBackground;
    private SeatBackgroundController seatBackgroundController;
    private EventBinder eventBinder;

    /**
     * The per-position source of GuestInfo for every seat bind; onVideoDatingKeyInfoUpdate clears
     * it before triggering a full rebind.
     */
    private GuestInfoDataAdapterFacade seatInfoManager = new GuestInfoDataAdapterFacade();

    /**
     * Guarded because meMeTipView is only inflated the first time a tip for the current user
     * passes the checks in showMeMeTips.
     */
    private Runnable hideMeMeTipTask = new Runnable() {
        @Override
        public void run() {
            if (null != meMeTipView) {
                meMeTipView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The preference is written false before the task is handed on, so only the first qualifying
     * call ever gets past the check; every later call does nothing.
     */
    private void processSyleVelTip() {
        Logger.debug(TAG, "processSyleVelTip called");
        if (PreferenceUtil.getPrefs().getBoolean(PREF_HOUSE_PARTY_CANDIDATE_TIP, true) && null != videoOpenTipTask) {
            PreferenceUtil.getPrefs().edit().putBoolean(PREF_HOUSE_PARTY_CANDIDATE_TIP, false).apply();
            Logger.debug(TAG, "reallyTip called, mVideoOpenTipShowTask show ");
            YYTaskExecutor.E(videoOpenTipTask, 3000);
        }
    }

    /**
     * Any guest list update only triggers a rebind; the adapter then pulls fresh seats from
     * seatInfoManager. observeOn moves the callback to the main thread because
     * notifyDataSetChanged must run there, and bindUntilEvent ends the stream at DESTROY_VIEW on
     * top of the disposal in onDestroyView.
     */
    private void observeSeatInfo() {
        disposables.add(SyleVelConfig.getInstance()
                .observeGuestList()
                .compose(this.<GuestListUpdate>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuestListUpdate>() {
                    @Override
                    public void accept(GuestListUpdate event) throws Exception {
                        if (guestInfoAdapter != null) {
                            guestInfoAdapter.notifyDataSetChanged();
                        }
                    }
                }, ErrorLogger.createErrorConsumer(TAG)));
    }

    /**
     * Guarded because the bubble is only looked up in onCreateView and may be absent if the task
     * runs before that.
     */
    private Runnable hideGiftTipTask = new Runnable() {
        @Override
        public void run() {
            if (giftTipBubble != null) {
                giftTipBubble.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Expects screen coordinates as [x, y]. The bubble is right-aligned to x plus 25 px and placed
     * at y in content space. Example: screen width 1080 and x 900 give rightMargin 205; y 1500
     * with a 60 px status bar gives topMargin 1440.
     */
    private void showGiftTip(int[] coordinates) {
        if (null != coordinates && giftTipBubble != null) {
            SpannableString spannableString = new SpannableString("长按送出18个可触发彩蛋");
            // Colours only the characters at indexes 4 and 5 of the fixed text; the span end is
            // exclusive.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#fac200")), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            giftTipText.setText(spannableString);
            // The params object is changed in place. giftTipText is assumed non-null here because
            // it is looked up right next to giftTipBubble in onCreateView.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) giftTipBubble.getLayoutParams();
            params.rightMargin = (ScreenUtil.getScreenSize()[0] - coordinates[0]) + 25;
            params.topMargin = coordinates[1] - ScreenUtil.getStatusBarHeight();
            giftTipBubble.setVisibility(View.VISIBLE);
            if (null != hideGiftTipTask) {
                YYTaskExecutor.E(hideGiftTipTask, 3000);
            }
        }
    }

    /**
     * Resources.NotFoundException is caught so that a missing string resource only gets logged
     * instead of crashing the task.
     */
    private Runnable videoOpenTipTask = new Runnable() {
        @Override
        public void run() {
            try {
                ToastUtil.showToast(R.string.cydemex_compere_open_video_video_tips);
            } catch (Resources.NotFoundException e) {
                Logger.error(TAG, e);
            }
        }
    };

    // Creates the factory for the contributor rank list view
    private Function1<FragmentManager, View> createContributorView(final SeatRole seatRole, final List<ContributorRankListItemWrapper> contributorList) {
        // Nothing is built until invoke runs. Building has the side effect of replacing
        // contributorContainer, which onContributorDismiss and onReloadUi later act on. If the
        // activity is no longer valid, invoke returns null and creates no container.
        return new Function1<FragmentManager, View>() {
            @Override
            public View invoke(FragmentManager fm) {
                if (!isActivityValid()) {
                    return null;
                }

                contributorContainer = new DataCardContributorContainer(AppEnv.instance.getContext());
                // The guest layout is used only when the helper is enabled and the ranked uid sits
                // in a guest seat; SeatRole.NONE always gets the default layout.
                if (ContributorCardHelper.isEnabled() && seatRole == SeatRole.GUEST) {
                    contributorContainer.setContributorLayoutManager(new GuestContributorLayoutManager());
                } else {
                    contributorContainer.setContributorLayoutManager(new DefaultContributorLayoutManager());
                }

                contributorContainer.setDataSource(contributorList);

                return contributorContainer;
            }
        };
    }

    /**
     * Non-null only between a user card request for a guest uid and the next rank list or cancel;
     * showContributorRankList uses it to pick the user card route.
     */
    private FragmentManager pendingFragmentManager = null;

    @Override
    public void onLoadUserCardCenterViewCancel() {
        Logger.debug(TAG, "onLoadUserCardCenterViewCancel");
        // Clearing it sends the next rank list back to the standalone card route.
        pendingFragmentManager = null;
    }

    @Override
    public void onLoadUserCardCenterView(long uid, FragmentManager fragmentManager) {
        List<GuestInfo> guestList = SyleVelConfig.getInstance().getGuestInfoList();
        if (guestList != null) {
            for (GuestInfo guest : guestList) {
                if (guest != null && guest.getUid() == uid) {
                    Logger.debug(TAG, "onLoadUserCardCenterView uid:" + uid);
                    pendingFragmentManager = fragmentManager;
                    SyleVelConfig.getInstance().requestUserCardInfo(0, 0, uid, -1);
                }
            }
        }
    }

    private void initCountDown(View root) {
        // The listener uses setup to start the counter and update to adjust a counter that is
        // already running. Only a negative remainTime hides the counter and shows the "off" title;
        // 0 still counts as running and shows the "on" title.
        gameTimeListener = new GameTimeListener() {
            @Override
            public void onChange(int remainTime) {
                Logger.info(TAG, "GameTimeChangedListener: " + remainTime);
                Logger.info(TAG, "CountDown TextView is Counting Down: " + SyleVelBusinessComponent.this.countDownText.isCounting());
                if (SyleVelBusinessComponent.this.countDownText.isCounting()) {
                    SyleVelBusinessComponent.this.countDownText.update(remainTime);
                } else {
                    SyleVelBusinessComponent.this.countDownText.setup(remainTime);
                }
                if (remainTime < 0) {
                    ((AppCompatTextView) SyleVelBusinessComponent.this.countDownText).setVisibility(View.GONE);
                    SyleVelBusinessComponent.this.candidateEntranceTitle.setText(R.string.sylevel_candidate_entrance_title_off);
                } else {
                    ((AppCompatTextView) SyleVelBusinessComponent.this.countDownText).setVisibility(View.VISIBLE);
                    SyleVelBusinessComponent.this.candidateEntranceTitle.setText(R.string.sylevel_candidate_entrance_title_on);
                }
            }
        };

        // These views are looked up after the listener is created but before it is registered, so
        // they are non-null by the time GameTimeManager first calls onChange.
        countDownText = root.findViewById(R.id.multi_tv_cd);
        countDownText.setUiListener(new CountDownText.DefaultUiListener());

        candidateEntranceTitle = root.findViewById(R.id.candidate_entrance_tv);


        // Registration happens only when the plugin is present; onDestroyView removes the listener
        // again through the same registry.
        PluginRegistry
                .getPluginOptional(GameTimeManager.class)
                .notNull(new CompatOptional.Function<GameTimeManager>() {
                    @Override
                    public void apply(GameTimeManager gameTimeManager) {
                        if (gameTimeListener != null) {
                            gameTimeManager.addListener(gameTimeListener);
                        }
                    }
                });
    }

    /**
     * The container's params are changed in place: the container is placed below the view with id
     * 887 and its width comes from SyleVelConfig.
     */
    private void adjustVideoLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((FrameLayout) rootView.findViewById(R.id.video_touch_container)).getLayoutParams();
        params.addRule(RelativeLayout.BELOW, 887);
        params.width = SyleVelConfig.getInstance().getVideoTouchWidth();
    }

    private void startLazyComponent() {
        AppEnv.instance.getLazyLoader().startLoadLazyComponent();
    }

    /**
     * The map step runs on the io thread and reads the measured size there. A size is stored only
     * once the width is positive, so before the first layout pass the last stored BlurConfig.Size
     * is used instead. The drawable is applied back on the main thread, and a null result leaves
     * the old background in place.
     */
    private void listenSeatBackground() {
        disposables.add(
                LbsCityService.instance.listenBackgroundChanged(EventReporter.getInstance().getCurrentSeatBackgroundKey())
                        .observeOn(Schedulers.io())
                        .map(new Function<SeatBackgroundProvider, Drawable>() {
                            @Override
                            public Drawable apply(SeatBackgroundProvider seatBackgroundProvider) {
                                int w = seatBackground.getMeasuredWidth();
                                int h = seatBackground.getMeasuredHeight();
                                if (w > 0) {
                                    BlurConfig.Size.set(w, h);
                                }

                                return seatBackgroundProvider.getSyleVelSeatBackground(seatBackground, BlurConfig.Size.get());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Drawable>() {
                            @Override
                            public void accept(Drawable drawable) {
                                Logger.debug(TAG, "onListenLiveRoomDrawBgFinishRelay accept");
                                if (drawable != null) {
                                    seatBackground.setBackground(drawable);
                                } else {
                                    Logger.warn(TAG, "compere background is null, so unloaded");
                                }
                            }
                        }, ErrorLogger.errorConsumer(TAG)));
    }

    @SuppressLint("CheckResult")
    public void onVideoDatingKeyInfoUpdate(OnVideoDatingKeyInfoUpdate event) {
        Logger.debug(TAG, "onVideoDatingKeyInfoUpdate");
        seatInfoManager.clear();
        arguments = null;
        List<GuestInfo> guestInfoList = SyleVelConfig.getInstance().getGuestInfoList();
        if (!StringUtil.isEmpty(guestInfoList)) {
            List<Long> uidList = StringUtil.mapList(new StringUtil.ListMapper<GuestInfo, Long>() {
                @Override
                public Long apply(GuestInfo guestInfo) {
                    return guestInfo.getUid();
                }
            }, guestInfoList);
            if (!StringUtil.isEmpty(uidList)) {
                disposables.add(
                        UserInfoCache.instance.getQueryUserInfoObservable(uidList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<List<?>>() {
                                            @Override
                                            public void accept(List<?> userInfoList) {
                                                Logger.debug(TAG, "onVideoDatingKeyInfoUpdate subscribe accept");
                                                if (guestInfoAdapter != null) {
                                                    guestInfoAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Logger.logFormat(TAG, "onVideoDatingKeyInfoUpdate %s", throwable);
                                                if (guestInfoAdapter != null) {
                                                    guestInfoAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                )
                );
            } else {
                if (guestInfoAdapter != null) {
                    guestInfoAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (guestInfoAdapter != null) {
                guestInfoAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Each rank entry is wrapped with a fixed 0, and a null or empty array yields an empty list.
     * The role becomes GUEST when the ranked uid matches any guest seat and stays NONE otherwise.
     */
    public void showContributorRankList(ContributorRankEvent event) {
        long uid = event.uid;
        contributorPending = true;
        ContributorRankEntry[] data = event.contributors;
        List<ContributorRankListItemWrapper> dataSource = new ArrayList<>();
        if (!StringUtil.isEmptyArray(data)) {
            for (ContributorRankEntry info : data) {
                ContributorRankListItemWrapper item = new ContributorRankListItemWrapper(info, 0);
                dataSource.add(item);
            }
        }

        List<GuestInfo> guestInfoList = SyleVelConfig.getInstance().getGuestInfoList();
        SeatRole seatRole = SeatRole.NONE;
        if (guestInfoList != null) {
            //判断排行榜uid是否为嘉宾
            for (GuestInfo guest : guestInfoList) {
                if (guest != null && guest.getUid() == uid) {
                    seatRole = SeatRole.GUEST;
                }
            }
        }

        Function1<FragmentManager, View> contributorView = createContributorView(seatRole, dataSource);
        // On the user card route the view is built at once and the pending manager is cleared even
        // when the view is null, so one card request leads to at most one show attempt.
        if (pendingFragmentManager != null) {
            // 从用户卡片的贡献值视图跳过来
            Logger.debug(TAG, "showContributorRankList by UserCardCenterViewProvider uid:" + uid);
            View view = contributorView.invoke(pendingFragmentManager);
            if (view != null) {
                UserCardCenter.instance.showView(view);
            }
            pendingFragmentManager = null;
            return;
        }

        // 从贡献值排行榜跳过来
        Logger.debug(TAG, "showContributorRankList by normal uid:" + uid);
        // Self and other users differ only in the two boolean flags: self passes (true, false),
        // anyone else (false, true). Without an activity nothing is shown.
        if (uid == UserSession.instance.myUid() && null != getActivity()) {
            ContributorCardHelper.show(uid, getActivity(), contributorView, true, false, seatRole);
        } else if (null != getActivity()) {
            ContributorCardHelper.show(uid, getActivity(), contributorView, false, true, seatRole);
        } else {
            return;
        }
    }

    /**
     * The tip shows only while the stored count is below 3 and the last show was not today, so at
     * most once a day and three times in total, because the shown code never resets the count. It
     * also shows only when the event uid is the current user.
     */
    public void showMeMeTips(MeMeTipEvent event) {
        String nick = event.nick;
        long uid = event.uid;
        long compereUid = EventReporter.getInstance().getCompereUid();
        int showTimes = PreferenceUtil.getPrefs().getInt("showMeMeTipTimes", 0);
        long lastShowDate = PreferenceUtil.getPrefs().getLong("showMeMeTipsDate", 0L);
        Logger.logFormat(TAG, "showMeMeTips %s,%s,%s", nick, uid, compereUid);
        if (showTimes < 3 && !DateUtil.isSameDay(Calendar.getInstance(), lastShowDate)) {
            UserSession session = UserSession.instance;
            if (uid == session.myUid()) {
                // The first time, the tip view is inflated and added to the activity content,
                // anchored bottom-centre 60 dp above the edge; after that the same view is reused.
                if (meMeTipView == null) {
                    meMeTipView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.cydemex_meme_tip_view, null);
                    meMeTipLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    meMeTipLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    meMeTipLayoutParams.bottomMargin = DisplayUtil.dip2px(getActivity(), 60.0F);
                    getActivity().addContentView(meMeTipView, meMeTipLayoutParams);
                } else {
                    YYTaskExecutor.G(hideMeMeTipTask);
                }
                // Nicknames longer than 5 characters are cut to 5 plus "...". Example: "abcdefgh"
                // becomes "abcde...", still 8 characters, and the spans below measure the
                // shortened nick.
                if (nick.length() > 5) {
                    nick = nick.substring(0, 5) + "...";
                }
                SpannableString tip;
                if (uid == session.myUid()) {
                    tip = new SpannableString(nick + "对你使用了么么哒卡\n一张卡麦吻一下");
                    tip.setSpan(new RelativeSizeSpan(1.071F), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tip.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffdd00")), 0, nick.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // With nick length L, the second pair of spans covers the 4 characters from
                    // L+5 to L+9. Example: L = 8 highlights 0..8 and 13..17.
                    tip.setSpan(new RelativeSizeSpan(1.071F), nick.length() + 5, nick.length() + 9,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tip.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffdd00")), nick.length() + 5,
                            nick.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (uid != compereUid) {
                    tip = null;
                } else {
                    tip = new SpannableString(nick + "对主持人使用了么么哒卡\n一张卡麦吻一下");
                    tip.setSpan(new RelativeSizeSpan(1.071F), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tip.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffdd00")), 0, nick.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Same pattern shifted by two for the longer fixed text: the characters from
                    // L+7 to L+11, so 15..19 when L = 8.
                    tip.setSpan(new RelativeSizeSpan(1.071F), nick.length() + 7, nick.length() + 11,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tip.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffdd00")), nick.length() + 7,
                            nick.length() + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                meMeTipView.setText(tip);
                meMeTipView.setVisibility(View.VISIBLE);
                PerfTracker.trackEvent("52701", "0043");
                YYTaskExecutor.E(hideMeMeTipTask, 3000);
                // The count is incremented from the value read at the start of the method, and the
                // date stored is the current time, which the same-day check compares against on
                // the next call.
                PreferenceUtil.getPrefs().edit().putInt("showMeMeTipTimes", showTimes + 1).apply();
                PreferenceUtil.getPrefs().edit().putLong("showMeMeTipsDate", System.currentTimeMillis()).apply();
            }
        }
    }

    /**
     * The container is posted only when a rank list is still marked pending, so a second dismiss
     * posts nothing. Both fields are always reset, and the container is released to whoever
     * receives the event.
     */
    public void onContributorDismiss(ContributorDismissEvent event) {
        if (contributorContainer != null && contributorPending) {
            EventBus.getDefault().post(new ContributorContainerEvent(contributorContainer));
        }
        contributorPending = false;
        contributorContainer = null;
    }

    @Override
    public void onChannelGiftComponentShowAndHide(boolean isShow, int heightPx) {
        Logger.debug(TAG, "[礼物栏打开]" + isShow);
        if (guestInfoAdapter != null) {
            guestInfoAdapter.setGiftShowing(isShow);
        }
    }

    @Override
    public void onGiftComponentSelectPosition(Set<Long> select) {
        Logger.debug(TAG, "[礼物栏选中]" + java.util.Arrays.toString(select.toArray()));
        if (guestInfoAdapter != null) {
            guestInfoAdapter.updateData(new ArrayList<>(select));
        }
    }

    @Override
    public void onJoinChannelProgressStatus() {
        Logger.debug(TAG, "onJoinChannelProgressStatus");
    }

    @Override
    public void onReadyLeaveChannelStatus() {
        Logger.debug(TAG, "onReadyLeaveChannelStatus");
        if (isActivityValid()) {
            if (null != guestInfoAdapter) {
                guestInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate, addPlaystatusListener");
        VideoPlayerManager.instance.addVideoPlayStatusListener(this);
        seatSubject = PublishSubject.create();
        // Holders are collected in groups of seatCount. seatHolderList is replaced once all six
        // seats have been bound, and stays null until the grid is first drawn. The subscription
        // lasts as long as the component, not its view,
        // so it stays out of disposables, which are cleared with the view.
        seatSubject.buffer(seatCount)
                .compose(this.<List<BusinessSeatViewHolder>>bindToLifecycle())
                .subscribe(new UserInfoConsumer<List<BusinessSeatViewHolder>>() {
                    @Override
                    public void accept(List<BusinessSeatViewHolder> list) {
                        updateSeatList(list);
                    }

                    private void updateSeatList(List<BusinessSeatViewHolder> list) {
                        seatHolderList = list;
                    }
                });
        UserCardCenter.instance.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.debug(TAG, "onCreateView begin");
        rootView = inflater.inflate(R.layout.cydemex_sylevel_business_component, container, false);
        arguments = getArguments();
        RelativeLayout linearLayout = rootView.findViewById(R.id.ll_seat);
        seatBackground = rootView.findViewById(R.id.cydemex_seat_bg);
        RelativeLayout.LayoutParams seatLayoutParams = (RelativeLayout.LayoutParams) seatBackground.getLayoutParams();
        seatLayoutParams.height = SyleVelConfig.getInstance().getSeatBgHeight();
        seatBackground.setBackground(null);
        recyclerView = rootView.findViewById(R.id.video_rv);
        seatLayoutParams.addRule(RelativeLayout.BELOW, 887);
        seatBackground.setLayoutParams(seatLayoutParams);

        candidateEntrance = rootView.findViewById(R.id.cydemex_candidate_sylevel_entrance);
        ViewGroup.LayoutParams entranceParams = candidateEntrance.getLayoutParams();
        // The entrance takes a third of the screen width, for example 360 px on a 1080 px screen.
        entranceParams.width = DisplayUtil.getScreenWidth(getContext()) / 3;
        candidateEntrance.setLayoutParams(entranceParams);
        candidateEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PerfTracker.trackEvent("52701", "0145");
                Logger.debug(TAG, "#mCandidateEntrance onClick");
                HousePartyRouter.instance.post(new CandidateEntranceEvent());
            }
        });

        // Three columns over six seats give two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        guestInfoAdapter = new GuestInfoAdapter(getContext(), SyleVelBusinessComponent.this);
        recyclerView.setAdapter(guestInfoAdapter);
        guestInfoAdapter.notifyDataSetChanged();

        giftTipBubble = rootView.findViewById(R.id.cydemex_random_gift_act_tip);
        giftTipText = rootView.findViewById(R.id.cydemex_random_gift_act_tip_tv);
        // Starts INVISIBLE so it keeps its layout space until showGiftTip positions it and makes
        // it visible.
        giftTipBubble.setVisibility(View.INVISIBLE);

        observeSeatInfo();

        adjustVideoLayout();
        initCountDown(rootView);
        Logger.debug(TAG, "onCreateView end");

        startLazyComponent();

        return rootView;
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        super.onDestroy();
        // 清空pendingFragmentManager, 用于释放FragmentManager资源
        pendingFragmentManager = null;
        UserCardCenter.instance.unregister();
        VideoPlayerManager.instance.removeVideoPlayStatusListener(this);
    }

    @Override
    public void onDestroyView() {
        Logger.debug(TAG, "onDestroyView");
        super.onDestroyView();
        if (compereView != null) {
            seatBackgroundController.onDestroy();
            compereView.release();

            HousePartyRouter.instance.post(new SeatOffsetEvent(-2));
        }
        YYTaskExecutor.F(videoOpenTipTask);
        YYTaskExecutor.F(hideGiftTipTask);
        ErrorLogger.disposeQuietly(disposables);
        if (gameTimeListener != null) {
            GameTimeManager gameTimeManager = PluginRegistry.getPlugin(GameTimeManager.class);
            if (gameTimeManager != null) {
                gameTimeManager.removeListener(gameTimeListener);
                gameTimeManager.refresh();
            }
            gameTimeListener = null;
        }
        AppEnv.instance.getSeatViewManager().removeAllSeatViewHolder();
    }

    @Override
    public void onVideoMove(float translateY) {
        Logger.debug(TAG, "[礼物上移动] onLayoutTranslation:" + translateY);
        float y1 = translateY;
        onLayoutTranslation(0, y1);
    }

    @Override
    public void onLayoutTranslation(float x, float y) {
        if (rootView != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "translationY", y);
            animator.setDuration(600);
            animator.start();
        }
    }

    public void refreshSeats(SeatsRefreshEvent event) {
        if (null != guestInfoAdapter) {
            guestInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds first, then offers the same result uid, nick, count and avatar to every buffered
     * holder; each holder's tryStartResultAnim decides whether it plays. With no buffered holders
     * only a warning is logged.
     */
    public void onEndCountdownReceive2(CountdownFinishedEventArgs info) {
        if (null != guestInfoAdapter) {
            Logger.debug(TAG, "onEndCountdownReceive() called with: args = [" + info + "]");
            guestInfoAdapter.notifyDataSetChanged();
        }
        boolean activityValid = isActivityValid();
        Logger.debug(TAG, "onEndCountdownReceive() activityValid = [" + activityValid + "]");
        if (activityValid) {
            if (!StringUtil.isEmpty(seatHolderList)) {
                for (BusinessSeatViewHolder holder : seatHolderList) {
                    holder.tryStartResultAnim(
                            SyleVelConfig.getInstance().getResultUid(),
                            SyleVelConfig.getInstance().getResultNick(),
                            SyleVelConfig.getInstance().getResultCount(),
                            SyleVelConfig.getInstance().getResultAvatar()
                    );
                }
            } else {
                Logger.warn(TAG, "onEndCountdownReceive() called mHolderList is empty");
            }
        }
    }

    public void onProcessTipEvent(ProcessTipEvent event) {
        // Only event type 8 leads to the candidate tip; every other type is ignored.
        if (event.type == 8) {
            processSyleVelTip();
        }
    }

    public void onSyleVelVideoPublishStateChanged(VideoPublishStateEvent state) {
        Logger.debug(TAG, "onSyleVelVideoPublishStateChanged");
        if (isActivityValid()) {
            if (null != guestInfoAdapter) {
                guestInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onGiftTipEvent(GiftTipEvent event) {
        if (event.isShow()) {
            showGiftTip(event.getPositions());
        }
    }

    /**
     * Status 3 only shows a short toast; any other value, including unknown ones, opens the
     * real-name verify dialog.
     */
    public void onRequestRealNameVerifyStatus(RealNameVerifyUnusedAbleEventArgs statusEvent) {
        int status = statusEvent.status;
        Logger.logFormat(TAG, "onRequestRealNameVerifyStatus %s", status);
        if (status == 3) {
            ToastUtil.showToast("正在审核中，请耐心等待", Toast.LENGTH_SHORT);
        } else {
            LbsCityService.instance.showVerifyRealNameDialog(getActivity());
        }
    }

    public void onShowLiveCandidate(CandidateEntranceEvent event) {
        Logger.debug(TAG, "onShowLiveCandidate post event!!!");
        HousePartyRouter.instance.post(new SyleVelEntranceEvent());
    }

    /**
     * Only holders whose uid equals a positive event uid are touched. Volume above 18 turns the
     * ripple on and anything else turns it off, so 19 turns it on and 18 turns it off.
     */
    public void onShowVoice(VoiceLevelEvent event) {
        VoiceLevelEvent talking = event;
        if (talking == null) {
            Logger.debug(TAG, "onShowVoice info is null");
            return;
        }
        if (!StringUtil.isEmpty(seatHolderList)) {
            for (BusinessSeatViewHolder holder : seatHolderList) {
                if (talking.uid > 0 && talking.uid == holder.getUid()) {
                    if (talking.volume > 18) {
                        holder.setRippleState(true);
                    } else {
                        holder.setRippleState(false);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayStatusChanged(VideoPlayInfo videoPlayInfo, VideoPlayStatus videoPlayStatus) {
        Logger.debug(TAG, "onPlayStatusChanged called with: videoPlayInfo = [" + videoPlayInfo + "], videoPlayStatus = [" + videoPlayStatus + "]");
        if (null != guestInfoAdapter) {
            guestInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (null == eventBinder) {
            eventBinder = new SyleVelBusinessEventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (null != eventBinder) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        YYTaskExecutor.C(new Runnable() {
            @Override
            public void run() {
                listenSeatBackground();
            }
        });
    }

    @Override
    public void onReloadUi(int type, Bundle arguments) {
        Logger.debug(TAG, "onReloadUi");
        if (videoOpenTipTask != null) {
            YYTaskExecutor.F(videoOpenTipTask);
        }
        if (hideGiftTipTask != null) {
            YYTaskExecutor.F(hideGiftTipTask);
        }
        this.arguments = arguments;

        if (countDownText != null) {
            countDownText.reset();
        }
        GameTimeManager gameTimeManager = PluginRegistry.getPlugin(GameTimeManager.class);
        if (gameTimeManager != null) {
            gameTimeManager.refresh();
        }
        if (contributorContainer != null) {
            contributorContainer.onRelease();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SyleVelConfig.getInstance().requestRealNameVerifyStatus();
        YYTaskExecutor.E(new Runnable() {
            @Override
            public void run() {
                HousePartyRouter.instance.post(new SyleVelResumeEvent());
            }
        }, 2000);
    }

    /**
     * Always reports seatCount items. Seat data comes per position from seatInfoManager; guestList
     * only holds the uids currently selected in the gift panel, and giftShowing tells holders
     * whether that selection applies.
     */
    public class GuestInfoAdapter extends RecyclerView.Adapter<BusinessSeatViewHolder> {

        private final LayoutInflater inflater;
        private List guestList = new ArrayList();
        private Boolean giftShowing = false;
        /**
         * One throttle is shared by all seat holders, so clicks are limited across the whole grid
         * rather than per seat.
         */
        private ClickThrottle clickThrottle = new ClickThrottle(2000);
        private SafeComponent component;

        public GuestInfoAdapter(Context context, SafeComponent component) {
            inflater = LayoutInflater.from(context);
            this.component = component;
            setHasStableIds(true);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public BusinessSeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cydemex_sylevel_seat_item, parent, false);
            return new BusinessSeatViewHolder(view, component, clickThrottle);
        }

        public void updateData(List guestList) {
            this.guestList.clear();
            this.guestList.addAll(guestList);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BusinessSeatViewHolder holder, int position) {
            GuestInfo seatInfo = seatInfoManager.getGuestInfo(position);
            Logger.logFormat(TAG, "onBindViewHolder position=%d info=%s", position, seatInfo);
            holder.applyItemLayout(position);
            holder.bind(position, seatInfo);
            holder.updateSelectState(seatInfo, this.guestList, this.giftShowing);
            // Every seat feeds the buffer, empty ones too, so each redraw of the grid hands over its
            // seatCount holders, each once.
            seatSubject.onNext(holder);
        }

        @Override
        public int getItemCount() {
            return seatCount;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BusinessSeatViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.onAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BusinessSeatViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.release();
        }

        /**
         * Toggling the flag rebinds every seat so each holder re-evaluates its selection state.
         */
        public void setGiftShowing(boolean isShow) {
            this.giftShowing = isShow;
            notifyDataSetChanged();
        }
    }

}
