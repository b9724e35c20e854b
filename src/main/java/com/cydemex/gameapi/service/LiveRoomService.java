/*
 * Live room operations that combine synchronous flags with RxJava queries. Single and Observable
 * sources cover subscription state, seat backgrounds per business type and subscribe results.
 * Other calls show or hide dialogs for a given Activity and build an ActivityGiftService that
 * wraps two SVGAImageView views.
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

public interface LiveRoomService {

    boolean isTrafficActive();

    void queryAllCommonSwitchState();

    /**
     * Takes a subSid and a forceRefresh flag and yields its Boolean answer as a Single.
     */
    @NotNull
    Single<Boolean> querySubscribe(long subSid, boolean forceRefresh);

    void showVerifyRealNameDialog(@Nullable Activity activity);

    @NotNull
    Observable<SeatBackgroundProvider> listenBackgroundChanged(int businessType);

    void showGalbeTiaDialog(@NotNull FragmentActivity fa);

    void setSwipeNextMsg(boolean isSubscribe);

    // 是否隐藏排行榜排名名次
    boolean isHideRankNumber();


    /**
     * The Activity arrives as a nullable WeakReference, and the DialogCallback receives the ok or
     * cancel outcome.
     */
    void onShowMultiLiveLeaveDialogTip(@Nullable WeakReference<Activity> mContext, @NotNull DialogCallback callback);

    void hideMultiLiveLeaveDialogTip();

    /**
     * Takes start and end positions like CharSequence.subSequence and always returns a non-null
     * CharSequence.
     */
    @NotNull
    CharSequence subSequenceByEmojiReader(@NotNull CharSequence charSequence, int start, int end);


    /**
     * Returns nothing; subscribeObservableInLiveRoom below is the Observable of
     * SubscribeLiveRoomResult values.
     */
    void subscribeInLiveRoom(long subSid);

    @NotNull
    Observable<SubscribeLiveRoomResult> subscribeObservableInLiveRoom();

    /**
     * Returns the ActivityGiftService interface, so callers drive the result through onCreate,
     * onDestroy and stopActivityGiftSvgaPlaying.
     */
    @NotNull
    ActivityGiftService createActivityGiftCompereAreaEffectDelegateWrapper(@NotNull SVGAImageView comperAreaEffectView, @NotNull SVGAImageView onlineAreaEffectView);

    boolean shouldShowHatTips();

    /**
     * lat and lon are nullable strings, not numbers, and the city string comes back through
     * callback instead of a return value.
     */
    void getShowLbsCity(@Nullable String lat, @Nullable String lon, long subCid, @NotNull Function1<? super String, ?> callback);

    @NotNull
    String getAppFolder();

    void stopUICount();
}
