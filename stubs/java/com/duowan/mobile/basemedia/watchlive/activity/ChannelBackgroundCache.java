// Stand-in for the live host's room background cache hook (com.duowan.mobile.basemedia.watchlive.activity), a host
// type that no registry serves: the plugin keeps a room's background url and bitmap and hands the bitmap back by uri.
package com.duowan.mobile.basemedia.watchlive.activity;

import android.graphics.Bitmap;

public interface ChannelBackgroundCache {
    void saveBackgroundUrlIntoCache(long sid, long ssid, String url);

    Bitmap getBgBitmapFromUri(String uriString);

    void saveBackgroundBitmapIntoCache(String url, Bitmap bitmap);
}
