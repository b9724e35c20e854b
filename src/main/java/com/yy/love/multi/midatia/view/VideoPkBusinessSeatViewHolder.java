/*
 * Renders one seat of a video PK room in a RecyclerView grid. An occupied seat shows the guest's
 * name, avatar, score, cap badge, contributor avatar, city and death and weapon SVGA effects; an
 * empty seat shows a business slot that leads into a team when tapped. bindSeatData is the main
 * entry point: it stores the SeatInfo, sets the position, binds death status and cap, then
 * branches on whether the guest uid is positive, switching the state field between 0 (guest view)
 * and 1 or 2 (slot view). The uid, state, deadState and scoreState fields are shared by binding,
 * onClick and the async user-info callbacks. onAttachToSeatManager registers the holder and its
 * overlay, and release undoes both.
 */
package com.yy.love.multi.midatia.view;

import punishment.PunishmentResource;

import protocol.CapInfo;
import protocol.ScoreInfo;

import session.UserSession;

import userinfo.UserInfoCache;

import lbs.LbsCityService;
import com.yy.mobile.util.log.Logger;
import perf.PerfTracker;
import app.font.FontProvider;
import videoplay.VideoPlayerManager;
import env.AppEnv;
import rx.UserInfoConsumer;
import overlay.SeatFloatView;
import seat.GuestSeatDelegate;
import guest.GuestInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;
import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
import com.yy.love.multi.midatia.MidaTiaManager;
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel;
import com.yy.love.multi.midatia.model.SeatInfo;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.SeatViewManager;
import com.cydemex.gameapi.service.SvgaLoadCallback;
import com.cydemex.mobile.util.SvgaLoader;
import com.cydemex.gameapi.service.ServiceUserInfo;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.gamewidget.AvatarFrameController;
import com.cydemex.mobile.widget.CircleImageView;
import com.cydemex.mobile.widget.RippleBackground;
import com.cydemex.mobile.model.EventReporter;
import com.cydemex.mobile.resource.SkillSvgaEnum;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.util.ClickThrottle;
import com.cydemex.mobile.util.DisplayUtil;
import com.cydemex.mobile.util.ErrorLogger;
import com.cydemex.mobile.util.StringUtil;
import com.cydemex.mobile.util.SvgaPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * <p> 视频约战麦位业务视图 </p>
 */
