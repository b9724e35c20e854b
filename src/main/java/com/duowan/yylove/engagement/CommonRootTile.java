/*
 * Drives the title bar of an engagement channel screen: channel id and online count, the compere's
 * name, avatar and follow button, a live-duration label, a top-three contribution strip and a
 * pop-up menu. Data arrives three ways: bus events routed by the generated event binder bound in
 * onViewCreated, NotificationCenter callbacks registered in onCreate, and Rx subscriptions
 * collected in mCompositeDisposable. mCompereId is the shared state most paths depend on;
 * compere-info events set it, it returns to 0 when there is no compere, and it gates the dialogs,
 * menu entries and follow requests. Lifecycle order matters: onCreate fetches models and
 * formatters, onCreateView builds views and listeners, onResume schedules delayed requests, and
 * onDestroyView and onDestroy unbind and dispose.
 */
package com.duowan.yylove.engagement;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.CompereHelper;
import com.duowan.cydemex.engagement.ChannelUserListActivity;
import com.duowan.cydemex.engagement.SubChannelActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.CustomMenu;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.yylove.dialog.BackGroundPermissionManager;
import com.duowan.yylove.engagement.dialog.CompereInfoDialog;
import com.duowan.cydemex.engagement.LiveDurationTimerManager;
import com.duowan.cydemex.engagement.dialog.PromptDialog;
import com.duowan.cydemex.engagement.dialog.RankDialog;
import com.duowan.cydemex.engagement.dialog.SimpleDialog;
import com.duowan.cydemex.engagement.event.ChannelFullInfoCallback_OnChannelFullInfo;
import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStarted_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStoped_EventArgs;
import com.duowan.cydemex.engagement.event.SubChannelChangedCallback_OnSubChannelChanged;
import com.duowan.cydemex.engagement.event.SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback;
import com.duowan.cydemex.engagement.eventargs.Engagement_autoStartOrStopVideo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.LoveReportDialog_EventArgs;
import com.duowan.cydemex.engagement.honourlist.HonourItemDecoration;
import com.duowan.cydemex.engagement.honourlist.HonourListData;
import com.duowan.cydemex.engagement.honourlist.HonourListViewHolder;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onMenuShow_EventArgs;
import com.duowan.cydemex.engagement.video.MediaView2;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.live.LiveModel;
import com.duowan.cydemex.live.StartLiveModule;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.protoEvent.BatchGetSubscribe_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice;
import com.duowan.cydemex.recent_browse.db.RecentBrowse;
import com.duowan.cydemex.recent_browse.db.RecentBrowseManager;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.yylove.user.UserInfoModel;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.vl.VLUtils;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import nativemap.java.Types;
import nativemap.java.Types.SActivityKeyInfo;
import nativemap.java.Types.SBillBoardChangeInfo;
import nativemap.java.Types.SBillBoardInfo;
import nativemap.java.Types.SChannelInfo;
import nativemap.java.Types.SCompereSubscription;
import nativemap.java.Types.SPersonBaseInfo;
import nativemap.java.Types.SRoomId;
import nativemap.java.Types.TActivityStatus;
import nativemap.java.Types.TBillBoardType;
import nativemap.java.Types.TResponseCode;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.NewBillBoardModel;
import com.ixrozo.model.NewMakeFriendsModel;
import com.ixrozo.model.event.Get_BillBroadList_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import static nativemap.java.Types.TBillBoardType.EFortuneBillboardInfoType;
import static nativemap.java.Types.TBillBoardType.EThunderBillboardInfoType;
import static nativemap.java.Types.THolingMode.EHolingModeAuto;
import static nativemap.java.Types.THolingMode.EHolingModeManual;

/**
 * 标题栏
 */
