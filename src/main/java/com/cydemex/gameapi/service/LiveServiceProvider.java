/*
 * Declares services the live module asks of the host: switch queries, dialogs, live-room
 * subscription, emoji-aware text cutting, background listening and gift effect wrappers. Results
 * come back as return values, as RxJava Observable or Single streams, or through the Function1
 * callback of getShowLbsCity.
 */
package com.cydemex.gameapi.service;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAImageView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveServiceProvider {
    void queryAllCommonSwitchState();

    boolean isTrafficActive();

    /**
     * The activity may be null, so an implementation must cope with having no screen to show the
     * dialog on.
     */
    void showVerifyRealNameDialog(@Nullable Activity fragmentActivity);

    /**
     * 显示操作菜单
     *
     * @param activity  activity
     */
    void showGalbeTiaDialog(@NotNull FragmentActivity activity);

    boolean shouldShowHatTips();

    /**
     *
     * 获取指定省市的完整显示名
     *
     * @param province 省份全称
     * @param city 城市全称
     * @param ageDateStart  age date start 字段
     * @param listener 回调方法
     */
    void getShowLbsCity(
            @Nullable String province,
            @Nullable String city,
            long ageDateStart,
            @NotNull Function1<? super String, ? extends Object> listener);

    /**
     * The activity arrives through a nullable WeakReference whose referent can be cleared, so both
     * the reference and its get() result may be null.
     */
    void onShowMultiLiveLeaveDialogTip(@Nullable WeakReference<Activity> activityRef, @NotNull LeaveDialogTip danceLeaveDialogTip);

    void hideMultiLiveLeaveDialogTip();

    /**
     * 按表情符号截取
     */
    @NotNull
    CharSequence subSequenceByEmojiReader(@NotNull CharSequence charSequence, int start, int end);

    @NotNull
    Observable<LiveRoomSubscription> subscribeObservableInLiveRoom();

    /**
     * A Single yields one Boolean or an error per subscription, unlike the ongoing stream from
     * subscribeObservableInLiveRoom.
     */
    @NotNull
    Single<Boolean> querySubscribe(long uid, boolean isMelveTec);

    void subscribeInLiveRoom(long uid);

    void setSwipeNextMsg(boolean swipeNextMsg);

    boolean isHideRankNumber();

    void stopUICount();



    @NotNull
    public Observable<BackgroundState> listenBackgroundChanged(int source);

    @NotNull
    AreaEffectDelegateWrapper createActivityGiftCompereAreaEffectDelegateWrapper(@NotNull SVGAImageView effectViewBackground,
                                                                                 @NotNull SVGAImageView effectViewForeground);

    @NotNull
    String getAppFolder();


}
