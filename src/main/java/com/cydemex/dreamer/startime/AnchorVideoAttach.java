/*
 * Contract for drawing an anchor's video onto a canvas at a given scale, and for reporting where
 * that video sits for a camp flag.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

public interface AnchorVideoAttach {

    /**
     * @param scale 主播视频的放缩系数
     */
    void attachVideo(@NotNull Canvas canvas, @NotNull Activity activity, float scale);

    /**
     * @return 对应视频位置
     */
    @NotNull
    RectF getVideoLocation(int campFlag, @NotNull Activity activity);
}
