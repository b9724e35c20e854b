/*
 * Lifecycle-bound contract for a guest seat list: guests are injected as an array, then looked up
 * by uid or seat position, checked for seat and mvp status, and scanned for empty seats.
 */
package guest;

import app.dreamer.lifecycle.LifecycleCallback;
import video.dating.model.VideoDatingGuestInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GuestSeatService extends LifecycleCallback{
    void injectGuest(@NotNull VideoDatingGuestInfo[] guest);

    @Nullable
    VideoDatingGuestInfo findGuestById(long uid);

    @Nullable
    VideoDatingGuestInfo[] getGuests();

    @Nullable
    List<VideoDatingGuestInfo> getAllValidGuests();

    /**
     * 自己是否在麦上
     */
    boolean isMeOnSeat();

    /**
     * 用户是否在麦上
     */
    boolean isUserOnSeat(long uid);

    boolean isMvp(long uid);

    /**
     * 我的当前下标
     */
    int getMyPosition();


    /**
     * Looks up the guest in an array the caller supplies, which may be null, using the mid
     * argument as the key.
     */
    @Nullable
    VideoDatingGuestInfo findGuestById(long mid, VideoDatingGuestInfo @Nullable [] guests);
    boolean ifHasEmptySeat(@NotNull VideoDatingGuestInfo[] guest);


    /**
     *
     * @param i 座位号
     */
    @Nullable
    VideoDatingGuestInfo findGuestByPos(int i);

    int findSeatByUid(long base);

}
