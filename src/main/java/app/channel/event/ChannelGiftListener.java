/*
 * Receives gift panel visibility and height, a set of selected seat uids, and vertical video
 * offsets.
 */
package app.channel.event;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface ChannelGiftListener extends CallbackBase {

    void onChannelGiftComponentShowAndHide(boolean isShowGift, int height);

    void onGiftComponentSelectPosition(@NotNull Set<Long> uidList);

    void onVideoMove(float yGap);
}
