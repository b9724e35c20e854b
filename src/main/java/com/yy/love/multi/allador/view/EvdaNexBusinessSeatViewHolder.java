/*
 * RecyclerView view holder that renders one seat of a multi-guest grid and handles taps on it.
 * setData is the main entry point: it stores the GuestInfo, then updates the seat's parts in a
 * fixed order. Those parts are the number, death effects, cap badge, avatar and name, radio/ripple
 * area, mic-ban icon, score, contributor avatar, city, and looping weapon effect. The state field
 * (0 occupied, 1 or 2 empty) decides which container is visible and what a click does.
 * onViewAttached and releaseSeat pair up to register and unregister the holder with the seat view
 * manager and the frame and delegate helpers. applyLayout sizes and aligns the seat once, and the
 * punishment methods are driven from outside.
 */
package com.yy.love.multi.allador.view;

import fight.PunishmentResource;

import fight.SeatClickRouter;

import proto.VideoPlayInfo;

import userinfo.UserInfoCache;

import seat.CapInfo;

import seat.GuestInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
import com.yy.love.multi.allador.EvdaNexHelper;
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.SvgaLoadCallback;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.gamewidget.AvatarFrameController;
import com.cydemex.mobile.widget.CircleImageView;
import com.cydemex.mobile.widget.RippleBackground;
import com.cydemex.mobile.resource.SkillSvgaEnum;
import com.cydemex.mobile.resource.SkillSvgaManager;
import com.cydemex.mobile.util.ClickThrottle;
import com.cydemex.mobile.util.ColorUtil;
import com.cydemex.mobile.util.DisplayUtil;
import com.cydemex.mobile.util.ErrorLogger;
import com.cydemex.mobile.util.StringUtil;
import com.cydemex.mobile.util.SvgaPlayer;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;
import appenv.AppEnv;
import lbs.LbsCityService;
import com.yy.mobile.util.log.Logger;
import session.UserSession;
import videoplay.VideoPlayerManager;
import tracker.PerfTracker;
import toast.ToastUtil;
import rxutil.UserInfoConsumer;
import seatview.SeatFloatView;
import seatdelegate.GuestSeatDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The holder is also its own item click listener; every tap first passes the injected
 * ClickThrottle before any routing happens.
 */
