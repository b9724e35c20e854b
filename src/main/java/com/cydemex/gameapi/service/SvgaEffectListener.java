/*
 * Callbacks for an SVGA effect's start, finish and click, each given the effect view, which may be
 * null.
 */
package com.cydemex.gameapi.service;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface SvgaEffectListener {

    void onEffectPlayStart(@Nullable View svgaView);

    void onEffectPlayFinish(@Nullable View svgaView);

    void onEffectViewClick(@Nullable View svgaView);
}
