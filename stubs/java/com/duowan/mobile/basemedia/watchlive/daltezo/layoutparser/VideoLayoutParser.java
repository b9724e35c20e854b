// Stand-in for the media SDK's base layout parser (watchlive.daltezo): a parser names the link-mic
// type it lays out; by default the stream sites are the compat sites, one full-size site.
package com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser;

import android.content.Context;

import com.duowan.mobile.basemedia.watchlive.VideoLayoutMode;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;

import java.util.ArrayList;
import java.util.List;

import videosite.VideoSiteParams;

public abstract class VideoLayoutParser implements DalteZoParser {
    public abstract int getLianMaiType();

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public VideoLayoutMode getVideoLayoutMode() {
        return VideoLayoutMode.SIXTEEN_NINE;
    }

    @Override
    public List<VideoSiteParams> calculateVideoViewSites(Context context, VideoSizeInfo sizeInfo) {
        return calculateMediaVideoViewSiteCompat(context, sizeInfo);
    }

    public List<VideoSiteParams> calculateMediaVideoViewSiteCompat(Context context, VideoSizeInfo sizeInfo) {
        List<VideoSiteParams> sites = new ArrayList<>();
        sites.add(createVideoSite(0, 0, sizeInfo.width, sizeInfo.height, 0));
        return sites;
    }

    protected VideoSiteParams createVideoSite(int left, int top, int width, int height, int index) {
        VideoSiteParams site = new VideoSiteParams();
        site.left = left;
        site.top = top;
        site.width = width;
        site.height = height;
        site.index = index;
        return site;
    }
}
