/*
 * Drives the seat area of a staged lover-selection activity in a live channel. It manages eight
 * numbered guest avatars plus one extra seat, a three-step indicator, a resizable PK video
 * container and two guide tips. KeyInfo3 snapshots come in through onKeyInfo, which refreshes the
 * step strip and passes every guest seat and extra seat through setGuestInfo to updateSeatView.
 * Before a snapshot arrives, a bundle of seats from the arguments or a reload result can fill the
 * avatars from cached user info. Audio, mic, gift, emoticon and user-info callbacks then change
 * single avatars, found by seat index or uid, so the avatars must already be bound in
 * onCreateView.
 */
package com.duowan.cydemex.engagement.view.component;

import events.UserEnterAcked;
import events.SendSelectLoveAckArgs;

import app.proto.KeyInfo3;
import app.proto.SessionReport;

import app.channel.event.AudioRenderVolumeListener;
import app.channel.event.AudioSpeakerListener;
import app.channel.event.ChatInputSwitchListener;
import app.channel.event.JoinLeaveStatusListener;
import app.channel.event.MicStateListener;
import app.channel.event.ReloadUiListener;

import app.event.args.AnimEmoticonOnSeatEventArgs;
import app.event.args.DualBadgeInfo;
import eventargs.GiftEffectFinishedEvent;
import app.event.args.LorroVia;
import app.event.args.HatShowedEvent;
import eventargs.SeatApplyClickEvent;
import eventargs.ShowCapTipsEvent;
import app.event.args.ShowMeMeTipsEventArgs;
import app.event.args.ShowTalkEvent;
import app.event.args.ShowVoiceEvent;
import app.event.args.TeamStateData;
import app.event.args.VideoLayoutChangedEvent;

import app.game.model.PositionEvent;
import app.gameapi.GameApi;
import app.gameapi.MicMutiListHolder;
import app.log.LogFacade;
import app.login.LoginFacade;
import app.appinfo.AppInfo;
import app.stats.StatsHelper;
import app.ui.ToastHelper;
import app.ui.UserCardHelper;
import app.live.PluginLiveServiceProxy;
import app.gift.compere.CompereServiceDelegate;
import app.plugin.event.PluginEventPoster;
import userapi.UserApiDelegate;
import userapi.UserApiDelegateFrames;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.biz.love.miccard.ScoreUtils;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.presenter.EngagementMainPresenter;
import com.duowan.cydemex.engagement.view.widget.GuestAvatar;
import com.duowan.cydemex.engagement.view.widget.HatGuideTipView;
import com.duowan.cydemex.engagement.view.widget.SpecialGuestAvatar;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.logannotation.LogValueClazz;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.gameapi.service.UserInSeatByBundle;
import com.cydemex.mobile.compoment.base.BasePopupComponent;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.gamewidget.ShapeImageView;
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.CollectionUtils;
import com.cydemex.mobile.util.ColorUtils;
import com.cydemex.mobile.util.DensityUtil;
import com.cydemex.mobile.util.PluginPrefs;
import com.cydemex.mobile.util.WeakRunnable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 牵线游戏头像模块
 */
@LogValueClazz("相亲玩法")
public class EngagementMainComponent extends SafeComponent implements com.duowan.cydemex.engagement.view.EngagementCallback, ReloadUiListener, JoinLeaveStatusListener, AudioRenderVolumeListener, AudioSpeakerListener, ChatInputSwitchListener, MicStateListener {

    /**
     * Static, so the non-wifi toast in onCreate appears at most once across all instances of this
     * component while the class stays loaded; it is set before the toast and never cleared here.
     */
    private static boolean nonWifiTipShown;
    /**
     * ActionBar 高度
     */
    int actionBarHeight = 0;

    /**
     * Created in onCreate with this component as its callback. Lover selection, user info lookups
     * and the onResume refresh go through it, and onDestroy destroys it.
     */
    private EngagementMainPresenter engagementPresenter;
    private RelativeLayout mainContent;
    private FrameLayout pkVideoContainer;
    /**
     * bindViews fills this with exactly eight views, numbered 1 to 8. Index i is the seat index
     * used by updateSeatView, findAvatarBySeat, updateSeatByBundle and the hat and emoticon
     * events. Most callbacks read it without a null check, so they depend on onCreateView having
     * run.
     */
    private GuestAvatar[] guestAvatars;
    /**
     * The extra seat, kept apart from the eight. resetAvatars gives it number 21 and hides it, and
     * updateRichGuestVisibility shows it only while its uid is nonzero.
     */
    private SpecialGuestAvatar richGuestAvatar;

    private View stepLayout;
    private TextView stepDesc1;
    private TextView stepDesc2;
    private TextView stepDesc3;
    private ImageView stepImage;
    private TextView unstartText;
    private TextView meTipView;

    private FrameLayout.LayoutParams meTipLayoutParams;
    /**
     * 【@我的tip】最大显示次数
     */
    private int maxMeTipShowTimes = 3;
    /**
     * 金冠的视图引导图实例
     */
    private HatGuideTipView hatGuideTipView;
    /**
     * 当前指向头像框
     */
    private GuestAvatar hatTargetAvatar;
    /**
     * 当前金冠引导的文案类型，-1 表示尚未创建
     */
    private int hatTipSeatType = -1;

    /**
     * Fallback height for the PK video container, used when a PositionEvent arrives with position
     * 0.
     */
    int defaultPkVideoHeight = DensityUtil.dp2px(140);

    /**
     * Holds the PositionEvent subscription started in bindViews; onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One shared instance, so cancelling it in onShowMeMeTips, onReloadUi and onDestroy removes
     * the hide posted by an earlier tip.
     */
    private Runnable meTipHideTask = new MeTipHideTask(this);
    /**
     * The last scheduled HatGuideTask. Each HatShowedEvent cancels it and replaces it, reload and
     * destroy cancel it, and it is null until the first event.
     */
    private Runnable hatTipTask = null;
    private EventBinder eventBinder;
    /**
     * Set by onViewCreated after seats were filled from the argument bundle; the next onResume
     * resets all avatars once and clears it.
     */
    private boolean pendingSeatRefresh = false;

    /**
     * The step strip and the not-started text exclude each other: after every call exactly one of
     * them is visible.
     */
    private void setStepLayoutVisible(boolean visible) {
        if (visible) {
            stepLayout.setVisibility(View.VISIBLE);
            unstartText.setVisibility(View.GONE);
        } else {
            stepLayout.setVisibility(View.GONE);
            unstartText.setVisibility(View.VISIBLE);
        }
    }


    /** 【@我的tip】延迟隐藏任务 */
    private static class MeTipHideTask extends WeakRunnable {


        /**
         * Static nested class, so it holds no implicit reference to the component. The component
         * is passed to WeakRunnable here, and runOnTarget casts its target back to the component.
         */
        public MeTipHideTask(EngagementMainComponent object) {
            super(object);
        }

        @Override
        public void runOnTarget(Object target) {
            hideMeTip((EngagementMainComponent) target);
        }

        /**
         * Only hides the view; the show count and date in preferences were already written when
         * the tip was shown.
         */
        public void hideMeTip(EngagementMainComponent component) {

            // 隐藏
            if (null != component.meTipView) {
                component.meTipView.setVisibility(View.GONE);
            }
        }
    }

    /** 金冠引导延迟任务 */
    private static class HatGuideTask extends WeakRunnable {

        /**
         * Already checked against the length of guestAvatars in onHatShowed before this task is
         * built.
         */
        int seatIndex;
        /**
         * Taken from the event's sex field and passed to showHatGuide as the tip type.
         */
        int tipType;


        public HatGuideTask(EngagementMainComponent object, int seatIndex, int tipType) {
            super(object);
            this.seatIndex = seatIndex;
            this.tipType = tipType;
        }

        @Override
        public void runOnTarget(Object target) {
            runWithComponent((EngagementMainComponent) target);

        }

        /**
         * Runs about one second after the HatShowedEvent that scheduled it.
         */
        public void runWithComponent(EngagementMainComponent component) {
            component.showHatGuide(seatIndex, tipType);
        }

    }


