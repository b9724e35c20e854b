/*
 * A custom RelativeLayout that shows one seat in a PK match. It inflates a layout, finds its child
 * views and displays the seat's avatar, name, seat number, love score badge, death marker, MVP
 * icons and several SVGA animations. Callers fill a seat through setUid, setName, setNumber and
 * loadAvatar or loadAvatarUrl. They empty it through resetSeat, closeAllNotUid or closeAll2, each
 * of which puts back the empty-seat look. Seat state such as uid, seat number, level, death, lead
 * ring and weapon side is forwarded to a SeatStateUiDelegate, while the seal, avatar-frame,
 * activity-gift and emoji helpers get the uid or lifecycle calls. Attaching to and detaching from
 * the window create and release those helpers, and a one-shot flag can skip a single detach.
 */
package com.biz.love.pk;

import app.gift.activity.ActivityGiftFacade;
import view.badge.LoveBadge;
import app.seat.emoji.EmojiSeatDecorator;
import app.log.LogFacade;
import app.login.LoginFacade;
import app.seat2.SeatViewCallback;
import app.stats.StatsHelper;
import app.ui.FontHelper;
import com.biz.love.miccard.ScoreUtils;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.ActivityGiftSvgaPlayer;
import com.cydemex.mobile.gamewidget.AvatarFrameDelegate;
import com.cydemex.mobile.seal.SealViewDelegate;
import com.cydemex.mobile.util.DensityUtil;
import userapi.UserApiDelegate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Keep;

import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.ui.widget.SeatWidget;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.widget.RippleBackground;
import com.cydemex.mobile.gamewidget.ShapeImageView;
import com.cydemex.mobile.util.SvgaHelper;

/**
 * 小头像
 */
public class PKAvatar extends RelativeLayout implements EventCompat, SeatWidget {

    private static final String TAG = "PKAvatar";

    /**
     * When true and rich is false, the love badge uses the MVP style. It is cleared when the uid
     * becomes 0 and by resetDecorations.
     */
    public boolean mvp = false;

    public ImageView mvpIcon;

    // 1 while the seat is not in spectator mode, 0 otherwise
    public int visibility = 1;
    public ImageView mvpLeftIcon;
    /**
     * URL last sent to avatarView. loadAvatar compares against it to skip reloading the same
     * image. Emptying the seat, cleanSeat and setUid(0) set it to an empty string so the next real
     * URL loads.
     */
    protected String currentAvatarUrl;
    RippleBackground rippleBackground;
    View rootView;
    ShapeImageView avatarView;
    TextView nameView;
    private SeatViewCallback seatCallback;
    TextView numberView;
    /**
     * The tip view is used by playSeatSvga; the seat and lead-ring views are handed to the
     * SeatStateUiDelegate along with the weapon view.
     */
    SVGAImageView tipSvgaView, seatSvgaView, leadRingView;
    ImageView deathView;
    TextView loveText;
    ImageView loveIcon;
    LinearLayout loveLayout;
    RelativeLayout seatRoot;
    View nameContainer;
    SVGAImageView weaponSvgaView;
    /**
     * 0 means an empty seat. Set by setUid, setUidWithoutAvatar and loadUserAvatarFrame.
     */
    long uid;
    /**
     * Seat number shown in numberView, passed to the click listener and returned by getNumber.
     */
    int position;
    boolean weaponLeft;
    /**
     * Written only through updateDeathView and resetDeath. setDeath reads the previous value to
     * detect a change from alive to dead.
     */
    boolean dead;
    private ActivityGiftSvgaPlayer activityGiftController;
    private SealViewDelegate sealController;
    private SeatStateUiDelegate seatController;
    /**
     * avatar is what getAvatar returns and can differ from currentAvatarUrl, because loadAvatar
     * falls back to the clean URL. nick is the name with a space prefix, built in setName.
     */
    String avatar = "", nick = "";
    /**
     * Takes priority over mvp when the badge style is chosen.
     */
    private boolean rich = false;
    /**
     * Last level given to setSeatStatus; refreshSeatState sends it again and resetDecorations sets
     * it back to 0.
     */
    private int seatStatus = 0;
    private boolean spectator = false;
    /**
     * Starts true and is set to false by the first cleanIfPending call, which already happens
     * during construction through resetSeat.
     */
    private boolean cleanPending = true;
    /**
     * Picks colors and backgrounds in the resource helpers: true selects the left, pink and female
     * resources.
     */
    private boolean team = false;
    /**
     * One-shot flag set by onLiveSelectFirstDetachBefore. The next onDetachedFromWindow clears it
     * and returns before any cleanup.
     */
    private boolean ignoreDetach = false;