public class CommonRootTile extends BaseFragment implements EngagementCallbacks.ChannelKickedByOtherClientCallback, EngagementCallbacks.ReportCallback,
        ChannelApiCallback.OnlineCount, NativeMapModelCallback.BillBoardChangedNotification, NativeMapModelCallback.EnterGameSuccessNotificationCallback,
        NativeMapModelCallback.ReadyToJoinCompereNotification, NativeMapModelCallback.SendNewCompereOnlineReqCallback,
        NativeMapModelCallback.SendStartActivityReqCallback {
    private static final String TAG = "CommonRootTile";

    private ImageView mPersonCountIcon;
    private TextView mPersonCount;
    private TextView mChannelId;
    private TextView mCompereName;
    private ImageView mCompereAvatar;

    public ImageView thunderImageView;
    public ImageView emotionImageView;

    private FrameLayout mGiftLight;
    private RelativeLayout honourListRl;
    private ImageView honourListTag;
    private RecyclerView honourRv;

    private EngagementModel mEngagementModel;
    private RelationModel mRelationModel;

    private EventBinder mCommonRootTileSniperEventBinder;

    public ImageView leftBtn;
    public ImageView rightBtn;
    private ImageView mRssView;

    /**
     * Holing mode cached when the menu opens; both the take-seat item label and the mode sent on
     * click are derived from it, so it reflects the state at menu-open time, not the latest server
     * value.
     */
    private Types.THolingMode mHolingMode = Types.THolingMode.EHolingModeUnknow;

    /**
     * Kicked-by-other-client prompt, built once in initView; its confirm button hides the box,
     * quits the channel and finishes the activity if there is one.
     */
    private MessageBox messageBox;

    /**
     * A uid the code treats like a missing compere, alongside uids of 0 or below;
     * updateCompereInfo, onPersonBaseInfo and saveOrUpdateRecentBrowse all test for it.
     */
    private static final long COMPERE_NOT_INITED = 0xFFFFFFFFL;

    /**
     * Current compere uid, with 0 meaning none. updateCompereInfo and the sync-key-info callback
     * set it, onNoCompereResetUI clears it, and comparisons with the logged-in uid decide
     * compere-only behaviour in the menu and back dialogs.
     */
    private long mCompereId = 0;

    private long count = -1;

    private BaseRecyclerAdapter honourAdapter;
    private HonourListData.OnItemClickListener mHonourClickListener;

    private SimpleDialog mEngagementStartDialog;
    /**
     * Optional hook supplied by the host; if it returns true, startMicOrVideoLive stops before
     * showing its own start dialog.
     */
    private OnVideoLiveStartClickedListener mOnVideoLiveStartClickedListener;

    /**
     * True between an onLiveStarted and an onLiveStoped event; it hides the channel-list menu item
     * and makes the back paths ask before ending the live.
     */
    private boolean mIsVideoLiveStarted;
    private TextView mLiveDurationView;
    private View mLineView;
    /**
     * mFormatter writes into this builder, so formatLiveDurationMillis must reset its length
     * before each format call or successive durations would be concatenated.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    /**
     * Reused for every duration update instead of allocating a new spannable each time.
     */
    private SpannableStringBuilder mLiveDurationSpannable;
    ChannelThemeManager themeManager;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 直播时长更新监听
     */
    private LiveDurationTimerManager.OnDurationUpdateListener mLiveDurationUpdateListener = new LiveDurationTimerManager.OnDurationUpdateListener() {
        @Override
        public void onDurationUpdate(long duration) {
            updateLiveDuration(duration);
        }
    };

    /**
     * 主播直播计时开始/停止监听
     */
    private LiveDurationTimerManager.OnTimerListener mLiveTimerListener = new LiveDurationTimerManager.OnTimerListener() {
        @Override
        public void onStart() {
            showLiveDurationView();
        }

        @Override
        public void onStop() {
            hideLiveDurationView();
        }
    };
    /**
     * 标题栏根布局
     */
    private View titleRoot;
    /**
     * 主播信息
     */
    public CompereInfoDialog mCompereInfoDialog;
    /**
     * Detailed compere profile, filled by sendGetCompereInfoReq and by onPersonInfo when the uid
     * matches. It stays null until loaded, and while it is null showCompereDialog closes the
     * dialog again.
     */
    private Types.SPersonInfo mCompereInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MLog.info(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Registers this fragment as an observer for its callback interfaces; onDestroy removes
        // it, so the pair spans the whole fragment lifetime rather than the view lifetime.
        NotificationCenter.INSTANCE.addObserver(this);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        themeManager = ChannelThemeManager.instance();
        mFormatBuilder = new StringBuilder();
        // Created once with the default locale and reused for every duration string; it is bound
        // to mFormatBuilder, which is why that builder is reset before each use.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mLiveDurationSpannable = new SpannableStringBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        MLog.info(TAG, "onCreateView");
        View view = layoutInflater.inflate(R.layout.battle_root_title, viewGroup, false);
        // initView must run before initListener and initHonourListTop3, since both use views and
        // the adapter it creates; initHonourListTop3 also needs mHonourClickListener from
        // initListener, or it returns without adding placeholders.
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initHonourListTop3();
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binder is created once per fragment instance and bound again for each new view. Its
        // compare-and-set keeps a repeated bind from subscribing twice, and onDestroyView unbinds
        // it so bus handlers stop touching views that are gone.
        if (mCommonRootTileSniperEventBinder == null) {
            mCommonRootTileSniperEventBinder = new CommonRootTile$$EventBinder();
        }
        mCommonRootTileSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        MLog.info(TAG, "onViewCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the channel id and the ChannelApi online count; the next line then overwrites
        // the count with the model's display count.
        onChannelFullInfo();
        // 设置在线人数
        mPersonCount.setText(String.valueOf(mEngagementModel.getDisplayChannelUserCount()));
    }


    @Override
    public void onResume() {
        super.onResume();
        MLog.info(TAG, "onResume");
        updateChannelInfo();
        // 延迟请求排行榜
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 请求排行榜
                        TBillBoardType type = EFortuneBillboardInfoType;
                        if (mEngagementModel.isThrowThunderMode()) {
                            type = EThunderBillboardInfoType;
                        }
                        NewBillBoardModel.getInstance().sendQueryBillBoardReq(type, 0, 3);
                    }
                },
                2000
        );

        GlobalAppManager.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // 请求主播信息
                        final long keyInfo = mEngagementModel.getCompereUid();
                        // Both calls check the uid themselves and do nothing for 0 or below.
                        getCompereInfo(keyInfo);
                        // 保存浏览历史
                        saveOrUpdateRecentBrowse(keyInfo);

                    }
                },
                2000
        );
    }

    /**
     * Fetches base info for the uid and reposts the first entry as an Engagement_onCompereInfo
     * event on RxBus, so the title changes through onCompereInfo like every other compere-info
     * source rather than directly. An empty list or a null first entry posts nothing.
     */
    private void getCompereInfo(long uid) {
        if (uid > 0) {
            // 获取主播信息
            MLog.info(TAG, "CommonRootTitle request compereUid:%d", uid);
            final Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, new Consumer<List<SPersonBaseInfo>>() {
                @Override
                public void accept(List<SPersonBaseInfo> sPersonBaseInfos) throws Exception {
                    if (!FP.empty(sPersonBaseInfos)) {
                        SPersonBaseInfo keyInfo = sPersonBaseInfos.get(0);
                        if (keyInfo != null) {
                            MLog.info(TAG, "commonRootTile onResume Engagement_onCompereInfo_EventArgs uid: %d, nickname: %s, portrait: %s",
                                    keyInfo.uid, keyInfo.nickname, keyInfo.portrait);
                            RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(keyInfo.uid, keyInfo.nickname, keyInfo.portrait));

                        }
                    }
                }
            });
            // Tracked so that onDestroy can cancel a lookup still pending; a null return leaves
            // nothing to track.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }

        } else {
            MLog.info(TAG, "keyInfo null");
        }
    }

    @Override
    public void onDestroyView() {
        MLog.info(TAG, "onDestroyView");
        // The start dialog is dismissed before the view goes away so it does not stay on screen
        // without its fragment view.
        if (mEngagementStartDialog != null && mEngagementStartDialog.isShowing()) {
            mEngagementStartDialog.dismiss();
        }
        // Stops the shared duration timer whenever the view is destroyed, so a running live timer
        // does not keep updating labels that no longer exist.
        LiveDurationTimerManager.getInstance().stopAndClear();
        super.onDestroyView();
        if (null != mCommonRootTileSniperEventBinder) {
            // Paired with the bind in onViewCreated; after this no bus handler runs against the
            // destroyed views.
            mCommonRootTileSniperEventBinder.unBindEvent();
        }

    }

    @Override
    public void onDestroy() {
        MLog.info(TAG, "onDestroy");
        NotificationCenter.INSTANCE.removeObserver(this);
        // Disposes every pending user-info and billboard subscription. A disposed
        // CompositeDisposable also disposes anything added to it later, so it is never reused
        // after this point.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();

    }

    private void initView(View view) {
        titleRoot = view.findViewById(R.id.rl_engagement_title);
        mPersonCount = (TextView) view.findViewById(R.id.engagement_root_personCount);
        mPersonCountIcon = (ImageView) view.findViewById(R.id.engagement_root_personCount_icon);

        mCompereName = (TextView) view.findViewById(R.id.engagement_root_hostName);
        mChannelId = (TextView) view.findViewById(R.id.engagement_root_channelId);
        mCompereAvatar = (ImageView) view.findViewById(R.id.engagement_root_hostPortrait);
        emotionImageView = (ImageView) view.findViewById(R.id.iv_emoticon);
        thunderImageView = (ImageView) view.findViewById(R.id.iv_thunder_anim);
        mGiftLight = (FrameLayout) view.findViewById(R.id.engagement_root_GiftBackground);
        honourListRl = view.findViewById(R.id.honour_list_rl);
        honourListTag = view.findViewById(R.id.honour_list_tag);
        honourRv = view.findViewById(R.id.honour_list_rv);
        honourRv.addItemDecoration(new HonourItemDecoration(-20));
        honourAdapter = new BaseRecyclerAdapter(getContext());
        honourAdapter.registerHolder(HonourListViewHolder.class, R.layout.item_honour_list_top_three);
        // Horizontal and reversed with stack-from-end, so in a left-to-right layout item 0 sits at
        // the right edge and later items extend leftward; sortHonourListData supplies items in
        // reverse rank order to suit this.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(true);
        honourRv.setLayoutManager(layoutManager);
        honourRv.setAdapter(honourAdapter);

        mLiveDurationView = (TextView) view.findViewById(R.id.live_time);
        // Duration label and separator start invisible until the timer listener's onStart shows
        // them.
        mLiveDurationView.setVisibility(View.INVISIBLE);

        mLineView = view.findViewById(R.id.engagement_root_line2);
        mLineView.setVisibility(View.INVISIBLE);

        // Built with the activity at view creation; onChannelKickedByOtherClient shows it only
        // when it is not already showing, so repeated kicks give a single prompt.
        messageBox = new MessageBox(getActivity());
        messageBox.setText(R.string.engagement_beKicked_other_client);
        messageBox.setButtonText(R.string.common_confirm, new OnClickListener() {

            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
                mEngagementModel.quitChannel();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        leftBtn = (ImageView) view.findViewById(R.id.iv_engage_left);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // false selects the back-arrow path: with no video live running, showBackDialog
                // simply finishes the activity.
                showBackDialog(false);
            }
        });
        rightBtn = (ImageView) view.findViewById(R.id.iv_engage_right_img);
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network the menu is not opened at all. With network it first dismisses
                // the video guide, then posts a PK menu-show event, then builds the menu; the cast
                // assumes an EngagementMainActivity host.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    ((EngagementMainActivity) getActivity()).videoGuideDismiss();
                    PkCallBack_onMenuShow_EventArgs args = new PkCallBack_onMenuShow_EventArgs();
                    RxBus.getDefault().post(args);
                    showCustomMenu();
                } else {
                    ToastUtil.showNetworkError(getContext());
                }
            }
        });

        mRssView = (ImageView) view.findViewById(R.id.rss_host);
        mRssView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rssCompere();
            }
        });
        // On first creation mCompereId is still 0, so this returns without a request; it matters
        // only when the view is recreated with a compere already known.
        updateRssView();

        //设置主题
        adaptTheme(view);
    }

    /**
     * Subscribes the logged-in user to the current compere with a one-element batch; users who are
     * not logged in are sent to the login screen instead. A non-OK response does nothing visible.
     */
    private void rssCompere() {
        if (!LoginApi.INSTANCE.isUserLogin()) {
            LoginNewActivity.navigateForm(getActivity());
            return;
        }
        List<SCompereSubscription> compereSubscriptionList = new ArrayList<>();
        SCompereSubscription compereSubscription = new SCompereSubscription();
        // With no compere the follow button has already been hidden by onNoCompereResetUI, which
        // keeps this path from running with a uid of 0 in normal use.
        compereSubscription.compereUid = getCompereId();
        compereSubscription.hasIfSubscribe = true;
        compereSubscription.ifSubscribe = true;
        compereSubscription.ifReceiveBroadcast = true;
        compereSubscriptionList.add(compereSubscription);

        FriendTemplateServiceModel.getInstance().batchSubscribeCompere(
                LoginApi.INSTANCE.getUid(), compereSubscriptionList,
                new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                    @Override
                    public void batchSubscribeCompere(TResponseCode rspCode) {
                        if (rspCode == TResponseCode.kRespOK) {
                            //订阅成功后去更新主播信息
                            sendGetCompereInfoReq();
                            if (getActivity() != null && isAdded()) {
                                MFToast.showOK(getActivity(), R.string.subscribe_success);
                                updateRssView();
                                if (FriendTemplateServiceModel.getInstance() != null) {
                                    // Asks for the subscription state again so updateRssViewNew
                                    // can hide the follow button now that the user is subscribed.
                                    FriendTemplateServiceModel.getInstance().sendIfSubscribeCompereReq(mCompereId);
                                }
                                BackGroundPermissionManager.showPermissionGuideIfNeed();

                            }
                        }
                    }
                });
    }

    private void adaptTheme(View view) {

        // Only a channel theme changes anything: the title background becomes transparent and the
        // arrow and menu icons come from the theme manager, tied to the fragment lifecycle. Text
        // colours change only for the colours the theme defines; otherwise the channel id, count
        // and icon keep their layout defaults.
        if (themeManager.hasTheme()) {
            titleRoot.setBackgroundResource(R.color.transparent);
            themeManager.setImageDrawable(leftBtn, R.drawable.common_back_red_arrow, bindToLifecycle());
            themeManager.setImageDrawable(rightBtn, R.drawable.common_title_more_btn, bindToLifecycle());
            if (themeManager.hasNormalTextColor()) {
                mCompereName.setTextColor(themeManager.getNormalTextColor());
            }
            if (themeManager.hasChannelInfoColor()) {
                view.findViewById(R.id.engagement_root_line).setBackgroundColor(themeManager.getChannelInfoColor());
                mChannelId.setTextColor(themeManager.getChannelInfoColor());
                mPersonCount.setTextColor(themeManager.getChannelInfoColor());
                themeManager.setImageDrawable(mPersonCountIcon, R.drawable.engagement_person_count, bindToLifecycle());
            }
        }
    }

    /**
     * Builds "Live HH:MM:SS" from a duration in seconds; the span from 0 to 4 colours the word
     * Live but not the following space. Example: 3725 seconds becomes 3725000 ms and is shown as
     * Live 01:02:05.
     */
    public void updateLiveDuration(@IntRange(from = 0) long duration) {
        mLiveDurationSpannable.clear();
        mLiveDurationSpannable.append("Live ");
        mLiveDurationSpannable.append(formatLiveDurationMillis(duration * 1000));
        mLiveDurationSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#14e8be")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLiveDurationView.setText(mLiveDurationSpannable);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds without wrapping the hours, so 90000
     * seconds shows as 25:00:00. toString returns a new String, so the builder can be reused by
     * the next call without changing earlier results.
     */
    private String formatLiveDurationMillis(long timeMs) {
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * 显示时间view
     */
    public void showLiveDurationView() {
        mLineView.setVisibility(View.VISIBLE);
        mLiveDurationView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏时间view
     */
    public void hideLiveDurationView() {
        mLineView.setVisibility(View.INVISIBLE);
        mLiveDurationView.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts the add-friend flow by calling queryUserVerify on the relation model; does nothing if
     * onCreate could not find that model.
     */
    public void requestAddFriend(long uid) {
        if (mRelationModel == null) {
            return;
        }
        mRelationModel.queryUserVerify(uid);
    }

    private void initListener() {
        // Hooks the shared timer to updateLiveDuration and to the show and hide methods for the
        // duration views.
        LiveDurationTimerManager.getInstance().addOnDurationUpdateListener(mLiveDurationUpdateListener);
        LiveDurationTimerManager.getInstance().addOnTimerListener(mLiveTimerListener);

        mCompereAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Thunder-mode avatar taps are reported before the login check, so they are
                // counted even for users who are then sent to log in.
                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CompereMenu");
                }

                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getActivity());
                    return;
                }
                // With no known compere in a template that supports starting the mic, a tap first
                // syncs key info and stores the returned compere uid. If there is still no
                // compere, a snapshot build with live enabled in MiscModel offers to start live;
                // otherwise the compere dialog opens. Outside that template, a tap with no compere
                // does nothing.
                if (mCompereId == 0 && mEngagementModel.isSupportedStartMicTemplate()) {
                    mEngagementModel.sendSyncKeyInfo(new EngagementModel.SyncKeyInfoActivityStatusListener() {
                        @Override
                        public void onKeyInfoActivityStatus(TActivityStatus activityStatus, long compereUid) {
                            mCompereId = compereUid;
                            // Sent even when the synced uid is 0.
                            FriendTemplateServiceModel.getInstance().sendIfSubscribeCompereReq(mCompereId);
                            if (mEngagementModel.isSupportedStartMicTemplate() && mCompereId == 0) {
                                MiscModel miscModel = getModel(MiscModel.class);
                                boolean enableLiveFromDB = miscModel != null && miscModel.isEnableLive();
                                if (VersionUtils.isSnapShot(GlobalAppManager.application()) && enableLiveFromDB) {
                                    startMicOrVideoLive();
                                }
                            } else {
                                if (mCompereId != 0) {
                                    showCompereDialog();
                                }
                            }
                        }
                    });
                } else {
                    if (mCompereId != 0) {
                        showCompereDialog();
                    }
                }
            }
        });

        // Placeholders and real honour items share this listener, so tapping any slot, the strip
        // background or its tag opens the rank dialog through the same checks.
        mHonourClickListener = new HonourListData.OnItemClickListener() {
            @Override
            public void onItemClick() {
                clickHonourTopThree();
            }
        };

        OnClickListener honourOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHonourTopThree();
            }
        };

        honourListRl.setOnClickListener(honourOnClickListener);
        honourListTag.setOnClickListener(honourOnClickListener);
    }

    private void clickHonourTopThree() {
        // Opens the rank dialog only while the fragment is attached and the host reports itself
        // resumed, so a tap landing during a transition shows nothing; the cast assumes a
        // MakeFriendsActivity host.
        if (isAdded()) {
            if (((MakeFriendsActivity) getActivity()).getActivityState() == VLActivity.ActivityState.ActivityResumed) {
                StatisticsLogic.getInstance().reportEvent("v1_2_Engagement_Top_Rank");
                new RankDialog(getActivity()).show();
            }
        }
    }

    /** 显示主播信息dialog*/
    private void showCompereDialog() {
        if (getActivity() == null) {
            return;
        }
        // The listener is rebuilt on each call and set on the cached dialog, so its callbacks read
        // the current mCompereId rather than a value captured when the dialog was first made.
        CompereInfoDialog.CompereInfoListener listener = new CompereInfoDialog.CompereInfoListener() {
            @Override
            public void onAddFriendClick() {//主播信息弹框-点击加好友
                if (mCompereId > 0) {
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_CompereMenuAddFriend");
                    }
                    requestAddFriend(mCompereId);
                }
            }

            @Override
            public void onGiftClick() {//赠送礼物
                StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ((EngagementMainActivity) activity).showGift(0);
                }
            }

            @Override
            public void onWhisperClick() {//私聊
                if (mCompereId > 0) {
                    StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                    // Friends in thunder mode go to the message chat screen; everyone else goes to
                    // the whisper chat activity.
                    if (mRelationModel.isFriend(mCompereId) && mEngagementModel.isThrowThunderMode()) {
                        MsgUtil.visitMsgChat(getActivity(), mCompereId, 0);
                    } else {
                        WhisperChatActivity.navigateFrom(getActivity(), mCompereId, false);
                    }
                }
            }

            @Override
            public void onPortraitClick() {//主播头像
                if (mCompereId > 0) {
                    StatisticsLogic.getInstance().reportEvent("v2_HostInfo_Show");
                    PersonInfoActivity.navigateFrom(getActivity(), mCompereId);
                }
            }

            @Override
            public void onSubscribe() {//订阅主播
                if (mCompereId > 0) {
                    rssCompere();
                }
            }

            @Override
            public void onLeave() {//主播下线
                // Confirming sends a compere-leave request. On success the duration timer stops
                // and a toast says the compere left; any other result shows a generic error. If no
                // CompereHelper model exists, nothing is sent.
                SimpleDialog leaveChannelDialog = new SimpleDialog(getActivity(), R.string.engagement_end);
                leaveChannelDialog.show();
                leaveChannelDialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                    @Override
                    public void onConfirm() {
                        final CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                        if (compereHelper != null) {
                            compereHelper.sendCompereLeaveReq(new CompereHelper.OnHandlerResultListener() {
                                @Override
                                public void onResult(@NotNull TResponseCode result) {
                                    if (TResponseCode.kRespOK.equals(result)) {
                                        LiveDurationTimerManager.getInstance().stop();
                                        MFToast.showOK(getActivity(), R.string.engagement_compere_leave);
                                    } else {
                                        MFToast.showWarning(getActivity(), R.string.unkonwn_error);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onMicControl() {//主播麦克风控制
                // Toggles relative to the current mic state and reads the state again for the
                // toast, so the text reflects whatever isMicOpen reports right after openMic
                // returns.
                GameLogic.INSTANCE.openMic(!MediaWatchApi.INSTANCE.isMicOpen());
                MFToast.showOK(getActivity(), MediaWatchApi.INSTANCE.isMicOpen() ? "已打开麦克风" : "已关闭麦克风");
            }

            @Override
            public void onLoveReportItemClicked() {//爱心举报
                RxBus.getDefault().post(new LoveReportDialog_EventArgs(mCompereId));
            }
        };
        // A compere viewing their own card is counted as a friend, so the dialog shows the friend
        // state for them.
        boolean isFriend = mRelationModel.isFriend(mCompereId) || LoginApi.INSTANCE.getUid() == mCompereId;
        if (mCompereInfoDialog == null) {
            mCompereInfoDialog = new CompereInfoDialog(getActivity());
        }
        mCompereInfoDialog.setCompereInfoListener(listener);
        // updateData decides whether the dialog is shown and receives mCompereInfo even when it is
        // still null.
        if (mCompereInfoDialog.updateData(mCompereId, mCompereInfo, isFriend)) {
            mCompereInfoDialog.show();
        }

        // Until detailed info arrives, a showing dialog is closed again; the user must tap again
        // after sendGetCompereInfoReq has filled mCompereInfo.
        if (mCompereInfo == null) {
            if (mCompereInfoDialog != null && mCompereInfoDialog.isShowing()) {
                mCompereInfoDialog.dismiss();
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onLiveStarted(LiveCallback_OnLiveStarted_EventArgs args) {
        mIsVideoLiveStarted = true;
        // Starts the shared duration timer with the same argument processCompereMsg uses after
        // becoming host.
        LiveDurationTimerManager.getInstance().start(5 * 1000);
    }

    @BusEvent(scheduler = 2)
    public void onLiveStoped(LiveCallback_OnLiveStoped_EventArgs args) {
        // Clearing the flag brings back the channel-list menu item and the plain back behaviour.
        mIsVideoLiveStarted = false;
        LiveDurationTimerManager.getInstance().stop();
    }

    private void startMicOrVideoLive() {
        // Only users whom LoveEngagementModel allows to start an activity get the start prompt;
        // anyone else, or a missing model, gets a no-permission warning. Confirming calls
        // becomeAHost with this fragment as both callbacks, so sendNewCompereOnlineReq and
        // sendStartActivityReq receive the results.
        final LoveEngagementModel engagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        LiveModel liveModel = LoveModelManager.getModelNullable(LiveModel.class);
        MLog.debug(TAG, "startMicOrVideoLive canStartActivity :" + (engagementModel != null && engagementModel.canStartActivity()) + " canStartVideoLive :" + (liveModel != null && liveModel.canStartVideoLive()));
        if (engagementModel != null && engagementModel.canStartActivity()) {
            if (mOnVideoLiveStartClickedListener != null && mOnVideoLiveStartClickedListener.onVideoLiveStart()) {
                return;
            }
            if (engagementModel.canStartActivity()) {
                if (checkActivityValid()) {
                    // Created once and reused; onDestroyView dismisses it if still showing. The
                    // action listener is set after show and replaced on each call.
                    if (mEngagementStartDialog == null) {
                        mEngagementStartDialog = new SimpleDialog(getActivity(), R.string.engagement_start);
                    }
                    mEngagementStartDialog.show();
                    // Captured because inside the anonymous listener this would refer to the
                    // listener, not the fragment.
                    final CommonRootTile callbackOnline = this;
                    mEngagementStartDialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                        @Override
                        public void onConfirm() {
                            CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                            if (compereHelper != null) {
                                compereHelper.becomeAHost(callbackOnline, callbackOnline);
                            }
                        }
                    });
                }
            } else {
                MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
            }
        } else {
            MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
        }
    }

    public boolean startGiftLightAnimation(long sendUid) {
        // Plays the gift-light frame animation only for gifts from the current compere and returns
        // whether it played. A running animation is stopped first so start restarts it from frame
        // 0; the background must be an AnimationDrawable or the cast throws.
        if (sendUid == mCompereId) {
            mGiftLight.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) mGiftLight.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();// 启动帧动画
            return true;
        }
        return false;
    }

    public void showCustomMenu() {
        // The menu is rebuilt on each open, so labels reflect current state. The two params
        // objects are reused for every item and only textresid changes, so each add call must take
        // the value at the time it is made. Clicks are routed by string resource id, so label
        // choices and switch cases must stay in step.
        mHolingMode = mEngagementModel.getHolingMode();
        CustomMenu menu = new CustomMenu(getActivity());
        final CustomMenu.TextItemParams textItemParams = new CustomMenu.TextItemParams();
        final CustomMenu.LineItemParams lineItemParams = new CustomMenu.LineItemParams();
        textItemParams.resetMenuItem();
        lineItemParams.resetMenuStyle();

        // 渠道列表 直播、语音不显示
        if (!mIsVideoLiveStarted && !isVoiceLiveStarted()) {
            textItemParams.textresid = R.string.engagement_menu_channel;
            menu.addMenuItemText(textItemParams);
            menu.addMenuItemLine(lineItemParams);
        }

        if (mEngagementModel.isPKTemplate()) {
            textItemParams.textresid = R.string.engagement_menu_battle_rule;
            menu.addMenuItemText(textItemParams);
            menu.addMenuItemLine(lineItemParams);
        } else {

            // Only the compere sees the take-seat switch; its label is chosen from mHolingMode,
            // and the click handler sends the opposite of that same cached mode.
            if (mCompereId == LoginApi.INSTANCE.getUid()) {
                // 主播模式切换
                textItemParams.textresid = (mHolingMode == EHolingModeManual) ?
                        R.string.engagement_take_seat_auto : R.string.engagement_take_seat_hand;

                menu.addMenuItemText(textItemParams);
                menu.addMenuItemLine(lineItemParams);
            }
        }

        // 用户列表
        textItemParams.textresid = R.string.engagement_menu_channel_user;
        menu.addMenuItemText(textItemParams);
        menu.addMenuItemLine(lineItemParams);

        // 播放视频
        if (mCompereId != LoginApi.INSTANCE.getUid()) {
            textItemParams.textresid = (MediaWatchApi.INSTANCE.getMediaWatchState() == MediaWatchApi.MediaWatchState.Start) ?
                    R.string.engagement_menu_video_close : R.string.engagement_menu_video_open;
            menu.addMenuItemText(textItemParams);
            menu.addMenuItemLine(lineItemParams);
        }

        // 频道收藏
        textItemParams.textresid = !FavouriteLogic.getInstance().isCurrentChannelInFavourite() ?
                R.string.engagement_menu_fav_channel : R.string.engagement_menu_unfav_channel;
        menu.addMenuItemText(textItemParams);
        menu.addMenuItemLine(lineItemParams);

        // 举报
        textItemParams.textresid = R.string.engagement_menu_report_channel;
        menu.addMenuItemText(textItemParams);
        menu.addMenuItemLine(lineItemParams);

        // 退出频道
        textItemParams.textresid = R.string.engagement_menu_quit_channel;
        menu.addMenuItemText(textItemParams);

        menu.setOnMenuListener(new CustomMenu.OnMenuListener() {
            @Override
            public void onMenuItemClick(CustomMenu clickedMenu, int itemIdx, String itemLable, int resid) {

                if (getActivity() == null) {
                    MLog.error(TAG, "onMenuItemClick getActivity return null");
                    return;
                }
                // Logged-out users may only quit; every other item sends them to login first
                // without closing the menu.
                if (!LoginApi.INSTANCE.isUserLogin() && resid != R.string.engagement_menu_quit_channel) {
                    LoginNewActivity.navigateForm(getActivity());
                    return;
                }

                MLog.info(TAG, "onMenuItemClick id:%d, textId:%d", itemIdx, resid);

                switch (resid) {
                    case R.string.engagement_menu_channel://  渠道列表
                        toChannelActivity();
                        break;
                    case R.string.engagement_menu_channel_user: // 频道用户列表
                        StatisticsLogic.getInstance().reportEvent("v2_ViewPeopleInShow_Show");
                        ChannelUserListActivity.navigateFrom(getActivity(), count);
                        break;
                    case R.string.engagement_menu_fav_channel: // 频道收藏及取消收藏
                    case R.string.engagement_menu_unfav_channel:
                        // When adding, the sub-channel id overwrites the sid of the channel info
                        // returned by the model before it is saved as a favourite.
                        long asid = mEngagementModel.getSubSid();
                        SRoomId roomId = mEngagementModel.getCurRoomid();
                        if (FavouriteLogic.getInstance().isCurrentChannelInFavourite()) {
                            StatisticsLogic.getInstance().reportEvent("v2_DisCollect_Show");
                            FavouriteLogic.getInstance().delChannelFavourite(roomId);
                            PromptDialog promptDialog = new PromptDialog(getActivity());
                            promptDialog.show(PromptDialog.PromptDialogType.favCancel);
                        } else {
                            SChannelInfo info = mEngagementModel.getChannelInfo();
                            info.sid = asid;
                            StatisticsLogic.getInstance().reportEvent("v2_Collect_Show");
                            FavouriteLogic.getInstance().addChannelFavourite(roomId, info, null);
                            PromptDialog promptDialog = new PromptDialog(getActivity());
                            promptDialog.show(PromptDialog.PromptDialogType.favSuccess);
                        }
                        break;
                    case R.string.engagement_menu_report_channel: // 举报频道
                        StatisticsLogic.getInstance().reportEvent("v2_ReportShow_Show");
                        RxBus.getDefault().post(new LoveReportDialog_EventArgs(mCompereId));
                        break;
                    case R.string.engagement_menu_quit_channel: // 退出频道
                        StatisticsLogic.getInstance().reportEvent("v2_QuitShow_Show");
                        showBackDialog(true);
                        break;
                    case R.string.engagement_menu_video_close: // 点击关闭视频
                    case R.string.engagement_menu_video_open:// 点击打开视频
                        // Needs an attached EngagementMainActivity host. Here it only records
                        // statistics and the stop or start moment; the toggle itself is requested
                        // by posting the auto start/stop event.
                        if (!isAdded() || !(getActivity() instanceof EngagementMainActivity)) {
                            break;
                        }
                        if (MediaWatchApi.INSTANCE.hasVideo()) {
                            StatisticsLogic.getInstance().reportEvent("v1_3_VideoCloseFromMenu");
                            MediaView2.videoStopAndReport();
                        } else {
                            StatisticsLogic.getInstance().reportEvent("v1_3_VideoOpenFromMenu");
                            MediaView2.startTime = System.currentTimeMillis();
                        }
                        RxBus.getDefault().post(new Engagement_autoStartOrStopVideo_EventArgs(true, false));
                        break;
                    case R.string.engagement_take_seat_hand:// 切换到手动模式
                    case R.string.engagement_take_seat_auto:// 自动挂麦模式
                    {
                        // Requests the opposite of the cached mode. The success toast reads
                        // mHolingMode again, which changes only when the menu opens, so it names
                        // the mode just requested.
                        NewMakeFriendsModel.getInstance().sendUpdateTakeSeatModeReq(
                                (mHolingMode == EHolingModeManual) ? EHolingModeAuto :
                                        EHolingModeManual,
                                new NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback() {
                                    @Override
                                    public void sendUpdateTakeSeatModeReq(TResponseCode responseCode) {
                                        if (TResponseCode.kRespOK.equals(responseCode)) {
                                            if (mCompereId == LoginApi.INSTANCE.getUid()) {
                                                MFToast.showOK(getActivity(), (mHolingMode == EHolingModeManual)
                                                        ? R.string.engagement_holing_switched_auto : R.string.engagement_holing_switched_manual);
                                            }
                                        } else {
                                            MFToast.showWarning(getActivity(), R.string.unkonwn_error);
                                        }
                                    }
                                }
                        );

                    }
                    break;
                case R.string.engagement_menu_battle_rule: // 团战规则
                    // The rules page opens in the in-app web view only when the host is
                    // EngagementMainActivity.
                    if (isAdded() && (getActivity() instanceof EngagementMainActivity)) {
                        WebFactory.navigateFrom(getActivity(), "https://mp.weixin.qq.com/s/7N8pHpjyNQUor6KLDYT6eg", "团战规则");
                    }
                    break;
                }

                // Every item, handled or not, ends by dismissing the menu; only the early returns
                // for a missing activity or a login redirect leave it open.
                clickedMenu.dismiss();
            }
        });
        // The x offset is the title width minus 15 dp and the y offset is its height, so the title
        // must already be measured when the menu opens.
        menu.showMenu(titleRoot.getMeasuredWidth() - VLUtils.dip2px(15), titleRoot.getMeasuredHeight());
    }

    /**
     * 是否处于语音直播状态：
     * 自己是嘉宾、候选者或主播，且当前未在推流时返回true
     */
    private boolean isVoiceLiveStarted() {
        // The cast assumes an EngagementMainActivity host. Example: a guest-seat user who is not
        // publishing gets true, and the same user while publishing gets false.
        boolean isStarted = isGuestSeat() || (getActivity() != null && ((EngagementMainActivity) getActivity()).isCandidate())
                || mCompereId == LoginApi.INSTANCE.getUid();
        boolean result = isStarted && !StartLiveModule.instance().isPublishingStream();
        MLog.info(TAG, "isVoiceLiveStarted:%b", result);
        return result;
    }

    private void toChannelActivity() {
        // The prompt starts as the end-live question and switches to the leave-activity question
        // when voice live is on.
        String title = "您确定要结束直播吗？";
        if (isVoiceLiveStarted()) {
            title = "你正在交友活动中，是否要离开?";
        }

        // While a live state is active, leaving for the sub-channel list needs confirmation and a
        // compere-leave request, and navigation happens in that request's callback whatever the
        // result. If there is no CompereHelper, confirming only closes the dialog.
        if (mIsVideoLiveStarted || isVoiceLiveStarted()) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage(title).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                    if (compereHelper != null) {
                        compereHelper.sendCompereLeaveReq(new CompereHelper.OnHandlerResultListener() {
                            @Override
                            public void onResult(@NotNull TResponseCode result) {
                                SubChannelActivity.navigateFrom(getActivity());
                            }
                        });
                    }
                }
            }).create();
            // Centred and not dismissible by touching outside, so the user has to pick a button.
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            SubChannelActivity.navigateFrom(getActivity());
        }
    }

    private void reportBadPerson(String reason) {
        // Reports the compere from the current channel and sub-channel with the given reason; the
        // handler gets the activity when attached and the application context otherwise. A
        // successful response shows the success text, and failure or a network error shows the
        // failure text.
        Context context = isAdded() ? getActivity() : GlobalAppManager.application().getApplicationContext();
        GlobalAppManager.getModel(CommonModel.class).reportUserFromChannel(mCompereId, GameLogic.INSTANCE.getSid(), mEngagementModel.getSubSid(), reason,
                new NetworkVLResHandler(context, this) {
                    @Override
                    protected void handler(boolean networkResponseSuccess) {
                        if (networkResponseSuccess) {
                            MFToast.makeText(getActivity(), 1, getString(R.string.engagement_report_success), 2000).show();
                        } else {
                            MFToast.makeText(getActivity(), 2, getString(R.string.engagement_report_failure), 2000).show();
                        }
                    }

                    @Override
                    public void noticeFailure(Context context) {
                        MFToast.makeText(getActivity(), 2, getString(R.string.engagement_report_failure), 2000).show();
                    }

                    @Override
                    public void noticeNetworkError(Context context) {
                        MFToast.makeText(getActivity(), 2, getString(R.string.engagement_report_failure), 2000).show();
                    }
                });
    }

    private void updateChannelInfo() {
        // Shows the channel asid and the ChannelApi online count for the current sub-channel. It
        // runs from resume, channel events, online-count notifications and compere info, so it
        // needs to stay cheap and give the same result when repeated.
        long asid = mEngagementModel.getChannelAsid();
        mChannelId.setText(String.format("ID:%d", asid));
        long onlineCount = ChannelApi.INSTANCE.getChannelInfoList().getOnlineCountBySubSid(ChannelApi.INSTANCE.getSubSid());
        mPersonCount.setText(String.valueOf(onlineCount));
        MLog.info(TAG, "channelId: %s updateChannelInfo %s", asid, onlineCount);
    }

    @BusEvent(scheduler = 2)
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs args) {
        MLog.info(TAG, "onCompereInfo uid :" + args.uid + " nickName :" + args.nickName);
        // Single entry point for compere changes: name and avatar are updated or reset, details
        // are requested, and channel info is refreshed.
        updateCompereInfo(args);
        updateRssView();
        updateChannelInfo();
    }

    private void updateCompereInfo(Engagement_onCompereInfo_EventArgs args) {
        // A uid of 0 or below, or equal to COMPERE_NOT_INITED, means no compere: the title resets
        // and mCompereId goes back to 0 instead of storing that value.
        if (args.uid <= 0 || args.uid == COMPERE_NOT_INITED) {

            onNoCompereResetUI();

        } else {

            MLog.debug(TAG, "update compereInfo");
            mCompereId = args.uid;

            // 请求关注信息
            FriendTemplateServiceModel.getInstance().sendIfSubscribeCompereReq(mCompereId);

            mCompereName.setText(args.nickName);
            MLog.info(TAG, "updateCompereInfo portrait: %s", args.portrait);
            // An empty portrait keeps the avatar that was already shown.
            if (!FP.empty(args.portrait)) {
                Image.loadAvatar(args.portrait, mCompereAvatar);
            }

            // 请求主播详细信息
            sendGetCompereInfoReq();
        }
    }

    private void onNoCompereResetUI() {
        // Sets the state to no compere: mCompereId 0, placeholder name, follow button hidden.
        // mCompereInfo is left as it was, but showCompereDialog stays unreachable while mCompereId
        // is 0.
        MLog.debug(TAG, "onNoCompereResetUI called");
        mCompereId = 0;
        mCompereName.setText(getString(R.string.engagement_host_noExist));
        Image.loadAvatar("", mCompereAvatar);
        mRssView.setVisibility(View.GONE);
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs args) {
        // Base info for anyone other than the current compere is ignored, and a blank portrait
        // keeps the current avatar; updateRssView still runs for every event, including unrelated
        // ones.
        if (args != null && args.personBaseInfo != null && mCompereId == args.personBaseInfo.uid) {
            if (args.personBaseInfo.uid > 0 && args.personBaseInfo.uid != COMPERE_NOT_INITED) {
                mCompereName.setText(args.personBaseInfo.nickname);
                MLog.debug(TAG, "onPersonBaseInfo portrait: %s", args.personBaseInfo.portrait);
                if (!StringUtils.isBlank(args.personBaseInfo.portrait)) {
                    Image.loadAvatar(args.personBaseInfo.portrait, mCompereAvatar);
                }
            }
        }
        updateRssView();
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs args) {
        // Only a successful response for the current compere replaces mCompereInfo; the JSON dump
        // is limited to debuggable builds.
        if (args.code == TResponseCode.kRespOK && args.personInfo != null && args.personInfo.baseInfo != null
                && args.personInfo.baseInfo.uid == mCompereId) {
            mCompereInfo = args.personInfo;
            if (MLog.isDebuggable()) {
                MLog.debug(TAG, "mCompereInfo: %s", JsonHelper.toJson(mCompereInfo));
            }
            updateRssView();
        }
    }

    @Override
    public void onReport() {
        MFToast.makeText(getActivity(), 0, getString(R.string.engagement_report_success), 2000).show();
    }

    private boolean isGuestSeat() {
        // Linear scan of the guest seats in the model's key info for the user's own uid. An own
        // uid of 0 never matches, and missing key info means false.
        SActivityKeyInfo key = mEngagementModel.getKeyInfo();
        if (key != null) {
            for (int idx = 0; idx < key.guestSeatInfo.size(); ++idx) {
                if (key.guestSeatInfo.get(idx).uid == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showBackDialog(boolean quiteChannelFromMenu) {
        // Three cases. During a video live, a confirm dialog stops watched video, sends
        // leave-activity for a candidate not seated as guest, then either sends compere-leave for
        // the compere or quits and finishes. From the menu without a live, the same steps run
        // behind a dialog for guests, candidates and the compere, and at once for everyone else.
        // From the back arrow without a live, the activity just finishes.
        final boolean guestSeatFinal = isGuestSeat();
        if (mIsVideoLiveStarted) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage("您确定要结束直播吗？").setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (MediaWatchApi.INSTANCE.hasVideo() && isAdded()) {
                        MediaView2.videoStopAndReport();
                    }
                    if (getActivity() != null && ((EngagementMainActivity) getActivity()).isCandidate() && !guestSeatFinal) {
                        mEngagementModel.sendUserLeaveActivity();
                    }
                    // The compere path only sends the compere-leave request; it neither quits the
                    // channel nor finishes the activity here.
                    if (mCompereId > 0 && mCompereId == LoginApi.INSTANCE.getUid()) {
                        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                        if (compereHelper != null) {
                            compereHelper.sendCompereLeaveReq(null);
                        }
                    } else {
                        mEngagementModel.quitChannel();
                        getActivity().finish();
                    }
                    dialog.dismiss();
                }
            }).create();
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else if (quiteChannelFromMenu) {

            FragmentActivity activity = getActivity();
            // The candidate flag is captured once, like guestSeatFinal, so the confirm handler
            // acts on the state at the moment the user asked to quit.
            final boolean isInCandidate = activity != null && ((EngagementMainActivity) activity).isCandidate();
            boolean isCompere = mCompereId == LoginApi.INSTANCE.getUid();
            Dialog dialog = null;

            if (guestSeatFinal || isInCandidate || isCompere) {

                // Guests and the compere share one confirmation message; candidates get the other.
                String msg = guestSeatFinal || isCompere ? getString(R.string.engagement_guest_leave_conform) : getString(R.string.engagement_candidate_leave_conform);

                dialog = new AlertDialog.Builder(getActivity()).setMessage(msg)
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (MediaWatchApi.INSTANCE.hasVideo() && isAdded()) {
                                    MediaView2.videoStopAndReport();
                                }
                                if (isInCandidate && !guestSeatFinal) {
                                    mEngagementModel.sendUserLeaveActivity();
                                }
                                if (mCompereId > 0 && mCompereId == LoginApi.INSTANCE.getUid()) {
                                    CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                                    if (compereHelper != null) {
                                        compereHelper.sendCompereLeaveReq(null);
                                    }
                                } else {
                                    mEngagementModel.quitChannel();
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                                dialog.dismiss();
                            }
                        })
                        .create();
            }

            if (dialog != null) {
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                FragmentActivity fragmentActivity = getActivity();
                if (MediaWatchApi.INSTANCE.hasVideo() && isAdded()) {
                    MediaView2.videoStopAndReport();
                }
                // This path finishes the activity before quitting the channel, the reverse of the
                // order in the dialog paths.
                fragmentActivity.finish();
                mEngagementModel.quitChannel();
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onChannelKickedByOtherClient() {
        if (!messageBox.isShowing()) {
            messageBox.showMsgBox();
        }
    }

    @BusEvent
    public void onJoinChannelStart(JoinChannelStartCallback_OnJoinChannelStart onJoinChannelStart) {
        MLog.info(TAG, "onJoinChannelStart blank portrait");
        mPersonCount.setText(String.valueOf(mEngagementModel.getDisplayChannelUserCount()));
        mChannelId.setText("");
        onNoCompereResetUI();
    }

    /**
     * 贡献排行榜
     */
    @BusEvent
    public void onReceiveBillBroadList(Get_BillBroadList_EventArgs args) {
        // Only fortune-board replies update the strip; thunder replies, which onResume requests in
        // thunder mode, are ignored here.
        if (args.getType() == TBillBoardType.EFortuneBillboardInfoType.getValue()) {
            showHonourListTop3(args.getResult());
        }
    }

    private void initHonourListTop3() {
        // Fills the strip with three placeholders that share one empty SPersonBaseInfo, so the
        // three slots appear before real data. Returns early if it runs before initView and
        // initListener.
        if (honourAdapter == null || mHonourClickListener == null) {
            return;
        }
        SPersonBaseInfo personBaseInfo = new SPersonBaseInfo();
        HonourListData defaultData = new HonourListData(personBaseInfo, mHonourClickListener);
        final List<HonourListData> defaultList = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            defaultList.add(defaultData);
        }
        honourAdapter.clear();
        honourAdapter.addData(defaultList);
        honourAdapter.notifyDataSetChanged();
    }

    private void showHonourListTop3(List<SBillBoardInfo> honourDataList) {
        // Null or empty results keep whatever the strip already shows. The ranked uids are looked
        // up on the io scheduler, mapped to HonourListData, put back into reverse rank order and
        // applied on the main thread; an empty lookup result also leaves the strip unchanged.
        MLog.debug("test_invoke_board", "showHonourListTop3");
        if (honourDataList == null) {
            return;
        }

        int listCount = honourDataList.size();
        if (listCount <= 0) {
            return;
        }

        if (listCount > 3) {
            // subList is a view of the caller's list; it is only read here.
            honourDataList = honourDataList.subList(0, 3);
        }

        final List<Long> uids = new ArrayList<>(3);
        for (SBillBoardInfo billBoardInfo : honourDataList) {
            if (billBoardInfo != null) {
                // Null entries are skipped, so fewer than three uids may be requested.
                uids.add(billBoardInfo.uid);
            }
        }

        UserInfoModel userInfoModel = LoveModelManager.getModelNullable(UserInfoModel.class);
        if (userInfoModel != null) {
            Disposable disposable = userInfoModel.requestBasicUserInfo(uids, false)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<SPersonBaseInfo>, List<HonourListData>>() {
                        @Override
                        public List<HonourListData> apply(@io.reactivex.annotations.NonNull List<SPersonBaseInfo> personBaseInfos) throws Exception {
                            List<HonourListData> temInfoList = new ArrayList<>(3);
                            if (personBaseInfos != null && !personBaseInfos.isEmpty()) {
                                for (SPersonBaseInfo personBaseInfo : personBaseInfos) {
                                    if (personBaseInfo != null) {
                                        HonourListData honourListData = new HonourListData(personBaseInfo, mHonourClickListener);
                                        temInfoList.add(honourListData);
                                    }
                                }
                            }
                            // Rank order is rebuilt from uids rather than taken from the order of
                            // the lookup reply.
                            return sortHonourListData(temInfoList, uids);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<HonourListData>>() {
                        @Override
                        public void accept(List<HonourListData> temInfoList) throws Exception {
                            if (temInfoList != null && !temInfoList.isEmpty()) {
                                honourAdapter.clear();
                                honourAdapter.addData(temInfoList);
                                honourAdapter.notifyDataSetChanged();
                            }
                        }
                    });
            // Tracked so onDestroy cancels a lookup still in flight.
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * 按参数列表中uids元素的倒序对listInfos列表排序
     * @param listInfos 需要排序的集合
     * @param uids 决定排序的uid列表
     */
    private List<HonourListData> sortHonourListData(List<HonourListData> listInfos, List<Long> uids) {
        // Walks uids from last to first and appends each matching entry, giving reverse rank
        // order. Example: uids [A, B, C] with infos [B, C, A] gives [C, B, A]. Entries whose uid
        // is not in uids are dropped, a uid with two entries adds both, and null inputs give an
        // empty list.
        List<HonourListData> newListInfos = new ArrayList<>();
        if (listInfos != null && uids != null) {
            for (int i = uids.size(); i > 0; i--) {
                Long id = uids.get(i - 1);
                if (id != null) {
                    for (HonourListData info : listInfos) {
                        if (info != null && info.getUserInfo() != null) {
                            if (info.getUserInfo().uid == id) {
                                newListInfos.add(info);
                            }
                        }
                    }
                }
            }
        }
        return newListInfos;
    }

    private void updateRssView() {
        // Despite its name this only requests compere details when mCompereInfo or the button is
        // missing; the button's visibility is set in updateRssViewNew and onNoCompereResetUI.
        if (mCompereInfo == null || mRssView == null) {
            sendGetCompereInfoReq();
        }
    }

    /**
     * 关注主播之后更新主播关注状态
     */
    @BusEvent
    public void updateRssViewNew(BatchGetSubscribe_EventArgs argsNew) {
        // Finds the current compere in the subscription list: not subscribed shows a clickable
        // follow button, subscribed hides it. Only the first entry with a uid equal to mCompereId
        // and a subscribe flag is used; with no compere or an empty list nothing changes.
        if (argsNew != null) {
            Yyfriendstemplateservice.CompereSubscribeInfo[] compereSubscribeInfos = argsNew.getCompereList();
            if (compereSubscribeInfos.length > 0 && mCompereId > 0) {
                for (Yyfriendstemplateservice.CompereSubscribeInfo csi : compereSubscribeInfos) {
                    if (csi != null && csi.hasUid() && csi.getUid() == mCompereId && csi.hasIfSubscribe()) {
                        if (!csi.getIfSubscribe()) {
                            MLog.info("CommonRootTile", "test_rssview visible.");
                            mRssView.setVisibility(View.VISIBLE);
                            mRssView.setClickable(true);
                            mRssView.setImageResource(R.drawable.toolbar_follow);
                        } else {
                            MLog.info("CommonRootTile", "test_rssview gone.");
                            mRssView.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void sendNewCompereOnlineReq(TResponseCode response) {
        // Result of becomeAHost: the outcome is shown, and this fragment is removed from the
        // helper's online callbacks so later replies are not delivered here.
        processCompereMsg(response);
        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
        if (compereHelper != null) {
            compereHelper.removeCallbackOnline(this);
        }
    }

    @Override
    public void sendStartActivityReq(TResponseCode response) {
        // Same handling for the start-activity reply, removing this fragment from the helper's
        // start callbacks.
        processCompereMsg(response);
        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
        if (compereHelper != null) {
            compereHelper.removeCallbackStarts(this);
        }
    }

    @Override
    public void onReadyToJoinCompereNotification() {
        MLog.info("CompereHelper", "onReadyToJoinCompereNotification");
        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
        if (compereHelper != null) {
            compereHelper.micQueueChange();
        }
    }

    private void processCompereMsg(TResponseCode response) {
        // On success starts the duration timer as onLiveStarted does and shows the success toast;
        // any other code is shown as no permission.
        if (TResponseCode.kRespOK.equals(response)) {
            LiveDurationTimerManager.getInstance().start(5 * 1000);
            MFToast.showOK(getActivity(), (R.string.engagement_compere_success));
        } else {
            MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
        }
    }

    private void sendGetCompereInfoReq() {
        // Requests the compere's full person info in the compere role. A non-null result replaces
        // mCompereInfo directly, without going through onPersonInfo; with no compere no request is
        // made.
        if (mCompereId <= 0) {
            return;
        }

        Consumer<Types.SPersonInfo> consumer = new Consumer<Types.SPersonInfo>() {
            @Override
            public void accept(Types.SPersonInfo personInfo) throws Exception {
                if (personInfo != null) {
                    mCompereInfo = personInfo;
                }
            }
        };
        Disposable disposable = UserInfoModelManager.onDoPersonInfo(
                mCompereId, Types.TRoler.ECompere.getValue(), true, consumer);
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void saveOrUpdateRecentBrowse(final long compereId) {
        // Invalid uids are skipped; otherwise the browse record, stamped with the current time, is
        // saved on YYTaskExecutor rather than inline.
        if (compereId <= 0 || compereId == COMPERE_NOT_INITED) {
            return;
        }
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                RecentBrowse recentBrowse = RecentBrowseManager.getInstance().genRecentBrowse(
                        LoginApi.INSTANCE.getUid(), compereId, System.currentTimeMillis());
                RecentBrowseManager.getInstance().saveOrUpdate(recentBrowse);
            }
        });

    }

    private void sendQueryBillBoardReq(long delayedTime) {
        // Always asks for the fortune board, unlike onResume, which picks the thunder board in
        // thunder mode; billboard-change and game-entry notifications trigger it after 2000 ms.
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewBillBoardModel.getInstance().sendQueryBillBoardReq(TBillBoardType.EFortuneBillboardInfoType, 0, 3);
                    }
                },
                delayedTime
        );
    }

    public long getCompereId() {
        return mCompereId;
    }

    @Override
    public void onBillBoardChangedNotification(List<SBillBoardChangeInfo> changeInfoList) {
        sendQueryBillBoardReq(2000);
    }

    /**
     * Event-free overload so onStart can run the same refresh as the bus handler.
     */
    public void onChannelFullInfo() {
        updateChannelInfo();
    }

    @BusEvent
    public void onChannelFullInfo(ChannelFullInfoCallback_OnChannelFullInfo onChannelFullInfo) {
        updateChannelInfo();
    }

    @Override
    public void onEnterGameSuccessNotification() {
        sendQueryBillBoardReq(2000);
    }

    @Override
    public void onOnlineCount(@NotNull LongSparseArray<Integer> onlineCountLongSparseArray) {
        updateChannelInfo();
    }

    public void onRankContribute(List<SBillBoardInfo> infos) {
        if (FP.empty(infos)) {
            return;
        }
    }


    @BusEvent
    public void onSubChannelChanged(SubChannelChangedCallback_OnSubChannelChanged onSubChannelChanged) {
        updateChannelInfo();
    }

    @BusEvent
    public void onSubChannelDetailChanged(SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback onSubChannelDetailChanged) {
        updateChannelInfo();
    }

    /**
     * Set by the host; only startMicOrVideoLive reads it.
     */
    public void setOnVideoLiveStartClickedListener(OnVideoLiveStartClickedListener listener) {
        this.mOnVideoLiveStartClickedListener = listener;
    }

    /**
     * Returning true tells the fragment the start request was handled, so its own start dialog is
     * skipped.
     */
    public interface OnVideoLiveStartClickedListener {
        boolean onVideoLiveStart();
    }
}
