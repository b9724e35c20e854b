/*
 * Callbacks for showing a gift effect from non-null queue data and for stopping it.
 */
package activitygift;

import org.jetbrains.annotations.NotNull;

import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData;

public interface GiftEffectListener {
    void onEffectStop();

    void onEffectShow(@NotNull GiftEffectiveTargetQueueData showData);
}