    /**
     * Initialised in bindViews and again on every attach, and released on detach. The filter
     * passed to it accepts every key.
     */
    private AvatarFrameDelegate avatarFrameController;

    public PKAvatar(Context context) {
        this(context, null);
    }

    public PKAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.cydemex_pk_avatar);
    }

    /**
     * Every shorter constructor ends here with the default layout. bindViews must run before
     * initSeatController because the controller takes views that bindViews looks up. The resetSeat
     * at the end of bindViews runs while seatController is still null, so the calls that forward
     * to the controller are skipped.
     */
    public PKAvatar(Context context, AttributeSet attrs, int defStyleAttr, int layoutId) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        bindViews(this);
        initSeatController();
    }

    private void stopRippleAnim() {
        rippleBackground.stopRipple();
    }

    private void stopTakingAnim() {
        rippleBackground.stopTaking();
    }

    /**
     * Creates and starts the activity-gift, seal and avatar-frame helpers on the found views, then
     * puts the seat into its empty state.
     */
    private void bindViews(View view) {
        rootView = view;
        rippleBackground = view.findViewById(R.id.cydemex_guest_avatar_rippleBackground);
        avatarView = view.findViewById(R.id.cydemex_guest_avatar);
        nameView = view.findViewById(R.id.cydemex_pk_avatar_name);
        tipSvgaView = view.findViewById(R.id.cydemex_seat_svga_iv);
        seatSvgaView = view.findViewById(R.id.cydemex_seat_svga);
        leadRingView = view.findViewById(R.id.cydemex_lead_ring);
        deathView = view.findViewById(R.id.cydemex_death_view);
        mvpIcon = view.findViewById(R.id.cydemex_mvp);
        seatRoot = view.findViewById(R.id.cydemex_seat_root);
        loveLayout = view.findViewById(R.id.cydemex_avatar_love);
        loveIcon = view.findViewById(R.id.cydemex_avatar_love_icon);
        loveText = view.findViewById(R.id.cydemex_love_text);
        mvpLeftIcon = view.findViewById(R.id.cydemex_mvp_left);
        weaponSvgaView = view.findViewById(R.id.cydemex_weapon_svga);
        nameContainer = view.findViewById(R.id.cydemex_name_container);
        numberView = view.findViewById(R.id.cydemex_seat_number);
        // The listener field is read at click time, so setPKAvatarListener may be called after
        // construction. A click with no listener is only logged.
        rootView.setOnClickListener(v -> {
            LogFacade.debug(TAG, "click " + listener);
            if (listener != null) {
                listener.onPKAvatarClick(uid, position);
            }
        });
        activityGiftController = ActivityGiftFacade.createGiftSvga(view.findViewById(R.id.cydemex_pk_activity_gift_svga_iv));
        activityGiftController.onCreate();

        // The cast holds because the constructor passes this, a RelativeLayout.
        sealController = new SealViewDelegate((RelativeLayout) view);
        sealController.start();

        SVGAImageView avatarFrameView = view.findViewById(R.id.cydemex_guest_avatar_frame);
        avatarFrameController = new AvatarFrameDelegate(avatarFrameView, key -> true);
        avatarFrameController.init();

        LogFacade.debug(TAG, "clean findView");
        resetSeat();
    }


    /**
     * Also serves as the callback the SeatStateUiDelegate calls with its flag. The icon is set
     * only when dead, while visibility follows the flag both ways.
     */
    private void updateDeathView(boolean dead) {
        this.dead = dead;
        if (dead) {
            deathView.setImageResource(R.drawable.cydemex_death_icon);
        }
        deathView.setVisibility(dead ? VISIBLE : GONE);
    }

    private void enableDeathAnim() {
        if (seatController != null) {
            seatController.showDeathAnimator(true);
        }
    }

    private void startTakingAnim() {
        rippleBackground.startTaking();
    }

    /**
     * Priority is rich, then mvp, then normal. For example, rich true with mvp true gives RICH,
     * and rich false with mvp true gives MVP.
     */
    private LoveBadge getAvatarLoveConfig() {
        LoveBadge avatarLoveConfig = null;
        if (rich) {
            avatarLoveConfig = LoveBadge.RICH;
        } else if (mvp) {
            avatarLoveConfig = LoveBadge.MVP;
        } else {
            avatarLoveConfig = LoveBadge.NORMAL;
        }
        return avatarLoveConfig;
    }

    /**
     * The icon is resized only when it already has layout params. Setting the same params object
     * again is what makes the new width and height take effect.
     */
    private void setupLoveView(LoveBadge config) {
        loveLayout.setBackgroundResource(config.backgroundRes);
        if (loveIcon.getLayoutParams() != null) {
            loveIcon.getLayoutParams().width = config.icon.width;
            loveIcon.getLayoutParams().height = config.icon.height;
            loveIcon.setLayoutParams(loveIcon.getLayoutParams());
        }
        loveIcon.setImageResource(config.icon.iconRes);
        loveText.setTextColor(config.textColor);
    }

    /**
     * Clears the avatar strings and image request, sets uid to 0 and clears decorations while
     * keeping the current death state. It then shows the empty-seat name in a dimmed color.
     */
    protected void resetSeat() {
        if (uid > 0) {
            LogFacade.debug(TAG, "clean pos=" + position + ", uid = " + uid);
        }
        avatar = "";
        currentAvatarUrl = "";
        // This must come before setName so the own-user check in setName cannot swap in the "me"
        // string for an empty seat.
        setUid(0);
        resetDecorations(dead);
        ImageApi.clear2(avatarView);
        cleanIfPending();
        cleanSeat(team);
        // setName turns both texts white, so the dimmed colors must be set after it.
        setName(getResources().getString(R.string.cydemex_empty_seat));
        nameView.setTextColor(getResources().getColor(R.color.cydemex_white60));
        numberView.setTextColor(getResources().getColor(R.color.cydemex_white60));
    }

    /**
     * Shows the team's empty-seat background with a transparent 1.5dp border and the normal badge.
     * The uid is left unchanged.
     */
    protected void cleanSeat(boolean team) {

        LogFacade.info(TAG, "cleanSeat uid:" + uid);
        currentAvatarUrl = "";
        avatarView.setImageResource(getSeatBgRes(team));
        avatarView.setBorderColor(getResources().getColor(android.R.color.transparent));
        avatarView.setBorderWidth(DensityUtil.dpToPx(1.5f));
        setupLoveView(LoveBadge.NORMAL);
    }


    /**
     * resetDecorations first sets the death view from the argument. The following lines then hide
     * it, drop its drawable, set dead to false and release the seat controller.
     */
    public void resetDeath(boolean death) {
        resetDecorations(death);
        deathView.setVisibility(GONE);
        deathView.setImageDrawable(null);
        dead = false;
        if (seatController != null) {
            seatController.release();
        }
    }

    /**
     * INVISIBLE keeps the views' space in the layout, so the seat does not shift.
     */
    public void hideSeatInfo() {
        loveLayout.setVisibility(View.INVISIBLE);
        numberView.setVisibility(View.INVISIBLE);
        nameView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears rich, both MVP icons, the lead-ring animation and the stored seat level. The death
     * view follows the argument rather than being forced off.
     */
    public void resetDecorations(boolean death) {
        setRich(false);
        updateDeathView(death);
        mvpIcon.setVisibility(View.GONE);
        mvpIcon.setImageDrawable(null);
        mvpLeftIcon.setVisibility(View.GONE);
        mvpLeftIcon.setImageDrawable(null);
        mvp = false;
        leadRingView.stopAnimation();
        seatStatus = 0;
    }

    /**
     * With release true, as used on detach, the ripple view is also released. In every case the
     * seat is emptied, the ripple and taking animations stop, the seat controller is released, the
     * gift animation stops and the normal badge is restored.
     */
    public void closeAll2(boolean release) {
        // This is logged before resetSeat so the number, uid and name of the outgoing user are
        // recorded.
        LogFacade.info(TAG, "closeAll() called with: onDetached = [" + release + "] position " + getNumber() + " uid " + getUid() + " name:" + getName());
        resetSeat();
        stopRippleAnim();
        stopTakingAnim();
        if (release) {
            rippleBackground.release();
        }
        if (seatController != null) {
            seatController.release();
        }
        stopActivityGiftSvga();
        activityGiftController.stopActivityGiftSeatSvga();
        setupLoveView(LoveBadge.NORMAL);
    }


    /**
     * A lighter reset than closeAll2: the ripple view and seat controller are not released and the
     * badge is not forced to normal.
     */
    public void closeAllNotUid() {
        LogFacade.debug(TAG, "clean closeAllInNotUid");
        resetSeat();
        stopRippleAnim();
        stopTakingAnim();
        activityGiftController.stopActivityGiftSeatSvga();
    }


    public void stopActivityGiftSvga() {
        activityGiftController.stopActivityGiftSeatSvga();
    }

    public void clearCleanPending(boolean clean) {
        this.cleanPending = false;
    }

    /**
     * Only the first call changes anything, since nothing in this class sets the flag back to
     * true.
     */
    public void cleanIfPending() {
        if (cleanPending) {
            clearCleanPending(true);
        }
    }

    /**
     * Stores the level so refreshSeatState can send it again, then forwards the level and show
     * flag to the controller.
     */
    public void setSeatStatus(int statusData, boolean show) {
        seatStatus = statusData;

        if (seatController != null) {
            seatController.setLevel(statusData, show);
        }
    }

    /**
     * true gives the female ripple color, false the male one. It is used for the avatar border
     * when a user's avatar loads.
     */
    protected int getRippleColorRes(boolean team) {
        int rippleColor = 0;
        if (team) {
            rippleColor = R.color.cydemex_ripple_color_female;
        } else {
            rippleColor = R.color.cydemex_ripple_color_male;
        }
        return rippleColor;
    }

    /**
     * true gives the left default seat drawable, false the right one. It is used by
     * setSeatNameAndIcon.
     */
    protected int getDefaultSeatRes(boolean team) {
        int deafultSeatRes = 0;
        if (team) {
            deafultSeatRes = R.drawable.cydemex_common_default_seat_left;
        } else {
            deafultSeatRes = R.drawable.cydemex_common_default_seat_right;
        }
        return deafultSeatRes;
    }

    /**
     * Used by getPkResultColorRes with the team flag: true gives the left seat color, false the
     * right one.
     */
    public int getPkSeatColorRes(boolean lagTeam) {
        int color = R.color.cydemex_pk_seat_right;
        if (lagTeam) {
            color = R.color.cydemex_pk_seat_left;
        }
        return color;
    }

    /**
     * Same mapping as getRippleColorRes; setTeam uses it for the ripple color.
     */
    protected int getRippleTeamColorRes(boolean team) {
        int rippleColor = 0;
        if (team) {
            rippleColor = R.color.cydemex_ripple_color_female;
        } else {
            rippleColor = R.color.cydemex_ripple_color_male;
        }
        return rippleColor;
    }


    /**
     * Background of an empty seat: pink when team is true, blue otherwise.
     */
    protected int getSeatBgRes(boolean team) {
        LogFacade.info(TAG, "getSeatBg uid:" + uid);
        int defaultBgRes = 0;
        if (team) {
            defaultBgRes = R.drawable.cydemex_common_default_seat_pink;
        } else {
            defaultBgRes = R.drawable.cydemex_common_default_seat_sblue;
        }
        return defaultBgRes;
    }

    /**
     * The delegate gets the weapon, lead-ring and seat SVGA views, plus a callback that drives the
     * death view with the flag it passes. The callback returns null because it must return a
     * value.
     */
    protected void initSeatController() {
        setRich(rich);
        seatController = new SeatStateUiDelegate(weaponSvgaView, leadRingView, seatSvgaView, start -> {
            updateDeathView(start);
            return null;
        });
        seatController.start();
    }

    public boolean isGiftSvgaPlaying() {
        return activityGiftController.isActivityGiftSvgaPlaying();
    }

    public boolean isTeam() {
        return team;
    }

    /**
     * If the resolved URL equals currentAvatarUrl, nothing is reloaded. For example, right after
     * resetSeat the field is "", so a user with no avatar URL takes the early path and gets the
     * default avatar drawn directly.
     */
    public void loadAvatar(UserInfo2 userInfo) {

        LogFacade.info(TAG, "loadAvatar " + currentAvatarUrl + this);
        // Null user info returns with nothing changed.
        if (userInfo == null) {
            return;
        }
        String avatarUrl = userInfo.getAvatarUrlByUserInfo();

        LogFacade.info(TAG, "#qrt# loadAvatar uid=" + uid + ", nick=" + nick + ", pos=" + position + ", old=" + currentAvatarUrl + ", new=" + avatarUrl + ", info.icon=" + userInfo.iconUrl());

        // loadAvatarUrl can store null, so the field is null-checked before equals.
        if ((currentAvatarUrl != null) && currentAvatarUrl.equals(avatarUrl)) {
            LogFacade.info(TAG, "loadAvatar return");
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarView.setImageResource(R.drawable.cydemex_common_default_avatar);
            }
            // The completion stat is reported on this early return too, not only from the load
            // callbacks.
            StatsHelper.reportCompletionRateWithKey("seat", "event3", "" + userInfo.getUid());
            return;
        }
        currentAvatarUrl = avatarUrl;
        avatar = avatarUrl;
        // The border takes the team's ripple color at 1.5dp.
        avatarView.setBorderColor(getResources().getColor(getRippleColorRes(team)));
        avatarView.setBorderWidth(DensityUtil.dpToPx(1.5f));
        // Both callbacks report the same stat, so the report does not depend on which one ImageApi
        // calls.
        ImageApi.loadAvatar(userInfo, avatarView, it -> {
            StatsHelper.reportCompletionRateWithKey("seat", "event3", "" + userInfo.getUid());
            return null;
        }, it -> {
            StatsHelper.reportCompletionRateWithKey("seat", "event3", "" + userInfo.getUid());
            return null;
        });
        // Only getAvatar sees this fallback to the clean URL. currentAvatarUrl keeps the empty
        // value.
        if (TextUtils.isEmpty(avatar)) {
            avatar = userInfo.getCleanAvatarUrl();
        }
    }

    /**
     * No equality check, so the same URL is requested again on each call. An empty or null URL
     * shows the default avatar and requests nothing.
     */
    public void loadAvatarUrl(String url) {
        LogFacade.info(TAG, "#qrt# loadAvatar uid=" + uid + ", nick=" + nick + ", pos=" + position + ", old=" + currentAvatarUrl + ", new=" + url);
        currentAvatarUrl = url;
        avatar = url;
        avatarView.setBorderColor(getResources().getColor(getRippleColorRes(team)));
        avatarView.setBorderWidth(DensityUtil.dpToPx(1.5f));
        if (TextUtils.isEmpty(avatar)) {
            avatarView.setImageResource(R.drawable.cydemex_common_default_avatar);
            return;
        }
        ImageApi.loadImageWithResource(url, avatarView, R.drawable.cydemex_common_default_avatar);
    }

    /**
     * Sets the uid field directly without informing the seat or seal controllers. setUid calls
     * this as its last step.
     */
    public void loadUserAvatarFrame(long uid) {
        this.uid = uid;
        LogFacade.info(TAG, "loadUserAvatarFrame:" + uid + ", pos=" + position
                + ", delegate=" + avatarFrameController.hashCode());
        avatarFrameController.updateUserId(uid);
    }

    /**
     * An empty URL logs an error and plays nothing.
     */
    public void playActivityGiftSvga(String svga) {
        if (TextUtils.isEmpty(svga)) {
            LogFacade.errorMessage(TAG, "playActivityGiftSeatSvga url empty");
        } else {
            activityGiftController.playActivityGiftSeatSvga(svga);
        }
    }

    /**
     * Plays through SvgaHelper with a count of 1. When it finishes, the tip view is stopped and
     * hidden if it is still visible.
     */
    public void playSeatSvga(String svga) {
        tipSvgaView.setVisibility(VISIBLE);
        SvgaHelper.playSvga(tipSvgaView, svga, 1, new SvgaHelper.SvgaCallbackAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (tipSvgaView.getVisibility() == VISIBLE) {
                    tipSvgaView.stopAnimation();
                    tipSvgaView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Revives the controller for the given uid, then sends the stored seatStatus again with show
     * true.
     */
    public void refreshSeatState(long uid) {
        if (seatController != null) {
            seatController.revive(uid);
        }
        setSeatStatus(seatStatus, true);
    }

    public void hideSeatNumber() {
        numberView.setVisibility(GONE);
    }

    /**
     * show true shows the single-seat drawable, otherwise the team's default seat. show is
     * unboxed, so null throws NullPointerException.
     */
    public void setSeatNameAndIcon(String name, Boolean show) {
        nameView.setText(name);
        nameView.setVisibility(VISIBLE);
        if (show) {
            avatarView.setImageResource(R.drawable.cydemex_common_default_seat_single);
        } else {
            avatarView.setImageResource(getDefaultSeatRes(team));
        }
    }

    /**
     * Keeps the badge's space in the layout and resets the score text to 0.
     */
    public void hideLoveView() {
        loveLayout.setVisibility(View.INVISIBLE);
        loveText.setText("0");
    }


    /**
     * The spectator field receives show, and visibility becomes 0 when show is true, otherwise 1.
     * The spectator argument only decides whether cleanIfPending runs.
     */
    public void setSeatVisibility(boolean spectator, boolean show) {
        this.spectator = show;
        this.visibility = !show ? 1 : 0;

        if (spectator) {
            cleanIfPending();
        }
    }

    /**
     * Removes the avatar border and switches the ripple to white.
     */
    public void setTransparentSeat() {
        avatarView.setBorderColor(getResources().getColor(R.color.cydemex_transparent));
        avatarView.setBorderWidth(0);
        rippleBackground.setRippleColor(R.color.cydemex_avatar_ripple_color_white);
    }

    public void setDeathAnimDisabled() {
        if (seatController != null) {
            seatController.showDeathAnimator(false);
        }
    }

    public void notifyStatus(boolean status, int startLights) {
        if (seatController != null) {
            seatController.updateLevel(status, startLights);
        }
    }

    /**
     * The mic state is forwarded as the controller's alarm flag.
     */
    public void notifyMicState(boolean isMicOn) {
        if (seatController != null) {
            seatController.startAlarm(isMicOn);
        }
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);

    }



    /**
     * May be the clean avatar URL that loadAvatar used as a fallback.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the displayed text, which may be the "me" or empty-seat string rather than the raw
     * name.
     */
    public String getName() {
        return nameView.getText().toString();
    }

    public int getNumber() {
        return position;
    }

    @ColorRes
    public int getPkResultColorRes() {
        return getPkSeatColorRes(team);
    }

    @Keep
    public long getUid() {
        return uid;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onEventBind();
        if (avatarFrameController != null) {
            avatarFrameController.init();
        }
        // A new decorator is created on every attach and paired with onDestroyView on detach. If
        // the last detach was skipped, the previous decorator and registration are released first.
        if (seatCallback != null) {
            seatCallback.onDestroyView(this);
            UserApiDelegate.INSTANCE.removeSeatView(this);
        }
        seatCallback = new EmojiSeatDecorator(SeatRole.GUEST);
        seatCallback.onCreateView(this);
        // Detach sets sealController to null, so a view attached again after a full detach needs a
        // new one. On the first attach, the one from bindViews is reused.
        if (sealController == null && rootView != null) {
            sealController = new SealViewDelegate((RelativeLayout) rootView);
            sealController.start();
        }
        // Paired with removeSeatView in onDetachedFromWindow.
        UserApiDelegate.INSTANCE.addSeatView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ignoreDetach) {
            ignoreDetach = false;
            LogFacade.info(TAG, "onDetachedFromWindow ignoreDetach!!!!!!!!!!");
            return;
        }
        LogFacade.debug(TAG, "clean onDetachedFromWindow");
        closeAll2(true);
        onEventUnBind();
        if (seatCallback != null) {
            seatCallback.onDestroyView(this);
            seatCallback = null;
        }
        activityGiftController.onDestroy();
        if (sealController != null) {
            sealController.onDestroy();
            sealController = null;
        }
        if (avatarFrameController != null) {
            avatarFrameController.release();
        }
        UserApiDelegate.INSTANCE.removeSeatView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Empty here; called on attach, as onEventUnBind is on detach.
     */
    public void onEventBind() {
    }

    public void onEventUnBind() {
    }

    /**
     * Call this before a detach that should keep all helpers alive. The flag clears itself on that
     * detach.
     */
    public void onLiveSelectFirstDetachBefore() {
        LogFacade.debug(TAG, "onLiveSelectFirstDetachBefore");
        ignoreDetach = true;
    }


    /**
     * On a change from alive to dead (flag true while dead is false) it calls
     * setDeathAnimDisabled. It then updates the death view and forwards the death state to the
     * controller.
     */
    public void setDeath(final boolean flag) {
        if (flag && !dead) {
            LogFacade.info("多人视频", "mDead=" + dead + ",death=" + flag);
            setDeathAnimDisabled();
        }
        updateDeathView(flag);
        if (seatController != null) {
            seatController.updateDeathState(flag);
        }
    }

    /**
     * When death is true it calls enableDeathAnim before updating the view. Unlike setDeath, it
     * does not forward updateDeathState.
     */
    public void setDeathNoAnim(boolean death) {
        if (death) {
            enableDeathAnim();
        }
        updateDeathView(death);
    }

    /**
     * Posted to loveLayout so it runs later on the UI thread, after pending layout, with the views
     * it passes to fitScoreText. fontSize is the 9sp dimension converted to pixels.
     */
    public void setLoveNumber(final long loveNumber) {
        loveLayout.post(() -> {
            float fontSize = getResources().getDimension(R.dimen.cydemex_font9sp);
            String text = ScoreUtils.fitScoreText(seatRoot, loveLayout, loveIcon, loveText, fontSize, loveNumber);
            loveLayout.setVisibility(VISIBLE);
            loveText.setText(text);
        });
    }

    /**
     * Recomputes the badge. A true mvp on an empty seat (uid 0) only logs a warning.
     */
    public void setMvp(boolean mvp) {
        this.mvp = mvp;
        setupLoveView(getAvatarLoveConfig());
        if (mvp && getUid() == 0) {
            LogFacade.warn(TAG, "mvp is ghost");
        }
    }

    /**
     * On the logged-in user's own seat, the name is replaced by the "me" string. nick gets two
     * spaces before names shorter than 2 characters and one space otherwise: "A" gives "  A",
     * "Bob" gives " Bob", and null gives " null".
     */
    public void setName(String name) {
        if (getUid() != 0 && LoginFacade.INSTANCE.myUid() == getUid()) {
            name = getResources().getString(R.string.cydemex_me);
        }
        nick = name != null && name.length() < 2 ? " " + " " : " ";
        nick += name;

        nameView.setVisibility(VISIBLE);
        nameView.setText(name);
        nameView.setTextColor(getResources().getColor(R.color.cydemex_white));
        numberView.setTextColor(getResources().getColor(R.color.cydemex_white));
    }

    public void setNeedLeadRing(boolean enabled) {
        if (seatController != null) {
            seatController.setEnabled(enabled);
        }
    }

    /**
     * The name view's content description includes the position: setNumber(3) gives
     * tv_love_seat_name_3. The number uses the battle typeface with no background.
     */
    public void setNumber(int position) {
        if (seatController != null) {
            seatController.setSeat(position);
        }
        this.position = position;
        numberView.setVisibility(VISIBLE);
        numberView.setText(position + "");
        numberView.setBackgroundResource(0);
        numberView.setTypeface(FontHelper.getBattleTimeTypeface());
        if (nameView != null) {
            nameView.setContentDescription("tv_love_seat_name_" + position);
        }
    }


    /**
     * Public and read at click time by the listener set in bindViews.
     */
    public PKAvatarListener listener;

    public void setPKAvatarListener(PKAvatarListener listener) {
        this.listener = listener;
    }


    public void setRich(boolean rich) {
        this.rich = rich;
        setupLoveView(getAvatarLoveConfig());
    }

    public void setShowTakingStates(boolean isTaking) {
        if (isTaking) {
            startTakingAnim();
        } else {
            stopTakingAnim();
        }
    }

    /**
     * Sets the ripple color, empties the avatar image and moves the weapon animation to the team's
     * side. cleanSeat clears currentAvatarUrl, so a later loadAvatar reloads even the same URL.
     */
    public void setTeam(boolean team) {
        this.team = team;
        rippleBackground.setRippleColor(getRippleTeamColorRes(team));
        cleanSeat(team);
        setWeaponSvgaPosition(team);
    }

    /**
     * Forwards the uid to the seat and seal controllers. uid 0 clears mvp and rich, sets the
     * normal badge and clears currentAvatarUrl. A non-zero uid with no URL yet shows the default
     * avatar until a load. Finally the emoji decorator and avatar frame get the uid.
     */
    public void setUid(long uid) {
        if (seatController != null) {
            seatController.setUid(uid);
        }

        if (sealController != null) {
            sealController.setUid(uid);
        }
        this.uid = uid;
        if (uid == 0) {
            mvp = false;
            this.rich = false;
            setupLoveView(getAvatarLoveConfig());
            currentAvatarUrl = "";
        } else if (TextUtils.isEmpty(currentAvatarUrl)) {
            avatarView.setImageResource(R.drawable.cydemex_common_default_avatar);
        }

        if (seatCallback != null) {
            seatCallback.onSeatUserChanged(uid);
        }
        loadUserAvatarFrame(uid);
    }

    /**
     * Same forwarding as setUid, but the avatar, badge, decorator and frame are left untouched.
     */
    public void setUidWithoutAvatar(long uid) {
        if (seatController != null) {
            seatController.setUid(uid);
        }

        if (sealController != null) {
            sealController.setUid(uid);
        }
        this.uid = uid;
    }

    /**
     * left puts the weapon to the right of the avatar with a negative left margin, and false
     * mirrors this with a negative right margin. The opposite rule is removed first so only one
     * horizontal rule stays on the params.
     */
    public void setWeaponSvgaPosition(boolean left) {
        if (seatController != null) {
            seatController.setLeft(left);
        }
        LogFacade.debug("Left", "mum1111:" + getNumber() + "," + left);
        weaponLeft = left;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) weaponSvgaView.getLayoutParams();
        int margin = -getResources().getDimensionPixelOffset(R.dimen.cydemex_pk_weapon_margin);
        int topMargin = getResources().getDimensionPixelOffset(R.dimen.cydemex_pk_weapon_margin_top);
        if (left) {
            params.removeRule(RelativeLayout.LEFT_OF);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.cydemex_guest_avatar);
            params.setMargins(margin, topMargin, 0, 0);
        } else {
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.addRule(RelativeLayout.LEFT_OF, R.id.cydemex_guest_avatar);
            params.setMargins(0, topMargin, margin, 0);
        }
        weaponSvgaView.setLayoutParams(params);
    }

    /**
     * Receives the uid, which is 0 for an empty seat, and the seat position of the clicked view.
     */
    public interface PKAvatarListener {
        void onPKAvatarClick(long uid, int position);
    }
}
