package com.biz.love.randomgift;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

/**
 * The turntable's result animation under the names TurntableAnimationPresenter calls: the explored
 * SVGA plays over the seat the wheel stopped on (TurnTableExploredDelegate) and ends on stop.
 */
public class ExploredAnimPlayer extends TurnTableExploredDelegate {

    public ExploredAnimPlayer(Context context, SVGAImageView svgaView) {
        super(context, svgaView);
    }

    public void setTargetIndex(int index) {
        setIndex(index);
    }

    public void setSvgaUrls(List<String> urls) {
        setUrls(urls);
    }

    public void play() {
        refresh();
    }

    public void stop() {
        requestEnd();
    }
}
