/*
 * Renders one seat cell of a grid-based video dating room and handles taps on it. bind takes a
 * GuestInfo and drives the seat's occupant, its seat state (user, empty or locked), score text,
 * score-state overlay, contributor avatar, location label and cap badge. The occupant id in
 * seatUid and the contributor id in contributorUid are the shared keys that asynchronous user-info
 * and avatar results are checked against before they touch the views. Each Rx subscription is
 * bound to the hosting RxFragment's lifecycle and kept in one CompositeDisposable.
 * onAttachedToWindow and release are a pair: the first registers the holder with the seat view
 * manager and builds the seat delegate's view, the second disposes the subscriptions and undoes
 * both.
 */
package com.yy.love.multi.party.view;

import loverevent.PublishLoverEvent;

import seatevent.ShowSeatEvent;

import session.UserSession;

import videoplayer.VideoPlayerManager;

import uikit.FontProvider;

import com.duowan.cydemex.util.ToastUtil;

import lbs.LbsCityService;

import com.yy.mobile.util.log.Logger;

import perf.PerfTracker;

import userinfo.UserInfoCache;

import router.HousePartyRouter;

import channel.SessionInfo;

import env.AppEnv;

import consumer.UserInfoConsumer;

import seat.SeatFloatView;

import guestseat.GuestSeatDelegate;

import guest.GuestInfo;

import guest.CapInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;
import com.biz.love.multiplayer.sylevel.ui.view.UserAvatarBlurBitmapUtils;
import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.image.ImageRequest;
import com.cydemex.gameapi.media.VideoPlayStatus;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.widget.CircleImageView;
import com.cydemex.mobile.widget.RippleBackground;
import com.cydemex.mobile.gamewidget.AvatarFrameDelegate;
import com.cydemex.mobile.publishlover.PublishLoverComponent;
import com.cydemex.mobile.util.DisplayUtil;
import com.cydemex.mobile.util.StringUtil;
import com.cydemex.mobile.util.ErrorLogger;
import com.cydemex.mobile.util.SvgaPlayer;
import com.cydemex.mobile.util.ClickThrottle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Clicks anywhere on the item view come to onClick; the three SEAT_STATE constants are the values
 * setSeatState and onClick expect, with 0 meaning an occupied seat.
 */