public class EvdaNexBusinessSeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Shows the one-based seat number written by setPosition.
     */
    private TextView indexText;

    /**
     * Also shows the one-based seat number; its text color follows the score state set in
     * updateScoreState.
     */
    private TextView littleIndexText;

    /**
     * 接客提示文案
     */
    private TextView startLiveText;

    /**
     * Looping weapon effect chosen by level in prepareWeaponPlay; applyLayout mirrors it
     * horizontally for seats 3 to 5.
     */
    private SVGAImageView weaponSvga;
    /**
     * 死亡倒计时提示心跳特效
     */
    private SVGAImageView deathWarningSvga;
    /**
     * 死亡弹窗特效
     */
    private SVGAImageView deathSvga;

    /**
     * Static overlay that appears only after the death animation finishes; statuses 0 and 1 hide
     * it.
     */
    private ImageView deathView;

    /**
     * 送出总贝壳数
     */
    private TextView scoreText;

    /**
     * 贡献榜用户头像
     */
    private CircleImageView richAvatar;

    /**
     * 队内惩罚svga特效
     */
    private SVGAImageView punishmentSvga;
    /**
     * 队内惩罚整人特效
     */
    private ImageView punishmentImage;

    /**
     * 禁麦图标
     */
    private ImageView micBanImage;

    /**
     * Holds the nickname, shortened by ellipsizeNick.
     */
    private TextView guestNameText;

    /**
     * 守护等级图标
     */
    private ImageView capImage;

    /**
     * 守护等级
     */
    private TextView capLevelText;

    /**
     * Holds the city text; hidden whenever the city lookup returns an empty string.
     */
    private TextView lbsText;

    /**
     * Background is picked from the seat position in updateInfoBackground.
     */
    private RelativeLayout infoLayout;

    /**
     * Visible only while the seat is empty (state 1 or 2).
     */
    private View seatInfoContainer;

    /**
     * Selection marker toggled by updateSelection.
     */
    private View selectedLayer;

    /**
     * Visible only while a guest occupies the seat (state 0).
     */
    private View guestInfoContainer;

    /**
     * 显示头像的容器
     */
    private View seatContainer;

    /**
     * Shown only for an occupied seat whose video is not playing; setRippleActive checks its
     * visibility before starting the ripple.
     */
    private View radioContainer;
    private ImageView radioBg;

    /**
     * 坐席在线数据
     */
    private GuestInfo seatData;

    /**
     * Started and stopped only through setRippleActive.
     */
    private RippleBackground voiceRipple;
    private CircleImageView guestAvatar;

    /**
     * Starts as the local user's uid, then setData replaces it with the guest's uid or 0 for an
     * empty seat. updateGuestInfo accepts only user info whose uid matches it.
     */
    private long uid = UserSession.INSTANCE.myUid();

    /**
     * 0 有嘉宾 1 空位 2 空位且频道状态不为 -1
     */
    private int state = 1;

    /**
     * Drives the avatar frame SVGA; the predicate passed in initViews hides the frame while that
     * uid's video is playing.
     */
    private AvatarFrameController avatarFrameController;

    // 游戏管理器回调接口
    private SeatFloatView seatUserController;

    /**
     * 贡献榜分数排名
     */
    private int scoreState = -1;

    //服务器下发的死亡状态, 0 正常, 1 显示死亡预警特效, 2 死亡
    private int deadStatus = 0;

    /**
     * Created lazily and reused by every playScaleBounce call, so a new bounce cancels the one in
     * progress.
     */
    private AnimatorSet scaleAnimator;

    /**
     * Disposed in releaseSeat; a disposed CompositeDisposable disposes anything added afterwards
     * at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Rate limiter checked at the top of onClick.
     */
    private ClickThrottle clickLimiter;

    /**
     * Cast to RxFragment for lifecycle binding, context and activity, so it must be an RxFragment
     * at run time or those casts throw ClassCastException.
     */
    private SafeComponent hostComponent;

    /**
     * hostComponent is assigned before initViews because updateDiamondIcon, called from initViews,
     * reads the context from it. updateScoreState(0) runs after initViews because it colors
     * littleIndexText, which must already be bound.
     */
    EvdaNexBusinessSeatViewHolder(View itemView, SafeComponent component, ClickThrottle clickLimiter) {
        super(itemView);
        this.hostComponent = component;
        this.clickLimiter = clickLimiter;
        initViews();
        updateScoreState(0);
        if (itemView != null) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Binds every child view by id and builds the frame controller and guest seat delegate; the
     * other methods assume these fields are non-null.
     */
    private void initViews() {
        if (itemView != null) {
            seatContainer = itemView.findViewById(R.id.cydemex_seat_container);

            seatInfoContainer = itemView.findViewById(R.id.sylevel_seat_info_container);
            indexText = itemView.findViewById(R.id.sylevel_index);
            indexText.setTypeface(AppEnv.INSTANCE.getFontHelper().getDefaultFontType());

            guestInfoContainer = itemView.findViewById(R.id.sylevel_guest_info_container);
            selectedLayer = itemView.findViewById(R.id.ly_selcted);
            lbsText = itemView.findViewById(R.id.sylevel_lbs_tv);
            littleIndexText = itemView.findViewById(R.id.sylevel_little_index);
            capImage = itemView.findViewById(R.id.sylevel_cap);
            capLevelText = itemView.findViewById(R.id.sylevel_cap_level_tv);
            infoLayout = itemView.findViewById(R.id.cydemex_sylevel_info_rl);
            guestNameText = itemView.findViewById(R.id.sylevel_guest_name);

            weaponSvga = itemView.findViewById(R.id.video_weapon_svga);
            deathWarningSvga = itemView.findViewById(R.id.cydemex_video_death_warning_svga);
            deathSvga = itemView.findViewById(R.id.cydemex_video_death_svga);

            deathView = itemView.findViewById(R.id.cydemex_video_death_view);

            scoreText = itemView.findViewById(R.id.sylevel_guest_score);
            scoreText.setTypeface(AppEnv.INSTANCE.getFontHelper().getDefaultFontType());

            richAvatar = itemView.findViewById(R.id.sylevel_rich_avatar);
            punishmentSvga = itemView.findViewById(R.id.video_punishment_svga);
            punishmentImage = itemView.findViewById(R.id.video_punishment_image);

            radioContainer = itemView.findViewById(R.id.sylevel_radio_container);
            radioBg = itemView.findViewById(R.id.cydemex_sylevel_radio_bg);
            guestAvatar = itemView.findViewById(R.id.cydemex_sylevel_on_seat_guest);

            voiceRipple = itemView.findViewById(R.id.dc_voice_ripple);
            micBanImage = itemView.findViewById(R.id.cydemex_guest_mic_ban);
            startLiveText = itemView.findViewById(R.id.sylevel_start_live);

            // Tapping the contributor avatar only sends a tracking report; it does not select the
            // seat.
            richAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PerfTracker.report("52701", "0112");
                }
            });
            updateDiamondIcon();

            SVGAImageView frameSvga = itemView.findViewById(R.id.cydemex_guest_avatar_frame);
            // The frame is allowed only when isVideoPlaying is false for the given uid.
            avatarFrameController = new AvatarFrameController(frameSvga, new Function1<Long, Boolean>() {
                @Override
                public Boolean invoke(Long aLong) {
                    return !isVideoPlaying(aLong);
                }
            });

            seatUserController = new GuestSeatDelegate(SeatRole.GUEST);
        }

    }

    /**
     * Maps cap levels 1 to 7 to local drawables used as the placeholder while the cap URL loads;
     * any other level returns -1.
     */
    private int getCapResId(int level) {
        switch (level) {
            case 1:
                return R.drawable.cydemex_sylevel_cap_level_1;
            case 2:
                return R.drawable.cydemex_sylevel_cap_level_2;
            case 3:
                return R.drawable.cydemex_sylevel_cap_level_3;
            case 4:
                return R.drawable.cydemex_sylevel_cap_level_4;
            case 5:
                return R.drawable.cydemex_sylevel_cap_level_5;
            case 6:
                return R.drawable.cydemex_sylevel_cap_level_6;
            case 7:
                return R.drawable.cydemex_sylevel_cap_level_7;
            default:
                return -1;
        }
    }

    /**
     * Nicknames of six chars or fewer pass through unchanged, and so do null and empty ones.
     * Longer names are cut through the emoji-aware subSequenceByEmojiReader and get "..."
     * appended.
     */
    private String ellipsizeNick(String nick) {
        if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
            nick = LbsCityService.INSTANCE.subSequenceByEmojiReader(nick, 0, 6) + "...";
        }
        return nick;
    }

    /**
     * Writes the score after formatting it with formatScore.
     */
    private void showDiamondScore(long score) {
        Logger.i(TAG, "setDiamondBusiness score: " + score);
        scoreText.setText(formatScore(score));
    }

    /**
     * The background depends only on position: 0 uses its own drawable, 1 and 2 share the green
     * one, and 3 to 5 share the orange one. Any other position leaves the current background
     * unchanged.
     */
    private void updateInfoBackground(boolean showCap) {
        switch (position) {
            case 0:
                infoLayout.setBackgroundResource(R.drawable.cydemex_video_fight_green_index_1_bg);
                break;
            case 1:
            case 2:
                infoLayout.setBackgroundResource(R.drawable.cydemex_video_pk_green_index_other_bg);
                break;
            case 3:
            case 4:
            case 5:
                infoLayout.setBackgroundResource(R.drawable.cydemex_video_pk_orange_index_other_bg);
        }
    }

    /**
     * State 0 shows the guest container on a transparent background. States 1 and 2 show the
     * empty-seat container on the normal item color and also hide the cap badge. Other values
     * store the state but change no view.
     */
    private void setState(int state) {
        this.state = state;
        final int normalBackgroundColor = ContextCompat.getColor(AppEnv.INSTANCE.getContext(), R.color.cydemex_sylevel_business_item_bg);
        switch (this.state) {
            case 0:
                seatInfoContainer.setVisibility(View.GONE);
                guestInfoContainer.setVisibility(View.VISIBLE);
                seatContainer.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 1:
            case 2:
                seatInfoContainer.setVisibility(View.VISIBLE);
                guestInfoContainer.setVisibility(View.GONE);
                seatContainer.setBackgroundColor(normalBackgroundColor);
                //设置图标等级查询值空
                hideCap();
                break;
        }
    }

    /**
     * Makes the punishment SVGA visible before playback; stopPunishment is what hides it again.
     */
    private void startPunishmentAnim(PunishmentResource resource) {
        punishmentSvga.setVisibility(View.VISIBLE);
        SvgaPlayer.play(punishmentSvga, resource.getSvgaUrl(), -1, new SvgaPlayer.SvgaAnimListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                Logger.i(TAG, "startPunishmentOnSeat -> onFinished called");
            }
        });
    }

    /**
     * A seat whose uid is 0 never shows the radio area. Otherwise it shows the area per the flag,
     * and when shown it refreshes name and avatar from the cached user info.
     */
    private void updateRadioContainer(boolean physicsSeatOn) {
        if (0L == uid) {
            radioContainer.setVisibility(View.GONE);
        } else {
            radioContainer.setVisibility(physicsSeatOn ? View.VISIBLE : View.GONE);
            if (physicsSeatOn) {
                final UserInfo2 userInfo = UserInfoCache.INSTANCE.getCacheUserInfo(uid);
                updateGuestInfo(userInfo);
            }
        }
    }

    /**
     * Hides and stops the one-shot death animation.
     */
    private void hideDeathSvga() {
        deathSvga.setVisibility(View.GONE);
        deathSvga.stopAnimation();
    }

    /**
     * Stops the weapon effect and hides it.
     */
    private void stopWeaponSvga() {
        weaponSvga.stopAnimation();
        weaponSvga.setVisibility(View.GONE);
    }

    /**
     * Stops the current weapon animation but leaves the view visible, unlike stopWeaponSvga,
     * because playWeaponSvga loads the next one into the same view.
     */
    private void pauseWeaponSvga() {
        this.weaponSvga.stopAnimation();
    }

    /**
     * Only switches between the two empty states: channel state other than -1 turns 1 into 2, and
     * -1 turns 2 back into 1. An occupied seat (state 0) is never touched.
     */
    private void refreshSeatState() {
        int channelState = SyleVelConfig.getInstance().getChannelState();
        if (channelState != -1 && this.state == 1) {
            setState(2);
        } else if (channelState == -1 && this.state == 2) {
            setState(1);
        }
    }

    /**
     * The argument is a team, not a seat index: team 1 reads the punishment info and team 2 the
     * loser punishment info. Any other team, or missing info, yields level 0 and charm 0, which
     * prepareWeaponPlay treats as no weapon.
     */
    private Pair<Integer, Long> getPlayLevelAndCharm(int position) {
        int level = 0;
        long charm = 0;
        LovePluginEvdaNexModel evdaNexModel = PluginRegistry.getPlugin(LovePluginEvdaNexModel.class);
        VideoPlayInfo videoPlayInfo = null;
        if (position == 1) {
            videoPlayInfo = evdaNexModel.getPunishmentInfo();
        } else if (position == 2) {
            videoPlayInfo = evdaNexModel.getLoserPunishmentInfo();
        }
        if (videoPlayInfo != null) {
            level = videoPlayInfo.level;
            charm = videoPlayInfo.charm;
        }
        return new Pair<>(level, charm);
    }

    /**
     * 显示守护
     */
    private void updateCap(final long uid, final int pos) {
        // Shows the cap badge only when the guest's server state is 1 and the cap level is
        // positive; a missing CapInfo, or any other combination, hides it.
        final String TAG = "EvdaNexBusinessSeatViewHolder";
        Logger.d(TAG, "handleCapBusiness uid:%d, pos:%d", uid, pos);

        // seatData must already be set; setData assigns it before calling this method.
        final CapInfo cap = seatData.getCapInfo();

        if (cap == null) {
            hideCap();
            return;
        }

        // This local state is the guest's server state from GuestInfo, not the holder's view state
        // field it shadows.
        int state = seatData.getState();
        int level = (int) cap.getLevel();
        String url = cap.getUrl();
        long lastCapUid = PluginRegistry.getPlugin(SyleVelConfig.class).getLastCapUid();
        long currentCapUid = PluginRegistry.getPlugin(SyleVelConfig.class).getCurrentCapUid();
        Logger.d(TAG, "handleCapBusiness state:%d, level:%d",
                state,
                level);
        // For example, state 1 with level 0 hides the badge, while state 1 with level 3 loads the
        // URL over the level-3 placeholder.
        if (state != 1 || level <= 0) {
            hideCap();
        } else {
            final int capResId = getCapResId(level);

            ImageApi.loadImageWithResource(url, capImage, capResId);
            capImage.setVisibility(View.VISIBLE);

            Logger.d(TAG, "syleVel pos:%d, level:%d, realLevel:%d, url:%s", pos, level, level, url);

            // 守护用户或等级有变化时播放缩放动画
            if (currentCapUid > 0L && currentCapUid == uid) {
                // Bounces only on this seat's current cap holder, and only when the holder or
                // level differs from the last recorded pair. If uid 42 was and still is the holder
                // at level 3, nothing plays; if the level rises to 4, it bounces.
                if (!(currentCapUid == lastCapUid && level == PluginRegistry.getPlugin(SyleVelConfig.class).getLastCapLevel())) {
                    final ImageView view = capImage;
                    // A 1000 ms bounce whose animation is cleared 300 ms after it ends.
                    playScaleBounce(view, 1000, 300);
                }
            }
            // For example, level 5 becomes "Lv.5".
            String realCapLevel = "Lv." + level;
            capLevelText.setText(realCapLevel);
            capLevelText.setVisibility(View.VISIBLE);
            updateInfoBackground(true);
        }
    }

    /**
     * A positive contributor uid shows the avatar and loads it asynchronously; 0 or less hides it.
     */
    private void showContributor(long uid, final String name) {
        Logger.i(TAG, "handleContributorBusiness uid: " + uid);
        if (uid > 0L) {
            richAvatar.setVisibility(View.VISIBLE);

            UserInfoCache.INSTANCE.getQueryUserInfoObservable(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxFragment) hostComponent).<UserInfo2>bindToLifecycle())
                    .subscribe(new UserInfoConsumer() {
                        @Override
                        public void onUserInfo(@Nullable UserInfo2 userInfo2) {
                            // Drops the result unless it still matches the seat's current
                            // contributor, because the holder may have been rebound to other data
                            // while the query ran.
                            if (userInfo2 != null && seatData != null && userInfo2.getUid() == seatData.getContributorUid()) {
                                Logger.d(TAG, "handleContributorBusiness name %s , img %s ", userInfo2.getNick(), userInfo2.iconUrl());
                                userInfo2.loadAvatar(richAvatar);
                                LbsCityService.INSTANCE.stopUICount();
                            }
                        }
                    }, ErrorLogger.createConsumer(TAG, "handleContributorBusiness error"));
        } else {
            richAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 0 and 1 are applied on every call, and repeat calls for status 1 are harmless
     * because playDeadWarning returns while the warning is visible. Status 2 plays the death
     * animation only when the previous stored status differed, then shows deathView when it ends.
     * Values outside 0 to 2 change nothing on screen but are still stored.
     */
    private void updateDeathStatus(final GuestInfo info) {
        int newStatus = info.getDeadStatus();
        Logger.d(TAG, "handleDeathStatusBusiness called DeadStatus :%d pos:%d", newStatus, position);
        switch (newStatus) {
            case 0:
                hideDeathSvga();
                stopDeadWarning();
                deathView.setVisibility(View.GONE);

                break;
            case 1:
                playDeadWarning();
                deathView.setVisibility(View.GONE);
                break;
            case 2:
                if (deadStatus != newStatus) {
                    stopDeadWarning();
                    deathView.setVisibility(View.GONE);

                    playDeathSvga(new SvgaPlayer.SvgaAnimListener() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            Logger.i(TAG, "playDeathSvga finish");
                            deathView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            default:
                break;
        }
        // Stored last so that the comparison for status 2 above sees the previous value;
        // updateWeaponSvga, called later in setData, reads this new value.
        this.deadStatus = newStatus;
    }

    /**
     * The displayed city arrives through a callback; an empty seat passes nulls and uid 0.
     */
    private void showLbsCity(final String province, final String city, final long uid) {
        Logger.d(TAG, "handleLbsCityBusiness called , mPos = %d, province: %s , city: %s", this.position, province, city);

        LbsCityService.INSTANCE.getShowLbsCity(province, city, uid, new Function1<String, Object>() {
            @Override
            public Object invoke(String showLbsCity) {
                if (!StringUtil.isEmpty(showLbsCity)) {
                    lbsText.setText(showLbsCity);
                    lbsText.setVisibility(View.VISIBLE);
                    Logger.i(TAG, "View.VISIBLE uid:" + uid);
                } else {
                    lbsText.setVisibility(View.GONE);
                    Logger.i(TAG, "View.GONE uid:" + uid);
                }
                return null;
            }
        });
    }

    /**
     * 禁麦
     */
    private void updateMicBan(boolean banState, int position) {
        // Seats that map to team 2 never show the icon, whatever banState says. Otherwise the
        // icon's current visibility serves as the stored ban state and is changed only when it
        // differs.
        Logger.d(TAG, "handleMicBanBusiness %b", banState);
        int team = EvdaNexHelper.INSTANCE.mapPlayTypeToTeam(position);
        if (2 == team) {
            if (micBanImage.getVisibility() == View.VISIBLE) {
                micBanImage.setVisibility(View.GONE);
            }
            return;
        }
        boolean curBanState = micBanImage.getVisibility() == View.VISIBLE;
        if (curBanState == banState) {
            return;
        }

        micBanImage.setVisibility(banState ? View.VISIBLE : View.GONE);
    }

    /**
     * The radio area stands in for the video: it is shown only when the guest's video is not
     * playing.
     */
    private void updateRadioVisibility(long uid) {
        boolean showRadio = !isVideoPlaying(uid);
        updateRadioContainer(showRadio);
    }

    /**
     * State 1 uses the win color, and 0 and 2 use the normal color. Any other value keeps the
     * current color, because colorRes stays 0 and the guard below skips it.
     */
    private void updateScoreState(int state) {
        Logger.i(TAG, "handleScoreStateBusiness state: " + state);
        scoreState = state;
        int colorRes = 0;
        switch (state) {
            case 1:
                colorRes = R.color.cydemex_sylevel_guest_index_text_win;
                break;
            case 0:
                colorRes = R.color.cydemex_sylevel_guest_index_text_normal;
                break;
            case 2:
                colorRes = R.color.cydemex_sylevel_guest_index_text_normal;
                break;
        }

        if ((colorRes != 0)) {
            littleIndexText.setTextColor(ColorUtil.getColor(colorRes));
        }
    }

    /**
     * 接客提示文案显示
     */
    private void updateStartLiveHint() {
        // Positions 0 to 2 get an empty hint; every other position gets the fixed prompt text.
        switch (position) {
            case 0:
            case 1:
            case 2:
                startLiveText.setText("");
                break;
            default:
                startLiveText.setText("点我上镜");
                break;
        }
    }

    /**
     * A positive uid fills the name and avatar from cached user info; a null cache entry is
     * ignored by updateGuestInfo. Otherwise the avatar gets the empty-seat drawable through an
     * empty URL.
     */
    private void loadGuestAvatar(long guestUid) {
        if (guestUid > 0L) {
            UserInfo2 guestInfo = UserInfoCache.INSTANCE.getCacheUserInfo(guestUid);
            updateGuestInfo(guestInfo);
        } else {
            ImageApi.loadImageWithResource("", guestAvatar, R.drawable.cydemex_sylevel_seat_user_bg);
        }
    }

    /**
     * A seat with dead status 2 never shows a weapon. Otherwise the seat position maps to a team,
     * and the team to a level and charm; for example, a seat in team 1 uses the punishment info's
     * level.
     */
    private void updateWeaponSvga(boolean gameStart, int position) {
        if (gameStart && deadStatus != 2) {
            int team = EvdaNexHelper.INSTANCE.mapPlayTypeToTeam(position);
            Pair<Integer, Long> pair = getPlayLevelAndCharm(team);
            final int level = pair.first;
            final long charm = pair.second;
            prepareWeaponPlay(level, charm);
        } else {
            stopWeaponSvga();
        }
    }

    /**
     * Delegates empty-seat taps to the router, which gets the fragment's activity.
     */
    private void onSeatClick(int pos, Activity activity) {
        SeatClickRouter.INSTANCE.route(pos, activity);
    }

    /**
     * Also resets the info background, which depends only on position.
     */
    private void hideCap() {
        capImage.setVisibility(View.GONE);
        capLevelText.setVisibility(View.GONE);
        updateInfoBackground(false);
    }


    /**
     * Each view is touched only when it is not already gone, so repeated stop calls do nothing.
     */
    private void stopPunishment() {
        int punishmentSvgaVisibility = punishmentSvga.getVisibility();
        if (punishmentSvgaVisibility != View.GONE) {
            punishmentSvga.stopAnimation();
            punishmentSvga.setVisibility(View.GONE);
        }

        int punishmentImageVisibility = punishmentImage.getVisibility();
        if (punishmentImageVisibility != View.GONE) {
            punishmentImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only positive uids count as an occupant; 0 and negative values mean an empty seat.
     */
    private boolean hasUser(long uid) {
        return uid > 0L;
    }


    /**
     * 视频是否在播放, 如果是自己 需要单独判断本地视频状态
     */
    private boolean isVideoPlaying(long uid) {
        // The local user's own seat reads the local camera flag instead of the player's status;
        // for other users only PLAYING counts, so a paused or buffering stream is treated as off.
        if (uid == UserSession.INSTANCE.myUid()) {
            return SyleVelConfig.getInstance().isLocalVideoOn();
        } else {
            final VideoPlayStatus videoPlayStatus = VideoPlayerManager.INSTANCE.getVideoPlayStatus(uid);
            return videoPlayStatus == VideoPlayStatus.PLAYING;
        }
    }

    /**
     * Values under 10000 are shown as plain integers; larger ones are scaled with two decimals and
     * a unit. 12345 gives 12345*100/10000 = 123 by long division, then 1.23, giving "1.23万".
     * 250000000 gives "2.50亿", and -15000 gives "-1.50万". The long division truncates, so 19999
     * shows "1.99万".
     */
    private String formatScore(long scoreOrigin) {
        boolean lessZero = scoreOrigin < 0L;
        if (lessZero) {
            scoreOrigin = Math.abs(scoreOrigin);
        }

        long score = scoreOrigin;
        int divisor = 1;
        String unit = "";

        if (score >= 100000000L) {
            divisor = 100000000;
            unit = "亿";
        } else if (score >= 10000) {
            divisor = 10000;
            unit = "万";
        }

        float formatScore = score * 100L / divisor / 100.0F;

        DecimalFormat scoreFormat = new DecimalFormat("##0.00");
        String result = TextUtils.isEmpty(unit) ? (score + "") : scoreFormat.format(formatScore) + unit;
        if (lessZero) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * Scale runs 1.0, then 0.45 at a quarter, 1.2 from half to three quarters, and back to 1.0.
     * Any previous run is cancelled and its listeners removed so old end callbacks do not pile up.
     * clearAnim is the delay in ms before the view's animation is cleared after the end.
     */
    private void playScaleBounce(final View view, int during, final int clearAnim) {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
        } else {
            scaleAnimator = new AnimatorSet();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0.0f, 1.0f),
                Keyframe.ofFloat(0.25f, 0.45f),
                Keyframe.ofFloat(0.5f, 1.2f),
                Keyframe.ofFloat(0.75f, 1.2f),
                Keyframe.ofFloat(1.0f, 1.0f)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0.0f, 1.0f),
                        Keyframe.ofFloat(0.25f, 0.45f),
                        Keyframe.ofFloat(0.5f, 1.2f),
                        Keyframe.ofFloat(0.75f, 1.2f),
                        Keyframe.ofFloat(1.0f, 1.0f)));
        scaleAnimator.setDuration(during);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.play(animator);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                YYTaskExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.clearAnimation();
                    }
                }, clearAnim);
            }
        });
        scaleAnimator.start();
    }

    private static final String TAG = "EvdaNexBusinessSeatViewHolder";

    /**
     * The view is made visible before the manager and URL checks. If either is missing, the method
     * returns early and onFinish never fires, so updateDeathStatus never reveals deathView.
     */
    private void playDeathSvga(final SvgaPlayer.SvgaAnimListener onFinish) {
        Logger.i(TAG, "playDeathSvga called");
        deathSvga.setVisibility(View.VISIBLE);
        SkillSvgaManager skillSvgaManager = PluginRegistry.getPlugin(SkillSvgaManager.class);
        if (skillSvgaManager == null) {
            Logger.e(TAG, "playDeathSvga manager is null");
            return;
        }
        String url = skillSvgaManager.getSvgaUrl(SkillSvgaEnum.DEAD);
        if (url == null) {
            Logger.e(TAG, "playDeathSvga url is null");
            return;
        }
        SvgaPlayer.play(deathSvga, url, 1, onFinish);
    }

    /**
     * Loads and loops the weapon SVGA into weaponSvga; a missing host passes a null context to the
     * loader.
     */
    private void playWeaponSvga(String url) {

        Logger.i(TAG, "playWeaponSvga called");
        weaponSvga.setVisibility(View.VISIBLE);
        AppEnv.INSTANCE.getSvgaLoader().loadSvgaLoop(hostComponent == null ? null : hostComponent.getContext(), url, weaponSvga, new SvgaLoadCallback() {
            @Override
            public void onFailed(Exception e) {
                Logger.i(TAG, "playWeaponSvga -> onFailed called");
            }

            @Override
            public void onFinish() {
                Logger.i(TAG, "playWeaponSvga -> onFinished called");
            }

            @Override
            public void onSuccess(ImageView view, Drawable drawable) {
                Logger.i(TAG, "playWeaponSvga -> onSuccess called");
            }
        });
    }

    /**
     * Negative charm forces level -1, which still goes to getWeaponUrl instead of the level-0
     * stop. Level 0 stops and hides the weapon, and a null URL leaves whatever is playing
     * untouched. For example, level 2 with charm 10 stops the current animation and loads the
     * level-2 weapon.
     */
    private void prepareWeaponPlay(int level, long charm) {
        Logger.d(TAG, "prePlay called, mPos = %d level = %d, charm = %d", position, level, charm);
        if (charm < 0L) {
            level = -1;
        }
        if (level == 0) {
            stopWeaponSvga();
            return;
        }
        String svgaUrl = EvdaNexHelper.INSTANCE.getWeaponUrl(level);
        if (svgaUrl == null) {
            return;
        }
        pauseWeaponSvga();
        playWeaponSvga(svgaUrl);
    }

    /**
     * Returning early while visible keeps repeated status-1 updates from restarting the heartbeat.
     * As in playDeathSvga, the view becomes visible before the manager and URL checks.
     */
    private void playDeadWarning() {
        if (deathWarningSvga == null || deathWarningSvga.getVisibility() == View.VISIBLE) {
            return;
        }
        deathWarningSvga.setVisibility(View.VISIBLE);
        SkillSvgaManager manager = PluginRegistry.getPlugin(SkillSvgaManager.class);
        if (manager == null) {
            Logger.e(TAG, "processDeadWarningBTestSvgaPlay manager is null");
            return;
        }
        String svgaUrl = manager.getSvgaUrl(SkillSvgaEnum.ALARM);
        if (svgaUrl == null) {
            Logger.e(TAG, "processDeadWarningBTestSvgaPlay url is null");
            return;
        }
        SvgaPlayer.play(deathWarningSvga, svgaUrl, -1, null);
    }

    /**
     * Stops only a visible warning, so calling it on an idle seat is a no-op.
     */
    private void stopDeadWarning() {
        if (deathWarningSvga != null && deathWarningSvga.getVisibility() == View.VISIBLE) {
            deathWarningSvga.stopAnimation();
            deathWarningSvga.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the heart icon to the left of the score with a 2 dp gap.
     */
    private void updateDiamondIcon() {
        if (scoreText == null) {
            return;
        }
        int padding = DisplayUtil.dpToPx(((RxFragment) hostComponent).getContext(), 2.0F);
        Drawable iconDrawable = ((RxFragment) hostComponent).getContext().getResources().getDrawable(R.drawable.cydemex_icon_heart_new);
        scoreText.setCompoundDrawablePadding(padding);
        scoreText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
    }

    /**
     * 3~5 号坐席的武器特效水平镜像展示
     */
    private void mirrorWeapon(int index) {
        // Only ever sets the mirror and never restores scale 1; applyLayout's bound flag keeps it
        // to one call per holder.
        if (index == 3 || index == 4 || index == 5) {
            if (weaponSvga != null) {
                weaponSvga.setScaleX(-1f);
            }
        }
    }

    /**
     * When the seat is in media type 1 and its uid's video is playing, any running punishment is
     * cleared instead of played. Otherwise the SVGA plays on the seat.
     */
    private void startPunishmentWithSvga(final PunishmentResource resource) {
        if (seatData != null
                && seatData.getMediaType() == 1
                && isVideoPlaying(uid)) {
            Logger.w(TAG, "punishmentOnSeatWithSvga Support ar mix in video");
            stopPunishment();
        } else {
            Logger.w(TAG, "punishmentOnSeatWithSvga unSupport ar mix or in audio");
            startPunishmentAnim(resource);
        }
    }

    /**
     * Pairs with releaseSeat. It attaches the frame controller, lets the delegate build its views
     * inside the seat container, and registers this holder with the seat view manager.
     */
    public void onViewAttached() {
        if (avatarFrameController != null) {
            avatarFrameController.attach();
        }
        if (seatUserController != null) {
            if (seatContainer != null && seatContainer instanceof ViewGroup) {
                seatUserController.onCreateView(((ViewGroup) seatContainer));
            }
        }
        AppEnv.INSTANCE.getSeatViewManager().addSeatViewHolder(this);
    }

    /**
     * One-shot guard: after the first applyLayout call, later calls with other indices are
     * ignored.
     */
    private boolean bound = false;

    /**
     * Sizes the seat from the configured seat size and aligns it by column: index % 3 gives 0
     * left, 1 center, 2 right, so index 4 is centered. It zeroes vertical margins and adds a left
     * margin to the small number in the first column (index 0 or 3).
     */
    public void applyLayout(int index) {
        if (itemView != null && !bound) {
            bound = true;
            FrameLayout.LayoutParams seatParams = (FrameLayout.LayoutParams) seatContainer.getLayoutParams();
            int[] seatSize = SyleVelConfig.getInstance().getSeatSize();
            if (seatParams == null) {
                seatParams = new FrameLayout.LayoutParams(seatSize[0], seatSize[1]);
                seatContainer.setLayoutParams(seatParams);
            } else {
                seatParams.width = seatSize[0];
                seatParams.height = seatSize[1];
            }
            // 左中右
            seatParams.gravity = index % 3 == 0 ? Gravity.LEFT : (index % 3 == 1 ? Gravity.CENTER : Gravity.RIGHT);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            int mItemDivider = DisplayUtil.getDimensionPixel(R.dimen.cydemex_live_item_div);
            if (layoutParams == null) {
                layoutParams = new GridLayoutManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
            if (index == 0 || 3 == index) {
                RelativeLayout.LayoutParams littleIndexParams = (RelativeLayout.LayoutParams) littleIndexText.getLayoutParams();
                littleIndexParams.leftMargin = DisplayUtil.getDimensionPixel(R.dimen.cydemex_live_item_div);
            }

            mirrorWeapon(index);
        }

    }

    /**
     * Returns the last position passed to setPosition.
     */
    public int getSeatPosition() {
        return position;
    }

    private int position;

    /**
     * Undoes onViewAttached and disposes the holder's subscriptions; the disposables cannot be
     * reused afterwards.
     */
    public void releaseSeat() {
        Logger.i(TAG, "release");
        disposables.dispose();
        if (avatarFrameController != null) {
            avatarFrameController.detach();
        }
        if (seatUserController != null) {
            if (seatContainer != null && seatContainer instanceof ViewGroup) {
                seatUserController.onDestroyView(((ViewGroup) seatContainer));
            }
        }
        AppEnv.INSTANCE.getSeatViewManager().removeSeatViewHolder(this);
    }

    /**
     * The order matters. seatData is set first because updateCap and the contributor callback read
     * it. setPosition runs before the position-based hint and background updates.
     * updateDeathStatus runs before updateWeaponSvga so the weapon sees the new dead status.
     */
    public void setData(int pos, GuestInfo info) {
        seatData = info;
        if (SyleVelConfig.getInstance().isShowingCountdown()) {
            // 暂停倒计时时，停止倒计时定时器
            LbsCityService.INSTANCE.stopUICount();
        }
        setPosition(pos);

        long uid = info.getUid();
        Logger.i(TAG, "setData uid:" + uid);

        updateStartLiveHint();
        updateDeathStatus(info);

        updateCap(uid, pos);

        if (hasUser(uid)) {
            // The field must hold the new uid before loadGuestAvatar, because updateGuestInfo
            // ignores info for any other uid.
            this.uid = uid;
            loadGuestAvatar(this.uid);
            setState(0);
            updateRadioVisibility(this.uid);

            updateMicBan(!VideoPlayerManager.INSTANCE.isUserInChorus(uid), this.position);
            showDiamondScore(info.getScore());
            showContributor(info.getContributorUid(), info.getContributorName());
            updateScoreState(info.getState());
            showLbsCity(seatData.getProvince(), seatData.getCity(), this.uid);
            updateInfoBackground(false);
            updateWeaponSvga(true, pos);
        } else {
            // Resetting to 0 makes late user-info results for the previous guest fail the uid
            // check in updateGuestInfo.
            this.uid = 0L;
            stopDeadWarning();
            setState(1);
            // Runs after setState(1) so an open channel can move the empty seat to state 2.
            refreshSeatState();
            updateRadioContainer(false);
            updateMicBan(false, this.position);
            showContributor(0, "");
            updateScoreState(0);
            showLbsCity(null, null, 0L);
            updateWeaponSvga(false, pos);
        }
        // When counting is disabled, any running UI count is stopped after the seat is rebound.
        if (!SyleVelConfig.getInstance().isCountEnabled()) {
            LbsCityService.INSTANCE.stopUICount();
        }
        if (avatarFrameController != null) {
            avatarFrameController.updateUid(this.uid);
        }

        if (seatUserController != null) {
            // Receives the raw uid from GuestInfo, not the normalized field, so an empty seat
            // passes whatever non-positive value the server sent.
            seatUserController.onSeatUserChanged(uid);
        }
    }

    /**
     * Seat numbers are one-based on screen: pos 0 shows "1".
     */
    public void setPosition(int pos) {
        this.position = pos;
        indexText.setText(String.valueOf(pos + 1));
        littleIndexText.setText(String.valueOf(pos + 1));
    }

    /**
     * A null info is ignored, and uids must be non-null whenever showState is true. Selection is
     * hidden when showState is false or the list is empty. An empty seat (uid 0 or less) keeps its
     * current marker, and an occupied seat shows it only if its uid is in the list.
     */
    public void updateSelection(GuestInfo info, List<Long> uids, boolean showState) {
        if (info == null) {
            return;
        }
        if (!showState || uids.isEmpty()) {
            selectedLayer.setVisibility(View.INVISIBLE);
            return;
        }

        long uid = info.getUid();

        if (uid <= 0L) {
            return;
        }
        if (uids.contains(uid)) {
            selectedLayer.setVisibility(View.VISIBLE);
        } else {
            selectedLayer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Accepts info only for the seat's current uid, so a stale or null result for an earlier guest
     * is dropped.
     */
    public void updateGuestInfo(UserInfo2 cacheUserInfo) {
        if (cacheUserInfo != null && cacheUserInfo.getUid() == uid) {
            guestNameText.setText(ellipsizeNick(cacheUserInfo.getNick()));
            cacheUserInfo.loadAvatar(guestAvatar);
            LbsCityService.INSTANCE.stopUICount();
        }
    }

    /**
     * The ripple runs only while the radio area is visible; any other case stops it.
     */
    void setRippleActive(boolean active) {
        if (active && radioContainer.getVisibility() == View.VISIBLE) {
            voiceRipple.start();
        } else {
            voiceRipple.stop();
        }
    }

    /**
     * 激活惩罚
     */
    public void startPunishmentOnSeat(final PunishmentResource resource) {
        // A null resource is ignored. Without an SVGA URL, the static image is shown if present,
        // and nothing happens when both URLs are empty.
        if (resource == null) {
            return;
        }
        Logger.d(TAG, "startPunishmentOnSeat called  mPos = %d  resource = %s", position, resource.toString());
        if (StringUtil.isEmpty(resource.getSvgaUrl())) {
            if (!StringUtil.isEmpty(resource.getImageUrl())) {
                punishmentImage.setVisibility(View.VISIBLE);
                ImageApi.loadImage2(resource.getImageUrl(), punishmentImage);
            }
        } else {
            startPunishmentWithSvga(resource);
        }
    }

    /**
     * 停止惩罚
     */
    public void stopPunishmentOnSeat() {
        // Stops and hides both the SVGA and the image forms of the punishment.
        Logger.d(TAG, "stopPunishmentOnSeat called  mPos = %d", position);
        stopPunishment();
    }

    @Keep
    public long getUid() {
        return uid;
    }

    /**
     * Taps inside the throttle window are dropped, with a toast in debug builds only. Empty seats
     * (state 1 or 2) go to the click router, while an occupied seat with a non-zero uid is
     * selected through EvdaNexHelper.
     */
    @Override
    public void onClick(View v) {
        if (!clickLimiter.tryAcquire()) {
            if (AppEnv.isDebugMode()) {
                ToastUtil.show("还在点击间隔内，请稍后重试", Toast.LENGTH_SHORT);
            }
            return;
        }
        Logger.d(TAG, "mState %s ", state);
        if (state == 1) {//空
            onSeatClick(position, ((RxFragment) hostComponent).getActivity());
        } else if (state == 0) {
            long uid = getUid();
            if (uid != 0L) {
                EvdaNexHelper.INSTANCE.selectSeat(position, uid);
            }
        } else {
            onSeatClick(position, ((RxFragment) hostComponent).getActivity());
        }
    }
}
