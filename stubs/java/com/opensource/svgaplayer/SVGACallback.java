// Stand-in for the SVGA animation player library (com.opensource.svgaplayer), which no registry
// this build reaches serves: the callback an SVGAImageView reports its playback to.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