public class BusinessSeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int SEAT_STATE_EMPTY = 1;
    public static final int SEAT_STATE_LOCK = 2;
    public static final int SEAT_STATE_USER = 0;
    private static final String TAG = "BusinessSeatViewHolder";
    private SafeComponent component;
    private ClickThrottle clickChecker;
    private ImageView guestMicBan;
    private ImageView capImage;
    private ImageView guestCapImage;
    private TextView lbsText;
    private View selectedLayout;
    private CircleImageView onSeatGuestAvatar;
    private RippleBackground rippleBackground;
    private TextView littleIndexText;
    private ImageView radioBg;
    private TextView indexText;

    private TextView guestNameText;
    private TextView guestScoreText;
    private TextView capLevelText;
    
    private TextView dangerousTipText;
    private RelativeLayout infoLayout;

    private View seatContainer;
    private View seatInfoContainer;
    private View guestInfoContainer;

    private View radioContainer;
    // guest id

    private long seatUid = UserSession.INSTANCE.myUid();
    /**
     * Starts as SEAT_STATE_EMPTY. bind moves it to SEAT_STATE_USER for a guest, or through
     * clearSeat to EMPTY or LOCK, and onClick branches on it.
     */
    private int seatState = SEAT_STATE_EMPTY;
    /**
     * Set by the first applyItemLayout call, so sizing and gravity are applied once per holder
     * even if it is later bound at another position.
     */
    private boolean layoutApplied = false;

    private SeatFloatView seatComponent;
    private AvatarFrameDelegate avatarFrame;

    private SVGAImageView guestSvga;
    /**
     * Last value passed to setScoreState; -1 is used for an empty seat and 0 is the constructor
     * default.
     */
    private int scoreState = -1;
    private long contributorUid; // 贡献者uid
    private CircleImageView richAvatar;

    /**
     * Reused across cap animations; playCapScaleAnim cancels it and strips its listeners before
     * each restart.
     */
    private AnimatorSet scaleAnimator;

    /**
     * Zero-based position from setPosition; shown as position + 1 and used as the seat user's
     * label in the lover event.
     */
    private int seatPosition;

    /**
     * Holds every subscription this holder makes; after release disposes it, RxJava disposes any
     * later add at once, so a released holder loads nothing more.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Subscription for the current occupant's info, kept apart so setSeatUser can drop just this
     * one when the occupant changes.
     */
    private Disposable seatUserDisposable;

    /**
     * The ClickThrottle gates onClick; the component must be an RxFragment, because every
     * subscription casts it to bind to its lifecycle and a different type throws
     * ClassCastException.
     */
    public BusinessSeatViewHolder(View v, SafeComponent component, ClickThrottle clickThrottle) {
        super(v);
        this.component = component;
        this.clickChecker = clickThrottle;
        initViews();
        // Needs initViews first, since setScoreState touches the SVGA view, the small index text
        // and the danger tip; state 0 starts with no overlay and no tip.
        setScoreState(0);
        if (itemView != null) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Looks up every child view once; with a null item view all view fields stay null.
     */
    private void initViews() {
        if (itemView == null) return;
        seatContainer = itemView.findViewById(R.id.cydemex_seat_container);
        seatInfoContainer = itemView.findViewById(R.id.sylevel_seat_info_container);

        indexText = itemView.findViewById(R.id.sylevel_index);
        indexText.setTypeface(FontProvider.getTypeface());

        dangerousTipText = itemView.findViewById(R.id.sylevel_guest_dangerous_tip);
        dangerousTipText.setVisibility(View.GONE);

        guestInfoContainer = itemView.findViewById(R.id.sylevel_guest_info_container);

        selectedLayout = itemView.findViewById(R.id.ly_selcted);
        lbsText = itemView.findViewById(R.id.sylevel_lbs_tv);
        littleIndexText = itemView.findViewById(R.id.sylevel_little_index);
        guestCapImage = itemView.findViewById(R.id.cydemex_guest_cap_iv);
        capImage = itemView.findViewById(R.id.sylevel_cap);
        capLevelText = itemView.findViewById(R.id.sylevel_cap_level_tv);
        infoLayout = itemView.findViewById(R.id.cydemex_sylevel_info_rl);
        guestNameText = itemView.findViewById(R.id.sylevel_guest_name);
        guestScoreText = itemView.findViewById(R.id.sylevel_guest_score);
        guestScoreText.setTypeface(FontProvider.getTypeface());

        richAvatar = itemView.findViewById(R.id.sylevel_rich_avatar);
        guestSvga = itemView.findViewById(R.id.sylevel_guest_svga);

        radioContainer = itemView.findViewById(R.id.sylevel_radio_container);
        radioBg = itemView.findViewById(R.id.cydemex_sylevel_radio_bg);
        onSeatGuestAvatar = itemView.findViewById(R.id.cydemex_sylevel_on_seat_guest);
        rippleBackground = itemView.findViewById(R.id.dc_voice_ripple);
        guestMicBan = itemView.findViewById(R.id.cydemex_guest_mic_ban);

        richAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PerfTracker.report("52701", "0112");
            }
        });

        SVGAImageView avatarFrameView = itemView.findViewById(R.id.cydemex_guest_avatar_frame);
        // The predicate receives a user id and decides whether the avatar frame is drawn for that
        // user.
        avatarFrame = new AvatarFrameDelegate(avatarFrameView, uid -> {
            // 根据视频响应状态设置是否显示头像框，视频不响应视频时才显示视频框
            return VideoPlayerManager.INSTANCE.getVideoPlayStatus(uid) != VideoPlayStatus.PLAYING;
        });

        // Created here, but its view is only built in onAttachedToWindow and torn down in release.
        seatComponent = new GuestSeatDelegate(SeatRole.GUEST);
    }

    /**
     * 根据等级返回对应图片
     */
    private int getCapLevelDrawable(int level) {
        // Levels 1 to 7 map to bundled drawables; any other level, such as 0 or 8, gives -1, which
        // updateSyleVelCap passes on unchanged as the resource id.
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
     * 最多显示6个汉字
     */
    private String ellipsizeNick(String nick) {
        // A name longer than six characters is cut with subSequenceByEmojiReader(nick, 0, 6) and
        // gets "..." appended, so an eight-character name becomes six plus "..."; null, empty or
        // short names come back as they are.
        if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
            return LbsCityService.INSTANCE.subSequenceByEmojiReader(nick, 0, 6) + "...";
        }
        return nick;
    }

    /**
     * Counts as playing only while the SVGA view is visible and either reports animating or holds
     * a running Animatable drawable; tryStartResultAnim uses this to avoid restarting over an
     * animation already on screen.
     */
    private boolean isSvgaPlaying() {
        Drawable drawable = guestSvga.getDrawable();
        boolean isPlaying = (drawable instanceof Animatable) && ((Animatable) drawable).isRunning();
        return (guestSvga.getVisibility() == View.VISIBLE
                && (guestSvga.isAnimating() || isPlaying));
    }

    /**
     * 加载个人背景
     */
    private void loadUserBlurBgImage(long uid, ImageView imageView) {
        // Tries a cached blurred avatar first, then loads the avatar and blurs it off the main
        // thread.
        Logger.debugf(TAG, "loadUserBlurBgImage uid:%d", uid);
        if (uid > 0) {
            // A cached drawable with a live bitmap is shown and the method returns without a
            // query; with no cache entry the default video background is shown while the query
            // runs; a cached drawable whose bitmap is null or recycled leaves the view as is and
            // goes on to the query. A uid of 0 or less skips both and goes straight to the query.
            BitmapDrawable cacheBitmap = UserAvatarBlurBitmapUtils.getUserBlurBitmap(null, uid, 0);
            if (cacheBitmap != null) {
                Logger.debug(TAG, "loadUserBlurBgImage hit cache");
                if (cacheBitmap.getBitmap() != null && !cacheBitmap.getBitmap().isRecycled()) {
                    Logger.debug(TAG, "loadUserBlurBgImage hit cache setImageDrawable");
                    imageView.setImageDrawable(cacheBitmap);
                    return;
                }
            } else {
                imageView.setImageResource(R.drawable.cydemex_sylevel_video_bg);
            }
        }

        // 50 dp is both the avatar load size and the size handed to the blur helper.
        int imageSize = DisplayUtil.dp(50);

        Disposable disposable =
                UserInfoCache.INSTANCE.getQueryUserInfoObservable(uid)
                        .flatMap(new Function<UserInfo2, ObservableSource<ImageRequest>>() {
                            @Override
                            public ObservableSource<ImageRequest> apply(UserInfo2 userInfo2) {
                                return ImageApi.loadAvatarBitmap(userInfo2, imageSize, imageSize);
                            }
                        })
                        .map(new Function<ImageRequest, BitmapDrawable>() {
                            @Override
                            public BitmapDrawable apply(ImageRequest image2) {
                                BitmapDrawable bitmapDrawableNew =
                                        UserAvatarBlurBitmapUtils.getUserBlurBitmap(image2.getBitmap(), uid, imageSize);

                                // An empty BitmapDrawable has no bitmap, so showBlurBg below turns
                                // it into the default background rather than a blank image.
                                if (null == bitmapDrawableNew) {
                                    Logger.error(TAG, "userBlurBitmap is null");
                                    bitmapDrawableNew = new BitmapDrawable();
                                }
                                return bitmapDrawableNew;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((RxFragment) component).bindToLifecycle())
                        .subscribe(new UserInfoConsumer() {
                            @Override
                            public void onResult(Object o) {
                                // The seat may have changed occupant while this was loading; a
                                // result for any uid other than the current seatUid is dropped.
                                if (uid == seatUid) {
                                    showBlurBg((BitmapDrawable) o);
                                }
                            }

                            public void showBlurBg(BitmapDrawable bitmapDrawable) {
                                if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
                                    imageView.setImageDrawable(bitmapDrawable);
                                } else {
                                    imageView.setImageResource(R.drawable.cydemex_sylevel_video_bg);
                                }
                            }
                        }, ErrorLogger.errorConsumer(TAG));

        disposables.add(disposable);
    }

    /**
     * Scales the score to a unit and keeps two decimals by truncation, not rounding: 123456 gives
     * 12345600 / 10000 = 1234, then 12.34 and "12.34万"; 250000000 gives "2.50亿"; below 10000,
     * negatives included, the raw number is returned, so 9999 gives "9999".
     */
    private String formatScore(long score) {
        int unit;
        String suffix;
        if (score >= 100000000) {
            unit = 100000000;
            suffix = "亿";
        } else if (score / 10000.0 >= 1) {
            unit = 10000;
            suffix = "万";
        } else {
            unit = 1;
            suffix = "";
        }
        // score * 100L / unit is long division, so digits past the second decimal are dropped
        // before the float divide.
        float f = score * 100L / unit / 100.f;
        DecimalFormat df = new DecimalFormat("##0.00");
        return TextUtils.isEmpty(suffix) ? score + "" : df.format(f) + suffix;
    }

    /**
     * Plays a one-shot pop on the view: scale drops to 0.45 at a quarter of the duration, grows to
     * 1.2 at half, holds to three quarters and returns to 1. With the 1000 ms used by
     * updateSyleVelCap, the keyframes fall at 250, 500, 750 and 1000 ms.
     */
    private void playCapScaleAnim(final View v, int duration, final int restTime) {
        // Listeners are removed after cancel, so each run carries a single end listener.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
        } else {
            scaleAnimator = new AnimatorSet();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(.25f, 0.45f),
                        Keyframe.ofFloat(.5f, 1.2f),
                        Keyframe.ofFloat(.75f, 1.2f),
                        Keyframe.ofFloat(1f, 1f)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(.25f, 0.45f),
                        Keyframe.ofFloat(.5f, 1.2f),
                        Keyframe.ofFloat(.75f, 1.2f),
                        Keyframe.ofFloat(1f, 1f))
        );
        // The set's duration overrides the child animator's own duration.
        scaleAnimator.setDuration(duration);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.play(animator);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs restTime ms after the end, e.g. 300 ms from updateSyleVelCap.
                YYTaskExecutor.E(new Runnable() {
                    @Override
                    public void run() {
                        v.clearAnimation();
                    }
                }, restTime);
            }
        });
        scaleAnimator.start();
    }

    /**
     * Must be balanced by release. The seat view manager must exist here, or requireNonNull
     * throws.
     */
    public void onAttachedToWindow() {
        Logger.trace(TAG, "attachToWiindow");
        if (null != avatarFrame) {
            avatarFrame.init();
        }

        // The seat delegate's view is built only when the container is a ViewGroup; release checks
        // the same condition before destroying it.
        if (seatComponent != null && seatContainer != null && seatContainer instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) seatContainer;
            seatComponent.onCreateView(viewGroup);
        }
        Objects.requireNonNull(AppEnv.INSTANCE.getSeatViewManager()).addSeatViewHolder(this);
    }

    /**
     * Sizes the seat container from the configured seat size (index 0 width, index 1 height) and
     * aligns it by column in a three-wide grid: position % 3 gives 0 left, 1 center, 2 right, so
     * position 4 is centered and 5 right-aligned.
     */
    public void applyItemLayout(int position) {
        if (itemView != null && !layoutApplied) {
            layoutApplied = true;
            FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) seatContainer.getLayoutParams();
            int[] seatSize = SyleVelConfig.getInstance().getSeatSize();
            if (containerLayoutParams == null) {
                containerLayoutParams = new FrameLayout.LayoutParams(seatSize[0], seatSize[1]);
                seatContainer.setLayoutParams(containerLayoutParams);
            } else {
                containerLayoutParams.width = seatSize[0];
                containerLayoutParams.height = seatSize[1];
            }
            switch (position % 3) {
                case 0:
                    containerLayoutParams.gravity = Gravity.LEFT;
                    break;
                case 1:
                    containerLayoutParams.gravity = Gravity.CENTER;
                    break;
                default:
                    containerLayoutParams.gravity = Gravity.RIGHT;
                    break;
            }

            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();

            DisplayUtil.dimenPx(R.dimen.cydemex_live_item_div);
            if (lp == null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                lp = new GridLayoutManager.LayoutParams(-1, -2);
                itemView.setLayoutParams(lp);
            }
            lp.bottomMargin = 0;
            lp.topMargin = 0;

            // Only positions 0 and 3 give the small index a left margin; position 0 also gets its
            // own index background.
            if (position == 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.littleIndexText.getLayoutParams();
                params.leftMargin = DisplayUtil.dimenPx(R.dimen.cydemex_live_item_div);
                littleIndexText.setBackgroundResource(R.drawable.cydemex_video_index1_bg);

            } else if (3 == position) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.littleIndexText.getLayoutParams();
                params.leftMargin = DisplayUtil.dimenPx(R.dimen.cydemex_live_item_div);
            }
        }
    }

    /**
     * Disposing the composite here is final, so the holder should not be bound again afterwards.
     */
    public void release() {
        Logger.trace(TAG, "release");
        disposables.dispose();
        if (null != avatarFrame) {
            avatarFrame.release();
        }

        if (seatComponent != null && seatContainer != null && seatContainer instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) seatContainer;
            seatComponent.onDestroyView(viewGroup);
        }
        Objects.requireNonNull(AppEnv.INSTANCE.getSeatViewManager()).removeSeatViewHolder(this);
    }

    /**
     * Order matters: setVideoGuest stores the new seatUid first, and the own-video check, the
     * blurred background and the user-info callbacks compare against it. A null guest or a uid of
     * 0 or less clears the seat, hides the contributor and location, and drops the score state to
     * -1.
     */
    public void bind(int position, GuestInfo guestInfo) {
        // 停止查询
        SyleVelConfig roomConfig = SyleVelConfig.getInstance();
        if (roomConfig.shouldStopCount()) {
            LbsCityService.INSTANCE.stopUICount();
        }

        setPosition(position);
        long uid = 0;
        if (guestInfo != null && guestInfo.getUid() > 0) {
            Logger.debug(TAG, "videoDatingGuestInfo :" + guestInfo);
            setVideoGuest(guestInfo.getUid());

            // The local user's tile shows the avatar container according to the room's self-video
            // setting; anyone else's shows it whenever their video is not PLAYING.
            if (seatUid == UserSession.INSTANCE.myUid()) {
                boolean ownVideoEnable = roomConfig.isSelfVideoEnabled();
                setUserVisible(ownVideoEnable);
            } else {
                boolean videoOnByUid = VideoPlayStatus.PLAYING !=
                        VideoPlayerManager.INSTANCE.getVideoPlayStatus(guestInfo.getUid());
                setUserVisible(videoOnByUid);//非播放状态显示个人头像
            }

            // 麦克风禁言
            boolean isMicBan = !VideoPlayerManager.INSTANCE.isUserInChorus(guestInfo.getUid());
            // The mic-ban icon shows whenever the guest is not reported as in chorus.
            setMicBan(isMicBan);

            // 分数展示
            setScore(guestInfo.getScore());
            //贡献者信息
            setContributor(guestInfo.getContributorUid(), guestInfo.getContributorName());
            //比分状态
            setScoreState(guestInfo.getScoreState());

            showLbsCity(guestInfo.getProvince(), guestInfo.getCity(), guestInfo.getUid());

            uid = guestInfo.getUid();
        } else {
            // seatUid still holds the previous occupant here, but with false the container is
            // hidden either way.
            setUserVisible(false);
            setMicBan(false);
            clearSeat();
            setContributor(0, "");
            setScoreState(-1);
            showLbsCity(null, null, 0);
        }

        // Receives 0 for an empty seat, matching what clearSeat already passed through
        // setSeatUser.
        if (null != avatarFrame) {
            avatarFrame.updateUserId(uid);
        }

        // A null guest returns early, so an emptied seat keeps whatever cap views were last shown.
        updateSyleVelCap(guestInfo);
    }

    /**
     * Stores the zero-based position and shows it one-based in both index texts, e.g. position 0
     * shows "1".
     */
    public void setPosition(int position) {
        seatPosition = position;
        indexText.setText(String.valueOf(position + 1));
        littleIndexText.setText(String.valueOf(position + 1));
    }

    /**
     * Shows the selection highlight only in select-all mode with a non-empty list that contains
     * this guest's uid. The uid is boxed to Long for contains, so the list must hold Long values
     * to match. A null guest, or a guest with uid 0 or less in select-all mode, leaves the
     * highlight as it was.
     */
    public void updateSelectState(GuestInfo guestInfo, List selectedUid, boolean hasSelectedAll) {
        if (guestInfo == null) {
            return;
        }
        if (!hasSelectedAll || selectedUid.isEmpty()) {
            selectedLayout.setVisibility(View.INVISIBLE);
        } else {
            if (guestInfo.getUid() <= 0) {
                return;
            }
            if (selectedUid.contains(guestInfo.getUid())) {
                selectedLayout.setVisibility(View.VISIBLE);
                selectedLayout.setBackgroundResource(R.drawable.ico_gift_select_video_bg);
            } else {
                selectedLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Name and avatar are applied only when the info belongs to the current seatUid, so late
     * results for a previous occupant are ignored.
     */
    public void setUserInfo(UserInfo2 userInfo) {
        if (userInfo != null && userInfo.getUid() == seatUid) {
            guestNameText.setText(ellipsizeNick(userInfo.getNick()));

            ImageApi.loadAvatar(userInfo, onSeatGuestAvatar);
            LbsCityService.INSTANCE.stopUICount();
        } else {
            Logger.trace(TAG, "setUserInfo null");
        }
    }

    /**
     * The ripple starts only while the avatar container is visible; in every other case it is
     * stopped.
     */
    public void setRippleState(boolean shouldOn) {
        if (shouldOn && radioContainer.getVisibility() == View.VISIBLE) {
            rippleBackground.start();
        } else {
            rippleBackground.stop();
        }
    }

    /**
     * A seat matching everybodyLoveUid is checked first and counts as the winner; one matching
     * noBodyLoveUid plays the other animation. No match or an empty URL plays nothing, and an
     * animation already on screen is left alone.
     */
    public void tryStartResultAnim(long everybodyLoveUid, String everybodyLoveAnim,
                                   long noBodyLoveUid, String noBodyLoveAnim) {
        Logger.trace(TAG, "tryStartResultAnim"
                + " everybodyLoveUid:" + everybodyLoveUid
                + ",everybodyLoveAnim:" + everybodyLoveAnim
                + ",noBodyLoveUid:" + noBodyLoveUid
                + ",noBodyLoveAnim:" + noBodyLoveAnim
                + ",isGamePlaying:" + SyleVelConfig.getInstance().isGamePlaying());
        boolean isResult = false;
        String playAnimUrl = "";
        if (seatUid == everybodyLoveUid) {
            isResult = true;
            playAnimUrl = everybodyLoveAnim;
        } else if (seatUid == noBodyLoveUid) {
            playAnimUrl = noBodyLoveAnim;
        }

        if (!TextUtils.isEmpty(playAnimUrl)) {
            if (isSvgaPlaying()) {
                Logger.trace(TAG, "tryStartResultAnim is in playing state " + this.hashCode());
                return;
            }

            PerfTracker.report("52701", "0136");

            startSvgaOnSeat(playAnimUrl, isResult);
        }
    }

    /**
     * Both the seat user and the contributor must be known; either uid of 0 or less logs and
     * returns.
     */
    private void playSvgaWithContributor() {
        if (seatUid <= 0 || contributorUid <= 0) {
            Logger.errorf(TAG, "[playSvgaWithContributor] wrong uid, mUid: %d, contributor: %d", seatUid, contributorUid);
            return;
        }
        // Emits both uids, loads user info and a 50 dp avatar for each, keeps only results for
        // those two uids, and maps each to a LoverInfo; buffer(2).take(1) then hands the first two
        // on as one list.
        Disposable disposable = Observable.just(seatUid, contributorUid)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Function<Long, ObservableSource<UserInfo2>>() {
                    @Override
                    public ObservableSource<UserInfo2> apply(Long uid) {
                        Logger.infof(TAG, "[playSvgaWithContributor] getQueryUserInfoObservable uid: %d", uid);
                        return UserInfoCache.INSTANCE.getQueryUserInfoObservable(uid);
                    }
                })
                .filter(new Predicate<UserInfo2>() {
                    @Override
                    public boolean test(UserInfo2 userInfo2) {
                        Logger.infof(TAG, "[playSvgaWithContributor] filer user info: %s", userInfo2);
                        return userInfo2 != null && (userInfo2.getUid() == seatUid || userInfo2.getUid() == contributorUid);
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMap(new Function<UserInfo2, ObservableSource<ImageRequest>>() {
                    @Override
                    public ObservableSource<ImageRequest> apply(UserInfo2 userInfo2) {
                        Logger.infof(TAG, "[playSvgaWithContributor] loadAvatarBitmap user info: %s", userInfo2);
                        return ImageApi.loadAvatarBitmap(userInfo2, DisplayUtil.dp(50), DisplayUtil.dp(50));
                    }
                })
                .observeOn(Schedulers.io())
                .filter(new Predicate<ImageRequest>() {
                    @Override
                    public boolean test(ImageRequest orderImageBitmapData) {
                        Logger.infof(TAG, "[playSvgaWithContributor] filter bitmap data: %s", orderImageBitmapData);
                        return orderImageBitmapData != null &&
                                (orderImageBitmapData.getUid() == seatUid || orderImageBitmapData.getUid() == contributorUid);
                    }
                })
                .map(new Function<ImageRequest, PublishLoverComponent.LoverInfo>() {
                    @Override
                    public PublishLoverComponent.LoverInfo apply(ImageRequest bitmapData) {
                        PublishLoverComponent.LoverInfo loverInfo = new PublishLoverComponent.LoverInfo();
                        loverInfo.uid = bitmapData.getUid();
                        loverInfo.avatar = bitmapData.getBitmap() != null ? new BitmapDrawable(bitmapData.getBitmap()) : null;
                        loverInfo.avatarUrl = bitmapData.getAvatarUrl();
                        loverInfo.nick = bitmapData.getNick();
                        // The seat user is labelled with the one-based seat number, e.g. "3" for
                        // position 2; the contributor gets the fixed label.
                        loverInfo.label = bitmapData.getUid() == seatUid ? String.valueOf(seatPosition + 1) : "土豪";
                        Logger.infof(TAG, "[playSvgaWithContributor] map publish data, avatar: %s, love: %s", bitmapData, loverInfo);
                        return loverInfo;
                    }
                }).buffer(2).take(1).compose(((RxFragment) component).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoConsumer() {
                    @Override
                    public void onResult(Object o) {
                        publishLovers((List<PublishLoverComponent.LoverInfo>) o);
                    }

                    // The first entry for seatUid becomes the left lover and any other entry the
                    // right, so if both entries match seatUid the second still goes right.
                    public void publishLovers(List<PublishLoverComponent.LoverInfo> loverInfoList) {
                        Logger.debug(TAG, "[playSvgaWithContributor] subscribe");
                        PublishLoverComponent.LoverInfo leftLover = null;
                        PublishLoverComponent.LoverInfo rightLover = null;
                        for (PublishLoverComponent.LoverInfo info : loverInfoList) {
                            if (info.uid == seatUid && leftLover == null) {
                                leftLover = info;
                            } else {
                                rightLover = info;
                            }
                        }
                        Logger.debug("IYYLoveCallback_publishLover_EventArgs", "send from BusinessSeatViewHolder");
                        HousePartyRouter.INSTANCE.post(new PublishLoverEvent(leftLover, rightLover, true));
                    }
                }, ErrorLogger.errorConsumer(TAG));

        disposables.add(disposable);
    }

    /**
     * 比分等结算结果
     */
    private void setScoreState(int scoreState) {
        // State 0 hides and clears the overlay SVGA with the normal index color; 1 shows the
        // overlay with the win color; 2 shows the overlay with the normal color plus the danger
        // tip; any other value, such as -1 for an empty seat, hides the overlay and leaves the
        // text color alone. Only state 2 shows the tip.
        this.scoreState = scoreState;
        Logger.debug(TAG, "setScoreState:" + scoreState);
        int color = R.color.cydemex_sylevel_guest_index_text_normal;
        boolean dangerousTip = true;
        switch (scoreState) {
            case 0:
                guestSvga.setVisibility(View.INVISIBLE);
                guestSvga.stopAnimation();
                guestSvga.setImageDrawable(null);
                dangerousTip = false;
                break;
            case 1:
                color = R.color.cydemex_sylevel_guest_index_text_win;
                guestSvga.setVisibility(View.VISIBLE);
                dangerousTip = false;
                break;
            case 2:
                guestSvga.setVisibility(View.VISIBLE);
                break;
            default:
                guestSvga.setVisibility(View.INVISIBLE);
                color = 0;
                dangerousTip = false;
                break;
        }

        // color 0 marks the default branch, where the index keeps its previous color.
        if (color != 0) {
            littleIndexText.setTextColor(ContextCompat.getColor(AppEnv.INSTANCE.getContext(), color));
        }
        if (dangerousTip)
            dangerousTipText.setVisibility(View.VISIBLE);
        else dangerousTipText.setVisibility(View.GONE);
    }

    /**
     * setSeatUser(0) drops the occupant's subscription and avatar; the seat is then marked empty
     * and refreshSeatState may turn it into locked.
     */
    private void clearSeat() {
        setSeatUser(0);
        setSeatState(SEAT_STATE_EMPTY);

        refreshSeatState();
    }

    /**
     * With an active seat index (anything but -1) an empty seat becomes locked; with -1 a locked
     * seat goes back to empty. An occupied seat is left unchanged.
     */
    private void refreshSeatState() {
        int activeSeatIndex = SyleVelConfig.getInstance().getActiveSeatIndex();
        if (activeSeatIndex != -1 && seatState == SEAT_STATE_EMPTY) {
            setSeatState(SEAT_STATE_LOCK);
        } else if (activeSeatIndex == -1 && seatState == SEAT_STATE_LOCK) {
            setSeatState(SEAT_STATE_EMPTY);
        }
    }

    /**
     * 设置座位所属用户
     */
    private void setSeatUser(long uid) {
        // seatUid is written first, so the cached setUserInfo call and every later callback
        // compare against the new occupant.
        seatUid = uid;
        if (seatUserDisposable != null) {
            disposables.remove(seatUserDisposable);
            seatUserDisposable = null;
        }
        // A uid of 0 or less runs no query; an empty path is handed to the avatar view, and the
        // location counter is stopped when the room has no video guest.
        if (uid > 0) {
            UserInfoCache cacheHelper = UserInfoCache.INSTANCE;
            UserInfo2 cacheUserInfo = cacheHelper.getCacheUserInfo(uid);
            // Cached info is shown at once and the query below refreshes it. Each call replaces
            // the previous subscription, which is disposed.
            setUserInfo(cacheUserInfo);
            Disposable disposable = cacheHelper.getQueryUserInfoObservable(uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxFragment) component).bindToLifecycle())
                    .subscribe(new UserInfoConsumer() {
                        @Override
                        public void onResult(Object o) {
                            showUser((UserInfo2) o);
                        }

                        public void showUser(UserInfo2 userInfo) {
                            BusinessSeatViewHolder.this.setUserInfo(userInfo);
                        }
                    }, ErrorLogger.errorConsumer(TAG));

            disposables.add(disposable);
            seatUserDisposable = disposable;
        } else {
            ImageApi.loadImage2("", onSeatGuestAvatar);
            if (!SyleVelConfig.getInstance().hasVideoGuest()) {
                LbsCityService.INSTANCE.stopUICount();
            }
        }
        // The avatar frame and the seat delegate are told of every change, including 0 for an
        // empty seat.
        if (null != avatarFrame) {
            avatarFrame.updateUserId(uid);
        }

        if (null != seatComponent) {
            seatComponent.onSeatUserChanged(uid);
        }
    }

    /**
     * 设置座位状态
     * 用户是否在座椅上
     *
     * @param seatState SEAT_STATE_USER 用户
     *                  SEAT_STATE_EMPTY 空位
     *                  SEAT_STATE_LOCK  锁定的座位
     */
    private void setSeatState(int seatState) {
        // Empty and locked look the same: seat info shown, guest info hidden, opaque item
        // background. An occupied seat shows guest info on a transparent background; any other
        // value only updates the field.
        this.seatState = seatState;
        int normalColor = AppEnv.INSTANCE.getContext().getResources().getColor(R.color.cydemex_sylevel_business_item_bg);

        switch (this.seatState) {
            case SEAT_STATE_EMPTY:
            case SEAT_STATE_LOCK:
                seatInfoContainer.setVisibility(View.VISIBLE);
                guestInfoContainer.setVisibility(View.GONE);

                seatContainer.setBackgroundColor(normalColor);
                break;
            case SEAT_STATE_USER:
                seatInfoContainer.setVisibility(View.GONE);
                guestInfoContainer.setVisibility(View.VISIBLE);
                seatContainer.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
    }

    /**
     * 视频约会用户
     */
    private void setVideoGuest(long uid) {
        // The occupant is set before the state, so the user-info load has already started when the
        // guest views become visible.
        setSeatUser(uid);
        setSeatState(SEAT_STATE_USER);
    }

    /**
     * 设置座位得分
     */
    private void setScore(long score) {
        guestScoreText.setText(formatScore(score));
    }

    /*
    贡献者
     */
    private void setContributor(long uid, String profile) {
        // contributorUid is stored before the query, so showContributor drops a result once
        // another contributor has replaced this one; only the first emitted info is used.
        contributorUid = uid;
        if (contributorUid > 0) {
            //出现了贡献者
            richAvatar.setVisibility(View.VISIBLE);
            Disposable disposable = UserInfoCache.INSTANCE.getQueryUserInfoObservable(uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxFragment) component).bindToLifecycle())
                    .take(1)
                    .subscribe(new UserInfoConsumer() {
                        @Override
                        public void onResult(Object o) {
                            showContributor((UserInfo2) o);
                        }

                        public void showContributor(UserInfo2 userInfo) {
                            if (null != userInfo && userInfo.getUid() == contributorUid) {

                                Logger.debugf(TAG, "setContributor name %s , img %s ",
                                        userInfo.getNick(), userInfo.getAvatarUrlByUserInfo());
                                ImageApi.loadAvatar(userInfo, richAvatar);
                                LbsCityService.INSTANCE.stopUICount();
                            }
                        }
                    }, ErrorLogger.errorConsumer(TAG));

            disposables.add(disposable);
        } else {
            // A uid of 0 or less just hides the contributor avatar.
            richAvatar.setVisibility(View.GONE);
        }
    }

    private void setMicBan(boolean ban) {
        // The icon's visibility is the only stored ban state; setting VISIBLE also reapplies the
        // icon image.
        boolean isBan = guestMicBan.getVisibility() == View.VISIBLE;
        if (isBan == ban) { // 状态一致不处理
            return;
        }
        Logger.debugf(TAG, "setMicBan %b", ban);
        if (ban) {
            guestMicBan.setVisibility(View.VISIBLE);
            guestMicBan.setImageResource(R.drawable.cydemex_sylevel_mic_ban_icon);
        } else {
            guestMicBan.setVisibility(View.GONE);
        }
    }


    /**
     * 用户信息显示
     */
    private void setUserVisible(boolean visible) {
        // An empty seat (seatUid 0) hides the container whatever is asked; otherwise showing it
        // also loads the blurred background and the cached name and avatar.
        if (0 == seatUid) {
            radioContainer.setVisibility(View.GONE);
        } else { // 修改用户显示
            radioContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

            if (visible) {
                loadUserBlurBgImage(seatUid, radioBg);
                UserInfo2 userInfo = UserInfoCache.INSTANCE.getCacheUserInfo(seatUid);
                setUserInfo(userInfo);
            }
        }
    }


    /**
     * 启动坐在麦位上的svga动画
     */
    private void startSvgaOnSeat(String svgaUrl, boolean isWinner) {
        // Winners get a listener that calls playSvgaWithContributor on the first repeat only, so
        // the lover event is posted once per start.
        Logger.trace(TAG, "startSvgaOnSeat " + this.hashCode());
        guestSvga.setVisibility(View.VISIBLE);
        SvgaPlayer.SvgaAnimListener listener = null;
        if (isWinner) {
            listener = new SvgaPlayer.SvgaAnimListener() {
                boolean first = true;

                @Override
                public void onRepeat() {
                    super.onRepeat();
                    if (first) {
                        playSvgaWithContributor();
                        first = false;
                    }
                }
            };
        }
        SvgaPlayer.play(guestSvga, svgaUrl, -1, listener);
    }

    @Keep
    public long getUid() {
        return seatUid;
    }

    /**
     * 视频约会房得分机制展示
     */
    private void updateSyleVelCap(GuestInfo guestInfo) {
        // The cap badge shows only for score state 1 with a cap level above 0; anything else hides
        // the cap views and restores the plain index background.
        if (null == guestInfo) return;

        int scoreState = guestInfo.getScoreState();
        CapInfo capInfo = guestInfo.getCapInfo();
        int level = -1;
        if (null != capInfo) {
            level = (int) capInfo.getLevel();
        }
        long uid = guestInfo.getUid();
        long contributorUid = SyleVelConfig.getInstance().getFirstUid();
        long targetUid = SyleVelConfig.getInstance().getSecondUid();
        if (scoreState == 1 && level > 0) {
            int levelDesId = getCapLevelDrawable(level);
            // When the int cast changed the level, the bundled drawable is set directly; otherwise
            // the cap URL is loaded with that drawable passed along.
            if (level != capInfo.getLevel()) {
                capImage.setImageResource(levelDesId);
                guestCapImage.setImageResource(levelDesId);
            } else {
                ImageApi.loadImageWithResource(capInfo.getUrl(), capImage, levelDesId);
                ImageApi.loadImageWithResource(capInfo.getUrl(), guestCapImage, levelDesId);
            }

            guestCapImage.setRotation(25);
            guestCapImage.setVisibility(View.VISIBLE);

            capImage.setVisibility(View.VISIBLE);
            Logger.debugf(TAG, "syleVel pos:%d, level:%d, realLevel:%d, url:%s",
                    guestInfo.getPosition(), capInfo.getLevel(), level, capInfo.getUrl());

            // The pop runs only when the room's second uid is this guest. If that uid is also the
            // first uid, it runs only when the level differs from the target level: level 3 with
            // target 3 stays still, level 4 pops.
            if (targetUid > 0 && targetUid == uid) {
                if (targetUid == contributorUid) {
                    int targetLevel = SyleVelConfig.getInstance().getTargetLevel();
                    if (level > 0 && level != targetLevel) {
                        playCapScaleAnim(capImage, 1000, 300);
                    }
                } else {
                    playCapScaleAnim(capImage, 1000, 300);
                }
            }
            // e.g. level 5 shows "Lv.5".
            String lvString = "Lv." + String.valueOf(level);
            capLevelText.setText(lvString);
            capLevelText.setVisibility(View.VISIBLE);

            infoLayout.setBackgroundResource(R.drawable.bg_cydemex_sylevel_cap);
        } else {
            if (null != guestCapImage) {
                guestCapImage.setVisibility(View.GONE);
            }
            capImage.setVisibility(View.GONE);
            capLevelText.setVisibility(View.GONE);
            infoLayout.setBackgroundResource(R.drawable.cydemex_video_index2_bg);
        }
    }

    /**
     * The service hands back the text through the callback; an empty result hides the label,
     * anything else is shown.
     */
    private void showLbsCity(String province, String city, long uid) {
        Logger.debug("city", "showLbsCity province:" + province + ", city:" + city);
        LbsCityService.INSTANCE.getShowLbsCity(province, city, uid, new Function1<String, Object>() {
            @Override
            public Object invoke(String s) {
                if (!StringUtil.isEmpty(s)) {
                    lbsText.setText(s);
                    lbsText.setVisibility(View.VISIBLE);
                    Logger.trace(TAG, "View.VISIBLE uid:" + uid);
                } else {
                    lbsText.setVisibility(View.GONE);
                    Logger.trace(TAG, "View.GONE uid:" + uid);
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps inside the throttle interval are dropped; only debug builds show a toast.
        if (!clickChecker.allowClick()) {
            if (AppEnv.isDebugMode()) {
                ToastUtil.show("还在点击间隔内，请稍后重试", 0);
            }
            return;
        }
        Logger.debugf(TAG, "onClick mState %s ", seatState);
        // Empty seat: while seats are being picked, a ShowSeatEvent is posted and nothing else
        // happens. Otherwise the user must be logged in, the room must allow taking a seat and the
        // second login check must pass before joinSeat(0) runs.
        if (seatState == SEAT_STATE_EMPTY) {
            if (SyleVelConfig.getInstance().isPickingSeat()) {
                if (seatState == SEAT_STATE_EMPTY) {
                    PerfTracker.report("52701", "0110");
                    HousePartyRouter.INSTANCE.post(new ShowSeatEvent());
                }
                return;
            }

            if (!UserSession.INSTANCE.isLogin()) {
                if (null != component && component.getActivity() != null) {
                    UserSession.INSTANCE.checkAndShowLogin(component.getActivity());
                } else {
                    Logger.warn(TAG, "[onClick] null component or activity");
                }
                return;
            }
            if (!SyleVelConfig.getInstance().canTakeSeat()) {
                return;
            }
            if (null == component || !UserSession.INSTANCE.checkAndShowLogin(((RxFragment) component).getActivity())) {
                return;
            }
            SyleVelConfig.getInstance().joinSeat(0);

        } else if (seatState == SEAT_STATE_USER) { // 上报
            // Occupied seat: reports the tap with key2 = 1 when the avatar container is visible
            // and 0 otherwise, plus the uid and the top and sub channel ids, then calls
            // operateSeat for this uid unless it is 0.
            PerfTracker.report("52701", "0111");
            HashMap<String, String> params = new HashMap<>();
            params.put("key1", "2");
            params.put("key2", radioContainer.getVisibility() == View.VISIBLE ? 1 + "" : 0 + "");
            params.put("key3", getUid() + "");
            params.put("key4", SessionInfo.INSTANCE.topSid() + "");
            params.put("key5", SessionInfo.INSTANCE.subSid() + "");
            PerfTracker.reportWithParams("52701", "0140", params);
            long gst = getUid();
            if (gst != 0)
                SyleVelConfig.getInstance().operateSeat(0, 0, gst, -1);
            return;
        }
        // Reached only for a locked seat, which just reports the tap.
        PerfTracker.report("52701", "0110");
    }
}
