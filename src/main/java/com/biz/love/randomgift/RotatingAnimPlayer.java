package com.biz.love.randomgift;

import android.content.Context;

import app.live.DrawPosition;

import com.opensource.svgaplayer.SVGAImageView;

import videoseat.VideoSeat;

/**
 * The turntable's rotating animation under the names TurntableAnimationPresenter calls: the
 * rotating SVGA (TurnTableAnimDelegate) moves to the seat of each turn and hides on stop.
 */
public class RotatingAnimPlayer extends TurnTableAnimDelegate {

    public RotatingAnimPlayer(Context context, SVGAImageView svgaView) {
        super(context, svgaView);
    }

    public void setSvgaUrl(String url) {
        setUrl(url);
    }

    public void setTargetPosition(VideoSeat seat) {
        adjustLocation(new DrawPosition(seat.getX(), seat.getWidth(), seat.getHeight(), seat.getY(), seat.getIndex(),
                seat.getScaleX(), seat.getScaleY(), seat.getAlpha(), seat.getRotation()));
    }

    public void setTurning(boolean turning) {
        showSvga(turning);
    }

    public void stop() {
        hideSvga();
    }
}
