package com.cydemex.mobile.tools.svgaPlayer;

/**
 * Holds the avatar settings the MP4 gift effects read through the ServiceLocator.
 */
public final class AvatarConfigHolder {
    private AvatarConfigHolder() {
    }

    /** The avatar settings the host registers. */
    public interface AvatarConfig {
        /** The picture shown for a user who has no avatar of their own. */
        String getUserDefaultAvatarUrl();
    }
}
