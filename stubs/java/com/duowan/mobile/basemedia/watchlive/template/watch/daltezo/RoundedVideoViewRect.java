// Stand-in for the media SDK's video rect with rounded corners (watch.daltezo), under the names
// the team-PK layout sets them by: bRadius the top corners, bottomRadius the bottom ones.
package com.duowan.mobile.basemedia.watchlive.template.watch.daltezo;

import videorect.VideoViewRect;

public class RoundedVideoViewRect extends VideoViewRect {
    public int bRadius;
    public int bottomRadius;

    public int getBRadius() {
        return bRadius;
    }

    public void setBRadius(int radius) {
        bRadius = radius;
    }

    public int getBottomRadius() {
        return bottomRadius;
    }

    public void setBottomRadius(int radius) {
        bottomRadius = radius;
    }
}
