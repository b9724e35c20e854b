/*
 * Drives an eight-seat PK screen whose seat views split into a left half (indices 0 to 3, yellow)
 * and a right half (4 to 7, green). It shows each occupant's name, avatar, weapon level, death,
 * alarm and speaking state, plus the two skill panels and the join or talk button. Seat state
 * arrives through onKeyInfo, called from onResume and as the KeyInfoCallback method. It runs
 * updateNormalSeats and then onJoinedControlInfo, which reads the mImOnseat flag the first one
 * sets. Bus events reach the @BusEvent handlers through PKFragment$$EventBinder, bound in
 * onViewCreated and unbound in onDestroyView.
 */
package com.duowan.yylove.engagement.pkpattern;
import com.duowan.cydemex.engagement.pkpattern.PKControlView;
import com.duowan.cydemex.engagement.pkpattern.PKAvatar;
import com.duowan.cydemex.engagement.pkpattern.PKSkillInfoView;
import com.duowan.cydemex.engagement.pkpattern.PKResultData;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.BaseTemplateFragment;
import com.duowan.yylove.engagement.CommonRootTile;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGuidShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onHidePkSkill_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onMenuShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowGetSkill_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPKResult_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPkSkill_EventArgs;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.engagement.view.floatingMenu.FloatingMenu;
import com.duowan.cydemex.gift.PackagePropsManager;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.engagement.pkpattern.PKHelper;
import com.duowan.cydemex.engagement.pkpattern.PKHelper.BattleGroupResultType;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_battleGroupResult_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_battleGroupRevivalInfo_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaStatusChange_EventArgs;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.cydemex.mobile.seal.SeatAnimController;
import com.duowan.yylove.seatAnim.viewmaker.ViewMaker;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.util.JsonPreference;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PKFragment extends BaseTemplateFragment implements EngagementCallbacks.KeyInfoCallback,
        EngagementCallbacks.PersonBaseInfoCallback, EngagementCallbacks.SeatContainerShouldShow {
    private static final String TAG = "PKFragment";
    private FloatingMenu mFloatingMenu;
    public static final String PK_MENU_GUIDE = "pk_menu_guide";


    @BindView(R.id.pk_panel_view)
    PKPanelView mPKPanelView;

    @BindView(R.id.pk_control_view)
    PKControlView mPKControlView;

    /**
     * Eight seat views in layout-id order; initViews numbers index i as seat i + 1, so getNumber()
     * - 1 is the array index. The first length / 2 entries form the left group and the rest form
     * the right group. getSeatIndex uses length itself as the compere's index.
     */
    @BindViews(value = {R.id.pk_seat1, R.id.pk_seat2, R.id.pk_seat3, R.id.pk_seat4, R.id.pk_seat5, R.id.pk_seat6, R.id.pk_seat7, R.id.pk_seat8})
    PKAvatar[] mPKAvatars;
    private CommonRootTile mCompereTitle;

    @BindView(R.id.tv_rules_guide)
    TextView mRulesGuide;
    @BindView(R.id.yellow_skill_info)
    PKSkillInfoView mYellowSkill;
    @BindView(R.id.green_skill_info)
    PKSkillInfoView mGreenSkill;

    /**
     * Bound to the main looper, so the delayed dismissGuide and dismissSkill runnables touch views
     * on the UI thread; onDestroy removes both.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared buffer of icon and click-handler pairs. initFloatingMenu clears and refills it on
     * each seat tap, and the new FloatingMenu is built from it right after.
     */
    private List<Pair<Integer, View.OnClickListener>> menuPairs = new ArrayList<>();
    private EngagementModel mEngagementModel;
    /**
     * Sex of the seat whose uid equals EngagementModel.getMyUid, recorded in updateSeatView; it
     * stays EUnknown until such a seat is seen.
     */
    private Types.TSex mSex = Types.TSex.EUnknown;
    private RelationModel mRelationModel;
    /**
     * Last seen seat status of the logged-in user. updateSeatView compares against it, so the
     * became-guest toast fires only on the change from ESeatEmpty to ESeatOccupied, not on every
     * refresh.
     */
    private Types.TSeatStatus mMyseatStatus = Types.TSeatStatus.ESeatEmpty;
    /**
     * Vertical offset handed to FloatingMenu.toggle; it starts at 0.
     */
    private int actionBarHeight = 0;

    /**
     * True when the latest updateNormalSeats found the local user in some seat.
     * onJoinedControlInfo, showTalkBtn and onMidaTiaStatusChange read it, so it must be refreshed
     * before they run.
     */
    private boolean mImOnseat = false;

    @BindView(R.id.pk_container)
    RelativeLayout mPkContainer;
    @BindView(R.id.pk_seats_container)
    RelativeLayout mPkSeatsContainer;

    private EngagementMainActivity mEngagementMainActivity;
    /**
     * Hides the rules guide; posted 30 s after onGuideShow and removed in onDestroy.
     */
    private Runnable dismissGuide = new Runnable() {
        @Override
        public void run() {
            hidePKMenuGuide();
        }
    };

    /**
     * Hides the skill-gain panels; posted 6 s after onShowGetSkill and removed in onDestroy.
     */
    private Runnable dismissSkill = new Runnable() {
        @Override
        public void run() {
            hideGetSkill();
        }
    };
    /**
     * Created once in onViewCreated and kept across view recreations; bound there and unbound in
     * onDestroyView.
     */
    private EventBinder mPKFragmentSniperEventBinder;

    /**
     * Holds pending user-info lookups from onDoBasicUserInfoList. Clearing it in onDestroy
     * disposes them, so late results no longer write into seat views.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Runs only with an attached activity; without one it returns before fetching the models or
     * setting seat numbers and click listeners. The activity is cast to EngagementMainActivity, so
     * a host of another type fails here.
     */
    @Override
    public void initViews() {
        mEngagementMainActivity = (EngagementMainActivity) getActivity();
        if (mEngagementMainActivity == null) {
            return;
        }
        mEngagementModel = getModel(EngagementModel.class);
        mRelationModel = getModel(RelationModel.class);
        // Numbers seats from 1 and flags the left half for the weapon animation: with 8 seats,
        // indices 0 to 3 get true and 4 to 7 get false.
        for (int i = 0; i < mPKAvatars.length; ++i) {
            mPKAvatars[i].setNumber(i + 1);
            mPKAvatars[i].setWeaponSvgaPosition(i < mPKAvatars.length / 2);
        }
        // Compere header fragment; getTargetImageView reads its emotion view for the compere's
        // index.
        mCompereTitle = (CommonRootTile) getChildFragmentManager().findFragmentById(R.id.compere_title);
        initListener();
    }

    /**
     * Replays the model's cached key info so the seats and the control button match the current
     * state after returning to the screen, then sets each seat's death state from the model.
     */
    @Override
    public void onResume() {
        super.onResume();
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        if (keyInfo != null) {
            MLog.info(TAG, "onResume key info");
            onKeyInfo(keyInfo);
            // Here the list index i is used as the seat index, while updateNormalSeats uses each
            // entry's position field.
            for (int i = 0; i < (keyInfo.guestSeatInfo.size()); i++) {
                boolean dead = mEngagementModel.seatDead(i);
                mPKAvatars[i].setDeath(dead);
            }
        }
    }

    /**
     * Cancels both delayed hides and disposes pending lookups before the base teardown, so none of
     * them runs against a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(dismissGuide);
        mHandler.removeCallbacks(dismissSkill);
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Null info or a null seat list is ignored. Order matters: updateNormalSeats sets mImOnseat,
     * which onJoinedControlInfo then reads to pick the button.
     */
    @Override
    public void onKeyInfo(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo == null || keyInfo.guestSeatInfo == null) {
            return;
        }
        MLog.info(TAG, "onKeyInfo");
        updateNormalSeats(keyInfo);
        onJoinedControlInfo(keyInfo);
    }

    /**
     * Starts an asynchronous base-info lookup for uid. A returned Disposable is tracked for
     * onDestroy; a null one means there is nothing to track.
     */
    private void onDoBasicUserInfoList(long uid, final Consumer<List<Types.SPersonBaseInfo>> consumer) {
        Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, consumer);
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Current compere uid from GameCenterModel, or 0 when that model is not available.
     */
    private long getCompereUid() {
        GameCenterModel model = LoveModelManager.getModelNullable(GameCenterModel.class);
        long compereUid = 0;
        if (model != null) {
            compereUid = model.getCurrentCompereUid();
        }
        return compereUid;
    }

    /**
     * Picks the icon shown with the floating menu. When the logged-in user is the compere, the
     * icon reflects the guest's mic-queue state: icon_forbid_speak if the guest is in the queue,
     * icon_allow_speak if not. For anyone else it is the gift icon.
     */
    private int getToggleIconId(long guestUid) {
        long compereUid = getCompereUid();
        int guestToggleIcon;
        if (compereUid == LoginApi.INSTANCE.getUid()) {//是否是自己在主持房间，是进行禁麦操作
            if (ChannelApi.INSTANCE.getMicQueue().isInMicQueue(guestUid)) {
                guestToggleIcon = R.drawable.icon_forbid_speak;
            } else {
                guestToggleIcon = R.drawable.icon_allow_speak;
            }
        } else {
            guestToggleIcon = R.drawable.engagement_bubble_gift;
        }
        return guestToggleIcon;
    }

    /**
     * Chooses the join-area button from the activity status, seat state and queue state. Not
     * started or paused: join is disabled and the not-started button is shown. Otherwise, when off
     * seat, the join button shows if getWaitPosition is -1, and cancel in waiting mode if not.
     * When on seat, the wait position is reset, then the talk button shows if the chorus list
     * holds the model's uid, else cancel in non-waiting mode.
     */
    public void onJoinedControlInfo(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo.activityStatus == Types.TActivityStatus.EActivityNotStart
                || keyInfo.activityStatus == Types.TActivityStatus.EActivityPaused) {
            mPKControlView.mJoinBtn.setEnabled(false);
            showJoinNoStartBtn();
            return;
        }

        mPKControlView.mJoinBtn.setEnabled(true);
        if (!mImOnseat) {
            if (mEngagementModel.getWaitPosition() == -1) {
                showJoinBtn();
            } else {
                showJoinCancelBtn(true);
            }
        } else {
            mEngagementModel.resetWaitPosition();
            // getChorusList may return null; the null check sends that case to the cancel-button
            // path instead of failing.
            if (mEngagementModel.getChorusList() != null && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                showTalkBtn();
            } else {
                if (mImOnseat) {
                    showJoinCancelBtn(false);
                } else {
                    showJoinBtn();
                }
            }
        }
    }

    /**
     * Sets both groups' weapon levels from their charm and picks at most one side for the lead
     * animation. A side is chosen only when both groups share a level, the left weapon level is
     * above 0 and the charm values differ; the higher charm wins. Example: both at level 2, left
     * charm 500 and right charm 300, with a positive left weapon level, gives svgaPosition 1, so
     * only left seats play it. Different levels leave -1, so no seat plays it. Missing activity or
     * group info leaves every seat unchanged.
     */
    private void syncWeapon(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo.grabLoveActivityInfo == null) {
            return;
        }

        Types.SBattleGroupInfo leftInfo = keyInfo.grabLoveActivityInfo.leftBattleGroupInfo;
        Types.SBattleGroupInfo rightInfo = keyInfo.grabLoveActivityInfo.rightBattleGroupInfo;

        if (leftInfo == null || rightInfo == null) {
            return;
        }
        final int PK_WEAPON_SVGA_LEFT = 1;
        final int PK_WEAPON_SVGA_RIGHT = 2;
        int svgaPosition = -1;

        //权重
        int leftWeaponLevel = PKHelper.computeCapWeapon(leftInfo.charm);
        int rightWeaponLevel = PKHelper.computeCapWeapon(rightInfo.charm);

        //同一个级别最大权重才有权向另一边放
        if (leftInfo.level == rightInfo.level && leftWeaponLevel > 0 && leftInfo.charm != rightInfo.charm) {
            if (leftInfo.charm > rightInfo.charm) {
                svgaPosition = PK_WEAPON_SVGA_LEFT;
            } else if (leftInfo.charm < rightInfo.charm) {
                svgaPosition = PK_WEAPON_SVGA_RIGHT;
            }
        }

        MLog.info(TAG, "syncWeapon leftWeaponLevel %d, rightWeaponLevel %d", leftWeaponLevel, rightWeaponLevel);
        // The left half takes the left group's level and the right half takes the right group's
        // level; with 8 seats that is indices 0 to 3 and 4 to 7.
        for (int i = 0; i < mPKAvatars.length / 2; i++) {
            mPKAvatars[i].useWeapon(leftWeaponLevel, false);
            mPKAvatars[i].showLeadAnim(svgaPosition == PK_WEAPON_SVGA_LEFT, leftWeaponLevel);
        }
        for (int i = mPKAvatars.length / 2; i < mPKAvatars.length; i++) {
            mPKAvatars[i].useWeapon(rightWeaponLevel, false);
            mPKAvatars[i].showLeadAnim(svgaPosition == PK_WEAPON_SVGA_RIGHT, rightWeaponLevel);
        }
    }

    /**
     * Refreshes each listed seat, then the weapons, then mImOnseat. If several entries match the
     * local user, the last one wins; if none does, mImOnseat becomes false.
     */
    private void updateNormalSeats(Types.SActivityKeyInfo keyInfo) {
        int mySeat = -1;
        for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo guestInfo = keyInfo.guestSeatInfo.get(i);

            // The entry's position, not its list order, picks the seat view, so a reordered list
            // still lands on the right seats; the position must be within 0 to 7.
            int seatIndex = (int) guestInfo.position;
            int result = updateSeatView(mPKAvatars[seatIndex], guestInfo);
            if (result >= 0) {
                mySeat = result;
            }

            //闹铃报警记录
            boolean isInAlarming = mEngagementModel.seatInAlarming(seatIndex);
            mPKAvatars[seatIndex].startAlarm(isInAlarming);
        }

        syncWeapon(keyInfo);

        mImOnseat = mySeat > -1;
    }

    /**
     * @return if im onseat return its positon else return -1
     */
    private int updateSeatView(final PKAvatar seatView, Types.SGuestSeatInfo guest) {
        // A null entry leaves the view untouched and counts as not the local user's seat.
        if (guest == null) {
            return -1;
        }
        // Any sex other than EMale, EUnknown included, is drawn as a woman. Positions below 4
        // count as head-quarter seats, and the label is position + 1, so position 5 shows as seat
        // 6.
        GuestAvatar.Gender gender = guest.sex == Types.TSex.EMale ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN;
        boolean headQuarter = (int) guest.position < 4;

        seatView.updateGenderView(gender, headQuarter, (int) guest.position + 1);
        seatView.setUid(guest.uid);

        // The toast check uses LoginApi's uid, while seat ownership below uses EngagementModel's
        // uid. The toast shows only on the Empty to Occupied change in manual holing mode, and
        // mMyseatStatus is updated afterwards so it fires once per change.
        if (guest.uid == LoginApi.INSTANCE.getUid()) {
            if (Types.TSeatStatus.ESeatOccupied.equals(guest.seatStatus)
                    && Types.TSeatStatus.ESeatEmpty.equals(mMyseatStatus)
                    && Types.THolingMode.EHolingModeManual.equals(mEngagementModel.getHolingMode())) {
                MFToast.showInfo(getActivity(), R.string.engagement_be_guest);
            }
            mMyseatStatus = guest.seatStatus;
        }
        int mySeat = -1;
        // A model uid of 0 never claims a seat, so empty seats (uid 0) are not taken as the local
        // user's.
        if (mEngagementModel.getMyUid() != 0 && mEngagementModel.getMyUid() == guest.uid) {
            mySeat = (int) guest.position;
            mSex = guest.sex;
        }
        // Only positive uids get a name and avatar; 0 and negative uids disable the view.
        if (guest.uid > 0) {
            seatView.setEnabled(true);
            if (guest.uid == mEngagementModel.getMyUid()) { //自己
                seatView.setName(getResources().getString(R.string.engagement_me));
                seatView.setAvatar(mEngagementModel.getMyPortrait());
                MLog.info("onGuestSeatInfo", "my portrait:" + mEngagementModel.getMyPortrait() + ";" + System.currentTimeMillis());
            } else {
                // Names come from the model's cache first. On a miss, an asynchronous lookup fills
                // the same seatView later, using only the first returned entry and doing nothing
                // on a null or empty list.
                Types.SPersonBaseInfo baseInfo = mEngagementModel.getUserBaseInfo(guest.uid);
                if (baseInfo != null) {
                    seatView.setName(baseInfo.nickname);
                    seatView.setAvatar(baseInfo.portrait);
                } else {
                    Consumer consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                        @Override
                        public void accept(List<Types.SPersonBaseInfo> infos) throws Exception {
                            if (infos == null || infos.isEmpty()) {
                                return;
                            }
                            Types.SPersonBaseInfo baseInfo = infos.get(0);
                            if (baseInfo != null) {
                                seatView.setName(baseInfo.nickname);
                                seatView.setAvatar(baseInfo.portrait);
                            }
                        }
                    };
                    onDoBasicUserInfoList(guest.uid, consumer);
                }
            }
            seatView.setMvp(guest.mvp == 1);
            seatView.setRich(guest.seatExtType == Types.TSeatExtType.SeatExtTypeRichman);
        } else {
            seatView.setEnabled(false);
        }
        //更新死亡状态
        boolean isDead = mEngagementModel.seatDead(((int) guest.position));
        // Empty seats (uid exactly 0) are fully reset with the dead flag. Any other uid, negatives
        // included, only gets its death state set.
        if (guest.uid == 0) {
            seatView.closeAll(isDead);
        } else {
            seatView.setDeath(isDead);
        }
        return mySeat;
    }

    /**
     * Fills menuPairs for the tapped uid. Own seat: profile card, emotion panel and gift. Another
     * seat: add-friend first (only when not already a friend), then whisper, profile card and
     * gift. Each handler reads its target from mFloatingMenu at click time, which works because
     * the click listener assigns the new menu right after this call.
     */
    private void initFloatingMenu(final long uid) {
        menuPairs.clear();
        if (uid == LoginApi.INSTANCE.getUid()) {
            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_card, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                    long targetUid = mFloatingMenu.getUid();
                    PersonInfoActivity.navigateFrom(v.getContext(), targetUid);
                    mFloatingMenu.close();
                }
            }));
            menuPairs.add(new Pair<>(R.drawable.engagement_emotion_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFloatingMenu.close();
                    //显示表情框
                    if (mEngagementMainActivity != null) {
                        mEngagementMainActivity.showPluginDialog();
                    }
                }
            }));
            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_gift, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuGift");
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                    }
                    mFloatingMenu.close();
                    showGift(mFloatingMenu.getNumber());
                }
            }));
        } else {
            if (!mRelationModel.isFriend(uid)) { //不是好友
                menuPairs.add(new Pair<>(R.drawable.engagement_addfriend_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsLogic.getInstance().reportEvent("v2_Praise_Show");
                        mFloatingMenu.close();

                        long targetUid = mFloatingMenu.getUid();
                        requestAddFriend(targetUid);
                        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_AddFriend");
                    }
                }));
            }
            menuPairs.add(new Pair<>(R.drawable.whipser_menu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whispering to oneself shows a failure toast. A friend in throw-thunder mode
                    // opens the message-list chat; anyone else opens a whisper chat.
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuChat");
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                    }
                    mFloatingMenu.close();
                    long targetUid = mFloatingMenu.getUid();
                    if (targetUid == LoginApi.INSTANCE.getUid()) {
                        int iconId = 2;
                        MFToast.makeText(getActivity(), iconId, getString(R.string.whisper_to_oneself_fail), 2000).show();
                    } else {
                        if (mRelationModel.isFriend(targetUid) && mEngagementModel.isThrowThunderMode()) {//好友且处于砸蛋模式，进入消息列表对应的私信
                            StatisticsLogic.getInstance().reportEvent("v2_0_0_ThunderMsgListPage");
                            MsgUtil.visitMsgChat(getActivity(), targetUid, 0);
                        } else {
                            WhisperChatActivity.navigateFrom(getActivity(), targetUid, false);
                        }
                    }
                }
            }));
            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_card, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long targetUid = mFloatingMenu.getUid();
                    PersonInfoActivity.navigateFrom(v.getContext(), targetUid);
                    mFloatingMenu.close();
                }
            }));
            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_gift, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuGift");
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                    }
                    mFloatingMenu.close();
                    showGift(mFloatingMenu.getNumber());
                }
            }));
        }
    }

    /**
     * No-op when initViews found no activity.
     */
    private void requestAddFriend(long uid) {
        if (mEngagementMainActivity == null) return;
        mEngagementMainActivity.requestAddFriend(uid);
    }

    /**
     * Opens the gift panel and preselects the seat; seatNumber is the 1-based number from
     * FloatingMenu.getNumber. Nothing happens without the activity or its mQuadeLioLayout.
     */
    public void showGift(int seatNumber) {
        if (mEngagementMainActivity == null)
            return;
        if (mEngagementMainActivity.mQuadeLioLayout == null) {
            return;
        }
        mEngagementMainActivity.showGift();
        mEngagementMainActivity.mQuadeLioLayout.selectPerson(seatNumber);
    }

    /**
     * Sets each seat's talking indicator from a uid-to-volume map. Empty seats (uid 0 or below)
     * are always cleared. For other seats the map value, null when the uid is absent, goes to
     * isExceedVolumeThreshold. A null list leaves every indicator as it was.
     */
    @BusEvent(scheduler = 2)
    public void onAuidoMicUserVolumeNotification(AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs event) {
        if (event.userVolumeList != null) {
            for (PKAvatar avatarView : mPKAvatars) {
                if (avatarView.getUid() <= 0) {
                    avatarView.setShowTakingStates(false);
                } else {
                    Long takeValue = event.userVolumeList.get(avatarView.getUid());
                    if (mEngagementModel.isExceedVolumeThreshold(takeValue)) {
                        avatarView.setShowTakingStates(true);
                    } else {
                        avatarView.setShowTakingStates(false);
                    }
                }
            }
        }
    }

    /**
     * Clears the talking indicator on every seat held by the uid that stopped speaking.
     */
    @BusEvent(scheduler = 2)
    public void onStopSpeak(SpeakCallback_OnStopSpeack_EventArgs event) {
        for (PKAvatar avatarView : mPKAvatars) {
            if (avatarView.getUid() == event.uid) {
                avatarView.setShowTakingStates(false);
            }
        }
    }

    /**
     * Reacts only when the changed uid is the local, non-zero user. The mic stays on only when the
     * event opens it and the user is seated. Otherwise the mic is closed, the tips and talking
     * banner are hidden, and the button becomes cancel if seated or join if not. Example: open is
     * true but the user is not seated, so the close path runs and shows join.
     */
    @BusEvent(scheduler = 2)
    public void onChorusChanged(ChorusChangedCallback_OnChorusChanged_EventArgs event) {
        final long uid = event.uid;
        final boolean open = event.open;

        boolean inMic = false;
        for (PKAvatar avatarView : mPKAvatars) {
            if (avatarView.getUid() == uid) {
                inMic = true;
                break;
            }
        }


        final long myUid = mEngagementModel.getMyUid();
        MLog.error(TAG, "onChorusChanged (uid = myUid)=" + (uid == myUid) + " myUid=" + myUid + " open=" + open + " userInSeat=" + inMic);
        if (uid == myUid && myUid != 0) {
            // & on two booleans evaluates both sides but gives the same result as &&.
            if (!(open & inMic)) {
                mEngagementMainActivity.mEngagementMessageBroad.connectMicTips(false);
                GameLogic.INSTANCE.openMic(false);
                if (inMic) {
                    showJoinCancelBtn(false);
                } else {
                    showJoinBtn();
                }
                mEngagementMainActivity.mEngagementMessageBroad.hideTalking();
                // A seated user also gets their own seat's indicator cleared and the talk button
                // refreshed with mImOnseat.
                for (PKAvatar avatarView : mPKAvatars) {
                    if (avatarView.getUid() == myUid) {
                        avatarView.setShowTakingStates(false);
                        showTalkBtn();
                        break;
                    }
                }
            } else {
                showTalkBtn();
                mEngagementMainActivity.mEngagementMessageBroad.connectMicTips(true);
            }
        }
    }

    /**
     * Passes mImOnseat to the activity's switch-speak button; does nothing without the activity.
     */
    private void showTalkBtn() {
        if (mEngagementMainActivity != null) {
            mEngagementMainActivity.showSwitchSpeakButton(mImOnseat);
        }
    }

    /**
     * Team 0 uses the yellow panel and any other value uses the green one. A skill of 0 returns
     * without touching the panel, so a panel already shown stays visible.
     */
    @BusEvent
    public void onShowPKSkill(PkCallBack_onShowPkSkill_EventArgs event) {
        PKSkillInfoView skillInfoView = event.team == 0 ? mYellowSkill : mGreenSkill;
        if (event.skill == 0) {
            return;
        }
        skillInfoView.setDate(event.team, event.skill, event.isLock);
        skillInfoView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the team's panel: yellow for team 0, green otherwise.
     */
    @BusEvent
    public void onHidePKSkill(PkCallBack_onHidePkSkill_EventArgs event) {
        PKSkillInfoView skillInfoView = event.team == 0 ? mYellowSkill : mGreenSkill;
        skillInfoView.setVisibility(View.GONE);
    }


    /**
     * Maps a uid to a seat index. It returns -1 for uid 0 or below or when there is no match, and
     * mPKAvatars.length (8) for the compere. The compere is checked before the seats, so a compere
     * who also holds a seat gets 8.
     */
    @Override
    public int getSeatIndex(long uid) {
        if (uid <= 0) {
            return -1;
        }
        if (uid == getCompereUid()) {
            return mPKAvatars.length;
        } else {
            for (int i = 0; i < mPKAvatars.length; i++) {
                PKAvatar avatarView = mPKAvatars[i];
                if (uid == avatarView.getUid()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the emoticon view for the uid's seat, the compere header's emotion view for index 8,
     * or null for -1.
     */
    @Override
    public ImageView getTargetImageView(long uid) {
        ImageView imageView = null;

        int seatIndex = getSeatIndex(uid);
        if (seatIndex >= 0 && seatIndex < mPKAvatars.length) {
            PKAvatar avatarView = mPKAvatars[seatIndex];
            if (avatarView != null) {
                imageView = (ImageView) avatarView.findViewById(R.id.iv_emoticon);
            }
        } else if (seatIndex == mPKAvatars.length) {
            imageView = mCompereTitle.emotionImageView;
        }
        return imageView;
    }

    /**
     * Shows the rules guide and hides it 30 s later. A second event does not restart the timer:
     * both runnables stay queued, and the first one hides the guide on its own schedule.
     */
    @BusEvent
    public void onGuideShow(PkCallBack_onGuidShow_EventArgs event) {
        mRulesGuide.setVisibility(View.VISIBLE);
        mHandler.postDelayed(dismissGuide, 30 * 1000);
    }

    /**
     * Opening the menu hides the rules guide at once; the pending dismissGuide stays queued and
     * simply hides it again later.
     */
    @BusEvent
    public void oneMenuShow(PkCallBack_onMenuShow_EventArgs event) {
        hidePKMenuGuide();
    }

    /**
     * Tolerates an unbound guide view.
     */
    private void hidePKMenuGuide() {
        if (mRulesGuide != null) {
            mRulesGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Seats 0, 1, 2 and 3 count as yellow, which selects the left battle group in myTeamHaveSkill.
     * Every other index selects the right group.
     */
    private boolean isYellowTeam(int seat) {
        if (seat == 0 || seat == 1 || seat == 2 || seat == 3) {
            return true;
        }
        return false;
    }

    /**
     * Both checks look for newStatus 1. The props check runs whenever the local user is seated and
     * the new status is 1, even if the status is unchanged. Clearing seat decorations runs only on
     * an actual change into 1.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onMidaTiaStatusChange(IYYLoveCallback_onMidaTiaStatusChange_EventArgs event) {
        int newStatus = event.newStatus;
        int oldStatus = event.oldStatus;
        if (mImOnseat && (newStatus == 1)) {
            PackagePropsManager.getInstance().checkInPKActivity(getContext());
        }

        MLog.debug(TAG, "oldStatus:%d, newState:%d", oldStatus, newStatus);

        if (oldStatus != newStatus && newStatus == 1) {
            clearSeatAnimator();
        }
    }

    /**
     * Shows a revive hint when the dead seat's group holds the revive skill; the text uses the
     * 1-based number, so deadSeatNo 2 gives seat 3. The hint check does not depend on the bounds
     * check below; only marking the seat dead is limited to indices 0 to 7.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onNewDeadSeatChange(IYYLoveCallback_onNewDeadSeatChange_EventArgs event) {
        final int deadSeatNo = event.deadSeatNo;
        MLog.info(this, "onNewDeadSeatChange,deadSeatNo:%d", deadSeatNo);

        if (myTeamHaveSkill(deadSeatNo)) {
            RxBus.getDefault().post(new PkCallBack_onGiftGuideShow_EventArgs(getString(R.string.pk_gift_relive, deadSeatNo + 1)));
        }
        if (deadSeatNo < mPKAvatars.length && deadSeatNo > -1) {
            mPKAvatars[deadSeatNo].setDeath(true);
        }
    }

    /**
     * Checks the group that owns seatNo, not the local user's group: seats 0 to 3 read the left
     * group and every other number reads the right group. Returns true only in PK mode (non-null
     * PK info) when that group is present and its dragonSkillType equals 3.
     */
    private boolean myTeamHaveSkill(int seatNo) {
        Types.SGrabLoveActivityInfo pkKeyInfo = mEngagementModel.getPkKeyInfo();
        if (pkKeyInfo != null) { //只有在PK模式下才需要提示
            Types.SBattleGroupInfo team;
            if (isYellowTeam(seatNo)) {//如果是死的位置属于黄队
                team = pkKeyInfo.leftBattleGroupInfo;
            } else {
                team = pkKeyInfo.rightBattleGroupInfo;
            }

            final long SKILL_TYPE_RELIVE = 3;
            return team != null && team.dragonSkillType == SKILL_TYPE_RELIVE;
        }
        return false;
    }

    /**
     * Shows the team's panel in skill-gain form and queues dismissSkill for 6 s later. Each event
     * queues another runnable, so an earlier runnable can fire while a later panel is showing.
     */
    @BusEvent
    public void onShowGetSkill(PkCallBack_onShowGetSkill_EventArgs event) {
        MLog.info(TAG, "onShowGetSkill skillType %s", event.skillType);
        PKSkillInfoView skillInfoView = event.team == 0 ? mYellowSkill : mGreenSkill;
        skillInfoView.setVisibility(View.VISIBLE);
        skillInfoView.setSkillGetDate(event.team, (int) event.skillType);
        mHandler.postDelayed(dismissSkill, 6 * 1000);
    }

    /**
     * Hides only the panels whose getSkillShow flag is set, clearing the flag; a panel without
     * that flag stays visible.
     */
    private void hideGetSkill() {
        if (mYellowSkill.getSkillShow) {
            mYellowSkill.getSkillShow = false;
            mYellowSkill.setVisibility(View.GONE);
        }
        if (mGreenSkill.getSkillShow) {
            mGreenSkill.getSkillShow = false;
            mGreenSkill.setVisibility(View.GONE);
        }
    }

    /**
     * Revives the seat at toPos with toUid; positions outside 0 to 7 are ignored.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void battleGroupRevivalInfo(IYYLoveCallback_battleGroupRevivalInfo_EventArgs event) {
        if (event.toPos < mPKAvatars.length && event.toPos > -1) {
            mPKAvatars[(int) event.toPos].revive(event.toUid);
        }
    }

    /**
     * Any result other than LeftGroupWin is handled as a right-group win. The losing half is
     * marked dead, then one PKResultData per winning seat is built and posted for the result
     * display. Example with 8 seats: LeftGroupWin kills seats 4 to 7 and reports 0 to 3 in the
     * left colour; any other result kills 0 to 3 and reports 4 to 7 in the right colour.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void battleGroupResult(IYYLoveCallback_battleGroupResult_EventArgs event) {
        BattleGroupResultType type = event.resultType;
        playDeath(type == BattleGroupResultType.LeftGroupWin);
        int start = type == BattleGroupResultType.LeftGroupWin ? 0 : mPKAvatars.length / 2;
        int end = type == BattleGroupResultType.LeftGroupWin ? mPKAvatars.length / 2 : mPKAvatars.length;
        List<PKResultData> list = new ArrayList<>();

        for (int i = start; i < end; i++) {
            PKAvatar avatar = mPKAvatars[i];
            PKResultData data = new PKResultData();
            // Seats with uid 0 pass this check and copy their fields too. A negative uid adds a
            // default entry, so the list always has one item per winning seat.
            if (avatar.getUid() >= 0) {
                data.uid = avatar.getUid();
                data.name = avatar.getName();
                data.portrait = avatar.getAvatar();
                data.isWoman = avatar.mGender == GuestAvatar.Gender.WOMAN;
                data.isMVP = avatar.mMvpView.getVisibility() == View.VISIBLE;
                data.color = type == BattleGroupResultType.LeftGroupWin ? R.color.pk_seat_left : R.color.pk_seat_right;
            }
            list.add(data);
            MLog.info(this, "PKResultData:" + JsonPreference.toJson(data));
        }
        RxBus.getDefault().post(new PkCallBack_onShowPKResult_EventArgs(list));
    }

    /**
     * Runs when the status changes into 1 and drops seat decorations on every seat.
     */
    private void clearSeatAnimator() {
        for (PKAvatar avatarView : mPKAvatars) {
            avatarView.clearDecorate(false, true);
        }
    }

    /**
     * Marks the losing half dead and leaves the winners untouched. With 8 seats, i > 3 picks seats
     * 4 to 7 when the left group wins, and i < 4 picks 0 to 3 otherwise.
     */
    private void playDeath(boolean isLeftWin) {
        for (int i = 0; i < mPKAvatars.length; i++) {
            if (isLeftWin && i > (mPKAvatars.length / 2 - 1)) {
                mPKAvatars[i].setDeath(true);
            } else if (!isLeftWin && i < mPKAvatars.length / 2) {
                mPKAvatars[i].setDeath(true);
            }
        }
    }


    @Override
    protected int getAvatarsLength() {
        return mPKAvatars.length;
    }

    /**
     * Gives each seat a tap handler. Logged-out users are sent to login. Otherwise menuPairs is
     * rebuilt for the seat's uid and a fresh FloatingMenu is created from it, opening beside the
     * avatar: seats 0 and 2 open right, 5 and 7 open left, and all others open upward. The loop
     * bound 8 matches the eight bound seat ids.
     */
    private void initListener() {

        for (int i = 0; i < 8; ++i) {
            mPKAvatars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginApi.INSTANCE.isUserLogin()) {
                        LoginNewActivity.navigateForm(getActivity());
                    } else {
                        PKAvatar avatar = (PKAvatar) v;
                        int number = avatar.getNumber();
                        int seatIndex = number - 1;
                        long uid = avatar.getUid();
                        initFloatingMenu(uid);
                        mFloatingMenu = new FloatingMenu(getActivity(), getResources()
                                .getDimensionPixelSize(R.dimen.engagement_floating_menu_size), getResources()
                                .getDimensionPixelSize(R.dimen.engagement_floating_menu_margin), R.drawable.engagement_bubble, getResources()
                                .getDimensionPixelSize(R.dimen.engagement_floating__menu_radius), menuPairs, true);
                        mFloatingMenu.setMenuInfo(uid, avatar.getNumber());
                        if (seatIndex == 0 || seatIndex == 2) {
                            mFloatingMenu.toggle(avatar.mAvatar, FloatingMenu.Direction.RIGHT, actionBarHeight, getToggleIconId(uid));
                        } else if (seatIndex == 5 || seatIndex == 7) {
                            mFloatingMenu.toggle(avatar.mAvatar, FloatingMenu.Direction.LEFT, actionBarHeight, getToggleIconId(uid));
                        } else {
                            mFloatingMenu.toggle(avatar.mAvatar, FloatingMenu.Direction.TOP, actionBarHeight, getToggleIconId(uid));
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows a seal image over every seat held by the receiver. The image path is the prefix,
     * "/tilt", the prop id and ".png", so prefix p with prop 7 gives p/tilt7.png. A blank prefix
     * leaves no path, and nothing is shown.
     */
    @BusEvent
    public void onSealBoardcast(ChannelSeal_OnSealBoardcast_EventArg arg) {
        if (null != arg) {
            YyftsSeal.SealBroadcastInfo mSealBroadcastInfo = arg.mSealBroadcastInfo;
            if (null != mSealBroadcastInfo) {
                long recvUid = mSealBroadcastInfo.getRecvUid();
                int propId = mSealBroadcastInfo.getPropId();
                String perfix = mSealBroadcastInfo.getCellPhoneUrlPrefix();
                String path = null;
                if (!StringUtils.isBlank(perfix)) {
                    path = perfix.concat("/").concat("tilt").concat(String.valueOf(propId)).
                            concat(".png");
                }
                MLog.info(TAG, "onSealBoardcast preifx: %s, url: %s", perfix, path);
                if (!StringUtils.isBlank(path)) {
                    if (null != mPKAvatars && mPKAvatars.length > 0) {
                        for (PKAvatar avatar : mPKAvatars) {
                            if (null != avatar && avatar.mUid == recvUid) {
                                // A local copy, because path is reassigned and so cannot be
                                // captured by the anonymous class below.
                                String finalPath = path;
                                SeatAnimController.getInstance().showView(avatar.mAvatarContainer, new ViewMaker() {
                                    private String tag;

                                    // The view is handed to the callback only after the image
                                    // loads; on failure the callback is not called and the failure
                                    // is only logged.
                                    @Override
                                    public void buildView(final BuildViewCallback callback) {
                                        final ImageView imageView = new ImageView(getContext());
                                        Image.load(finalPath, imageView, 0, 0, false, new Image.ImageLoadingListener() {
                                            @Override
                                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                                MLog.info(TAG, "onLoadingComplete");
                                                // The tag is the load time as text, set on both the
                                                // ImageView and this maker through setTag.
                                                String tag = String.valueOf(System.currentTimeMillis());
                                                imageView.setTag(tag);
                                                setTag(tag);
                                                imageView.setImageBitmap(bitmap);
                                                if (null != callback) {
                                                    callback.onSuc(imageView);
                                                }
                                            }

                                            @Override
                                            public void onLoadingFailed(String imageUri, View view) {
                                                MLog.info(TAG, "onLoadingFailed");
                                            }
                                        });
                                    }

                                    @Override
                                    public RelativeLayout.LayoutParams getLayoutParams() {
                                        // Fixed 45 by 35 dp box with no margins, converted to
                                        // pixels for the current context.
                                        RelativeLayout.LayoutParams layoutParams
                                                = new RelativeLayout.LayoutParams(DimensionUtil.dipToPx(getContext(), 45),
                                                DimensionUtil.dipToPx(getContext(), 35));
                                        layoutParams.setMargins(0, DimensionUtil.dipToPx(getContext(), 0), 0, 0);
                                        return layoutParams;
                                    }

                                    @Override
                                    public String getTag() {
                                        return tag;
                                    }

                                    @Override
                                    public void setTag(String tag) {
                                        this.tag = tag;
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    public static PKFragment newInstance() {
        return new PKFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pk;
    }

    private void showJoinBtn() {
        mPKControlView.showJoinBtn();
    }

    private void showJoinCancelBtn(boolean isWaiting) {
        mPKControlView.showJoinCancelBtn(isWaiting);
    }

    private void showJoinNoStartBtn() {
        mPKControlView.showJoinNoStartBtn();
    }

    /**
     * Unbinding here stops bus-driven updates once the views are gone; the binder object is kept
     * for the next onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPKFragmentSniperEventBinder != null) {
            mPKFragmentSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Base info from this callback is not used; seat names come from the model cache or from
     * onDoBasicUserInfoList.
     */
    @Override
    public void onPersonBaseInfo(long uid, Types.SPersonBaseInfo baseInfo) {

    }

    /**
     * Binds before calling super and reuses the binder across view recreations; bindEvent acts
     * only while its invoke flag is false.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mPKFragmentSniperEventBinder == null) {
            mPKFragmentSniperEventBinder = new PKFragment$$EventBinder();
        }
        mPKFragmentSniperEventBinder.bindEvent(this);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows or hides only the seat container; the rest of the PK view is unaffected.
     */
    @Override
    public void shouldShow(boolean shouldShow) {
        mPkSeatsContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

}
