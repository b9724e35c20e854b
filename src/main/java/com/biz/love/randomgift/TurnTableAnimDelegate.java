/*
 * Shows one SVGA animation in a given SVGAImageView and places it over a video position.
 * adjustLocation centres the config-sized area on the point given by the position's width and
 * height, and sets the view's size only on the first call after construction, release or hideSvga.
 * setUrl must come before showSvga(true), which restarts playback through SvgaHelper;
 * showSvga(false) stops playback and removes the view from layout.
 */
package com.biz.love.randomgift;

import app.camera.layout.VideoPosition;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.lovebase.utils.SvgaHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.util.log.Logger;

public class TurnTableAnimDelegate {

    private Context context;
    private String url;
    private SVGAImageView svgaView;
    private SvgaConfig config;
    /**
     * True once the view's size has been set; release and hideSvga clear it so the next
     * adjustLocation sizes the view again.
     */
    private boolean sizeInitialized;

    public TurnTableAnimDelegate(Context context, SVGAImageView svgaView) {
        this.context = context;
        this.svgaView = svgaView;
    }

    public void adjustLocation(VideoPosition pos) {
        Logger.printf(
                "TurnTableExploredDelegate",
                "[adjustLocation] pos: [%d, %d]",
                new Object[]{pos.getWidth(), pos.getHeight()}
        );
        // The view's layout params must be LinearLayout.LayoutParams, otherwise this cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) svgaView.getLayoutParams();
        // With no config, width and height stay 0 and the margins equal the raw position values.
        int width = 0, height = 0;
        if (null != config) {
            width = config.getWidth();
            height = config.getHeight();
        }

        if (!sizeInitialized) {
            sizeInitialized = true;
            lp.width = width + pos.getX();
            lp.height = height + pos.getY();
        }

        // Centres the config area on the point: with a 200x100 config and position width 500,
        // height 300, leftMargin is 400 and topMargin 250.
        lp.leftMargin = pos.getWidth() - width/2;
        lp.topMargin = pos.getHeight() - height/2;
        this.svgaView.setLayoutParams(lp);
    }

    public void release() {
        Logger.debug("TurnTableExploredDelegate", "onRelease");
        sizeInitialized = false;
        showSvga(false);
    }

    public void setConfig(SvgaConfig config) {
        this.config = config;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void showSvga(boolean show) {
        Logger.debug("TurnTableExploredDelegate", "showSvgaAnimate show: " + show);
        if (!show) {
            svgaView.stopAnimation();
            svgaView.clearAnimation();
            svgaView.setVisibility(View.GONE);
            return ;
        }

        svgaView.setVisibility(View.VISIBLE);
        // Stopping and clearing here halts any clip already playing before the new url starts.
        svgaView.stopAnimation();
        svgaView.clearAnimation();

        SvgaHelper.playSimpleSvga(svgaView, url, 1, new SvgaHelper.SimpleSvgaCallBack() {
            @Override
            public void onFinished() {
                super.onFinished();
                Logger.debug("TurnTableExploredDelegate", "onFinished");
            }

            @Override
            public void onStep(int frame, double percentage) {
                super.onStep(frame, percentage);
            }
        });
    }

    public void hideSvga() {
        sizeInitialized = false;
        showSvga(false);
    }
}
