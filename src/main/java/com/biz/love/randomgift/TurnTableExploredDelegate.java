/*
 * Plays a three-part SVGA sequence over one video slot: an opening clip, a repeating middle clip
 * and a closing clip, taken from urls positions 0, 1 and 2. refresh looks up the slot for index in
 * the shared multi-video layout, places the view there and starts the opening clip. Each finished
 * clip chains to the middle clip again until requestEnd sets endPending. The next finish then
 * plays the closing clip, which hides the view and clears the flag. setIndex, setUrls and
 * setConfig are expected before refresh.
 */
package com.biz.love.randomgift;

import app.camera.layout.VideoLayoutParams;
import app.camera.layout.VideoPosition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.lovebase.utils.ListUtils;
import com.duowan.lovebase.utils.SvgaHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;

import java.util.List;

public class TurnTableExploredDelegate {

    private Context context;
    private List urls;
    private SVGAImageView svgaView;
    private SvgaConfig config;
    /**
     * -1 means no slot is chosen; refresh does nothing until setIndex supplies a real one.
     */
    private int index = -1;
    /**
     * 0 means not yet sized; after the first sizing the value is kept, since nothing here sets it
     * back to 0.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * Read only when a clip finishes, so requestEnd takes effect after the clip playing at that
     * moment ends.
     */
    private boolean endPending = false;

    public TurnTableExploredDelegate(Context context, SVGAImageView svgaView) {
        this.context = context;
        this.svgaView = svgaView;
    }

    private void adjustLocation(VideoPosition pos) {
        Logger.printf(
                "TurnTableExploredDelegate",
                "[adjustLocation] pos: [%d, %d]",
                new Object[]{pos.getWidth(), pos.getHeight()}
        );
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) svgaView.getLayoutParams();
        int width = 0, height = 0;
        if (null != config) {
            width = config.getWidth();
            height = config.getHeight();
        }

        // 加大安全范围
        if (0 == itemWidth) {
            // The size is the config size plus the position's x and y, for example a config width
            // of 200 and x of 30 give 230.
            itemWidth = width + pos.getX();
            itemHeight = height + pos.getY();
            lp.width = itemWidth;
            lp.height = itemHeight;
        }

        // The margins centre the config area on the point given by the position's width and
        // height.
        lp.leftMargin = pos.getWidth() - width/2;
        lp.topMargin = pos.getHeight() - height/2;
        this.svgaView.setLayoutParams(lp);
    }

    private void hideSvga() {
        Logger.debug("TurnTableExploredDelegate", "hideSvgaAnimate");
        svgaView.stopAnimation();
        svgaView.clearAnimation();
        svgaView.setVisibility(View.GONE);
    }

    private void showCycleAnimate(String url) {
        // An empty url ends the chain here, because no further finish callback is registered.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Logger.debug("TurnTableExploredDelegate", "showSvgaCycleAnimate");
        Logger.debug("TurnTableExploredDelegate", "url:" + url);
        svgaView.setVisibility(View.VISIBLE);
        svgaView.stopAnimation();
        svgaView.clearAnimation();

        SvgaHelper.playSimpleSvga(svgaView, url, 1, new SvgaHelper.SimpleSvgaCallBack() {
            @Override
            public void onFinished() {
                super.onFinished();
                Logger.debug("TurnTableExploredDelegate", "onFinished");

                // Once this runs, urls must hold at least three entries: index 1 repeats the
                // middle clip and index 2 closes the sequence.
                if (endPending) {
                    showEndAnimate((String)urls.get(2));
                }
                else {
                    showCycleAnimate((String)urls.get(1));
                }
            }

            @Override
            public void onStep(int frame, double percentage) {
                super.onStep(frame, percentage);
            }
        });
    }

    private void showEndAnimate(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Logger.debug("TurnTableExploredDelegate", "showSvgaEndAnimate");
        Logger.debug("TurnTableExploredDelegate", "url:" + url);
        svgaView.setVisibility(View.VISIBLE);
        svgaView.stopAnimation();
        svgaView.clearAnimation();

        SvgaHelper.playSimpleSvga(svgaView, url, 1, new SvgaHelper.SimpleSvgaCallBack() {
            @Override
            public void onFinished() {
                Logger.debug("TurnTableExploredDelegate", "onFinished");
                super.onFinished();
                // Of the three clips, only the closing one hides the view when it finishes.
                svgaView.setVisibility(View.GONE);
                endPending = false;
            }

            @Override
            public void onStep(int frame, double percentage) {
                super.onStep(frame, percentage);
            }
        });
    }

    public void release() {
        Logger.debug("TurnTableExploredDelegate", "onRelease");
        // Resetting the flag means a later refresh loops the middle clip instead of closing right
        // after the opening clip.
        endPending = false;
        hideSvga();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setConfig(SvgaConfig config) {
        this.config = config;
    }

    public void setUrls(List urls) {
        this.urls = urls;
    }

    public void refresh() {
        if (-1 == index) {
            return;
        }

        VideoLayoutParams layoutParams = LovePluginLiveBusinessModel.getMultiVideoParams();
        if (null == layoutParams) {
            return;
        }

        VideoPosition pos = layoutParams.getVideoPosition(index);
        if (null == pos) {
            return;
        }

        adjustLocation(pos);
        if (!ListUtils.isEmpty(urls)) {
            // Hiding first stops any clip already playing, so the sequence restarts from urls[0].
            hideSvga();
            showCycleAnimate((String)urls.get(0));
        }
    }

    public void requestEnd() {
        endPending = true;
    }
}
