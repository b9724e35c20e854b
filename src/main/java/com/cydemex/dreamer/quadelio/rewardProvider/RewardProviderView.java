/*
 * Declares what a reward view offers its callers: lifecycle hooks, adding a MicRewardListView,
 * lookups by user id for reward-list membership, seat index, compere and seat name, and a gift
 * selection callback.
 */
package com.cydemex.dreamer.quadelio.rewardProvider;

import com.solvario.giftlib.core.bean.GiftShowInfo;
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardProviderView {
    void onCreate();

    void onResume();

    void onDestroy();

    boolean isUserInReWardList(long uid);

    void addReWardView(@Nullable MicRewardListView reWardView);

    int querySeatItemIndexByUid(long uid);

    long queryTargetCompereByUid(long index);

    @NotNull String queryTargetSeatNameByUid(long uid);

    void onSelectedGift(@NotNull GiftShowInfo giftInfo);
}
