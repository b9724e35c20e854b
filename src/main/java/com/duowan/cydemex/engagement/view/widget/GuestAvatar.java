/*
 * A seat view for one guest that inflates a layout of portrait, two hat images with level labels,
 * name, seat number, love badge, select checkbox and ripple, flower, gift and seat animations, and
 * switches between an empty-seat look and an occupied one. Callers feed it gender, seat number,
 * seat type, uid, name and user info. The uid drives the avatar frame, which comes either from a
 * cache lookup in setUid or from onUserAvatarFrameChange while the view is registered between
 * attach and detach. Hat images and the frame are deduplicated through view tags, so repeated
 * calls with the same URL do not reload. Taps on the seat and on the checkbox report the current
 * uid and seat number to listeners set from outside.
 */
package com.duowan.cydemex.engagement.view.widget;

import app.event.args.HatShowedEvent;
import app.gameapi.GameApi;
import app.log.Log2;
import app.proto.SessionReport;
import app.seat.emoji.EmojiSeatDecorator;
import app.seat2.SeatViewCallback;
import app.stats.StatsHelper;
import app.ui.FontHelper;
import userapi.UserApiDelegate;
import view.badge.LoveBadge;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.AvatarFrameWatcher;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.SvgaLoadCallback;
import com.cydemex.gameapi.service.UserAvatarFrame;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.widget.RippleBackground;
import com.cydemex.mobile.gamewidget.ShapeImageView;
import com.cydemex.mobile.gamewidget.CommonSvgaViewDelegate;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.seal.SealViewDelegate;
import com.cydemex.mobile.util.DensityUtil;
import com.cydemex.mobile.util.SvgaHelper;

/**
 * Registered as an avatar frame watcher while attached; watchUserId names the uid it follows and
 * isReleased reports detachment.
 */
public class GuestAvatar extends FrameLayout implements AvatarFrameWatcher {
    private static final String TAG = "GuestAvatar";

    protected ShapeImageView avatar;
    protected ImageView leftHat;
    protected ImageView rightHat;
    protected TextView leftLevel;
    protected TextView rightLevel;
    protected TextView name;
    protected TextView seatNumber;
    protected CheckBox selectCheckBox;
    protected View rootView;
    protected RippleBackground rippleBackground;
    protected ThrowFlowersBackground flowerBackground;
    protected FrameLayout giftBackground;
    protected SVGAImageView seatSvgaView;
    protected SVGAImageView frameSvgaView;

    /**
     * Parts of the love badge, restyled from a LoveBadge by setupLoveView and shown or hidden by
     * setLoveNumber and hideLove.
     */
    TextView loveText;
    LinearLayout loveLayout;
    ImageView loveIcon;

    /**
     * Both ids are chosen by gender in updateGenderResources; hatResId is the background given to
     * the hat level labels.
     */
    protected int sequenceResId;
    protected int hatResId;

    /**
     * Zero means an empty seat: resetToEmptySeat sets it, and setUid(0) clears the frame and
     * badge.
     */
    protected long uid;

    /**
     * Defaults to WOMAN, so a freshly built view uses the female resources; when null,
     * resetToEmptySeat shows a neutral image and loadAvatar leaves the border alone.
     */
    public Gender gender = Gender.WOMAN;

    /**
     * Never null, because setName maps null to an empty string; it is the text restored by
     * setLover(-1), showDefaultName and refreshNameColor.
     */
    protected String defaultName = "";

    public AvatarClickListener avatarListener;
    protected LoveCallback loveCallback;

    private CommonSvgaViewDelegate giftEffect;
    private SealViewDelegate seatContainer;
    protected View nameContainer;
    private SeatViewCallback seatViewHelper;

    public GuestAvatar(Context context) {
        this(context, null);
    }

