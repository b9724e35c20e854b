/*
 * Plays a turntable-style random gift effect over the players' video slots. A RotatingWheel steps
 * through indexes, and each step moves the rotating SVGA onto that player's video position. When
 * the wheel stops, the explored SVGA is refreshed at the result index, the rotating one is hidden,
 * and the listener is told. Only the two-argument constructor builds the wheel and both delegates.
 * After the context-only constructor they stay null, and of the methods only setUrls checks for
 * that.
 */
package com.cydemex.mobile.gift.module.randomgift;

import android.content.Context;
import android.view.View;

import com.biz.love.randomgift.RotatingWheel;
import com.biz.love.randomgift.SvgaConfig;
import com.biz.love.randomgift.TurnTableAnimDelegate;
import com.biz.love.randomgift.TurnTableExploredDelegate;
import com.duowan.lovebase.utils.ListUtils;
import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;

import app.camera.layout.VideoLayoutParams;
import app.camera.layout.VideoPosition;

import java.util.List;

public class RandomGiftSvgaController {
    private RotatingWheel wheel;
    private TurnTableExploredDelegate exploredDelegate;
    private TurnTableAnimDelegate recycleDelegate;
    /**
     * Must be set before start, since the wheel callbacks call it without a null check.
     */
    private SvgaListener listener;
    private Context context;


    @Deprecated
    public RandomGiftSvgaController(Context context) {
        this.context = context;
    }

    public RandomGiftSvgaController(Context context, View rootView) {
        this.context = context;
        wheel = new RotatingWheel(context);
        SVGAImageView svgaTakeImage = rootView.findViewById(R.id.cydemex_sylevel_random_gift_explored_svga);
        SVGAImageView svgaFlyImage = rootView.findViewById(R.id.cydemex_sylevel_random_gift_recycle_svga);

        exploredDelegate = new TurnTableExploredDelegate(context, svgaTakeImage);
        exploredDelegate.setConfig(SvgaConfig.create(context, SvgaConfig.TYPE.EXPLORED));

        recycleDelegate = new TurnTableAnimDelegate(context, svgaFlyImage);
        recycleDelegate.setConfig(SvgaConfig.create(context, SvgaConfig.TYPE.ROTATING));


        wheel.setOnWheelListener(new RotatingWheel.OnWheelListener() {
            @Override
            public void onOver() {
                int index = wheel.getResult();
                // A result of -1 skips the explored effect, but the rotating SVGA is still hidden
                // and onAnimOver still fires.
                if (-1 != index) {
                    exploredDelegate.setIndex(index);
                    exploredDelegate.refresh();
                }
                recycleDelegate.hideSvga();
                listener.onAnimOver();

            }

            @Override
            public void onStart() {
                listener.onAnimStart();
            }
        });

        wheel.setOnTurnListener(new RotatingWheel.OnTurnListener() {
            @Override
            public void onTurn(int index) {
                // If the multi-video layout or the slot for this index is unavailable, the turn is
                // skipped and the rotating SVGA stays where it last was.
                VideoLayoutParams multiVideoParams = LovePluginLiveBusinessModel.getMultiVideoParams();
                if (multiVideoParams == null) {
                    return;
                }

                VideoPosition videoPosition = multiVideoParams.getVideoPosition(index);
                if (videoPosition == null) {
                    return;
                }
                recycleDelegate.adjustLocation(videoPosition);
                recycleDelegate.showSvga(true);
            }
        });
    }

    public void setUrls(List<String> urls) {
        // A null, empty or shorter-than-four list is ignored entirely. With five URLs, for
        // example, index 0 goes to the rotating effect and the list from index 1 goes to the
        // explored effect.
        if (!ListUtils.isEmpty(urls) && 4 <= urls.size()) {
            if (recycleDelegate != null) {
                recycleDelegate.setUrl(urls.get(0));
            }
            if(exploredDelegate != null){
                exploredDelegate.setUrls(ListUtils.subList(1, urls));
            }
        }
    }

    public void start(int playerCount, int indexEnd, int[] resorts) {
        // The arguments go straight to the wheel, and nothing is validated here.
        wheel.start(playerCount, indexEnd, resorts);
    }

    public void release() {
        wheel.release();
        exploredDelegate.release();
        recycleDelegate.release();
    }

    public void setListener(SvgaListener listener) {
        this.listener = listener;
    }

    public void requestEnd() {
        // Only the explored effect is asked to end; the wheel and rotating effect are untouched.
        exploredDelegate.requestEnd();
    }

    public interface SvgaListener {
        void onAnimStart();

        void onAnimOver();
    }
}
