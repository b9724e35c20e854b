/*
 * Declares how SVGA effects are loaded and played: looping loads of a URI or an asset into an
 * SVGAImageView that report to a SvgaLoadCallback, creation of an SvgaPlayer from a fragment
 * lifecycle provider and a container view, and an Observable that pulls SVGA config data.
 * SvgaPlayerDefaults adds a static helper that calls loadSvgaLoop on a given factory with the
 * callback treated as an omittable argument.
 */
package com.cydemex.gameapi.service;

import android.content.Context;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SvgaPlayerFactory {

    /**
     * 解析并且加载SVGA特效到View
     *
     * @param uri       svga的路径
     * @param svgaView  容纳view
     * @param svgaCallback 加载之后的回调
     */
    void loadSvgaLoop(@Nullable final Context context,
                      @Nullable final String uri,
                      @Nullable final SVGAImageView svgaView,
                      @Nullable final SvgaLoadCallback svgaCallback);

    void loadSvgaFromAssetLoop(@Nullable final Context context,
                      @Nullable final String uri,
                      @Nullable final SVGAImageView svgaView,
                      @Nullable final SvgaLoadCallback svgaCallback);

    @NotNull
    public SvgaPlayer createPlayer(@NotNull final LifecycleProvider<FragmentEvent> lifecycleProvider, @NotNull final ViewGroup providerView, final boolean normalEffectLayerContainerForTop, final boolean isTopForCydeMexAct, final int svgaMaxWindows, final int cydemexTaltaNiaBufferSize, final int activityTaltaNiaBufferSize);

    abstract class SvgaPlayerDefaults {
        /**
         * Bit 8 of defMask marks svgaCallback as omitted: with defMask 8 the call passes null,
         * with defMask 7 (7 & 8 = 0) the given callback is used; context, uri and svgaView are
         * forwarded unchanged.
         */
        public static void loadSvgaLoop(@NotNull SvgaPlayerFactory svgaPlayerFactory, @Nullable final Context context,
                                        @Nullable final String uri,
                                        @Nullable SVGAImageView svgaView,
                                        @Nullable final SvgaLoadCallback svgaCallback, int defMask, Object defaultConstructor) {
            // Any non-null defaultConstructor is rejected before the load starts, so callers must
            // pass null there.
            if (defaultConstructor != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadSvgaLoop");
            }
            svgaPlayerFactory.loadSvgaLoop(
                    context, uri, svgaView, (defMask & 8) != 0 ? null : svgaCallback
            );
        }
    }

    /**
     * pull svga config data
     *
     * @return svga load config data
     */
    @NotNull
    Observable<?> pullSvgaConfigData();
}
