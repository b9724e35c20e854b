/*
 * A FrameLayout that shows eight fight seats: array indices 0–3 form the left team and 4–7 the
 * right team. onKeyInfoUpdated passes server key info to updateSeats, which fills each seat's
 * avatar and records occupied seats in a bitmask, then syncs weapons and death states. The bitmask
 * is compared with the previous update's mask to decide whether weapon animations restart. Tapping
 * a seat opens a floating menu whose items depend on whose seat it is, and item clicks go to an
 * outside listener. Bus events arrive through the event binder, which is bound on attach and
 * unbound on detach.
 */
package com.duowan.yylove.engagement.fight.view;
import com.duowan.cydemex.engagement.fight.view.FightSeat;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.PKHelper;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.engagement.view.floatingMenu.FloatingMenu;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.cydemex.mobile.seal.SeatAnimController;
import com.duowan.yylove.seatAnim.viewmaker.ViewMaker;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ModelUtil;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FightSeatZoneView extends FrameLayout implements EventCompat {

    private static final String TAG = "FightSeatZoneView";
    /**
     * Seat views in layout order. Index i is shown as number i+1, and updateSeats maps right-side
     * guest i to index i+4.
     */
    @BindViews({R.id.seat1, R.id.seat2, R.id.seat3, R.id.seat4, R.id.seat5, R.id.seat6, R.id.seat7, R.id.seat8})
    FightSeat[] mSeats;
    /**
     * Starts at 0 and is set by updateCompereUid, which onCompereInfo also calls. getToggleIconId
     * compares it with the logged-in uid to choose the host icons.
     */
    private long mCompereUid;
    private FloatingMenu mFloatingMenu;
    /**
     * Rebuilt by initFloatingMenu on every seat tap, then passed to the new FloatingMenu.
     */
    private List<Pair<Integer, View.OnClickListener>> mMenuPairs = new ArrayList<>();
    private OnFloatingMenuItemClickListener mOnFloatingMenuItemClickListener;
    private int actionBarHeight = 0;
    private EventBinder mFightSeatZoneViewSniperEventBinder;
    /**
     * Holds the pending user-info lookups started by setAvatar. Clearing it on detach stops their
     * callbacks from writing to the seats later.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Bitmask of occupied seats: bit i is set when seat i holds a non-zero uid. For example, left
     * guests at 0 and 2 and a right guest at 1 set bits 0, 2 and 5, giving 37. mLastSeatFlag keeps
     * the previous update's mask.
     */
    private int mCurSeatFlag;
    private int mLastSeatFlag;

    public FightSeatZoneView(@NonNull Context context) {
        this(context, null);
    }

    public FightSeatZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind so that the seat ids
     * resolve; initViews and initListener both need mSeats filled.
     */
    public FightSeatZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_fight_seat_zone, this, true);
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    /**
     * Numbers each seat and tells it which side its weapon animation plays on. With eight seats,
     * indices 0–3 get true.
     */
    private void initViews() {
        for (int i = 0; i < mSeats.length; i++) {
            FightSeat seat = mSeats[i];
            //init序列
            seat.setNumber(i + 1);
            //设置武器动画位置，左半边为true
            mSeats[i].setWeaponSvgaPosition(i < mSeats.length / 2);
        }
    }

    /**
     * Gives every seat a listener that opens the floating menu, or sends a logged-out user to the
     * login screen without showing a menu.
     */
    private void initListener() {
        for (int i = 0; i < mSeats.length; i++) {
            mSeats[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否登陆
                    if (!LoginApi.INSTANCE.isUserLogin()) {
                        LoginNewActivity.navigateForm(getContext());
                    } else {
                        FightSeat seat = (FightSeat) v;
                        // initViews set the seat number to index+1, so subtracting 1 gives back
                        // the array index.
                        int mIndex = seat.getNumber() - 1;
                        long uid = seat.getUid();

                        // Must run before the FloatingMenu is built, because it fills the
                        // mMenuPairs list that the constructor receives.
                        initFloatingMenu(uid, mIndex);

                        mFloatingMenu = new FloatingMenu(getContext(),
                                getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                                getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                                R.drawable.engagement_bubble,
                                getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                                mMenuPairs,
                                true);

                        mFloatingMenu.setMenuInfo(uid, seat.getNumber());

                        // Menu direction by index: 0 and 2 open RIGHT, 5 and 7 open LEFT, and 1,
                        // 3, 4 and 6 open TOP. For example, index 3 matches neither branch and
                        // opens TOP.
                        if (mIndex == 0 || mIndex == 2) {
                            mFloatingMenu.toggle(seat.getAvatarView(), FloatingMenu.Direction.RIGHT, actionBarHeight, getToggleIconId(uid));
                        } else if (mIndex == 5 || mIndex == 7) {
                            mFloatingMenu.toggle(seat.getAvatarView(), FloatingMenu.Direction.LEFT, actionBarHeight, getToggleIconId(uid));
                        } else {
                            mFloatingMenu.toggle(seat.getAvatarView(), FloatingMenu.Direction.TOP, actionBarHeight, getToggleIconId(uid));
                        }
                    }
                }
            });
        }
    }

    /**
     * When the viewer is not the compere, every seat shows the gift icon. When the viewer is the
     * compere, the icon depends on whether the seat's uid is in the mic queue: forbid-speak if it
     * is, allow-speak if not.
     */
    private int getToggleIconId(long uid) {
        if (mCompereUid != LoginApi.INSTANCE.getUid()) {
            return R.drawable.engagement_bubble_gift;//当不是主播的时候，点击头像提示为送礼物态
        }
        return ChannelApi.INSTANCE.getMicQueue().isInMicQueue(uid) ? R.drawable.icon_forbid_speak : R.drawable.icon_allow_speak;
    }

    @Override
    protected void onAttachedToWindow() {
        // Subscribes before the super call, so bus events reach the view once it is attached.
        onEventBind();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes, clears seat decorations and disposes pending avatar lookups, so no
        // callback touches the seats after detach.
        onEventUnBind();
        clearSeatAnimator();
        mCompositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    public void updateCompereUid(long uid) {
        MLog.debug(TAG, "updateCompereUid :" + uid);
        mCompereUid = uid;
    }

    private FightSeat getSeat(int index) {
        return mSeats[index];
    }

    public FightSeat[] getSeats() {
        return mSeats;
    }

    /**
     * updateSeats only ORs bits into mCurSeatFlag, so it must be reset first; otherwise seats that
     * have emptied would stay flagged and the change check would miss them.
     */
    public void onKeyInfoUpdated(@NonNull FtsAllaDor.AllaDorKeyInfo keyInfo) {
        mCurSeatFlag = 0;
        updateSeats(keyInfo);
    }

    /**
     * On the viewer's own seat the menu offers card, emotion and gift. On other seats it offers
     * add-friend only when the user is not a friend, whisper only on indices below 4, then card
     * and gift. For example, a non-friend at index 5 gets add-friend, card and gift. Each item
     * passes its drawable id as the key, and clicks do nothing if no listener is set.
     */
    private void initFloatingMenu(long uid, int mIndex) {
        mMenuPairs.clear();

        if (uid == LoginApi.INSTANCE.getUid()) {
            mMenuPairs.add(new Pair(R.drawable.engagement_bubble_card, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFloatingMenuItemClickListener != null) {
                        mOnFloatingMenuItemClickListener.onClick(R.drawable.engagement_bubble_card, v, mFloatingMenu);
                    }
                }
            }));
            mMenuPairs.add(new Pair(R.drawable.engagement_emotion_icon, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFloatingMenuItemClickListener != null) {
                        mOnFloatingMenuItemClickListener.onClick(R.drawable.engagement_emotion_icon, v, mFloatingMenu);
                    }
                }
            }));
            mMenuPairs.add(new Pair(R.drawable.engagement_bubble_gift, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFloatingMenuItemClickListener != null) {
                        mOnFloatingMenuItemClickListener.onClick(R.drawable.engagement_bubble_gift, v, mFloatingMenu);
                    }
                }
            }));
        } else {
            if (!ModelUtil.getModel(RelationModel.class).isFriend(uid)) {
                mMenuPairs.add(new Pair(R.drawable.engagement_addfriend_icon, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFloatingMenuItemClickListener != null) {
                            mOnFloatingMenuItemClickListener.onClick(R.drawable.engagement_addfriend_icon, v, mFloatingMenu);
                        }
                    }
                }));
            }
            //前四个麦位
            if (mIndex < 4) {
                mMenuPairs.add(new Pair(R.drawable.whipser_menu, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFloatingMenuItemClickListener != null) {
                            mOnFloatingMenuItemClickListener.onClick(R.drawable.whipser_menu, v, mFloatingMenu);
                        }
                    }
                }));
            }
            mMenuPairs.add(new Pair(R.drawable.engagement_bubble_card, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFloatingMenuItemClickListener != null) {
                        mOnFloatingMenuItemClickListener.onClick(R.drawable.engagement_bubble_card, v, mFloatingMenu);
                    }
                }
            }));
            mMenuPairs.add(new Pair(R.drawable.engagement_bubble_gift, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFloatingMenuItemClickListener != null) {
                        mOnFloatingMenuItemClickListener.onClick(R.drawable.engagement_bubble_gift, v, mFloatingMenu);
                    }
                }
            }));
        }
    }

    /**
     * Left guest i goes to seat i and right guest i to seat i+4, so each side can hold at most
     * four guests. An empty array on one side leaves that side's seats and bits as they were.
     */
    private void updateSeats(FtsAllaDor.AllaDorKeyInfo keyInfo) {
        MLog.info(TAG, "updateSeats :" + keyInfo);
        if (!FP.empty(keyInfo.leftGuestInfo)) {
            for (int i = 0, length = keyInfo.leftGuestInfo.length; i < length; i++) {
                setAvatar(getSeat(i), keyInfo.leftGuestInfo[i]);
                // A bit is set only for a non-null entry with a non-zero uid; empty seats still
                // get a setAvatar call, which clears them.
                if (keyInfo.leftGuestInfo[i] != null && keyInfo.leftGuestInfo[i].getUid() != 0L) {
                    mCurSeatFlag |= (1 << i);
                }
            }
        }

        if (!FP.empty(keyInfo.rightGuestInfo)) {
            for (int i = 0, length = keyInfo.rightGuestInfo.length; i < length; i++) {
                setAvatar(getSeat(i + 4), keyInfo.rightGuestInfo[i]);
                if (keyInfo.rightGuestInfo[i] != null && keyInfo.rightGuestInfo[i].getUid() != 0L) {
                    mCurSeatFlag |= (1 << (i + 4));
                }
            }
        }
        // syncWeapon compares mCurSeatFlag with mLastSeatFlag, so mLastSeatFlag may only be
        // updated after it runs.
        syncWeapon(keyInfo);
        syncDeath(keyInfo);
        mLastSeatFlag = mCurSeatFlag;
    }

    /**
     * Sex 1 maps to MAN and any other value to WOMAN. position<4 is passed as the left-side flag
     * and position+1 as the shown number. A missing rich level counts as 0, which turns the rich
     * mark off.
     */
    private void setAvatar(final FightSeat seat, FtsAllaDor.AllaDorGuestInfo fightSeatData) {
        long uid = fightSeatData.getUid();
        seat.setUid(uid);
        int sex = fightSeatData.getSex();
        seat.updateGenderView(sex == 1 ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN, fightSeatData.getPosition() < 4, fightSeatData.getPosition() + 1);
        int richLevel = fightSeatData.hasRichLevel() ? fightSeatData.getRichLevel() : 0;

        seat.setRich(richLevel != 0);
        // Uid 0 means an empty seat: it is disabled and closeAll runs on it.
        if (uid != 0) {
            seat.setEnabled(true);
            // The viewer's own seat gets the fixed name and the portrait from EngagementModel. An
            // empty portrait URL leaves the current avatar in place.
            if (uid == LoginApi.INSTANCE.getUid()) {
                seat.setName("我");
                String tempUrl = ModelUtil.getModel(EngagementModel.class).getMyPortrait();
                if (!FP.empty(tempUrl)) {
                    seat.setAvatar(tempUrl);
                }
                MLog.debug(TAG, "myInfo:" + ModelUtil.getModel(EngagementModel.class).getMyPortrait());
            } else {
                // Uses cached base info when EngagementModel has it. Otherwise it fetches the info
                // asynchronously, and the callback uses only the first element of the result,
                // ignoring a null or empty list.
                Types.SPersonBaseInfo info = ModelUtil.getModel(EngagementModel.class).getUserBaseInfo(uid);

                if (info != null) {
                    seat.setName(info.nickname);

                    if (!FP.empty(info.portrait)) {
                        seat.setAvatar(info.portrait);
                    }

                    MLog.debug(TAG, "userInfo " + "nickname :" + info.nickname + " portrait :" + info.portrait);
                } else {
                    Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, new Consumer<List<Types.SPersonBaseInfo>>() {
                        @Override
                        public void accept(List<Types.SPersonBaseInfo> sPersonBaseInfos) throws Exception {
                            if (sPersonBaseInfos == null || sPersonBaseInfos.isEmpty()) {
                                return;
                            }

                            Types.SPersonBaseInfo info = sPersonBaseInfos.get(0);

                            if (info != null) {
                                seat.setName(info.nickname);

                                if (!FP.empty(info.portrait)) {
                                    seat.setAvatar(info.portrait);
                                }
                            }
                        }
                    });

                    // Kept so that onDetachedFromWindow can clear the lookup before it completes.
                    if (disposable != null) {
                        mCompositeDisposable.add(disposable);
                    }
                }
            }
            seat.setMvp(fightSeatData.getMvp() == 1);
        } else {
            seat.setEnabled(false);
            seat.closeAll();
        }
    }

    /**
     * Needs both weapon infos, or it returns and leaves every weapon as it is. Each side's level
     * comes from PKHelper.computeCapWeapon applied to that side's charm.
     */
    private void syncWeapon(FtsAllaDor.AllaDorKeyInfo keyInfo) {
        if (keyInfo == null || keyInfo.leftWeaponInfo == null || keyInfo.rightWeaponInfo == null) {
            return;
        }
        FtsAllaDor.AllaDorWeaponInfo leftWeaponInfo = keyInfo.leftWeaponInfo;
        FtsAllaDor.AllaDorWeaponInfo rightWeaponInfo = keyInfo.rightWeaponInfo;
        int leftWeaponLevel = PKHelper.computeCapWeapon(leftWeaponInfo.getCharm());
        int rightWeaponLevel = PKHelper.computeCapWeapon(rightWeaponInfo.getCharm());

        int leadTeam = -1;
        // Weapons restart whenever seat occupancy changed since the last update.
        boolean isRestWeapon = mCurSeatFlag != mLastSeatFlag;//有麦位变化时重置武器
        MLog.debug(TAG, "isRestWeapon :" + isRestWeapon);
        // A team leads only when both raw levels are equal, the left computed level is above 0 and
        // the charms differ; 1 means left and 2 means right. For example, equal levels with charm
        // 500 against 300 give 1. Otherwise leadTeam stays -1 and neither side shows the lead
        // animation.
        if (leftWeaponInfo.getLevel() == rightWeaponInfo.getLevel() && leftWeaponLevel > 0 && leftWeaponInfo.getCharm() != rightWeaponInfo.getCharm()) {
            leadTeam = leftWeaponInfo.getCharm() > rightWeaponInfo.getCharm() ? 1 : 2;
        }

        MLog.info(TAG, "syncWeapon leftWeaponLevel %d, rightWeaponLevel %d leadTeam %d", leftWeaponLevel, rightWeaponLevel, leadTeam);

        //设置左边武器
        for (int i = 0; i < mSeats.length / 2; i++) {
            // On a reset, the old weapon animation is stopped before useWeapon runs.
            if (isRestWeapon) {
                getSeat(i).stopWeaponSvgaAnim();
            }
            getSeat(i).useWeapon(leftWeaponLevel, isRestWeapon);
            getSeat(i).showLeadAnim(leadTeam == 1, leftWeaponLevel);
        }

        //设置右边武器
        for (int i = mSeats.length / 2; i < mSeats.length; i++) {
            if (isRestWeapon) {
                getSeat(i).stopWeaponSvgaAnim();
            }
            getSeat(i).useWeapon(rightWeaponLevel, isRestWeapon);
            getSeat(i).showLeadAnim(leadTeam == 2, rightWeaponLevel);
        }
    }

    /**
     * Uses the same index mapping as updateSeats. Dead status 1 starts the alarm; 2 plays the
     * death animation and marks the seat dead; 0 revives it. Any other value only turns the alarm
     * off and marks the seat not dead.
     */
    private void syncDeath(FtsAllaDor.AllaDorKeyInfo keyInfo) {
        if (!FP.empty(keyInfo.leftGuestInfo)) {
            for (int i = 0, length = keyInfo.leftGuestInfo.length; i < length; i++) {
                getSeat(i).startAlarm(keyInfo.leftGuestInfo[i].getDeadStatus() == 1);

                //需要播一次死亡动画
                if (keyInfo.leftGuestInfo[i].getDeadStatus() == 2) {
                    getSeat(i).showDeathAnimator();
                } else if (keyInfo.leftGuestInfo[i].getDeadStatus() == 0) {
                    //复活了
                    getSeat(i).revive();
                }

                getSeat(i).setDeath(keyInfo.leftGuestInfo[i].getDeadStatus() == 2);
            }
        }

        if (!FP.empty(keyInfo.rightGuestInfo)) {
            for (int i = 0, length = keyInfo.rightGuestInfo.length; i < length; i++) {
                getSeat(i + 4).startAlarm(keyInfo.rightGuestInfo[i].getDeadStatus() == 1);

                //需要播一次死亡动画
                if (keyInfo.rightGuestInfo[i].getDeadStatus() == 2) {
                    getSeat(i + 4).showDeathAnimator();
                } else if (keyInfo.rightGuestInfo[i].getDeadStatus() == 0) {
                    getSeat(i + 4).revive();
                }

                getSeat(i + 4).setDeath(keyInfo.rightGuestInfo[i].getDeadStatus() == 2);
            }
        }
    }

    /**
     * Runs on detach and calls clearDecorate(false) on every seat.
     */
    private void clearSeatAnimator() {
        for (FightSeat seat : mSeats) {
            seat.clearDecorate(false);
        }
    }

    @BusEvent(scheduler = 2)
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs data) {
        // Only stores the uid; getToggleIconId reads it the next time a seat is tapped.
        updateCompereUid(data.uid);
    }

    @BusEvent(scheduler = 2)
    public void onAuidoMicUserVolumeNotification(AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs args) {
        // A null volume list changes nothing. Otherwise empty seats (uid <= 0) stop showing the
        // talking state, and each occupied seat looks up its own volume by uid.
        if (args.userVolumeList != null) {
            for (FightSeat seat : mSeats) {
                if (seat.getUid() <= 0) {
                    seat.setShowTakingStates(false);
                    continue;
                }

                // The lookup gives null when the uid is not in the map, and that null is passed
                // straight to isExceedVolumeThreshold.
                Long userVolume = args.userVolumeList.get(seat.getUid());
                if (ModelUtil.getModel(EngagementModel.class).isExceedVolumeThreshold(userVolume)) {
                    seat.setShowTakingStates(true);
                } else {
                    seat.setShowTakingStates(false);
                }
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onStopSpeak(SpeakCallback_OnStopSpeack_EventArgs data) {
        // Clears the talking state on every seat whose uid matches, not just the first one.
        for (FightSeat seat : mSeats) {
            if (seat.getUid() == data.uid) {
                seat.setShowTakingStates(false);
            }
        }
    }

    @BusEvent
    public void onSealBoardcast(ChannelSeal_OnSealBoardcast_EventArg data) {
        // Builds the overlay URL as prefix + "/tilt" + propId + ".png"; for example, prefix "p"
        // and propId 12 give "p/tilt12.png". A blank prefix leaves url null, and the method
        // returns.
        if (data != null) {
            YyftsSeal.SealBroadcastInfo info = data.mSealBroadcastInfo;

            if (info != null) {
                final long recvUid = info.getRecvUid();
                final int propId = info.getPropId();
                final String prefix = info.getCellPhoneUrlPrefix();
                String url = null;

                if (!StringUtils.isBlank(prefix)) {
                    url = prefix.concat("/").concat("tilt").concat(String.valueOf(propId)).concat(".png");
                }

                MLog.info(TAG, "onSealBoardcast preifx: %s, url: %s", prefix, url);

                if (StringUtils.isBlank(url)) {
                    return;
                }

                if (mSeats == null || mSeats.length <= 0) {
                    return;
                }

                // Every seat whose mUid equals the receiver uid gets the overlay through
                // SeatAnimController.
                for (FightSeat seat : mSeats) {
                    if (seat != null && seat.mUid == recvUid) {
                        final String finalUrl = url;

                        // buildView loads the image asynchronously. On success it tags both the
                        // ImageView and this maker with the current time as a string, then hands
                        // the view to callback.onSuc. On failure it only logs, and the callback is
                        // never called.
                        SeatAnimController.getInstance().showView(seat.mAvatarContainer, new ViewMaker() {
                            private String tag;

                            @Override
                            public void buildView(final BuildViewCallback callback) {
                                final ImageView imageView = new ImageView(getContext());
                                Image.load(finalUrl, imageView, 0, 0, false, new Image.ImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String paramString, View paramView, Bitmap bitmap) {
                                        MLog.info(TAG, "onLoadingComplete");

                                        String tag = String.valueOf(System.currentTimeMillis());
                                        imageView.setTag(tag);
                                        setTag(tag);
                                        imageView.setImageBitmap(bitmap);

                                        if (callback != null) {
                                            callback.onSuc(imageView);
                                        }
                                    }

                                    @Override
                                    public void onLoadingFailed(String paramString, View paramView) {
                                        MLog.info(TAG, "onLoadingFailed");
                                    }
                                });
                            }

                            @Override
                            public RelativeLayout.LayoutParams getLayoutParams() {
                                // The overlay is 35dp square with a top margin of zero.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimensionUtil.dipToPx(getContext(), 35), DimensionUtil.dipToPx(getContext(), 35));
                                params.setMargins(0, DimensionUtil.dipToPx(getContext(), 0), 0, 0);
                                return params;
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

    @Override
    public void onEventBind() {
        // The binder is created once and reused across every attach and detach.
        if (mFightSeatZoneViewSniperEventBinder == null) {
            mFightSeatZoneViewSniperEventBinder = new FightSeatZoneView$$EventBinder();

        }

        mFightSeatZoneViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mFightSeatZoneViewSniperEventBinder != null) {
            // Does nothing if the view was never attached and no binder exists.
            mFightSeatZoneViewSniperEventBinder.unBindEvent();
        }
    }

    public void setOnFloatingMenuItemClickListener(OnFloatingMenuItemClickListener listener) {
        mOnFloatingMenuItemClickListener = listener;
    }

    /**
     * resId is the drawable id that identifies the clicked item, view is the clicked item view,
     * and menu is the floating menu that is open.
     */
    public interface OnFloatingMenuItemClickListener {
        void onClick(int resId, View view, FloatingMenu menu);
    }
}
