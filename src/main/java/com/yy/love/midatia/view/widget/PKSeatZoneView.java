/*
 * Keeps eight PKAvatar seats in step with the team-battle seat data. The first four seats are the
 * left team and the last four the right team. refreshSeatsWithBundle is the main entry: it fills
 * seats from a Bundle's seat list when that is usable, and otherwise from the plugin model's
 * current KeyInfo3. From there, updateSeats sets each seat's uid, visibility, death, name,
 * MVP/rich flags and weapon levels. The event handlers either trigger a full refresh or make
 * targeted per-avatar calls, and listeners are registered on attach and removed on detach. The
 * isJoined flag is shared by the mode-change and join-ack handlers to decide when to query the
 * gift package.
 */
package com.yy.love.midatia.view.widget;

import events.MySeatStatusChangeEventArgs;
import events.UserJoinActivityAckArgs;

import eventargs.BattleGroupResultEvent;
import eventargs.RevivalInfoEvent;
import eventargs.DeadSeatEvent;
import eventargs.MicCardMode;
import eventargs.TeamFightInfoEvent;

import app.proto.KeyInfo3;
import app.proto.ConfigMessage;
import app.proto.MidaTiaKeyInfo;
import app.proto.SessionReport;

import app.channel.event.AudioRenderVolumeListener;
import app.channel.event.AudioSpeakerListener;
import app.channel.event.MicStateListener;

import eventdata.ActivityGiftTaskFinishEvent;
import app.event.args.LorroVia;
import app.event.args.ShowTalkEvent;
import app.event.args.ShowVoiceEvent;
import app.event.args.TeamStateData;

import app.ui.ToastHelper;
import app.ui.UserCardHelper;

import app.gameapi.GameApi;
import app.gameapi.MicMutiListHolder;

import app.gift.activity.ActivityGiftFacade;

import app.login.LoginFacade;

import app.log.LogFacade;

import app.live.PluginLiveServiceProxy;

import app.stats.StatsHelper;

import userapi.UserApiDelegate;
import userapi.UserApiDelegateFrames;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.biz.love.pk.PKAvatar;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.engagement.EngagementKeyInfoNotifyCenter;
import com.duowan.cydemex.playmodel.engagement.KeyInfoListener;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.duowan.cydemex.engagement.pkpattern.PKHelper.BattleGroupResultType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.logannotation.LogValueClazz;
import com.yy.mobile.EventBus;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.gameapi.service.UserInSeatByBundle;
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 团战座位区
 */
@LogValueClazz("团战座位区")
public class PKSeatZoneView extends ConstraintLayout implements EventCompat, KeyInfoListener, AudioRenderVolumeListener, AudioSpeakerListener, MicStateListener {

    private static final String TAG = "PKSeatZoneView";
    /**
     * Talking is shown only for volumes strictly above 18, so a reported volume of exactly 18
     * hides the talking state.
     */
    private static final int TALK_THRESHOLD = 18;
    /**
     * Filled in seatIds order by initAvatars, so a list index is the seat position that every
     * handler uses; indices below size()/2 are the left team.
     */
    List<PKAvatar> avatars = new ArrayList<>();
    Context context;
    ImageView teamIcon;

    /**
     * Created on the first onEventBind and reused across later attach/detach cycles.
     */
    private EventBinder eventBinder;

    /**
     * The array order fixes each seat's index. Index i matches keyInfo.guestSeats[i], shows number i +
     * 1, and the first half is the left team.
     */
    int[] seatIds = new int[]{
            R.id.pk_seat1,
            R.id.pk_seat2,
            R.id.pk_seat3,
            R.id.pk_seat4,
            R.id.pk_seat5,
            R.id.pk_seat6,
            R.id.pk_seat7,
            R.id.pk_seat8
    };

    public PKSeatZoneView(@NonNull Context context) {
        this(context, null);
    }

