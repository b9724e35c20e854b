/*
 * Keeps the current channel's theme and turns it into colors and drawables for views. setThemeBean
 * is called on entering a channel: it parses the bean's color strings once into int fields guarded
 * by has-flags, and later lookups read both the bean and those fields. Drawable requests map a
 * resource id to a theme image, a state list, a tinted copy or a recolored shape, and fall back to
 * the plain resource. The set methods build drawables on an io thread and apply them on the main
 * thread, bound to a lifecycle transformer.
 */
package com.duowan.yylove.theme;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.theme.data.ChannelThemeBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChannelThemeManager {

    static final String TAG = "ChannelThemeManager";
    /**
     * Single shared instance, created lazily by instance(); the class holds per-channel theme
     * state, so all callers see the bean that was set last.
     */
    static ChannelThemeManager channelThemeManager;


    /**
     * Theme of the current channel; when null, drawable lookups return plain resources or defaults
     * and color lookups return the invalid marker.
     */
    ChannelThemeBean themeBean;

    Resources resources;
    ThemeModel themeModel;

    /**
     * 界面色调设置
     */
    int normalTextColor;
    int normalPicColor;
    int channelInfoColor;
    /**
     * Each flag says whether the matching color field above holds a value parsed from the current
     * bean; setThemeBean clears the flags but leaves the old int values, so read a color only
     * after checking its flag.
     */
    boolean hasNormalTextColor = false;
    boolean hasNormalPicColor = false;
    boolean hasChannelInfoColor = false;


    /**
     * Lazy creation with no locking; the constructor reads the application resources and the theme
     * model, so the application must be set up before the first call.
     */
    public static ChannelThemeManager instance() {
        if (channelThemeManager == null) {
            channelThemeManager = new ChannelThemeManager();
        }
        return channelThemeManager;
    }

    public ChannelThemeManager() {
        resources = GlobalAppManager.application().getResources();
        themeModel = GlobalAppManager.getModel(ThemeModel.class);
    }

    //配置管理器，进入频道初始化
    public void setThemeBean(ChannelThemeBean channelBean) {
        // Flags are cleared first so a null bean, or a bean with empty or bad color strings,
        // leaves no color from the previous channel marked as present.
        themeBean = channelBean;
        hasNormalTextColor = false;
        hasNormalPicColor = false;
        hasChannelInfoColor = false;
        if (themeBean != null) {
            // getColor returns 0x80000000L for empty or unparsable strings; that is one above
            // Integer.MAX_VALUE, so isValidColor rejects it, while any parsed color fits in an int
            // and passes.
            long color = getColor(themeBean.normalTextColor);
            if (isValidColor(color)) {
                normalTextColor = (int) color;
                hasNormalTextColor = true;
            }
            color = getColor(themeBean.normalPicColor);
            if (isValidColor(color)) {
                normalPicColor = (int) color;
                hasNormalPicColor = true;
            }
            color = getColor(themeBean.channelInfoColor);
            if (isValidColor(color)) {
                hasChannelInfoColor = true;
                channelInfoColor = (int) color;
            }

        }
    }

    /**
     * Separates real colors from the marker getColor uses. A parsed ARGB color such as #FF000000
     * becomes the negative int -16777216 widened to long, which is below Integer.MAX_VALUE and
     * valid; the marker 0x80000000L equals 2147483648, one more than Integer.MAX_VALUE, and is
     * invalid.
     */
    public boolean isValidColor(long color) {
        if (color <= Integer.MAX_VALUE) {
            return true;
        }
        return false;
    }

    /**
     * Returns the raw long so callers can test it with isValidColor; with no bean it returns the
     * invalid marker, because getColor treats an empty string as unparsable.
     */
    public long getInOutTxtColor() {
        if (themeBean != null) {
            return getColor(themeBean.inOutMsgColor);
        }
        return getColor("");
    }

    public long getMsgSpanColor() {
        if (themeBean != null) {
            return getColor(themeBean.msgSpanColor);
        }
        return getColor("");
    }


    /**
     * Defers getChannelBg until subscription, so the theme image is read on whatever scheduler the
     * subscriber picks, here the io thread.
     */
    private Observable<Drawable> getChannelBgObservable() {
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(SingleEmitter<Drawable> emitter) throws Exception {
                emitter.onSuccess(getChannelBg());
            }
        }).toObservable();

    }

    @WorkerThread
    private Drawable getChannelBg() {
        Drawable drawable = null;
        // themeModel.getDrawable takes the bean's image key; a null result falls through to the
        // fixed default color below, as does a missing bean.
        if (themeBean != null) {
            drawable = themeModel.getDrawable(themeBean.normalBg);
        }
        //设置默认背景
        if (drawable == null) {
            drawable = new ColorDrawable(0xff1b0e39);
        }
        return drawable;
    }

    /**
     * 设置host背景，默认一个背景
     *
     * @param host
     */
    public void setChannelBg(@NonNull final View host, @NonNull LifecycleTransformer<Drawable> lifecycle) {
        // Uses the shared subscribe path, so the drawable is built on an io thread and set on the
        // main thread.
        setBackgroundDrawable(host, lifecycle, getChannelBgObservable());
    }

    /**
     * 手机背景色配置，如果自定义不成功，则使用默认资源
     *
     * @param host
     * @param resId
     */
    @SuppressLint("CheckResult")
    public void setBackgroundDrawable(@NonNull final View host, @DrawableRes int resId, @NonNull LifecycleTransformer<Drawable> lifecycle) {
        MLog.debug(TAG, "setBackgroundDrawable view:%s resId:%d", host.hashCode(), resId);
        Observable<Drawable> drawableObservable = getDrawableObservable(resId);
        setBackgroundDrawable(host, lifecycle, drawableObservable);
    }

    @SuppressLint("CheckResult")
    public void setBackgroundDrawable(@NonNull final View host, @NonNull LifecycleTransformer<Drawable> lifecycle, @NonNull final Observable<Drawable> drawableObservable) {
        MLog.debug(TAG, "setBackgroundDrawable view:%s drawableObservable:%s", host.hashCode(), drawableObservable);
        // Work runs on the io scheduler, the result is delivered on the main thread, and
        // compose(lifecycle) ties the subscription to the owner's lifecycle so a late drawable is
        // not applied once that lifecycle ends.
        drawableObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        if (host != null && drawable != null) {
                            MLog.debug(TAG, "setBackgroundDrawable accept image:%s drawableObservable:%s", host.hashCode(), drawableObservable);
                            // API 16 added setBackground; older versions only have
                            // setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= 16) {
                                host.setBackground(drawable);
                            } else {
                                host.setBackgroundDrawable(drawable);
                            }
                        }
                    }
                });
    }

    /**
     * 图片配置，如果自定义不成功，则使用默认资源
     *
     * @param image
     * @param resId
     */
    @SuppressLint("CheckResult")
    public void setImageDrawable(@NonNull ImageView image, @DrawableRes final int resId, @NonNull LifecycleTransformer<Drawable> lifecycle) {
        MLog.debug(TAG, "setImageDrawable image:%s resId:%d", image.hashCode(), resId);
        Observable<Drawable> drawableObservable = getDrawableObservable(resId);

        // Same threading and lifecycle binding as setBackgroundDrawable, but the result goes to
        // the ImageView's image instead of its background.
        drawableObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        if (image != null && drawable != null) {
                            MLog.debug(TAG, "setImageDrawable accept image:%s resId:%d", image.hashCode(), resId);
                            image.setImageDrawable(drawable);
                        }
                    }
                });
    }

    /**
     * Wraps getDrawable(resId) in a lazily created Single, so the lookup, which may read theme
     * images, runs on the subscriber's scheduler; converted to Observable to fit the set methods.
     */
    public Observable<Drawable> getDrawableObservable(@DrawableRes final int resId) {
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(SingleEmitter<Drawable> emitter) throws Exception {
                emitter.onSuccess(getDrawable(resId));
            }
        }).toObservable();

    }

    @WorkerThread
    public Drawable getDrawable(@DrawableRes int resId) {
        // With no theme the plain resource is returned; otherwise the switch below tries a themed
        // version, and any case that yields null, or any id not listed, falls back to the same
        // resource.
        if (themeBean == null) {
            return resources.getDrawable(resId);
        }
        Drawable drawable = null;
        switch (resId) {
            // stateList
            case R.drawable.engagement_join_btn_man:
                // getStateListDrawable returns null unless both images exist, which sends these
                // buttons back to the stock resource.
                drawable = getStateListDrawable(themeBean.joinBtnManPress, themeBean.joinBtnManNormal);

                break;
            case R.drawable.engagement_join_btn_woman:
                drawable = getStateListDrawable(themeBean.joinBtnWomanPress, themeBean.joinBtnWomanNormal);
                break;
            case R.drawable.engagement_wait_btn:
                drawable = getStateListDrawable(themeBean.waitPressIc, themeBean.waitNormalIc);
                break;
            case R.drawable.engagement_joined_btn:
                drawable = getStateListDrawable(themeBean.joinedPressIc, themeBean.joinedNormalIc);
                break;
            case R.drawable.engagement_talk_btn:
                drawable = getStateListDrawable(themeBean.talkBtnPress, themeBean.talkBtnNormal);
                break;
            // drawable
            case R.drawable.engagement_candidate_btn_man:
                drawable = themeModel.getDrawable(themeBean.candidateBtnMan);
                break;
            case R.drawable.engagement_candidate_btn_woman:
                drawable = themeModel.getDrawable(themeBean.candidateBtnWoman);
                break;
            case R.drawable.engagement_microphone:
                drawable = themeModel.getDrawable(themeBean.engagementMicrophone);
                break;
            case R.drawable.video_icon:
                drawable = themeModel.getDrawable(themeBean.videoIcon);
                break;
            // color
            case R.drawable.engagement_person_count:
            case R.drawable.common_title_more_btn:
            case R.drawable.common_back_red_arrow:
                // These ids keep their stock image and are tinted with a theme color;
                // getColorFilterDrawable picks which color each one gets.
                drawable = getColorFilterDrawable(resId);
                break;
            // gradent
            case R.drawable.engagement_step_bg:
                // Only recolored when the normal picture color is set: the fill comes from
                // stepBgSolid and the stroke, with width from R.dimen.rhythm_half, uses
                // normalPicColor.
                drawable = resources.getDrawable(R.drawable.engagement_step_bg);
                if (hasNormalPicColor) {
                    long color = getColor(themeBean.stepBgSolid);
                    if (isValidColor(color)) {
                        // mutate() gives this drawable its own state, so changing the color does
                        // not alter other drawables loaded from the same resource; the cast relies
                        // on the resource being a shape (GradientDrawable).
                        GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                        gradientDrawable.setColor((int) color);
                        gradientDrawable.setStroke(resources.getDimensionPixelOffset(R.dimen.rhythm_half), normalPicColor);
                    }
                }
                break;
            case R.drawable.bg_throw_thunder_step: {
                drawable = resources.getDrawable(R.drawable.bg_throw_thunder_step);
                // Unlike engagement_step_bg, this fill is applied whenever stepBgSolid parses,
                // without checking hasNormalPicColor, and no stroke is set.
                long color = getColor(themeBean.stepBgSolid);
                if (isValidColor(color)) {
                    GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                    gradientDrawable.setColor((int) color);
                }
            }
            break;
            case R.drawable.in_out_channel_msg_bg_ic:
                drawable = resources.getDrawable(R.drawable.in_out_channel_msg_bg_ic);
                // Fill color comes from inOutBgColor; an invalid value leaves the resource's own
                // fill.
                long color = getColor(themeBean.inOutBgColor);
                if (isValidColor(color)) {
                    GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                    gradientDrawable.setColor((int) color);
                }
                break;
        }
        if (drawable == null) {
            drawable = resources.getDrawable(resId);
        }
        return drawable;
    }

    /**
     * Converts a color string with Color.parseColor; empty or unparsable input returns the marker
     * 0x80000000L, which isValidColor rejects. Example: "#FF0000" gives 0xFFFF0000, stored as the
     * negative long -65536.
     */
    private long getColor(String color) {
        long result = 0;
        if (!TextUtils.isEmpty(color)) {
            try {
                result = Color.parseColor(color);
            } catch (Exception e) {
                result = 0x80000000L;
                MLog.info(TAG, e.getMessage());
            }
        } else {
            result = 0x80000000L;
        }
        return result;
    }

    /**
     * Builds a two-state drawable from two theme images, or returns null if either is missing. The
     * pressed state is added first because StateListDrawable uses the first matching entry, and
     * the empty state set matches everything, so adding it first would hide the pressed image.
     */
    private StateListDrawable getStateListDrawable(String pressedId, String normalId) {
        StateListDrawable drawable = null;
        Drawable pressed = themeModel.getDrawable(pressedId);
        Drawable normal = themeModel.getDrawable(normalId);
        if (normal != null && pressed != null) {
            drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }

    /**
     * Tints a stock resource with a theme color using SRC_IN, which keeps the image's shape and
     * alpha but replaces its color. When the relevant has-flag is false the marker is used and the
     * resource is returned untinted.
     */
    private Drawable getColorFilterDrawable(int resId) {
        Drawable drawable = resources.getDrawable(resId);
        if (themeBean == null) {
            return drawable;
        }
        long color;
        switch (resId) {
            case R.drawable.engagement_person_count:
                if (hasChannelInfoColor) {
                    color = channelInfoColor;
                } else {
                    color = 0x80000000L;
                }
                break;
            case R.drawable.common_title_more_btn:
            case R.drawable.common_back_red_arrow:
                if (hasNormalPicColor) {
                    color = normalPicColor;
                } else {
                    color = 0x80000000L;
                }
                break;
            case R.drawable.engagement_microphone:
            case R.drawable.video_icon:
                color = getColor(themeBean.compereIconColor);
                break;
            default:
                color = 0x80000000L;
                break;
        }
        // mutate() keeps the filter from spreading to other users of the same resource.
        if (isValidColor(color)) {
            drawable = drawable.mutate();
            drawable.setColorFilter((int) color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * Only meaningful when hasChannelInfoColor() is true; otherwise it may hold zero or a previous
     * channel's color.
     */
    public int getChannelInfoColor() {
        return channelInfoColor;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public boolean hasChannelInfoColor() {
        return hasChannelInfoColor;
    }

    public boolean hasNormalTextColor() {
        return hasNormalTextColor;
    }

    /**
     * A theme counts as present only when it has a normal background key, even if other fields are
     * filled.
     */
    public boolean hasTheme() {
        return themeBean != null && !TextUtils.isEmpty(themeBean.normalBg);
    }


}
