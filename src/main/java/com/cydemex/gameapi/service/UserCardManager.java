/*
 * Shows user cards and tracks seat view holders and views. Also provides user info and avatar
 * frame data, either as RxJava Observables or from nullable cache reads. Several showUserCard
 * overloads exist, and showUserInfoCard gets default argument values from the nested helper, which
 * applies a bit mask before forwarding. Avatar frame watchers are registered here, and each one
 * names its uid through watchUserId.
 */
package com.cydemex.gameapi.service;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserCardManager {

    void showUserCard(@NotNull FragmentActivity context, long subSid, @NotNull Function1<? super FragmentManager, ? extends View> getAvatarView, boolean showGift, boolean needFragment, @NotNull SeatRole role);

    /**
     * Same as the six-argument form, with isShowDress inserted before role.
     */
    void showUserCard(@NotNull FragmentActivity context, long subSid, @NotNull Function1<? super FragmentManager, ? extends View> getAvatarView, boolean showGift, boolean needFragment, boolean isShowDress, @NotNull SeatRole role);

    void showUserInfoCard(@NotNull Context context, long subSid, boolean showGift, boolean needChatSwitch, @NotNull SeatRole role);

    /**
     * Gives default argument values for showUserInfoCard through a bit mask, because a Java
     * interface method cannot declare them.
     */
    abstract class UserCardManagerDefaults {

        // Fills in default arguments for the bits set in defaultMask
        public static void showUserInfoCard(UserCardManager userCardManager, Context context, long subSid, boolean showGift, boolean needChatSwitch, SeatRole role, int defaultMask, Object handler) {
            // A non-null handler is rejected outright, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showUserInfoCard");
            }
            // Only bits 4, 8 and 16 are tested, so context and subSid are always used as passed.
            if ((defaultMask & 4) != 0) {
                showGift = true;
            }
            if ((defaultMask & 8) != 0) {
                needChatSwitch = false;
            }
            // Example: defaultMask 28 (4+8+16) yields showGift true, needChatSwitch false and
            // SeatRole.NONE whatever was passed, while defaultMask 8 overrides only
            // needChatSwitch.
            if ((defaultMask & 16) != 0) {
                role = SeatRole.NONE;
            }
            // Forwards to the instance after defaults are applied, so the implementation sees only
            // final values.
            userCardManager.showUserInfoCard(context, subSid, showGift, needChatSwitch, role);
        }

    }

    /**
     * isPrivateChat is passed as a Kotlin Function0 that returns Boolean, not as a fixed boolean.
     */
    void showUserInfoCardByPrivateChat(@NotNull FragmentManager fm, long subSid, boolean showGift, @NotNull Function0<Boolean> isPrivateChat, @NotNull SeatRole role);

    boolean isShowUserCardByGift();

    void updateUserInSeat(@NotNull List<UserInSeatByBundle> list);

    /**
     * Both the Bundle and the result may be null, and a null result must not go to
     * updateUserInSeat, which requires a non-null list.
     */
    @Nullable
    List<UserInSeatByBundle> wrapUserInSeatByBundle(@Nullable Bundle bundle);

    /**
     * Overloaded by argument: a list of uids gives one Observable of a list, and a single uid
     * gives an Observable of one UserInfo2.
     */
    @NotNull
    Observable<List<UserInfo2>> getQueryUserInfoObservable(@NotNull List<Long> list);

    @NotNull
    Observable<UserInfo2> getQueryUserInfoObservable(long uid);

    @NotNull
    Observable<UserInfo2> requestDetailUserInfo(long uid);

    /**
     * Holders and views come in add and remove pairs; only holders have a remove-all call.
     */
    void removeSeatViewHolder(@NotNull RecyclerView.ViewHolder viewHolder);

    void removeAllSeatViewHolder();

    void addSeatViewHolder(@NotNull RecyclerView.ViewHolder viewHolder);

    void removeSeatView(@NotNull ViewGroup viewGroup);

    void addSeatView(@NotNull ViewGroup viewGroup);

    /**
     * Returns null for a uid with no cached frame; fetchUsersAvatarFrame takes the uids to load.
     */
    @Nullable
    UserAvatarFrame getCacheUsersAvatarFrame(long uid);

    /**
     * Pairs with unregisterUsersAvatarFrameChange; a watcher's default isReleased returns true
     * unless the watcher overrides it.
     */
    void registerUsersAvatarFrameChange(@NotNull AvatarFrameWatcher avatarFrameWatcher);

    void unregisterUsersAvatarFrameChange(@NotNull AvatarFrameWatcher avatarFrameWatcher);

    void fetchUsersAvatarFrame(@NotNull List<Long> list);

    /**
     * Nullable cache read; requestBasicUserInfo takes uids and a forceRefresh flag.
     */
    @Nullable
    UserInfo2 getCacheUserInfo(long uid);

    void requestBasicUserInfo(@NotNull List<Long> list, boolean forceRefresh);
}
