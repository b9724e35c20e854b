// Stand-in for the live host's room background hook (host program, not rebuilt): the plugin hands
// the host the background of a love room, as a resource, a url or a bitmap.
package com.yy.mobile.plugin.fennero.core.api;

import android.graphics.Bitmap;

public interface LoveBackgroundProvider {
    Bitmap getBgBitmapFromUri(String uriString);

    int getChannelBgResource(long sid, long ssid, String bgUrl, int gameType);

    String getChannelBgUrl(long sid, long ssid, String bgUrl);
}
