package com.duowan.cydemex;

import com.duowan.cydemex.vl.VLApplication;

/**
 * The name the room, message and subscription screens use for the process-wide VL entry point
 * (models, main-thread handler, application context).
 */
public final class MakeFriendsApplication {
    private MakeFriendsApplication() {
    }

    public static VLApplication instance() {
        return VLApplication.instance();
    }
}