public class VideoPkBusinessSeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * 座位外层容器，用于动态调整宽高
     */
    private View seatContainer;
    /**
     * 座位业务信息容器
     */
    private View seatInfoContainer;
    /**
     * 麦位序号
     */
    private TextView indexText;
    /**
     * 宾客业务信息容器
     */
    private View guestInfoContainer;
    /**
     * 麦位城市lbs
     */
    private TextView lbsText;
    /**
     * 麦位序号（小）
     */
    private TextView littleIndexText;
    /**
     * 炮台
     */
    private ImageView capImage;
    /**
     * 炮台等级
     */
    private TextView capLevelText;
    /**
     * 分数信息区域
     */
    private RelativeLayout infoLayout;
    /**
     * 玩家名称
     */
    private TextView guestNameText;
    /**
     * Weapon effect SVGA, played in a loop through the app's SvgaLoader by playWeaponSvga;
     * flipWeaponSvga mirrors it horizontally for positions 3 to 5.
     */
    private SVGAImageView weaponSvga;
    /**
     * 死亡预警Svga
     */
    private SVGAImageView deathWarningSvga;
    /**
     * 死亡效果
     */
    private SVGAImageView deathSvga;
    /**
     * 死亡效果视图
     */
    private ImageView deathView;
    /**
     * 被选中视图
     */
    private View selectedView;
    /**
     * 麦位分数
     */
    private TextView scoreText;
    /**
     * 贡献值头像
     */
    private CircleImageView richAvatar;
    /**
     * 惩罚特效
     */
    private SVGAImageView punishmentSvga;
    /**
     * 惩罚Image
     */
    private ImageView punishmentImage;
    // 收音机业务相关
    /**
     * 麦位收音机状态
     */
    private View radioContainer;
    /**
     * 收音机背景
     */
    private ImageView radioBg;
    /**
     * 嘉宾头像
     */
    private CircleImageView guestAvatar;
    /**
     * 嘉宾头像微波动画
     */
    private RippleBackground rippleBackground;
    /**
     * 麦位封禁标识
     */
    private ImageView micBanImage;
    /**
     * 麦位头像框
     */
    private AvatarFrameController avatarFrame;
    /**
     * 麦位相关浮层
     */
    private SeatFloatView seatOverlay;
    // 麦位状态
    /**
     * 用户uid
     */
    private long uid = UserSession.INSTANCE.myUid();
    /**
     * 麦序
     */
    private int position;
    /**
     * 麦位状态
     * 0: 展示嘉宾信息
     * 1、2: 展示麦位业务信息
     */
    private int state = 1;
    /**
     * 是否已经初始化布局
     */
    private boolean layoutInitialized = false;

    /**
     * 麦位分数状态
     * 0、2: 普通状态
     * 1: 赢得状态
     */
    private int scoreState = -1;
    /**
     * 麦位死亡状态
     */
    private int deadState = 0;
    /**
     * 麦位用户数据
     */
    private SeatInfo seatData;
    /**
     * RxJava 取消订阅调度
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 宿主组件
     */
    private SafeComponent hostComponent;
    /**
     * 点击事件防抖
     */
    private ClickThrottle clickGuard;
    /**
     * 炮台缩放动画
     */
    private AnimatorSet scoreAnimator;

    /**
     * 构造方法，初始化ViewHolder
     *
     * @param itemView 麦位布局
     * @param component 宿主组件
     * @param clickGuard 点击事件防抖
     */
    VideoPkBusinessSeatViewHolder(View itemView, SafeComponent component, ClickThrottle clickGuard) {
        super(itemView);
        // hostComponent has to be assigned before initViews runs, because setHeartIcon casts it to
        // RxFragment to get a Context for the dp-to-px conversion; a host that is not an
        // RxFragment fails with ClassCastException there, in bindContributor and in onClick.
        this.hostComponent = component;
        this.clickGuard = clickGuard;
        // bindScoreState(0) on the next line writes to littleIndexText, so the views have to be
        // looked up first.
        initViews();
        // 设置默认分数状态
        bindScoreState(0);
        if (itemView != null) {
            // Every tap on the whole item goes to onClick, which behaves according to the state
            // field that the last bindSeatData call left behind.
            itemView.setOnClickListener(this);
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // The views are looked up only when itemView is non-null, and the later binding methods
        // use most of these fields without null checks, so they all assume this lookup has already
        // run.
        if (itemView != null) {
            // 容器布局
            seatContainer = itemView.findViewById(R.id.cydemex_seat_container);
            // 业务座位信息
            seatInfoContainer = itemView.findViewById(R.id.sylevel_seat_info_container);
            indexText = itemView.findViewById(R.id.sylevel_index);
            indexText.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            // 普通麦位信息
            guestInfoContainer = itemView.findViewById(R.id.sylevel_guest_info_container);
            lbsText = itemView.findViewById(R.id.sylevel_lbs_tv);
            littleIndexText = itemView.findViewById(R.id.sylevel_little_index);
            capImage = itemView.findViewById(R.id.sylevel_cap);
            capLevelText = itemView.findViewById(R.id.sylevel_cap_level_tv);
            infoLayout = itemView.findViewById(R.id.cydemex_sylevel_info_rl);
            guestNameText = itemView.findViewById(R.id.sylevel_guest_name);
            selectedView = itemView.findViewById(R.id.ly_selcted);
            weaponSvga = itemView.findViewById(R.id.video_pk_weapon_svga);
            deathWarningSvga = itemView.findViewById(R.id.cydemex_video_pk_death_warning_svga);
            deathSvga = itemView.findViewById(R.id.cydemex_video_pk_death_svga);
            deathView = itemView.findViewById(R.id.cydemex_video_pk_death_view);
            scoreText = itemView.findViewById(R.id.sylevel_guest_score);
            scoreText.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            richAvatar = itemView.findViewById(R.id.sylevel_rich_avatar);
            punishmentSvga = itemView.findViewById(R.id.video_pk_punishment_svga);
            punishmentImage = itemView.findViewById(R.id.video_pk_punishment_image);
            // 收音机相关
            radioContainer = itemView.findViewById(R.id.sylevel_radio_container);
            radioBg = itemView.findViewById(R.id.cydemex_sylevel_radio_bg);
            guestAvatar = itemView.findViewById(R.id.cydemex_sylevel_on_seat_guest);
            rippleBackground = itemView.findViewById(R.id.dc_voice_ripple);
            micBanImage = itemView.findViewById(R.id.cydemex_guest_mic_ban);
            // 贡献值点击监听
            ((AppCompatImageView) richAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the contributor avatar only reports a fixed event code; it opens
                    // nothing. A tap on the seat itself goes to onClick instead.
                    EventReporter.getInstance().report("0112");
                }
            });
            // Runs after scoreText has been found, because setHeartIcon returns early when
            // scoreText is still null.
            setHeartIcon();
            SVGAImageView avatarFrameImage = itemView.findViewById(R.id.cydemex_guest_avatar_frame);
            // The frame controller gets a predicate that is true when the given uid is not playing
            // video, as decided by isUserVideoPlaying. bindSeatData later hands it the current uid
            // through bindUid.
            avatarFrame = new AvatarFrameController(avatarFrameImage, (Long uid) -> !isUserVideoPlaying(uid));
            // The delegate is created here, but its view is built only in onAttachToSeatManager
            // and torn down in release, both inside seatContainer.
            seatOverlay = new GuestSeatDelegate(SeatRole.GUEST);
        }
    }

    /**
     * 获取当前炮台等级对应图标
     *
     * @param realLevel 当前炮台等级
     * @return 炮台等级对应drawable res
     */
    private int getCapLevelDrawableRes(int realLevel) {
        // Maps cap levels 1 to 7 to their placeholder drawables. Any other level, such as 0 or 8,
        // returns -1, and bindCap passes that value as the default resource to
        // loadImageWithResource.
        switch (realLevel) {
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
     * 将昵称大于长度的部分截取显示成省略号
     *
     * @param nick 昵称
     */
    private String ellipsizeNick(String nick) {
        // Nicknames longer than six characters are cut with an emoji-aware subsequence and then
        // get "..." appended. A nine-character nick becomes its first six characters plus "...",
        // while a nick of six or fewer characters, or an empty or null one, is returned unchanged.
        if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
            String ellipsizeNick = LbsCityService.INSTANCE.subSequenceByEmojiReader(nick, 0, 6);
            return ellipsizeNick + "...";
        }
        return nick;
    }

    /**
     * 设置钻石贡献度
     */
    private void bindDiamondScore(long score) {
        Logger.debug("VideoPkBusinessSeatViewHolder", "setDiamondBusiness score: " + score);
        // The displayed text comes from formatScore, so 123456 shows as "12.34万" and -50 shows as
        // "-50".
        scoreText.setText(formatScore(score));
    }

    /**
     * 根据麦序设置信息区域背景
     */
    private void updateIndexBackground(boolean level) {
        // The background depends only on the position: seat 0 gets the orange first-seat
        // background, seats 1 and 2 the orange background, and seats 3 to 5 the green one. Any
        // other position leaves the current background unchanged.
        switch (position) {
            case 0:
                infoLayout.setBackgroundResource(R.drawable.cydemex_video_pk_orange_index_1_bg);
                break;
            case 1:
            case 2:
                infoLayout.setBackgroundResource(R.drawable.cydemex_video_pk_orange_index_other_bg);
                break;
            case 3:
            case 4:
            case 5:
                infoLayout.setBackgroundResource(R.drawable.cydemex_video_pk_green_index_other_bg);
                break;
        }

    }

    /**
     * 更新业务视图状态
     *
     * @param targetState 状态标志
     */
    private void updateState(int targetState) {
        // The field is written first, so onClick and syncStateWithSyleVel see the new value. State
        // 0 shows the guest container on a transparent background. States 1 and 2 show the slot
        // container on the business background colour and also clear the cap badge. Any other
        // value only updates the field.
        this.state = targetState;
        // 容器背景色代码设置
        int bgColor = AppEnv.INSTANCE.getContext().getResources().getColor(R.color.cydemex_sylevel_business_item_bg);
        switch (state) {
            // 宾客区域信息容器展示
            case 0:
                seatInfoContainer.setVisibility(View.GONE);
                guestInfoContainer.setVisibility(View.VISIBLE);
                // 背景透明
                seatContainer.setBackgroundColor(Color.TRANSPARENT);
                break;
            // 普通麦位/业务麦位信息容器展示
            case 1:
            case 2:
                seatInfoContainer.setVisibility(View.VISIBLE);
                guestInfoContainer.setVisibility(View.GONE);
                // 设置麦位背景色
                seatContainer.setBackgroundColor(bgColor);
                // 隐藏炮台信息
                hideCapInfo();
                break;
        }

    }

    /**
     * 开始处理惩罚特效
     *
     * @param punishmentResource 惩罚资源
     */
    private void playPunishmentOnSeat(final PunishmentResource punishmentResource) {
        // The view is made visible before playback starts. The finish listener only logs, so the
        // SVGA stays visible until stopPunishmentSvga hides it.
        punishmentSvga.setVisibility(View.VISIBLE);
        SvgaPlayer.play(punishmentSvga, punishmentResource.getSvgaUrl(), -1, new SvgaPlayer.SvgaAnimListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                Logger.debug("VideoPkBusinessSeatViewHolder", "startPunishmentOnSeat -> onFinished called");
            }
        });
    }

    /**
     * 更新收音机状态显示隐藏
     *
     * @param show 显示或者隐藏
     */
    private void updateRadioVisibility(boolean show) {
        // An empty seat (uid 0) always hides the radio, whatever show says. When the radio is
        // shown, name and avatar are refreshed from the cached user info; bindUserInfo drops a
        // null entry or one whose uid does not match.
        if (0L == uid) {
            radioContainer.setVisibility(View.GONE);
        } else {
            radioContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // 使用缓存中的麦位用户信息
                bindUserInfo(UserInfoCache.INSTANCE.getCacheUserInfo(uid));
            }
        }
    }

    /**
     * 隐藏死亡SVGA相关
     */
    private void hideDeathSvga() {
        // Hides the one-shot death animation; the static deathView is managed separately in
        // bindDeathStatus.
        deathSvga.setVisibility(View.GONE);
        deathSvga.stopAnimation();
    }

    /**
     * 隐藏大招特效Svga
     */
    private void hideWeaponSvga() {
        weaponSvga.stopAnimation();
        weaponSvga.setVisibility(View.GONE);
    }

    /**
     * 停止大招特效Svga
     */
    private void stopWeaponSvga() {
        weaponSvga.stopAnimation();
    }

    /**
     * Moves between the two slot states only: 1 becomes 2 when SyleVelConfig reports an active
     * seat index, and 2 goes back to 1 when the index is -1. State 0 is never changed here. In
     * onClick, state 2 only runs the permission check and does not enter a team.
     */
    private void syncStateWithSyleVel() {
        int onSeatIndex = SyleVelConfig.getInstance().getActiveSeatIndex();
        if (onSeatIndex != -1 && state == 1) {
            updateState(2);
        } else if (onSeatIndex == -1 && state == 2) {
            updateState(1);
        }
    }

    /**
     * 获取队伍信息
     */
    private Pair getSeatScoreInfo(int type) {
        // Team type 1 reads getTeamTwoInfo and type 2 reads getTeamOneInfo. Any other type, or a
        // missing ScoreInfo, yields (0, 0). The raw Pair holds a boxed Integer state and a Long
        // value, and bindWeaponPlay reads it as Pair<Integer, Long>.
        ScoreInfo teamScore = null;
        LovePluginVideoPkModel pluginVideoPkModel = PluginRegistry.getPlugin(LovePluginVideoPkModel.class);
        if (type == 1) {
            teamScore = pluginVideoPkModel.getTeamTwoInfo();
        } else if (type == 2) {
            teamScore = pluginVideoPkModel.getTeamOneInfo();
        }
        long newCharm = 0;
        int newResult = 0;
        if (teamScore != null) {
            newResult = teamScore.state;
            newCharm = teamScore.value;
        }

        return new Pair(newResult, newCharm);
    }

    /**
     * The cap is shown only when the seat state is 1 and the level is above 0; otherwise it is
     * hidden. For an empty seat the badge drawn here is cleared again afterwards, because
     * bindSeatData then calls updateState(1), which calls hideCapInfo.
     */
    private void bindCap(long uid, int pos) {
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "handleCapBusiness uid:%d, pos:%d", uid, pos);
        CapInfo capInfo = seatData.getCapInfo();
        if (capInfo == null) {
            hideCapInfo();
            return;
        }
        int capState = seatData.getState();
        int level = (int) capInfo.level;
        String url = capInfo.url;
        long oldCrownUid = PluginRegistry.getPlugin(LovePluginVideoPkModel.class).getOldCrownUid();
        long crownUid = PluginRegistry.getPlugin(LovePluginVideoPkModel.class).getNewCrownUid();
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "handleCapBusiness state:%d, level:%d", capState, level);
        if (capState == 1 && level > 0) {
            int defDrawable = getCapLevelDrawableRes(level);
            ImageApi.INSTANCE.loadImageWithResource(url, capImage, defDrawable);
            capImage.setVisibility(View.VISIBLE);
            Logger.debugArgs("VideoPkBusinessSeatViewHolder", "syleVel pos:%d, level:%d, realLevel:%d, url:%s", pos, level, level, url);
            // The pulse plays only for the current crown holder, and only when the holder or the
            // level differs from the stored old crown values. For example, if the crown uid and
            // old crown uid both equal this seat's uid and the level rises from 3 to 4, the pulse
            // plays; a rebind with nothing changed does not replay it.
            if(crownUid > 0 && crownUid == uid){
                if (crownUid != oldCrownUid || level != PluginRegistry.getPlugin(LovePluginVideoPkModel.class).getOldCrownLevel()) {
                    // Runs a 1000 ms scale pulse on the cap, with clearAnimation scheduled 300 ms
                    // after it ends.
                    playScorePulse(capImage, 1000, 300);
                }
            }
            String realLevelStr = "Lv." + level;
            capLevelText.setText(realLevelStr);
            capLevelText.setVisibility(View.VISIBLE);
            updateIndexBackground(true);
        } else {
            hideCapInfo();
        }
    }

    /**
     * For a positive uid the avatar is shown right away and the user info is fetched on the io
     * scheduler, delivered on the main thread and bound to the host fragment's lifecycle. A uid of
     * 0 or below only hides the avatar.
     */
    private void bindContributor(long uid, String url) {
        Logger.debug("VideoPkBusinessSeatViewHolder", "handleContributorBusiness uid: " + uid);
        if (uid > 0) {
            ((AppCompatImageView) richAvatar).setVisibility(View.VISIBLE);
            UserInfoCache.INSTANCE.getQueryUserInfoObservable(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxFragment) hostComponent).bindToLifecycle())
                    .subscribe(new UserInfoConsumer() {
                                   @Override
                                   public void accept(Object result) {
                                       onUserInfo((ServiceUserInfo) result);
                                   }

                                   public void onUserInfo(ServiceUserInfo userInfo) {
                                       // The holder may have been rebound to another seat before
                                       // the result arrives, so the avatar is loaded only if the
                                       // uid still matches the contributor of the current
                                       // seatData.
                                       if (userInfo != null && seatData != null && userInfo.getUid() == seatData.getContributorUid()) {
                                           Logger.debugArgs("VideoPkBusinessSeatViewHolder", "handleContributorBusiness name %s , img %s ", userInfo.getNick(), userInfo.getSmallAvatar());
                                           userInfo.loadAvatar(richAvatar);
                                           PerfTracker.recordCost("mf_channel_coreui_timecost", 0, AppEnv.now());
                                       }
                                   }
                               },
                            ErrorLogger.errorConsumer("VideoPkBusinessSeatViewHolder", "handleContributorBusiness error"));

        } else {
            ((AppCompatImageView) richAvatar).setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 plays the warning only for an occupied seat and stops it for an empty one. Status 2
     * plays the death animation and then shows the static deathView. Any other status revives the
     * seat by clearing every death effect.
     */
    private void bindDeathStatus(long uid) {
        int deathStatus = seatData.getDeadStatus();
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "handleDeathStatusBusiness called DeadStatus :%d pos:%d", deathStatus, position);
        switch (deathStatus) {
            case 1:
                if (uid <= 0) {
                    stopDeadWarning();
                } else {
                    playDeadWarning();
                }
                break;
            case 2:
                // 死亡状态
                if (deadState != 2) {
                    stopDeadWarning();
                    deathView.setVisibility(View.GONE);
                    playDeathSvga(new SvgaPlayer.SvgaAnimListener() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            Logger.debug("VideoPkBusinessSeatViewHolder", "playDeathSvga finish");
                            deathView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            default:
                // 隐藏死亡效果，复活
                hideDeathSvga();
                stopDeadWarning();
                deathView.setVisibility(View.GONE);
                break;
        }
        // Recorded here, before bindSeatData reaches bindWeaponPlay, which refuses to play the
        // weapon effect while deadState is 2.
        deadState = deathStatus;
    }

    private void bindLbsCity(String province, String city, long uid) {
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "handleLbsCityBusiness called , mPos = %d, province: %s , city: %s", position, province, city);
        // The city text comes back through the callback; an empty result hides the label. An empty
        // seat passes null province and city with uid 0.
        LbsCityService.INSTANCE.getShowLbsCity(province, city, uid, new Function1<String, Object>() {
            @Override
            public Object invoke(String showCityName) {
                if (!StringUtil.isEmpty(showCityName)) {
                    lbsText.setText(showCityName);
                    lbsText.setVisibility(View.VISIBLE);
                    Logger.debug("VideoPkBusinessSeatViewHolder", "View.VISIBLE uid:" + uid);
                } else {
                    lbsText.setVisibility(View.GONE);
                    Logger.debug("VideoPkBusinessSeatViewHolder", "View.GONE uid:" + uid);
                }
                return null;
            }
        });
    }

    private void bindMicBan(boolean micBan) {
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "handleMicBanBusiness %b", micBan);
        // Returns early when the icon's visibility already matches the requested state, so a
        // rebind with the same value changes nothing.
        if ((micBanImage.getVisibility() == View.VISIBLE) == micBan) {
            return;
        }
        micBanImage.setVisibility(micBan ? View.VISIBLE : View.GONE);
    }

    private void bindRadio(long uid) {
        // The radio with its ripple stands in for video: it is shown only while the guest's video
        // is not playing.
        boolean isVideoPlaying = isUserVideoPlaying(uid);
        updateRadioVisibility(!isVideoPlaying);
    }

    /**
     * The value comes from seatData.getState() in bindSeatData, the same field that bindCap
     * compares with 1. States 0 and 2 use the normal index colour and 1 the win colour. Any other
     * value stores the state but leaves the colour alone, because textColor stays 0.
     */
    private void bindScoreState(int scoreState) {
        Logger.debug("VideoPkBusinessSeatViewHolder", "handleScoreStateBusiness state: " + scoreState);
        this.scoreState = scoreState;
        int textColor = 0;
        switch (scoreState) {
            case 0:
                textColor = R.color.cydemex_sylevel_guest_index_text_normal;
                break;
            case 1:
                textColor = R.color.cydemex_sylevel_guest_index_text_win;
                break;
            case 2:
                textColor = R.color.cydemex_sylevel_guest_index_text_normal;
                break;
        }
        if (textColor != 0) {
            littleIndexText.setTextColor(AppEnv.INSTANCE.getContext().getResources().getColor(textColor));
        }
    }

    private void bindGuestAvatar(long uid) {
        if (uid > 0) {
            // The cached info goes through bindUserInfo, which accepts it only if its uid equals
            // the uid field; bindSeatData sets that field just before this call.
            bindUserInfo(UserInfoCache.INSTANCE.getCacheUserInfo(uid));
        } else {
            ImageApi.INSTANCE.loadImage2("", guestAvatar);
        }
    }

    private void bindWeaponPlay(boolean showLog) {
        // With the flag set and the seat not dead, the team score for the seat's team type decides
        // the weapon effect in prePlay. Otherwise the effect is stopped and hidden.
        if (showLog && deadState != 2) {
            Pair<Integer, Long> scoreInfo = getSeatScoreInfo(seatData.getTeamType());
            Integer scoreState = scoreInfo.first;
            Long score = scoreInfo.second;
            prePlay(scoreState, score);
        } else {
            hideWeaponSvga();
        }
    }

    // ======================== 主播业务视图逻辑代码开始 ====================================
    private boolean isUidValid(long uid) {
        // Only positive uids count as an occupied seat; 0 and negative values make bindSeatData
        // take the empty-seat branch.
        return uid > 0;
    }

    /**
     * 隐藏炮台信息
     */
    private void hideCapInfo() {
        // Also resets the info background, which depends only on the position.
        capImage.setVisibility(View.GONE);
        capLevelText.setVisibility(View.GONE);
        updateIndexBackground(false);
    }

    /**
     * The visibility checks make repeated calls do nothing. Both forms of punishment, the SVGA and
     * the image, are cleared.
     */
    private void stopPunishmentSvga() {
        if (punishmentSvga.getVisibility() != View.GONE) {
            punishmentSvga.stopAnimation();
            punishmentSvga.setVisibility(View.GONE);
        }
        if (punishmentImage.getVisibility() != View.GONE) {
            punishmentImage.setVisibility(View.GONE);
        }
    }

    /**
     * 判断用户是否在开启视频中
     *
     * @param targetUid 用户uid
     * @return 是否在播放视频
     */
    private boolean isUserVideoPlaying(long targetUid) {
        // For the local user the result comes from the local self-video flag in SyleVelConfig. For
        // anyone else it is true only when VideoPlayerManager reports PLAYING for that uid.
        boolean isVideoPlaying;
        long myUid = UserSession.INSTANCE.myUid();
        if (targetUid == myUid) {
            isVideoPlaying = SyleVelConfig.getInstance().isSelfVideoEnabled();
        } else {
            // 主播是否开启视频
            isVideoPlaying = VideoPlayerManager.INSTANCE.getVideoPlayStatus(targetUid) == VideoPlayStatus.PLAYING;
        }
        return isVideoPlaying;
    }

    private String formatScore(long scoreTotal) {
        boolean isLess0 = false;
        //是否是负分
        if (scoreTotal < 0) {
            isLess0 = true;
        }

        if(isLess0){
            scoreTotal = Math.abs(scoreTotal);
        }

        String unit = "";
        int divunit = 1;

        // Scores of 100000000 or more are shown in units of 亿, scores of 10000 or more in units of
        // 万, and smaller scores as plain integers without decimals.
        if (scoreTotal >= 100000000) {
            divunit = 100000000;
            unit = "亿";
        } else if (scoreTotal >= 10000.0d) {
            divunit = 10000;
            unit = "万";
        }

        // 截断到两位小数
        float scoreChange = 100L * scoreTotal / divunit / 100.0F;
        // The long arithmetic before the float division cuts the value to two decimals instead of
        // rounding. For 123456: 100 × 123456 / 10000 = 1234, then 1234 / 100.0 = 12.34, giving
        // "12.34万"; exactly 100000000 gives "1.00亿".
        DecimalFormat df = new DecimalFormat("##0.00");
        String scoreFormat;

        if(TextUtils.isEmpty(unit)){
            scoreFormat = "" + scoreTotal;
        }else{
            scoreFormat = df.format(scoreChange) + unit;
        }
        
        if(isLess0){
            scoreFormat="-"+scoreFormat;
        }
        return scoreFormat;
    }

    /**
     * A single AnimatorSet is reused. On later calls it is cancelled and its listeners removed
     * before the new end listener is added, so end listeners do not pile up across pulses.
     */
    private void playScorePulse(View target, final int duration, final int delay) {
        if (scoreAnimator != null) {
            scoreAnimator.cancel();
            scoreAnimator.removeAllListeners();
        } else {
            scoreAnimator = new AnimatorSet();
        }
        // Across the duration the scale goes 1 → 0.45 at 25%, → 1.2 at 50%, holds 1.2 until 75%,
        // then returns to 1. With 1000 ms that is a shrink by 250 ms, an overshoot by 500 ms, a
        // hold until 750 ms and a settle at 1000 ms.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0.f, 1f),
                Keyframe.ofFloat(.25f, 0.45f),
                Keyframe.ofFloat(.5f, 1.2f),
                Keyframe.ofFloat(.75f, 1.2f),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0.f, 1f),
                Keyframe.ofFloat(.25f, 0.45f),
                Keyframe.ofFloat(.5f, 1.2f),
                Keyframe.ofFloat(.75f, 1.2f),
                Keyframe.ofFloat(1f, 1f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhScaleX, pvhScaleY);

        scoreAnimator.setDuration(duration);
        scoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scoreAnimator.play(animator);
        scoreAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The clearAnimation call is handed to YYTaskExecutor with the delay argument,
                // after the pulse ends.
                YYTaskExecutor.E(new Runnable() {
                    @Override
                    public void run() {
                        target.clearAnimation();
                    }
                }, delay);
            }
        });

        scoreAnimator.start();
    }

    /**
     * The view is made visible before the resources are checked. If the manager or the DEAD URL is
     * missing, the method returns without playing and the listener is never called, so
     * bindDeathStatus never shows the static deathView in that case.
     */
    private void playDeathSvga(final SvgaPlayer.SvgaAnimListener listener) {
        Logger.debug("VideoPkBusinessSeatViewHolder", "playDeathSvga called");
        deathSvga.setVisibility(View.VISIBLE);
        SvgaResourceManager plugin = PluginRegistry.getPlugin(SvgaResourceManager.class);
        if (plugin == null) {
            Logger.error("VideoPkBusinessSeatViewHolder", "playDeathSvga manager is null");
            return;
        }
        String url = plugin.getVideoSkillBean(SkillSvgaEnum.DEAD);
        if (url == null) {
            Logger.error("VideoPkBusinessSeatViewHolder", "playDeathSvga url is null");
            return;
        }
        SvgaPlayer.play(deathSvga, url, 1, listener);
    }

    /**
     * The loader plays the URL in loop mode, using the host's Context when there is a host and
     * null otherwise. The callbacks only log, so a load failure leaves the view visible but empty.
     */
    private void playWeaponSvga(String url) {
        Logger.debug("VideoPkBusinessSeatViewHolder", "playWeaponSvga called");
        weaponSvga.setVisibility(View.VISIBLE);
        SvgaLoader loader = AppEnv.INSTANCE.getSvgaLoader();
        loader.loadSvgaLoop(hostComponent == null ? null : hostComponent.getContext(), url, weaponSvga, new SvgaLoadCallback() {
            @Override
            public void onFailed(Exception e) {
                Logger.debug("VideoPkBusinessSeatViewHolder", "playWeaponSvga -> onFailed called");
            }

            @Override
            public void onFinish() {
                Logger.debug("VideoPkBusinessSeatViewHolder", "playWeaponSvga -> onFinished called");
            }

            @Override
            public void onSuccess(ImageView imageView, Drawable drawable) {
                Logger.debug("VideoPkBusinessSeatViewHolder", "playWeaponSvga -> onSuccess called");
            }
        });
    }

    private void prePlay(int newResult, long newCharm) {
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "prePlay called, mPos = %d level = %d, charm = %d", position, newResult, newCharm);
        // 负分 特殊处理继续播放动画
        if (newCharm < 0) {
            newResult = -1;
        }

        String url;
        // A non-zero result replaces any running effect with the URL for that result. If the
        // lookup returns null, the current effect is left as it is. A result of 0 hides the
        // effect.
        if (newResult != 0) {
            url = MidaTiaManager.INSTANCE.getWeaponSvgaUrl(newResult);
            if (url != null) {
                stopWeaponSvga();
                playWeaponSvga(url);
            }
        } else {
            // 大招伤害为0情况下隐藏svga动画
            hideWeaponSvga();
        }
    }

    /**
     * 播放死亡警告
     */
    private void playDeadWarning() {
        // Returns early while the warning is already visible, so repeated binds during status 1 do
        // not restart the looping alarm.
        if (deathWarningSvga == null || deathWarningSvga.getVisibility() == View.VISIBLE) {
            return;
        }
        deathWarningSvga.setVisibility(View.VISIBLE);
        SvgaResourceManager plugin = PluginRegistry.getPlugin(SvgaResourceManager.class);
        if (plugin == null) {
            Logger.error("VideoPkBusinessSeatViewHolder", "processDeadWarningBTestSvgaPlay manager is null");
            return;
        }
        String url = plugin.getVideoSkillBean(SkillSvgaEnum.ALARM);
        if (url == null) {
            Logger.error("VideoPkBusinessSeatViewHolder", "processDeadWarningBTestSvgaPlay url is null");
            return;
        }
        SvgaPlayer.play(deathWarningSvga, url, -1, null);
    }

    private void stopDeadWarning() {
        // Acts only on a visible warning, which is also what allows playDeadWarning to start it
        // again later.
        if (deathWarningSvga != null && deathWarningSvga.getVisibility() == View.VISIBLE) {
            deathWarningSvga.stopAnimation();
            deathWarningSvga.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分数上图标
     */
    private void setHeartIcon() {
        if (scoreText == null) {
            return;
        }
        // Adds the heart drawable at the start of the score text, with a 2 dp gap converted
        // through the host fragment's context.
        int padding = DisplayUtil.dpToPx(((RxFragment) hostComponent).getContext(), 2.0f);
        Drawable heart = AppEnv.INSTANCE.getContext().getResources().getDrawable(R.drawable.cydemex_icon_heart_new);
        scoreText.setCompoundDrawablePadding(padding);
        scoreText.setCompoundDrawablesWithIntrinsicBounds(heart, null, null, null);
    }

    private void flipWeaponSvga(int pos) {
        // Positions 3 to 5 get the weapon effect mirrored horizontally. setupLayout calls this
        // only once per holder, so the flip is set a single time.
        if (pos == 3 || pos == 4 || pos == 5) {
            if (weaponSvga != null) {
                weaponSvga.setScaleX(-1.0f);
            }
        }
    }

    // 惩罚放在麦位播放
    private void playPunishmentWithSvga(final PunishmentResource punishmentResource) {
        // 模式为1且用户正在开启视频时，不在麦位播放
        if (seatData != null && seatData.getMode() == 1 && isUserVideoPlaying(uid)) {
            // When the seat mode is 1 and the seat's user, held in the uid field, is playing
            // video, the effect is not drawn on the seat and any running punishment is stopped.
            // Otherwise it is played on the seat.
            Logger.warn("VideoPkBusinessSeatViewHolder", "punishmentOnSeatWithSvga Support ar mix in video");
            stopPunishmentSvga();
        } else {
            Logger.warn("VideoPkBusinessSeatViewHolder", "punishmentOnSeatWithSvga unSupport ar mix or in audio");
            playPunishmentOnSeat(punishmentResource);
        }
    }

    /**
     * 通知seatView添加到麦位管理器中
     */
    public void onAttachToSeatManager() {
        // The overlay builds its view only when seatContainer is a ViewGroup, mirroring the check
        // in release.
        if (avatarFrame != null) {
            avatarFrame.onAttach();
        }
        if (seatOverlay != null) {
            View view = seatContainer;
            if (view != null && view instanceof ViewGroup) {
                seatOverlay.onCreateView((ViewGroup) view);
            }
        }
        SeatViewManager seatViewManager = AppEnv.INSTANCE.getSeatViewManager();
        // Throws NullPointerException when the environment has no SeatViewManager, before the
        // holder is registered.
        Objects.requireNonNull(seatViewManager);
        seatViewManager.addSeatViewHolder(this);
    }

    /**
     * 设置麦位布局
     *
     * @param pos 麦序
     */
    public void setupLayout(int pos) {
        // The layoutInitialized flag makes this run only once per holder, even if it is called
        // again for a different position.
        if (itemView == null || layoutInitialized) {
            return;
        }
        layoutInitialized = true;
        // The container takes the configured seat size, index 0 for width and 1 for height, and is
        // aligned by its column: pos % 3 gives 0 for left, 1 for centre and 2 for right. For
        // example, pos 4 gives 1, so it is centred.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) seatContainer.getLayoutParams();
        int[] seatSize = SyleVelConfig.getInstance().getSeatSize();
        if (containerParams == null) {
            containerParams = new FrameLayout.LayoutParams(seatSize[0], seatSize[1]);
            seatContainer.setLayoutParams(containerParams);
        } else {
            containerParams.width = seatSize[0];
            containerParams.height = seatSize[1];
        }
        // 设置布局对齐方式，居左/居右/居中
        containerParams.gravity = ((pos % 3) == 0) ? Gravity.LEFT :
                ((pos % 3 == 1) ? Gravity.CENTER : Gravity.RIGHT);

        // 重置边距
        GridLayoutManager.LayoutParams layoutParams
                = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        int itemDiv = DisplayUtil.getDimenPx(R.dimen.cydemex_live_item_div);
        if (layoutParams == null) {
            layoutParams = new GridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }
        // Both vertical margins are set to 0 on the item's grid layout params.
        layoutParams.bottomMargin = 0;
        // 间距调整
        layoutParams.topMargin = 0;

        // Positions 0 and 3, the first seat of each row of three, give the small index an extra
        // left margin of one item divider.
        if (pos == 0 || 3 == pos) {
            RelativeLayout.LayoutParams littleIndexParams = (RelativeLayout.LayoutParams) littleIndexText.getLayoutParams();
            littleIndexParams.leftMargin = itemDiv;
        }
        flipWeaponSvga(pos);
    }

    public int getSeatPosition() {
        return this.position;
    }

    /**
     * 定义pos和seatView坐标对应关系
     *
     * @param pos 麦位序号
     */
    public void setPosition(int pos) {
        // The stored position is 0-based, but both index labels show it 1-based, so pos 0 displays
        // "1".
        this.position = pos;
        indexText.setText(String.valueOf(pos + 1));
        littleIndexText.setText(String.valueOf(pos + 1));
    }

    /**
     * Uses the seatData parameter, not the field. The selected mark is hidden when the seat is not
     * in the map or the team list is empty. It is shown only when the guest's uid is in the list,
     * and left unchanged when the guest uid is 0 or below.
     */
    public void updateSelected(SeatInfo seatData, List<Long> teamUserList, boolean inMap) {
        if (seatData == null) {
            return;
        }
        GuestInfo guestInfo = seatData.getGuest();
        if (!inMap || teamUserList.isEmpty()) {
            selectedView.setVisibility(View.INVISIBLE);
            return;
        }
        if (guestInfo.getUid() > 0) {
            // The long uid is boxed to Long, so contains matches by value against the list
            // entries.
            if (teamUserList.contains(guestInfo.getUid())) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 绑定用户信息
     */
    public void bindUserInfo(ServiceUserInfo userInfo) {
        // User info arriving for any uid other than the current one is dropped; the lookup may
        // belong to an earlier occupant of this recycled holder.
        if (userInfo == null || userInfo.getUid() != uid) {
            return;
        }
        Logger.debug("VideoPkBusinessSeatViewHolder", "setUserInfo uid:" + userInfo.getUid());
        guestNameText.setText(ellipsizeNick(userInfo.getNick()));
        userInfo.loadAvatar(guestAvatar);
        PerfTracker.recordCost("mf_channel_coreui_timecost", 0, AppEnv.now());
    }

    @Keep
    public long getUid() {
        return uid;
    }

    void setRippleActive(boolean showRipple) {
        // 避免其他原因引起启动波纹动画
        if (showRipple && radioContainer.getVisibility() == View.VISIBLE) {
            rippleBackground.startRippleAnimation();
        } else {
            rippleBackground.stopRippleAnimation();
        }
    }

    /**
     * 开始惩罚麦位特效
     *
     * @param punishmentResource 惩罚资源
     **/
    public void startPunishmentOnSeat(PunishmentResource punishmentResource) {
        // A non-empty SVGA URL takes priority over the image URL. If both are empty, nothing
        // changes.
        if (punishmentResource == null) {
            return;
        }
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "startPunishmentOnSeat called  mPos = %d  resource = %s", position, punishmentResource.toString());
        if (!StringUtil.isEmpty(punishmentResource.getSvgaUrl())) {
            playPunishmentWithSvga(punishmentResource);
        } else if (!StringUtil.isEmpty(punishmentResource.getImageUrl())) {
            punishmentImage.setVisibility(View.VISIBLE);
            ImageApi.INSTANCE.loadImage2(punishmentResource.getImageUrl(), punishmentImage);
        }
    }

    /**
     * 停止惩罚麦位特效
     **/
    public void stopPunishmentOnSeat() {
        // 停止惩罚效果
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "stopPunishmentOnSeat called  mPos = %d", position);
        // Clears the punishment SVGA and the punishment image alike.
        stopPunishmentSvga();
    }

    public void release() {
        Logger.debug("VideoPkBusinessSeatViewHolder", "release");
        // Disposes the composite before detaching the avatar frame, tearing down the overlay view
        // and unregistering from the SeatViewManager, which throws if it is absent.
        disposables.dispose();
        if (avatarFrame != null) {
            avatarFrame.onDetach();
        }
        if (seatOverlay != null) {
            View view = seatContainer;
            if (view != null && view instanceof ViewGroup) {
                seatOverlay.onDestroyView((ViewGroup) view);
            }
        }
        SeatViewManager seatViewManager = AppEnv.INSTANCE.getSeatViewManager();
        Objects.requireNonNull(seatViewManager);
        seatViewManager.removeSeatViewHolder(this);
    }

    /**
     * 绑定麦位相关业务数据
     *
     * @param pos  麦位位置
     * @param data 数据对象
     */
    public void bindSeatData(int pos, SeatInfo data) {
        // Both data and its guest are dereferenced without checks, so neither may be null. Death
        // status is bound before bindWeaponPlay, which reads deadState, and the cap before
        // updateState, which clears the cap for empty seats.
        this.seatData = data;
        if (SyleVelConfig.getInstance().isTimeCostEnabled()) {
            PerfTracker.recordCost("mf_channel_coreui_timecost", 0, AppEnv.now());
        }
        setPosition(pos);
        GuestInfo guestInfo = seatData.getGuest();
        long targetUid = guestInfo.getUid();
        Logger.debug("VideoPkBusinessSeatViewHolder", "setData uid:" + targetUid);
        // 死亡状态
        bindDeathStatus(targetUid);
        // 设置炮台信息
        bindCap(targetUid, pos);
        // 判断uid有效
        boolean isUidValid = isUidValid(targetUid);
        if (isUidValid) {
            // The field has to hold the new uid before bindGuestAvatar and bindRadio run, because
            // bindUserInfo rejects any info that does not match it.
            this.uid = targetUid;
            // 展示主播信息
            bindGuestAvatar(uid);
            updateState(0);
            // 收音机微波动画
            bindRadio(uid);
            // The ban icon is shown when the guest is not in the chorus, and hidden when they are.
            bindMicBan(!VideoPlayerManager.INSTANCE.isUserInChorus(uid));
            bindDiamondScore(seatData.getScore());
            bindContributor(seatData.getContributorUid(), seatData.getContributorAvatar());
            // 分数状态更新
            bindScoreState(seatData.getState());
            bindLbsCity(guestInfo.getProvince(), guestInfo.getCity(), uid);
            updateIndexBackground(false);
            bindWeaponPlay(true);
        } else {
            // With uid 0, the radio stays hidden and the avatar frame and later cached user-info
            // lookups are tied to no user.
            this.uid = 0;
            // 同步业务信息
            updateState(1);
            // Runs after updateState(1), so an active seat index from SyleVelConfig moves the
            // empty seat on to state 2.
            syncStateWithSyleVel();
            // 隐藏收音机
            updateRadioVisibility(false);
            bindMicBan(false);
            bindContributor(0, "");
            bindScoreState(0);
            bindLbsCity(null, null, 0L);
            bindWeaponPlay(false);
        }
        if (!SyleVelConfig.getInstance().isTimeCostSkipped()) {
            PerfTracker.recordCost("mf_channel_coreui_timecost", 0, AppEnv.now());
        }
        if (avatarFrame != null) {
            avatarFrame.bindUid(uid);
        }
        if (seatOverlay != null) {
            // The overlay gets the raw guest uid, while the avatar frame above gets the field,
            // which is 0 for an empty seat.
            seatOverlay.onSeatUserChanged(targetUid);
        }
    }

    @Override
    public void onClick(View view) {
        // The shared throttle drops taps that come too close together before any state is checked.
        if (!clickGuard.allowClick()) {
            return;
        }
        Logger.debugArgs("VideoPkBusinessSeatViewHolder", "mState %s ", state);
        // 业务逻辑 进入约战区域
        if (state == 1) {
            // In state 1 the click enters this seat's team, but only after the permission check
            // with code 3 passes.
            if (!MidaTiaManager.INSTANCE.checkPermission(3)) {
                return;
            }
            MidaTiaManager.INSTANCE.enterTeam(((RxFragment) hostComponent).getActivity(), seatData.getTeamType());
            return;
        }
        if (state == 0) {
            // The local uid shadows the field with the same value. For an occupied seat,
            // contributor rank lists of types 0 and 1 are both requested; in state 2 only the
            // permission check runs.
            long uid = getUid();
            // 请求对应嘉宾的贡献值
            if (uid != 0) {
                PluginRegistry.getPlugin(LovePluginVideoPkModel.class).reqContributorRankList(uid, 0);
                PluginRegistry.getPlugin(LovePluginVideoPkModel.class).reqContributorRankList(uid, 1);
            }
        } else {
            MidaTiaManager.INSTANCE.checkPermission(3);
        }
    }
}
