/*
 * A watcher gives the uid it follows, receives that user's avatar frame changes, and inherits an
 * isReleased default from a nested static helper.
 */
package com.cydemex.gameapi.service;

import org.jetbrains.annotations.NotNull;

public interface AvatarFrameWatcher {
    /**
     * Delegates to the helper below, which returns true for any watcher, so a watcher that does
     * not override this always reports itself as released.
     */
    default boolean isReleased() { return AvatarFrameWatcherDefaults.isReleased(this); }

    void onUserAvatarFrameChange(@NotNull UserAvatarFrame userAvatarFrame);

    long watchUserId();

    abstract class AvatarFrameWatcherDefaults {
        public static boolean isReleased(AvatarFrameWatcher avatarFrameWatcher) {
            return true;
        }
    }
}
