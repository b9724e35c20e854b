// Stand-in for the media SDK's mixed-video layout parser (watchlive.daltezo): a parser tells
// whether it lays out the room's current video, and where the view and each stream go.
package com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser;

import android.content.Context;

import com.duowan.mobile.basemedia.watchlive.VideoLayoutMode;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;

import java.util.List;

import videorect.VideoViewRect;
import videosite.VideoSiteParams;

public interface DalteZoParser {
    boolean intercept(VideoSizeInfo surface);

    VideoLayoutMode getVideoLayoutMode();

    VideoViewRect calculateVideoViewRect(Context context, VideoSizeInfo sizeInfo);

    List<VideoSiteParams> calculateVideoViewSites(Context context, VideoSizeInfo sizeInfo);
}