    public GuestAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, R.layout.cydemex_engegement_avatar);
    }

    public GuestAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.cydemex_engegement_avatar);
    }

    /**
     * Order matters: bindViews must run before updateGenderResources, which styles the level
     * labels it finds. Subclasses may pass another layout, but it must hold the same view ids
     * because the unchecked lookups are used without null checks.
     */
    public GuestAvatar(Context context, AttributeSet attrs, int defStyle, int layoutResource) {
        super(context, attrs, defStyle);
        // With attachToRoot set to true, inflate returns this view itself, so rootView and its
        // click listener cover the whole seat.
        View root = LayoutInflater.from(context).inflate(layoutResource, this, true);
        bindViews(root);
        updateGenderResources();
        setEnabled(true);
    }

    private void clearRipple() {
        rippleBackground.clear();
    }

    private void stopRipple() {
        rippleBackground.stop();
    }

    /**
     * The seat animation view may be missing from the layout, hence the null check.
     */
    private void stopSeatSvga() {
        if (seatSvgaView != null) {
            seatSvgaView.stopAnimation();
            seatSvgaView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from the constructor and from setGender, and applies the hat background to both level
     * labels at once.
     */
    private void updateGenderResources() {
        if (gender == Gender.MAN) {
            sequenceResId = R.drawable.cydemex_engagement_seq_male;
            hatResId = R.drawable.cydemex_hat_level_male;
        } else {
            sequenceResId = R.drawable.cydemex_engagement_seq_female;
            hatResId = R.drawable.cydemex_hat_level_female;
        }
        leftLevel.setBackgroundResource(hatResId);
        rightLevel.setBackgroundResource(hatResId);
    }

    private void releaseRipple() {
        rippleBackground.release();
    }

    private void startRipple() {
        rippleBackground.start();
    }

    /**
     * The icon size is applied only when the icon already has layout params; reassigning the
     * params makes the new width and height take effect.
     */
    private void setupLoveView(LoveBadge badge) {
        loveLayout.setBackgroundResource(badge.backgroundRes);

        if (loveIcon.getLayoutParams() != null) {
            loveIcon.getLayoutParams().width = badge.icon.width;
            loveIcon.getLayoutParams().height = badge.icon.height;
            loveIcon.setLayoutParams(loveIcon.getLayoutParams());
        }

        loveIcon.setImageResource(badge.icon.iconRes);
        loveText.setTextColor(badge.textColor);
    }

    protected boolean canShowHat() {
        return true;
    }

    /**
     * Special avatars keep their own styling. Seat type 1 gets the RICH badge and leaves the text
     * colors as they are; any other type, such as the default 0, gets NORMAL with white name and
     * number.
     */
    public void refreshLoveView() {
        if (isSpecialAvatar()) {
            return;
        }

        if (seatType != 1) {
            setupLoveView(LoveBadge.NORMAL);
            name.setTextColor(getResources().getColor(R.color.cydemex_white));
            if (seatNumber != null) {
                seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white));
            }
        } else {
            setupLoveView(LoveBadge.RICH);
        }
    }

    /**
     * setLover(-1) restores the default name, so the empty-seat label must be set after it.
     * setUid(0) also drops the frame and resets the badge to NORMAL.
     */
    protected void resetToEmptySeat() {
        leftHat.setVisibility(INVISIBLE);
        rightHat.setVisibility(INVISIBLE);
        leftLevel.setVisibility(INVISIBLE);
        rightLevel.setVisibility(INVISIBLE);
        selectCheckBox.setVisibility(INVISIBLE);
        setLoverSelectBtnStatus(false);
        setLover(-1);
        setUid(0);
        name.setText(getResources().getString(R.string.cydemex_engagement_empty_seat));
        name.setTextColor(getResources().getColor(R.color.cydemex_white50));
        if (seatNumber != null) {
            seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white50));
        }
        // Gender picks a blue or pink placeholder with a 1dp transparent border; a null gender
        // gets the neutral placeholder and keeps its current border.
        if (gender != null) {
            if (gender == Gender.MAN) {
                ((AppCompatImageView) avatar).setImageResource(R.drawable.cydemex_common_default_seat_sblue);
            } else {
                ((AppCompatImageView) avatar).setImageResource(R.drawable.cydemex_common_default_seat_pink);
            }
            avatar.setBorderColor(getResources().getColor(R.color.cydemex_transparent));
            avatar.setBorderWidth(DensityUtil.dpToPx(1.0f));
        } else {
            ((AppCompatImageView) avatar).setImageResource(R.drawable.cydemex_common_default_seat);
        }

        if (seatContainer != null) {
            seatContainer.stop();
        }
    }

    public void showDefaultName() {
        name.setTextColor(getResources().getColor(R.color.cydemex_white));
        if (seatNumber != null) {
            seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white));
        }
        name.setText(defaultName);
    }

    /**
     * Also run from onDetachedFromWindow, so a reattached view starts empty, with hats, ripple,
     * seat animation and flower children cleared.
     */
    public void reset() {
        clearHats();
        resetToEmptySeat();
        stopRipple();
        clearRipple();
        onGiftEffect(false, null);
        stopSeatSvga();
        // The flower view may be absent from the layout; children are removed only when there are
        // some.
        if (flowerBackground != null && flowerBackground.getChildCount() > 0) {
            flowerBackground.removeAllViews();
        }
    }

    /**
     * 清除头饰
     */
    public void clearHats() {
        // Clearing both tags matters: setHat compares against them, so after this the same URL and
        // hat id load again.
        rightHat.setVisibility(INVISIBLE);
        rightHat.setTag(null);
        rightHat.setTag(R.id.guest_avatar_right_hat, null);
        leftHat.setVisibility(INVISIBLE);
        leftHat.setTag(null);
        leftHat.setTag(R.id.guest_avatar_right_hat, null);
        rightLevel.setVisibility(INVISIBLE);
        leftLevel.setVisibility(INVISIBLE);
    }

    /**
     * 刷新姓名颜色
     */
    public void refreshNameColor() {
        // Besides recoloring, this puts the stored default name back in place of any state label.
        if (name != null) {
            name.setTextColor(getResources().getColor(R.color.cydemex_white));
            name.setText(defaultName);
        }

        if (seatNumber != null) {
            seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white));
        }
    }

    /**
     * 是否正在显示头饰
     */
    public boolean hasHat() {
        return rightHat.getVisibility() == VISIBLE || leftHat.getVisibility() == VISIBLE;
    }

    /**
     * Protected so subclasses can bind extra views; views missing from the layout end up null.
     * seatContainer is built here only once per attach cycle, because detach sets it to null and
     * onAttachedToWindow rebuilds it.
     */
    protected void bindViews(View root) {
        rootView = root;
        rippleBackground = root.findViewById(R.id.guest_avatar_rippleBackground);
        flowerBackground = root.findViewById(R.id.guest_avatar_flowerBackground);
        giftBackground = root.findViewById(R.id.guest_avatar_GiftBackground);
        avatar = root.findViewById(R.id.guest_avatar_portrait);
        leftHat = root.findViewById(R.id.guest_avatar_left_hat);
        rightHat = root.findViewById(R.id.guest_avatar_right_hat);
        leftLevel = root.findViewById(R.id.guest_avatar_left_level);
        rightLevel = root.findViewById(R.id.guest_avatar_right_level);
        name = root.findViewById(R.id.guest_avatar_name);
        loveLayout = root.findViewById(R.id.guest_avatar_love);
        loveIcon = root.findViewById(R.id.guest_avatar_love_icon);
        loveText = root.findViewById(R.id.guest_love_text);
        selectCheckBox = root.findViewById(R.id.guest_select_opt);
        seatNumber = root.findViewById(R.id.cydemex_seat_number);
        nameContainer = root.findViewById(R.id.cydemex_name_container);
        seatSvgaView = root.findViewById(R.id.cydemex_seat_svga_iv);
        frameSvgaView = root.findViewById(R.id.guest_avatar_frame);
        // With no love callback, a tap changes only the checkbox itself: nothing is reported and
        // no plugin data is set.
        selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loveCallback != null) {
                    // A checked box reports the seat's uid; an unchecked one reports 0, which
                    // means no choice.
                    loveCallback.onLoveCallback(selectCheckBox.isChecked() ? uid : 0l);
                    if (selectCheckBox.isChecked()) {
                        CydeMexGamePluginModel.getInstance().setPluginData("0010");
                    } else {
                        CydeMexGamePluginModel.getInstance().setPluginData("0011");
                    }
                }
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarListener != null) {
                    Log2.info(TAG, "mRootView onClick " + avatarListener);
                    // Sends the current uid, which is 0 for an empty seat, and the number stored
                    // by setNumber.
                    avatarListener.onAvatarClick(uid, number);
                } else {
                    Log2.info(TAG, "mRootView onClick null");
                }
            }
        });
        // The view id comes from an overridable getter, so subclasses can point the gift delegate
        // at another view. onCreate here pairs with onDestroy in onDetachedFromWindow.
        giftEffect = new CommonSvgaViewDelegate((SVGAImageView) root.findViewById(getActivityGiftEffectiveSvgaViewId()));
        giftEffect.onCreate();
        if (seatContainer == null) {
            seatContainer = new SealViewDelegate((RelativeLayout) root.findViewById(R.id.guest_avatar_container));
            seatContainer.start();
        }
        // Runs during construction while gender is still the WOMAN default, so the first
        // placeholder is the pink one.
        resetToEmptySeat();
    }

    public boolean isGiftPlaying() {
        return giftEffect.isPlaying();
    }


    /**
     * Special avatars skip the love styling and seat number text, and they never post the
     * hat-shown event.
     */
    protected boolean isSpecialAvatar() {
        return this instanceof SpecialGuestAvatar;
    }

    /**
     * userInfo is stored even when null, so getRealName then falls back to the displayed text. An
     * occupied seat gets a 1.5dp gender-colored border, versus the 1dp transparent border of an
     * empty one.
     */
    public void loadAvatar(UserInfo2 userInfo) {
        Log2.info(TAG, "loadAvatar");
        this.userInfo = userInfo;
        if (userInfo == null) {
            Log2.info(TAG, "loadAvatar but IUserInfo null");
            return;
        }
        if (gender != null) {
            if (gender == Gender.MAN) {
                avatar.setBorderColor(getResources().getColor(R.color.cydemex_ripple_color_male));
            } else {
                avatar.setBorderColor(getResources().getColor(R.color.cydemex_ripple_color_female));
            }

            avatar.setBorderWidth(DensityUtil.dpToPx(1.5f));
        }
        Log2.info(TAG, "loadAvatar context:" + ((AppCompatImageView) avatar).getContext() + " uid:" + userInfo.getUid());
        // The activity state is only logged; loading goes ahead either way.
        Context context = getContext();
        if (context instanceof Activity) {
            Log2.info(TAG, "loadAvatar activity.isFinishing():" + ((Activity) context).isFinishing());
        }
        // The success and failure callbacks send the same completion stat keyed by the uid, so the
        // stat counts finished attempts, not successes.
        ImageApi.loadAvatar(
                userInfo,
                avatar,
                (bitmap) -> {
                    StatsHelper.reportCompletionRateWithKey("seat", "event3", "" + userInfo.getUid());
                    return null;
                },
                (exception) -> {
                    StatsHelper.reportCompletionRateWithKey("seat", "event3", "" + userInfo.getUid());
                    return null;
                }
        );
    }

    public void playGift(String url) {
        giftEffect.playActivityGiftSeatSvga(url);
    }

    /**
     * The view is shown first and hidden again by stopSeatSvga once the helper reports that
     * playback has finished.
     */
    public void playSeatSvga(String url) {
        seatSvgaView.setVisibility(VISIBLE);
        SvgaHelper.playSvga(seatSvgaView, url, 1, new SvgaHelper.SvgaCallbackAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                stopSeatSvga();
            }
        });
    }

    public void onGiftEffect(boolean playing, SessionReport report) {
    }

    /**
     * setLoveNumber makes the layout visible again.
     */
    public void hideLove() {
        loveLayout.setVisibility(INVISIBLE);
    }

    /**
     * rightSide picks which hat view and level label pair to use. The image reloads only when the
     * URL differs from the one in the view's tag, and the level label is updated only when the URL
     * or hat id changed and level is positive.
     */
    public void setHat(String hatUrl, boolean rightSide, long level, long hatId) {
        ImageView imageView = rightSide ? rightHat : leftHat;
        TextView hatLevel = rightSide ? rightLevel : leftLevel;
        boolean isDiff = false;
        // Posted whenever the chosen hat view is not yet visible, for seat numbers other than 0,
        // before canShowHat is checked. It carries number - 1, so seat 3 posts 2, and 1 for MAN, 0
        // otherwise.
        if (imageView.getVisibility() != VISIBLE && number != 0 && !(this instanceof SpecialGuestAvatar)) {
            EventBus eventBus = (EventBus) EventApi.getPluginBus("plugin_cydemex");

            eventBus.post(new HatShowedEvent(number - 1, gender == Gender.MAN ? 1 : 0));
        }
        // A null tag, as left by clearHats, always counts as a change.
        if (canShowHat() && (imageView.getTag() == null || !imageView.getTag().equals(hatUrl))) {
            imageView.setVisibility(VISIBLE);
            ImageApi.loadImageWithResource(hatUrl, imageView, 0);
            imageView.setTag(hatUrl);
            isDiff = true;
        }

        // Both hat views keep their hat id under the same tag key; the Long stored by autoboxing
        // below is read back here.
        Long tagId = (Long) imageView.getTag(R.id.guest_avatar_right_hat);
        if (tagId == null || tagId.longValue() != hatId) {
            imageView.setTag(R.id.guest_avatar_right_hat, hatId);
            isDiff = true;
        }

        // Example: calling twice with the same URL and id leaves isDiff false the second time, so
        // the label is left as it is. A level of 0 never shows the label.
        if (isDiff && level > 0) {
            hatLevel.setBackgroundResource(hatResId);
            hatLevel.setVisibility(View.VISIBLE);
            hatLevel.setText(getResources().getString(R.string.cydemex_room_hat_lv, level));
        }
    }

    public void setSelectVisible(boolean isVisible) {
        selectCheckBox.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Gender picks the male or female accent color for both texts; the name is replaced by the
     * select-state label until something resets it.
     */
    public void showSelectState() {
        if (gender == Gender.MAN) {
            name.setTextColor(getResources().getColor(R.color.cydemex_ripple_color_male));
            if (seatNumber != null) {
                seatNumber.setTextColor(getResources().getColor(R.color.cydemex_ripple_color_male));
            }
        } else {
            name.setTextColor(getResources().getColor(R.color.cydemex_ripple_color_female));
            if (seatNumber != null) {
                seatNumber.setTextColor(getResources().getColor(R.color.cydemex_ripple_color_female));
            }
        }
        name.setText(getResources().getString(R.string.cydemex_engagement_select_state));
    }

    public void showUnselectState() {
        name.setText(getResources().getString(R.string.cydemex_engagement_unSelect_state));
        name.setTextColor(getResources().getColor(R.color.cydemex_white));
        if (seatNumber != null) {
            seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white));
        }
    }

    public void stopGiftEffect() {
        giftEffect.stopActivityGiftSeatSvga();
    }

    /**
     * Overridable so a subclass layout can supply its own gift animation view.
     */
    public int getActivityGiftEffectiveSvgaViewId() {
        return R.id.cydemex_engagement_activity_gift_svga_iv;
    }

    public ShapeImageView getAvatar() {
        return avatar;
    }

    /**
     * Returns null when no portrait view was bound.
     */
    public Drawable getDrawable() {
        return avatar != null ? avatar.getDrawable() : null;
    }

    /**
     * 1 for MAN; 0 for WOMAN and for a null gender.
     */
    public int getGender() {
        return gender == Gender.MAN ? 1 : 0;
    }

    public String getName() {
        return name.getText().toString();
    }

    public int getNumber() {
        return number;
    }

    /**
     * Prefers the nick from the last loadAvatar; without user info it returns whatever the name
     * view shows, which may be a state label.
     */
    public String getRealName() {
        if (userInfo != null) {
            return userInfo.getNick();
        }
        return name.getText().toString();
    }

    @Keep
    public long getUid() {
        return uid;
    }

    /**
     * The frame registry treats a detached view as released.
     */
    @Override
    public boolean isReleased() {
        return !isAttachedToWindow();
    }

    /**
     * A new emoji decorator is made on every attach. seatContainer is rebuilt when a previous
     * detach set it to null, and rootView is always set by then because bindViews ran in the
     * constructor.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserApiDelegate.instance.registerUsersAvatarFrameChange(this);
        seatViewHelper = new EmojiSeatDecorator(SeatRole.GUEST);
        seatViewHelper.onCreateView(this);
        if (seatContainer == null && rootView != null) {
            seatContainer = new SealViewDelegate((RelativeLayout) rootView.findViewById(R.id.guest_avatar_container));
            seatContainer.start();
        }
        UserApiDelegate.instance.addSeatView(this);
    }

    /**
     * reset runs while seatContainer still exists, because resetToEmptySeat stops it. Only
     * afterwards are the gift and seal delegates destroyed and seatContainer set to null, so the
     * next attach builds a fresh one.
     */
    @Override
    protected void onDetachedFromWindow() {
        seatViewHelper.onDestroyView(this);
        reset();
        releaseRipple();
        UserApiDelegate.instance.removeSeatView(this);
        super.onDetachedFromWindow();

        giftEffect.onDestroy();
        if (seatContainer != null) {
            seatContainer.onDestroy();
        }
        seatContainer = null;
        UserApiDelegate.instance.unregisterUsersAvatarFrameChange(this);
    }


    /**
     * Frames for other uids are ignored. The frame view's tag holds the last URL applied, so the
     * same URL again, compared without case, returns early.
     */
    @Override
    public void onUserAvatarFrameChange(UserAvatarFrame avatarFrame) {
        if (avatarFrame.getUid() == uid) {
            Object svgaUrl = frameSvgaView.getTag();
            // The animated URL wins when present; the plain image URL is used only when it is
            // empty.
            if (!com.cydemex.mobile.util.CollectionUtils.isEmpty(avatarFrame.getUrlSvga())) {    // 使用SvgaUrl
                try {
                    if (svgaUrl instanceof String && avatarFrame.getUrlSvga().equalsIgnoreCase(svgaUrl.toString())) {
                        return;
                    }
                    frameSvgaView.setTag(avatarFrame.getUrlSvga());
                    // On failure the tag is cleared too, so a later change with the same URL tries
                    // again.
                    GameApi.instance.getSvgaApi().loadSvgaLoop(getContext(), avatarFrame.getUrlSvga(), frameSvgaView, new SvgaLoadCallback() {
                        @Override
                        public void onFailed(Exception e) {
                            if (frameSvgaView != null) {
                                frameSvgaView.stopAnimation();
                                frameSvgaView.setImageDrawable(null);
                                frameSvgaView.setTag(null);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(ImageView view, Drawable drawable) {

                        }
                    });
                } catch (Exception e) {
                    // Clearing the tag here keeps a failed URL from blocking the next attempt.
                    frameSvgaView.setTag(null);
                    Log2.errorWithThrowable(TAG, "onUserAvatarFrameChange parse err:", e);
                }
            } else {
                //  使用Url
                if (!com.cydemex.mobile.util.CollectionUtils.isEmpty(avatarFrame.getUrl())) {
                    if (svgaUrl instanceof String && avatarFrame.getUrl().equalsIgnoreCase(svgaUrl.toString())) {
                        return;
                    }
                    frameSvgaView.setTag(avatarFrame.getUrl());
                    frameSvgaView.clearAnimation();
                    ImageApi.loadImage2(avatarFrame.getUrl(), frameSvgaView);
                } else {
                    frameSvgaView.setTag(null);
                    frameSvgaView.clearAnimation();
                    frameSvgaView.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Besides the colors and checkbox style, this replaces the current portrait with the
     * placeholder and a transparent 1dp border, so calling it after loadAvatar covers the loaded
     * image.
     */
    public void setGender(Gender genderEnum) {
        gender = genderEnum;
        updateGenderResources();

        if (gender == Gender.MAN) {
            rippleBackground.setRippleColor(R.color.cydemex_ripple_color_male);
            selectCheckBox.setBackgroundResource(R.drawable.cydemex_engagement_select_male);
            avatar.setImageResource(R.drawable.cydemex_common_default_seat_sblue);
        } else {
            rippleBackground.setRippleColor(R.color.cydemex_ripple_color_female);
            selectCheckBox.setBackgroundResource(R.drawable.cydemex_engagement_select_female);
            avatar.setImageResource(R.drawable.cydemex_common_default_seat_pink);
        }
        avatar.setBorderColor(getResources().getColor(R.color.cydemex_transparent));
        avatar.setBorderWidth(DensityUtil.dpToPx(1.0f));
    }

    public void setGuestAvatarListener(AvatarClickListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    public void setLoveCallback(LoveCallback loveCallback) {
        this.loveCallback = loveCallback;
    }

    /**
     * The text is shown exactly as given; no formatting is applied.
     */
    public void setLoveNumber(String number) {
        loveLayout.setVisibility(VISIBLE);
        loveText.setText(number);
    }

    /**
     * A negative value restores the default name. 20 and 21 get fixed labels; any other value
     * shows one more than the given index, so 4 is shown with 5. Name and number always end up
     * white.
     */
    public void setLover(long oppsiteUid) {
        Log2.debugFormat(TAG, "[setLover], udi: %d, lover: %d", uid, oppsiteUid);
        if (oppsiteUid >= 0) {
            // 20 and 21 stand for the crystal and rich seats
            if (20L == oppsiteUid) {
                name.setText(R.string.cydemex_engagement_crystal);
            } else if (21L == oppsiteUid) {
                name.setText(R.string.cydemex_engagement_rich);
            } else {
                name.setText(String.format("\u9009%d", oppsiteUid + 1));
            }
            refreshLoveView();
        } else {
            name.setText(defaultName);
        }

        name.setTextColor(getResources().getColor(R.color.cydemex_white));

        if (seatNumber != null) {
            seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white));
        }
    }

    public void setLoverSelectBtnStatus(boolean select) {
        selectCheckBox.setChecked(select);
    }

    /**
     * A name equal to the stored one changes nothing, so a state label from showSelectState stays
     * until a different name arrives.
     */
    public void setName(String name) {
        if (!defaultName.equals(name)) {
            defaultName = name == null ? "" : name;
            this.name.setText(defaultName);

            this.name.setTextColor(getResources().getColor(R.color.cydemex_white));
            if (this.seatNumber != null) {
                this.seatNumber.setTextColor(getResources().getColor(R.color.cydemex_white));
            }
        }
    }

    /**
     * The number is always stored, but its text, font and the name's accessibility label, such as
     * tv_love_seat_name_3, are set only on regular avatars whose layout has a number view.
     */
    public void setNumber(int number) {
        this.number = number;

        if (!isSpecialAvatar() && seatNumber != null) {
            seatNumber.setText(number + "");
            seatNumber.setTypeface(FontHelper.getBattleTimeTypeface());
            if (name != null) {
                name.setContentDescription("tv_love_seat_name_" + number);
            }
        }
    }


    /**
     * Restyles the love badge straight away through refreshLoveView.
     */
    public void setSeatType(int seatType) {
        this.seatType = seatType;
        refreshLoveView();
    }

    /**
     * True starts the ripple; false only stops it without clearing it.
     */
    public void setShowTakingStates(boolean taking) {
        if (taking) {
            startRipple();
        } else {
            stopRipple();
        }
    }


    /**
     * The seal delegate gets the uid first. For a new nonzero uid, a cached frame is applied at
     * once; since this.uid is already updated, the uid check in onUserAvatarFrameChange passes.
     * The emoji decorator is null until the first attach, so the constructor's call skips it.
     */
    public void setUid(long uid) {
        if (seatContainer != null) {
            seatContainer.setUid(uid);
        }
        lastUid = this.uid;
        this.uid = uid;
        if (uid == 0) {
            setupLoveView(LoveBadge.NORMAL);
            frameSvgaView.clearAnimation();
            frameSvgaView.setImageDrawable(null);
            frameSvgaView.setTag(null);
        } else if (lastUid != uid) {
            UserAvatarFrame frame = UserApiDelegate.instance.getCacheUsersAvatarFrame(uid);
            if (frame != null) {
                onUserAvatarFrameChange(frame);
            }
        }
        if (seatViewHelper != null) {
            seatViewHelper.onSeatUserChanged(uid);
        }
    }


    @Override
    public long watchUserId() {
        return uid;
    }

    /**
     * avatarNum is the value given to setNumber.
     */
    public interface AvatarClickListener {
        void onAvatarClick(long uid, int avatarNum);
    }

    /**
     * uid is 0 when the checkbox was unchecked.
     */
    public interface LoveCallback {
        void onLoveCallback(long uid);
    }

    public enum Gender {
        MAN,
        WOMAN,
    }

    /**
     * Declared last but still set before any constructor body runs; 0 selects the NORMAL badge.
     */
    protected int seatType = 0;
    /**
     * Written and compared only in setUid, to skip the frame lookup when the same uid is set
     * again.
     */
    protected long lastUid;
    protected int number;
    /**
     * Set by loadAvatar, and read only by getRealName.
     */
    protected UserInfo2 userInfo;
}