    public PKSeatZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initAvatars, because findViewById only finds the seat
     * children after inflation. initAvatars must in turn run before the numbering, listener and
     * team steps, since each of them loops over the avatars list it fills.
     */
    public PKSeatZoneView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOptimizationLevel(64);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cydemex_pk_seat_zone, this, true);
        initAvatars();
        initAvatarNumbers();
        bindAvatarListeners();
        assignTeams();
    }

    private void clearSeatAnimators() {
        LogFacade.debug(TAG, "clearSeatAnimator");
        for (PKAvatar avatar : avatars) {
            avatar.resetDeath(false);
        }
    }

    /**
     * An occupied seat (uid > 0) opens the user card. An empty seat goes through checks in turn:
     * already seated, already a candidate, not logged in, no key info, activity status 0. Only the
     * seated, candidate and status-0 cases reach the toast at the end; every other path returns
     * silently.
     */
    private void clickSeat(long uid, int pos) {
        LogFacade.info(TAG, "clickSeat: " + uid + " ,pos:" + pos);
        if (uid > 0L) {
            openUserProfile(uid);
        } else {
            String msg = "";
            LoveEngagementModel loveEngagementModel =
                    LoveModelManager.getModel2(LoveEngagementModel.class);
            if (loveEngagementModel != null && loveEngagementModel.isOnSeat()) {
                msg = "暂不支持更换座位";
                LogFacade.info(TAG, msg);
            } else if (loveEngagementModel != null && loveEngagementModel.isSelfCandidate()) {
                msg = "已在候场中";
                LogFacade.info(TAG, msg);
            } else {
                // The login prompt needs an Activity; with any other context the click returns
                // without doing anything.
                if (!LoginFacade.instance.isLogin()) {
                    LogFacade.info(TAG, "checkAndShowLogin");
                    Context context = getContext();
                    if (context instanceof Activity) {
                        LoginFacade.instance.checkAndShowLogin((Activity) context);
                    }
                    return;
                }
                KeyInfo3 loveKeyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
                if (loveKeyInfo == null) {
                    return;
                }
                if (loveKeyInfo.activityStatus == 0) {
                    msg = "活动未开始，暂不允许上座";
                    LogFacade.info(TAG, "暂不允许上座，status:" + loveKeyInfo.activityStatus);
                } else {
                    // The join request is sent only when the engagement model reports a negative
                    // wait position. pos is the seat index passed in by the avatar listener, and
                    // it is sent whether or not the join succeeds later.
                    if (loveEngagementModel != null && loveEngagementModel.getWaitPosition() < 0) {
                        LogFacade.info(TAG, "sendUserJoinActivity，status:" + loveKeyInfo.activityStatus);
                        loveEngagementModel.sendUserJoinActivity(pos);
                        if (getContext() instanceof Activity) {
                            GameApi.instance.getLoginApi().startUserLocation((Activity) getContext(), uid);
                        }
                    }
                    // Returns without a toast, whether or not a join request was sent.
                    return;
                }
            }
            ToastHelper.showTipsNoOffset(msg);
        }
    }

    /**
     * Maps a group's config to a weapon level: null gives 0, a negative offset gives -1, and
     * otherwise the group's index is the level.
     */
    private int getWeaponLevel(ConfigMessage info) {
        if (info == null) {
            return 0;
        }

        if (info.offset < 0) {
            return -1;
        }

        return info.index;
    }

    /**
     * Skips the stats call only when no user info was given and some guest seat is occupied; in
     * every other case the UI count is stopped.
     */
    private void refreshSeatUser(UserInfo2 userInfo) {
        if (userInfo == null && hasGuestInSeat()) {
            return;
        }

        StatsHelper.stopUiCount();
    }

    private void initAvatars() {
        for (int id : seatIds) {
            PKAvatar avatar = findViewById(id);
            avatars.add(avatar);
        }
        teamIcon = findViewById(R.id.cydemex_pk_team);
    }

    /**
     * Returns the first avatar whose uid matches, or null when none does.
     */
    private PKAvatar findAvatarByUid(long uid) {
        for (PKAvatar pkAvatar : avatars) {
            if (pkAvatar != null && uid == pkAvatar.getUid()) {
                return pkAvatar;
            }
        }
        return null;
    }

    /**
     * Every seat forwards its clicks, with the uid and position reported by the avatar, to
     * clickSeat.
     */
    private void bindAvatarListeners() {
        for (PKAvatar avatar : avatars) {
            avatar.setPKAvatarListener(new PKAvatar.PKAvatarListener() {
                @Override
                public void onPKAvatarClick(long uid, int pos) {
                    clickSeat(uid, pos);
                }
            });
        }
    }

    /**
     * Teams are assigned only when exactly eight seats were found. Seats 0 to 3 get setTeam(true),
     * seats 4 to 7 get setTeam(false).
     */
    private void assignTeams() {
        if (avatars.size() != 8) {
            return;
        }
        for (int i = 0; i < avatars.size() / 2; i++) {
            avatars.get(i).setTeam(true);
        }
        for (int i = avatars.size() / 2; i < avatars.size(); i++) {
            avatars.get(i).setTeam(false);
        }
    }

    /**
     * Seats are labelled 1 to 8 by list order. The weapon SVGA position flag is true for the left
     * half.
     */
    private void initAvatarNumbers() {
        for (int i = 0; i < avatars.size(); i++) {
            avatars.get(i).setNeedLeadRing(false);
            avatars.get(i).setNumber(i + 1);
            avatars.get(i).setWeaponSvgaPosition(i < avatars.size() / 2);
        }
    }

    /**
     * True when the current key info has at least one guest seat whose timestamp field, which
     * serves as the seated uid, is positive. Returns false when there is no key info or the seat
     * list is empty.
     */
    private boolean hasGuestInSeat() {
        KeyInfo3 loveKeyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (loveKeyInfo == null) {
            return false;
        }

        if (CollectionUtils.isEmpty(loveKeyInfo.guestSeats)) {
            return false;
        }

        for (SessionReport seat1 : loveKeyInfo.guestSeats) {
            if (seat1.timestamp > 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The nickname is set only when info exists, but loadAvatar runs even with null. The local
     * user's seat is then relabelled with the "me" string, overriding the nickname. The myUid != 0
     * check stops empty seats (uid 0) from being labelled "me" while logged out.
     */
    private void bindSeatUser(PKAvatar avatar, UserInfo2 userInfo) {
        if (userInfo != null) {
            avatar.setName(userInfo.getNick());
        }

        avatar.loadAvatar(userInfo);
        refreshSeatUser(userInfo);

        if (avatar.getUid() == LoginFacade.instance.myUid() && LoginFacade.instance.myUid() != 0L) {
            avatar.setName(getResources().getString(R.string.cydemex_me));
        }
    }

    /**
     * Calls setDeathAnimDisabled on every seat of the losing side. With eight seats, a left win
     * affects indices 4 to 7 (index > 3), and a right win affects indices 0 to 3.
     */
    private void playDeathAnimations(boolean isLeftWinner) {
        for (int index = 0; index < avatars.size(); index++) {
            if (isLeftWinner && index > avatars.size() / 2 - 1) {
                avatars.get(index).setDeathAnimDisabled();
                LogFacade.infoFormat("多人视频", "playDeath1 called seatIndex :%d", index);
            } else if (!isLeftWinner && index < avatars.size() / 2) {
                avatars.get(index).setDeathAnimDisabled();
                LogFacade.infoFormat("多人视频", "playDeath2 called seatIndex :%d", index);
            }
        }
    }

    private void playGiftEffect(@NonNull PKAvatar avatar, String svgaUrl, int giftId) {
        avatar.playActivityGiftSvga(svgaUrl);
    }

    private void stopGiftEffect(PKAvatar avatar) {
        avatar.stopActivityGiftSvga();
    }

    /**
     * 同步武器
     */
    private void syncWeapons(MidaTiaKeyInfo midaTiaKeyInfo, boolean isChangeSeat) {
        // If the key info or either group config is null, the method returns early and leaves
        // every seat's weapon state unchanged.
        if (midaTiaKeyInfo == null) {
            return;
        }

        ConfigMessage leftGroupInfo = midaTiaKeyInfo.leftBattleGroupInfo;
        if (leftGroupInfo == null) {
            return;
        }

        ConfigMessage rightGroupInfo = midaTiaKeyInfo.rightBattleGroupInfo;
        if (rightGroupInfo == null) {
            return;
        }

        // -1 means no winner, 1 means the left group and 2 the right group.
        int winner = -1;

        int leftLevel = getWeaponLevel(leftGroupInfo);
        int rightLevel = getWeaponLevel(rightGroupInfo);

        // A winner is chosen only when both groups have the same index, the left level is positive
        // and the offsets differ; the higher offset wins. For example, indices 3 and 3 with
        // offsets 5 and 2 give winner 1. Indices 3 and 2 leave winner at -1.
        if (leftGroupInfo.index == rightGroupInfo.index && leftLevel > 0) {
            if (leftGroupInfo.offset != rightGroupInfo.offset) {
                winner = leftGroupInfo.offset > rightGroupInfo.offset ? 1 : 2;
            }
        }

        LogFacade.infoFormat(TAG, "syncWeapon leftWeaponLevel %d, rightWeaponLevel %d", leftLevel, rightLevel);

        // Each half gets its own group's level, and notifyStatus receives true only for the
        // winning half.
        for (int i = 0; i < (avatars.size() / 2); i++) {
            avatars.get(i).setSeatStatus(leftLevel, isChangeSeat);
            avatars.get(i).notifyStatus(winner == 1, leftLevel);
        }

        for (int i = (avatars.size() / 2); i < avatars.size(); i++) {
            avatars.get(i).setSeatStatus(rightLevel, isChangeSeat);
            avatars.get(i).notifyStatus(winner == 2, rightLevel);
        }

    }

    /**
     * Stops a playing gift SVGA when the seat's occupant changes. It compares against the avatar's
     * current uid, so it must run before setUid.
     */
    private void updateGiftEffectStatus(PKAvatar avatar, long newUid) {
        long oldUid = avatar.getUid();
        if (oldUid != newUid && avatar.isGiftSvgaPlaying()) {
            LogFacade.info(TAG, "updateAvatarActivityGiftEffectSvgaStatus");
            avatar.stopActivityGiftSvga();
        }
    }

    /**
     * isTalking becomes true only when the logged-in user occupies one of the seats and is
     * reported as in chorus. The result and the force flag are posted as a ShowTalkEvent on the
     * "plugin_cydemex" plugin bus.
     */
    private void updateMicStatesAndTalk(boolean force) {
        boolean isTalking = false;
        for (PKAvatar avatar : avatars) {
            if (avatar != null) {
                long uid = avatar.getUid();
                if (PluginLiveServiceProxy.INSTANCE.isUserInChorus(uid) &&
                        uid > 0 && uid == LoginFacade.instance.myUid()) {
                    isTalking = true;
                }
            }
        }

        LogFacade.infoFormat(TAG, "updateMicStatesAndTalk %s", isTalking);
        EventBus eventBus = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        eventBus.post(new ShowTalkEvent(isTalking, force));
    }

    /**
     * Expects a non-null guestSeats array, as checked by refreshSeatsWithBundle. The first pass
     * collects occupied uids for the completion-rate stats. The second pass updates the avatar at
     * the same index as each seat.
     */
    private void updateSeats(KeyInfo3 keyInfo) {
        LogFacade.debug(TAG, "[onKeyInfoUpdated]updateSeats=" + keyInfo.toString());
        LoveMidaTiaModel loveMidaTiaModel = LoveModelManager.getModel2(LoveMidaTiaModel.class);
        List<Long> uidList = new ArrayList<>();
        for (int i = 0; i < keyInfo.guestSeats.length; i++) {
            if (keyInfo.guestSeats[i].timestamp > 0) {
                uidList.add(keyInfo.guestSeats[i].timestamp);
            }
        }
        StatsHelper.reportCompletionRateUids(uidList);

        // Becomes true if any seat's uid differs from what its avatar held; it is passed to
        // syncWeapons.
        boolean isChangeSeat = false;
        for (int i = 0; i < keyInfo.guestSeats.length; i++) {
            SessionReport seat = keyInfo.guestSeats[i];
            PKAvatar avatar = this.avatars.get(i);
            long newUid = seat.timestamp;
            long oldUid = avatar.getUid();
            if (oldUid != newUid) {
                isChangeSeat = true;
            }
            if (GameApi.isDebugEnabled() && seat.timestamp > 0) {
                LogFacade.debugFormat(TAG, "guests%d:%d", i, seat.timestamp);
            }

            // Must run before setUid, because updateGiftEffectStatus compares the new uid against
            // the avatar's previous one.
            updateGiftEffectStatus(avatar, newUid);

            avatar.setUid(newUid);

            // The first argument marks the seat as empty. The second comes from the seat's mode
            // being 0.
            avatar.setSeatVisibility(newUid == 0, seat.mode == 0);

            //死亡状态，需要每一次都更新
            boolean isDead = loveMidaTiaModel != null && loveMidaTiaModel.isDeadSeat(i);
            LogFacade.debug(TAG, "syncDeath position:" + i + ",isDead:" + isDead);
            UserInfo2 basicInfo = null;
            // An occupied seat shows its love number from the errors field and looks up cached
            // user info; that info can be null, in which case bindSeatUser loads the avatar with
            // null. An empty seat hides the love view, closes its overlays and sets death without
            // animation.
            if (newUid != 0L) {
                avatar.setLoveNumber(seat.errors);
                basicInfo = UserApiDelegate.instance.getCacheUserInfo(newUid);
            } else {
                avatar.hideLoveView();
                avatar.closeAll2(false);
                avatar.setDeathNoAnim(isDead);
            }

            avatar.setDeath(isDead);
            bindSeatUser(avatar, basicInfo);
            // MVP is shown when offset is 1, and the rich flag when kind is 1.
            avatar.setMvp(seat.offset == 1);
            avatar.setRich(seat.kind == 1);

            if (loveMidaTiaModel != null) {
                avatar.notifyMicState(loveMidaTiaModel.isDeadAlarmSeat(i));
            }

        }

        // Weapons are synced only when the key info carries team-fight data.
        if (keyInfo.midaTia != null) {
            syncWeapons(keyInfo.midaTia, isChangeSeat);
        }

        // event2 is always reported; event3 is reported in addition when no seat is occupied.
        StatsHelper.reportCompletionRate("seat", "event2");
        if (CollectionUtils.isEmpty(uidList)) {
            StatsHelper.reportCompletionRate("seat", "event3");
        }
    }

    /**
     * The seat index comes from each bundle's getSeat(). The first bundle whose seat is past the
     * last avatar ends the method, so later bundles and the stats reports at the end are skipped.
     */
    private void updateSeatsByBundle(List<UserInSeatByBundle> bundles) {
        List<Long> uidList = new ArrayList<>();
        for (int i = 0; i < bundles.size(); i++) {
            if (bundles.get(i).getUid3() > 0) {
                uidList.add(bundles.get(i).getUid3());
            }
        }
        StatsHelper.reportCompletionRateUids(uidList);
        for (int idx = 0; idx < bundles.size(); idx++) {
            UserInSeatByBundle bundle = bundles.get(idx);
            if (avatars.size() - 1 < bundle.getSeat()) {
                return;
            }

            PKAvatar avatar = this.avatars.get(bundle.getSeat());
            long newUid = bundle.getUid3();
            if (GameApi.isDebugEnabled() && newUid > 0) {
                LogFacade.debugFormat(TAG, "updateSeats by bundle %d:%d", bundle.getSeat(), newUid);
            }

            updateGiftEffectStatus(avatar, newUid);

            avatar.setUid(newUid);
            UserInfo2 basicInfo = null;
            if (newUid != 0L) {
                basicInfo = UserApiDelegate.instance.getCacheUserInfo(newUid);
            }
            // Here the gender value takes the place of the seat mode used in updateSeats.
            avatar.setSeatVisibility(newUid == 0, bundle.getGender3() == 0);
            // Name and picture are bound only when cached info exists for the uid.
            if (basicInfo != null) {
                bindSeatUser(avatar, basicInfo);
            }
        }
        StatsHelper.reportCompletionRate("seat", "event2");
        if (CollectionUtils.isEmpty(uidList)) {
            StatsHelper.reportCompletionRate("seat", "event3");
        }
    }

    /**
     * 处理游戏结束相关逻辑
     */
    public void onBattleGroupWin(BattleGroupResultEvent battleGroupResultEvent) {
        // A LeftGroupWin result disables the right seats' death animation; any other result
        // disables the left seats'.
        playDeathAnimations(battleGroupResultEvent.result == BattleGroupResultType.LeftGroupWin);
    }

    /**
     * toPos is a long, so it is range-checked before the int cast. fromUid is only logged.
     */
    public void onBattleGroupRevival(RevivalInfoEvent battleGroupRevivalInfo) {
        long fromUid = battleGroupRevivalInfo.fromUid;
        long toUid = battleGroupRevivalInfo.toUid;
        long toPos = battleGroupRevivalInfo.toPos;
        LogFacade.infoFormat(TAG, "battleGroupRevivalInfo fromUid:%d toUid:%d toPos:%d",
                fromUid, toUid, toPos);
        if (toPos < avatars.size() && toPos > -1) {
            avatars.get((int) toPos).refreshSeatState(toUid);
        }
    }

    /**
     * A forced talk update, unlike the unforced one posted after a key-info refresh.
     */
    public void onMicStatesEvent(MicMutiListHolder micMutiListHolder) {
        updateMicStatesAndTalk(true);
    }

    /**
     * 自己是否在游戏中
     */
    public void onMeSeatStatusChange(MySeatStatusChangeEventArgs meOnSeatStatusChange) {
        // Refreshes from key info, since refreshSeats passes no bundle, then re-queries the gift
        // package.
        LogFacade.debug(TAG, "[onKeyInfoUpdated]meOnSeatStatusChange");
        refreshSeats();
        ActivityGiftFacade.queryGiftPackage2();
    }

    /**
     * 处理活动礼物的 svga 展示
     */
    public void onActivityGiftEffect(LorroVia lorroVia) {
        // A target containing 3 plays the effect on every occupied seat. Otherwise, a target
        // containing 1 plays it only on the receiver's seat, if that user is seated. A target
        // containing both takes the collective branch.
        LogFacade.debug(TAG, "onActivityGiftEffectEventReceiver");
        GiftEffectiveTargetQueueData giftEffectiveTargetQueueData = lorroVia.getData();
        int[] target = giftEffectiveTargetQueueData.getTarget();
        int giftId = giftEffectiveTargetQueueData.getGiftId();
        String svgaUrl = giftEffectiveTargetQueueData.getSvgaUrl();
        if (CollectionUtils.toList(target).contains(3)) {
            //集体效果
            for (PKAvatar avatar : avatars) {
                if (avatar.getUid() > 0) {
                    playGiftEffect(avatar, svgaUrl, giftId);
                }
            }
        } else if (CollectionUtils.toList(target).contains(1)) {
            //个人效果
            long uid = giftEffectiveTargetQueueData.getReceiverUid();
            PKAvatar pkAvatar = findAvatarByUid(uid);
            if (pkAvatar != null) {
                playGiftEffect(pkAvatar, svgaUrl, giftId);
            }
        }
    }

    /**
     * Every seat with a playing gift SVGA is stopped, whichever task finished.
     */
    public void onActivityGiftEffectFinished(ActivityGiftTaskFinishEvent taskFinishEvent) {
        LogFacade.debug(TAG, "onActivityGiftEffectTaskFinishReceiver");
        for (PKAvatar avatar : avatars) {
            if (avatar.isGiftSvgaPlaying()) {
                stopGiftEffect(avatar);
            }
        }
    }

    /**
     * With a null bundle, fromBundle is false, so this always takes the key-info path.
     */
    public void refreshSeats() {
        refreshSeatsWithBundle(null);
    }

    public void refreshSeatsWithBundle(Bundle loveBundle) {
        LogFacade.debug(TAG, "onKeyInfoUpdated");
        KeyInfo3 loveKeyInfo = CydeMexGamePluginModel.getInstance() != null ? CydeMexGamePluginModel.getInstance().getKeyInfo() : null;
        // A missing channel_ssid defaults to "0". For example, a bundle with seats but
        // channel_ssid "0" still falls through to key info.
        boolean fromBundle = loveBundle != null && !"0".equals(loveBundle.getString("channel_ssid", "0"));
        List<UserInSeatByBundle> userInSeatByBundles = UserApiDelegate.instance.wrapUserInSeatByBundle(loveBundle);
        // Seats come from the bundle only when it yields seats and is marked as from a channel.
        // Otherwise key info is used if it has guest seats; with neither, nothing is updated.
        if (!CollectionUtils.isEmpty(userInSeatByBundles) && fromBundle) {
            updateSeatsByBundle(userInSeatByBundles);
            UserInSeatByBundle.fetchAvatarFrames(userInSeatByBundles);
        } else if (loveKeyInfo != null && loveKeyInfo.guestSeats != null) {
            // The delegate's seat state is updated first, then the avatars, then an unforced talk
            // update, then the avatar frames.
            UserApiDelegate.instance.updateSeatsByInfo(loveKeyInfo);
            updateSeats(loveKeyInfo);
            updateMicStatesAndTalk(false);
            UserApiDelegateFrames.fetchAvatarFramesByInfo(UserApiDelegate.instance, loveKeyInfo);
        }
    }

    public void onNewDeadSeat(DeadSeatEvent event) {
        int deadSeatNo = event.seatNo;

        LogFacade.infoFormat("多人视频", "onNewDeadSeatChange called deadSeatNo :%d", deadSeatNo);

        // Out-of-range seat numbers are ignored.
        if (deadSeatNo < avatars.size() && deadSeatNo > -1) {
            avatars.get(deadSeatNo).setDeathAnimDisabled();
        }
    }

    /**
     * A seat is marked talking only when the volume is above TALK_THRESHOLD and the uid is
     * positive and matches that seat.
     */
    public void onTalkStateEvent(ShowVoiceEvent event) {
        long talkUid = event.uid;
        int talkLevel = event.vol;

        for (PKAvatar avatar : avatars) {
            if (talkLevel > TALK_THRESHOLD && talkUid > 0 && talkUid == avatar.getUid()) {
                avatar.setShowTakingStates(true);
                LogFacade.infoFormat(TAG, "talkUid %s", talkUid);
                break;
            } else {
                avatar.setShowTakingStates(false);
            }
        }
    }

    public void onMidaTiaKeyInfoChanged(TeamFightInfoEvent midaTiaInfoEvent) {
        LogFacade.debug(TAG, "[onKeyInfoUpdated]onMidaTiaKeyInfoChanged");
        // The event payload is not read; the view re-reads everything from the plugin model.
        refreshSeats();
    }

    /**
     * 处理模式切换
     */
    public void onGameStateChanged(MicCardMode microCardMode) {

        // isJoined is recomputed, and seat death states are reset, only on a change into mode 1.
        long preMode = microCardMode.previous;
        long currentMode = microCardMode.current;
        if (currentMode != preMode) {
            if (currentMode == 1) {
                LoveEngagementModel engagementModel = LoveModelManager.getModel2(LoveEngagementModel.class);
                isJoined = engagementModel != null && engagementModel.isOnSeat();
                clearSeatAnimators();
            }
        }

        // The gift package is queried when joined and the change is into or out of mode 1.
        if (isJoined && (currentMode == 1 || preMode == 1)) {
            ActivityGiftFacade.queryGiftPackage2();
        }

        // Outside mode 1, death animations play when either group's offset is positive and the
        // offsets differ. For example, left 3 and right 1 give result 2, so the left group wins
        // and seats 4 to 7 are disabled. Equal offsets play nothing.
        if (currentMode != 1) {
            // 平局，不播放动效
            LoveMidaTiaModel midaTiaModel = LoveModelManager.getModel2(LoveMidaTiaModel.class);
            MidaTiaKeyInfo grabInfo = midaTiaModel != null ? midaTiaModel.getGrabInfo() : null;
            if ((grabInfo != null && grabInfo.leftBattleGroupInfo.offset > 0)
                    || (grabInfo != null && grabInfo.rightBattleGroupInfo.offset > 0)) {
                int result = grabInfo.leftBattleGroupInfo.offset - grabInfo.rightBattleGroupInfo.offset;
                if (result != 0) {
                    playDeathAnimations(result > 0);
                } else {
                    LogFacade.info(TAG, "[平局不播放动效]diff == 0");
                }
            }
        }
    }

    /**
     * A result of 0 means success: isJoined is set, the gift package is queried and team info is
     * requested if the MidaTia model exists. Any other result shows the ack's name, or the default
     * failure text.
     */
    public void onUserJoinActivityAck(UserJoinActivityAckArgs userJoinActivityAckArgs) {
        int result = userJoinActivityAckArgs.result;
        LogFacade.debugFormat(TAG, "onUserJoinActivityAck waitPosition %d,result:%d", userJoinActivityAckArgs.waitPosition, result);
        if (result == 0) {
            isJoined = true;
            ActivityGiftFacade.queryGiftPackage2();
            LoveModelManager.getOptionalModel(LoveMidaTiaModel.class)
                    .notNull(new CompatOptional.Function<LoveMidaTiaModel>() {
                        @Override
                        public void apply(LoveMidaTiaModel loveMidaTiaModel) {
                            loveMidaTiaModel.requestBattleGroupTeamInfo();
                        }
                    });
        } else {
            ToastHelper.showTipsNoOffset(userJoinActivityAckArgs.nameOrDefault("加入队伍失败"));
        }
    }

    /**
     * Stops any playing gift SVGA and closes each seat's overlays; uids and names stay as they
     * are.
     */
    public void resetSeats() {
        for (PKAvatar pkAvatar : avatars) {
            if (pkAvatar.isGiftSvgaPlaying()) {
                stopGiftEffect(pkAvatar);
            }
            pkAvatar.closeAll2(false);
        }
    }

    /**
     * The user card opens only when the view's context is an Activity.
     */
    void openUserProfile(long uid) {
        Context context = getContext();

        if (context instanceof Activity) {
            UserCardHelper.showUserInfoCardWithOptions(uid, ((FragmentActivity) context), true, true, SeatRole.GUEST);
        }
    }

    /**
     * Set by onUserJoinActivityAck on success and recomputed by onGameStateChanged on entering
     * mode 1; it gates the gift package query there.
     */
    private boolean isJoined = false;
    private List disposables = new ArrayList<>();

    /**
     * Every seat is updated on each callback: the matching seat shows talking above the threshold,
     * and all others are cleared.
     */
    @Override
    public void audioRenderVolumeInfo(long uid, int volume) {
        for (PKAvatar avatar : avatars) {
            if (volume > TALK_THRESHOLD && uid > 0 && uid == avatar.getUid()) {
                avatar.setShowTakingStates(true);
                LogFacade.infoFormat(TAG, "talkUid %s", uid);
            } else {
                avatar.setShowTakingStates(false);
            }
        }
    }

    @Override
    public void audioSpeakerInfo(long uid, int rank) {
        // Only rank 3 is handled, and it clears the talking state of the seats holding that uid.
        if (rank == 3) {
            for (PKAvatar avatar : avatars) {
                if (avatar.getUid() == uid) {
                    avatar.setShowTakingStates(false);

                }
            }
        }
    }

    /**
     * Returns the view's own list, so changes made by callers affect the seats this view manages.
     */
    public List<PKAvatar> getPKAvatars() {
        return avatars;
    }

    /**
     * Paired with onDetachedFromWindow: the key-info listener and bus events are active only while
     * the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogFacade.info(TAG, "onAttachedToWindow");
        EngagementKeyInfoNotifyCenter.instance.registerKeyInfoListener(this);
        this.onEventBind();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Death states are reset without animation before listeners are removed.
        clearSeatAnimators();
        for (Object disposable : disposables) {
            ((Disposable) disposable).dispose();
        }

        super.onDetachedFromWindow();
        EngagementKeyInfoNotifyCenter.instance.unregisterKeyInfoListener(this);
        this.onEventUnBind();
    }

    /**
     * EventCompat overrides ---------------------------------
     */
    @Override
    public void onEventBind() {
        // The proxy is created once and rebound on each attach.
        if (eventBinder == null) {
            eventBinder = new PKSeatZoneEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // The null check covers an unbind that comes before any bind.
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onKeyInfoChanged(KeyInfo3 keyInfo3) {
        // The passed key info is ignored; refreshSeats reads the plugin model's copy.
        LogFacade.debug(TAG, "[onKeyInfoUpdated]onKeyInfoChanged");
        refreshSeats();
    }

    @Override
    public void onMicStateInfoEventArgs(int micState) {
        //关闭talkui
        LogFacade.info(TAG, "onMicStateInfoNotify:" + micState);
        // Only micState 2 is handled, and it clears the talking state on the local user's seat.
        if (micState == 2) {
            for (PKAvatar avatar : avatars) {
                if (avatar.getUid() == LoginFacade.instance.myUid()) {
                    avatar.setShowTakingStates(false);
                    break;
                }
            }
        }
    }

    /**
     * Builds a uid-to-info map from the list, skipping null entries; a later entry with the same
     * uid replaces an earlier one. bindSeatUser then runs for every seat. Seats that are empty or
     * have no matching info get null, which reloads the avatar picture without changing the name.
     */
    @BusEvent
    public void onRequestBasicIUserInfo(TeamStateData milkData) {
        milkData.getUids();
        List<UserInfo2> userBasicInfos = milkData.getGifts();
        milkData.isEnabled();
        if (CollectionUtils.isEmpty(userBasicInfos)) {
            return;
        }

        LongSparseArray<UserInfo2> longSparseArray = new LongSparseArray<UserInfo2>();

        for (UserInfo2 userBasicInfo : userBasicInfos) {
            if (userBasicInfo == null) {
                continue;
            }
            longSparseArray.put(userBasicInfo.getUid(), userBasicInfo);
            LogFacade.debugFormat(TAG, "[onRequestBasicIUserInfo], UserInfo: %s", userBasicInfo.toString());
        }

        for (PKAvatar avatar : avatars) {
            UserInfo2 info = null;
            if (avatar.getUid() != 0L) {
                info = longSparseArray.get(avatar.getUid());
                if (info != null) {
                    updateGiftEffectStatus(avatar, info.getUid());
                }
            }
            this.bindSeatUser(avatar, info);
        }
    }

    public void onResume() {
        KeyInfo3 loveKeyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        // Runs only when key info has guest seats. After a refresh, each seat's death flag is set
        // again from the MidaTia model by seat index.
        if (loveKeyInfo != null && loveKeyInfo.guestSeats != null) {
            LogFacade.debug(TAG, "onResume");
            refreshSeats();
            LoveModelManager.getOptionalModel(LoveMidaTiaModel.class)
                    .notNull(new CompatOptional.Function<LoveMidaTiaModel>() {
                        @Override
                        public void apply(LoveMidaTiaModel loveMidaTiaModel) {
                            for (int i = 0; i < loveKeyInfo.guestSeats.length; i++) {
                                avatars.get(i).setDeath(loveMidaTiaModel.isDeadSeat(i));
                            }
                        }
                    });
        }
    }

}
