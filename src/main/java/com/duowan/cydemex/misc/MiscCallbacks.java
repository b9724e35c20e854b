package com.duowan.cydemex.misc;

/**
 * Observers (NotificationCenter) of the subscription settings screen.
 */
public interface MiscCallbacks {

    /** The subscribed anchors' list should be reloaded; isRefresh true after a change. */
    interface RefreshRssListCallBack {
        void onRefreshRssList(boolean isRefresh);
    }

    /** The switch for notices of all subscribed anchors changed. */
    interface SetGlobalNoticeCallback {
        void onSetGlobalNotice(boolean bSetGlobalNotice);
    }

    /** The notice icon follows whether any subscription notice is on. */
    interface SetNotificationIconCallback {
        void onSetNotificationIcon(boolean on);
    }
}
