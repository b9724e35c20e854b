// Stand-in for the media SDK's mixed-video rect with rounded corners (watch.daltezo).
package com.duowan.mobile.basemedia.watchlive.template.watch.daltezo;

import videorect.VideoViewRect;

public class DalteZoVideoSite extends VideoViewRect {
    public int topCornerRadius;
    public int bottomCornerRadius;

    public int getTopCornerRadius() {
        return topCornerRadius;
    }

    public void setTopCornerRadius(int radius) {
        topCornerRadius = radius;
    }

    public int getBottomCornerRadius() {
        return bottomCornerRadius;
    }

    public void setBottomCornerRadius(int radius) {
        bottomCornerRadius = radius;
    }
}