    /**
     * Acts only while the has_show_hat_tips preference is false. The tip view is built lazily,
     * anchored above the target avatar, and kept in mainContent so onShowCapTips can show it
     * later. Here it is shown only when getFrustratingApi().shouldShowHatTips() returns true.
     */
    private void showHatGuide(int seatIndex, int tipType) {
        // The task fires after a delay, so the fragment may have been detached in the meantime;
        // without a context no view can be built.
        if (getContext() == null) {
            return;
        }
        LogFacade.infoFormat("EngagementMainComponent", "showHatGuide hatShowed %s,%s", GameApi.instance.getFrustratingApi().shouldShowHatTips(), PluginPrefs.getDefaultPrefs().getBoolean("has_show_hat_tips", false));
        if (!PluginPrefs.getDefaultPrefs().getBoolean("has_show_hat_tips", false)) {
            // Becomes the avatar that onShowCapTips later checks for a hat, even when no new tip
            // view is created below.
            hatTargetAvatar = guestAvatars[seatIndex];
            int[] location = {0, 0};
            if (hatTargetAvatar != null) {
                hatTargetAvatar.getLocationInWindow(location);
            }

            //引导视图不存在，或之前为类型 1 而当前为类型 0 且头像有帽子时，重新创建
            if (hatGuideTipView == null || (hatTipSeatType == 1 && tipType == 0 && hatTargetAvatar != null && hatTargetAvatar.hasHat())) {
                // Removes the old guide before building a new one, so two guides never stay in the
                // layout at once.
                if (hatGuideTipView != null) {
                    mainContent.removeView(hatGuideTipView);
                }
                //动态创建
                hatTipSeatType = tipType;
                hatGuideTipView = new HatGuideTipView(getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Places the tip 65 dp above the avatar's top edge. The avatar's position is taken
                // in window coordinates, and mainContent's screen y is then subtracted to give a
                // margin inside mainContent. Example: avatar at y=900, 65 dp = 195 px at density
                // 3, mainContent at y=300 gives top = 705 and topMargin = 405.
                int tipHeight = DensityUtil.dp2px(getContext(), 65);
                int left = location[0];
                int top = location[1] - tipHeight;
                // Reuses the location array, so left and top have already been read from it before
                // this overwrite.
                mainContent.getLocationOnScreen(location);
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top - location[1];
                hatGuideTipView.setLayoutParams(layoutParams);
                mainContent.addView(hatGuideTipView);
                hatGuideTipView.setTip(tipType);
            }

            // The tip view may exist but stay hidden here; onShowCapTips can show it later.
            if (GameApi.instance.getFrustratingApi().shouldShowHatTips()) {
                //显示并记录已展示
                hatGuideTipView.show();
                CydeMexGamePluginModel.getInstance().markHatTipsShown();
            }
        }
    }

    private void showGiftEffect(GuestAvatar guestAvatar, String svgaUrl, final int giftId) {

        guestAvatar.playGift(svgaUrl);

    }

    private void stopGiftEffect(GuestAvatar guestAvatar) {
        guestAvatar.stopGiftEffect();
    }

    /**
     * Subscribes on the bus named plugin_cydemex. throttleLast(200 ms) passes on only the last
     * PositionEvent of each 200 ms window, so a burst of layout events causes one resize. The
     * result is handled on the main thread because it touches views. Example: events at 10, 80 and
     * 190 ms deliver only the one at 190 ms.
     */
    private void subscribeVideoLayoutEvent() {
        disposables.add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                .observe(PositionEvent.class)
                .subscribeOn(Schedulers.computation())
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> handleVideoLayoutUpdate(event)));
    }


    /**
     * Stops a running gift effect when the seat is about to take a different uid, so the previous
     * occupant's animation does not carry over to the new one. Both seat update paths call this
     * just before setUid.
     */
    private void resetGiftEffectForUid(GuestAvatar avatar, long uid) {
        if (avatar.getUid() != uid && avatar.isGiftPlaying()) {
            LogFacade.info("EngagementMainComponent", "updateAvatarActivityGiftEffectSvgaStatus");
            avatar.stopGiftEffect();
        }
    }

    /**
     * Posts a ShowTalkEvent on the love bus with the local user's chorus status and the force
     * flag; onKeyInfo passes false and onSyriRelStateChanged passes true.
     */
    private void notifyMicStates(boolean isForce) {
        boolean isMuti = PluginLiveServiceProxy.INSTANCE.isUserInChorus(LoginFacade.instance.myUid());
        LogFacade.infoFormat("EngagementMainComponent", "updateMicStatesAndTalk %s", isMuti);
        ((EventBus) EventApi.getPluginBus(AppInfo.INSTANCE.loveRxBusName())).post(new ShowTalkEvent(isMuti, isForce));
    }

    /**
     * Fills avatars from a raw list of UserInSeatByBundle objects before any KeyInfo3 snapshot is
     * applied. The first pass reports the positive uids for stats. The second pass sets uid,
     * gender and enabled state on guestAvatars[getSeat()] and takes name and picture from the user
     * info cache only. A seat value outside 0..7 throws; onViewCreated catches and logs exceptions
     * from this method, while onReloadUi calls it directly.
     */
    private void updateSeatByBundle(List bundleSeats) {
        LogFacade.debug("EngagementMainComponent", "#wzl# updateSeatByBundle");
        List<Long> uids = new ArrayList<>();
        for (Object object : bundleSeats) {
            // Elements are cast without a check, so the list must hold only UserInSeatByBundle.
            UserInSeatByBundle bundleGuests = (UserInSeatByBundle) object;
            if (bundleGuests.getUid3() > 0) {
                uids.add(bundleGuests.getUid3());
            }
        }
        StatsHelper.reportCompletionRateUids(uids);

        for (Object guestSeat : bundleSeats) {
            UserInSeatByBundle bundleGuests = (UserInSeatByBundle) guestSeat;
            long udi = bundleGuests.getUid3();
            LogFacade.infoFormat("EngagementMainComponent", "updateSeatByBundle %d:%d", bundleGuests.getSeat(), bundleGuests.getUid3());
            GuestAvatar avatar = guestAvatars[bundleGuests.getSeat()];

            // Must run before setUid, since it compares against the avatar's current uid.
            resetGiftEffectForUid(avatar, udi);
            avatar.setUid(udi);
            // Gender 1 maps to MAN; any other value, 0 included, maps to WOMAN.
            avatar.setGender(bundleGuests.getGender3() == 1 ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN);
            avatar.setEnabled(true);


            //查询缓存的用户信息
            UserInfo2 userInfo2 = udi == 0 ? null : UserApiDelegate.instance.getCacheUserInfo(udi);
            // uid 0 skips the lookup, and a cache miss leaves the earlier name and picture in
            // place; onRequestBasicUserInfo can fill them later.
            if (userInfo2 != null) {
                avatar.loadAvatar(userInfo2);

                // The local user's own seat shows the "me" string instead of the nickname.
                if (udi == CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
                    avatar.setName(getResources().getString(R.string.cydemex_engagement_me));
                } else {
                    avatar.setName(userInfo2.getNick());
                }

            }
        }
        // event2 is reported after every bundle pass; event3 is added when no seat had a positive
        // uid.
        StatsHelper.reportCompletionRate("seat", "event2");
        if (CollectionUtils.isEmpty(uids)) {
            StatsHelper.reportCompletionRate("seat", "event3");
        }
    }

    /**
     * Resets the PK container to 15 dp by sending a synthetic event through the same handler,
     * which also posts VideoLayoutChangedEvent.
     */
    private void resetVideoLayout() {
        handleVideoLayoutUpdate(new PositionEvent(DensityUtil.dp2px(15)));
    }


    /**
     * Acts only on the extra seat, which becomes visible exactly when its uid is nonzero; calls
     * for normal avatars change nothing.
     */
    private void updateRichGuestVisibility(GuestAvatar guestAvatar) {

        if (guestAvatar == richGuestAvatar) {
            final long uid = guestAvatar.getUid();

            richGuestAvatar.setVisibility(uid == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Handles a tap on a normal seat. An occupied seat (uid > 0) opens the user card. For an empty
     * seat, a toast stops a user who is already seated or waiting as a candidate, and a logged-out
     * user is sent to login. An active sub-session stops the flow with only a log line; otherwise,
     * with a nonzero activity status, a join request is sent for this position. Every logged-in
     * tap on an empty seat posts SeatApplyClickEvent before these checks.
     */
    private void onSeatClick(final long clickUid, int position) {
        LogFacade.info("EngagementMainComponent", "clickSeat: " + clickUid);
        String copyWriting;
        if (clickUid > 0) {
            openSeatUserInfo(clickUid, SeatRole.GUEST);
            CydeMexGamePluginModel.getInstance().setPluginData("0006");
            return;
        }

        CydeMexGamePluginModel.getInstance().setPluginData("0007");
        LoveEngagementModel engagementModel = LoveModelManager.getModel(LoveEngagementModel.class);
        // Both toasts need a non-null model; when the model is missing, the flow goes on to the
        // login check.
        if (engagementModel != null && engagementModel.isOnSeat()) {
            copyWriting = "暂不支持更换座位";
            LogFacade.info("EngagementMainComponent", copyWriting);
            ToastHelper.showTipsAt(copyWriting, -1, 0);
        } else if (engagementModel != null && engagementModel.isSelfCandidate()) {
            copyWriting = "已在候场中";
            LogFacade.info("EngagementMainComponent", copyWriting);
            ToastHelper.showTipsAt(copyWriting, -1, 0);
        } else {
            //没有上座
            boolean isLogin = CydeMexGamePluginModel.getInstance().isLoggedIn();
            CydeMexGamePluginModel.getInstance().setPluginData("0003");
            if (!isLogin) {
                LogFacade.info("EngagementMainComponent", "checkAndShowLogin");
                LoginFacade.instance.checkAndShowLogin(getActivity());
                return;
            } else {
                //已登录，检查能否申请上座
                ((EventBus) EventApi.getPluginBus(AppInfo.INSTANCE.loveRxBusName())).post(new SeatApplyClickEvent());
                // The apply event above is already posted when an active sub-session ends the flow
                // here.
                GameCenterModel gameCenterModel = LoveModelManager.getModel(GameCenterModel.class);
                //主持人无需申请上座
                if (gameCenterModel != null && gameCenterModel.isSubSessionActive()) {
                    LogFacade.info("EngagementMainComponent", "isCompere");
                    return;
                }

                CydeMexGamePluginModel.getInstance();

                // activityStatus 0 blocks joining with a toast. A nonzero status joins only when
                // the model exists and the user is not a candidate. A null KeyInfo3 or a null
                // model falls through to the generic not-started toast.
                KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
                //看下是不是有限制
                if (keyInfo != null && keyInfo.activityStatus == 0) {
                    copyWriting = "活动未开始，暂不允许上座";
                    LogFacade.info("EngagementMainComponent", "暂不允许上座，status:" + keyInfo.activityStatus);
                } else if (keyInfo != null && keyInfo.activityStatus != 0 && engagementModel != null && !engagementModel.isSelfCandidate()) {
                    LogFacade.info("EngagementMainComponent", "sendUserJoinActivity，status:" + keyInfo.activityStatus);
                    // The clicked position goes to the model. Location lookup starts with
                    // clickUid, which is 0 or below on this path.
                    engagementModel.sendUserJoinActivity(position);
                    //启动定位
                    GameApi.instance.getLoginApi().startUserLocation(getActivity(), clickUid);
                    return;
                } else {
                    copyWriting = "活动未开始";
                    LogFacade.info("EngagementMainComponent", copyWriting);
                }

                ToastHelper.showTipsAt(copyWriting, -1, 0);
            }
        }
    }


    /**
     * Stops the UI counter unless user info is still missing while some guest seat has a positive
     * uid. Example: a null userInfo with guest uids [0, 55] keeps counting, while a null userInfo
     * with uids [0, 0], or any non-null userInfo, stops it. A null keyInfo counts as having no
     * guests.
     */
    private void stopUiCountIfNeeded(UserInfo2 userInfo, KeyInfo3 keyInfo) {
        //未拿到用户信息且仍有嘉宾在座时不停止计数
        if (userInfo == null && hasGuestUid(keyInfo)) {
            return;
        }
        StatsHelper.stopUiCount();
    }


    /**
     * 根据seat 寻找avatar, 使用seat中的 seatExtType 和 seatPosition 判断是普通座位还是富豪座
     */
    private GuestAvatar findAvatarBySeat(SessionReport seatInfo) {

        GuestAvatar avatar = null;
        if (seatInfo == null) {
            return null;
        }

        // kind 0 maps width to a normal seat only when it is in range, and gives null otherwise.
        // kind 1 maps to the extra seat for width 21 or any out-of-range width, and to the normal
        // seat at width otherwise. Any other kind gives null. Example: kind 1 width 2 gives
        // guestAvatars[2], and kind 1 width 21 gives the extra seat. updateSeatView uses the same
        // selection.
        switch (seatInfo.kind) {
            case 0:
                if (seatInfo.width >= 0 && seatInfo.width < guestAvatars.length) {
                    avatar = guestAvatars[seatInfo.width];
                }
                break;
            case 1:
                if (seatInfo.width == 21 || seatInfo.width >= guestAvatars.length || seatInfo.width < 0) {
                    avatar = richGuestAvatar;
                } else {
                    avatar = guestAvatars[seatInfo.width];
                }
                break;
            default:
                break;
        }
        return avatar;
    }

    /**
     * Scans the eight seats in order. A match on the extra seat overrides a normal match, and null
     * is returned when no avatar holds the uid.
     */
    private GuestAvatar findAvatarByUid(long uid) {
        GuestAvatar avatar = null;
        for (GuestAvatar guestAvatar : guestAvatars) {
            if (guestAvatar != null && uid == guestAvatar.getUid()) {
                avatar = guestAvatar;
                break;
            }
        }

        if (richGuestAvatar != null && uid == richGuestAvatar.getUid()) {
            avatar = richGuestAvatar;
        }
        return avatar;
    }

    /**
     * A match shows the real name. Otherwise the label is the seat text followed by a gender word.
     * The seat text is the cydemex_engagement_rich string for seatType 1, or else the numbered
     * position string. The gender word is the woman string for mode 0 and the man string for any
     * other mode.
     */
    private String buildSeatLabel(boolean isMatch, String realName, int seatType, int mode, int number) {
        StringBuilder builder = new StringBuilder();

        if (isMatch) {
            builder.append(realName);
        } else {
            final String position;

            if (seatType == 1) {
                position = getResources().getString(R.string.cydemex_engagement_rich);
            } else {
                position = getResources().getString(R.string.cydemex_engagement_position, number);
            }
            builder.append(position).append(getResources().getString(mode == 0 ? R.string.cydemex_engagement_woman : R.string.cydemex_engagement_man));
        }

        return builder.toString();
    }

    /**
     * 根据事件调整 PK 视频容器高度
     */
    private void handleVideoLayoutUpdate(PositionEvent positionEvent) {
        LogFacade.info("EngagementMainComponent", "handleOnUpdateVideoLayout");

        // Needs both the container and its layout params; without them the event is dropped and no
        // VideoLayoutChangedEvent is posted.
        if (pkVideoContainer != null && pkVideoContainer.getLayoutParams() != null) {
            LogFacade.info("EngagementMainComponent", "[pk]height:" + pkVideoContainer.getLayoutParams().height);
            LogFacade.info("EngagementMainComponent", "[event]height:" + positionEvent.position);
            // Position 0 is replaced by the 140 dp default, written into the event object itself.
            if (positionEvent.position == 0) {
                positionEvent.position = defaultPkVideoHeight;
            }
            // Layout is requested only when the height changes, but the change event below is
            // posted on every call that passes the null check.
            if (pkVideoContainer.getLayoutParams().height != positionEvent.position) {
                pkVideoContainer.getLayoutParams().height = positionEvent.position;
                pkVideoContainer.requestLayout();
            }
            // 通知视频布局已更新
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new VideoLayoutChangedEvent());
        }
    }

    /**
     * Wires the same two callbacks to each of the eight seats. A tap goes to onSeatClick. A lover
     * choice goes to the presenter and refreshes the select buttons at once, and
     * onSendSelectLoveAck refreshes them again when the ack arrives. The extra seat opens the user
     * card when occupied, or the RichGuestComponent popup when empty.
     */
    private void bindAvatarListeners() {
        // Fixed at 8 to match the array built in bindViews.
        for (int i = 0; i < 8; i++) {
            guestAvatars[i].setGuestAvatarListener(new GuestAvatar.AvatarClickListener() {
                @Override
                public void onAvatarClick(long uid, int position) {
                    onSeatClick(uid, position);
                }
            });
            guestAvatars[i].setLoveCallback(new GuestAvatar.LoveCallback() {
                @Override
                public void onLoveCallback(long selectUid) {
                    engagementPresenter.selectCandidate(selectUid);
                    refreshLoverSelection(selectUid);
                }
            });
        }
        richGuestAvatar.setGuestAvatarListener(new GuestAvatar.AvatarClickListener() {
            @Override
            public void onAvatarClick(long uid, int position) {
                if (uid > 0) {
                    openSeatUserInfo(uid, SeatRole.RICH_GUEST);
                    CydeMexGamePluginModel.getInstance().setPluginData("0008");
                } else {
                    ((BasePopupComponent) RichGuestComponent.newInstance()).show(getChildFragmentManager(), "rich_guest");
                    CydeMexGamePluginModel.getInstance().setPluginData("0009");
                }
            }
        });
        richGuestAvatar.setLoveCallback(new GuestAvatar.LoveCallback() {
            @Override
            public void onLoveCallback(long selectUid) {
                engagementPresenter.selectCandidate(selectUid);
                refreshLoverSelection(selectUid);
            }
        });
    }

    /**
     * True when any guest seat has a positive timestamp, which this class reads as the guest uid.
     * False for a null snapshot or an empty or null seat list.
     */
    private boolean hasGuestUid(KeyInfo3 keyInfo3) {
        if (keyInfo3 == null || CollectionUtils.isEmpty(keyInfo3.guestSeats)) {
            return false;
        }
        for (SessionReport seatInfo3 : keyInfo3.guestSeats) {
            if (seatInfo3.timestamp <= 0) {
                continue;
            }
            return true;
        }
        return false;
    }

    private void initState() {

    }


    /**
     * Steps 1 to 3 show the strip with that step's image and only that step's label in full white;
     * the other labels use the 66-alpha white. Any other value, 0 included, hides the strip and
     * shows the not-started text.
     */
    private void updateStepView(int currentStep) {
        int darkColor = ColorUtils.parseColorOrDefault("#66ffffff");
        int lightColor = ColorUtils.parseColorOrDefault("#ffffff");
        if (1 == currentStep) {
            setStepLayoutVisible(true);
            stepImage.setBackgroundResource(R.drawable.cydemex_step1);
            stepDesc1.setTextColor(lightColor);
            stepDesc2.setTextColor(darkColor);
            stepDesc3.setTextColor(darkColor);
        } else if (2 ==currentStep) {
            setStepLayoutVisible(true);
            stepImage.setBackgroundResource(R.drawable.cydemex_step2);
            stepDesc1.setTextColor(darkColor);
            stepDesc2.setTextColor(lightColor);
            stepDesc3.setTextColor(darkColor);
        } else if (3 ==currentStep) {
            setStepLayoutVisible(true);
            stepImage.setBackgroundResource(R.drawable.cydemex_step3);
            stepDesc1.setTextColor(darkColor);
            stepDesc2.setTextColor(darkColor);
            stepDesc3.setTextColor(lightColor);
        } else {
            setStepLayoutVisible(false);
        }
    }


    /**
     * Forces a ShowTalkEvent whenever the mic multi-list holder changes.
     */
    public void onSyriRelStateChanged(MicMutiListHolder holder) {
        LogFacade.infoFormat("EngagementMainComponent", "syriRelStateisMutiList %s", holder.getMicMutiList());
        notifyMicStates(true);
    }


    /**
     * 显示金冠的提示
     */
    public void onShowCapTips(ShowCapTipsEvent event) {
        LogFacade.infoFormat("EngagementMainComponent", "showHatGuide showCapTips %s,%s,%s", hatGuideTipView, hatTargetAvatar, PluginPrefs.getDefaultPrefs().getBoolean("has_show_hat_tips", false));
        // Shows the tip view that showHatGuide already built for the last target avatar. It does
        // so only if that avatar now has a hat and the preference still reads false.
        if (hatTargetAvatar != null && hatTargetAvatar.hasHat() && !PluginPrefs.getDefaultPrefs().getBoolean("has_show_hat_tips", false)) {
            //显示当前提示
            hatGuideTipView.show();
            CydeMexGamePluginModel.getInstance().markHatTipsShown();
            LogFacade.info("EngagementMainComponent", "showHatGuide showCapTips");
        }
    }

    /**
     * 显示【@我的】tip
     */
    public void onShowMeMeTips(ShowMeMeTipsEventArgs showMeMeTipsEvent) {

        // Shows a tip to the local user when another user uses the card on them. Showings are
        // capped at maxMeTipShowTimes overall and one per day, both tracked in default
        // preferences, and each tip hides itself after 3 seconds.
        String fromNick = showMeMeTipsEvent.fromName;
        long toUid = showMeMeTipsEvent.toUid;
        long presenterUid = CydeMexGamePluginModel.getInstance().getEngagementId();
        // Read before the checks, so the count written at the end is this value plus one.
        int hasShowTimes = PluginPrefs.getDefaultPrefs().getInt("showMeMeTipTimes", 0);
        long showDate = PluginPrefs.getDefaultPrefs().getLong("showMeMeTipsDate", 0);
        LogFacade.infoFormat("EngagementMainComponent", "showMeMeTips %s,%s,%s", fromNick, toUid, presenterUid);
        //已显示满 3 次或者今天显示过了的不显示
        if (hasShowTimes >= maxMeTipShowTimes || DateUtils.isToday(showDate)) {
            return;
        }

        //不是自己的提醒也不提示
        if (toUid != CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
            return;
        }
        // The tip view is inflated once and added to the activity's content view, outside this
        // fragment's layout; this is why onDestroy removes it from its parent. On later tips the
        // pending hide is cancelled, so the 3-second timer restarts.
        if (meTipView == null) {
            meTipView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.cydemex_engagement_me_tip_view, null);
            meTipLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            meTipLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            meTipLayoutParams.bottomMargin = DensityUtil.dp2px(getActivity(), 60);
            getActivity().addContentView(meTipView, meTipLayoutParams);
        } else {
            YYTaskExecutor.cancel(meTipHideTask);
        }

        //超过5个字，让他省略号显示
        if (fromNick.length() > 5) {
            // A nickname longer than five characters keeps its first five characters plus three
            // dots, so the highlighted nick is at most 8 characters. Example: a 7-character nick
            // is shown as 8 characters.
            String last = fromNick.substring(0, 5);
            fromNick = last + "...";
        }
        SpannableString spannableString = null;
        if (toUid == CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
            //给我的tip
            spannableString = new SpannableString(fromNick + "对你使用了么么哒卡\n一张卡麦吻一下");
            // Span ends are exclusive. The first pair of spans highlights the nick, and the second
            // pair covers the four characters starting 5 past the nick. Example with an
            // 8-character shown nick: the ranges are 0..8 and 13..17.
            spannableString.setSpan(new RelativeSizeSpan(1.071f), 0, fromNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColorOrDefault("#ffdd00")), 0, fromNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.071f), fromNick.length() + 5, fromNick.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColorOrDefault("#ffdd00")), fromNick.length() + 5, fromNick.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (toUid == presenterUid) {
            //给主持人的tip
            spannableString = new SpannableString(fromNick + "对主持人使用了么么哒卡\n一张卡麦吻一下");
            spannableString.setSpan(new RelativeSizeSpan(1.071f), 0, fromNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColorOrDefault("#ffdd00")), 0, fromNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The presenter message has two more characters before the same four, so the offsets
            // are 7 and 11 instead of 5 and 9.
            spannableString.setSpan(new RelativeSizeSpan(1.071f), fromNick.length() + 7, fromNick.length() + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColorOrDefault("#ffdd00")), fromNick.length() + 7, fromNick.length() + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        meTipView.setText(spannableString);
        meTipView.setVisibility(View.VISIBLE);
        CydeMexGamePluginModel.getInstance().setPluginData("0043");
        //设置消失任务 3秒后隐藏
        YYTaskExecutor.postDelayed(meTipHideTask, 3000);
        // Each showing adds one to the count and stores the current time, so the same-day check
        // above blocks more tips until the next day.
        PluginPrefs.getDefaultPrefs().edit().putInt("showMeMeTipTimes", hasShowTimes + 1).apply();
        PluginPrefs.getDefaultPrefs().edit().putLong("showMeMeTipsDate", new Date().getTime()).apply();

    }

    /**
     * Needs an attached activity; taps after detach do nothing.
     */
    void openSeatUserInfo(long uid, SeatRole role) {
        if (getActivity() != null) {
            UserCardHelper.showUserInfoCardWithOptions(uid, getActivity(), true, true, role);
        }
    }


    /**
     * Applies one seat from a KeyInfo3 snapshot to its avatar. The avatar is chosen as in
     * findAvatarBySeat, except that a kind 1 seat landing on a normal index also hides the extra
     * seat. An occupied seat gets gender, charm, name, picture, hat and gift state, then the
     * selection UI for the current stage, while an empty seat is reset. hatCode is passed to
     * getHatUrl in its third slot. A null seatInfo or keyInfo3 only logs an error.
     */
    public void updateSeatView(SessionReport seatInfo, KeyInfo3 keyInfo3, int hatCode) {
        String toast;
        if (seatInfo == null) {
            toast = "[updateSeatView], null seatInfo";
        } else if (keyInfo3 != null) {
            // In this method timestamp is read as the guest uid and width as the seat index.
            long guestUid = seatInfo.timestamp;
            LogFacade.debug("EngagementMainComponent", "updateSeatView seatInfo seatExtType:" + seatInfo.kind);
            GuestAvatar avatar = null;
            switch (seatInfo.kind) {
                case 0:
                    if (seatInfo.width < guestAvatars.length && seatInfo.width >= 0) {
                        avatar = guestAvatars[seatInfo.width];
                    }
                    break;
                case 1:
                    if (seatInfo.width != 21 && seatInfo.width >= 0 && seatInfo.width < guestAvatars.length) {
                        avatar = guestAvatars[seatInfo.width];
                        richGuestAvatar.setVisibility(View.GONE);
                    } else {
                        avatar = richGuestAvatar;
                    }
                    break;
                default:
                    break;
            }
            if (avatar == null) {
                LogFacade.errorFormat("EngagementMainComponent", "[updateSeatView], cannot find avatar for this seat, udi: %d, position: %d, seatType: %d",
                        guestUid, seatInfo.width, seatInfo.kind);
            } else {
                // Called before setUid, as in updateSeatByBundle.
                resetGiftEffectForUid(avatar, guestUid);
                avatar.setUid(guestUid);
                avatar.setGender(seatInfo.mode == 1 ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN);
                avatar.setSeatType(seatInfo.kind);
                if (guestUid > 0) {
                    LogFacade.debugFormat("EngagementMainComponent", "[updateSeatView], uid: %d, pos: %d, gender: %d, type: %d, charm: %d",
                            guestUid, seatInfo.width, seatInfo.mode, seatInfo.kind, seatInfo.errors);
                    avatar.setEnabled(true);
                    // The charm int is read as unsigned, so a negative value such as -1 becomes
                    // 4294967295 before it is formatted.
                    String charmStr = ScoreUtils.formatNumberToW(Integer.toUnsignedLong(seatInfo.errors));
                    avatar.setLoveNumber(charmStr);

                    // User info comes from the presenter; while it is missing, the earlier name
                    // and picture stay.
                    UserInfo2 userInfo = engagementPresenter.getUserInfo(guestUid);
                    LogFacade.infoFormat("EngagementMainComponent", "getUserBaseInfo uid %s", guestUid);
                    if (userInfo != null) {
                        LogFacade.infoFormat("EngagementMainComponent", "getUserBaseInfo IUserInfo %s", userInfo.toString());
                    } else {
                        LogFacade.info("EngagementMainComponent", "getUserBaseInfo IUserInfo  == null");
                    }

                    if (userInfo != null) {
                        avatar.setName(userInfo.getNick());
                        avatar.loadAvatar(userInfo);
                    }
                    stopUiCountIfNeeded(userInfo, keyInfo3);

                    // Runs after the nick was set, so the local user's seat always ends with the
                    // "me" label.
                    if (guestUid == CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
                        avatar.setName(getResources().getString(R.string.cydemex_engagement_me));
                    }

                    //设置帽子
                    if (seatInfo.geometry != null && seatInfo.geometry.summary.length() > 0) {
                        // isRich is true only for a width that is not 21 and is above 3. Example:
                        // width 2 or 21 gives false, and width 5 gives true.
                        boolean isRich = seatInfo.width == 21 || seatInfo.width <= 3 ? false : true;
                        int capLevel = seatInfo.geometry.code;


                        // A hat level of 0 or below clears hats even when a summary is present; a
                        // missing geometry or an empty summary clears them too.
                        if (capLevel <= 0) {
                            avatar.clearHats();
                        } else {
                            //根据详情设置头像框等
                            String capUrl = getHatUrl(seatInfo.geometry.summary, seatInfo.mode, hatCode, (isRich ? 1 : 0));

                            avatar.setHat(capUrl, isRich, capLevel, guestUid);
                            LogFacade.infoFormat("EngagementMainComponent", "engage pos:%d, charm:%d, level:%d, realLevel:%d, hatUrl:%s", seatInfo.width, seatInfo.errors, seatInfo.geometry.code, capLevel, capUrl);
                        }
                    } else {
                        avatar.clearHats();
                    }
                    // The gift state gets the guest's chorus status together with the seat.
                    avatar.onGiftEffect(PluginLiveServiceProxy.INSTANCE.isUserInChorus(guestUid), seatInfo);

                    // Stage 0 hides selection and clears the presenter's candidate. Stage 1 shows
                    // selected or unselected by duration > 0, and offers the select button only on
                    // seats that are not the local user's, when my info is known and
                    // isMyRole(mode) is false. Stage 2 marks the selection and, when the match is
                    // published and the lover seat is found, points the avatar at the lover's
                    // width. The select button ends hidden in stage 2, and other stages hide
                    // selection and clear the candidate.
                    switch (keyInfo3.stage) {
                        case 0:
                            avatar.setSelectVisible(false);
                            avatar.refreshNameColor();

                            avatar.showDefaultName();
                            engagementPresenter.clearCandidate();
                            break;
                        case 1:
                            if (seatInfo.duration > 0) {
                                avatar.showSelectState();
                            } else {
                                avatar.showUnselectState();
                            }
                            if (guestUid == CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()
                                    || !engagementPresenter.hasMyInfo()
                                    || engagementPresenter.isMyRole(seatInfo.mode)) {
                                avatar.setSelectVisible(false);
                            } else {
                                avatar.setLoverSelectBtnStatus(engagementPresenter.isCurrentLover(guestUid));
                                avatar.setSelectVisible(true);
                            }
                            break;
                        case 2:
                            if (seatInfo.duration > 0) {
                                avatar.showSelectState();
                                // duration is passed to findEngagementInfo to find the lover's
                                // seat.
                                SessionReport loverSeatInfo = engagementPresenter.findEngagementInfo(seatInfo.duration);
                                // update lover view only when match is published
                                if (EngagementMainPresenter.isPublished(seatInfo) && loverSeatInfo != null) {
                                    avatar.refreshNameColor();
                                    avatar.setSelectVisible(true);
                                    avatar.setLover(loverSeatInfo.width);
                                }
                            } else {
                                avatar.showUnselectState();
                            }
                            engagementPresenter.clearCandidate();
                            avatar.setSelectVisible(false);
                            break;
                        default:
                            avatar.refreshNameColor();

                            avatar.setSelectVisible(false);
                            engagementPresenter.clearCandidate();
                            break;
                    }
                } else {
                    // For an empty seat the love display is hidden and the avatar reset; the
                    // counter check then runs without user info.
                    avatar.hideLove();
                    avatar.reset();
                    stopUiCountIfNeeded(null, keyInfo3);
                }
                // Runs in both branches, so clearing the extra seat's uid hides it.
                updateRichGuestVisibility(avatar);
            }

            return;
        } else {
            toast = "[updateSeatView], null keyInfo";
        }
        // Reached only for a null seatInfo or keyInfo3; the normal path returns above.
        LogFacade.errorMessage("EngagementMainComponent", toast);
    }

    /**
     * Binds the views and starts the PositionEvent subscription. It must run before resetAvatars
     * and bindAvatarListeners, which both use the arrays built here. A null root returns before
     * anything is assigned.
     */
    void bindViews(View rootView) {
        if (rootView == null) {
            return;
        }

        mainContent = (RelativeLayout) rootView.findViewById(R.id.cydemex_main_content);
        pkVideoContainer = (FrameLayout) rootView.findViewById(R.id.pk_video_container);
        subscribeVideoLayoutEvent();
        // Eight seats, each showing a number one higher than its index; resetAvatars applies the
        // same numbering again.
        guestAvatars = new GuestAvatar[8];
        guestAvatars[0] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest1);
        guestAvatars[0].setNumber(1);
        guestAvatars[1] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest2);
        guestAvatars[1].setNumber(2);
        guestAvatars[2] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest3);
        guestAvatars[2].setNumber(3);
        guestAvatars[3] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest4);
        guestAvatars[3].setNumber(4);

        guestAvatars[4] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest5);
        guestAvatars[4].setNumber(5);
        guestAvatars[5] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest6);
        guestAvatars[5].setNumber(6);
        guestAvatars[6] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest7);
        guestAvatars[6].setNumber(7);
        guestAvatars[7] = (GuestAvatar) rootView.findViewById(R.id.engagement_main_guest8);
        guestAvatars[7].setNumber(8);

        richGuestAvatar = (SpecialGuestAvatar) rootView.findViewById(R.id.engagement_main_guest_rich);
        unstartText = rootView.findViewById(R.id.tv_unstart);
        stepLayout = rootView.findViewById(R.id.ll_step);
        stepDesc1 = stepLayout.findViewById(R.id.tv_desc1);
        stepDesc2 = stepLayout.findViewById(R.id.tv_desc2);
        stepDesc3 = stepLayout.findViewById(R.id.tv_desc3);
        stepImage = stepLayout.findViewById(R.id.iv_step);
    }


    /**
     * 从shapeView中获得当前的avatarDrawable
     */
    public BitmapDrawable getSeatBitmapDrawable(ShapeImageView shapeImageView) {
        // 如果有截到drawable，则直接使用，否则使用默认资源图
        Bitmap bitmap = shapeImageView == null ? null : shapeImageView.captureBitmap();
        // Falls back to the default round portrait when there is no view or no capture; the result
        // is null only if that resource also fails to decode.
        if (bitmap == null) {
            // 截取不到，則使用默認圖片
            bitmap = BitmapFactory.decodeResource(getResources(), GameApi.instance.getUiApi().getDefaultPortraitCircleResId());
        }
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }


    /**
     * Builds the hat url through LoveEngagementModel and returns an empty string when that model
     * is not registered.
     */
    public String getHatUrl(String capName, int gender, int width, int realLevel) {
        LoveEngagementModel engagementModel = LoveModelManager.getModel(LoveEngagementModel.class);
        if (engagementModel != null) {
            return engagementModel.buildIconUrl(capName, gender, width, realLevel);
        }
        return "";
    }


    /**
     * 确认是金冠展示以后，要进行弹窗引导
     */
    public void onHatShowed(HatShowedEvent hatShowedEvent) {

        int seatIndex = hatShowedEvent.seatIndex;
        int sex = hatShowedEvent.sex;

        // seatIndex must be in 0..7, since showHatGuide indexes guestAvatars directly.
        if (seatIndex >= guestAvatars.length || seatIndex < 0) {
            return;
        }
        //取消任务后，延迟一秒，处理金冠引导
        YYTaskExecutor.cancel(hatTipTask);
        // Cancelling and reposting means only the last event within a second survives: a burst of
        // events gives one guide, for the final seat.
        hatTipTask = new HatGuideTask(this, seatIndex, sex);
        YYTaskExecutor.postDelayed(hatTipTask, 1000);

    }

    /**
     * 0 when there is no activity or no action bar.
     */
    void updateActionBarHeight() {
        actionBarHeight = getActivity() != null && getActivity().getActionBar() != null
                ? getActivity().getActionBar().getHeight() : 0;
    }

    /**
     * Renumbers the eight seats 1..8 and resets them, then gives the extra seat number 21 and
     * hides it; findAvatarBySeat treats width 21 as that seat.
     */
    void resetAvatars() {
        int i = 0;
        while (i < guestAvatars.length) {
            GuestAvatar guestAvatar = guestAvatars[i];
            if (guestAvatar != null) {
                guestAvatar.setNumber(i + 1);
                guestAvatar.reset();
            }
            i++;
        }

        richGuestAvatar.setNumber(21);
        richGuestAvatar.setVisibility(View.GONE);
    }

    /**
     * A target array containing 3 plays the effect on every occupied normal seat and then on the
     * extra seat, returning early when the extra seat is empty. Otherwise a target containing 1
     * plays it only on the avatar holding the receiver uid. 3 wins when both appear, and an array
     * with neither plays nothing.
     */
    public void onActivityGiftEffect(LorroVia holder) {
        LogFacade.info("EngagementMainComponent", "onActivityGiftEffectEventReceiver");
        final GiftEffectiveTargetQueueData giftTarget = holder.getData();
        int[] target = (giftTarget.getTarget());
        int giftId = (giftTarget.getGiftId());
        String svgaUrl = giftTarget.getSvgaUrl();
        GuestAvatar guestAvatar = null;
        if (CollectionUtils.toList(target).contains(3)) {
            for (GuestAvatar avatar : guestAvatars) {
                // Occupied means uid > 0.
                if (avatar.getUid() > 0) {
                    showGiftEffect(avatar, svgaUrl, giftId);
                }
            }
            if (richGuestAvatar.getUid() > 0) {
                guestAvatar = richGuestAvatar;
            } else {
                return;
            }
        } else if (CollectionUtils.toList(target).contains(1)) {
            guestAvatar = findAvatarByUid(giftTarget.getReceiverUid());
        }
        if (guestAvatar != null) {
            showGiftEffect(guestAvatar, svgaUrl, giftId);
        }
    }

    /**
     * Stops every playing effect on all nine avatars; onReloadUi calls this with a fresh event.
     */
    public void onActivityGiftEffectFinished(GiftEffectFinishedEvent finishedEvent) {
        LogFacade.info("EngagementMainComponent", "onActivityGiftEffectTaskFinishReceiver");
        for (GuestAvatar guestAvatar : guestAvatars) {
            if (guestAvatar.isGiftPlaying()) {
                stopGiftEffect(guestAvatar);
            }
        }
        if (richGuestAvatar.isGiftPlaying()) {
            stopGiftEffect(richGuestAvatar);
        }
    }

    /**
     * activityStatus 0, or no snapshot, shows the not-started text. Stages 0, 1 and 2 map to steps
     * 1, 2 and 3, and any other stage also hides the strip.
     */
    public void updateStepByStatus() {
        KeyInfo3 keyInfo3 = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (keyInfo3 == null || keyInfo3.activityStatus == 0){
            //活动未开始
            updateStepView(0);
        }else {
            if (keyInfo3.stage == 0) {
                updateStepView(1);
            } else if (keyInfo3.stage == 1) {
                updateStepView(2);
                setStepLayoutVisible(true);
            } else if (keyInfo3.stage == 2) {
                updateStepView(3);
                setStepLayoutVisible(true);
            } else {
                updateStepView(0);
            }
        }
    }

    /**
     * Plays an animated emoticon only on an occupied normal seat; positions at or past the array
     * length are ignored. Id 3023 also records plugin data before playing.
     */
    public void onAnimEmoticonOnSeat(AnimEmoticonOnSeatEventArgs animEmoticonOnSeatEventArgs) {
        long pid = animEmoticonOnSeatEventArgs.animEmoticonId;
        String svgaUrl = animEmoticonOnSeatEventArgs.svgaUrl;
        int position = animEmoticonOnSeatEventArgs.seatIndex;

        if (guestAvatars == null || guestAvatars.length <= position || guestAvatars[position] == null) {
            return;
        }

        if (guestAvatars[position].getUid() == 0) {
            return;
        }

        if (pid == 3023L) {
            CydeMexGamePluginModel.getInstance().setPluginData("0062");
        }
        guestAvatars[position].playSeatSvga(svgaUrl);

    }

    /**
     * 刷新心动选择按钮状态
     */
    void refreshLoverSelection(long selectedUid) {
        // Only an avatar whose uid equals selectedUid and is nonzero shows its button as chosen;
        // all the others are shown unchosen. Then the local user's own seat shows selected when
        // selectedUid > 0 and unselected otherwise. Example: selectedUid 0 clears every button and
        // marks the own seat unselected.
        for (GuestAvatar guestAvatar : guestAvatars) {
            if (guestAvatar != null) {
                guestAvatar.setLoverSelectBtnStatus(guestAvatar.getUid() == selectedUid && guestAvatar.getUid() != 0);
            }
        }
        if (richGuestAvatar != null) {
            richGuestAvatar.setLoverSelectBtnStatus(richGuestAvatar.getUid() == selectedUid && richGuestAvatar.getUid() != 0);
        }
        //找到自己的座位，更新选择状态
        List<GuestAvatar> allAvater = new ArrayList<>();
        allAvater.addAll(Arrays.asList(guestAvatars));
        allAvater.add(richGuestAvatar);
        for (GuestAvatar guestAvatar : allAvater) {
            if (guestAvatar != null && guestAvatar.getUid() == CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
                if (selectedUid > 0) {
                    guestAvatar.showSelectState();
                } else {
                    guestAvatar.showUnselectState();
                }
            }
        }

    }

    /** 选择心动TA返回 */
    public void onSendSelectLoveAck(SendSelectLoveAckArgs ackArgs) {
        // Only result 0 updates the UI. Other results are logged, and the refresh the avatar
        // callback already made stays as it is.
        int resultCode = ackArgs.result;
        long selectedUid = ackArgs.uid;
        boolean isCancel = ackArgs.confirmed;
        if (resultCode == 0) {
            refreshLoverSelection(selectedUid);
        } else {
            LogFacade.errorFormat("EngagementMainComponent", "[onSendSelectLoveAck], result: %d, uid: %d, confirmed: %b", resultCode, selectedUid, isCancel);

        }
    }

    /**
     * 根据音量设置发言指示
     */
    public void onVolumeEvent(ShowVoiceEvent event) {

        // The first normal seat with this uid gets its speaking state from vol > 18, and the
        // method returns without touching the extra seat. With no normal match, the extra seat
        // lights only for its own uid above 18 and is switched off otherwise.
        long udi = event.uid;
        int vol = event.vol;
        for (final GuestAvatar avatar : guestAvatars) {
            if (avatar.getUid() == udi && udi > 0) {
                if (vol > 18) {
                    avatar.setShowTakingStates(true);
                } else {
                    avatar.setShowTakingStates(false);

                }
                return;
            }
        }
        //富豪位
        if (udi > 0 && vol > 18 && richGuestAvatar.getUid() == udi) {
            richGuestAvatar.setShowTakingStates(true);
        } else {
            richGuestAvatar.setShowTakingStates(false);
        }

    }


    /**
     * Runs onKeyInfo again with the plugin model's current snapshot; nothing happens when there is
     * none.
     */
    public void onUserEnter(UserEnterAcked userEnterEvent) {
        LogFacade.debug("EngagementMainComponent", "onUserEnter");

        CydeMexGamePluginModel.getInstance();
        KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (keyInfo != null) {
            onKeyInfo(keyInfo);
        }
    }

    /**
     * Handles only UserEnterAcked; other model events are ignored.
     */
    public void onEngagementModelEvent(events.EngagementModelEvent event) {
        if (event instanceof UserEnterAcked) {
            onUserEnter((UserEnterAcked) event);
        }
    }

    /**
     * Handles only ShowCapTipsEvent.
     */
    public void onEngagementPluginEvent(app.event.args.EngagementPluginEventArgs event) {
        if (event instanceof ShowCapTipsEvent) {
            onShowCapTips((ShowCapTipsEvent) event);
        }
    }

    /**
     * Resets all nine avatars and skips any that are not bound.
     */
    void refreshAllAvatars() {
        List<GuestAvatar> allAvater = new ArrayList<>();
        if (guestAvatars != null) {
            allAvater.addAll(Arrays.asList(guestAvatars));
        }
        if (richGuestAvatar != null) {
            allAvater.add(richGuestAvatar);
        }
        for (GuestAvatar guestAvatar : allAvater) {
            if (guestAvatar != null) {
                guestAvatar.reset();
            }
        }
    }

    /**
     * 设置嘉宾信息
     */
    void setGuestInfo(KeyInfo3 keyInfo3) {
        // Applies a full snapshot. Positive guest uids are reported for stats, and each guest seat
        // goes to updateSeatView. For each guest seat whose kind is not 0, the first extra seat
        // with the same uid is dropped, so that person is not drawn twice. The remaining extra
        // seats are cut down to kind 1 ones, and the extra seat is hidden if none remain.
        if (keyInfo3 == null) {
            LogFacade.errorMessage("EngagementMainComponent", "[setGuestInfo], null keyInfo");
            return;
        }

        // Copies the extra seats into a mutable list; extSeatInfos below is this same list, not a
        // second copy.
        List<SessionReport> allNormalSeat = new ArrayList<>();
        if (keyInfo3.extSeats != null) {
            allNormalSeat.addAll(Arrays.asList(keyInfo3.extSeats));
        }
        List<SessionReport> extSeatInfos = allNormalSeat;

        List<Long> uids = new ArrayList<>();
        if (keyInfo3.guestSeats == null) {
            LogFacade.errorMessage("EngagementMainComponent", "[setGuestInfo], null guestSeatInfo");
        } else {
            for (SessionReport guestSeatInfo : keyInfo3.guestSeats) {
                LogFacade.debugFormat("EngagementMainComponent", "setGuestInfo guestSeatInfo.uid = %s", guestSeatInfo.timestamp);
                if (guestSeatInfo.timestamp > 0) {
                    uids.add(guestSeatInfo.timestamp);
                }
            }
            StatsHelper.reportCompletionRateUids(uids);

            for (SessionReport guestSeatInfo : keyInfo3.guestSeats) {
                if (guestSeatInfo.kind != 0) {
                    // Breaks right after the remove, so the iterator is never advanced once the
                    // list has changed.
                    Iterator<SessionReport> extItr = extSeatInfos.iterator();
                    while (extItr.hasNext()) {
                        SessionReport extSeatInfo = extItr.next();
                        if (extSeatInfo != null && extSeatInfo.timestamp == guestSeatInfo.timestamp) {
                            extSeatInfos.remove(extSeatInfo);
                            break;
                        }
                    }
                }
                // hatCode is the seat's geometry code, or 0 when there is no geometry.
                updateSeatView(guestSeatInfo, keyInfo3, guestSeatInfo.geometry != null ? guestSeatInfo.geometry.code : 0);
            }
        }
        //过滤掉非富豪位
        Iterator<SessionReport> extItr = extSeatInfos.iterator();
        // Example: the guest seats include a kind 1 seat for uid 42, and the extra seats are [42
        // kind 1, 7 kind 1, 9 kind 0]. 42 was dropped above and 9 is removed here, so only 7 goes
        // through updateSeatView below.
        while (extItr.hasNext()) {
            SessionReport extSeatInfo = extItr.next();
            if (extSeatInfo == null || extSeatInfo.kind != 1) {
                extItr.remove();
            }
        }
        LogFacade.infoFormat("EngagementMainComponent", "setGuestInfo %s", extSeatInfos.size());
        if (CollectionUtils.isEmpty(extSeatInfos)) {
            LogFacade.info("EngagementMainComponent", "[setGuestInfo], empty extSeatInfo");
            richGuestAvatar.setVisibility(View.GONE);
        } else {
            for (SessionReport extSeatInfo : extSeatInfos) {
                if (extSeatInfo.geometry != null) {
                    updateSeatView(extSeatInfo, keyInfo3, extSeatInfo.geometry.code);
                } else {
                    updateSeatView(extSeatInfo, keyInfo3, 0);
                }
            }
        }

        // Same stats as updateSeatByBundle: event2 always, plus event3 when no guest seat had a
        // positive uid, including when guestSeats is null.
        StatsHelper.reportCompletionRate("seat", "event2");
        if (CollectionUtils.isEmpty(uids)) {
            StatsHelper.reportCompletionRate("seat", "event3");
        }
    }

    /**
     * Updates every seat. Only avatars whose uid equals a positive uid with vol > 18 show
     * speaking, and every other avatar is switched off. Example: uid 7 at vol 30 lights the avatar
     * holding uid 7 and clears the rest, while the same uid at vol 10 clears them all.
     */
    @Override
    public void audioRenderVolumeInfo(long uid, int vol) {
        for (GuestAvatar avatar : guestAvatars) {
            if (vol > 18 && uid > 0 && uid == avatar.getUid()) {
                avatar.setShowTakingStates(true);
            } else {
                avatar.setShowTakingStates(false);
            }
        }
        //富豪位
        if (vol > 18 && uid > 0 && richGuestAvatar.getUid() == uid) {
            richGuestAvatar.setShowTakingStates(true);
        } else {
            richGuestAvatar.setShowTakingStates(false);
        }
    }

    /**
     * State 3 switches off speaking on avatars holding this uid; other states are only logged.
     */
    @Override
    public void audioSpeakerInfo(long uid, int state) {
        LogFacade.debugFormat("EngagementMainComponent", "audioSpeakerInfo uid=%s, state=%s", uid, state);
        if (3 == state) {
            for (GuestAvatar avatar : guestAvatars) {
                if (avatar.getUid() == uid) {
                    avatar.setShowTakingStates(false);
                }
            }
            //富豪位
            if (richGuestAvatar.getUid() == uid) {
                richGuestAvatar.setShowTakingStates(false);
            }
        }
    }


    @Override
    public void onChatInputSwitch(boolean isShow) {
    }

    /**
     * Creates the presenter before the view exists. The non-wifi toast fires only for the first
     * instance while traffic is active. The gift props controller is keyed by this instance's
     * hashCode, and onDestroy destroys it with the same key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogFacade.debug("EngagementMainComponent", "#wzl# onCreate");
        super.onCreate(savedInstanceState);
        engagementPresenter = EngagementMainPresenter.create(this);

        if (!nonWifiTipShown && CompereServiceDelegate.instance.isTrafficActive()) {
            nonWifiTipShown = true;
            ToastHelper.showTipsAt("你正在使用非wifi观看直播间", -1, 1);
        }

        // 创建活动礼物道具控制器
        GameApi.instance.getGiftApi().createActivityGiftPropsController(String.valueOf(hashCode()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogFacade.info("EngagementMainComponent", "#wzl# onCreateView start");
        StatsHelper.reportCompletionRate("seat", "event1");
        View v = inflater.inflate(R.layout.cydemex_fragment_engagement_main, container, false);
        updateActionBarHeight();
        // Order matters: bindViews builds the avatars, resetAvatars numbers them, and only then
        // are the listeners attached.
        bindViews(v);
        resetAvatars();
        bindAvatarListeners();
        // Refreshes the chat layout 2 seconds after the view is created.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameApi.instance.getUiApi().refreshChatLayout();
            }
        }, 2000);
        initState();
        LogFacade.info("EngagementMainComponent", "onCreateView end");
        return v;
    }

    @Override
    public void onDestroy() {
        // Detaches the tap listeners of the eight normal seats before teardown.
        if (guestAvatars != null && guestAvatars.length >= 8) {
            for (int i = 0; i < 8; i++) {
                if (guestAvatars[i] != null) {
                    guestAvatars[i].setGuestAvatarListener(null);
                }
            }
        }
        super.onDestroy();
        // Ends the PositionEvent subscription, so no resize reaches a destroyed view.
        disposables.clear();
        if (hatGuideTipView != null) {
            hatGuideTipView.cancelHide();
        }
        // The hat tip lives inside mainContent and is removed from it here.
        if (mainContent != null && hatGuideTipView != null) {
            mainContent.removeView(hatGuideTipView);
        }
        if (engagementPresenter != null) {
            engagementPresenter.destroy();
        }
        // Cancelling both delayed tasks keeps a hat guide or a tip hide from running after
        // destroy.
        YYTaskExecutor.cancel(hatTipTask);
        YYTaskExecutor.cancel(meTipHideTask);
        // The @me tip was added to the activity's content view, which outlives this fragment, so
        // it has to be removed here.
        if (meTipView != null && meTipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) meTipView.getParent()).removeView(meTipView);
        }
        // 销毁活动礼物道具控制器
        GameApi.instance.getGiftApi().destroyActivityGiftPropsController(String.valueOf(this.hashCode()));
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = new EngagementMainEventProxy();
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
    public void onHoldingMode(int layout) {
    }

    /**
     * Asks the model to resync key info while the channel join is in progress; nothing happens
     * when the model is missing.
     */
    @Override
    public void onJoinChannelProgressStatus() {
        LogFacade.info("EngagementMainComponent", "onJoinChannelProgressStatus");
        LoveEngagementModel engagementModel = LoveModelManager.getModel(LoveEngagementModel.class);
        if (engagementModel != null) {
            engagementModel.sendSyncKeyInfo();
        }
    }

    @Override
    public void onJoinChannelSuccess(long topSid, long subSid, boolean isNeedRefreshView) {
        LogFacade.debugFormat("EngagementMainComponent", "[onJoinChannelSuccess], sid: %s, ssid: %s, isChangeSubChannel: %s", topSid, subSid, isNeedRefreshView);
        // Avatars are cleared only when the caller asks for a view refresh.
        if (isNeedRefreshView) {
            refreshAllAvatars();
        }
    }

    /**
     * Ignores snapshots without guest seats. Otherwise it updates the user API's seat data,
     * refreshes the step strip, applies every seat, posts a non-forced talk event, then fetches
     * avatar frames for the same snapshot, in that order.
     */
    @Override
    public void onKeyInfo(KeyInfo3 keyInfo3) {
        LogFacade.debug("EngagementMainComponent", "#wzl# onKeyInfo " + keyInfo3.toString());
        if (keyInfo3.guestSeats == null){
            return;
        }

        UserApiDelegate userApiDelegate = UserApiDelegate.instance;
        userApiDelegate.updateSeatsByInfo(keyInfo3);

        updateStepByStatus();
        setGuestInfo(keyInfo3);
        notifyMicStates(false);
        UserApiDelegateFrames.fetchAvatarFramesByInfo(userApiDelegate, keyInfo3);
    }

    @Override
    public void onLeaveChannel(long topSid, long subSid) {
        LogFacade.debugFormat("EngagementMainComponent", "[onLeaveChannel], sid: %s, ssid: %s", topSid, subSid);
    }

    @Override
    public void onLiveTemplateCreate() {
        LogFacade.debug("EngagementMainComponent", "[onLiveTemplateCreate]");
        refreshAllAvatars();
    }

    @Override
    public void onMicStateInfoEventArgs(int micState) {
        LogFacade.info("EngagementMainComponent", "onMicStateInfoNotify:" + micState);
        // Mic state 2 switches off speaking on the local user's seats, and the normal loop stops
        // at the first match; other states are only logged.
        switch (micState) {
            case 2:
                for (GuestAvatar avatar : guestAvatars) {
                    if (avatar.getUid() == engagementPresenter.getMyUid()) {
                        avatar.setShowTakingStates(false);
                        break;
                    }
                }

                if (richGuestAvatar.getUid() == engagementPresenter.getMyUid()) {
                    richGuestAvatar.setShowTakingStates(false);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onPublishLover(SessionReport guest, SessionReport lover, boolean isMatch) {
        // Looks up both seats, sets the lover index on the guest, and posts a DualBadgeInfo with
        // picture, label, number and gender for each side. A null lover only hides and unselects
        // the guest. When either avatar cannot be found, the error is logged and nothing is
        // posted.
        if (guest == null) {
            LogFacade.errorMessage("EngagementMainComponent", "[onPublishLover], try to publish lover for null guest");
            return;
        }

        final GuestAvatar guestAvatar = findAvatarBySeat(guest);
        if (guestAvatar == null) {
            LogFacade.errorFormat("EngagementMainComponent", "[onPublishLover], can not find avatar for guest, uid: %d, position: %d, type: %d",
                    guest.timestamp, guest.width, guest.kind);
        } else {
            if (lover == null) {
                guestAvatar.setSelectVisible(false);
                guestAvatar.showUnselectState();
            } else {
                guestAvatar.setLover(lover.width);

                GuestAvatar loverAvatar = findAvatarBySeat(lover);
                if (loverAvatar == null) {
                    LogFacade.errorFormat("EngagementMainComponent", "[onPublishLover], can not find avatar for lover, uid: %d, position: %d, type: %d",
                            lover.timestamp, lover.width, lover.kind);
                } else {
                    //交换顺序
                    GuestAvatar leftAvatar = guestAvatar;
                    GuestAvatar rightAvatar = loverAvatar;
                    SessionReport leftSeat = guest;
                    SessionReport rightSeat = lover;
                    //配对成功且嘉宾性别值非 0 时交换左右
                    if (isMatch && guest.mode != 0) {
                        // On a match where the guest's mode is not 0, the lover goes on the left.
                        // Example: guest mode 1 matched with a lover puts the lover left, while
                        // guest mode 0, or no match, keeps the guest left.
                        leftAvatar = loverAvatar;
                        rightAvatar = guestAvatar;
                        leftSeat = lover;
                        rightSeat = guest;
                    }
                    // Captures the current avatar images, using the default portrait when a
                    // capture fails.
                    final BitmapDrawable leftDrawable = getSeatBitmapDrawable(leftAvatar.getAvatar());
                    final BitmapDrawable rightDrawable = getSeatBitmapDrawable(rightAvatar.getAvatar());

                    int leftSex = leftAvatar.getGender();
                    int rightSex = rightAvatar.getGender();

                    // Kind 1 seats show the cydemex_engagement_rich string instead of a number.
                    String leftNumber = leftSeat.kind == 1 ? getResources().getString(R.string.cydemex_engagement_rich) :
                            String.valueOf(leftAvatar.getNumber());
                    String rightNumber = rightSeat.kind == 1 ? getResources().getString(R.string.cydemex_engagement_rich) :
                            String.valueOf(rightAvatar.getNumber());

                    // buildSeatLabel shows real names only on a match, and the seat and gender
                    // text otherwise.
                    final String rightSeatLabel = buildSeatLabel(isMatch, rightAvatar.getRealName(), rightSeat.kind, rightSeat.mode, rightAvatar.getNumber());
                    final String leftSeatLabel = buildSeatLabel(isMatch, leftAvatar.getRealName(), leftSeat.kind, leftSeat.mode, leftAvatar.getNumber());

                    LogFacade.infoFormat("EngagementMainComponent", "[onPublishLover], guest: %d, lover: %d, isMatch: %b", guest.timestamp, lover.timestamp, isMatch);
                    //发送公布心动结果事件
                    LogFacade.debug("IYYLoveCallback_publishLover_EventArgs", "send from engagementMainComponent");
                    PluginEventPoster.instance.postEvent(new DualBadgeInfo(leftDrawable, leftSeatLabel, leftNumber, leftSex, rightDrawable, rightSeatLabel, rightNumber, rightSex, isMatch));
                }
            }
        }
    }

    @Override
    public void onReadyLeaveChannelStatus() {
        LogFacade.info("EngagementMainComponent", "onReadyLeaveChannelStatus");
    }


    @Override
    public void onReloadUi(int exitReason, Bundle resultData) {
        // Returns the UI to a clean state for a reload. Both tips are hidden, pending tip tasks
        // are cancelled, all gift effects are stopped and the avatars are reset. Seats from the
        // result bundle are then applied only when the fragment arguments carry a channel_ssid
        // other than "0".
        StatsHelper.reportCompletionRate("seat", "event1");
        if (hatGuideTipView != null) {
            hatGuideTipView.setVisibility(View.GONE);
            hatGuideTipView.cancelHide();
        }

        if (meTipView != null) {
            meTipView.setVisibility(View.GONE);
            YYTaskExecutor.cancel(meTipHideTask);
        }

        onActivityGiftEffectFinished(new GiftEffectFinishedEvent());
        refreshAllAvatars();

        // Missing arguments or a missing key both count as "0", so the ssid is treated as not set.
        boolean channelSSidSet = !(getArguments() == null || "0".equals(getArguments().getString("channel_ssid", "0")));
        List bundleSeats = UserApiDelegate.instance.wrapUserInSeatByBundle(resultData);
        if (CollectionUtils.isEmpty(bundleSeats) || !channelSSidSet) {
            //do nothing
        } else {
            updateSeatByBundle(bundleSeats);
        }
        YYTaskExecutor.cancel(hatTipTask);
    }

    /**
     * Indexes the delivered user infos by uid, skipping nulls; a repeated uid keeps its last
     * entry. Each occupied normal seat with a match gets its picture and, unless it is the local
     * user's seat that keeps "me", its nickname, and then stops the UI counter. The extra seat is
     * updated the same way, but only while visible.
     */
    @BusEvent
    public void onRequestBasicUserInfo(TeamStateData teamStateData) {
        List<UserInfo2> gifts = teamStateData.getGifts();

        if (CollectionUtils.isEmpty(gifts)) {
            return;
        }

        Map<Long, UserInfo2> userInfo2Map = new HashMap<>();
        LogFacade.infoFormat("EngagementMainComponent", "onRequestBasicIUserInfo IUserInfoList size %d", gifts.size());
        for (UserInfo2 iUserinfo : gifts) {
            if (iUserinfo == null) {
                continue;
            }
            LogFacade.infoFormat("EngagementMainComponent", "onRequestBasicIUserInfo IUserInfo %s", iUserinfo.toString());
            userInfo2Map.put(iUserinfo.getUid(), iUserinfo);
            LogFacade.debugFormat("EngagementMainComponent", "[onRequestBasicIUserInfo], IUserInfo: %s", iUserinfo.toString());
        }

        for (GuestAvatar guestAvatar : guestAvatars) {
            if (guestAvatar != null && userInfo2Map.get(guestAvatar.getUid()) != null && guestAvatar.getUid() != 0) {

                UserInfo2 IUserInfo = userInfo2Map.get(guestAvatar.getUid());
                    if (IUserInfo.getUid() != CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
                        guestAvatar.setName(IUserInfo.getNick());
                    }
                    guestAvatar.loadAvatar(IUserInfo);
                stopUiCountIfNeeded(IUserInfo, null);
            }
        }
        if (richGuestAvatar != null && richGuestAvatar.getVisibility() == View.VISIBLE) {
            UserInfo2 IUserInfo = userInfo2Map.get(richGuestAvatar.getUid());
            if (IUserInfo != null) {

                if (richGuestAvatar.getUid() != CydeMexGamePluginModel.getInstance().getMyUidIfLoggedIn()) {
                    richGuestAvatar.setName(IUserInfo.getNick());
                }
                richGuestAvatar.loadAvatar(IUserInfo);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by onViewCreated after bundle seats were applied; the first resume resets every
        // avatar once, before the presenter is asked to handle the current key info.
        if (pendingSeatRefresh) {
            refreshAllAvatars();
            pendingSeatRefresh = false;
        }
        // Only when the plugin model holds a snapshot.
        if (CydeMexGamePluginModel.getInstance().getKeyInfo() != null) {
            engagementPresenter.onKeyInfoChanged(null);
        }
    }

    /**
     * Candidate changes redraw everything from the current full snapshot in the plugin model.
     */
    @Override
    public void onUpdateCandidate(List<proto.CandidateInfo> candidates, List<proto.CandidateInfo> leaveCandidates) {
        CydeMexGamePluginModel.getInstance();
        KeyInfo3 info3 = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (info3 != null) {
            onKeyInfo(info3);
        }
    }

    /**
     * Resets the PK container to 15 dp, then fills the seats from one of two sources. The argument
     * bundle is used when channel_ssid is set and the bundle has seats; otherwise
     * LoveEngagementModel's current snapshot goes through onKeyInfo.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetVideoLayout();
        boolean channelSSidSet = !(getArguments() == null || "0".equals(getArguments().getString("channel_ssid", "0")));
        List bundleSeats = UserApiDelegate.instance.wrapUserInSeatByBundle(getArguments());
        if (CollectionUtils.isEmpty(bundleSeats) || !channelSSidSet) {
            // 没有携带座位数据时，使用当前 KeyInfo 刷新
            LoveEngagementModel engagementModel = LoveModelManager.getModel(LoveEngagementModel.class);
            if (engagementModel != null) {
                final KeyInfo3 keyInfo = engagementModel.getKeyInfo();
                                if (keyInfo != null){
                                    onKeyInfo(keyInfo);
                                }
            }
        } else {
            // The avatars are cleared now, the next onResume is told to clear them again, and
            // exceptions from the bundle pass are logged rather than thrown.
            refreshAllAvatars();
            pendingSeatRefresh = true;
            try {
                updateSeatByBundle(bundleSeats);
            } catch (Exception e) {
                LogFacade.info("EngagementMainComponent", "updateSeatByBundle: " + e);
            }
        }
    }
}
