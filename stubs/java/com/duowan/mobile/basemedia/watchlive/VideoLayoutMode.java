// Stand-in for the media SDK's watch-live layout modes (com.duowan.mobile.basemedia.watchlive):
// the shape of the video area a layout parser lays the streams out in.
package com.duowan.mobile.basemedia.watchlive;

public enum VideoLayoutMode {
    SIXTEEN_NINE, NINE_SIXTEEN
}
